/*
 * Shows a picture processed in one of three modes picked by the static cartoonImageType, which
 * initData reads along with the static paths. Mode 1 applies a style taken from the image at
 * cartoonImageCovertPath through StyleTransferController. Mode 2 runs CartoonsController's cartoon
 * model. Mode 3 shows the picture in a GPU view with a LineSizeFilter whose size follows a seek
 * bar. Modes 1 and 2 wait 500 ms on mHandler before measuring and loading the picture, then
 * another 500 ms before running the model. The crop button hands a saved file to TailorActivity,
 * the save button stores the result, and onDestroy releases whichever controller exists and
 * deletes the appTmpImage cache folder.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.stark.cartoonutil.lib.BaseController;
import com.stark.cartoonutil.lib.CartoonsController;
import com.stark.cartoonutil.lib.StyleTransferController;
import com.stark.cartoonutil.lib.utils.ImgUtil;

import flc.ast.BaseAc;

import binding.ActivityBeautifulIconBinding;

import callback.StyleTransferCallback;

import filter.LineSizeFilter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import yyyd.ydnv.hali.R;

public class BeautifulIconActivity extends BaseAc<ActivityBeautifulIconBinding> {

    /**
     * Source picture path, used as a file path for decoding in modes 1 and 2 and parsed as a Uri
     * for the GPU view in mode 3.
     */
    public static String cartoonImagePath;
    /**
     * Selects the mode: 1 style transfer, 2 cartoon model, 3 line filter. Other values leave the
     * layout untouched.
     */
    public static int cartoonImageType;
    /**
     * Style image for mode 1, parsed as a Uri when the style is applied.
     */
    public static String cartoonImageCovertPath;

    /**
     * Only the controller for the current mode is created; the other stays null, which is why
     * onDestroy checks each before releasing.
     */
    private CartoonsController cartoonsController;
    private StyleTransferController styleTransferController;

    /**
     * -1 marks the size as not yet measured. The first delayed load records ivCartoonImage's size
     * as the decode bounds, and later loads reuse it.
     */
    private int defWidth = -1;
    private int defHeight = -1;
    /** Runs the delayed loads; onDestroy drops those still waiting. */
    private final Handler mHandler = new Handler();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending runnables are dropped before the controllers are released and nulled, so a
        // waiting load cannot reach a released or null controller.
        mHandler.removeCallbacksAndMessages(null);
        if (cartoonsController != null) {
            cartoonsController.release();
            cartoonsController = null;
        }

        if (styleTransferController != null) {
            styleTransferController.release();
            styleTransferController = null;
        }
        // Removes the appTmpImage folder under the internal app cache along with its files.
        String path = PathUtils.getInternalAppCachePath() + "/appTmpImage";
        FileUtils.delete(FileUtils.getFileByPath(path));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_beautiful_icon;
    }

    // Maps seek bar progress 0..100 to a line size of 0..5
    private float calLineSize(int progress) {
        // The multiplication is done in int before the float division, so progress 50 gives 250 /
        // 100.0f = 2.5f.
        return 0 + 5 * progress / 100.0f;
    }

    @Override
    public void initView() {
        mDataBinding.ivCartoonImageBack.setOnClickListener(this);
        mDataBinding.ivCartoonImageAgain.setOnClickListener(this);
        mDataBinding.ivCartoonImageSave.setOnClickListener(this);
        mDataBinding.ivCartoonImageTailor.setOnClickListener(this);
        mDataBinding.sbCartoonLine.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((LineSizeFilter) mDataBinding.gpuImage.getFilter()).setLineSize(calLineSize(progress));
                mDataBinding.gpuImage.requestRender();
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

    public void initData() {
        switch (cartoonImageType) {
            case 1:
                mDataBinding.flTitle.setVisibility(View.INVISIBLE);
                mDataBinding.ivCartoonImage.setVisibility(View.VISIBLE);
                mDataBinding.gpuImage.setVisibility(View.GONE);
                mDataBinding.ivCartoonImageAgain.setVisibility(View.VISIBLE);
                mDataBinding.ivCartoonImageSave.setVisibility(View.VISIBLE);
                mDataBinding.ivCartoonImageTailor.setVisibility(View.GONE);
                styleTransferController = new StyleTransferController(mContext, mDataBinding.ivCartoonImage);
                showDialog(getString(R.string.loading_tips));
                // The delay gives the view time to be laid out, since getWidth and getHeight
                // return 0 before layout and would give no usable decode bounds.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (defWidth < 0) {
                            defWidth = mDataBinding.ivCartoonImage.getWidth();
                            defHeight = mDataBinding.ivCartoonImage.getHeight();
                        }
                        // The bitmap is decoded within the measured bounds, and the view is then
                        // resized to the bitmap's exact width and height so the two match.
                        Bitmap originBitmap = ImgUtil.Companion.getBitmap(cartoonImagePath, defWidth, defHeight);
                        ViewGroup.LayoutParams layoutParams = mDataBinding.ivCartoonImage.getLayoutParams();
                        layoutParams.width = originBitmap.getWidth();
                        layoutParams.height = originBitmap.getHeight();
                        mDataBinding.ivCartoonImage.setLayoutParams(layoutParams);
                        mDataBinding.ivCartoonImage.setImageSrc(originBitmap.copy(originBitmap.getConfig(), originBitmap.isMutable()), true);
                        styleTransferController.release();
                        // The model runs only after a second 500 ms delay, once the new layout
                        // size and image source have been applied.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The style comes from cartoonImageCovertPath as a Uri, and the
                                // result is reported to a StyleTransferCallback built with this
                                // activity.
                                styleTransferController.applyStyleByImgInStorage(Uri.parse(cartoonImageCovertPath), new StyleTransferCallback(BeautifulIconActivity.this));
                            }
                        }, 500);
                    }
                }, 500);
                return;
            case 2:
                mDataBinding.flTitle.setVisibility(View.INVISIBLE);
                mDataBinding.ivCartoonImage.setVisibility(View.VISIBLE);
                mDataBinding.gpuImage.setVisibility(View.GONE);
                mDataBinding.ivCartoonImageAgain.setVisibility(View.VISIBLE);
                mDataBinding.ivCartoonImageSave.setVisibility(View.VISIBLE);
                mDataBinding.ivCartoonImageTailor.setVisibility(View.VISIBLE);
                cartoonsController = new CartoonsController(mContext, mDataBinding.ivCartoonImage);
                showDialog(getString(R.string.loading_tips));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (defWidth < 0) {
                            defWidth = mDataBinding.ivCartoonImage.getWidth();
                            defHeight = mDataBinding.ivCartoonImage.getHeight();
                        }
                        Bitmap originBitmap = ImgUtil.Companion.getBitmap(cartoonImagePath, defWidth, defHeight);
                        ViewGroup.LayoutParams layoutParams = mDataBinding.ivCartoonImage.getLayoutParams();
                        layoutParams.width = originBitmap.getWidth();
                        layoutParams.height = originBitmap.getHeight();
                        mDataBinding.ivCartoonImage.setLayoutParams(layoutParams);
                        mDataBinding.ivCartoonImage.setImageSrc(originBitmap.copy(originBitmap.getConfig(), originBitmap.isMutable()), true);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The loading dialog shown before the first delay is dismissed
                                // only when the cartoon model reports completion.
                                cartoonsController.applyCartoonsModel(new BaseController.OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        dismissDialog();
                                    }
                                });
                            }
                        }, 500);
                    }
                }, 500);
                return;
            case 3:
                mDataBinding.flTitle.setVisibility(View.VISIBLE);
                mDataBinding.ivCartoonImage.setVisibility(View.GONE);
                mDataBinding.gpuImage.setVisibility(View.VISIBLE);
                mDataBinding.ivCartoonImageAgain.setVisibility(View.VISIBLE);
                mDataBinding.ivCartoonImageSave.setVisibility(View.VISIBLE);
                mDataBinding.ivCartoonImageTailor.setVisibility(View.VISIBLE);
                // Mode 3 needs no delay or measuring, because the GPU view takes the Uri and the
                // filter directly. The line size stays at the filter's own value until the seek
                // bar moves.
                mDataBinding.gpuImage.setImage(Uri.parse(cartoonImagePath));
                mDataBinding.gpuImage.setFilter(new LineSizeFilter());
                return;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        // Both the again and back buttons just close this screen; other views go to the base
        // class.
        switch (view.getId()) {
            case R.id.ivCartoonImageAgain:
            case R.id.ivCartoonImageBack:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        float maxSize;
        switch (v.getId()) {
            case R.id.ivCartoonImageTailor:
                showDialog(getString(R.string.handling));
                switch (cartoonImageType) {
                    case 2:
                        // The width-to-height ratio of the shown view is passed to save; for
                        // example, a 1080 by 720 view gives 1.5.
                        maxSize = mDataBinding.ivCartoonImage.getWidth() * 1.0f / mDataBinding.ivCartoonImage.getHeight();
                        cartoonsController.save(maxSize, new BaseController.OnSaveListener() {
                            @Override
                            public void onSave(Uri imgSavedUri) {
                                dismissDialog();
                                // A null uri means the save failed, and the crop screen does not
                                // open.
                                if (imgSavedUri == null) {
                                    ToastUtils.showShort(R.string.save_failure);
                                    return;
                                }
                                // The crop screen reads these static fields, so the saved file's
                                // path and the current mode are set before it starts.
                                TailorActivity.tailorPath = UriUtils.uri2File(imgSavedUri).getPath();
                                TailorActivity.tailorType = cartoonImageType;
                                startActivity(TailorActivity.class);
                            }
                        });
                        return;
                    case 3:
                        // Mode 3 renders the filtered GPU image, writes it as a PNG at quality 100
                        // and opens the crop screen with that path, or toasts if the write failed.
                        RxUtil.create(new RxUtil.Callback<Boolean>() {

                            // Set in doBackground and read in accept, carrying the written file's
                            // path from the background step to the result step.
                            String savedPath;

                            @Override
                            public void doBackground(ObservableEmitter<Boolean> emitter) {
                                try {
                                    Bitmap bitmap = mDataBinding.gpuImage.capture();
                                    savedPath = FileUtil.generateFilePath("/appTmpImage", ".png");
                                    // Writes a lossless PNG at quality 100. The false flag is
                                    // passed as is, and the boolean result reaches accept.
                                    boolean res = ImageUtils.save(bitmap, FileUtils.getFileByPath(savedPath),
                                            Bitmap.CompressFormat.PNG, 100, false);
                                    emitter.onNext(res);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    emitter.onNext(false);
                                }
                            }

                            @Override
                            public void accept(Boolean succeed) {
                                dismissDialog();
                                // Boolean.TRUE.equals treats both false and null as a failed
                                // write.
                                if (!Boolean.TRUE.equals(succeed)) {
                                    ToastUtils.showShort(R.string.save_failure);
                                    return;
                                }
                                TailorActivity.tailorPath = savedPath;
                                TailorActivity.tailorType = cartoonImageType;
                                startActivity(TailorActivity.class);
                            }
                        });
                        return;
                    default:
                        return;
                }
            case R.id.ivCartoonImageSave:
                showDialog(getString(R.string.save_loading));
                switch (cartoonImageType) {
                    case 1:
                        // Same width-to-height ratio as in the crop path, here taken for the style
                        // transfer result.
                        maxSize = mDataBinding.ivCartoonImage.getWidth() * 1.0f / mDataBinding.ivCartoonImage.getHeight();
                        styleTransferController.save(maxSize, new BaseController.OnSaveListener() {
                            @Override
                            public void onSave(Uri imgSavedUri) {
                                dismissDialog();
                                if (imgSavedUri == null) {
                                    ToastUtils.showShort(R.string.save_failure);
                                } else {
                                    ToastUtils.showShort(R.string.save_success);
                                    // On success this screen is closed and ChooseAlbumActivity is
                                    // started; on failure the user stays here.
                                    onBackPressed();
                                    ActivityUtils.startActivity(ChooseAlbumActivity.class);
                                }
                            }
                        });
                        return;
                    case 2:
                        maxSize = mDataBinding.ivCartoonImage.getWidth() * 1.0f / mDataBinding.ivCartoonImage.getHeight();
                        cartoonsController.save(maxSize, new BaseController.OnSaveListener() {
                            @Override
                            public void onSave(Uri imgSavedUri) {
                                dismissDialog();
                                // Mode 2 stays on this screen after the toast, whatever the
                                // outcome.
                                ToastUtils.showShort(imgSavedUri == null ? R.string.save_failure : R.string.save_success);
                            }
                        });
                        return;
                    case 3:
                        RxUtil.create(new RxUtil.Callback<Bitmap>() {

                            @Override
                            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                                Bitmap dst = null;
                                try {
                                    // dst stays null if capture is interrupted or the picture
                                    // is not saved, and that shows the failure toast.
                                    dst = mDataBinding.gpuImage.capture();
                                    // save2Album returning null counts as a failed save, so dst is
                                    // cleared before it is emitted.
                                    if (ImageUtils.save2Album(dst, Bitmap.CompressFormat.PNG) == null) dst = null;
                                    emitter.onNext(dst);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    emitter.onNext(dst);
                                }
                            }

                            @Override
                            public void accept(Bitmap saveSuccess) {
                                dismissDialog();
                                ToastUtils.showShort(saveSuccess != null ? R.string.save_success : R.string.save_failure);
                                // Mode 3 closes the screen after the toast, whether or not the
                                // picture was saved.
                                finish();
                            }
                        });
                        return;
                    default:
                        return;
                }
            // Views other than crop and save need no action here.
            default:
                return;
        }
    }
}
