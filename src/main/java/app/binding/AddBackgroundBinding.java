/*
 * Binds a layout with a FrameLayout root, a rounded icon and a FrameLayout selector, finding the
 * views by id and passing them to the base class. The public constructor maps the views into an
 * array, and the private one consumes it, marks a pass pending and schedules it. No variable or
 * observable field is bound, so each pass only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public class AddBackgroundBinding extends AddBackgroundBaseBinding {

    /**
     * Slot numbers for mapBindings: slot 0 is the root, so ivAddBgIcon lands in slot 1 and
     * llAddBgSelector in slot 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivAddBgIcon, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.llAddBgSelector, 2);
    }
    /**
     * Nonzero means a binding pass is pending; the methods below write only 1 or 0, always under
     * the instance lock.
     */
    public long dirtyFlags = -1L;

    public AddBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two mapped ids; an id missing from the inflated layout leaves its
        // slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private AddBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (FrameLayout) bindings[2]);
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
        // The base is given 0 as its field count, so no observable is registered and there is
        // never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
