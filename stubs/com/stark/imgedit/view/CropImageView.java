/*
 * Stand-in for the image editor library's crop view (not served): shows a crop rectangle of a
 * chosen width-to-height ratio over the picture and dims the rest.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {

    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The largest rect of width / height = ratio centred in rect; a ratio of -1 takes rect whole. */
    public void setRatioCropRect(RectF rect, float ratio) {
        float w = rect.width(), h = rect.height();
        if (ratio > 0) {
            if (w > h * ratio) w = h * ratio;
            else h = w / ratio;
        }
        cropRect.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        invalidate();
    }

    /** A copy of the crop rect, in this view's coordinates. */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(cropRect, paint);
    }
}
