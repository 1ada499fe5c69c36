package adapter;

import androidx.annotation.NonNull;

import app.binding.ColorItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import yyyd.ydnv.hali.R;

/**
 * Paint palette; the cell at selectedPosition is framed.
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseDataBindingHolder<ColorItemBinding>> {

    /** Starts at black (index 1 of the palette), the pen's starting colour. */
    public int selectedPosition = 1;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ColorItemBinding> holder, Integer item) {
        ColorItemBinding binding = holder.getDataBinding();
        binding.colorView.setBackgroundColor(item);
        binding.selectView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
