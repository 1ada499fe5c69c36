/*
 * Binds a FrameLayout item holding a color ImageView and a selection ImageView, finding them by id
 * and storing them in the base fields colorView and selectView. Construction maps the ids, marks
 * one pass pending and schedules it, and executeBindings only clears that flag. Nothing is
 * observed, so onFieldChange never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ColorItemBinding extends ColorItemBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // ivColor goes to slot 1 and ivSelect to slot 2, becoming colorView and selectView in that
        // order.
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivColor, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivSelect, 2);
    }
    public long dirtyFlags = -1L;

    public ColorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ColorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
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
            // True from construction or invalidateAll until the next executeBindings.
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
