/*
 * Downloads one PreloadItem through the shared download task and unpacks it. run reports onStart,
 * registers a state listener under the item URL and dispatches the request. On FINISH the archive
 * is unzipped into a directory named by the MD5 of the item key, the item gets its path and
 * detected content type, and onFinish fires. A PAUSE or a rejected dispatch reposts this same
 * runnable with a growing delay until MAX_RETRY_TIME retries are used, after which onGiveUp fires.
 */
package com.tencent.videolite.android.webview.preload.down;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.threading.ThreadDispatcher;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.download.DownloadTaskProvider;
import n.z.h0.a.l0.listener.DownloadListener2;
import app.media.client.core.download.record.DownloadRecord;
import app.download.constants.DownloadCodes;
import app.preload.download.PreloadManifest.PreloadItem;

/**
 * 下载
 *
 */
public class DownRunnable implements Runnable {
    public static final String TAG = "DownRunnable";
    /**
     * Delays grow as retryTime × 10 s, so the three retries wait 10 s, 20 s and 30 s; the next
     * failure gives up.
     */
    public static final int MAX_RETRY_TIME = 3;
    public DownloadListener2 downloadCallback;
    /**
     * Never reset, because each retry reposts this same instance, so the count carries across
     * runs.
     */
    public long retryTime;
    public PreloadItem dataBean;
    public DownCallback callBack;

    /**
     * onStart fires on every run, retries included. onFinish fires after any FINISH state, even
     * when unzipping threw.
     */
    public interface DownCallback {
        void onFinish(PreloadItem dataBean);
        void onStart(PreloadItem dataBean);
        void onGiveUp(PreloadItem dataBean);
    }

    public DownRunnable(@NonNull PreloadItem data, DownCallback callBack) {
        downloadCallback = new DownloadListener2() {
            @Override
            public void onStateChanged(@NonNull DownloadState state, @NonNull DownloadRecord record) {
                // The listener is unregistered after any state it receives, so only the first
                // reported state is handled; a retry's run registers it again.
                switch (state) {
                    case FINISH:
                        handleDownFinish(record);
                        break;
                    case PAUSE:
                        retry();
                        LogTools.logInfo2(TAG,"业务名称: " + dataBean.getKey() + "下载URL" + dataBean.getUrl() + " PAUSE 下载失败 " + Thread.currentThread().getName());
                        break;
                    default:
                        break;
                }
                DownloadTaskProvider.getTask().unregisterListener(dataBean.getUrl(),this);
            }

            @Override
            public void onProgress(long currentOffset, long totalLength, @NonNull DownloadRecord record) {

            }
        };
        this.dataBean = data;
        this.callBack = callBack;
    }

    /**
     * 下载成功  解压
     *
     * @param record 下载记录
     */
    private void handleDownFinish(@NonNull DownloadRecord record) {
        String sourcePath = record.getSavePath();
        try {
            // Hashing the key gives each item its own directory under the FileUtils2 base path.
            String baseDir = FileUtils2.getDirPath(HashUtils.stringMd5(dataBean.getKey()));
            String target = baseDir + "/" + record.getSourceUrl();
            // The record's source URL is appended unchecked, so the canonical check rejects a
            // target that resolves outside baseDir.
            if (!isInsideDir(baseDir, target)) {
                throw new IOException("target path is outside of " + baseDir + ": " + target);
            }
            // Clears a previous unpack so the unzip starts from an empty target.
            if (FileUtils2.exists(target)) {
                FileUtils2.delete(target);
                LogTools.logInfo2(TAG," 文件路径为" + target + "的文件: 已经存在 删除文件 " + Thread.currentThread().getName());
            }
            // 解压
            FileUtils2.unzip(sourcePath, target);
            LogTools.logInfo2(TAG,"业务名称: " + dataBean.getKey() + " 文件名为" + sourcePath + "的文件  解压到" + target + "文件中 " + Thread.currentThread().getName());
            dataBean.setFilePath(target);
            // 使用系统库获取文件类型
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                dataBean.setFileName(Files.probeContentType(Paths.get(target)));
            } else {
                URLConnection conn = new File(target).toURI().toURL().openConnection();
                dataBean.setFileName(conn.getContentType());
            }

            // 删除Zip文件
            FileUtils2.delete(sourcePath);
            LogTools.logInfo2(TAG,"业务名称: " + dataBean.getKey() + "下载URL" + dataBean.getUrl() + " 下载成功  " + Thread.currentThread().getName());
        } catch (Exception e) {
            // 如果出现异常  删除压缩包
            FileUtils2.delete(sourcePath);
            e.printStackTrace();
        } finally {
            // Runs whether or not unzipping succeeded; if an exception came before setFilePath,
            // this call leaves the path unset.
            if (callBack != null) {
                callBack.onFinish(dataBean);
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The trailing separator stops a
     * sibling matching: with base "/d/a", the path "/d/ab" fails. With "/d/a/../b" it resolves to
     * "/d/b" and also fails.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String child = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return child.startsWith(prefix);
    }

    private void retry() {
        if (retryTime < MAX_RETRY_TIME) {
            retryTime++;
            LogTools.logInfo2(TAG,"业务名称: " + dataBean.getKey() + " 重试 " + dataBean.getUrl() + "  " + retryTime);
            // Posts to the handler with the retry delay rather than retrying inline on the
            // callback thread.
            ThreadDispatcher.getInstance().postDelayedToHandler(this, retryTime * 10L * 1000);
        } else {
            LogTools.logInfo2(TAG,"业务名称: " + dataBean.getKey() + " callBack.onEnd " + dataBean.getUrl() + "  " + retryTime);
            if (callBack != null) {
                callBack.onGiveUp(dataBean);
            }
        }
    }

    @Override
    public void run() {
        if (callBack != null) {
            callBack.onStart(dataBean);
        }
        String abUrl = dataBean.getUrl();
        // Registered before dispatch so a state change reported right after dispatch is not
        // missed.
        DownloadTaskProvider.getTask().registerListener(abUrl, downloadCallback);
        // The saved file is named by the MD5 of the download URL plus the extension MimeTypeMap
        // takes from the item URL, so a URL ending in ".zip" saves as "<md5>.zip".
        int download =
                DownloadTaskProvider.getTask().createRequest(abUrl)
                        .setName(HashUtils.stringMd5(dataBean.getDownloadUrl()) + "." + MimeTypeMap.getFileExtensionFromUrl(abUrl))
                        .setLevel(Level.ALL)
                        .dispatch();

        // Any result other than DownloadCodes.codeZero counts as a failed dispatch and goes
        // through the same retry path as PAUSE.
        if (download != DownloadCodes.codeZero) {
            retry();
        }
    }
}
