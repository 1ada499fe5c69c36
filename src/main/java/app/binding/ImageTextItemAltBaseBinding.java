/*
 * Base for ImageTextItemAltBinding that keeps the item's rounded image and its description and
 * name text views as final fields, set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ImageTextItemAltBaseBinding extends ViewDataBinding {
    public final RoundImageView imageView;
    /**
     * Filled from tvDesc, which is slot 3 in the subclass map.
     */
    public final TextView descView;
    public final TextView nameView;

    public ImageTextItemAltBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RoundImageView imageView, TextView descView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.descView = descView;
        this.nameView = nameView;
    }
}
