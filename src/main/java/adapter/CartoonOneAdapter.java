/*
 * Fills each item_cartoon_one row from a StkResourceBean. Glide loads the thumbnail URL into the
 * image view, and the name and description go into the two text views. All three views come from
 * the row's ImageTextItemAltBinding.
 */
package adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.ImageTextItemAltBinding;
import stark.common.bean.StkResourceBean;
import yyyd.ydnv.hali.R;

/**
 * Item of the horizontal hot row: a resource's thumbnail, name and description.
 */
public class CartoonOneAdapter extends BaseQuickAdapter<StkResourceBean, BaseDataBindingHolder<ImageTextItemAltBinding>> {

    public CartoonOneAdapter() {
        super(R.layout.item_cartoon_one);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ImageTextItemAltBinding> holder, StkResourceBean item) {
        ImageTextItemAltBinding binding = holder.getDataBinding();
        // Glide ties the request to the image view, and into() cancels any load still pending on a
        // recycled row, so a reused row does not end up with the old thumbnail.
        Glide.with(binding.imageView).load(item.getThumbnail_url()).into(binding.imageView);
        binding.nameView.setText(item.getName());
        binding.descView.setText(item.getDesc());
    }
}
