/*
 * Fills each item_cartoon_two cell through its ImageTextItemBinding: Glide loads the thumbnail
 * URL, and the name and description become the two texts.
 */
package adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.ImageTextItemBinding;
import stark.common.bean.StkResourceBean;
import yyyd.ydnv.hali.R;

/**
 * Grid item of a resource: its thumbnail, name and description.
 */
public class CartoonTwoAdapter extends BaseQuickAdapter<StkResourceBean, BaseDataBindingHolder<ImageTextItemBinding>> {

    public CartoonTwoAdapter() {
        super(R.layout.item_cartoon_two);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ImageTextItemBinding> holder, StkResourceBean item) {
        ImageTextItemBinding binding = holder.getDataBinding();
        // Loading with Glide.with(view) scopes the request to that view's lifecycle, and into() on
        // a recycled cell replaces the earlier request.
        Glide.with(binding.imageView).load(item.getThumbnail_url()).into(binding.imageView);
        binding.nameView.setText(item.getName());
        binding.descView.setText(item.getDesc());
    }
}
