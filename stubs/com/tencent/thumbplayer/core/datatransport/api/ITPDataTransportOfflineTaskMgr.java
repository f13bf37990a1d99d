// Stand-in for ITPDataTransportOfflineTaskMgr of the player core SDK, which is not served: downloads each task's first source URL into a file under the offline folder (or the app's files dir), reporting progress and completion.
package com.tencent.thumbplayer.core.datatransport.api;

import com.tencent.thumbplayer.core.datatransport.aidl.TPDataTransportMessageInfo;
import com.tencent.thumbplayer.core.datatransport.aidl.TPDataTransportTaskParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Does in Java what this stub's transport has no native engine for. createOfflineTask only
 * registers a task; startOfflineTask runs one HTTP GET of the first URL on its own thread,
 * resuming from the existing file length with a Range header, and reports through
 * OfflineTaskListener.
 */
public class ITPDataTransportOfflineTaskMgr {
    private static final String TAG = "ITPDataTransportOfflineTaskMgr";
    private final AtomicInteger mNextTaskId = new AtomicInteger(1);
    private final Map<Integer, Task> mTasks = new ConcurrentHashMap<>();
    private final Map<Integer, String> mOfflinePaths = new ConcurrentHashMap<>();

    private static final class Task {
        final int id;
        final TPDataTransportTaskParam param;
        final OfflineTaskListener listener;
        volatile boolean running;
        Thread thread;

        Task(int id, TPDataTransportTaskParam param, OfflineTaskListener listener) {
            this.id = id;
            this.param = param;
            this.listener = listener;
        }
    }

    /** A task id above 0; -1 when there is no source URL. */
    public int createOfflineTask(TPDataTransportTaskParam param, OfflineTaskListener listener) {
        if (param == null || param.urls.isEmpty()) {
            return -1;
        }
        int id = mNextTaskId.getAndIncrement();
        mTasks.put(id, new Task(id, param, listener));
        return id;
    }

    public void startOfflineTask(int taskId) {
        final Task task = mTasks.get(taskId);
        if (task == null || task.running) {
            return;
        }
        task.running = true;
        task.thread = new Thread(() -> download(task), "TPOfflineTask-" + taskId);
        task.thread.start();
    }

    public void stopOfflineTask(int taskId) {
        Task task = mTasks.get(taskId);
        if (task != null) {
            task.running = false;
        }
    }

    /** 0 when the task's file is gone afterwards, -1 when it could not be deleted. */
    public int removeOfflineTask(int bizId, String fileId) {
        for (Task task : mTasks.values()) {
            // Tasks are matched by their dl_param_play_keyid parameter; bizId only chooses the
            // folder of the file to delete.
            if (fileId != null && fileId.equals(task.param.params.get("dl_param_play_keyid"))) {
                task.running = false;
                mTasks.remove(task.id);
            }
        }
        File file = fileFor(bizId, fileId);
        return file == null || !file.exists() || file.delete() ? 0 : -1;
    }

    public void updateOfflinePath(int bizId, String path) {
        if (path != null) {
            mOfflinePaths.put(bizId, path);
        }
    }

    private File fileFor(int bizId, String fileId) {
        if (fileId == null || fileId.isEmpty()) {
            return null;
        }
        String dir = mOfflinePaths.get(bizId);
        if (dir == null && TPDataTransportMgr.getContext() != null) {
            dir = new File(TPDataTransportMgr.getContext().getFilesDir(), "offline").getPath();
        }
        return dir == null ? null : new File(dir, fileId.replaceAll("[^\\w.\\-]", "_"));
    }

    private void download(Task task) {
        String fileId = task.param.params.get("dl_param_play_keyid");
        // Downloads always use the folder registered for business id 0, falling back to the app
        // files dir; without a key id the task id names the file.
        File file = fileFor(0, fileId == null ? String.valueOf(task.id) : fileId);
        if (file == null) {
            error(task, -1, "no offline folder");
            return;
        }
        HttpURLConnection conn = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                error(task, -1, "cannot create " + parent);
                return;
            }
            long have = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(task.param.urls.get(0)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            // 416 means the requested range starts past the end, so the existing file is taken as
            // complete.
            if (code == 416) {
                finish(task);
                return;
            }
            if (code < 200 || code >= 300) {
                error(task, code, "http " + code);
                return;
            }
            // Only 206 appends; a 200 rewrites the file from zero.
            boolean append = code == 206;
            if (!append) {
                have = 0;
            }
            long length = conn.getContentLengthLong();
            long total = length < 0 ? -1 : have + length;
            long start = System.currentTimeMillis();
            long lastReport = 0;
            long got = 0;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // A stop ends the loop with no callback and keeps the partial file for a later
                    // resume.
                    if (!task.running) {
                        return;
                    }
                    out.write(buf, 0, n);
                    got += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 500) {
                        lastReport = now;
                        progress(task, have + got, total, got, now - start);
                    }
                }
            }
            progress(task, have + got, total < 0 ? have + got : total, got, System.currentTimeMillis() - start);
            finish(task);
        } catch (Exception e) {
            TPDataTransportMgr.log(TAG, "task " + task.id + " failed: " + e);
            error(task, -1, String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void progress(Task task, long current, long total, long bytes, long elapsedMs) {
        // Example: 1,048,576 bytes in 2000 ms gives 1048576 × 1000 / 1024 / 2000 = 512 KB/s;
        // canPlayMs is always 0.
        int speedKB = elapsedMs > 0 ? (int) (bytes * 1000 / 1024 / elapsedMs) : 0;
        if (task.listener != null) {
            task.listener.onDownloadProgressUpdate(task.id, 0, speedKB, current, total, "{\"actualFileSize\":" + current + "}");
        }
    }

    private void finish(Task task) {
        task.running = false;
        if (task.listener != null) {
            task.listener.onDownloadFinished(task.id);
        }
    }

    private void error(Task task, int errorCode, String detail) {
        task.running = false;
        if (task.listener != null) {
            task.listener.onDownloadError(task.id, 0, errorCode, detail);
        }
    }

    public static class OfflineTaskListener {
        public void onCommonMessageCallback(int taskId, int msgCode, TPDataTransportMessageInfo info) {}
        public void onDownloadError(int taskId, int module, int errorCode, String extraInfoJsonStr) {}
        public void onDownloadFinished(int taskId) {}
        public void onDownloadProgressUpdate(int taskId, int canPlayMs, int speedKB, long currentSize, long fileSize, String extraInfoJsonStr) {}
    }
}
