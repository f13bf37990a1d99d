// Stand-in for the cloud VOD upload client: no VOD service here, so a publish copies the video and its cover
// into a local storage folder (files/vod/<file id>/), reports the bytes done on the main thread, then the file id
// and the stored files' addresses; a file that can't be read fails the publish (PublishContract.ERR_UPLOAD_FAILED).
package com.pelvania.yangshipin.app.androidp.gpai.videoupload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import app.ugc.video.upload.client.core.publish.PublishContract;

public class TXUGCPublish {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile PublishContract.Listener listener;
    /** The publish running now; pause() or a new start ends the one before. */
    private Thread worker;

    public TXUGCPublish(Context context, String customKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setListener(PublishContract.Listener listener) {
        this.listener = listener;
    }

    public synchronized int startPublish(PublishContract.Params params) {
        worker = new Thread(() -> publish(params), "vod-upload");
        worker.setDaemon(true);
        worker.start();
        return 0;
    }

    public synchronized void pause() {
        worker = null;
    }

    private synchronized boolean running() {
        return worker == Thread.currentThread();
    }

    private void publish(PublishContract.Params params) {
        PublishContract.Result result = new PublishContract.Result();
        try {
            File video = new File(params.videoPath == null ? "" : params.videoPath);
            File cover = TextUtils.isEmpty(params.coverPath) ? null : new File(params.coverPath);
            if (!video.isFile() || (cover != null && !cover.isFile())) {
                throw new IOException("no such file: " + (video.isFile() ? params.coverPath : params.videoPath));
            }
            File folder = new File(new File(context.getFilesDir(), "vod"), UUID.randomUUID().toString().replace("-", ""));
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot make " + folder);
            }
            long total = video.length() + (cover == null ? 0 : cover.length());
            long done = copy(video, new File(folder, video.getName()), 0, total);
            if (cover != null && done >= 0) {
                done = copy(cover, new File(folder, "cover_" + cover.getName()), done, total);
            }
            if (done < 0) {
                return;
            }
            result.fileId = folder.getName();
            result.mediaUrl = Uri.fromFile(new File(folder, video.getName())).toString();
            result.coverUrl = cover == null ? "" : Uri.fromFile(new File(folder, "cover_" + cover.getName())).toString();
        } catch (IOException e) {
            result.errorCode = PublishContract.ERR_UPLOAD_FAILED;
        }
        if (running()) {
            main.post(() -> {
                PublishContract.Listener current = listener;
                if (current != null) {
                    current.onPublishComplete(result);
                }
            });
        }
    }

    /** Copies src to dest, telling the listener the bytes done of total; -1 when the publish was paused. */
    private long copy(File src, File dest, long done, long total) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (!running()) {
                    return -1;
                }
                out.write(buffer, 0, n);
                done += n;
                long now = done;
                main.post(() -> {
                    PublishContract.Listener current = listener;
                    if (current != null) {
                        current.onPublishProgress(now, total);
                    }
                });
            }
        }
        return done;
    }
}
