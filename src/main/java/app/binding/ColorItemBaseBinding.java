/*
 * Holds the color and selection image views of a color list item as final fields set once in the
 * constructor; ColorItemBinding supplies them from slots 1 and 2.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ColorItemBaseBinding extends ViewDataBinding {
    public final ImageView colorView;
    public final ImageView selectView;

    public ColorItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView colorView, ImageView selectView) {
        super(bindingComponent, root, localFieldCount);
        this.colorView = colorView;
        this.selectView = selectView;
    }
}
