package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapter.CartoonOneAdapter;
import adapter.CartoonTwoAdapter;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MoreListActivity;
import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeTabLoadsBannerListsAndNextPage() throws Exception {
        Feed.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MZBannerView<?> banner = activity.findViewById(R.id.banner);
        RecyclerView two = activity.findViewById(R.id.rvCartoonTwo);
        RecyclerView one = activity.findViewById(R.id.rvCartoonOne);
        CartoonTwoAdapter recommend = (CartoonTwoAdapter) two.getAdapter();
        CartoonOneAdapter hot = (CartoonOneAdapter) one.getAdapter();
        Feed.waitFor(() -> banner.getViewPager().getAdapter() != null && recommend.getItemCount() == 15 && hot.getItemCount() == 15);
        assertEquals(6, banner.getViewPager().getAdapter().getCount());
        // The recommend tag fills the grid (rvCartoonTwo), the hot tag the row.
        assertEquals("Moon Tales", recommend.getItem(0).getName());
        assertEquals("Hot", hot.getItem(0).getTag_name());

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        Feed.waitFor(() -> recommend.getItemCount() == 20 && hot.getItemCount() == 20);
        assertEquals("rc16", recommend.getItem(15).getHashid());

        banner.getViewPager().getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StkApi.local("https://res.example/read/bn01"), web.getStringExtra(BaseWebviewActivity.EXTRA_URL));

        activity.findViewById(R.id.ivMore1).performClick();
        assertEquals(MoreListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("rc01", MoreListActivity.sHasId);
        assertEquals(true, MoreListActivity.sRecommendType);
    }
}
