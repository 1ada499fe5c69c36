/*
 * Binds the single-container list page: a StkNestedScrollView root with a title, a no-data text, a
 * SmartRefreshLayout, a StkRecycleView list and one StkEvent5Container. The views are cast from
 * their slots and passed to ListPageBaseBinding, not to the ListBaseBinding used by
 * ListPageAltBinding. Construction raises the pending flag and schedules a pass, and
 * executeBindings lowers it without updating views.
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

public class ListPageBinding extends ListPageBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Five ids fill slots 1 to 5 and the root takes slot 0, so mapBindings receives 6. The
        // slot numbers differ from ListPageAltBinding's even for shared ids such as tvNoData.
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvTitle, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.tvNoData, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.freshLayout, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvList, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rlEv5Container, 5);
    }
    public long dirtyFlags = -1L;

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as refresh layout 3, container 5, list 4, no-data text 2 and title
        // 1, following the base parameter order.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[3], (StkEvent5Container) bindings[5],
                (StkRecycleView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
