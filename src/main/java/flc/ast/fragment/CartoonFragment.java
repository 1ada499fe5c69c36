/*
 * Cartoon home tab: a banner, a horizontal hot row and a two-column recommend grid, each filled
 * from its own tag resource list. initData loads the banner once, then registers the refresh and
 * load-more listener and calls autoRefresh, which drives getRecommendData and getHotData together.
 * Both loaders share the one page counter: refresh resets it to 1 so results replace the lists,
 * and load more increments it so results are appended. Item taps open the item's read URL in a web
 * view. The more buttons hand the first item's hash id to MoreListActivity through static fields.
 */
package flc.ast.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import flc.ast.activity.GuessCartoonActivity;
import flc.ast.activity.MoreListActivity;

import java.util.List;
import java.util.Map;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResourceBean;

import app.binding.FragmentCartoonBinding;

import adapter.CartoonOneAdapter;
import adapter.CartoonTwoAdapter;
import callback.ResultCallback;

import yyyd.ydnv.hali.R;

public class CartoonFragment extends BaseNoModelFragment<FragmentCartoonBinding> {

    private CartoonOneAdapter mCartoonOneAdapter;
    private CartoonTwoAdapter mCartoonTwoAdapter;

    /**
     * Shared by both list loaders: at 1 a response replaces the adapter's data, and above 1 it is
     * appended.
     */
    private int page = 1;

    @Override
    public int getPageType() {
        return 2;
    }

