package com.talrevik.app.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new APK into /manyu/download on external storage, reporting progress.
 */
public class DownLoadManager {

    /** Folder under external storage where MainAty also looks for a downloaded APK. */
    private static final String DOWNLOAD_FOLDER = "/manyu/download";

    private static DownLoadManager instance;
    private LoadListener loadListener;

    public interface LoadListener {
        /** Download started; totalLength is the size in bytes (-1 when the server does not say). */
        void initLoad(int totalLength);

        /** Bytes received so far; the last call has currentLength == totalLength. */
        void versionLoading(int totalLength, int currentLength);
    }

    public static synchronized DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Downloads url to DOWNLOAD_FOLDER/name.apk on the calling (worker) thread and returns the
     * file. Progress goes to pb and to the listener; throws when storage or the server fails.
     */
    public File getFileFromServer(Context context, String url, ProgressBar pb, String name) throws Exception {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new IOException("external storage not mounted");
        }
        File dir = new File(Environment.getExternalStorageDirectory() + DOWNLOAD_FOLDER);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name + ".apk");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(15000);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            int total = conn.getContentLength();
            if (pb != null) {
                pb.setMax(total);
            }
            if (loadListener != null) {
                loadListener.initLoad(total);
            }
            is = conn.getInputStream();
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int current = 0;
            int lastPercent = -1;
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                current += len;
                if (pb != null) {
                    pb.setProgress(current);
                }
                // Report once per percent to keep the UI thread free.
                int percent = total > 0 ? (int) (current * 100L / total) : -1;
                if (loadListener != null && total > 0 && percent != lastPercent && current < total) {
                    loadListener.versionLoading(total, current);
                }
                lastPercent = percent;
            }
            fos.flush();
            if (total > 0 && current != total) {
                throw new IOException("incomplete download: " + current + "/" + total);
            }
            if (loadListener != null) {
                loadListener.versionLoading(total > 0 ? total : current, current);
            }
            return file;
        } finally {
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
            conn.disconnect();
        }
    }
}
