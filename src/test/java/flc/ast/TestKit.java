package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stark.common.api.ResourceServer;
import stark.common.api.StkApi;
import stark.common.basic.utils.FastClickUtil;

/** Shared test helpers; also the media store: image rows backed by files, row id = index + 1. */
public class TestKit extends ContentProvider {

    public static final List<File> saved = new ArrayList<>();
    /** When set, the store refuses inserts (insert returns null). */
    public static boolean refuse;
    private static ResourceServer server;

    /** Registers an empty media store and lets GPUImageView start. */
    public static void install() {
        saved.clear();
        refuse = false;
        Robolectric.setupContentProvider(TestKit.class, "media");
        ConfigurationInfo ci = new ConfigurationInfo();
        ci.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(ci);
    }

    /** Starts the resource server once, on a free port, points the app at it; returns its url. */
    public static String server() throws IOException {
        if (server == null) server = ResourceServer.start(0, new File(ResourceServer.DEFAULT_DATA));
        System.setProperty(StkApi.SERVER_PROPERTY, server.getBaseUrl());
        return server.getBaseUrl();
    }

    public static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, 50 ms of its clock a step, until the condition holds (15 s at most). */
    public static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); LockSupport.parkNanos(10_000_000)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    /**
     * Clicks past the click guard, whose last click may come from an earlier test's later clock:
     * a passed isFastClick() takes the guard's turn, so the click waits 600 ms more.
     */
    public static void click(View v) {
        while (FastClickUtil.isFastClick()) idle(100);
        idle(600);
        v.performClick();
        idle(600);
    }

    /** The item view at a position, once the list shows it. */
    public static View item(RecyclerView rv, int pos) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Text of the latest toast (blankj draws its own view), or null. */
    public static String toast() {
        idle(0);
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A PNG of equal vertical stripes in the given colours; returns its path. */
    public static String photo(int w, int h, int... colors) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) b.setPixel(x, y, colors[x * colors.length / w]);
        }
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    public static Bitmap lastSaved() {
        return BitmapFactory.decodeFile(saved.get(saved.size() - 1).getPath());
    }

    private static File file(Uri uri) {
        return saved.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Lists all rows, or the one the uri names; "_id" gives the id, any other column the path. */
    @Override
    public Cursor query(Uri uri, String[] cols, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(cols);
        String one = uri.getLastPathSegment();
        for (int i = 1; i <= saved.size(); i++) {
            if (one.matches("\\d+") && Integer.parseInt(one) != i) continue;
            Object[] row = new Object[cols.length];
            for (int j = 0; j < cols.length; j++) row[j] = cols[j].equals("_id") ? i : saved.get(i - 1).getPath();
            c.addRow(row);
        }
        return c;
    }

    /** A new entry: a file in the cache folder named after the entry. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (refuse) return null;
        saved.add(new File(getContext().getCacheDir(), saved.size() + "_" + values.getAsString("_display_name")));
        return ContentUris.withAppendedId(uri, saved.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
