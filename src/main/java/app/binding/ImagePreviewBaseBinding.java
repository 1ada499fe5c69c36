/*
 * Base for the image preview binding that keeps the rounded icon, the save image and the back text
 * as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ImagePreviewBaseBinding extends ViewDataBinding {
    /**
     * ImagePreviewBinding fills iconView from ivIcon, saveView from ivSave and backView from
     * tvBack.
     */
    public final RoundImageView iconView;
    public final ImageView saveView;
    public final TextView backView;

    // previewView is passed in but not kept
    public ImagePreviewBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RoundImageView iconView, ImageView previewView, ImageView saveView, TextView backView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.saveView = saveView;
        this.backView = backView;
    }
}
