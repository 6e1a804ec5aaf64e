/*
 * OkHttp callback for one theme video download. onResponse streams the body into video.mp4.tmp
 * under themeDir and reports percent progress to the listener. The file is renamed to video.mp4
 * only after the copy ends. Every failure deletes the temporary file and hides progress, and
 * updateThemeList is called only after a successful rename.
 */
package com;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded theme video to themeDir/video.mp4 (through a temporary file, so a broken
 * download never looks like a video), reporting progress in percent.
 */
public class VideoDownloadCallback implements Callback {
    public final DownloadClient client;
    public final DownloadClient.Listener listener;
    public final String themeDir;
    public final String url;

    public VideoDownloadCallback(DownloadClient client, DownloadClient.Listener listener, String themeDir, String url) {
        this.client = client;
        this.listener = listener;
        this.themeDir = themeDir;
        this.url = url;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Removes any partial temporary file before hiding the progress.
        new File(themeDir, "video.mp4.tmp").delete();
        listener.hideProgress();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        File tmp = new File(themeDir, "video.mp4.tmp");
        try (ResponseBody body = response.body()) {
            // On a non-2xx status or a missing body nothing is written; only the progress is
            // hidden.
            if (!response.isSuccessful() || body == null) {
                listener.hideProgress();
                return;
            }
            // contentLength is -1 when the size is unknown, and then no percentages are sent.
            long length = body.contentLength();
            long read = 0;
            // The result of mkdirs is not checked. If the directory cannot be made, the
            // FileOutputStream open throws and the catch cleans up.
            new File(themeDir).mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Percent is read * 100 / length in long arithmetic, e.g. 4096 of 8192 bytes
                    // gives 50. The length > 0 guard avoids dividing by zero.
                    if (length > 0)
                        listener.updateProgress((int) (read * 100 / length));
                }
            }
            // Both streams are closed before this rename, so video.mp4 only ever appears complete.
            // A failed rename reaches the catch, which deletes tmp.
            if (!tmp.renameTo(new File(themeDir, "video.mp4")))
                throw new IOException("rename failed");
            listener.hideProgress();
            listener.updateThemeList();
        } catch (IOException e) {
            tmp.delete();
            listener.hideProgress();
        }
    }
}
