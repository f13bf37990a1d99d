/*
 * Keeps unpacked lottie animation packages on disk in step with a JSON array of configs held in a
 * key-value entry. checkConfig parses that array into a map keyed by type and compares it with the
 * per-type version map in versionBean. It deletes the folders of types that are no longer
 * configured and starts a LottieDownloader for each new or changed type. Each downloader
 * dispatches a download of type.zip into the cache dir, retries failed starts after a delay, and
 * on FINISH unzips the package and records its version in versionStore. downloadByType does the
 * same for one type on the IO thread.
 */
package com.tencent.videolite.android.basiccomponent.lottie;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.LottieDownloadVersionBean;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.obmetec.typed.KvObject;
import app.obmetec.typed.KvString;
import app.download.DownloadEnvironmentProvider;
import app.download.DownloadTaskProvider;
import app.download.constants.DownloadCodes;
import app.common.GsonUtil;
import app.ui.util.FileUtils2;
import app.ui.util.ZipUtils;
import app.lottie.LottieConfig;
import app.config.flags.KvConfig;
import n.z.h0.a.l0.listener.DownloadListener2;
import app.media.client.core.download.record.DownloadRecord;

/**
 * 此类只做lottie的下载处理
 */
public class LottieDownloadManager {

    public static final String TAG = "LottieDownloadManager";

    /**
     * Key-value entry whose string value is the JSON array of cloud configs.
     */
    public KvString environment;
    /**
     * Persisted store for versionBean, which maps each installed type to the version it was
     * unpacked from.
     */
    public KvObject<LottieDownloadVersionBean> versionStore;
    public LottieDownloadVersionBean versionBean;
    public String lottieEnvironment;
    /**
     * Cloud configs keyed by type; filled lazily and then reused, so later calls do not re-read
     * environment.
     */
    public Map<String, LottieConfig.LottieData> cloudConfigs;
    /**
     * Holds the same map object as versionBean.map, so removing from it also changes the stored
     * bean.
     */
    public Map<String, String> localConfigs;

    /**
     * @param lottieEnvironment 调用方创建KvString 时，使用的key
     */
    public LottieDownloadManager(@NonNull final String lottieEnvironment) {
        this.lottieEnvironment = lottieEnvironment;
        initEnvironment();
    }

    /**
     * Only the liveLikeLottie key is wired up here; for any other key, environment, versionStore
     * and versionBean stay null.
     */
    private void initEnvironment() {
        if (lottieEnvironment == null) {
            throw new RuntimeException("The lottieEnvironment can not be null!");
        }
        if (lottieEnvironment.equals(KvConfig.liveLikeLottie.getKey())) {
            environment = KvConfig.liveLikeLottie;
            versionStore = KvConfig.lottieDownload;
            versionBean = versionStore.getValue();
        }
    }

    /**
     * Builds a fresh manager on the IO thread and downloads the given type without comparing
     * against the stored version.
     */
    public static void downloadByType(final String type) {
        ThreadManager.getInstance().execIo(() -> {
            if (TextUtils.isEmpty(type)) {
                LogTools.logVerbose2(TAG, "can not download empty type: ");
                return;
            }
            LottieDownloadManager downloadManager = new LottieDownloadManager(KvConfig.liveLikeLottie.getKey());
            LottieConfig.LottieData lottieData = downloadManager.getConfig(type);
            if (lottieData == null) {
                LogTools.logVerbose2(TAG, "can not download type: " + type);
                return;
            }
            downloadManager.startDownload(lottieData);
        });
    }

    /**
     * Removal runs before downloads so that entries dropped from localConfigs are not considered
     * when versions are compared.
     */
    public void checkConfig() {
        LogTools.logInfo2(TAG, "start to check lottie config");
        cloudConfigs = loadCloudConfig();
        localConfigs = getLocalConfig();
        logConfigState();

        if (cloudConfigs == null || cloudConfigs.isEmpty()) {
            LogTools.logVerbose2(TAG, "cloud lottie config is null or empty");
            return;
        }
        // An empty local map means nothing is installed yet, so every cloud type is downloaded.
        if (localConfigs == null || localConfigs.isEmpty()) {
            downloadAll();
        } else {
            removeObsolete();
            downloadChanged();
        }
    }

    /**
     * Parses the cloud config on first use, so it can be called before checkConfig.
     */
    public LottieConfig.LottieData getConfig(String type) {
        if (cloudConfigs == null) {
            cloudConfigs = loadCloudConfig();
        }
        return cloudConfigs.get(type);
    }


