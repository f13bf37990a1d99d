/*
 * Downloads a PDF into the cache directory under a fixed file name, and forwards progress,
 * completion and failure to one static PlaybackListener on the handler. download builds a manager
 * on an IO thread, which stores the listener and starts a PdfDownloader. The downloader deletes
 * any old file, re-registers its callback for the URL with the shared download task and dispatches
 * the request. Posted events read the static listener only when they run, so clearing it in
 * cancelDownload drops events that are still queued.
 */
package com.tencent.videolite.android.dlna;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;

import app.cast.dlna.PlaybackListener;
import app.download.DownloadEnvironmentProvider;
import app.download.DownloadTaskProvider;
import app.download.constants.DownloadCodes;
import n.z.h0.a.l0.listener.DownloadListener2;
import app.media.client.core.download.record.DownloadRecord;
import app.net.util.NetworkUtil;
import app.ui.util.FileUtils2;

public class PdfDownloadManager {
    public static final String TAG = "PdfDownloadManager";
    public static PlaybackListener downloadListener;
    /**
     * The trailing slash lets file names be appended directly; the path is computed once when the
     * class loads.
     */
    public static final String downloadDir;

    static {
        downloadDir = DownloadEnvironmentProvider.getEnvironment().getCacheDir() + "/";
    }

    public static String getDownloadDir() {
        return downloadDir;
    }

    public static PlaybackListener getDownloadListener() {
        return downloadListener;
    }

    public static void cancelDownload(String url) {
        // Cleared before the cancel, so runnables already posted find no listener and do nothing.
        downloadListener = null;
        DownloadTaskProvider.getTask().cancel(url);
    }

    public class PdfDownloader {

        /**
         * Once-only guard for notifyState; it is never reset, so each downloader reports at most
         * one state.
         */
        public boolean notified;
        public String url;
        /**
         * The listener registered for url, kept so it can be unregistered later.
         */
        public DownloadListener2 callback;

        public PdfDownloader(String url) {
            notified = false;
            this.url = url;
        }

        public static void start(PdfDownloader downloader) {
            downloader.doDownload();
        }

        public static void dispatchState(PdfDownloader downloader, int state) {
            downloader.notifyState(state);
        }

        public static String getUrl(PdfDownloader downloader) {
            return downloader.url;
        }

        public static DownloadListener2 getCallback(PdfDownloader downloader) {
            return downloader.callback;
        }

        private void notifyState(int state) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (notified) {
                return;
            }
            // Set before posting, so a second pause or a failed start after the first delivers
            // nothing.
            notified = true;
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (PdfDownloadManager.getDownloadListener() != null) {
                        final boolean isFinished;
                        // 201 maps to true and any other value to false, e.g. 202 gives
                        // onLoadingChanged(false).
                        if (state == 201) {
                            isFinished = true;
                        } else {
                            isFinished = false;
                        }
                        PdfDownloadManager.getDownloadListener().onLoadingChanged(isFinished);
                    }
                }
            });
            // The task for the URL is cancelled even when no listener is set.
            DownloadTaskProvider.getTask().cancel(url);

        }

        /**
         * s is the local file path reported on finish, not the download URL.
         */
        private DownloadListener2 createCallback(final String s) {
            return new DownloadListener2() {
                @Override
                public void onStateChanged(@NonNull DownloadState state, @NonNull DownloadRecord record) {
                    switch (state) {
                        case FINISH:
                            LogTools.logInfo2(TAG, "finish");
                            notifyFinished();
                            break;
                        case PAUSE:
                            // A pause while the network is not ready reports 201, and any other
                            // pause reports 202; both then drop the callback.
                            if (!NetworkUtil.isNetworkReady()) {
                                dispatchState(PdfDownloader.this, 201);
                            } else {
                                dispatchState(PdfDownloader.this, 202);
                            }
                            DownloadTaskProvider.getTask().unregisterListener(getUrl(PdfDownloader.this), getCallback(PdfDownloader.this));
                            break;
                        default:
                            break;

                    }
                }

                private void notifyFinished() {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (PdfDownloadManager.getDownloadListener() != null) {
                                // The local path is delivered instead of the URL, and the callback
                                // is unregistered only while a listener is set.
                                PdfDownloadManager.getDownloadListener().onUrlReceived(s);
                                DownloadTaskProvider.getTask().unregisterListener(getUrl(PdfDownloader.this), getCallback(PdfDownloader.this));
                            }
                        }
                    });
                }

                @Override
                public void onProgress(long receiveDataLen, long totalDataLen, @NonNull DownloadRecord record) {
                    // Each progress event posts its own runnable, which carries the byte counts
                    // from that call.
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (PdfDownloadManager.getDownloadListener() != null) {
                                PdfDownloadManager.getDownloadListener().onProgressChanged(receiveDataLen, totalDataLen);
                            }
                        }
                    });
                }
            };
        }

        private void doDownload() {
            LogTools.logInfo2(TAG, "start download : " + this.url);
            if (TextUtils.isEmpty(this.url)) {
                return;
            }

            // Removes any earlier copy at the fixed path before the new request writes there.
            FileUtils2.deleteFile(getDownloadDir() + "投屏教程.pdf");

            //移除旧回调
            DownloadTaskProvider.getTask().unregisterListener(url, callback);
            // The old callback is unregistered first, so this downloader never has two listeners
            // on the URL.
            callback = createCallback(getDownloadDir() + "投屏教程.pdf");
            //添加回调
            DownloadTaskProvider.getTask().registerListener(url, callback);
            //开启下载
            final int ret = DownloadTaskProvider.getTask()
                    .createRequest(this.url)
                    .setName("投屏教程.pdf")
                    .setLevel(Level.ALL)
                    .dispatch();
            checkResult(ret);
        }

        private void checkResult(int ret) {
            // Any code other than codeZero counts as a failed start: it reports 202, so the
            // listener gets onLoadingChanged(false), and then the callback is unregistered.
            if (ret != DownloadCodes.codeZero) {
                LogTools.logVerbose2(TAG, "Failed to start downloading！ ret = " + ret);
                dispatchState(PdfDownloader.this, 202);
                DownloadTaskProvider.getTask().unregisterListener(getUrl(PdfDownloader.this), getCallback(PdfDownloader.this));

            } else {
                LogTools.logInfo2(TAG, "Start download successfully!" + this.url);
            }
        }
    }

    public PdfDownloadManager(PlaybackListener listener) {
        // Each construction replaces the static listener, so the newest caller receives events
        // from any download still running.
        downloadListener = listener;
    }

    private void startDownload(String pdfUrl) {
        // With a null or empty URL nothing starts, but the listener set by the constructor stays
        // in place.
        if (TextUtils.isEmpty(pdfUrl)) {
            return;
        }
        PdfDownloader.start(new PdfDownloader(pdfUrl));
    }

    public static void download(PlaybackListener listener, String url) {
        // The manager is built and the download dispatched on the IO thread, not on the caller's
        // thread.
        ThreadManager.getInstance().execIo(() -> new PdfDownloadManager(listener).startDownload(url));
    }
}
