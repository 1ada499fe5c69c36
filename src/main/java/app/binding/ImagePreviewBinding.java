/*
 * Binds the image preview layout: a LinearLayout root with a back text, a large image, a rounded
 * icon and a save image. The private constructor casts each mapped slot and hands the views to
 * ImagePreviewBaseBinding, which keeps all of them except the ivImage view. One pass is pending
 * after construction; executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public class ImagePreviewBinding extends ImagePreviewBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // tvBack, ivImage, ivIcon and ivSave take slots 1 to 4 behind the root in slot 0, so
        // mapBindings is called with 5.
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivImage, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivIcon, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivSave, 4);
    }
    public long dirtyFlags = -1L;

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is icon, preview, save, back, so the slots go 3, 2, 4, 1; slot 2
        // (ivImage) is the preview argument.
        super(bindingComponent, root, 0, (RoundImageView) bindings[3], (ImageView) bindings[2],
                (ImageView) bindings[4], (TextView) bindings[1]);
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
