/*
 * Stand-in for the image editor library's StickerView (not served): holds stickers in the order
 * they were added, draws them in that order and moves the one under a finger by dragging.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.stark.imgedit.sticker.StickerItem;

import java.util.LinkedHashMap;

public class StickerView extends View {

    public LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private int lastId;
    private StickerItem dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker in the middle of the view, above the others. */
    public void addSticker(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        bank.put(++lastId, item);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger is the last one drawn there.
                dragged = null;
                for (StickerItem item : bank.values()) {
                    RectF r = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
                    item.matrix.mapRect(r);
                    if (r.contains(x, y)) dragged = item;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return dragged != null;
    }
}
