/*
 * Picks the splash-screen content from a cached start-up picture config, and refreshes that cache
 * from the server. fetchAdConfigFromNet stores the raw response bytes under TAG_TAB_HELPER and
 * starts downloads for the first type-1 item whose time window is open. loadCachedAdConfig later
 * decodes those bytes and scans the items on an IO thread. A type-2 or type-3 item is reported
 * through SplashCallback; otherwise a matching type-1 item is copied into config and persisted
 * under SPLASH_CONFIG_KEY. The adFound and hasTargetAd flags are instance state shared across
 * scans.
 */
package app.splash.home;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.GetAppStartUpPictureConfigItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetAppStartUpPictureConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetAppStartUpPictureConfigResponse;
import com.tencent.videolite.android.kv.KV;
import com.tencent.videolite.android.ui.SplashVideoDownManager;

import java.util.ArrayList;

import app.common.model.SplashConfig;
import app.config.flags.KvConfig;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.threading.ThreadDispatcher;
import app.ui.util.FileUtils2;
import app.ai.digest.markdown.JceCodec;
import app.eventbus.index.log.api.LogHelper;

/**
 * <br> Description:
 * 闪屏广告Helper<br>
 */
public class HomeSplashHelper {
    public static final String TAG_NEW_MODE = "LoadHomeNewModeSplashHelper";
    public static final String SPLASH_CONFIG_KEY = "splashConfig";
    public static final String TAG_TAB_HELPER = "LoadHomeTabHelper";
    /**
     * Filled in place by a matching type-1 item and passed to onFallback. resetFlags does not
     * clear it, so a scan with no match hands over whatever an earlier scan left here, or an empty
     * SplashConfig on first use.
     */
    public SplashConfig config;
    public boolean adFound;
    public boolean hasTargetAd;

    public HomeSplashHelper() {
        config = new SplashConfig();
        adFound = false;
        hasTargetAd = false;
    }

