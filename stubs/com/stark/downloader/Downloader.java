/*
 * Stand-in for the downloader library (not served): downloads a url over HTTP into the public
 * Pictures folder (or the app's own one) and reports to the callback on the main thread.
 */
package com.stark.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {

    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long currentByte, long totalByte, int progress);

        void onComplete(Uri path);

        void onFail(FailCause cause);
    }

    private static final AtomicInteger sTaskId = new AtomicInteger();
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public static class Task {
        private final Context context;
        private String url;
        private boolean toPublic;
        private String fileName;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean toPublic) {
            this.toPublic = toPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            int taskId = sTaskId.incrementAndGet();
            sMain.post(() -> callback.onStart(taskId));
            new Thread(() -> {
                Uri uri = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(20000);
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
                    }
                    long total = conn.getContentLengthLong();
                    uri = create();
                    try (InputStream in = conn.getInputStream();
                         OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            long current = done;
                            sMain.post(() -> callback.onProgress(current, total,
                                    total > 0 ? (int) (current * 100 / total) : 0));
                        }
                    } finally {
                        conn.disconnect();
                    }
                    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && toPublic) {
                        MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, null);
                    }
                    Uri saved = uri;
                    sMain.post(() -> callback.onComplete(saved));
                } catch (Exception e) {
                    if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                        new File(uri.getPath()).delete();
                    } else if (uri != null) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                    sMain.post(() -> callback.onFail(new FailCause(e)));
                }
            }).start();
        }

        /** The target: a media store entry in Pictures, a file there before Android 10, or the app's own folder. */
        private Uri create() throws IOException {
            if (toPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(fileName));
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) throw new IOException("No media store entry for " + fileName);
                return uri;
            }
            File dir = toPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, fileName);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            new FileOutputStream(file).close();
            return Uri.fromFile(file);
        }
    }
}
