package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding the result screen's again, save and back buttons, the picture and the frame around
 * it.
 */
public abstract class SplitResultBaseBinding extends ViewDataBinding {
    public final ImageView ivAddBgAgain;
    public final ImageView ivAddBgSave;
    public final ImageView ivSplitResult;
    public final ImageView ivSplitResultBack;
    /** Frame around the picture, hidden until the screen has started loading it. */
    public final FrameLayout loadingView;

    public SplitResultBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivAddBgAgain, ImageView ivAddBgSave, ImageView ivSplitResult,
            ImageView ivSplitResultBack, FrameLayout loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.ivAddBgAgain = ivAddBgAgain;
        this.ivAddBgSave = ivAddBgSave;
        this.ivSplitResult = ivSplitResult;
        this.ivSplitResultBack = ivSplitResultBack;
        this.loadingView = loadingView;
    }
}
