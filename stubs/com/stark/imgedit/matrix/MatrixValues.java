/* Stand-in for the image editor library's MatrixValues (not served): the nine values of a 3x3 matrix. */
package com.stark.imgedit.matrix;

import android.graphics.Matrix;

public class MatrixValues {

    private final float[] values;

    public MatrixValues(float[] values) {
        this.values = values;
    }

    public float[] getValues() {
        return values;
    }

    /** The inverse matrix; a singular matrix gives the identity, as Matrix.invert leaves it. */
    public MatrixValues inverse() {
        Matrix m = new Matrix();
        m.setValues(values);
        Matrix inv = new Matrix();
        m.invert(inv);
        float[] out = new float[9];
        inv.getValues(out);
        return new MatrixValues(out);
    }
}
