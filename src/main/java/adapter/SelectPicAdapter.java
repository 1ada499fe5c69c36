/*
 * Shows each SelectMediaEntity in an item_select_pic cell: Glide loads the media Uri into the
 * picture, and the check mark follows the entity's checked flag.
 */
package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import yyyd.ydnv.hali.R;

/**
 * Grid of the device's images; a checked image shows its mark selected.
 */
public class SelectPicAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    public SelectPicAdapter() {
        super(R.layout.item_select_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity item) {
        // Loads by content Uri, and holder.itemView scopes the Glide request to the cell so that a
        // recycled cell replaces its old image.
        Glide.with(holder.itemView).load(item.getUri()).into((ImageView) holder.getView(R.id.ivSelectPic));
        holder.getView(R.id.ivSelectPicCheck).setSelected(item.isChecked());
    }
}
