/* Stand-in for vilyever's ShapeBrush (not served): a brush that draws one shape from the drag's start to its end. */
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;

public abstract class ShapeBrush extends DrawingBrush {

    protected ShapeBrush(float size, int color) {
        super(size, color);
    }

    /** Puts the shape that spans (x0, y0) to (x1, y1) into path. */
    public abstract void buildShape(Path path, float x0, float y0, float x1, float y1);
}
