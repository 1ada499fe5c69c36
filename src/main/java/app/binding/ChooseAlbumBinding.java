/*
 * Wraps activity_choose_album's root for the album picker: back and confirm controls, two
 * selected-image previews with their delete buttons, the picture grid and the empty-list text. The
 * public constructor has mapBindings collect the views into an array indexed by viewIdMap. The
 * private constructor casts each slot into a final field. A rebind only moves dirtyFlags from 1 to
 * 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the album picker with a LinearLayout root and nine views found by id. It has no
 * variables and no observed fields.
 */
public class ChooseAlbumBinding extends ViewDataBinding {

    /**
     * Slot numbers must match the indexes the private constructor casts; swapping two entries
     * would cast one view as another's type.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivConfirm, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.llMultiSelect, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivSelImage1, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivDelete1, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivSelImage2, 6);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivDelete2, 7);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvSelectPic, 8);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvNoPic, 9);
    }
    public final TextView tvBack;
    public final ImageView ivConfirm;
    public final LinearLayout llMultiSelect;
    public final ImageView ivSelImage1;
    public final ImageView ivDelete1;
    public final ImageView ivSelImage2;
    public final ImageView ivDelete2;
    public final RecyclerView rvSelectPic;
    public final TextView tvNoPic;
    /**
     * Starts at -1 (every bit set) until the constructor sets 1; any non-zero value counts as a
     * pending pass.
     */
    public long dirtyFlags = -1L;

    public ChooseAlbumBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the ids at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ChooseAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange never asks for a
        // rebind.
        super(bindingComponent, root, 0);
        tvBack = (TextView) bindings[1];
        ivConfirm = (ImageView) bindings[2];
        llMultiSelect = (LinearLayout) bindings[3];
        ivSelImage1 = (ImageView) bindings[4];
        ivDelete1 = (ImageView) bindings[5];
        ivSelImage2 = (ImageView) bindings[6];
        ivDelete2 = (ImageView) bindings[7];
        rvSelectPic = (RecyclerView) bindings[8];
        tvNoPic = (TextView) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so a later DataBindingUtil lookup on that view finds it.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass whose only effect is clearing the flag set above.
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
            // Reads under the same lock the setters use, so a concurrent invalidateAll is seen.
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
        // Returns true for any variable id while storing nothing.
        return true;
    }
}
