/*
 * Abstract ViewDataBinding that stores five views of a list page: a SmartRefreshLayout, an event
 * container, a StkRecycleView and two TextViews. A subclass finds the views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base for the list page with one event container. Fields come in ListPageBinding's constructor
 * order.
 */
public abstract class ListPageBaseBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final StkEvent5Container titleBar;
    public final StkRecycleView rvList;
    public final TextView llEmpty;
    public final TextView tvTitle;

    /**
     * Only forwards the component, root and observed-field count to ViewDataBinding and then
     * assigns the views, so a null argument simply leaves that field null.
     */
    public ListPageBaseBinding(Object bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout refreshLayout, StkEvent5Container titleBar, StkRecycleView rvList,
            TextView llEmpty, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.rvList = rvList;
        this.llEmpty = llEmpty;
        this.tvTitle = tvTitle;
    }
}
