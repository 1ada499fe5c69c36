/*
 * Finds the guess page's eight views once through ViewDataBinding.mapBindings and keeps them as
 * final fields under a NestedScrollView root: two RecyclerViews, three ImageViews, two TextViews
 * and a FrameLayout. No view takes a value from data. dirtyFlags only records whether the rebind
 * that construction or invalidateAll schedules has run yet, and executeBindings clears it without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the guess game page with a NestedScrollView root and eight views found by id.
 */
public class GuessCartoonBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
     * the private constructor casts, or a view lands in the wrong field or fails its cast.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvBack, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivSound, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoon, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvResult, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.errorLayout, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvSelOption, 6);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvGuess, 7);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivPrompt, 8);
    }
    public final TextView tvBack;
    public final ImageView ivSound;
    public final ImageView ivCartoon;
    public final TextView tvResult;
    public final FrameLayout errorLayout;
    public final RecyclerView rvSelOption;
    public final RecyclerView rvGuess;
    public final ImageView ivPrompt;
    /**
     * Starts at -1, with every bit dirty. The constructor sets it to 1, and it drops to 0 once
     * executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public GuessCartoonBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private GuessCartoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view id missing from the inflated layout leaves its slot null, so the matching field
        // is null instead of the constructor failing.
        tvBack = (TextView) bindings[1];
        ivSound = (ImageView) bindings[2];
        ivCartoon = (ImageView) bindings[3];
        tvResult = (TextView) bindings[4];
        errorLayout = (FrameLayout) bindings[5];
        rvSelOption = (RecyclerView) bindings[6];
        rvGuess = (RecyclerView) bindings[7];
        ivPrompt = (ImageView) bindings[8];
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // The pending flag is set under the lock before requestRebind, so hasPendingBindings
        // reports true until the scheduled executeBindings clears it.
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
        // No observable is ever registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
