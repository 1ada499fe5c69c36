/*
 * Shows a bitmap handed over through the static splitResultBitmap and lets the user save it to the
 * album as PNG. Saving runs on a background thread, toasts the outcome, then closes
 * ChooseAlbumActivity, AddBgActivity and this screen together. The again and back buttons only
 * close this screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.binding.SplitResultBaseBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import com.bumptech.glide.load.DecodeFormat;

import stark.common.basic.utils.RxUtil;

import yyyd.ydnv.hali.R;

public class SplitResultActivity extends BaseAc<SplitResultBaseBinding> {

    /**
     * Static fields carry the result from the launching screen. They must be set before this
     * activity builds its view.
     */
    public static Bitmap splitResultBitmap;
    public static int splitResultType;


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivAddBgSave) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // save2Album returns the written File, or null, which accept maps to the
                    // failure toast.
                    emitter.onNext(ImageUtils.save2Album(splitResultBitmap, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(file != null ? R.string.save_success : R.string.save_failure);
                    // Finishing these screens as well returns the user past the whole edit flow
                    // once saving completes.
                    ActivityUtils.finishActivity(ChooseAlbumActivity.class);
                    ActivityUtils.finishActivity(AddBgActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons simply finish, returning to whichever screen is still on the stack.
        if (id == R.id.ivAddBgAgain || id == R.id.ivSplitResultBack) {
            finish();
        } else {
            super.onClick(v);
        }

    }

    @Override
    public int onCreate() {
        return R.layout.activity_split_result;
    }

    @Override
    public void initView() {
        // Glide loads the in-memory bitmap directly into the preview.
        Glide.with(mContext).asBitmap().load(splitResultBitmap).apply(RequestOptions.formatOf(DecodeFormat.DEFAULT)).into(mDataBinding.ivSplitResult);

        mDataBinding.loadingView.setVisibility(View.VISIBLE);


        mDataBinding.ivAddBgAgain.setOnClickListener(this);
        mDataBinding.ivSplitResultBack.setOnClickListener(this);
        mDataBinding.ivAddBgSave.setOnClickListener(this);


    }

    @Override
    public void initData() {


    }

}
