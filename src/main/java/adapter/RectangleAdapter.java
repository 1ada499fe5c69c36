package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

import yyyd.ydnv.hali.R;

/**
 * The shape brushes, in the order line, rectangle, circle, triangle; the one at selectedPosition
 * is highlighted.
 */
public class RectangleAdapter extends BaseQuickAdapter<ShapeBrush, BaseViewHolder> {

    private static final int[] ICONS = {R.drawable.shape_line, R.drawable.shape_rectangle,
            R.drawable.shape_circle, R.drawable.shape_triangle};

    /** No shape is chosen until one is tapped. */
    public int selectedPosition = -1;

    public RectangleAdapter() {
        super(R.layout.item_rectangle);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShapeBrush item) {
        int position = holder.getLayoutPosition();
        ImageView ivShape = holder.getView(R.id.ivShape);
        ivShape.setImageResource(ICONS[position]);
        ivShape.setSelected(position == selectedPosition);
    }
}
