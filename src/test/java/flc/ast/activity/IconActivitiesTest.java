package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.api.ResourceServer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResourceBean;
import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class IconActivitiesTest {

    /** The media store: each insert is a file in the cache folder named as the entry. */
    public static class Media extends ContentProvider {
        static File file(Uri uri) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment());
        }

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            return Uri.withAppendedPath(uri, v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public int delete(Uri uri, String s, String[] a) { return file(uri).delete() ? 1 : 0; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private ResourceServer server;

    @Before
    public void setUp() throws Exception {
        server = ResourceServer.start(0, new File(ResourceServer.DEFAULT_DATA));
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private StkResourceBean bean(String img) throws Exception {
        StkResourceBean bean = new StkResourceBean();
        Field f = StkResourceBean.class.getDeclaredField("read_url");
        f.setAccessible(true);
        f.set(bean, server.getBaseUrl() + "/img/" + img);
        return bean;
    }

    private static void click(View v) {
        // The guard's last click may come from an earlier test, whose clock ran further.
        while (FastClickUtil.isFastClick()) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String toast() {
        TextView view = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return view.getText().toString();
    }

    @Test
    public void pagerStopsAtEndsOpensPreviewAndReportsFailure() throws Exception {
        IconListActivity.sBeans = new ArrayList<>(Arrays.asList(bean("missing.png"), bean("red.png"), bean("blue.png")));
        IconListActivity.sIndex = 1;
        IconListActivity ac = Robolectric.buildActivity(IconListActivity.class).setup().get();
        TextView page = ac.mDataBinding.tvPage;
        assertEquals("2/3", page.getText().toString());
        click(ac.mDataBinding.ivNext);
        click(ac.mDataBinding.ivNext);
        assertEquals("3/3", page.getText().toString());
        assertEquals(ac.getString(R.string.last_page_text), toast());
        click(ac.mDataBinding.ivBefore);
        click(ac.mDataBinding.ivBefore);
        click(ac.mDataBinding.ivBefore);
        assertEquals("1/3", page.getText().toString());
        assertEquals(ac.getString(R.string.first_page_text), toast());

        click(ac.mDataBinding.ivPreview);
        Intent next = shadowOf(ac).getNextStartedActivity();
        assertEquals(IconPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertSame(IconListActivity.sBeans.get(0), IconPreviewActivity.bean);

        // The first item's image is missing on the server.
        click(ac.mDataBinding.ivSave);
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
        File[] saved = RuntimeEnvironment.getApplication().getCacheDir().listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(new File(ResourceServer.DEFAULT_DATA, "img/red.png").toPath()),
                Files.readAllBytes(saved[0].toPath()));
    }
}
