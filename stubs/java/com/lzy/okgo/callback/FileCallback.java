/*
 * Stand-in for OkGo's FileCallback (com.lzy.okgo.callback), which no registry here serves; see OkGo.
 * Writes the response body into destFileDir/destFileName and reports the progress on the main thread.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = mDestFileName;
        // The library takes a missing name from the Content-Disposition header before falling back
        // to the URL. This stub looks only at the last URL path segment and falls back to
        // "download".
        if (name == null || name.isEmpty()) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download";
        }
        File dir = new File(mDestFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + dir);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("Empty response body");
        }
        long total = body.contentLength();
        long done = 0;
        long lastReport = 0;
        boolean ok = false;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(file, done, total);
                }
            }
            out.flush();
            ok = true;
        } finally {
            if (!ok) file.delete();
        }
        postProgress(file, done, total < 0 ? done : total);
        return file;
    }

    private void postProgress(File file, long done, long total) {
        final Progress progress = new Progress();
        progress.filePath = file.getAbsolutePath();
        progress.fileName = file.getName();
        progress.currentSize = done;
        progress.totalSize = total;
        progress.fraction = total > 0 ? (float) done / total : 0f;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
