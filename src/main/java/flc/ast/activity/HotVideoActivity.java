/*
 * Shows a two-column, paged list of resources for the tag in the static sHasId, fetched 20 at a
 * time through StkApi.getTagResourceList. Pull-to-refresh resets page to 1 and replaces the list;
 * load-more increments page and appends. The first load starts from autoRefresh in initData, and
 * tapping an item opens its read_url in BaseWebviewActivity, titled with its name.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ListPageBaseBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResourceBean;

import adapter.HotVideoAdapter;

import callback.ResultCallback;

import yyyd.ydnv.hali.R;

public class HotVideoActivity extends BaseAc<ListPageBaseBinding> {

    /**
     * Must be set before this screen starts; it is appended to the request path.
     */
    public static String sHasId;
    private HotVideoAdapter mHotVideoAdapter;
    /**
     * 1-based page number sent with each request; the refresh and load-more listeners set it
     * before each load.
     */
    private int page=1;

    @Override
    public int onCreate() {
        return R.layout.activity_hot_video;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.titleBar);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(this,2));
        mHotVideoAdapter=new HotVideoAdapter();
        mDataBinding.rvList.setAdapter(mHotVideoAdapter);
        mHotVideoAdapter.setOnItemClickListener(this);
        mDataBinding.tvTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.tvTitle:
                this.onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * isRefresh chooses which refresh-layout finish call ends the spinner, while page decides
     * whether the results replace or extend the list.
     */
    private void getMovieListData(boolean isRefresh) {
        StkApi.getTagResourceList(this,
                "https://api.example/resource/getTagResourceList/" + sHasId, StkApi.createParamMap(page, 20), new ResultCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResourceBean> data) {
                        if (success) {
                            mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                            mDataBinding.llEmpty.setVisibility(View.GONE);
                            // Page 1 replaces the list, so a refresh drops the pages loaded
                            // earlier; later pages are appended.
                            if (page==1){
                                mHotVideoAdapter.setList(data);
                            }else {
                                mHotVideoAdapter.addData(data);
                            }
                        } else {
                            // A failed refresh hides the list behind the empty view; a failed
                            // load-more keeps the pages already loaded.
                            if (isRefresh) {
                                mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                                mDataBinding.refreshLayout.setVisibility(View.GONE);
                            }
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                        if (isRefresh) {
                            // The refresh header ends with the request's success flag.
                            mDataBinding.refreshLayout.finishRefresh(success);
                        } else {
                            if (success) {
                                // A short page means there is nothing more to load.
                                if (data != null && data.size() < 20) {
                                    mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mDataBinding.refreshLayout.finishLoadMore(true);
                                }
                            } else {
                                mDataBinding.refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                }
        );

    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getMovieListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                getMovieListData(true);
            }
        });
        // autoRefresh triggers onRefresh, which loads page 1.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Opens the tapped resource's read_url in a web page, using its name as the title.
        BaseWebviewActivity.open(mContext, mHotVideoAdapter.getItem(position).getRead_url(), mHotVideoAdapter.getItem(position).getName());
    }
}
