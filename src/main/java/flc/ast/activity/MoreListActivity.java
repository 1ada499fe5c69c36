/*
 * Shows a two-column grid of items for one tag, fetched from StkApi 20 at a time with
 * pull-to-refresh and load-more. The caller sets the static sHasId (the tag in the request path)
 * and sRecommendType (which title to show) before starting the screen. The autoRefresh call in
 * initData starts the first load through onRefresh. Refresh resets page to 1 and replaces the
 * adapter's list, while load-more advances page and appends. One callback handles both cases, so
 * the shared page field decides between replacing and appending. Tapping an item opens its read
 * URL in a web view.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ListBaseBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import flc.ast.BaseAc;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;

import callback.ResultCallback;

import yyyd.ydnv.hali.R;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import adapter.CartoonTwoAdapter;

public class MoreListActivity extends BaseAc<ListBaseBinding> {

    /**
     * Static, so the value set by the launching screen stays until something overwrites it; it is
     * appended unchanged to the request path.
     */
    public static String sHasId;
    public static boolean sRecommendType;
    private CartoonTwoAdapter mCartoonTwoAdapter;
    /**
     * The 1-based page index shared by the refresh listener and the result callback. The callback
     * reads it when the response arrives.
     */
    private int page = 1;


    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick are dropped. Tapping the title acts as
        // back, and any other view goes to the base class.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.tvTitle) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more_list;
    }

    @Override
    public void initData() {
        // true selects the recommend title string, false the hot one.
        mDataBinding.titleView.setText(getString(sRecommendType ? R.string.cartoon_recommend_text : R.string.cartoon_hot_text));

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, because getMovieListData sends whatever page
                // holds at call time.
                page++;
                getMovieListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMovieListData(true);
            }
        });
        // Triggers onRefresh, which makes the first page-1 request.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.container1);
        getStartEvent5(mDataBinding.container2);
        // Two columns; each page of 20 items fills 10 rows.
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(this, 2));
        mCartoonTwoAdapter = new CartoonTwoAdapter();
        mDataBinding.listView.setAdapter(mCartoonTwoAdapter);
        mCartoonTwoAdapter.setOnItemClickListener(this);
        mDataBinding.titleView.setOnClickListener(this);
    }


    private void getMovieListData(boolean refresh) {
        String url = "https://api.example/resource/getTagResourceList/" + sHasId;
        // createParamMap(page, 20) sets the page size. The same 20 is the threshold used below to
        // detect the last page.
        StkApi.getTagResourceList(this, url, StkApi.createParamMap(page, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List cartoonDetails = (List) data;
                if (success) {
                    mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mDataBinding.noDataView.setVisibility(View.GONE);
                    // Chooses replace or append from page, not from the refresh flag: page 1
                    // replaces the adapter's list, while pages 2 and up are appended.
                    if (page == 1) mCartoonTwoAdapter.setList(cartoonDetails);
                    else mCartoonTwoAdapter.addData(cartoonDetails);
                } else {
                    // A failed refresh hides the list behind the empty view; a failed load-more
                    // keeps the pages already loaded.
                    if (refresh) {
                        mDataBinding.noDataView.setVisibility(View.VISIBLE);
                        mDataBinding.refreshLayout.setVisibility(View.GONE);
                    }
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                // The layout's refresh or load-more state must be finished on both success and
                // failure, or the header or footer stays spinning.
                if (refresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    if (success) {
                        // A short page marks the end. For example, 13 items on page 3 makes the
                        // footer show no more data and stops further load-more calls. A full page
                        // of 20, or a null list, just finishes normally.
                        if (cartoonDetails != null && cartoonDetails.size() < 20)
                            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        else
                            mDataBinding.refreshLayout.finishLoadMore(success);
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore(success);
                    }
                }
            }
        });
    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's current list; the item's tag name becomes the web
        // view title.
        BaseWebviewActivity.open(mContext, mCartoonTwoAdapter.getItem(position).getRead_url(), mCartoonTwoAdapter.getItem(position).getTag_name());
    }
}
