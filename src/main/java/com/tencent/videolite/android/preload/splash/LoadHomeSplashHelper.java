/*
 * Fetches the startup picture/video configuration over HTTP and caches the raw response bytes in
 * KV under CACHE_KEY. A later cache load decodes those bytes on an IO thread and picks an entry to
 * show. requestSplashConfig stores the response, saves any ad-type entry's ad_id in PolicyStorage
 * and starts video downloads for the other entries. loadSplashFromCache reports ad ids and the
 * outcome through SplashCallback. It copies the first time-valid non-ad entry into config and the
 * KvConfig keys via persistConfig. isFound and hasAdId are instance state written by both paths,
 * and the cache load only sees what an earlier successful request stored.
 */
package com.tencent.videolite.android.preload.splash;

import android.text.TextUtils;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.GetAppStartUpPictureConfigItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetAppStartUpPictureConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetAppStartUpPictureConfigResponse;
import com.tencent.videolite.android.kv.KV;
import com.tencent.videolite.android.ui.SplashVideoDownManager;

import java.util.ArrayList;

import app.eventbus.index.log.api.LogHelper;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.common.model.SplashConfig;
import app.threading.ThreadDispatcher;
import app.ui.util.FileUtils2;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.ai.digest.markdown.JceCodec;

@Deprecated
public class LoadHomeSplashHelper {

    /**
     * Reused across loads and overwritten only when a matching entry is found, so it keeps the
     * last matched entry's values.
     */
    public SplashConfig config;
    /**
     * Holds the serialized response bytes written by requestSplashConfig, or an empty string when
     * the server returned no configs.
     */
    public static final String CACHE_KEY = "LoadHomeTabHelper";

    /**
     * Set when a cache load matched a time-valid non-ad entry; if it stays false, the stored
     * splash values are wiped and the video file is deleted.
     */
    public boolean isFound;
    /**
     * Set by either path when an entry has ad_type 2 and a non-empty ad_id; it decides whether
     * adZdId is cleared or onNoSplash is called.
     */
    public boolean hasAdId;

    public LoadHomeSplashHelper() {
        config = new SplashConfig();
        isFound = false;
        hasAdId = false;
    }


    /**
     * Runs at the start of every cache load so flags from an earlier run do not carry over.
     */
    private void clearFlags() {
        isFound = false;
        hasAdId = false;
    }

    /**
     * Puts every latest/last splash key back to empty, false or 0, including the extra text,
     * label, id and count keys that persistConfig never writes; latestConfigVideoPlayTime and
     * latestConfigVideoUrlEncode are left as they are.
     */
    private void resetKvValues() {
        KvConfig.latestConfigPicType.set("");
        KvConfig.latestConfigPicUrl.set("");
        KvConfig.latestConfigJumpUrl.set("");
        KvConfig.latestConfigStartTime.set("");
        KvConfig.latestConfigEndTime.set("");
        KvConfig.latestConfigVideoUrl.set("");
        KvConfig.latestConfigSoundOpen.set(false);
        KvConfig.latestConfigVideoShowLimit.set(0);
        KvConfig.lastSplashExtraText.set("");
        KvConfig.lastSplashExtraLabel.set("");
        KvConfig.latestConfigVideoMd5.set("");
        KvConfig.latestConfigIsAd.set(false);
        KvConfig.latestConfigMaterialId.set("");
        KvConfig.latestConfigVideoTitle.set("");
        KvConfig.lastSplashExtraId.set("");
        KvConfig.lastSplashExtraCount.set(0);
    }

    private void startVideoDownload(String url) {
        SplashVideoDownManager.getInstance().downloadSplashVideo(url);
    }
    /**
     * Runs after resetKvValues, which does not touch latestConfigVideoUrlEncode, so the stored
     * path is still readable here.
     */
    private void deleteSplashVideoFile() {
        FileUtils2.deleteFile((String) KvConfig.latestConfigVideoUrlEncode.get());
        LogTools.logVerbose2("splash_debug", "removeSplashVideoFile:  splash");
    }

