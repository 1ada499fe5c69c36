/*
 * Robolectric tests that start HomeActivity and drive its home tab through a successful load and a
 * failing load. The first test waits for the banner and both lists to fill, pages once with
 * load-more, refreshes back to the first page, then checks which screens the banner, more and
 * cartoon taps start and which statics they set. The second points StkApi at an unreachable
 * address and checks that a more tap with no data starts nothing and shows the no-data toast.
 */
package flc.ast;

import static flc.ast.TestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adapter.CartoonOneAdapter;
import adapter.CartoonTwoAdapter;
import flc.ast.activity.GuessCartoonActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MoreListActivity;
import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeTabLoadsBannerListsAndNextPage() throws Exception {
        // Called before the activity is built, because the tab starts loading during setup().
        server();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MZBannerView<?> banner = activity.findViewById(R.id.banner);
        RecyclerView two = activity.findViewById(R.id.rvCartoonTwo);
        RecyclerView one = activity.findViewById(R.id.rvCartoonOne);
        CartoonTwoAdapter recommend = (CartoonTwoAdapter) two.getAdapter();
        CartoonOneAdapter hot = (CartoonOneAdapter) one.getAdapter();
        // The loads finish asynchronously, so this waits until the banner has an adapter and both
        // lists hold their first page of 15 items.
        waitFor(() -> banner.getViewPager().getAdapter() != null && recommend.getItemCount() == 15 && hot.getItemCount() == 15);
        assertEquals(6, banner.getViewPager().getAdapter().getCount());
        // The recommend tag fills the grid (rvCartoonTwo), the hot tag the row.
        assertEquals("Moon Tales", recommend.getItem(0).getName());
        assertEquals("Hot", hot.getItem(0).getTag_name());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Requests the next page. Each list should grow from 15 to 20, and recommend item 15 (the
        // sixteenth) should be rc16, which shows the page was appended rather than replacing the
        // first.
        refresh.autoLoadMore();
        waitFor(() -> recommend.getItemCount() == 20 && hot.getItemCount() == 20);
        assertEquals("rc16", recommend.getItem(15).getHashid());
        // The refresh starts only once the layout is back in the None state after load-more.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // A refresh reloads from page one, so both lists drop back to 15 items.
        waitFor(() -> recommend.getItemCount() == 15 && hot.getItemCount() == 15);

        banner.getViewPager().getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is checked only as a prefix of what StkApi.local returns for the read address.
        assertTrue(web.getStringExtra(BaseWebviewActivity.EXTRA_URL).startsWith(StkApi.local("https://res.example/read/bn")));

        activity.findViewById(R.id.ivMore1).performClick();
        assertEquals(MoreListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ivMore1 opens the more list for tag rc01 in recommend mode.
        assertEquals("rc01", MoreListActivity.sHasId);
        assertEquals(true, MoreListActivity.sRecommendType);

        // Set to 3 first so that the later check for 0 proves the tap reset it.
        GuessCartoonActivity.sPassIndex = 3;
        click(activity.findViewById(R.id.ivCartoon));
        assertEquals(GuessCartoonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, GuessCartoonActivity.sPassIndex);
    }

    @Test
    public void failedLoadLeavesListsEmptyAndMoreToastsNoData() throws Exception {
        // Port 1 on the local host accepts no connection here, so every request fails.
        System.setProperty(StkApi.SERVER_PROPERTY, "http://127.0.0.1:1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for at least two toasts from the failed loads before tapping.
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        activity.findViewById(R.id.ivMore2).performClick();
        // With the list empty, the tap starts no activity and only shows the no-data toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_data), toast());
    }
}
