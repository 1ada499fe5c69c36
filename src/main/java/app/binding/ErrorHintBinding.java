/*
 * Wraps dialog_error_hint_style's root and finds its two TextViews by id. It has no variables, so
 * its rebind passes only move dirtyFlags between 1 and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the wrong-answer dialog with a LinearLayout root and its back and retry buttons.
 */
public class ErrorHintBinding extends ViewDataBinding {

    /**
     * Slots 1 and 2 here are the indexes the private constructor reads for backView and retryView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvGoBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvRetry, 2);
    }
    /**
     * Field names differ from the ids: backView is tvGoBack and retryView is tvRetry.
     */
    public final TextView backView;
    public final TextView retryView;
    public long dirtyFlags = -1L;

    public ErrorHintBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ErrorHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        backView = (TextView) bindings[1];
        retryView = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks for an initial pass. Because executeBindings does nothing but clear dirtyFlags,
        // that pass only resets the flag.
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
            // True from construction or invalidateAll until a pass clears the flag.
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
