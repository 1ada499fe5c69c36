package flc.ast.fragment;

import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;

import java.util.List;

import callback.ResultCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;

/**
 * Opens a tapped banner page's read_url in the web view, titled with its tag_name as the lists do.
 * It is built inside the banner's result callback; the context comes from the tapped view.
 */
public class BannerClickListener implements MZBannerView.BannerPageClickListener {

    private final List<StkResourceBean> mBeans;

    public BannerClickListener(ResultCallback<?> callback, List<StkResourceBean> beans) {
        mBeans = beans;
    }

    @Override
    public void onPageClick(View view, int position) {
        StkResourceBean bean = mBeans.get(position);
        BaseWebviewActivity.open(view.getContext(), bean.getRead_url(), bean.getTag_name());
    }
}
