package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.SelectedBannerItemBinding;
import stark.common.bean.StkResourceBean;
import yyyd.ydnv.hali.R;

/**
 * Item of the hot list: a resource's thumbnail with its name and description. Its binding keeps
 * no views, so they are found by id.
 */
public class HotVideoAdapter extends BaseQuickAdapter<StkResourceBean, BaseDataBindingHolder<SelectedBannerItemBinding>> {

    public HotVideoAdapter() {
        super(R.layout.item_hot_video);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<SelectedBannerItemBinding> holder, StkResourceBean item) {
        ImageView image = holder.getView(R.id.ivBannerImage);
        Glide.with(image).load(item.getThumbnail_url()).into(image);
        holder.setText(R.id.tvTitle, item.getName());
        holder.setText(R.id.tvDesc, item.getDesc());
    }
}
