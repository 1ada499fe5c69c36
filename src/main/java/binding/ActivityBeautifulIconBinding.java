/*
 * Finds the effect screen's eight views once through ViewDataBinding.mapBindings and exposes them
 * as final fields, among them a CartoonImageView, a GPUImageView and a SeekBar. The public
 * constructor maps the views, and the private one casts each slot to its field's type, registers
 * the binding on the root and schedules one rebind. The only state is dirtyFlags, which is set
 * while a rebind is pending and cleared by executeBindings without changing any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.cartoonutil.lib.view.CartoonImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Binding for the effect screen with a LinearLayout root. It has no variables and no observed fields.
 */
public class ActivityBeautifulIconBinding extends ViewDataBinding {

    /**
     * Slots 1 to 8 are the indexes the constructor reads. Adding a view needs an entry here, a
     * larger slot count in the public constructor and a matching cast.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoonImageBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoonImageTailor, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoonImage, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.gpuImage, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.flTitle, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.sbCartoonLine, 6);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoonImageAgain, 7);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoonImageSave, 8);
    }
    public final ImageView ivCartoonImageBack;
    public final ImageView ivCartoonImageTailor;
    public final CartoonImageView ivCartoonImage;
    public final GPUImageView gpuImage;
    public final FrameLayout flTitle;
    public final SeekBar sbCartoonLine;
    public final ImageView ivCartoonImageAgain;
    public final ImageView ivCartoonImageSave;
    /**
     * Only the value 1 is ever written after construction. The constructor and invalidateAll set
     * it, and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public ActivityBeautifulIconBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ActivityBeautifulIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivCartoonImageBack = (ImageView) bindings[1];
        ivCartoonImageTailor = (ImageView) bindings[2];
        // The custom view types are cast directly, so construction fails with ClassCastException
        // if the layout declares another class under that id.
        ivCartoonImage = (CartoonImageView) bindings[3];
        gpuImage = (GPUImageView) bindings[4];
        flTitle = (FrameLayout) bindings[5];
        sbCartoonLine = (SeekBar) bindings[6];
        ivCartoonImageAgain = (ImageView) bindings[7];
        ivCartoonImageSave = (ImageView) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so the binding can be looked up from the view
        // again.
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

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll
     * until the next pass.
     */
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

    /**
     * No observable fields exist, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
