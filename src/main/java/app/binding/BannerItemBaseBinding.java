package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Shared base for BannerItemBinding, which passes variant 0, and SelectedBannerItemBinding, which
 * passes variant 1.
 */
public abstract class BannerItemBaseBinding extends ViewDataBinding {

    // Shared by both banner item layouts; the views and the variant flag are not kept
    public BannerItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RoundImageView imageView, TextView descView, TextView titleView, int variant) {
        super(bindingComponent, root, localFieldCount);
    }
}