    private void getBannerData() {
        // The banner always requests page 1, in the same argument slot that getRecommendData fills
        // with page.
        Map<String, Object> param = StkApi.createParamMap(1, 6);
        StkApi.getTagResourceList(this, "https://res.example/resource/getTagResourceList/61JWzyReDov", param, new ResultCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> obj) {
                // On success the banner gets the list with a click listener over that same list
                // and starts. The banner's own indicator is hidden, and mDataBinding.indicator is
                // used instead: it is sized to the list and driven by the banner's ViewPager.
                if (success) {
                    mDataBinding.banner.setBannerPageClickListener(new BannerClickListener(this, obj));
                    mDataBinding.banner.setPages(obj, new BannerHolderCreator(this));
                    mDataBinding.banner.start();
                    mDataBinding.banner.setIndicatorVisible(false);
                    ViewPagerIndicator indicator = mDataBinding.indicator;
                    ViewPager viewPager = mDataBinding.banner.getViewPager();
                    indicator.mNum = obj.size();
                    indicator.mIsLoop = false;
                    viewPager.addOnPageChangeListener(new ViewPagerIndicator.PageListener(indicator));
                } else {
                    // On failure only the message is shown, and the banner stays empty; in this
                    // code only initData calls getBannerData.
                    ToastUtils.showLong(msg);
                }
            }
        });
    }

    /**
     * createView inflates item_banner and keeps its three views in fields. onBind then binds into
     * those fields, so onBind must follow createView on the same holder.
     */
    public static class BannerHolder implements MZViewHolder {
        private RoundImageView bannerImage;
        private TextView title;
        private TextView desc;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            bannerImage = view.findViewById(R.id.ivBannerImage);
            title = view.findViewById(R.id.tvTitle);
            desc = view.findViewById(R.id.tvDesc);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Object data) {
            // data is one element of the list passed to setPages, hence the cast to
            // StkResourceBean.
            StkResourceBean bean = (StkResourceBean) data;
            Glide.with(context).load(bean.getThumbnail_url()).into(bannerImage);
            title.setText(bean.getName());
            desc.setText(bean.getDesc());
        }
    }

    /**
     * Fills the recommend grid, mCartoonTwoAdapter.
     */
    private void getRecommendData(boolean isRefresh) {
        Map<String, Object> param = StkApi.createParamMap(page, 15);
        StkApi.getTagResourceList(this, "https://res.example/resource/getTagResourceList/VO0NMVihT0i", param, new ResultCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> obj) {
                if (success) {
                    // page is read when the response arrives: a response for page 1 replaces the
                    // grid, and later pages append to it.
                    if (page == 1) {
                        mCartoonTwoAdapter.setList(obj);
                    } else {
                        mCartoonTwoAdapter.addData(obj);
                    }
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                // A refresh ends the header with the success flag. A successful load more with
                // fewer than 12 items marks the end of data: a page of 15 keeps the footer
                // loading, while a page of 11 stops it. A failure, or a null list on success, just
                // ends the load with the flag.
                if (isRefresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    if (success) {
                        if (obj != null && obj.size() < 12) {
                            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mDataBinding.refreshLayout.finishLoadMore(success);
                        }
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore(success);
                    }
                }
            }
        });
    }

    /**
     * Fills the hot row, mCartoonOneAdapter. Apart from the endpoint and the adapter, it mirrors
     * getRecommendData.
     */
    private void getHotData(boolean isRefresh) {
        Map<String, Object> param = StkApi.createParamMap(page, 15);
        StkApi.getTagResourceList(this, "https://res.example/resource/getTagResourceList/lg5GEeaEdMn", param, new ResultCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> obj) {
                if (success) {
                    if (page == 1) {
                        mCartoonOneAdapter.setList(obj);
                    } else {
                        mCartoonOneAdapter.addData(obj);
                    }
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                if (isRefresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    if (success) {
                        // Only this row's own count decides its end of data, independently of the
                        // grid's.
                        if (obj != null && obj.size() < 12) {
                            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mDataBinding.refreshLayout.finishLoadMore(success);
                        }
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore(success);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        getBannerData();
        // The header, footer and listener are set before autoRefresh, which fires onRefresh and
        // with it the first load of both lists.
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both loaders then fetch the incremented page.
                page++;
                getRecommendData(false);
                getHotData(false);
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1 so both responses replace their lists instead of appending.
                page = 1;
                getRecommendData(true);
                getHotData(true);
            }
        });
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        mDataBinding.rvCartoonOne.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mCartoonOneAdapter = new CartoonOneAdapter();
        mDataBinding.rvCartoonOne.setAdapter(mCartoonOneAdapter);
        // Both adapters report taps to this fragment, and onItemClickCallback tells them apart by
        // adapter type.
        mCartoonOneAdapter.setOnItemClickListener(this);
        mDataBinding.rvCartoonTwo.setLayoutManager(new GridLayoutManager(mContext, 2));
        mCartoonTwoAdapter = new CartoonTwoAdapter();
        mDataBinding.rvCartoonTwo.setAdapter(mCartoonTwoAdapter);
        mCartoonTwoAdapter.setOnItemClickListener(this);
        mDataBinding.ivMore1.setOnClickListener(this);
        mDataBinding.ivMore2.setOnClickListener(this);
        mDataBinding.ivCartoon.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cartoon;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped. ivCartoon sets GuessCartoonActivity.sPassIndex to 0
        // before opening it.
        if (!FastClickUtil.isFastClick()) {
            Class<?> cls;
            switch (v.getId()) {
                case R.id.ivCartoon:
                    GuessCartoonActivity.sPassIndex = 0;
                    cls = GuessCartoonActivity.class;
                    break;
                // ivMore1 belongs to the recommend grid (mCartoonTwoAdapter, sRecommendType true),
                // and ivMore2 to the hot row (mCartoonOneAdapter, sRecommendType false). Both need
                // a loaded list, else a no-data toast is shown.
                case R.id.ivMore1:
                    if (mCartoonTwoAdapter.getData() == null || mCartoonTwoAdapter.getData().size() == 0) {
                        ToastUtils.showShort(R.string.no_data);
                        return;
                    }
                    MoreListActivity.sHasId = mCartoonTwoAdapter.getItem(0).getHashid();
                    MoreListActivity.sRecommendType = true;
                    cls = MoreListActivity.class;
                    break;
                case R.id.ivMore2:
                    if (mCartoonOneAdapter.getData() == null || mCartoonOneAdapter.getData().size() == 0) {
                        ToastUtils.showShort(R.string.no_data);
                        return;
                    }
                    MoreListActivity.sHasId = mCartoonOneAdapter.getItem(0).getHashid();
                    MoreListActivity.sRecommendType = false;
                    cls = MoreListActivity.class;
                    break;
                // Other views go to the base handler and return before startActivity, because cls
                // is unset.
                default:
                    super.onClick(v);
                    return;
            }
            startActivity(cls);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each branch opens the tapped item's read URL and passes its tag name, reading the item
        // from the field adapter of the matching type.
        if (adapter instanceof CartoonOneAdapter) {
            BaseWebviewActivity.open(mContext, mCartoonOneAdapter.getItem(position).getRead_url(), mCartoonOneAdapter.getItem(position).getTag_name());
        } else if (adapter instanceof CartoonTwoAdapter) {
            BaseWebviewActivity.open(mContext, mCartoonTwoAdapter.getItem(position).getRead_url(), mCartoonTwoAdapter.getItem(position).getTag_name());
        }
    }
}
