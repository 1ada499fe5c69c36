/*
 * Bakes the rotate view's current rotation and scale into a new bitmap off the main thread, then
 * shows that bitmap in the activity's image view. RxUtil runs doBackground and hands each emitted
 * bitmap to accept. Both read and write TailorActivity's package-visible binding and
 * mResultBitmap, so accept's write replaces the source that any later render draws from.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public class RenderCallback implements RxUtil.Callback<Bitmap> {

    private final TailorActivity activity;

    public RenderCallback(TailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        RectF dstRect = activity.mDataBinding.rotateView.getImageNewRect();
        Bitmap resultBitmap = Bitmap.createBitmap((int) dstRect.width(), (int) dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // Centres the source in the output box. With a 400x300 output and a 300x400 bitmap, left =
        // 200 - 150 = 50 and top = 150 - 200 = -50, so a 90° turn about the centre makes the
        // bitmap fill the box.
        float left = dstRect.width() / 2f - (activity.mResultBitmap.getWidth() >> 1);
        float top = dstRect.height() / 2f - (activity.mResultBitmap.getHeight() >> 1);
        float right = left + activity.mResultBitmap.getWidth();
        float bottom = top + activity.mResultBitmap.getHeight();
        RectF newRect = new RectF(left, top, right, bottom);
        // save and restore limit the scale and rotate to this one draw; both pivot on the output's
        // centre, the point the bitmap was centred on.
        canvas.save();
        canvas.scale(activity.mDataBinding.rotateView.getScaleX(), activity.mDataBinding.rotateView.getScaleY(),
                dstRect.width() / 2f, dstRect.height() / 2f);
        canvas.rotate(activity.mDataBinding.rotateView.getRotateAngle(), dstRect.width() / 2f, dstRect.height() / 2f);
        canvas.drawBitmap(activity.mResultBitmap, new Rect(0, 0, activity.mResultBitmap.getWidth(), activity.mResultBitmap.getHeight()), newRect, null);
        canvas.restore();
        emitter.onNext(resultBitmap);
    }

    @Override
    public void accept(Bitmap resultBitmap) {
        // Overwrites the source, so a later render starts from this already-transformed bitmap.
        activity.mResultBitmap = resultBitmap;
        activity.mDataBinding.imageView.setImageBitmap(resultBitmap);
        activity.mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        activity.mDataBinding.imageView.setScaleEnabled(false);
        activity.mDataBinding.imageView.post(new CropPostRunnable(activity));
    }
}
