/*
 * Wraps fragment_cartoon's inflated root and exposes ten of its views as final fields: a banner
 * with its indicator, a refresh layout, two RecyclerViews, three ImageViews and two event
 * containers. The public constructor has mapBindings walk the view tree and put each view whose id
 * is in viewIdMap into that slot. The private constructor casts the slots, tags the root and
 * schedules the first pass, which only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binding for the home tab (fragment_cartoon) with a LinearLayout root. It has no variables and no
 * observed fields.
 */
public class FragmentCartoonBinding extends ViewDataBinding {

    /**
     * Static, so the id-to-slot table is built once and shared by every instance.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(yyyd.ydnv.hali.R.id.banner, 1);
        viewIdMap.put(yyyd.ydnv.hali.R.id.indicator, 2);
        viewIdMap.put(yyyd.ydnv.hali.R.id.refreshLayout, 3);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvCartoonOne, 4);
        viewIdMap.put(yyyd.ydnv.hali.R.id.rvCartoonTwo, 5);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivMore1, 6);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivMore2, 7);
        viewIdMap.put(yyyd.ydnv.hali.R.id.ivCartoon, 8);
        viewIdMap.put(yyyd.ydnv.hali.R.id.event1Container, 9);
        viewIdMap.put(yyyd.ydnv.hali.R.id.event5Container, 10);
    }
    /**
     * Holds -1 before the constructor runs. From then on, 1 means a pass is pending and 0 means
     * bound.
     */
    public long dirtyFlags = -1L;

    public final MZBannerView banner;
    public final ViewPagerIndicator indicator;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvCartoonOne;
    public final RecyclerView rvCartoonTwo;
    public final ImageView ivMore1;
    public final ImageView ivMore2;
    public final ImageView ivCartoon;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;

    public FragmentCartoonBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 plus the ten ids at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // Receives the views found by id, indexed as in viewIdMap (0 is the root)
    private FragmentCartoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // super gets 0 local fields, matching onFieldChange, which ignores every change.
        super(bindingComponent, root, 0);
        // Each slot is cast to the type the layout must declare for that id; the ten casts read
        // slots 1 to 10 in viewIdMap's order.
        banner = (MZBannerView) bindings[1];
        indicator = (ViewPagerIndicator) bindings[2];
        refreshLayout = (SmartRefreshLayout) bindings[3];
        rvCartoonOne = (RecyclerView) bindings[4];
        rvCartoonTwo = (RecyclerView) bindings[5];
        ivMore1 = (ImageView) bindings[6];
        ivMore2 = (ImageView) bindings[7];
        ivCartoon = (ImageView) bindings[8];
        event1Container = (StkEvent1Container) bindings[9];
        event5Container = (StkEvent5Container) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The pass is scheduled rather than run inline, so hasPendingBindings stays true right
        // after construction.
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
            // Resets to the single pending bit; with no variables there is nothing finer to mark.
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
        // Always answers true and stores nothing, so binding any variable id on this layout is
        // silently accepted.
        return true;
    }
}
