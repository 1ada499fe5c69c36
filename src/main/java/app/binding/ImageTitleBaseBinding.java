/*
 * Base for a binding that exposes an ImageView and a title TextView as final fields, assigned once
 * from the constructor arguments and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;

    public ImageTitleBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
