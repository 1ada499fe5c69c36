/*
 * Binds a list item made of a LinearLayout holding a rounded image, a name text and a description
 * text, and passes those views to ImageTextItemBaseBinding. The views are looked up once through
 * mapBindings, and the base fields then give direct access to them. The pending flag is raised on
 * construction and by invalidateAll, and cleared by executeBindings, which sets no view content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public class ImageTextItemBinding extends ImageTextItemBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // ivImage, tvName and tvDesc fill slots 1 to 3; slot 0 is the root, so 4 slots are
        // requested.
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivImage, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvName, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvDesc, 3);
    }
    public long dirtyFlags = -1L;

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tvDesc) precedes slot 2 (tvName) to match the base's description-then-name
        // parameters.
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
