/* Stand-in for vilyever's RectangleBrush (not served): draws a rectangle. */
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Path;

public class RectangleBrush extends ShapeBrush {

    public RectangleBrush(float size, int color) {
        super(size, color);
    }

    public static RectangleBrush defaultBrush() {
        return new RectangleBrush(5, Color.BLACK);
    }

    @Override
    public void buildShape(Path path, float x0, float y0, float x1, float y1) {
        path.addRect(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1), Path.Direction.CW);
    }
}
