/* Stand-in for the image editor library's StickerItem (not served): a sticker bitmap and where it lies. */
package com.stark.imgedit.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class StickerItem {

    public Bitmap bitmap;
    /** Maps the sticker's pixels to the sticker view. */
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