    /**
     * Writes to KV only when at least one field differs from the stored value; an empty materialId
     * always counts as a change. Each string field is dereferenced with equals, so a null field
     * would throw.
     */
    private void persistConfig(SplashConfig value) {
        LogTools.logVerbose2("splash_debug",
                "saveConfigLastValue: " + value.toString());
        // 比较是否修改
        if (value.jumpType.equals(KvConfig.latestConfigPicType.get())
                && value.jumpUrl.equals(KvConfig.latestConfigJumpUrl.get())
                && value.pictureUrl.equals(KvConfig.latestConfigPicUrl.get())
                && value.startTime.equals(KvConfig.latestConfigStartTime.get())
                && value.endTime.equals(KvConfig.latestConfigEndTime.get())
                && value.videoUrl.equals(KvConfig.latestConfigVideoUrl.get())
                && value.soundOpen == (boolean) KvConfig.latestConfigSoundOpen.get()
                && value.isAd == (boolean) KvConfig.latestConfigIsAd.get()
                && value.videoMd5.equals(KvConfig.latestConfigVideoMd5.get())
                && !TextUtils.isEmpty(value.materialId)
                && value.materialId.equals(KvConfig.latestConfigMaterialId.get())
                && value.videoShowLimit == (int) KvConfig.latestConfigVideoShowLimit.get()
                && value.title.equals(KvConfig.latestConfigVideoTitle.get())) {
            LogTools.logVerbose2("splash_debug", "saveConfigLastValue: not change");
        } else {
            LogTools.logVerbose2("splash_debug",  "c: is change");
            // 视频变化时重置播放次数
            if (
                            !value.videoUrl.equals(KvConfig.latestConfigVideoUrl.get())
                            || !value.videoMd5.equals(KvConfig.latestConfigVideoMd5.get())
            ) {
                // The play count goes back to 1 only when the video URL or MD5 changed, and this
                // must run before the writes below replace the stored values it compares against.
                KvConfig.latestConfigVideoPlayTime.set(1);
                LogTools.logVerbose2("splash_debug", "c: is KV_LATEST_CONFIG_VIDEO_PLAY_TIMES");
            }
            KvConfig.latestConfigPicType.set(value.jumpType);
            KvConfig.latestConfigPicUrl.set(value.pictureUrl);
            KvConfig.latestConfigJumpUrl.set(value.jumpUrl);
            KvConfig.latestConfigStartTime.set(value.startTime);
            KvConfig.latestConfigEndTime.set(value.endTime);
            KvConfig.latestConfigVideoUrl.set(value.videoUrl);
            KvConfig.latestConfigSoundOpen.set(value.soundOpen);
            KvConfig.latestConfigVideoMd5.set(value.videoMd5);
            KvConfig.latestConfigIsAd.set(value.isAd);
            KvConfig.latestConfigMaterialId.set(value.materialId);
            KvConfig.latestConfigVideoShowLimit.set(value.videoShowLimit);
            KvConfig.latestConfigVideoTitle.set(value.title);
        }
        // Runs on both branches; either way the stored URL now equals value.videoUrl, so the
        // download is requested even when nothing changed.
        startVideoDownload((String) KvConfig.latestConfigVideoUrl.get());
    }

