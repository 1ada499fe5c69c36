/*
 * Abstract ViewDataBinding for AddBgAdapter's rows: the RoundImageView for the icon and the
 * FrameLayout whose selected state frames it. A subclass finds both views and passes them to the
 * constructor, which stores them as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base holding a background item's icon and the frame that marks it selected.
 */
public abstract class AddBackgroundBaseBinding extends ViewDataBinding {
    public final RoundImageView ivAddBgIcon;
    public final FrameLayout llAddBgSelector;

    public AddBackgroundBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RoundImageView ivAddBgIcon, FrameLayout llAddBgSelector) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.ivAddBgIcon = ivAddBgIcon;
        this.llAddBgSelector = llAddBgSelector;
    }
}
