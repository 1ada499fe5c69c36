/*
 * Lists the device's pictures in a three-column grid and lets the user pick either one picture or
 * two, then passes the choice to the next screen through static fields. The mode, the feature type
 * and the converted-image path come from static fields that must be set before this screen starts.
 * In single mode, tmpPos and mSelectPath track the one checked item. In multi mode, imgChangeList
 * holds up to two URIs in tap order, mirrored in two preview slots with delete buttons. Confirm
 * routes by sSelectPicType in single mode; in multi mode it proceeds only with exactly two
 * pictures.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ChooseAlbumBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import adapter.SelectPicAdapter;

import yyyd.ydnv.hali.R;

public class ChooseAlbumActivity extends BaseAc<ChooseAlbumBinding> {

    public static boolean sSingChoosePhoto;//判断是选择单张图片，还是多选两张图片
    public static int sSelectPicType;//选择图片后要使用的功能类型
    public static String selectPicConvertPath;//漫画头像、漫画图像功能使用图片漫画化后的地址

    private SelectPicAdapter mSelectPicAdapter;
    private String mSelectPath;//单选选择的图片地址
    /**
     * Starts at 0, so the first single-mode tap unchecks item 0 before checking the tapped one.
     */
    private int tmpPos;//上一次操作的具体位置
    /**
     * Order matters: index 0 becomes cartoonImagePath and index 1 becomes cartoonImageCovertPath
     * on confirm.
     */
    private List<String> imgChangeList = new ArrayList<>();//多选选择的图片地址

    @Override
    public int onCreate() {
        return R.layout.activity_choose_album;
    }

    @Override
    public void initView() {
        tmpPos = 0;
        mSelectPath = "";
        mDataBinding.rvSelectPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPicAdapter = new SelectPicAdapter();
        mDataBinding.rvSelectPic.setAdapter(mSelectPicAdapter);
        mSelectPicAdapter.setOnItemClickListener(this);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);

        // The two-slot preview strip and its delete buttons are shown and wired only in multi
        // mode.
        if(!sSingChoosePhoto){
            mDataBinding.llMultiSelect.setVisibility(View.VISIBLE);
            mDataBinding.ivDelete1.setOnClickListener(this);
            mDataBinding.ivDelete2.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        getPicData();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivConfirm) {
            if (sSingChoosePhoto) {//单选
                if (!TextUtils.isEmpty(mSelectPath)) {
                    // Types 2 and 3 both open BeautifulIconActivity and pass the type along; 4
                    // opens the sticker screen and 5 the background screen. Any other type does
                    // nothing.
                    switch (sSelectPicType) {
                        case 2:
                        case 3:
                            BeautifulIconActivity.cartoonImageCovertPath = ChooseAlbumActivity.selectPicConvertPath;
                            BeautifulIconActivity.cartoonImagePath = mSelectPath;
                            BeautifulIconActivity.cartoonImageType = ChooseAlbumActivity.sSelectPicType;
                            startActivity(BeautifulIconActivity.class);
                            break;
                        case 4:
                            CartoonStickerActivity.cartoonStickerPath = mSelectPath;
                            startActivity(CartoonStickerActivity.class);
                            break;
                        case 5:
                            AddBgActivity.addBgPath = mSelectPath;
                            startActivity(AddBgActivity.class);
                        default:
                            break;
                    }
                } else {
                    ToastUtils.showShort(R.string.please_choose_photo_hint);
                }

            } else {//多选
                // 选中两张图片时跳转，否则提示
                if (imgChangeList != null && imgChangeList.size() == 2) {
                    BeautifulIconActivity.cartoonImageCovertPath = imgChangeList.get(1);
                    BeautifulIconActivity.cartoonImagePath = imgChangeList.get(0);
                    BeautifulIconActivity.cartoonImageType = ChooseAlbumActivity.sSelectPicType;
                    startActivity(BeautifulIconActivity.class);
                } else {
                    ToastUtils.showShort(R.string.please_change_icon_text);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // FastClickUtil drops rapid repeat taps, and the gate also covers the clicks passed on to
        // super.onClick.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.tvBack) onBackPressed();
            else if(id == R.id.ivDelete1) deleteMultiplyPhoto(0);
            else if (id == R.id.ivDelete2) deleteMultiplyPhoto(1);
            else super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        if (sSingChoosePhoto) {
            // The previous item is unchecked before the new one is checked, so tapping the already
            // checked item leaves it checked.
            mSelectPicAdapter.getItem(tmpPos).setChecked(false);
            mSelectPicAdapter.getItem(pos).setChecked(true);
            tmpPos = pos;
            mSelectPicAdapter.notifyDataSetChanged();
            mSelectPath = mSelectPicAdapter.getItem(pos).getUri();
        } else {
            // A checked item is unchecked and its URI removed. An unchecked one is added only
            // while fewer than two are chosen; the third pick gets a toast and changes nothing.
            if (mSelectPicAdapter.getItem(pos).isChecked()) {
                mSelectPicAdapter.getItem(pos).setChecked(false);
                mSelectPicAdapter.notifyDataSetChanged();
                imgChangeList.remove(mSelectPicAdapter.getItem(pos).getUri());
            } else {
                if (imgChangeList.size()>=2){
                    ToastUtils.showShort(R.string.over_choose_count_hint);
                    return;
                }else{
                    mSelectPicAdapter.getItem(pos).setChecked(true);
                    mSelectPicAdapter.notifyDataSetChanged();
                    imgChangeList.add(mSelectPicAdapter.getItem(pos).getUri());
                }
            }
            setSelImageState();
        }

    }

    /**
     * 删除多选中的图片
     */
    private void deleteMultiplyPhoto(int position){
        // Removes the first URI equal to the one in the given slot. With [a, b], delete 2 leaves
        // [a], and delete 1 leaves [b], moving b into the first slot.
        Iterator<String> iterator = imgChangeList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(imgChangeList.get(position))){
                iterator.remove();
                break;
            }
        }
        // The grid unchecks the picture that left its slot.
        for (SelectMediaEntity entity : mSelectPicAdapter.getData()) {
            if (entity.isChecked() && !imgChangeList.contains(entity.getUri())) entity.setChecked(false);
        }
        mSelectPicAdapter.notifyDataSetChanged();
        setSelImageState();
    }

    /**
     * 初始化多选图片用户的交互状态
     */
    private void setSelImageState() {
        // Case 0 hides delete 1 and case 1 shows it; both then fall through to the line after the
        // switch, which hides delete 2. Case 2 shows both buttons and returns before that line.
        switch (imgChangeList.size()) {
            case 0:
                Glide.with(this).load(R.drawable.atu1).into(mDataBinding.ivSelImage1);
                Glide.with(this).load(R.drawable.atu2).into(mDataBinding.ivSelImage2);
                mDataBinding.ivDelete1.setVisibility(View.GONE);
                break;
            case 1:
                Glide.with(this).load(imgChangeList.get(0)).into(mDataBinding.ivSelImage1);
                Glide.with(this).load(R.drawable.atu2).into(mDataBinding.ivSelImage2);
                mDataBinding.ivDelete1.setVisibility(View.VISIBLE);
                break;
            case 2:
                Glide.with(this).load(imgChangeList.get(0)).into(mDataBinding.ivSelImage1);
                Glide.with(this).load(imgChangeList.get(1)).into(mDataBinding.ivSelImage2);
                mDataBinding.ivDelete1.setVisibility(View.VISIBLE);
                mDataBinding.ivDelete2.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        mDataBinding.ivDelete2.setVisibility(View.GONE);
    }

    /**
     * 获取相册图片
     */
    private void getPicData() {
        showDialog(getString(R.string.get_pic_loading));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Entries whose file no longer exists are dropped. i-- keeps the index on the
                // element that slid into the removed slot: for [missing, b], removing index 0
                // makes i go to -1 and then back to 0, so b is still checked.
                List<SelectMediaEntity> medias = MediaLoader.loadMedia(mContext, 1);
                for (int i = 0; i < medias.size(); i++) {
                    if (!FileUtils.isFileExists(medias.get(i).getPath())) {
                        medias.remove(i);
                        i--;
                    }
                }
                emitter.onNext(medias);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // An empty result hides the grid and shows tvNoPic; the loading dialog closes in
                // both cases.
                if (selectMediaEntities != null && selectMediaEntities.size() != 0) {
                    mSelectPicAdapter.setList(selectMediaEntities);
                    mDataBinding.rvSelectPic.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoPic.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelectPic.setVisibility(View.GONE);
                    mDataBinding.tvNoPic.setVisibility(View.VISIBLE);
                }
                dismissDialog();
            }
        });
    }


}
