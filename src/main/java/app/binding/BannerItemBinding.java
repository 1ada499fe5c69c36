/*
 * Binds the plain banner item layout, whose StkRelativeLayout root holds a rounded image and title
 * and description text views. It maps the three ids to the same slots as SelectedBannerItemBinding
 * and differs only in passing variant 0 to the shared base. After construction one pass is
 * pending; executeBindings just clears it, as nothing else is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public class BannerItemBinding extends BannerItemBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // ivBannerImage, tvTitle and tvDesc take slots 1 to 3; slot 0 is the root, hence the count
        // 4 passed to mapBindings.
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivBannerImage, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTitle, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvDesc, 3);
    }
    public long dirtyFlags = -1L;

    public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the description before the title, so slot 3 (tvDesc) goes ahead of slot 2
        // (tvTitle); the final 0 is the variant, where SelectedBannerItemBinding passes 1.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2], 0);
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
