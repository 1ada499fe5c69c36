/* Stand-in for the cartoon library's image view (not served): shows a picture and keeps the one the models read. */
package com.stark.cartoonutil.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CartoonImageView extends AppCompatImageView {

    private Bitmap imageSrc;

    public CartoonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows bitmap; with isSrc it also becomes the picture the models take as input. */
    public void setImageSrc(Bitmap bitmap, boolean isSrc) {
        if (isSrc) imageSrc = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap getImageSrc() {
        return imageSrc;
    }

    public Bitmap getShownBitmap() {
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }
}