    // 从 cms 获取开机页配置, 缓存并下载开机视频
    public void requestSplashConfig() {
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(new GetAppStartUpPictureConfigRequest())
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int seq, RequestData requestData, ResponseData responseData) {
                        GetAppStartUpPictureConfigResponse response = (GetAppStartUpPictureConfigResponse) responseData
                                .getResult();
                        // A null response or a non-zero errCode leaves both the cache and the
                        // stored ad id untouched.
                        if (response != null && response.errCode == 0) {
                            // With no configs, the cache is replaced by an empty string and the
                            // stored ad id is cleared before returning.
                            if (Utils.isEmpty(response.configs)) {
                                KV.putString(CACHE_KEY, "");
                                PolicyStorage.adZdId.set("");
                                return;
                            }
                            // The whole response is serialized so that loadSplashFromCache can
                            // decode it later with JceCodec.
                            byte[] cacheData = response.toByteArray("UTF-8");
                            KV.putBytes(CACHE_KEY, cacheData);

                            ArrayList<GetAppStartUpPictureConfigItem> configs = response.configs;
                            if (Utils.isEmpty(configs)) {
                                return;
                            }
                            for (int i = 0; i < configs.size(); i++) {
                                String ad_id = configs.get(i).ad_id;
                                // Ad entries only record their id, and the save time is written
                                // only when the id differs: stored "a1" with response "a1" writes
                                // nothing, while "a2" writes both the id and the current time.
                                if (configs.get(i).ad_type == 2 && !TextUtils.isEmpty(ad_id)) { // ad
                                    hasAdId = true;
                                    String adId = (String) PolicyStorage.adZdId.get();
                                    if (!adId.equals(ad_id)) {
                                        PolicyStorage.adZdId.set(ad_id);
                                        PolicyStorage.adZdIdSaveTime.set(System.currentTimeMillis());
                                    }
                                    continue;
                                } else if (Utils.isEmpty(configs.get(i).video_url)) {
                                    continue;
                                } else {
                                    startVideoDownload(configs.get(i).video_url);
                                }
                            }

                            // If this response had no ad entry, the previously stored ad id is
                            // dropped.
                            if (!hasAdId) {
                                PolicyStorage.adZdId.set("");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int seq, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        // A failure is only printed, so the previously cached bytes stay in place
                        // for the next cache load.
                        throwable.printStackTrace();
                    }
                }).getRequestType();
    }

    /**
     * The work is posted to the IO thread. onProgress(0) is then called on the calling thread,
     * with no ordering against the callbacks made from the IO task.
     */
    public void loadSplashFromCache(SplashCallback splashResponse) {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                // 初始化标志位, 避免沿用上次的结果
                clearFlags();
                long start = System.currentTimeMillis();
                byte[] cache = KV.getBytes(CACHE_KEY);
                // If nothing was ever cached, onError is reported and the KvConfig values are left
                // as they are.
                if (cache == null) {
                    if (splashResponse != null) {
                        splashResponse.onError();
                    }
                    return;
                }
                GetAppStartUpPictureConfigResponse response = new GetAppStartUpPictureConfigResponse();
                // Fills the empty response object in place from the cached bytes.
                JceCodec.decode(response, cache);
                if (Utils.isEmpty(response.configs)) {
                    if (splashResponse != null) {
                        splashResponse.onError();
                    }
                    return;
                }
                ArrayList<GetAppStartUpPictureConfigItem> configs = response.configs;
                // Ad entries report onAdIdFound as they are met, and there can be several calls.
                // The loop stops at the first time-valid non-ad entry, so ad entries after it are
                // never reported.
                if (configs != null && configs.size() > 0) {
                    for (int i = 0; i < configs.size(); i++) {
                        if (configs.get(i).ad_type == 2
                                && !TextUtils.isEmpty(configs.get(i).ad_id)) {
                            hasAdId = true;
                            if (splashResponse != null) {
                                splashResponse.onAdIdFound(configs.get(i).ad_id);
                            }
                        } else {
                            long endTime = configs.get(i).end_time;
                            long startTime = configs.get(i).start_time;
                            long currentTime = System.currentTimeMillis();
                            // An end_time of 0 means no window, so the entry is accepted whatever
                            // its start. Otherwise now must lie strictly between the two
                            // millisecond values: start 1000 and end 5000 match at 3000 but not at
                            // 5000.
                            if (endTime == 0L || (currentTime > startTime && currentTime < endTime)) {
                                config.pictureUrl = configs.get(i).picture_url;
                                config.jumpType = configs.get(i).jump_type;
                                config.jumpUrl = configs.get(i).jump_url;
                                // Times are stored as decimal strings, the same form persistConfig
                                // compares against the KvConfig values.
                                config.startTime = "" + configs.get(i).start_time;
                                config.endTime = "" + configs.get(i).end_time;
                                config.videoUrl = configs.get(i).video_url;
                                config.soundOpen = configs.get(i).sound_open;
                                config.videoShowLimit = configs.get(i).video_show_limit;
                                config.videoMd5 = configs.get(i).video_md5;
                                config.isAd = configs.get(i).is_ad;
                                config.materialId = configs.get(i).material_id;
                                config.title = configs.get(i).title;
                                persistConfig(config);
                                isFound = true;
                                break;
                            }
                        }
                    }
                }

                LogTools.logVerbose2("splash_debug", "isFound--------->: " + isFound);
                // When no entry matched, the stored splash values and the downloaded video file
                // are both removed.
                if (!isFound) {
                    resetKvValues();
                    deleteSplashVideoFile();
                }
                // Depends only on whether an ad id was seen, not on isFound, so a matched picture
                // entry without an ad still leads to onNoSplash.
                if (!hasAdId) {
                    if (splashResponse != null) {
                        splashResponse.onNoSplash();
                    }
                    // The elapsed time since the cache read began is logged only on this no-ad
                    // path.
                    LogHelper.logInfo("SPEED_UP_TIME", "get ad id from cms:" + (System.currentTimeMillis() - start));
                }
            }
        });
        if (splashResponse != null) {
            splashResponse.onProgress(0);
        }
    }

    /**
     * onError, onAdIdFound and onNoSplash are called from the IO thread; onProgress is called from
     * the thread that called loadSplashFromCache.
     */
    public interface SplashCallback {
        void onProgress(int progress);

        void onError();

        void onNoSplash(); // 没有开机广告

        void onAdIdFound(String adId);
    }
}
