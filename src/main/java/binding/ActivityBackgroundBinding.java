package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the background screen with a LinearLayout root and six views found by id. It has no
 * variables and no observed fields.
 */
public class ActivityBackgroundBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivAddBgBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvAddBgConfirm, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivAddBgBg, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivAddBgImage, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.sbAddBgZoom, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvAddBgList, 6);
    }
    public final ImageView ivAddBgBack;
    public final TextView tvAddBgConfirm;
    /** The background frame; it holds ivAddBgImage and is what confirm turns into the picture. */
    public final FrameLayout ivAddBgBg;
    public final ImageView ivAddBgImage;
    public final SeekBar sbAddBgZoom;
    public final RecyclerView rvAddBgList;
    public long dirtyFlags = -1L;

    public ActivityBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ActivityBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivAddBgBack = (ImageView) bindings[1];
        tvAddBgConfirm = (TextView) bindings[2];
        ivAddBgBg = (FrameLayout) bindings[3];
        ivAddBgImage = (ImageView) bindings[4];
        sbAddBgZoom = (SeekBar) bindings[5];
        rvAddBgList = (RecyclerView) bindings[6];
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
