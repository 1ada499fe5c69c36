/*
 * Binds an item layout with a LinearLayout root, a rounded image, a name and a description, and
 * stores the three views in the base fields. It maps the same ids to the same slots as
 * ImageTextItemBinding but extends its own base class. Construction marks one pass pending and
 * schedules it; no variable or observable is bound, so executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public class ImageTextItemAltBinding extends ImageTextItemAltBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots: ivImage 1, tvName 2, tvDesc 3 and the root 0, giving the count 4.
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivImage, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvName, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvDesc, 3);
    }
    public long dirtyFlags = -1L;

    public ImageTextItemAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ImageTextItemAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the description before the name, so slot 3 goes ahead of slot 2.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2]);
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
