/* Stand-in for the cartoon library's cartoon model (not served): posterises the photo and draws its edges in black. */
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;

import com.stark.cartoonutil.lib.view.CartoonImageView;

public class CartoonsController extends BaseController {

    public CartoonsController(Context context, CartoonImageView imageView) {
        super(context, imageView);
    }

    public void applyCartoonsModel(OnCompleteListener listener) {
        Bitmap src = imageView.getImageSrc();
        run(() -> cartoon(src), listener);
    }

    /** Each channel keeps 4 levels; where the brightness jumps sharply the pixel turns black. */
    static Bitmap cartoon(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int edge = Math.abs(lum(c) - lum(px[y * w + Math.min(x + 1, w - 1)]))
                        + Math.abs(lum(c) - lum(px[Math.min(y + 1, h - 1) * w + x]));
                out[y * w + x] = edge > 60 ? 0xff000000
                        : 0xff000000 | level(c >> 16) << 16 | level(c >> 8) << 8 | level(c);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int level(int channel) {
        return (channel & 0xff) / 64 * 85;
    }

    private static int lum(int c) {
        return ((c >> 16 & 0xff) * 3 + (c >> 8 & 0xff) * 6 + (c & 0xff)) / 10;
    }
}
