/* Stand-in for vilyever's PenBrush (not served): a free-hand brush that can also erase. */
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

public class PenBrush extends DrawingBrush {

    public PenBrush(float size, int color) {
        super(size, color);
    }

    public static PenBrush defaultBrush() {
        return new PenBrush(5, Color.BLACK);
    }
}
