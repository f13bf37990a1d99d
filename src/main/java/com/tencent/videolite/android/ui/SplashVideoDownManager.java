/*
 * Fetches one splash video through the shared download task and keeps KvConfig pointing at the
 * finished file. latestConfigVideoUrlEncode and latestConfigVideoUrlLast hold its save path, and
 * latestConfigVideoUrlCover holds a thumbnail taken from it. downloadSplashVideo is the entry
 * point. It attaches a network listener that cancels the transfer and wipes the cache directory
 * when the device leaves Wi-Fi for mobile data and TrafficToastHelper.isJalmeRex() is false. It
 * also attaches a download listener whose FINISH handler deletes the previous video, records the
 * new one and prunes cmsAdVideoPathList. Every method first asks PatchRedirectCenter for a
 * redirector and, when one exists, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.net.util.ApnNotifier;
import app.net.util.NetworkUtil;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;
import app.download.DownloadEnvironmentProvider;
import app.download.DownloadTaskProvider;
import n.z.h0.a.l0.listener.DownloadListener2;
import app.media.client.core.download.record.DownloadRecord;
import app.download.constants.DownloadCodes;
import app.jalmerex.TrafficToastHelper;
import app.image.loader.ImageLoader;
import app.album.permission.MediaFileUtils;

/**
 * Singleton that downloads the splash video, only on Wi-Fi or when TrafficToastHelper.isJalmeRex()
 * is true. It records the saved path, cover and last path in KvConfig and retries failed starts
 * after a delay.
 */
public class SplashVideoDownManager {

    public static final String TAG = "SplashVideoDownManager";
    public static final int MAX_RETRY_COUNT = 3;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile SplashVideoDownManager instance;
    /**
     * Starts at 1, goes up by one on each failed dispatch and goes back to 1 on a successful one;
     * downloadSplashVideo compares it with 3 to decide whether to retry.
     */
    public int retryCount;
    /**
     * URL of the latest request that passed the network and URL checks; the network listener reads
     * it through getVideoUrl to know which transfer to cancel.
     */
    public String videoUrl;

    /**
     * Replaced on each call to downloadSplashVideo that gets past the early returns, after the
     * previous one has been unregistered.
     */
    public DownloadListener2 downloadListener;
    /**
     * Built once in the constructor, then removed and added back around each download start, so
     * repeated calls do not stack registrations.
     */
    public ApnNotifier.ApnListener networkListener;

