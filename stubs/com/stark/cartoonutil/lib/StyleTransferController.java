/*
 * Stand-in for the cartoon library's style transfer model (not served): moves the colours of the
 * shown photo toward those of the style photo (each channel takes the style's mean and spread).
 */
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.stark.cartoonutil.lib.utils.ImgUtil;
import com.stark.cartoonutil.lib.view.CartoonImageView;

public class StyleTransferController extends BaseController {

    public StyleTransferController(Context context, CartoonImageView imageView) {
        super(context, imageView);
    }

    public void applyStyleByImgInStorage(Uri styleUri, OnCompleteListener listener) {
        Bitmap src = imageView.getImageSrc();
        run(() -> transfer(src, ImgUtil.Companion.getBitmap(styleUri.toString(), src.getWidth(), src.getHeight())), listener);
    }

    static Bitmap transfer(Bitmap src, Bitmap style) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] sp = new int[style.getWidth() * style.getHeight()];
        style.getPixels(sp, 0, style.getWidth(), 0, 0, style.getWidth(), style.getHeight());
        int[] out = new int[w * h];
        for (int i = 0; i < w * h; i++) out[i] = 0xff000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            double[] a = stats(px, shift), b = stats(sp, shift);
            double k = a[1] == 0 ? 1 : b[1] / a[1];
            for (int i = 0; i < px.length; i++) {
                long v = Math.round(((px[i] >> shift & 0xff) - a[0]) * k + b[0]);
                out[i] |= (int) Math.max(0, Math.min(255, v)) << shift;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Mean and standard deviation of one channel. */
    private static double[] stats(int[] px, int shift) {
        double sum = 0, sq = 0;
        for (int c : px) {
            int v = c >> shift & 0xff;
            sum += v;
            sq += v * v;
        }
        double mean = sum / px.length;
        return new double[]{mean, Math.sqrt(Math.max(0, sq / px.length - mean * mean))};
    }
}
