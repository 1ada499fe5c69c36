/*
 * Stand-in for the cartoon library's model controller (not served). No model is bundled: each
 * controller works the picture out in plain Java on a worker thread, shows it in the image view
 * and calls back on the main thread.
 */
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.cartoonutil.lib.view.CartoonImageView;

import java.io.File;

public abstract class BaseController {

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnSaveListener {
        /** imgSavedUri is null when the save failed. */
        void onSave(Uri imgSavedUri);
    }

    interface Model {
        Bitmap apply();
    }

    protected final CartoonImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected BaseController(Context context, CartoonImageView imageView) {
        this.imageView = imageView;
    }

    /** Runs the model in the background, shows its picture and tells the listener. */
    void run(Model model, OnCompleteListener listener) {
        new Thread(() -> {
            Bitmap result = model.apply();
            handler.post(() -> {
                imageView.setImageSrc(result, false);
                listener.onComplete();
            });
        }).start();
    }

    /**
     * Saves the shown picture to the album as a PNG. maxSize is the view's width over its height,
     * which the shown picture already has, so the picture is saved as it is.
     */
    public void save(float maxSize, OnSaveListener listener) {
        Bitmap shown = imageView.getShownBitmap();
        new Thread(() -> {
            File file = ImageUtils.save2Album(shown, Bitmap.CompressFormat.PNG);
            Uri uri = file == null ? null : Uri.fromFile(file);
            handler.post(() -> listener.onSave(uri));
        }).start();
    }

    /** The stand-in holds no model, so there is nothing to free. */
    public void release() {
    }
}