    static {
        // Without a redirector, class setup leaves instance null so that getInstance creates it
        // lazily.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15566, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
        } else {
            instance = null;
        }
    }

    /**
     * 静态工厂方法，获取单例实例
     */
    public static SplashVideoDownManager getInstance() {
        // A redirector, when present, supplies the instance and the lazy singleton below is
        // skipped.
        IPatchRedirector redirector = PatchRedirectCenter.
                getRedirector(15566, (short) 2);

        if (redirector != null) {
            Object result = redirector.
                    redirect((short) 2);
            return result != null ? (SplashVideoDownManager) result : null;
        }

        // The unsynchronised check avoids taking the lock once the instance exists. The second
        // check inside the lock stops two threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (SplashVideoDownManager.class) {
                if (instance == null) {
                    instance = new SplashVideoDownManager();
                }
            }
        }
        return instance;
    }

    public SplashVideoDownManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15566, (short) 1);

        if (redirector != null) {
            redirector.redirect(
                    (short) 1, this);

            return;
        }

        retryCount = 1;
        networkListener = new ApnNotifier.ApnListener() {
            {
                IPatchRedirector redirector =
                        PatchRedirectCenter.getRedirector(15515, (short) 1);

                if (redirector != null) {
                    redirector.redirect((short) 1, this, SplashVideoDownManager.this);
                }
            }

            @Override
            public void onConnectivityChanged(APN from, APN to) {
                IPatchRedirector redirector =
                        PatchRedirectCenter.getRedirector(15515, (short) 4);

                if (redirector != null) {
                    redirector.redirect(
                            (short) 4,
                            this, from, to);
                    return;
                }

                // Acts only on a switch from Wi-Fi to a mobile network, and only when
                // TrafficToastHelper.isJalmeRex() is false, the same exemption downloadSplashVideo
                // uses; any other change leaves the download running.
                if (NetworkUtil.isMobileNetworkType(AppContextHolder.getAppContext())
                        && from == APN.WIFI && !TrafficToastHelper.isJalmeRex()) {
                    if (!TextUtils.isEmpty(getVideoUrl(SplashVideoDownManager.this))) {
                        // Cancels the transfer keyed by the current URL, then deletes the whole
                        // download cache directory, which holds the partial file and any earlier
                        // finished video.
                        DownloadTaskProvider.getTask().cancel(getVideoUrl(SplashVideoDownManager.this));
                        FileUtils2.deleteDirectory(DownloadEnvironmentProvider.getEnvironment().getCacheDir());
                    }
                }
            }

            @Override
            public void onConnected(APN apn) {
                IPatchRedirector redirector =
                        PatchRedirectCenter.getRedirector(15515, (short) 2);

                if (redirector != null) {
                    // Without a redirector, connect and disconnect events do nothing here; only
                    // onConnectivityChanged acts.
                    redirector.redirect((short) 2, this, apn);
                }
            }

            @Override
            public void onDisconnected(APN apn) {
                IPatchRedirector redirector =
                        PatchRedirectCenter.getRedirector(15515, (short) 3);

                if (redirector != null) {
                    redirector.redirect((short) 3, this, apn);
                }
            }
        };
    }

    private void removeSplashVideoFile() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 9);

        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Deletes the file named by latestConfigVideoUrlLast, the save path of the last finished
        // download; the KvConfig value itself is not cleared.
        if (!TextUtils.isEmpty(KvConfig.latestConfigVideoUrlLast.get())) {
            FileUtils2.deleteFile(KvConfig.latestConfigVideoUrlLast.get());
            LogTools.logDebug2(
                    TAG,
                    "removeSplashVideoFile: " + KvConfig.latestConfigVideoUrlLast.get());
        } else {
            LogTools.logDebug2(TAG, "removeSplashVideoFile url  is  null: ");
        }
    }

    /**
     * Called when downloadSplashVideo gets an empty URL. It deletes the last finished video and
     * clears the encode and cover paths, while latestConfigVideoUrlLast keeps the old path.
     */
    private void resetCachedState() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        removeSplashVideoFile();
        KvConfig.latestConfigVideoUrlEncode.set("");
        KvConfig.latestConfigVideoUrlCover.set("");
    }

    private void scheduleRetry(final String url) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 7);

        if (redirector != null) {
            redirector.redirect(
                    (short) 7,
                    this, url);
            return;
        }

        // Posts a one-shot retry after 10000 ms (10 seconds). The retry runs the whole of
        // downloadSplashVideo again for the same URL, network check included, so it does nothing
        // if Wi-Fi is gone by then.
        HandlerUtils.postDelayed(
                new Runnable() {
                    {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(
                                        16159,
                                        (short) 1);

                        if (redirector != null) {
                            redirector.redirect(
                                    (short) 1,
                                    this, SplashVideoDownManager.this, url);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(16159, (short) 2);

                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }

                        downloadSplashVideo(url);
                    }
                    }, 10000L);
    }

    public boolean isFileExists(String fileFullName) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 6);

        if (redirector != null) {
            return (Boolean) redirector.redirect(
                    (short) 6,
                    this, fileFullName);
        }

        // Returns false instead of throwing when no File can be built from the name; a null name,
        // for example, makes the File constructor throw NullPointerException.
        try {
            File file = new File(fileFullName);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    public void downloadSplashPic(String url) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 3);

        if (redirector != null) {
            redirector.redirect(
                    (short) 3,
                    this, url);
            return;
        }

        // Starts an image load for the URL; the callbacks below only log the outcome, and the
        // bitmap is neither stored nor passed on.
        ImageLoader.loadUrl(
                url,
                new ImageLoader.ResultCallback() {
                    {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(
                                        15594,
                                        (short) 1);

                        if (redirector != null) {
                            redirector.redirect(
                                    (short) 1,
                                    this, SplashVideoDownManager.this);
                        }
                    }

                    @Override
                    public void onCancel(String url) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(
                                        15594,
                                        (short) 4);

                        if (redirector != null) {
                            redirector.redirect(
                                    (short) 4,
                                    this, url);
                            return;
                        }

                        LogTools.logDebug2(TAG, "startDownPic onCancel" + url);
                    }

                    @Override
                    public void onFail(String url) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(15594, (short) 3);

                        if (redirector != null) {
                            redirector.redirect((short) 3, this, url);
                            return;
                        }
                        LogTools.logDebug2(TAG, "startDownPic onFail" + url);
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap, String url) {

                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(15594, (short) 2);

                        if (redirector != null) {
                            redirector.redirect(
                                    (short) 2,
                                    this, bitmap, url);
                            return;
                        }

                        LogTools.logDebug2(TAG, "startDownPic onSuccess" + url);
                    }
                    });
    }

    public void downloadSplashVideo(String url) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 4);

        if (redirector != null) {
            redirector.redirect(
                    (short) 4,
                    this, url);
            return;
        }

        // Returns without downloading unless the device is on Wi-Fi or
        // TrafficToastHelper.isJalmeRex() is true; no retry is scheduled for this case.
        if (!NetworkUtil.isWifi() && !TrafficToastHelper.isJalmeRex()) {
            LogTools.logDebug2(TAG, "current network is not wifi or jalmeRex");
            return;
        }

        // An empty or null URL means there is no video to keep, so the last downloaded file and
        // its cached paths are dropped.
        if (TextUtils.isEmpty(url)) {
            LogTools.logDebug2(TAG, "文件URl空");
            resetCachedState();
            return;
        }
        videoUrl = url;
        // The name comes from HashUtils.stringMd5 of the URL plus .mp4, so repeated calls for one
        // URL look for the same cache file.
        String fileName = HashUtils.stringMd5(videoUrl) + ".mp4";

        String fileFullName = DownloadEnvironmentProvider.getEnvironment().getCacheDir() + "/" + fileName;
        // Skips the download only when the cache file exists and latestConfigVideoUrlEncode is
        // non-empty; a file found while the encode path is empty is fetched again.
        if (isFileExists(fileFullName)) {
            if (!TextUtils.isEmpty(KvConfig.latestConfigVideoUrlEncode.get())) {
                LogTools.logDebug2(TAG, "文件已经存在");
                return;
            }
        }
        LogTools.logDebug2(TAG, "文件不存在，开始下载");
        // Both listeners are detached before a new download listener is built, so a repeated call
        // does not leave the older listener registered beside the new one.
        ApnNotifier.getInstance().removeListener(networkListener);
        DownloadTaskProvider.getTask().unregisterListener(videoUrl, downloadListener);
        downloadListener = new DownloadListener2() {
            {
                IPatchRedirector redirector =
                        PatchRedirectCenter.getRedirector(15371, (short) 1);

                if (redirector != null) {
                    redirector.redirect(
                            (short) 1,
                            this, SplashVideoDownManager.this);
                }
            }

            @Override
            public void onStateChanged(@NonNull DownloadState state,
                                       @NonNull DownloadRecord record) {

                IPatchRedirector redirector =
                        PatchRedirectCenter.getRedirector(15371, (short) 2);

                if (redirector != null) {
                    redirector.redirect(
                            (short) 2,
                            this, state, record);
                    return;
                }

                // Only FINISH is handled; other states are ignored. The bookkeeping is posted
                // through HandlerUtils rather than run inside the callback.
                if (state == DownloadState.FINISH) {
                    HandlerUtils.post(
                            () -> {
                                IPatchRedirector redirector3 =
                                        PatchRedirectCenter.getRedirector(
                                                15371,
                                                (short) 4);

                                if (redirector3 != null) {
                                    redirector3.redirect((short) 4, this, record);
                                    return;
                                }

                                // The new save path is compared with latestConfigVideoUrlLast
                                // before that key is overwritten below. This order lets
                                // removeOldVideo delete the previous file; run after the update,
                                // it would delete the file just downloaded.
                                String currentSavePath = record.getSavePath();

                                if (currentSavePath != null
                                        && !TextUtils.isEmpty(currentSavePath)
                                        && !currentSavePath.equals(
                                                KvConfig.latestConfigVideoUrlLast.get())) {
                                    LogTools.logDebug2(TAG, "移除老的视频资源");
                                    removeOldVideo(SplashVideoDownManager.this);
                                }
                                // Saves the path as the encode path that the early return in
                                // downloadSplashVideo checks, a thumbnail from
                                // MediaFileUtils.extractThumbnail as the cover, and the same path
                                // as the last path for the next comparison.
                                KvConfig.latestConfigVideoUrlEncode.set(
                                        record.getSavePath());

                                KvConfig.latestConfigVideoUrlCover.set(
                                        MediaFileUtils.extractThumbnail(
                                                record.getSavePath()));

                                KvConfig.latestConfigVideoUrlLast.set(
                                        record.getSavePath());

                                LogTools.logDebug2(TAG,
                                        "call download success------record.getFilePath()>>"
                                        + record.getSavePath());

                                LogTools.logDebug2(TAG,
                                        "call download success------record.getVideoThumb()>>"
                                        + MediaFileUtils.extractThumbnail(record.getSavePath()));

                                // Deletes the other files listed in cmsAdVideoPathList, keeping
                                // only this save path.
                                cleanOtherVideos(record.getSavePath());
                            });
                }
            }

            @Override
            public void onProgress(long progress, long max,
                                   @NonNull DownloadRecord record) {
                // Progress is only forwarded to a redirector; without one it is ignored.
                IPatchRedirector redirector =
                        PatchRedirectCenter.getRedirector(15371, (short) 3);

                if (redirector != null) {
                    redirector.
                            redirect((short) 3,
                                    new Object[] {
                                            this, progress, max, record
                                    });
                }
            }
        };

        // Both listeners are attached before dispatch, so callbacks fired as soon as the request
        // starts are not missed.
        ApnNotifier.getInstance().addListener(networkListener);
        DownloadTaskProvider.getTask().registerListener(videoUrl, downloadListener);

        // Builds a request for the URL, named with the hashed file name and set to Level.ALL, and
        // dispatches it. Any result other than DownloadCodes.codeZero counts as a failed start.
        int result =
                DownloadTaskProvider.getTask().
                        createRequest(videoUrl).setName(fileName).
                        setLevel(
                                Level.ALL).dispatch();
        LogTools.logDebug2(TAG, "start download file");
        if (result != DownloadCodes.codeZero) {
            LogTools.logDebug2(TAG, " download file  fail");
            // On a failed start both listeners are removed again, so the retry begins with no
            // leftover registration.
            ApnNotifier.getInstance().removeListener(networkListener);
            DownloadTaskProvider.getTask().unregisterListener(videoUrl, downloadListener);
            // Example: a first failure at retryCount 1 raises it to 2 and schedules a retry, and
            // at 3 it becomes 4 and still retries. Any failure at 4 skips this block, and later
            // calls get no retry until a successful dispatch resets the count.
            if (retryCount <= 3) {
                retryCount++;
                // Deletes the whole cache directory and clears the encode and cover paths, so the
                // retry cannot take the early "already exists" return.
                FileUtils2.deleteDirectory(DownloadEnvironmentProvider.getEnvironment().getCacheDir());
                KvConfig.latestConfigVideoUrlEncode.set("");
                KvConfig.latestConfigVideoUrlCover.set("");
                scheduleRetry(videoUrl);
            }
        } else {
            // A successful start resets the counter, so later failures get a fresh set of retries.
            retryCount = 1;
        }
    }

    public static void removeOldVideo(SplashVideoDownManager splashVideoDownManager) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 10);

        if (redirector != null) {
            redirector.redirect(
                    (short) 10,
                    splashVideoDownManager);
            return;
        }

        // Static route used by the FINISH handler to reach the private removeSplashVideoFile of
        // the given manager.
        splashVideoDownManager.removeSplashVideoFile();
    }

    public static void cleanOtherVideos(String path) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 11);

        if (redirector != null) {
            redirector.redirect((short) 11, path);
            return;
        }

        // Used by the FINISH handler to keep only the newly saved file among the paths in
        // cmsAdVideoPathList.
        deleteVideoFilesExcept(path);
    }

    public static void deleteVideoFilesExcept(String newFileName) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 5);

        if (redirector != null) {
            redirector.redirect(
                    (short) 5,
                    newFileName);
            return;
        }

        // Reads the stored path list, deletes each listed file other than newFileName and writes
        // the pruned list back.
        ArrayList<String> existFiles = KvConfig.cmsAdVideoPathList.get();

        // With no stored list there is nothing to clean, and nothing is written back.
        if (existFiles == null) {
            return;
        }

        Iterator<String> iterator = existFiles.iterator();

        while (iterator.hasNext()) {
            String filePath = iterator.next();
            // An entry leaves the list only if FileUtils2.deleteFile reports success; empty
            // entries, the kept path and files that failed to delete stay listed. Example: [a, b,
            // new] with b failing to delete becomes [b, new].
            if (!TextUtils.isEmpty(filePath) && !TextUtils.equals(filePath, newFileName)
                    && FileUtils2.deleteFile(filePath)) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing from the list inside the loop would cause.
                iterator.remove();
            }
        }
        // The list is written back even when no entry was removed.
        KvConfig.cmsAdVideoPathList.set(existFiles);
    }

    public static String getVideoUrl(SplashVideoDownManager splashVideoDownManager) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(15566, (short) 12);

        // Static accessor the network listener uses to read videoUrl, which stays null until
        // downloadSplashVideo passes its network and URL checks.
        return redirector != null
                ? (String) redirector.redirect((short) 12, splashVideoDownManager)
                : splashVideoDownManager.videoUrl;
    }
}
