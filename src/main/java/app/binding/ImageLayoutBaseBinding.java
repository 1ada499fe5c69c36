/*
 * Base for a layout binding that exposes an ImageView, a StkRelativeLayout and a TextView as final
 * fields, each set once from the constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ImageLayoutBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Kept as a field so code holding the binding can reach this container without a lookup by id.
     */
    public final StkRelativeLayout layout;
    public final TextView textView;

    public ImageLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, StkRelativeLayout layout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
    }
}
