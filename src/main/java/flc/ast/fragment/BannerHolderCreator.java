package flc.ast.fragment;

import com.zhouwei.mzbanner.holder.MZHolderCreator;

import callback.ResultCallback;

/**
 * Makes a new CartoonFragment.BannerHolder for each banner page. It is built inside the banner's
 * result callback and needs nothing from it.
 */
public class BannerHolderCreator implements MZHolderCreator<CartoonFragment.BannerHolder> {

    public BannerHolderCreator(ResultCallback<?> callback) {
    }

    @Override
    public CartoonFragment.BannerHolder createViewHolder() {
        return new CartoonFragment.BannerHolder();
    }
}
