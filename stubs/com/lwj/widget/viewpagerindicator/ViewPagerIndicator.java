/*
 * Stand-in for the ViewPagerIndicator dot view (the library is not served): one dot a page, the
 * current one filled, moved by its page listener.
 */
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends View {

    /** Number of dots. */
    public int mNum;
    /** Whether the pager loops, so its positions run past mNum. */
    public boolean mIsLoop;
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the filled dot to the page shown, offset part of the way to the next. */
    public void move(int pagePosition, float pageOffset) {
        position = mIsLoop && mNum > 0 ? pagePosition % mNum : pagePosition;
        offset = pageOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNum <= 0) return;
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float left = (getWidth() - step * (mNum - 1)) / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0xFFBDBDBD);
        for (int i = 0; i < mNum; i++) canvas.drawCircle(left + step * i, cy, radius, paint);
        paint.setColor(0xFFFF7043);
        canvas.drawCircle(left + step * (position + offset), cy, radius, paint);
    }

    /** Keeps the indicator on the page that the pager shows. */
    public static class PageListener extends ViewPager.SimpleOnPageChangeListener {
        private final ViewPagerIndicator indicator;

        public PageListener(ViewPagerIndicator indicator) {
            this.indicator = indicator;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.move(position, positionOffset);
        }
    }
}
