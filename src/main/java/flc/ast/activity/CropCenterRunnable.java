package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.binding.EditPicBinding;

/**
 * Once the picture is placed in the image view: hands it and its rect to the rotate view, and the
 * rect to the crop view as a free crop of the whole picture.
 */
public class CropCenterRunnable implements Runnable {

    private final TailorActivity activity;
    private final Bitmap bitmap;

    public CropCenterRunnable(TailorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        EditPicBinding binding = activity.mDataBinding;
        RectF rect = binding.imageView.getBitmapRect();
        binding.rotateView.addBit(bitmap, rect);
        binding.cropView.setRatioCropRect(rect, -1);
    }
}
