package adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.guesstv.lib.module.bean.GuessSelOption;

import yyyd.ydnv.hali.R;

/**
 * The answer slots of the guess game, one per answer character, each showing the character filled
 * into it.
 */
public class GuessSelOptionAdapter extends BaseQuickAdapter<GuessSelOption, BaseViewHolder> {

    /** Filled slots as the screen counts them; the slot at selIndex + count is drawn as the cursor. */
    public int count;
    /** 0 while answering, 1 wrong (red text), 2 right (green text). */
    public int state;
    /** First slot of the cursor range; the error dialog resets it to 0. */
    public int selIndex;

    public GuessSelOptionAdapter() {
        super(R.layout.item_guess_sel_option);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuessSelOption item) {
        TextView view = holder.getView(R.id.tvSelOption);
        view.setText(item.hasFilled() ? item.option.content : "");
        view.setTextColor(state == 1 ? Color.RED : state == 2 ? Color.parseColor("#1ACE78") : Color.BLACK);
        view.setSelected(state == 0 && getData().indexOf(item) == selIndex + count);
    }

    /** True when every slot holds a character. */
    public boolean isFull() {
        for (GuessSelOption option : getData()) {
            if (!option.hasFilled()) return false;
        }
        return true;
    }

    /** The filled characters in slot order. */
    public String getInputText() {
        StringBuilder text = new StringBuilder();
        for (GuessSelOption option : getData()) {
            if (option.hasFilled()) text.append(option.option.content);
        }
        return text.toString();
    }
}
