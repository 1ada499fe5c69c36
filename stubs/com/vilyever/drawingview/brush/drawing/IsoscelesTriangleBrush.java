/* Stand-in for vilyever's IsoscelesTriangleBrush (not served): draws an isosceles triangle, apex at the top middle of the dragged box. */
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Path;

public class IsoscelesTriangleBrush extends ShapeBrush {

    public IsoscelesTriangleBrush(float size, int color) {
        super(size, color);
    }

    public static IsoscelesTriangleBrush defaultBrush() {
        return new IsoscelesTriangleBrush(5, Color.BLACK);
    }

    @Override
    public void buildShape(Path path, float x0, float y0, float x1, float y1) {
        float top = Math.min(y0, y1);
        float bottom = Math.max(y0, y1);
        path.moveTo((x0 + x1) / 2, top);
        path.lineTo(Math.max(x0, x1), bottom);
        path.lineTo(Math.min(x0, x1), bottom);
        path.close();
    }
}
