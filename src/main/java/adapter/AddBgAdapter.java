/*
 * Binds each StickerBean to an item_add_background row: the bean's icon resource goes into the
 * round image, and the frame is marked from the bean's own selected flag.
 */
package adapter;

import androidx.annotation.NonNull;

import app.binding.AddBackgroundBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.StickerBean;

import yyyd.ydnv.hali.R;

/**
 * Row of backgrounds; the selected one is framed.
 */
public class AddBgAdapter extends BaseQuickAdapter<StickerBean, BaseDataBindingHolder<AddBackgroundBinding>> {

    public AddBgAdapter() {
        super(R.layout.item_add_background);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<AddBackgroundBinding> holder, StickerBean item) {
        AddBackgroundBinding binding = holder.getDataBinding();
        binding.ivAddBgIcon.setImageResource(item.getStickerIcon());
        // Selection lives on the bean, so code that flips isSelected must also notify the adapter
        // before the frame redraws.
        binding.llAddBgSelector.setSelected(item.isSelected());
    }
}
