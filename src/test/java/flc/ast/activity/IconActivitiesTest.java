/*
 * Tests IconListActivity paging and IconPreviewActivity saving against images served under the
 * resource server's /img path. bean builds each StkResourceBean by writing its read_url field
 * through reflection. setUp fetches the server url first, because bean needs it, and then installs
 * a fresh media store. The list test pages between 1-based positions, toasts at either end, hands
 * the current bean to the preview screen and reports a failed download. The preview test checks
 * that the downloaded file matches the server's image byte for byte.
 */
package flc.ast.activity;

import static flc.ast.TestKit.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.api.ResourceServer;
import stark.common.bean.StkResourceBean;
import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class IconActivitiesTest {

    /**
     * Base url of the resource server that the beans point at.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        server = server();
        install();
    }

    private StkResourceBean bean(String img) throws Exception {
        StkResourceBean bean = new StkResourceBean();
        // read_url is written through reflection, pointing it at a file on the test server.
        Field f = StkResourceBean.class.getDeclaredField("read_url");
        f.setAccessible(true);
        f.set(bean, server + "/img/" + img);
        return bean;
    }

    @Test
    public void pagerStopsAtEndsOpensPreviewAndReportsFailure() throws Exception {
        // The first bean names an image the server lacks; the other two exist.
        IconListActivity.sBeans = new ArrayList<>(Arrays.asList(bean("missing.png"), bean("red.png"), bean("blue.png")));
        IconListActivity.sIndex = 1;
        IconListActivity ac = Robolectric.buildActivity(IconListActivity.class).setup().get();
        TextView page = ac.mDataBinding.tvPage;
        // Index 1 is shown as page 2 of 3.
        assertEquals("2/3", page.getText().toString());
        click(ac.mDataBinding.ivNext);
        // The first next goes to 3/3; the second finds no further page, stays on 3/3 and toasts
        // last_page_text.
        click(ac.mDataBinding.ivNext);
        assertEquals("3/3", page.getText().toString());
        assertEquals(ac.getString(R.string.last_page_text), toast());
        click(ac.mDataBinding.ivBefore);
        click(ac.mDataBinding.ivBefore);
        // Two taps reach 1/3 and the third toasts first_page_text.
        click(ac.mDataBinding.ivBefore);
        assertEquals("1/3", page.getText().toString());
        assertEquals(ac.getString(R.string.first_page_text), toast());

        click(ac.mDataBinding.ivPreview);
        Intent next = shadowOf(ac).getNextStartedActivity();
        assertEquals(IconPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview screen receives the very bean on the current page, index 0.
        assertSame(IconListActivity.sBeans.get(0), IconPreviewActivity.bean);

        // The first item's image is missing on the server.
        click(ac.mDataBinding.ivSave);
        // Saving the first page's bean requests missing.png, so the download fails.
        String fail = ac.getString(R.string.download_fail);
        waitFor(() -> fail.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void previewSavesToPublicStorage() throws Exception {
        IconPreviewActivity.bean = bean("red.png");
        IconPreviewActivity ac = Robolectric.buildActivity(IconPreviewActivity.class).setup().get();
        waitFor(() -> ac.mDataBinding.iconView.getDrawable() != null);
        click(ac.mDataBinding.saveView);
        String ok = ac.getString(R.string.download_success);
        waitFor(() -> ok.equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one .jpg must appear in the cache folder.
        File[] saved = RuntimeEnvironment.getApplication().getCacheDir().listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        // The saved file holds the server's red.png bytes unchanged, even though it is named with
        // a .jpg ending.
        assertArrayEquals(Files.readAllBytes(new File(ResourceServer.DEFAULT_DATA, "img/red.png").toPath()),
                Files.readAllBytes(saved[0].toPath()));
    }
}
