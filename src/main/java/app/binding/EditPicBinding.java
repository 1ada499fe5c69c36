/*
 * Wraps activity_edit_pic's inflated root and exposes three image-edit views (ImageViewTouchBase,
 * RotateImageView, CropImageView) and eight TextViews as final fields. mapBindings fills an array
 * by viewIdMap, and the private constructor casts each slot. The root is then tagged and a first
 * pass scheduled. executeBindings only clears dirtyFlags, since the binding has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

/**
 * Binding for the crop screen with a LinearLayout root. It has no variables and no observed fields.
 */
public class EditPicBinding extends ViewDataBinding {

    /**
     * Static table built once and shared by every instance; each number is the array slot its view
     * lands in.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.imageView, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rotateView, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.cropView, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTailorOriginal, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTailor1_1, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTailor4_3, 6);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTailor9_16, 7);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTailorCancel, 8);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTailorRotate, 9);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTailorSymmetry, 10);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTailorConfirm, 11);
    }
    public final ImageViewTouchBase imageView;
    public final RotateImageView rotateView;
    public final CropImageView cropView;
    public final TextView tvTailorOriginal;
    /**
     * Holds the view with id tvTailor1_1. Likewise, tvTailor43 and tvTailor916 hold tvTailor4_3
     * and tvTailor9_16; the field names drop the underscores.
     */
    public final TextView tvTailor11;
    public final TextView tvTailor43;
    public final TextView tvTailor916;
    public final TextView tvTailorCancel;
    public final TextView tvTailorRotate;
    public final TextView tvTailorSymmetry;
    public final TextView tvTailorConfirm;
    public long dirtyFlags = -1L;

    public EditPicBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the ids at 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private EditPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the layout's view type for that id; a different view class under
        // the same id fails here with a ClassCastException during inflation.
        imageView = (ImageViewTouchBase) bindings[1];
        rotateView = (RotateImageView) bindings[2];
        cropView = (CropImageView) bindings[3];
        tvTailorOriginal = (TextView) bindings[4];
        tvTailor11 = (TextView) bindings[5];
        tvTailor43 = (TextView) bindings[6];
        tvTailor916 = (TextView) bindings[7];
        tvTailorCancel = (TextView) bindings[8];
        tvTailorRotate = (TextView) bindings[9];
        tvTailorSymmetry = (TextView) bindings[10];
        tvTailorConfirm = (TextView) bindings[11];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the same view yields this binding again rather than
        // a second one.
        setRootTag(root);
        synchronized (this) {
            // Set under the lock that hasPendingBindings reads, so other threads see the pending
            // pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so a pass only marks the binding clean.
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
        // Re-marks the binding dirty and schedules another pass, which again just clears the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (zero local fields), so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims any variable id as handled, though none is kept.
        return true;
    }
}
