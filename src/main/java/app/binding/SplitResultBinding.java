package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the result screen with a LinearLayout root and five views found by id. It has no
 * variables and no observed fields.
 */
public class SplitResultBinding extends SplitResultBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivSplitResultBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.loadingView, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivSplitResult, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivAddBgAgain, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivAddBgSave, 5);
    }
    public long dirtyFlags = -1L;

    public SplitResultBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private SplitResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[3], (ImageView) bindings[1], (FrameLayout) bindings[2]);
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