    private void downloadAll() {
        for (Map.Entry<String, LottieConfig.LottieData> item : cloudConfigs.entrySet()) {
            if (item == null) {
                return;
            }
            LottieConfig.LottieData lottieData = item.getValue();
            startDownload(lottieData);
        }
    }

    /**
     * Example: local {a:"1", b:"2"} with cloud {a} deletes the folder root/env/b, drops b from the
     * map and writes the store once.
     */
    private void removeObsolete() {
        boolean dirty = false;
        Iterator<Map.Entry<String, String>> localIterator = localConfigs.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry<String, String> localEntry = localIterator.next();
            if (cloudConfigs.containsKey(localEntry.getKey())) {
                continue;
            }
            dirty = true;
            String type = localEntry.getKey();
            localIterator.remove();
            versionBean.map.remove(type);
            FileUtils2.deleteDir(buildDirPath(lottieEnvironment, type));
        }
        // The store is rewritten only when at least one type was removed.
        if (dirty) {
            versionStore.writeStored(versionBean);
        }
    }

    /**
     * Example: local {a:"1"} with cloud {a:"2", c:"1"} downloads a because its version differs,
     * and c because it is new; a cloud a:"1" would be skipped.
     */
    private void downloadChanged() {
        for (Map.Entry<String, LottieConfig.LottieData> item : cloudConfigs.entrySet()) {
            if (item == null) {
                return;
            }
            String type = item.getKey();
            LottieConfig.LottieData data = item.getValue();
            if (localConfigs.containsKey(type)) {
                if (!data.getVersion().equals(localConfigs.get(type))) {
                    startDownload(data);
                }
            } else {
                startDownload(data);
            }
        }
    }

    /**
     * Each type gets its own downloader with its own retry budget.
     */
    private void startDownload(LottieConfig.LottieData lottieData) {
        if (lottieData == null) {
            return;
        }
        LottieDownloader lottieDownloader = new LottieDownloader(lottieEnvironment, lottieData.getType(), lottieData.getUrl());
        lottieDownloader.download();
    }

    /**
     * Returns the cached map if one exists. Otherwise it parses each array element into a
     * LottieData keyed by its type, and a later element with the same type replaces an earlier
     * one.
     */
    private Map<String, LottieConfig.LottieData> loadCloudConfig() {
        if (cloudConfigs == null) {
            cloudConfigs = new HashMap<>();

            // An empty value returns an empty map. Both callers assign the result to cloudConfigs,
            // so the field ends up empty as well.
            if (TextUtils.isEmpty((String) environment.getValue())) {
                return new HashMap<>();
            }
            try {
                JsonParser parser = new JsonParser();
                // If the top-level JSON is not an array, the cast throws and is caught below, so
                // the result is an empty map.
                JsonArray array = (JsonArray) parser.parse((String) environment.getValue());

                for (JsonElement item : array) {
                    LottieConfig.LottieData lottieData = GsonUtil.getGson().fromJson(item, LottieConfig.LottieData.class);
                    cloudConfigs.put(lottieData.getType(), lottieData);
                }
            } catch (Exception e) {
                return new HashMap<>();
            }
        }
        return cloudConfigs;
    }

    /**
     * Returns the stored map itself rather than a copy. A null versionBean throws inside the try
     * and yields an empty map instead.
     */
    private HashMap<String, String> getLocalConfig() {
        try {
            return versionBean.map;
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * Example: root "/r", environment "k" and type "like" give "/r/k/like". Downloads, deletions
     * and logging all use this path.
     */
    private String buildDirPath(final String environment, final String type) {
        return FileUtils2.getRootDir() + "/" + environment + "/" + type;
    }

    /**
     * Only logs: for each locally recorded type it lists the .json files found in that type's
     * folder.
     */
    private void logConfigState() {
        LogTools.logInfo2(TAG, "cloud config map" + cloudConfigs + "\t local config map: " + localConfigs);
        if (localConfigs == null) {
            LogTools.logInfo2(TAG, "local config map is null");
            return;
        }
        for (Map.Entry<String, String> item : localConfigs.entrySet()) {
            String key = item.getKey();
            String dirPath = buildDirPath(lottieEnvironment, key);
            ArrayList files = new ArrayList<>();
            FileUtils2.listFiles(dirPath, ".json", files);
            LogTools.logInfo2(TAG, "type: " + key + "\t lottie dir path: " + dirPath + "\t files: " + files);
        }
    }

    /**
     * Non-static inner class, so its listener reads and writes the outer manager's versionBean,
     * cloudConfigs and versionStore.
     */
    public class LottieDownloader {
        public String environment;
        public String type;
        public String url;
        /**
         * Counts start attempts: 3→2 retries, 2→1 retries, and 1→0 stops, so dispatch runs at most
         * three times.
         */
        public int retryLeft;
        public DownloadListener2 listener;

        public LottieDownloader(String environment, String type, String url) {
            this.environment = environment;
            this.type = type;
            this.url = url;
            retryLeft = 3;
        }

        /**
         * Clears the type's unpacked folder before downloading, so old files are not mixed with
         * the new package. The zip itself goes to cacheDir/type.zip.
         */
        private void download() {
            LogTools.logInfo2(TAG, "start download : " + url);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String fileName = type + ".zip";
            String filePath = DownloadEnvironmentProvider.getEnvironment().getCacheDir() + "/" + fileName;
            String dirPath = buildDirPath(environment, type);

            FileUtils2.deleteDir(dirPath);

            // Removes the listener from the previous attempt before registering a new one, so
            // retries do not stack listeners on the same URL.
            DownloadTaskProvider.getTask().unregisterListener(url, listener);
            listener = createListener(filePath, dirPath);
            DownloadTaskProvider.getTask().registerListener(url, listener);
            // 开始任务
            int ret = DownloadTaskProvider.getTask().createRequest(url)
                    .setName(fileName)
                    .setLevel(Level.ALL)
                    .dispatch();
            // A nonzero return code from dispatch means the request did not start, which triggers
            // the retry path.
            handleStartResult(filePath, ret);

        }

        /**
         * WAITING, PAUSE and DOWNLOADING are ignored; only FINISH triggers unpacking.
         */
        private DownloadListener2 createListener(final String zipPath, final String dirPath) {
            return new DownloadListener2() {
                @Override
                public void onStateChanged(@NonNull DownloadState downloadState, @NonNull DownloadRecord record) {
                    switch (downloadState) {
                        case WAITING: {
                            break;
                        }
                        case PAUSE: {
                            break;
                        }
                        case DOWNLOADING: {
                            break;
                        }
                        case FINISH: {
                            LogTools.logInfo2(TAG, "finish");
                            onDownloadFinished();
                            break;
                        }
                    }
                }

                // The version is recorded only after a successful unzip. If unzipping fails, the
                // old version stays, so the next checkConfig sees a mismatch and downloads again.
                private void onDownloadFinished() {
                    if (unzip(zipPath, dirPath)) {
                        // Without cloudConfigs there is no version to record, so the unpacked
                        // files stay but are not marked as installed.
                        if (versionBean == null || cloudConfigs == null) {
                            return;
                        }
                        LottieConfig.LottieData lottieData = cloudConfigs.get(type);
                        if (lottieData == null) {
                            return;
                        }
                        // A missing version is stored as "".
                        String version = lottieData.getVersion() == null ? "" : lottieData.getVersion();
                        LogTools.logInfo2(TAG, "zip success! lottie type : " + type + " version" + version);
                        versionBean.map.put(type, version);
                        versionStore.writeStored(versionBean);
                    } else {
                        LogTools.logVerbose2(TAG, "unzip fail! zip file path : " + zipPath + "\tlottie dir path : " + dirPath);
                    }
                }

                @Override
                public void onProgress(long current, long total, @NonNull DownloadRecord record) {

                }
            };
        }

        /**
         * Only failures to start are retried here. Errors reported later through the listener are
         * not handled.
         */
        private void handleStartResult(final String zipPath, int ret) {
            if (ret != DownloadCodes.codeZero) {
                LogTools.logVerbose2(TAG, "Failed to start downloading！ ret = " + ret);
                DownloadTaskProvider.getTask().unregisterListener(url, listener);
                if (--retryLeft > 0) {
                    // Deletes any partial zip before the next attempt reuses the same path.
                    FileUtils2.deleteFile(zipPath);
                    retryDownload();
                }
            } else {
                LogTools.logInfo2(TAG, "Start download successfully!" + url);
            }
        }

        /**
         * Waits 3000 ms before calling download again, which clears the folder and registers a
         * fresh listener.
         */
        private void retryDownload() {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            }, 3000);
        }

        /**
         * Creates the target folder if needed and reports any exception from ZipUtils as false,
         * leaving the caller to decide what to record.
         */
        private boolean unzip(final String zipPath, final String dirPath) {
            File lottieDir = new File(dirPath);
            if (!lottieDir.exists()) {
                lottieDir.mkdirs();
            }
            try {
                ZipUtils.unzip(zipPath, dirPath);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

    }

}
