/*
 * Downloads remote files to local storage along two independent paths. asyncDownload moves to an
 * IO thread, builds a java.net.URL and streams an HTTP GET into a ".tmp" file named from the URL's
 * MD5, which is then renamed into place; an existing file whose length matches the reported
 * content length is reused, and callbacks run on the IO thread. asyncDownloadFile runs
 * downloadFile on an IO thread and posts the result to the main looper. downloadFile copies
 * "file:" URLs from disk, fetches anything else with OkHttp, and can check the length. Callers
 * share one lazily created instance that holds no per-download state.
 */
package com.tencent.videolite.android.cutvideo.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.cutvideo.CutVideoExternalStorageUtil;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Date;

import app.codec.callback.DecodeCallback;
import app.threading.ThreadDispatcher;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoDownManager {

    public static String logTag = "CutVideo_VideoDownManager";

    /**
     * Volatile is what makes the double-checked locking in getInstance sound, so no thread sees a
     * reference to a half-constructed object.
     */
    public static volatile VideoDownManager instance = null;

    public VideoDownManager() {
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static VideoDownManager getInstance() {
        if (instance == null) {
            synchronized (VideoDownManager.class) {
                if (instance == null) {
                    instance = new VideoDownManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates or truncates the file and copies until read returns -1. The output stream is closed
     * even on exception, but the input stream stays open and belongs to the caller.
     */
    public static void copyStream(File file, InputStream inputStream) throws IOException {
        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
            byte[] buf = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.flush();
        }
    }

    /**
     * A null or empty url fails at once with code 0 on the caller's thread. Any other url is
     * handled on an IO thread, and every later callback comes from that thread.
     */
    public void asyncDownload(String url, DecodeCallback listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFailed(0, "url为空");
                LogTools.logVerbose2(logTag, "download url is empty");
            }
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                dispatchDownload(VideoDownManager.this, url, listener);
            }
        });
    }

    public static void dispatchDownload(VideoDownManager instance, String url, DecodeCallback listener) {
        instance.downloadFromUrl(url, listener);
    }

    private void downloadFromUrl(String url, DecodeCallback listener) {
        // A malformed url gives null after the failure has already been reported. downloadToFile
        // then returns early, so the listener is not called a second time.
        java.net.URL httpUrl = createUrl(url, listener);
        downloadToFile(url, httpUrl, listener);
    }

    private java.net.URL createUrl(String url, DecodeCallback listener) {
        java.net.URL httpUrl = null;
        try {
            httpUrl = new java.net.URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed(0, e.getMessage());
            }
            LogTools.logVerbose2(logTag, "initHttpUrl error " + e.getMessage());
        }
        return httpUrl;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * getContentLength gives -1 when the length is unknown, and a file length is never negative,
     * so an unknown length never counts as complete. An existing empty file does match a reported
     * length of 0.
     */
    private boolean isFileComplete(String savePath, int length) {
        File file = new File(savePath);
        if (file.exists() && file.length() == length) {
            return true;
        }
        return false;
    }

    private void downloadToFile(String url, java.net.URL httpUrl, DecodeCallback listener) {
        if (httpUrl == null) {
            return;
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String savePath = "";
        try {
            // Hashing the url gives the same url the same path every time, which is what lets the
            // length check below find an earlier download.
            savePath = CutVideoExternalStorageUtil.getShotPath(HashUtils.stringMd5(url), true);
            if (TextUtils.isEmpty(savePath)) {
                if (listener != null) {
                    listener.onFailed(0, "保存地址为空");
                }
                LogTools.logVerbose2(logTag, "readDataFromNet savePath is empty");
                return;
            }

            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10 * 1000);
            // A value of -1 means the server sent no usable length.
            int length = conn.getContentLength();
            // A matching file is not fetched again; execution falls through and reports success
            // with the existing path.
            if (isFileComplete(savePath, length)) {
            } else {
                // Removes a stale or partial file so that a mismatched copy cannot survive
                // alongside the new download.
                FileUtils2.removeFile(savePath);
                inputStream = conn.getInputStream();
                // The body goes to a temporary file and only reaches savePath by the rename after
                // end of stream. A download that is interrupted therefore never sits at the final
                // path.
                String tmpSavePath = savePath + ".tmp";
                outputStream = new FileOutputStream(tmpSavePath);
                int readLength = 0;
                int byteReadLength;
                byte[] buff = new byte[1024];
                while ((byteReadLength = inputStream.read(buff)) != -1) {

                    outputStream.write(buff, 0, byteReadLength);
                    readLength += byteReadLength;
                    // The guard avoids dividing by zero or by -1. For example, 512 bytes read of
                    // 2048 gives round(25.0) = 25.
                    if (length > 0) {
                        int percent = (int) Math.round(readLength / (double) length * 100);
                    }
                }
                FileUtils2.renameFile(tmpSavePath, savePath);
            }
            if (listener != null) {
                listener.onSuccess(savePath);
            }
            LogTools.logDebug2(logTag, "readDataFromNet download success");
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed(-2, e.getMessage());
            }
            LogTools.logVerbose2(logTag, "readDataFromNet error " + e.getMessage());
        } finally {
            // Runs on every exit, including the early return for an empty savePath, when both
            // streams are still null.
            closeStreams(inputStream, outputStream);
        }
    }

    private void closeStreams(InputStream inputStream, FileOutputStream outputStream) {
        try {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        } catch (Exception e) {
            LogTools.logVerbose2(logTag, "readDataFromNet releaseResources error");
        }
    }

    /**
     * Ignores null and swallows close errors, so cleanup in a finally block cannot throw.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 异步下载文件
     * @param url 远程文件 URL
     * @param destFilePath 下载后的本地文件路径
     * @param listener 监听器
     */
    public void asyncDownloadFile(String url, String destFilePath, DecodeCallback listener) {
        // The handler is bound to the main looper, so every listener call below runs on the main
        // thread whatever thread called this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null means an empty url or a missing response body. This overload never
                    // checks the length.
                    File file = downloadFile(url, destFilePath);
                    if (file != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess(destFilePath);
                                }
                                LogTools.logDebug2(getLogTag(), "asyncDownloadFile download success");
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onFailed(-1, "url maybe is null");
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailed(-2, e.getMessage());
                            }
                        }
                    });
                    LogTools.logVerbose2(getLogTag(), "asyncDownloadFile error " + e.getMessage());
                }
            }
        });
    }

    /**
     * 下载文件
     * @param url 远程文件 URL
     * @param destFilePath 下载后的本地文件路径，为空时默认存放在本地默认目录
     * @return 下载成功返回 File 对象，失败返回 null
     * @throws Exception 下载异常
     */
    public File downloadFile(String url, String destFilePath) throws Exception {
        // Delegates with checkLength false, so a truncated body is still returned as a File.
        return downloadFile(url, destFilePath, false);
    }

    /**
     * 下载文件
     * @param url 远程文件 URL
     * @param destFilePath 下载后的本地文件路径，为空时默认存放在本地默认目录
     * @param checkLength 是否检查文件长度
     * @return 下载成功返回 File 对象，失败返回 null
     * @throws Exception 下载异常
     */
    public File downloadFile(String url, String destFilePath, boolean checkLength) throws Exception {
        LogTools.logDebug2(logTag, "downloadFile url = " + url + ", destFilePath = " + destFilePath);
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // The default name is the download dir, then the current millis, then the url hash. A time
        // of 1234 and a hash of -56 give "<dir>/1234-56".
        if (TextUtils.isEmpty(destFilePath)) {
            String dstFileDir = FileUtils2.getDownloadDir();
            String subFileName = "" + url.hashCode();
            destFilePath = dstFileDir + "/" + new Date().getTime() + subFileName;
        }

        // Matches "file:" without regard to case. substring(5) removes exactly those five
        // characters, so "file:/a/b.mp4" opens "/a/b.mp4".
        if (url.regionMatches(true, 0, "file:", 0, 5)) {
            // 从文件复制
            try (InputStream inputStream = new FileInputStream(url.substring(5))) {
                File destFile = new File(destFilePath);
                copyStream(destFile, inputStream);
                return destFile;
            }
        } else {
            // 从远程下载
            Request request = new Request.Builder()
                .url(url)
                .build();
            // A new client is built on every call, so no connection pool carries over between
            // downloads.
            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            // Try-with-resources closes the response, and with it the body, on every return or
            // exception.
            try (Response response = call.execute()) {
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    LogTools.logVerbose2(logTag, "responseBody = null, url = " + url);
                    return null;
                }
                try (InputStream inputStream = responseBody.byteStream()) {
                    File destFile = new File(destFilePath);
                    copyStream(destFile, inputStream);
                    // contentLength is -1 when the server sends no length. In that case an enabled
                    // check always fails and returns null, even though the file has been written.
                    if (checkLength && destFile.length() != responseBody.contentLength()) {
                        LogTools.logVerbose2(logTag, "file not complete, fileLength = " + responseBody.contentLength() + " realLength = " + destFile.length());
                        return null;
                    }
                    return destFile;
                }
            }
        }
    }

}
