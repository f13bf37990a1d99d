/*
 * Downloads one image by URL through the shared DownloadManager and reports progress, completion
 * or failure to an ImageDownloadCallback. downloadImage moves the work onto an IO thread, where an
 * ImgDownloader registers a fresh DownloadListener for its URL and starts a task. The listener's
 * PAUSE and FINISH states, plus a failed start, become callback calls posted through HandlerUtils.
 * The listener is removed from the manager after a pause or a failed start, and after a finish
 * when a callback is set. Every method and anonymous-class initializer first asks
 * PatchRedirectCenter for a redirector; when one is returned the call is handed to it and, in
 * methods, the normal body is skipped.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;

import lib.shared.module.core.download.DownloadManager;
import lib.shared.module.core.download.listener.DownloadListener;
import app.media.client.core.download.record.DownloadRecord;
import lib.shared.module.core.status.code.ResultCode;
import lib.shared.module.core.ui.image.preview.callback.ImageDownloadCallback;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;

/**
 * Holds no state of its own; the static methods do the work, and the per-download state lives in
 * ImgDownloader.
 */
public class ImgDownLoadManager {
    public static final String TAG = "ImgDownLoadManager";

    public ImgDownLoadManager() {
        // An initializer-style redirect: the redirector is only notified, since the constructor
        // has no other body to skip.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4617, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Returns at once; results reach imageDownLoadListener later through the posted callbacks, or
     * never if url is empty.
     */
    public static void downloadImage(final ImageDownloadCallback imageDownLoadListener, final String url) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4617, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect(
                    (short) 2, (Object) imageDownLoadListener, (Object) url);
            return;
        }
        // createTask and start run on an IO thread rather than the caller's, so the caller is not
        // blocked while the task is created and started.
        ThreadManager.getInstance()
                .execIo(
                        new Runnable() {
                            @Override
                            public void run() {
                                IPatchRedirector patchRedirector = PatchRedirectCenter
                                        .getRedirector(4617, (short) 4);
                                if (patchRedirector != null) {
                                    patchRedirector.redirect(
                                            (short) 4, (Object) url, (Object) imageDownLoadListener);
                                    return;
                                }
                                ImgDownloader.launch(new ImgDownloader(url, imageDownLoadListener));
                            }
                        });
    }

    /**
     * Cancels by URL only, so it hits whatever task the manager holds for that URL, whichever
     * ImgDownloader started it; it calls no callback itself.
     */
    public static void cancelDownload(String url) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4617, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) url);
            return;
        }
        DownloadManager.getInstance().cancel(url);
    }

    /**
     * One download attempt per instance: url and callback are fixed at construction, and listener
     * and started change as the attempt runs.
     */
    public static class ImgDownloader {
        public String url;
        /**
         * The listener this instance has registered with the manager for url; startDownload
         * removes the old one before registering a new one, so one instance keeps at most one
         * registered.
         */
        public DownloadListener listener;
        // set once the result has been reported to the callback
        public boolean started;
        /**
         * May be null; every callback call checks it first, and with a null callback the results
         * are dropped.
         */
        public ImageDownloadCallback callback;

        public ImgDownloader(String url, ImageDownloadCallback callback) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect(
                        (short) 1, (Object) this, (Object) url, (Object) callback);
                // When redirected, the fields keep their Java defaults: url and callback null,
                // started false.
                return;
            }
            this.started = false;
            this.url = url;
            this.callback = callback;
        }

        /**
         * Turns the int from start() into a failure report; only ResultCode.SUCCESS counts as a
         * successful start.
         */
        private void checkStartResult(int result) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 3);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 3, (Object) this, (Object) result);
                return;
            }
            if (result != ResultCode.SUCCESS) {
                LogTools.logError(
                        ImgDownLoadManager.TAG,
                        "Failed to start downloading！ ret = " + result);
                // The failure is posted first, and postResult also cancels the task; the listener
                // is then removed so later state changes for this URL no longer reach this
                // instance.
                postResult(202);
                DownloadManager.getInstance().removeListener(this.url, this.listener);
            } else {
                LogTools.logInfo(
                        ImgDownLoadManager.TAG,
                        "Start download successfully!" + this.url);
            }
        }

        private void startDownload() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 2);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 2, (Object) this);
                return;
            }
            LogTools.logInfo(
                    ImgDownLoadManager.TAG,
                    "start download : " + this.url);
            // An empty or null URL ends the attempt silently: no task, no listener and no callback
            // call, so the caller never hears back.
            if (TextUtils.isEmpty(this.url)) {
                return;
            }
            // Drops any listener this instance registered on an earlier run, so repeated starts do
            // not stack listeners on the same URL.
            DownloadManager.getInstance().removeListener(this.url, this.listener);
            this.listener = createListener();
            // The listener is registered before start() so that state changes raised while the
            // task starts are not missed.
            DownloadManager.getInstance().addListener(this.url, this.listener);
            // Level.ALL is passed to the task before start; the returned code is checked right
            // after.
            int ret = DownloadManager.getInstance().createTask(this.url).setLevel(Level.ALL).start();

            this.checkStartResult(ret);
        }

        /**
         * Builds the listener that maps manager events to callback calls; it reaches this
         * instance's fields through the static accessors below.
         */
        private DownloadListener createListener() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 5);
            if (patchRedirector != null) {
                return (DownloadListener) patchRedirector.redirect((short) 5, (Object) this);
            }
            return new DownloadListener() {
                {
                    // An initializer cannot return early, so the redirector is only notified and
                    // construction always goes on.
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4615,
                            (short) 1);
                    if (patchRedirector != null) {
                        patchRedirector.redirect(
                                (short) 1, (Object) this, (Object) ImgDownloader.this);
                    }
                }

                @Override
                public void onStateChanged(
                        @NonNull final DownloadState state, @NonNull final DownloadRecord entity) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4615,
                            (short) 2);
                    if (patchRedirector != null) {
                        patchRedirector.redirect(
                                (short) 2,
                                (Object) this,
                                (Object) state,
                                (Object) entity);
                        return;
                    }
                    // Only PAUSE and FINISH are acted on; every other state is ignored here.
                    switch (state) {
                        case PAUSE: {
                            // A pause with no network reports 201, so the callback gets
                            // onFailed(true); with network it reports 202, giving onFailed(false).
                            if (!NetworkUtils.isNetworkAvailable()) {
                                ImgDownloader.reportState(
                                        ImgDownloader.this,
                                        201);
                            } else {
                                ImgDownloader.reportState(
                                        ImgDownloader.this,
                                        202);
                            }
                            // Unregisters after the report so a later resume of the same task does
                            // not reach this instance again.
                            DownloadManager.getInstance()
                                    .removeListener(
                                            ImgDownloader.getUrl(ImgDownloader.this),
                                            ImgDownloader.getListener(ImgDownloader.this));
                            break;
                        }
                        case FINISH: {
                            LogTools.logInfo(
                                    ImgDownLoadManager.TAG, "finish");
                            // FINISH does no work inline; the record is handed on through
                            // postRecord.
                            postRecord(entity);
                            break;
                        }
                        default: {
                        }
                    }
                }

                @Override
                public void onProgress(
                        long currentSize, long totalSize, @NonNull DownloadRecord entity) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4615,
                            (short) 3);
                    if (patchRedirector != null) {
                        patchRedirector.redirect(
                                (short) 3,
                                (Object) this,
                                (Object) Long.valueOf(currentSize),
                                (Object) Long.valueOf(totalSize),
                                (Object) entity);
                        return;
                    }
                    // Each progress event is posted separately, and started is not checked, so
                    // progress can still reach the callback after a failure has been reported.
                    final DownloadListener downloadListener = this;
                    HandlerUtils.post(
                            new Runnable() {
                                {
                                    IPatchRedirector patchRedirector = PatchRedirectCenter
                                            .getRedirector(4613, (short) 1);
                                    if (patchRedirector != null) {
                                        patchRedirector.redirect(
                                                (short) 1,
                                                (Object) this,
                                                (Object) downloadListener,
                                                (Object) Long.valueOf(currentSize),
                                                (Object) Long.valueOf(totalSize));
                                    }
                                }

                                @Override
                                public void run() {
                                    IPatchRedirector patchRedirector = PatchRedirectCenter
                                            .getRedirector(4613, (short) 2);
                                    if (patchRedirector != null) {
                                        patchRedirector.redirect(
                                                (short) 2, (Object) this);
                                        return;
                                    }
                                    // The callback is read when the posted task runs, not when the
                                    // event arrives.
                                    if (ImgDownloader.getCallback(ImgDownloader.this) != null) {
                                        ImgDownloader.getCallback(ImgDownloader.this)
                                                .onProgress(currentSize, totalSize);
                                    }
                                }
                            });
                }

                private void postRecord(@NonNull final DownloadRecord entity) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4615,
                            (short) 4);
                    if (patchRedirector != null) {
                        patchRedirector.redirect(
                                (short) 4, (Object) this, (Object) entity);
                        return;
                    }
                    // The finish callback runs through HandlerUtils.post, like the failure and
                    // progress reports.
                    final DownloadListener downloadListener = this;
                    HandlerUtils.post(
                            new Runnable() {
                                {
                                    IPatchRedirector patchRedirector = PatchRedirectCenter
                                            .getRedirector(4614, (short) 1);
                                    if (patchRedirector != null) {
                                        patchRedirector.redirect(
                                                (short) 1,
                                                (Object) this,
                                                (Object) downloadListener,
                                                (Object) entity);
                                    }
                                }

                                @Override
                                public void run() {
                                    IPatchRedirector patchRedirector = PatchRedirectCenter
                                            .getRedirector(4614, (short) 2);
                                    if (patchRedirector != null) {
                                        patchRedirector.redirect(
                                                (short) 2, (Object) this);
                                        return;
                                    }
                                    // The listener is removed only when a callback exists; with a
                                    // null callback it stays registered after the finish.
                                    if (ImgDownloader.getCallback(ImgDownloader.this) != null) {
                                        ImgDownloader.getCallback(ImgDownloader.this)
                                                .onFinished(entity);
                                        DownloadManager.getInstance()
                                                .removeListener(
                                                        ImgDownloader.getUrl(ImgDownloader.this),
                                                        ImgDownloader.getListener(
                                                                ImgDownloader.this));
                                    }
                                }
                            });
                }
            };
        }

        /**
         * Reports a failure at most once per instance and cancels the task; state is 201 or 202
         * and decides the flag passed to onFailed.
         */
        private void postResult(final int state) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 4);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 4, (Object) this, (Object) state);
                return;
            }
            // Example: a failed start calls postResult(202) and sets started; if a PAUSE then
            // arrives, reportState calls postResult again, which returns here, so onFailed is
            // called once.
            if (TextUtils.isEmpty(this.url) || this.started) {
                return;
            }
            // Set before posting, so any later call on this instance returns at the guard above.
            this.started = true;
            HandlerUtils.post(
                    new Runnable() {
                        {
                            IPatchRedirector patchRedirector = PatchRedirectCenter
                                    .getRedirector(4612, (short) 1);
                            if (patchRedirector != null) {
                                patchRedirector.redirect(
                                        (short) 1,
                                        (Object) this,
                                        (Object) ImgDownloader.this,
                                        (Object) state);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector patchRedirector = PatchRedirectCenter
                                    .getRedirector(4612, (short) 2);
                            if (patchRedirector != null) {
                                patchRedirector.redirect((short) 2, (Object) this);
                                return;
                            }
                            // The check runs on the posted task, so a null callback only means the
                            // failure is dropped; the cancel below has already happened.
                            if (ImgDownloader.getCallback(ImgDownloader.this) != null) {
                                // 201 is reported when the network was unavailable
                                ImgDownloader.getCallback(ImgDownloader.this)
                                        .onFailed(state == 201);
                            }
                        }
                    });
            // Runs at once on the calling thread, so the task is cancelled before the posted
            // onFailed runs.
            DownloadManager.getInstance().cancel(this.url);
        }

        /**
         * Static accessors give the anonymous listener and runnables a single route to this
         * instance's fields, each of which can be redirected.
         */
        public static ImageDownloadCallback getCallback(ImgDownloader imageDownloader) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 6);
            if (patchRedirector != null) {
                return (ImageDownloadCallback) patchRedirector.redirect((short) 6, (Object) imageDownloader);
            }
            return imageDownloader.callback;
        }

        /**
         * Routes a listener state report into postResult, so the empty-URL and once-only guards
         * apply to it.
         */
        public static void reportState(ImgDownloader imageDownloader, int state) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 7);
            if (patchRedirector != null) {
                patchRedirector.redirect(
                        (short) 7, (Object) imageDownloader, (Object) state);
                return;
            }
            imageDownloader.postResult(state);
        }

        public static String getUrl(ImgDownloader imageDownloader) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 8);
            if (patchRedirector != null) {
                return (String) patchRedirector.redirect((short) 8, (Object) imageDownloader);
            }
            return imageDownloader.url;
        }

        /**
         * May return null if the instance was never started, because listener is only set in
         * startDownload.
         */
        public static DownloadListener getListener(ImgDownloader imageDownloader) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 9);
            if (patchRedirector != null) {
                return (DownloadListener) patchRedirector.redirect((short) 9,
                        (Object) imageDownloader);
            }
            return imageDownloader.listener;
        }

        /**
         * Starts the attempt on the calling thread; downloadImage calls this from its IO task.
         */
        public static void launch(ImgDownloader imageDownloader) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4616, (short) 11);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 11, (Object) imageDownloader);
                return;
            }
            imageDownloader.startDownload();
        }
    }
}
