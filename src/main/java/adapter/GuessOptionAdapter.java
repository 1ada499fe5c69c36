/*
 * Binds each GuessOption to an item_guess_option row, writing its content on tvOption and marking
 * the whole row from the option's selected flag.
 */
package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.guesstv.lib.module.bean.GuessOption;

import yyyd.ydnv.hali.R;

/**
 * The candidate characters of the guess game; a taken option is drawn selected.
 */
public class GuessOptionAdapter extends BaseQuickAdapter<GuessOption, BaseViewHolder> {

    public GuessOptionAdapter() {
        super(R.layout.item_guess_option);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuessOption item) {
        holder.setText(R.id.tvOption, item.content);
        // setSelected on itemView is dispatched to its children as well, so selectors on the row
        // or its text react together.
        holder.itemView.setSelected(item.isSelected());
    }
}