    /**
     * 加载本地缓存的ad config对应的信息。
     */
    public void loadCachedAdConfig(SplashCallback callback) {
        long s = System.currentTimeMillis();
        // Null until a successful fetchAdConfigFromNet has stored bytes. In that case onError runs
        // on the caller's thread, before any work is queued.
        byte[] array = KV.getBytes(TAG_TAB_HELPER);
        if (array == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        GetAppStartUpPictureConfigResponse response = new GetAppStartUpPictureConfigResponse();
        JceCodec.decode(response, array);
        // A decoded response with no items is treated like a missing cache.
        if (Utils.isEmpty(response.configs)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        /**
         * 这里启动专门的线程处理该逻辑。
         */
        ThreadDispatcher.getInstance().runOnIoThread(() -> {
            try {
                // Both flags are cleared per call so a previous scan's result does not carry over.
                resetFlags();
                ArrayList<GetAppStartUpPictureConfigItem> configItems = response.configs;
                if (configItems != null && !configItems.isEmpty()) {
                    for (int i = 0; i < configItems.size(); i++) {
                        // Type 2 and type 3 need a non-empty ad_id, and the first such item stops
                        // the loop. For example, with items [type-1 in window, type-2 with id],
                        // item 0 is saved and sets adFound. Item 1 then fires onTypeTwoAd and sets
                        // hasTargetAd, so onFallback is skipped.
                        if (configItems.get(i).ad_type == 2 && !TextUtils.isEmpty(configItems.get(i).ad_id)) {
                            hasTargetAd = true;
                            if (callback != null) {
                                callback.onTypeTwoAd(new SplashConfig(configItems.get(i).ad_id));
                            }
                            break;
                        }
                        if (configItems.get(i).ad_type == 3 && !TextUtils.isEmpty(configItems.get(i).ad_id)) {
                            hasTargetAd = true;
                            if (callback != null) {
                                callback.onTypeThreeAd(new SplashConfig(configItems.get(i).ad_id));
                            }
                            break;
                        }
                        // The !adFound check means only the first in-window type-1 item is copied,
                        // but the loop keeps running so a later type-2 or type-3 item can still
                        // win.
                        if (configItems.get(i).ad_type == 1 && !adFound) {
                            long endTime = configItems.get(i).end_time;
                            long startTime = configItems.get(i).start_time;
                            long currentTime = System.currentTimeMillis();
                            //不限时间直接展示
                            if (endTime == 0 || (currentTime > startTime && currentTime < endTime)) {
                                this.config.pictureUrl = configItems.get(i).picture_url;
                                this.config.jumpType = configItems.get(i).jump_type;
                                this.config.jumpUrl = configItems.get(i).jump_url;
                                // Times are stored as strings by concatenation, so 0 becomes "0".
                                this.config.startTime = "" + configItems.get(i).start_time;
                                this.config.endTime = "" + configItems.get(i).end_time;
                                this.config.videoUrl = configItems.get(i).video_url;
                                this.config.soundOpen = configItems.get(i).sound_open;
                                this.config.videoShowLimit = configItems.get(i).video_show_limit;
                                this.config.videoMd5 = configItems.get(i).video_md5;
                                this.config.isAd = configItems.get(i).is_ad;
                                this.config.materialId = configItems.get(i).material_id;
                                this.config.title = configItems.get(i).title;
                                saveConfigIfChanged(config);
                                adFound = true;
                            }
                        }
                    }
                }
                LogTools.v(TAG_NEW_MODE, "isFoundCMSAd--------->: " + adFound);
                // With no usable type-1 item, the persisted config, both state keys and the cached
                // video file are all cleared, even when a type-2 or type-3 ad was reported.
                if (!adFound) {
                    clearSplashConfig();
                    deleteSplashVideoFile();
                }
                // This fallback fires only when neither type-2 nor type-3 was found.
                if (!hasTargetAd && callback != null) {
                    callback.onFallback(config);
                }
                LogHelper.logInfo("SPEED_UP_TIME", "get ad id from cms:" + (System.currentTimeMillis() - s));
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    private void resetFlags() {
        adFound = false;
        hasTargetAd = false;
    }

    private void clearSplashConfig() {
        // An empty SplashConfig is written instead of removing the key, so loadSavedConfig then
        // returns that empty object.
        KV.putObject(SPLASH_CONFIG_KEY, new SplashConfig());
        KvConfig.KV_SPLASH_PRIMARY_STATE.set("");
        KvConfig.KV_SPLASH_SECONDARY_STATE.set("");
    }

    private void deleteSplashVideoFile() {
        // The path is whatever string was last stored in this KV entry.
        String path = KvConfig.latestConfigVideoUrlEncode.get();
        FileUtils2.deleteFile(path);
        LogTools.v(TAG_NEW_MODE, "removeSplashVideoFile:  " + "splash");
    }

    /**
     * Persists only when the config differs from the last saved one, to avoid needless writes.
     */
    private void saveConfigIfChanged(SplashConfig config) {
        LogTools.v(TAG_NEW_MODE, "saveConfigLastValue: " + config.toString());
        final SplashConfig savedConfig = loadSavedConfig();
        if (!config.equals(savedConfig)) {
            // A changed video URL or MD5 means a new video, so its play counter starts again at 1.
            if (!config.videoUrl.equals(savedConfig.videoUrl) || !config.videoMd5.equals(savedConfig
                    .videoMd5)) {
                KvConfig.KV_LATEST_CONFIG_VIDEO_PLAY_TIMES.set(1);
                LogTools.v(TAG_NEW_MODE, "重置 KV_LATEST_CONFIG_VIDEO_PLAY_TIMES 播放次数到" +
                        " 1");
            }
            KV.putObject(SPLASH_CONFIG_KEY, config);
        }
    }

    /**
     * Never returns null: a missing entry yields a fresh SplashConfig.
     */
    public static SplashConfig loadSavedConfig() {
        final SplashConfig savedConfig = KV.getObject(SPLASH_CONFIG_KEY, SplashConfig.class);
        return savedConfig == null ? new SplashConfig() : savedConfig;
    }

    /**
     * 从服务端加载ad的config
     */
    public void fetchAdConfigFromNet() {
        // Sends an empty GetAppStartUpPictureConfigRequest as the tag. The response arrives in the
        // callback below.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(new GetAppStartUpPictureConfigRequest()).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int reqId, RequestData requestData, ResponseData response) {
                GetAppStartUpPictureConfigResponse configResponse = (GetAppStartUpPictureConfigResponse) response.getResult();
                // A null result or non-zero errCode leaves the previous cache untouched.
                if (configResponse == null || configResponse.errCode != 0) {
                    LogHelper.logInfo("SPEED_UP_TIME", "loadPicConfigFromNet onSuccess configResponse == null || configResponse.errCode != " +
                            "0");
                    return;
                }
                // The whole response is cached before filtering, so the next loadCachedAdConfig
                // can see type-2 and type-3 items too.
                KV.putBytes(TAG_TAB_HELPER, configResponse.toByteArray());
                ArrayList<GetAppStartUpPictureConfigItem> configItems = configResponse.configs;
                if (!Utils.isEmpty(configItems)) {
                    for (int i = 0; i < configItems.size(); i++) {
                        // Only type-1 items trigger downloads. Returning after the first in-window
                        // one means at most one video and one picture per response.
                        if (configItems.get(i).ad_type == 1) {
                            long endTime = configItems.get(i).end_time;
                            long startTime = configItems.get(i).start_time;
                            long currentTime = System.currentTimeMillis();
                            //不限时间直接展示
                            if (endTime == 0 || (currentTime > startTime && currentTime < endTime)) {
                                if (!Utils.isEmpty(configItems.get(i).video_url)) {
                                    downloadSplashVideo(configItems.get(i).video_url);
                                }
                                if (!Utils.isEmpty(configItems.get(i).picture_url)) {
                                    SplashVideoDownManager.getInstance().downloadSplashPic(configItems.get(i).picture_url);
                                }
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestId, RequestData requestData, ResponseData response, Throwable t) {
                // Failure only prints the stack trace; the cache keeps its previous bytes.
                t.printStackTrace();
            }
        }).getRequestType();
    }

    private void downloadSplashVideo(String videoUrl) {
        SplashVideoDownManager.getInstance().downloadSplashVideo(videoUrl);
    }

    /**
     * onError can arrive on the caller's thread or on the IO thread, depending on where
     * loadCachedAdConfig stops. The type-2 and type-3 callbacks receive a SplashConfig built only
     * from the item's ad_id.
     */
    public interface SplashCallback {
        void onProgress(int progress);

        void onFallback(@NonNull SplashConfig config);

        void onError();

        void onTypeTwoAd(@NonNull SplashConfig config);

        void onTypeThreeAd(@NonNull SplashConfig config);
    }
}
