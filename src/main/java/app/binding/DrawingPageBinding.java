/*
 * Binds the drawing screen: a LinearLayout root with back and save controls, a DrawingView inside
 * a paint frame, a VerticalSeekBar (vsb_pen), color and rectangle lists with their rows, and undo,
 * redo, pen, eraser and rectangle image buttons. Fifteen ids are mapped to slots and cast to their
 * view types before going to the base constructor. As in the other bindings, construction leaves
 * one pass pending and executeBindings only clears it, since no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.VerticalSeekBar;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class DrawingPageBinding extends DrawingPageBaseBinding {

    /**
     * Fifteen ids fill slots 1 to 15 in the order listed, and with the root in slot 0 mapBindings
     * is called with 16. A new id needs both a map entry and a matching cast below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvSave, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rlEv1Container, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.flPaint, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.drawingView, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.vsb_pen, 6);
        viewIdMap.put(yyyd.ydnv.hali.R.id.llColor, 7);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvColor, 8);
        viewIdMap.put(yyyd.ydnv.hali.R.id.llRectangle, 9);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvRectangle, 10);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivUndo, 11);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivRedo, 12);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivPen, 13);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivEraser, 14);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivRectangle, 15);
    }
    public long dirtyFlags = -1L;

    public DrawingPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private DrawingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views grouped by view type, not by slot: drawingView (slot 5) and
        // flPaint (slot 4) come first, then the image buttons ivBack 1, ivEraser 14, ivPen 13,
        // ivRectangle 15, ivRedo 12 and ivUndo 11. Any slot change must keep each cast matched to
        // its argument.
        super(bindingComponent, root, 0, (DrawingView) bindings[5], (FrameLayout) bindings[4],
                (ImageView) bindings[1], (ImageView) bindings[14], (ImageView) bindings[13],
                (ImageView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[11],
                (LinearLayout) bindings[7], (LinearLayout) bindings[9], (StkEvent1Container) bindings[3],
                (StkRecycleView) bindings[8], (StkRecycleView) bindings[10], (TextView) bindings[2],
                (VerticalSeekBar) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
