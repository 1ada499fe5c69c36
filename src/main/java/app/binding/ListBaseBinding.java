/*
 * Base for ListPageAltBinding that keeps the refresh layout, two event containers, the list, the
 * no-data text and the title text as final fields. Each field is assigned once from the
 * constructor argument of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ListBaseBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    /**
     * container1 and container2 receive slots 2 and 6 of ListPageAltBinding, that is
     * rlEv5Container1 and rlEv5Container2.
     */
    public final StkEvent5Container container1;
    public final StkEvent5Container container2;
    public final StkRecycleView listView;
    public final TextView noDataView;
    public final TextView titleView;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout refreshLayout, StkEvent5Container container1, StkEvent5Container container2,
            StkRecycleView listView, TextView noDataView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.container1 = container1;
        this.container2 = container2;
        this.listView = listView;
        this.noDataView = noDataView;
        this.titleView = titleView;
    }
}
