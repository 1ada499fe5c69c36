/*
 * Base for ImageTextItemBinding that keeps the rounded image and the description and name text
 * views as final fields, each assigned once from its constructor argument.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ImageTextItemBaseBinding extends ViewDataBinding {
    public final RoundImageView imageView;
    public final TextView descView;
    /**
     * Filled from tvName, slot 2 in the subclass map.
     */
    public final TextView nameView;

    public ImageTextItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RoundImageView imageView, TextView descView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.descView = descView;
        this.nameView = nameView;
    }
}
