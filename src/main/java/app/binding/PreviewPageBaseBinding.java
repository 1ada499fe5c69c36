/*
 * Abstract ViewDataBinding for a page of eight views: six ImageViews (one of them a
 * RoundImageView), an event container and a TextView. A subclass locates the views and passes them
 * in. This class only stores them and forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Base holding the views of the image pager page, each final and set once in the constructor.
 */
public abstract class PreviewPageBaseBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivBefore;
    public final RoundImageView ivIcon;
    public final ImageView ivNext;
    public final ImageView ivPreview;
    public final ImageView ivSave;
    public final StkEvent5Container titleBar;
    public final TextView tvPage;

    /**
     * The view parameters follow the fields' alphabetical order. Passing two ImageViews in swapped
     * positions still compiles but binds each field to the other's view.
     */
    public PreviewPageBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBack, ImageView ivBefore, RoundImageView ivIcon, ImageView ivNext,
            ImageView ivPreview, ImageView ivSave, StkEvent5Container titleBar, TextView tvPage) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivBefore = ivBefore;
        this.ivIcon = ivIcon;
        this.ivNext = ivNext;
        this.ivPreview = ivPreview;
        this.ivSave = ivSave;
        this.titleBar = titleBar;
        this.tvPage = tvPage;
    }
}
