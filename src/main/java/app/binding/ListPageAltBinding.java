/*
 * Binds a list page whose StkNestedScrollView root contains a title, two StkEvent5Container areas,
 * a no-data text, a SmartRefreshLayout and a StkRecycleView list. All are found by id and stored
 * in ListBaseBinding's fields. Construction marks one pass pending and schedules it, and
 * executeBindings just clears the flag because nothing is bound. ListPageBinding covers the
 * variant with one container and extends a different base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class ListPageAltBinding extends ListBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Six ids take slots 1 to 6 in the order listed; with the root at slot 0 the count is 7.
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTitle, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rlEv5Container1, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvNoData, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.freshLayout, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvList, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rlEv5Container2, 6);
    }
    public long dirtyFlags = -1L;

    public ListPageAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ListPageAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameters, not the slots: freshLayout 4, the two
        // containers 2 and 6, rvList 5, tvNoData 3 and tvTitle 1.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[4], (StkEvent5Container) bindings[2],
                (StkEvent5Container) bindings[6], (StkRecycleView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[1]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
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
        // No observable field is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
