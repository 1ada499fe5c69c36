/* Stand-in for the cartoon library's ImgUtil (not served; a Kotlin class, hence Companion). */
package com.stark.cartoonutil.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImgUtil {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** The picture at path (a file path or a uri) scaled to fit in width x height; null if unreadable. */
        public Bitmap getBitmap(String path, int width, int height) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = open(path)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = Math.max(1, Math.max(options.outWidth / width, options.outHeight / height));
                Bitmap bitmap;
                try (InputStream in = open(path)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                float scale = Math.min(width * 1f / bitmap.getWidth(), height * 1f / bitmap.getHeight());
                return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }

        private InputStream open(String path) throws IOException {
            Uri uri = Uri.parse(path);
            return uri.getScheme() == null ? new FileInputStream(path)
                    : Utils.getApp().getContentResolver().openInputStream(uri);
        }
    }
}
