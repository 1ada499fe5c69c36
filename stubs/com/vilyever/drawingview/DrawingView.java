/*
 * Stand-in for vilyever's DrawingView (not served): draws pen paths and shapes with the current
 * brush, erases with an eraser pen, and keeps an undo/redo history.
 */
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.DrawingBrush;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo);
    }

    /** One finished or ongoing stroke: its outline and the paint it was drawn with. */
    private static class Step {
        final Path path = new Path();
        final Paint paint;

        Step(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Step> mSteps = new ArrayList<>();
    private final List<Step> mUndone = new ArrayList<>();
    private Step mCurrent;
    private float mStartX;
    private float mStartY;
    private DrawingBrush mBrush;
    private UndoRedoStateDelegate mDelegate;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(DrawingBrush brush) {
        mBrush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        mDelegate = delegate;
    }

    public void undo() {
        if (mSteps.isEmpty()) return;
        mUndone.add(mSteps.remove(mSteps.size() - 1));
        onHistoryChanged();
    }

    public void redo() {
        if (mUndone.isEmpty()) return;
        mSteps.add(mUndone.remove(mUndone.size() - 1));
        onHistoryChanged();
    }

    private void onHistoryChanged() {
        invalidate();
        if (mDelegate != null) {
            mDelegate.onUndoRedoStateChange(this, !mSteps.isEmpty(), !mUndone.isEmpty());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBrush == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Step(mBrush.createPaint());
                mStartX = x;
                mStartY = y;
                mCurrent.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mCurrent == null) return false;
                if (mBrush instanceof ShapeBrush) {
                    mCurrent.path.reset();
                    ((ShapeBrush) mBrush).buildShape(mCurrent.path, mStartX, mStartY, x, y);
                } else {
                    mCurrent.path.lineTo(x, y);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mSteps.add(mCurrent);
                    mUndone.clear();
                    mCurrent = null;
                    onHistoryChanged();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A layer of its own, so the eraser clears strokes and not what lies behind the view.
        int layer = canvas.saveLayer(null, null);
        for (Step step : mSteps) {
            canvas.drawPath(step.path, step.paint);
        }
        if (mCurrent != null) canvas.drawPath(mCurrent.path, mCurrent.paint);
        canvas.restoreToCount(layer);
    }
}
