/* Stand-in for vilyever's CircleBrush (not served): draws a circle inside the dragged box. */
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Path;

public class CircleBrush extends ShapeBrush {

    public CircleBrush(float size, int color) {
        super(size, color);
    }

    public static CircleBrush defaultBrush() {
        return new CircleBrush(5, Color.BLACK);
    }

    @Override
    public void buildShape(Path path, float x0, float y0, float x1, float y1) {
        float r = Math.min(Math.abs(x1 - x0), Math.abs(y1 - y0)) / 2;
        path.addCircle((x0 + x1) / 2, (y0 + y1) / 2, r, Path.Direction.CW);
    }
}
