package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import yyyd.ydnv.hali.R;

/**
 * A row of sticker icons; the three sticker lists each have their own subclass.
 */
public abstract class StickerIconAdapter extends BaseQuickAdapter<StickerBean, BaseViewHolder> {

    public StickerIconAdapter() {
        super(R.layout.item_sticker);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StickerBean item) {
        holder.setImageResource(R.id.ivSticker, item.getStickerIcon());
    }
}
