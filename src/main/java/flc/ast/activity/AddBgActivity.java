/*
 * Lets the user place a picture over one of ten built-in background drawables, set its inset with
 * a seek bar, and pass a snapshot to SplitResultActivity. initView creates the list, adapter and
 * listeners, and initData then fills them. getAddBgData relies on that order because it uses both
 * the list and the adapter. tmpPos holds the selected background's index and is shared by the
 * initial selection and item clicks.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.bean.StickerBean;

import binding.ActivityBackgroundBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ImageUtils;

import adapter.AddBgAdapter;

import java.util.ArrayList;
import java.util.List;

import yyyd.ydnv.hali.R;

public class AddBgActivity extends BaseAc<ActivityBackgroundBinding> {

    /**
     * Read once, in initView, where Glide loads it into ivAddBgImage.
     */
    public static String addBgPath;
    private AddBgAdapter mAddBgAdapter;
    private List<StickerBean> mAddBgBeanList;
    /**
     * Index of the selected background. initView resets it to 0 so the first drawable starts
     * selected, and item clicks use it to find the entry to clear.
     */
    private int tmpPos;


    /**
     * Needs initView to have run first, since it appends to the list and feeds the adapter created
     * there. The entry at tmpPos is marked selected and its drawable becomes the background of
     * ivAddBgBg before the adapter gets the ten items.
     */
    private void getAddBgData() {
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa1));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa2));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa3));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa4));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa5));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa6));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa7));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa8));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa9));
        mAddBgBeanList.add(new StickerBean(R.drawable.aaa10));
        mAddBgBeanList.get(tmpPos).setSelected(true);
        mDataBinding.ivAddBgBg.setBackgroundResource(mAddBgBeanList.get(tmpPos).getStickerIcon());
        mAddBgAdapter.setList(mAddBgBeanList);
    }

    private void setImageZoom() {
        mDataBinding.sbAddBgZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Larger progress means larger margins, so the image shrinks inside its frame
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.ivAddBgImage.getLayoutParams();
                // All four margins take the progress value in pixels, so progress 60 gives the
                // same inset as initData's starting layout and progress 0 removes the inset.
                layoutParams.setMargins(progress, progress, progress, progress);
                mDataBinding.ivAddBgImage.setLayoutParams(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_background;
    }

    @Override
    public void initView() {
        mAddBgBeanList = new ArrayList<>();
        tmpPos = 0;
        Glide.with(mContext).load(addBgPath).into(mDataBinding.ivAddBgImage);
        mDataBinding.ivAddBgBack.setOnClickListener(this);
        mDataBinding.tvAddBgConfirm.setOnClickListener(this);

        mDataBinding.rvAddBgList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAddBgAdapter = new AddBgAdapter();
        mDataBinding.rvAddBgList.setAdapter(mAddBgAdapter);
        mAddBgAdapter.setOnItemClickListener(this);
        setImageZoom();
    }

    @Override
    public void initData() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.ivAddBgImage.getLayoutParams();
        layoutParams.setMargins(60, 60, 60, 60);
        mDataBinding.ivAddBgImage.setLayoutParams(layoutParams);
        getAddBgData();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAddBgBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clears the entry at tmpPos before marking the new one, so one entry stays selected;
        // clicking the already selected item clears and then resets the same entry. The whole list
        // is redrawn and ivAddBgBg takes the new drawable.
        StickerBean stickerBean = mAddBgAdapter.getItem(position);
        StickerBean stickerBeanLast = mAddBgAdapter.getItem(tmpPos);
        stickerBeanLast.setSelected(false);
        stickerBean.setSelected(true);
        tmpPos = position;
        mAddBgAdapter.notifyDataSetChanged();
        mDataBinding.ivAddBgBg.setBackgroundResource(stickerBean.getStickerIcon());
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvAddBgConfirm) {
            // Both static fields are set before startActivity so the result screen can read the
            // snapshot of ivAddBgBg and the type 5.
            SplitResultActivity.splitResultBitmap = ImageUtils.view2Bitmap(mDataBinding.ivAddBgBg);
            SplitResultActivity.splitResultType = 5;
            startActivity(SplitResultActivity.class);
        }
    }
}
