/*
 * Shows a chosen picture, lets the user place sticker images over it, and saves the combined
 * result to the album. initView starts decoding the picture at the static cartoonStickerPath,
 * sized to half the screen, and wires three horizontal sticker lists. initData fills those lists
 * and opens the people tab. Tapping a list item decodes that drawable and adds it to stickerView.
 * Confirm maps each placed sticker from view space into the base bitmap's pixel space, draws the
 * stickers onto a mutable copy, saves it as PNG, and closes both this screen and the album picker.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.matrix.MatrixValues;
import com.stark.imgedit.sticker.StickerItem;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageZoomView;

import flc.ast.BaseAc;
import flc.ast.bean.StickerBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import adapter.EmotionStickerAdapter;
import adapter.PeopleStickerAdapter;
import adapter.TextStickerAdapter;

import binding.CartoonStickerBinding;

import yyyd.ydnv.hali.R;

public class CartoonStickerActivity extends BaseAc<CartoonStickerBinding> {

    /**
     * Glide loads the base image from this value, so it must be set before the activity starts;
     * the album picker sets it just before starting this screen.
     */
    public static String cartoonStickerPath;
    private List<StickerBean> mPeopleList;
    private PeopleStickerAdapter mPeopleAdapter;

    private List<StickerBean> mEmotionList;
    private EmotionStickerAdapter mEmotionAdapter;

    private List<StickerBean> mTextList;
    private TextStickerAdapter mTextAdapter;

    /**
     * Base image as decoded at half screen size. It stays null until the load emits, and the
     * confirm step copies it, doing nothing while it is null.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    /**
     * Adds thirteen people drawables in display order and hands the list to the adapter.
     * mPeopleAdapter is created in initView, so this runs from initData, after initView.
     */
    private void getPeopleData() {
        mPeopleList.add(new StickerBean(R.drawable.people_1));
        mPeopleList.add(new StickerBean(R.drawable.people_2));
        mPeopleList.add(new StickerBean(R.drawable.people_3));
        mPeopleList.add(new StickerBean(R.drawable.people_4));
        mPeopleList.add(new StickerBean(R.drawable.people_5));
        mPeopleList.add(new StickerBean(R.drawable.people_6));
        mPeopleList.add(new StickerBean(R.drawable.people_7));
        mPeopleList.add(new StickerBean(R.drawable.people_8));
        mPeopleList.add(new StickerBean(R.drawable.people_9));
        mPeopleList.add(new StickerBean(R.drawable.people_10));
        mPeopleList.add(new StickerBean(R.drawable.people_11));
        mPeopleList.add(new StickerBean(R.drawable.people_12));
        mPeopleList.add(new StickerBean(R.drawable.people_13));
        mPeopleAdapter.setList(mPeopleList);
    }

    /**
     * Adds twenty-two emotion drawables in order and passes them to their adapter; same ordering
     * rule as getPeopleData.
     */
    private void getEmotionData() {
        mEmotionList.add(new StickerBean(R.drawable.emotion_1));
        mEmotionList.add(new StickerBean(R.drawable.emotion_2));
        mEmotionList.add(new StickerBean(R.drawable.emotion_3));
        mEmotionList.add(new StickerBean(R.drawable.emotion_4));
        mEmotionList.add(new StickerBean(R.drawable.emotion_5));
        mEmotionList.add(new StickerBean(R.drawable.emotion_6));
        mEmotionList.add(new StickerBean(R.drawable.emotion_7));
        mEmotionList.add(new StickerBean(R.drawable.emotion_8));
        mEmotionList.add(new StickerBean(R.drawable.emotion_9));
        mEmotionList.add(new StickerBean(R.drawable.emotion_10));
        mEmotionList.add(new StickerBean(R.drawable.emotion_11));
        mEmotionList.add(new StickerBean(R.drawable.emotion_12));
        mEmotionList.add(new StickerBean(R.drawable.emotion_13));
        mEmotionList.add(new StickerBean(R.drawable.emotion_14));
        mEmotionList.add(new StickerBean(R.drawable.emotion_15));
        mEmotionList.add(new StickerBean(R.drawable.emotion_16));
        mEmotionList.add(new StickerBean(R.drawable.emotion_17));
        mEmotionList.add(new StickerBean(R.drawable.emotion_18));
        mEmotionList.add(new StickerBean(R.drawable.emotion_19));
        mEmotionList.add(new StickerBean(R.drawable.emotion_20));
        mEmotionList.add(new StickerBean(R.drawable.emotion_21));
        mEmotionList.add(new StickerBean(R.drawable.emotion_22));
        mEmotionAdapter.setList(mEmotionList);
    }

    /**
     * Adds twenty-nine text drawables in the order listed and passes them to their adapter.
     */
    private void getTextData() {
        mTextList.add(new StickerBean(R.drawable.text_1));
        mTextList.add(new StickerBean(R.drawable.text_2));
        mTextList.add(new StickerBean(R.drawable.text_3));
        mTextList.add(new StickerBean(R.drawable.text_4));
        mTextList.add(new StickerBean(R.drawable.text_5));
        mTextList.add(new StickerBean(R.drawable.text_6));
        mTextList.add(new StickerBean(R.drawable.text_7));
        mTextList.add(new StickerBean(R.drawable.text_8));
        mTextList.add(new StickerBean(R.drawable.text_9));
        mTextList.add(new StickerBean(R.drawable.text_10));
        mTextList.add(new StickerBean(R.drawable.text_11));
        mTextList.add(new StickerBean(R.drawable.text_13));
        mTextList.add(new StickerBean(R.drawable.text_14));
        mTextList.add(new StickerBean(R.drawable.text_15));
        mTextList.add(new StickerBean(R.drawable.text_16));
        mTextList.add(new StickerBean(R.drawable.text_17));
        mTextList.add(new StickerBean(R.drawable.text_18));
        mTextList.add(new StickerBean(R.drawable.text_19));
        mTextList.add(new StickerBean(R.drawable.text_20));
        mTextList.add(new StickerBean(R.drawable.text_21));
        mTextList.add(new StickerBean(R.drawable.text_22));
        mTextList.add(new StickerBean(R.drawable.text_23));
        mTextList.add(new StickerBean(R.drawable.text_24));
        mTextList.add(new StickerBean(R.drawable.text_25));
        mTextList.add(new StickerBean(R.drawable.text_26));
        mTextList.add(new StickerBean(R.drawable.text_27));
        mTextList.add(new StickerBean(R.drawable.text_28));
        mTextList.add(new StickerBean(R.drawable.text_29));
        mTextList.add(new StickerBean(R.drawable.text_30));
        mTextAdapter.setList(mTextList);
    }

    @Override
    public void initView() {
        mPeopleList = new ArrayList<>();
        mEmotionList = new ArrayList<>();
        mTextList = new ArrayList<>();
        // Glide's get() blocks, so the decode is placed in doBackground; the bitmap it emits is
        // handed to accept, which stores and shows it.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int w, h;
                // Target bounds are half the screen: on a 1080 by 2340 screen Glide is asked for
                // 540 by 1170, which keeps large photos from being decoded at full size.
                w = DensityUtil.getWith(mContext) / 2;
                h = DensityUtil.getHeight(mContext) / 2;
                // get() blocks until Glide finishes. On failure nothing is emitted, so the image
                // view stays empty and mResultBitmap stays null; a toast tells the user.
                try {
                    Bitmap bitmap = Glide.with(mContext)
                        .asBitmap()
                        .load(cartoonStickerPath)
                        .submit(w, h)
                        .get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.load_failure);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Only a real bitmap is stored, so mResultBitmap is either null or the displayed
                // image.
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivCartoonStickerImage.setImageBitmap(bitmap);
                    // The fit scaling chosen here produces the image view matrix that the confirm
                    // step later inverts.
                    mDataBinding.ivCartoonStickerImage.setDisplayType(ImageZoomView.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.ivCartoonStickerBack.setOnClickListener(this);
        mDataBinding.tvCartoonStickerConfirm.setOnClickListener(this);

        mDataBinding.tvStickerPeople.setOnClickListener(this);
        mDataBinding.tvStickerEmotion.setOnClickListener(this);
        mDataBinding.tvStickerText.setOnClickListener(this);

        // Each list scrolls sideways, and every adapter reports taps to this activity's
        // onItemClickCallback.
        mDataBinding.rvStickerPeople.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPeopleAdapter = new PeopleStickerAdapter();
        mDataBinding.rvStickerPeople.setAdapter(mPeopleAdapter);
        mPeopleAdapter.setOnItemClickListener(this);

        mDataBinding.rvStickerEmotion.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mEmotionAdapter = new EmotionStickerAdapter();
        mDataBinding.rvStickerEmotion.setAdapter(mEmotionAdapter);
        mEmotionAdapter.setOnItemClickListener(this);

        mDataBinding.rvStickerText.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mTextAdapter = new TextStickerAdapter();
        mDataBinding.rvStickerText.setAdapter(mTextAdapter);
        mTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPeopleData();
        getEmotionData();
        getTextData();
        // Going through performClick runs the people branch of onClick, so that tab starts
        // selected and its list visible. This needs the listeners set in initView.
        mDataBinding.tvStickerPeople.performClick();
    }

    /**
     * Resets all three tabs to unselected, 12sp text and hidden lists. Each tab branch calls this
     * first and then raises only its own tab, so exactly one tab is selected, at 15sp, with its
     * list visible.
     */
    private void initControl() {
        mDataBinding.tvStickerPeople.setSelected(false);
        mDataBinding.tvStickerPeople.setTextSize(12);
        mDataBinding.rvStickerPeople.setVisibility(View.GONE);

        mDataBinding.tvStickerEmotion.setSelected(false);
        mDataBinding.tvStickerEmotion.setTextSize(12);
        mDataBinding.rvStickerEmotion.setVisibility(View.GONE);

        mDataBinding.tvStickerText.setSelected(false);
        mDataBinding.tvStickerText.setTextSize(12);
        mDataBinding.rvStickerText.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BaseQuickAdapter<?, ?> stickerAdapter = null;
        // The adapter's type picks the matching field, and an unknown adapter returns without
        // adding anything.
        if (adapter instanceof PeopleStickerAdapter) stickerAdapter = mPeopleAdapter;
        else if (adapter instanceof EmotionStickerAdapter) stickerAdapter = mEmotionAdapter;
        else if (adapter instanceof TextStickerAdapter) stickerAdapter = mTextAdapter;
        else return;

        StickerBean stickerBean = (StickerBean) stickerAdapter.getItem(position);
        // Each tap decodes the drawable anew and adds a separate sticker, so tapping the same item
        // twice places two stickers.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerBean.getStickerIcon());
        mDataBinding.stickerView.addSticker(bitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and the tab switches are handled here; every other id, confirm included, goes to
        // super.onClick.
        if (id == R.id.ivCartoonStickerBack) finish();
        else if (id == R.id.tvStickerPeople) {
            initControl();
            mDataBinding.tvStickerPeople.setSelected(true);
            mDataBinding.tvStickerPeople.setTextSize(15);
            mDataBinding.rvStickerPeople.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvStickerEmotion) {
            initControl();
            mDataBinding.tvStickerEmotion.setSelected(true);
            mDataBinding.tvStickerEmotion.setTextSize(15);
            mDataBinding.rvStickerEmotion.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvStickerText) {
            initControl();
            mDataBinding.tvStickerText.setSelected(true);
            mDataBinding.tvStickerText.setTextSize(15);
            mDataBinding.rvStickerText.setVisibility(View.VISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Confirm does nothing until the base image has loaded, since there is nothing to draw
        // onto.
        if (id == R.id.tvCartoonStickerConfirm && mResultBitmap != null) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // This matrix maps bitmap pixels to view coordinates, so its inverse maps view
                    // coordinates back to pixels. With a fit scale of 2 and no offset, a sticker
                    // at view point (200, 100) lands on bitmap pixel (100, 50).
                    Matrix viewMatrix = mDataBinding.ivCartoonStickerImage.getImageViewMatrix();
                    // Canvas needs a mutable bitmap, so the drawing goes onto a mutable ARGB_8888
                    // copy and mResultBitmap stays as loaded.
                    Bitmap result = Bitmap.createBitmap(mResultBitmap)
                        .copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(result);
                    float[] floats = new float[9];
                    viewMatrix.getValues(floats);
                    MatrixValues inverse = new MatrixValues(floats).inverse();

                    Matrix toBitmapMatrix = new Matrix();
                    toBitmapMatrix.setValues(inverse.getValues());
                    // bank is a LinkedHashMap, so stickers are drawn in insertion order and later
                    // ones cover earlier ones.
                    LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
                    for (Integer id : bank.keySet()) {
                        StickerItem item = bank.get(id);
                        // postConcat changes the item's own matrix in place, after its view-space
                        // placement, turning it into a bitmap-space transform for the draw.
                        item.matrix.postConcat(toBitmapMatrix);
                        canvas.drawBitmap(item.bitmap, item.matrix, null);
                    }
                    emitter.onNext(result);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();

                    // The sticker bank is emptied and redrawn before the save, and the picker is
                    // closed along with this screen so the user returns past it.
                    mDataBinding.stickerView.bank.clear();
                    mDataBinding.stickerView.invalidate();
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);

                    ToastUtils.showShort(R.string.save_success);
                    ActivityUtils.finishActivity(ChooseAlbumActivity.class);
                    finish();
                }
            });
        }
    }
}
