/* Stand-in for the image editor library's ImageZoomView (not served): the same fitting image view. */
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageZoomView extends ImageViewTouchBase {

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
