/*
 * Binds a preview page whose StkNestedScrollView root holds the ivBack, ivBefore and ivNext
 * images, a rounded icon, a count text, a preview image, a save image and a StkEvent5Container.
 * Eight ids are mapped to slots, cast, and passed to PreviewPageBaseBinding. Like the other
 * bindings, it leaves one pass pending after construction and clears it in executeBindings, which
 * binds no data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class PreviewPageBinding extends PreviewPageBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // ivBack through ivSave take slots 1 to 8 in the order listed; the root is slot 0, hence
        // the count 9.
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivIcon, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivBefore, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvCount, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivNext, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rlEv5Container, 6);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivPreview, 7);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivSave, 8);
    }
    public long dirtyFlags = -1L;

    public PreviewPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private PreviewPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: ivBack 1, ivBefore 3, the rounded ivIcon 2,
        // ivNext 5, ivPreview 7, ivSave 8, the container 6 and tvCount 4. Only slot 2 is cast to
        // RoundImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3],
                (RoundImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[7],
                (ImageView) bindings[8], (StkEvent5Container) bindings[6], (TextView) bindings[4]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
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
        // Raises the pending flag again so the scheduled pass is not skipped by
        // hasPendingBindings.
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
