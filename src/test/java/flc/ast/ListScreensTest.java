/*
 * Exercises the paged list screens MoreListActivity and HotVideoActivity against the resource
 * server. The tests cover a first page of 20 items, a load-more that adds a page, a load-more for
 * a tag the server rejects, and item taps that open BaseWebviewActivity with url and title extras.
 * The activities read the static sHasId and sRecommendType fields, so these are set before the
 * build. Changing sHasId mid-test makes only the following request fail, which shows that a failed
 * later page leaves the loaded list in place.
 */
package flc.ast;

import static flc.ast.TestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import adapter.CartoonTwoAdapter;
import adapter.HotVideoAdapter;
import flc.ast.activity.HotVideoActivity;
import flc.ast.activity.MoreListActivity;
import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each activity loads from a server whose url is already in the
        // system property.
        server();
    }

    @Test
    public void moreListPagesAndOpensItem() throws Exception {
        MoreListActivity.sHasId = "rc01";
        // With the recommend flag on, the title must read cartoon_recommend_text.
        MoreListActivity.sRecommendType = true;
        MoreListActivity activity = Robolectric.buildActivity(MoreListActivity.class).setup().get();
        CartoonTwoAdapter adapter = (CartoonTwoAdapter) activity.mDataBinding.listView.getAdapter();
        waitFor(() -> adapter.getItemCount() == 20);
        assertEquals(activity.getString(R.string.cartoon_recommend_text), activity.mDataBinding.titleView.getText().toString());
        activity.mDataBinding.refreshLayout.autoLoadMore();
        // One load-more brings the count from the 20 of the first page to 25.
        waitFor(() -> adapter.getItemCount() == 25);
        // A later page that fails keeps the loaded list.
        MoreListActivity.sHasId = "unknownTag";
        // The layout has to be back to idle before another autoLoadMore can start a load.
        waitFor(() -> activity.mDataBinding.refreshLayout.getState() == RefreshState.None);
        // Clears any no-more-data mark the previous page left, since autoLoadMore does not load
        // while that mark is set.
        activity.mDataBinding.refreshLayout.setNoMoreData(false);
        activity.mDataBinding.refreshLayout.autoLoadMore();
        // The toast carries the server's error text for the rejected tag.
        waitFor(() -> "No such tag: unknownTag".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.mDataBinding.refreshLayout.getVisibility());
        assertEquals(25, adapter.getItemCount());

        // Position 1 is expected to map to entry rc01e02, whose read url is passed through
        // StkApi.local and whose title is "Moon Tales".
        activity.mDataBinding.listView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StkApi.local("https://res.example/read/rc01e02"), web.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        assertEquals("Moon Tales", web.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
        // Tapping the title view finishes the screen.
        activity.mDataBinding.titleView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotListLoadsAndFailureShowsEmptyView() throws Exception {
        HotVideoActivity.sHasId = "lg5GEeaEdMn";
        HotVideoActivity activity = Robolectric.buildActivity(HotVideoActivity.class).setup().get();
        HotVideoAdapter adapter = (HotVideoAdapter) activity.mDataBinding.rvList.getAdapter();
        waitFor(() -> adapter.getItemCount() == 20);
        assertEquals(View.GONE, activity.mDataBinding.llEmpty.getVisibility());
        // The first hot item opens the web screen titled "Lantern Squad".
        activity.mDataBinding.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Lantern Squad", shadowOf(activity).getNextStartedActivity().getStringExtra(BaseWebviewActivity.EXTRA_TITLE));

        // From here every request uses a tag the server rejects; the 20 loaded items must survive
        // the failed load-more.
        HotVideoActivity.sHasId = "unknownTag";
        activity.mDataBinding.refreshLayout.autoLoadMore();
        waitFor(() -> "No such tag: unknownTag".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.mDataBinding.refreshLayout.getVisibility());
        assertEquals(20, adapter.getItemCount());
        // Clears the earlier toast, so the check at the end sees only the toast raised by the new
        // activity.
        ShadowToast.reset();
        // This activity fails on its first load, which gives a different result from a failed
        // later page: the empty view shows and the refresh layout is hidden.
        HotVideoActivity failed = Robolectric.buildActivity(HotVideoActivity.class).setup().get();
        waitFor(() -> failed.mDataBinding.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.mDataBinding.refreshLayout.getVisibility());
        assertEquals("No such tag: unknownTag", ShadowToast.getTextOfLatestToast());
    }
}
