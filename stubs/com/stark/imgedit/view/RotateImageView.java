/*
 * Stand-in for the image editor library's RotateImageView (not served): draws the picture turned
 * by rotateAngle about its centre (scaled down to stay in the view) and mirrored, when symmetry is
 * set, by the view's own horizontal scale of -1.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {

    public int rotateAngle;
    public boolean symmetry;
    /** False until the next draw has set the view's scale from symmetry. */
    public boolean symmetryApplied;
    private Bitmap bitmap;
    private RectF imageRect;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture and where it lies, unturned, in this view. */
    public void addBit(Bitmap bitmap, RectF imageRect) {
        this.bitmap = bitmap;
        this.imageRect = new RectF(imageRect);
        invalidate();
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    /** The bounds of the turned picture at the picture's own pixel size. */
    public RectF getImageNewRect() {
        return turn(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    private RectF turn(RectF rect) {
        Matrix m = new Matrix();
        m.setRotate(rotateAngle, rect.centerX(), rect.centerY());
        m.mapRect(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!symmetryApplied) {
            setScaleX(symmetry ? -1 : 1);
            symmetryApplied = true;
        }
        if (bitmap == null || imageRect.isEmpty()) return;
        RectF turned = turn(new RectF(imageRect));
        float scale = Math.min(1, Math.min(getWidth() / turned.width(), getHeight() / turned.height()));
        canvas.save();
        canvas.scale(scale, scale, imageRect.centerX(), imageRect.centerY());
        canvas.rotate(rotateAngle, imageRect.centerX(), imageRect.centerY());
        canvas.drawBitmap(bitmap, null, imageRect, null);
        canvas.restore();
    }
}
