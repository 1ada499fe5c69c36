/*
 * Crop screen: loads the picture at the static tailorPath at half screen size, lets the user pick
 * a crop ratio, rotate in 90° steps and mirror, and saves the crop to the album. initView starts
 * the load and wires the buttons, and initData simulates a tap on the Original ratio button. On
 * confirm, an image with no rotation or mirroring is cropped straight from mResultBitmap through
 * the inverted view matrix and then saved. Otherwise RenderCallback renders the transform into a
 * new mResultBitmap and shows it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.matrix.MatrixValues;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import app.binding.EditPicBinding;

import yyyd.ydnv.hali.R;

public class TailorActivity extends BaseAc<EditPicBinding> {

    public static String tailorPath;
    public static int tailorType;

    /**
     * The bitmap being edited. It stays null until the load emits, which keeps confirm inert, and
     * RenderCallback replaces it with each rendered result.
     */
    Bitmap mResultBitmap;

    /**
     * Mirror toggle and rotation in degrees. Confirm reads both to choose between a plain crop and
     * a render.
     */
    boolean hasSymmetry;
    int currentAngel;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTailorCancel:
                finish();
                break;
            case R.id.tvTailorRotate: {
                // Steps 0, 90, 180, 270 and back to 0, so the angle stays a multiple of 90 below
                // 360.
                currentAngel += 90;
                if (currentAngel == 360) {
                    currentAngel = 0;
                }
                RotateImageView rotateView = mDataBinding.rotateView;
                rotateView.rotateAngle = currentAngel;
                rotateView.invalidate();
                break;
            }
            case R.id.tvTailorSymmetry: {
                hasSymmetry = !hasSymmetry;
                mDataBinding.tvTailorSymmetry.setSelected(hasSymmetry);
                RotateImageView rotateView = mDataBinding.rotateView;
                // Flips the view's own symmetry flag and clears symmetryApplied, then sets the
                // current angle again before redrawing.
                rotateView.symmetry = !rotateView.symmetry;
                rotateView.symmetryApplied = false;
                rotateView.rotateAngle = currentAngel;
                rotateView.invalidate();
                break;
            }
            // Each ratio button clears all four selections, then marks itself. It asks the crop
            // view for a rect inside the displayed bitmap at its ratio (1, 4/3 or 9/16), or at -1
            // for Original.
            case R.id.tvTailorOriginal:
                initControl();
                mDataBinding.tvTailorOriginal.setSelected(true);
                mDataBinding.cropView.setRatioCropRect(mDataBinding.imageView.getBitmapRect(), -1);
                break;
            case R.id.tvTailor1_1:
                initControl();
                mDataBinding.tvTailor11.setSelected(true);
                mDataBinding.cropView.setRatioCropRect(mDataBinding.imageView.getBitmapRect(), 1.0f);
                break;
            case R.id.tvTailor4_3:
                initControl();
                mDataBinding.tvTailor43.setSelected(true);
                mDataBinding.cropView.setRatioCropRect(mDataBinding.imageView.getBitmapRect(), 4 / 3.0f);
                break;
            case R.id.tvTailor9_16:
                initControl();
                mDataBinding.tvTailor916.setSelected(true);
                mDataBinding.cropView.setRatioCropRect(mDataBinding.imageView.getBitmapRect(), 9 / 16.0f);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 初始化比例按钮
     */
    private void initControl() {
        mDataBinding.tvTailorOriginal.setSelected(false);
        mDataBinding.tvTailor11.setSelected(false);
        mDataBinding.tvTailor43.setSelected(false);
        mDataBinding.tvTailor916.setSelected(false);
    }

    @Override
    public void initData() {
        mDataBinding.tvTailorOriginal.performClick();
    }

    @Override
    public void initView() {
        hasSymmetry = false;
        currentAngel = 0;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen width and height is the target size given to Glide's submit.
                int outWidth = DensityUtil.getWith(mContext) / 2;
                int outHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks, which is why this runs in doBackground. On failure nothing is
                    // emitted, so accept never runs, the view stays empty and a toast tells the
                    // user.
                    Bitmap resultBitmap = Glide.with(mContext).asBitmap().load(tailorPath).submit(outWidth, outHeight).get();
                    emitter.onNext(resultBitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.load_failure);
                }
            }

            @Override
            public void accept(Bitmap resultBitmap) {
                if (resultBitmap != null) {
                    mResultBitmap = resultBitmap;
                    mDataBinding.imageView.setImageBitmap(resultBitmap);
                    mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.imageView.setScaleEnabled(false);
                    // Posting defers CropCenterRunnable until after the image view has taken the
                    // new bitmap.
                    mDataBinding.imageView.post(new CropCenterRunnable(TailorActivity.this, resultBitmap));
                }
            }
        });
        // Confirm has no case in onClick, so it falls through to super.onClick; it is handled in
        // onClickCallback.
        mDataBinding.tvTailorCancel.setOnClickListener(this);
        mDataBinding.tvTailorConfirm.setOnClickListener(this);
        mDataBinding.tvTailorSymmetry.setOnClickListener(this);
        mDataBinding.tvTailorRotate.setOnClickListener(this);
        mDataBinding.tvTailorOriginal.setOnClickListener(this);
        mDataBinding.tvTailor11.setOnClickListener(this);
        mDataBinding.tvTailor43.setOnClickListener(this);
        mDataBinding.tvTailor916.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_edit_pic;
    }

    @Override
    public void onClickCallback(View v) {
        // Confirm does nothing until the picture has loaded.
        if (v.getId() == R.id.tvTailorConfirm && mResultBitmap != null) {
            showDialog(getString(R.string.save_loading));
            // With no rotation or mirroring, the displayed pixels are mResultBitmap's own, so
            // cropping is enough; otherwise the transform must first be rendered.
            if (!hasSymmetry && currentAngel == 0) {
                RxUtil.create(new RxUtil.Callback<File>() {
                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {
                        RectF srcRect = mDataBinding.cropView.getCropRect();
                        Matrix toScreenMatrix = mDataBinding.imageView.getImageViewMatrix();

                        // invert the view matrix to map the crop rect back onto the bitmap
                        float[] values = new float[9];
                        toScreenMatrix.getValues(values);
                        MatrixValues inverse = new MatrixValues(values).inverse();
                        Matrix toBitmapMatrix = new Matrix();
                        toBitmapMatrix.setValues(inverse.getValues());
                        // Maps the crop rect from view to bitmap pixels. If the image is shown at
                        // scale 0.5 with offset (20, 40), a crop left edge at 120 maps to (120 -
                        // 20) / 0.5 = 200.
                        toBitmapMatrix.mapRect(srcRect);
                        // The float rect is truncated to ints. It must lie inside mResultBitmap,
                        // or createBitmap throws IllegalArgumentException.
                        Bitmap resultBitmap = Bitmap.createBitmap(mResultBitmap, (int) srcRect.left,
                                (int) srcRect.top, (int) srcRect.width(), (int) srcRect.height());
                        // accept treats a null file as a failed save.
                        emitter.onNext(ImageUtils.save2Album(resultBitmap, Bitmap.CompressFormat.PNG));
                    }

                    @Override
                    public void accept(File file) {
                        dismissDialog();
                        ToastUtils.showShort(file != null ? R.string.save_success : R.string.save_failure);
                        // Also finishes any open BeautifulIconActivity and ChooseAlbumActivity,
                        // whether the save succeeded or not.
                        ActivityUtils.finishActivity(BeautifulIconActivity.class);
                        ActivityUtils.finishActivity(ChooseAlbumActivity.class);
                        finish();
                    }
                });
            } else {
                // Renders rotation and mirroring into a new mResultBitmap; RenderCallback's accept
                // reloads the image view with it.
                RxUtil.create(new RenderCallback(this));
            }
        }
    }
}
