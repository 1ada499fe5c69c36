package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import adapter.AddBgAdapter;
import adapter.SelectPicAdapter;
import app.binding.ChooseAlbumBinding;
import app.binding.DrawingPageBaseBinding;
import binding.ActivityBackgroundBinding;
import stark.common.basic.utils.FastClickUtil;
import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /** The host's media store: image rows backed by files; inserts get a new file. */
    public static class Media extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }

        @Override
        public Cursor query(Uri uri, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            long one = uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : 0;
            for (int i = 1; i <= paths.size(); i++) {
                if (one != 0 && one != i) continue;
                Object[] row = new Object[cols.length];
                for (int j = 0; j < cols.length; j++) row[j] = cols[j].equals("_id") ? i : paths.get(i - 1);
                c.addRow(row);
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            paths.add(new File(getContext().getCacheDir(), v.getAsString("_display_name")).getPath());
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                return ParcelFileDescriptor.open(new File(paths.get((int) ContentUris.parseId(uri) - 1)),
                        ParcelFileDescriptor.parseMode(mode));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Before
    public void setUp() {
        Media.paths.clear();
        // The click guard's last click outlives the previous test's clock.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClick", -500L);
        Robolectric.setupContentProvider(Media.class, "media");
    }

    private static String photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        new FileOutputStream(f).close();
        return f.getPath();
    }

    private static void until(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(c.getAsBoolean());
    }

    private static void tap(View v) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    private static void tapItem(RecyclerView rv, int pos) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static String toast() {
        shadowOf(getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message))
                .getText().toString();
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void albumPicksTwoPhotosForStyle() throws Exception {
        for (int i = 0; i < 3; i++) Media.paths.add(photo("p" + i + ".jpg"));
        Media.paths.add("/gone/p3.jpg");
        ChooseAlbumActivity.sSingChoosePhoto = false;
        ChooseAlbumActivity.sSelectPicType = 1;
        ChooseAlbumActivity a = Robolectric.buildActivity(ChooseAlbumActivity.class).setup().get();
        ChooseAlbumBinding b = a.mDataBinding;
        SelectPicAdapter adapter = (SelectPicAdapter) b.rvSelectPic.getAdapter();
        until(() -> b.rvSelectPic.getChildCount() == 3);
        assertEquals(3, adapter.getItemCount());

        tapItem(b.rvSelectPic, 0);
        tapItem(b.rvSelectPic, 1);
        tapItem(b.rvSelectPic, 2);
        assertEquals(a.getString(R.string.over_choose_count_hint), toast());
        assertFalse(adapter.getItem(2).isChecked());
        assertEquals(View.VISIBLE, b.ivDelete2.getVisibility());

        tap(b.ivDelete1);
        assertEquals(View.GONE, b.ivDelete2.getVisibility());
        tap(b.ivConfirm);
        assertEquals(a.getString(R.string.please_change_icon_text), toast());

        tapItem(b.rvSelectPic, 2);
        tap(b.ivConfirm);
        assertEquals(BeautifulIconActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(adapter.getItem(1).getUri(), BeautifulIconActivity.cartoonImagePath);
        assertEquals(adapter.getItem(2).getUri(), BeautifulIconActivity.cartoonImageCovertPath);
    }

    @Test
    public void backgroundZoomConfirmAndSavePng() throws Exception {
        AddBgActivity.addBgPath = photo("bg.jpg");
        AddBgActivity a = Robolectric.buildActivity(AddBgActivity.class).setup().get();
        ActivityBackgroundBinding b = a.mDataBinding;
        until(() -> b.rvAddBgList.getChildCount() > 3);
        assertEquals(R.drawable.aaa1, shadowOf(b.ivAddBgBg.getBackground()).getCreatedFromResId());

        tapItem(b.rvAddBgList, 3);
        AddBgAdapter adapter = (AddBgAdapter) b.rvAddBgList.getAdapter();
        assertTrue(adapter.getItem(3).isSelected());
        assertFalse(adapter.getItem(0).isSelected());
        assertEquals(R.drawable.aaa4, shadowOf(b.ivAddBgBg.getBackground()).getCreatedFromResId());
        b.sbAddBgZoom.setProgress(100);
        assertEquals(100, ((FrameLayout.LayoutParams) b.ivAddBgImage.getLayoutParams()).topMargin);

        tap(b.tvAddBgConfirm);
        assertEquals(SplitResultActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(b.ivAddBgBg.getWidth(), SplitResultActivity.splitResultBitmap.getWidth());

        SplitResultActivity r = Robolectric.buildActivity(SplitResultActivity.class).setup().get();
        tap(r.mDataBinding.ivAddBgSave);
        until(r::isFinishing);
        assertEquals(a.getString(R.string.save_success), toast());
        assertTrue(a.isFinishing());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(Media.paths.get(0))) {
            assertEquals(4, in.read(head));
        }
        assertEquals("PNG", new String(head, 1, 3));
    }

    @Test
    public void paintStrokeAndRectangleUndoRedoSave() throws Exception {
        PaintActivity a = Robolectric.buildActivity(PaintActivity.class).setup().get();
        DrawingPageBaseBinding b = a.mDataBinding;
        shadowOf(getMainLooper()).idle();
        assertFalse(b.ivUndo.isEnabled());
        drag(b.drawingView, 10, 10, 80, 60);
        assertTrue(b.ivUndo.isEnabled());
        assertFalse(b.ivRedo.isEnabled());

        tap(b.ivRectangle);
        until(() -> b.shapeRecycler.getChildCount() == 4);
        tapItem(b.shapeRecycler, 1);
        drag(b.drawingView, 20, 20, 120, 90);
        tap(b.ivUndo);
        assertTrue(b.ivUndo.isEnabled());
        assertTrue(b.ivRedo.isSelected());
        tap(b.ivUndo);
        assertFalse(b.ivUndo.isEnabled());
        tap(b.ivRedo);
        tap(b.ivRedo);
        assertFalse(b.ivRedo.isEnabled());
        assertTrue(b.ivUndo.isSelected());

        tap(b.toolBtn);
        until(a::isFinishing);
        assertEquals(SplitResultActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(b.drawingContainer.getWidth(), SplitResultActivity.splitResultBitmap.getWidth());
    }
}
