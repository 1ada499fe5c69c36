/* Stand-in for vilyever's LineBrush (not served): draws a straight line. */
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Path;

public class LineBrush extends ShapeBrush {

    public LineBrush(float size, int color) {
        super(size, color);
    }

    public static LineBrush defaultBrush() {
        return new LineBrush(5, Color.BLACK);
    }

    @Override
    public void buildShape(Path path, float x0, float y0, float x1, float y1) {
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
    }
}
