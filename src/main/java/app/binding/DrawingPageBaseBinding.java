/*
 * Abstract ViewDataBinding that holds the paint screen's fifteen views as final fields. These are
 * the DrawingView and its container; the eraser, pen, shape, undo and redo buttons; the pen-size
 * and shape panels; the title bar; the colour and shape lists; and the eraser size bar. A subclass
 * finds the views and hands them to the constructor, which stores each one unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.VerticalSeekBar;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base holding the drawing page's views, in DrawingPageBinding's order. ivPenClose is the back
 * button (id ivBack) and toolBtn the save text (id tvSave).
 */
public abstract class DrawingPageBaseBinding extends ViewDataBinding {
    public final DrawingView drawingView;
    public final FrameLayout drawingContainer;
    public final ImageView ivPenClose;
    public final ImageView ivEraser;
    public final ImageView ivPen;
    public final ImageView ivRectangle;
    public final ImageView ivRedo;
    public final ImageView ivUndo;
    public final LinearLayout penSizeLayout;
    public final LinearLayout rectangleLayout;
    public final StkEvent1Container titleBar;
    public final StkRecycleView colorRecycler;
    public final StkRecycleView shapeRecycler;
    public final TextView toolBtn;
    public final VerticalSeekBar eraserSeekBar;

    /**
     * Parameters follow the field order, so a subclass must pass the views in exactly this
     * sequence. Two ImageViews swapped here would still compile but bind to the wrong buttons.
     */
    public DrawingPageBaseBinding(Object bindingComponent, View root, int localFieldCount,
            DrawingView drawingView, FrameLayout drawingContainer, ImageView ivPenClose,
            ImageView ivEraser, ImageView ivPen, ImageView ivRectangle, ImageView ivRedo,
            ImageView ivUndo, LinearLayout penSizeLayout, LinearLayout rectangleLayout,
            StkEvent1Container titleBar, StkRecycleView colorRecycler, StkRecycleView shapeRecycler,
            TextView toolBtn, VerticalSeekBar eraserSeekBar) {
        // localFieldCount sets how many observable fields ViewDataBinding watches for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.drawingView = drawingView;
        this.drawingContainer = drawingContainer;
        this.ivPenClose = ivPenClose;
        this.ivEraser = ivEraser;
        this.ivPen = ivPen;
        this.ivRectangle = ivRectangle;
        this.ivRedo = ivRedo;
        this.ivUndo = ivUndo;
        this.penSizeLayout = penSizeLayout;
        this.rectangleLayout = rectangleLayout;
        this.titleBar = titleBar;
        this.colorRecycler = colorRecycler;
        this.shapeRecycler = shapeRecycler;
        this.toolBtn = toolBtn;
        this.eraserSeekBar = eraserSeekBar;
    }
}
