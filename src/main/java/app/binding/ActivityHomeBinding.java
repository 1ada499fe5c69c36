/*
 * Wraps activity_home's inflated root, finding the fragment container and the button row once by
 * id through mapBindings. It holds no variables, so its rebind cycle only sets and clears
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the launcher (activity_home): the home tab's container and the row of buttons that
 * open the other screens.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; these numbers must match the
     * indexes the private constructor reads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.fragmentContainer, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.llButtons, 2);
    }
    public long dirtyFlags = -1L;

    public final FrameLayout fragmentContainer;
    public final LinearLayout llButtons;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, fragmentContainer at 1, llButtons at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        fragmentContainer = (FrameLayout) bindings[1];
        llButtons = (LinearLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks one pending pass so the requestRebind below runs executeBindings.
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
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted although none is stored.
        return true;
    }
}
