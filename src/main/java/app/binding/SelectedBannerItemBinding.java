/*
 * Binds the selected banner item layout, a StkRelativeLayout root with a rounded image and title
 * and description texts. It uses the same ids, slots and base class as BannerItemBinding and
 * differs only in the variant value it passes, 1 instead of 0. One pass is pending after
 * construction, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public class SelectedBannerItemBinding extends BannerItemBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 3 for the image, title and description, plus root slot 0, give the count of
        // 4.
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivBannerImage, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTitle, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvDesc, 3);
    }
    public long dirtyFlags = -1L;

    public SelectedBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private SelectedBannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Description slot 3 is passed before title slot 2 to fit the base parameter order,
        // followed by variant 1.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2], 1);
        ((StkRelativeLayout) bindings[0]).setTag(null);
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
