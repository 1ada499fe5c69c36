/*
 * Finds the sticker screen's ten views once through ViewDataBinding.mapBindings: a back ImageView,
 * a confirm TextView, an ImageZoomView and a StickerView, then three TextViews and three
 * RecyclerViews in the same people, emotion and text order. The private constructor casts each
 * slot, clears the root's tag, registers the binding on the root and schedules one rebind.
 * executeBindings then only resets dirtyFlags, since no view takes values from data.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageZoomView;

/**
 * Binding for the sticker screen with a LinearLayout root. It has no variables and no observed fields.
 */
public class CartoonStickerBinding extends ViewDataBinding {

    /**
     * Slots 5 to 7 and 8 to 10 pair up by position: the TextView at slot n and the RecyclerView at
     * slot n+3 share a suffix. For example, tvStickerEmotion is at 6 and rvStickerEmotion is at 9.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoonStickerBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvCartoonStickerConfirm, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoonStickerImage, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.stickerView, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvStickerPeople, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvStickerEmotion, 6);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvStickerText, 7);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvStickerPeople, 8);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvStickerEmotion, 9);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvStickerText, 10);
    }
    public final ImageView ivCartoonStickerBack;
    public final TextView tvCartoonStickerConfirm;
    public final ImageZoomView ivCartoonStickerImage;
    public final StickerView stickerView;
    public final TextView tvStickerPeople;
    public final TextView tvStickerEmotion;
    public final TextView tvStickerText;
    public final RecyclerView rvStickerPeople;
    public final RecyclerView rvStickerEmotion;
    public final RecyclerView rvStickerText;
    /**
     * -1 before construction, 1 while a rebind is pending and 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    public CartoonStickerBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ids at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private CartoonStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivCartoonStickerBack = (ImageView) bindings[1];
        tvCartoonStickerConfirm = (TextView) bindings[2];
        // ImageZoomView and StickerView come from the image-edit library, and the casts fail if
        // the layout puts another class under these ids.
        ivCartoonStickerImage = (ImageZoomView) bindings[3];
        stickerView = (StickerView) bindings[4];
        tvStickerPeople = (TextView) bindings[5];
        tvStickerEmotion = (TextView) bindings[6];
        tvStickerText = (TextView) bindings[7];
        rvStickerPeople = (RecyclerView) bindings[8];
        rvStickerEmotion = (RecyclerView) bindings[9];
        rvStickerText = (RecyclerView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The lock guards dirtyFlags, which executeBindings and hasPendingBindings read and write
        // under the same monitor.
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

    /**
     * Marks the binding dirty and asks for another pass. That pass only resets the flag, so this
     * never changes what the views show.
     */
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

    /**
     * Returns true for every id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
