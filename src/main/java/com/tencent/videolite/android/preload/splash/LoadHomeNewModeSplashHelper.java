/*
 * Picks the splash content to show at startup from a cached server response, and keeps that cache
 * and its media files up to date. fetchSplashConfig requests the startup picture configuration,
 * stores the raw response bytes under KV_KEY_LOAD_HOME_TAB and starts downloads of every item's
 * video and picture. loadCachedSplash later decodes those bytes on a ThreadManager thread, fills
 * the shared config field, persists it under KEY_SPLASH_CONFIG and reports through SplashCallback.
 * The config, found and hasAd fields are shared by each load run and reset only at its start.
 */
package com.tencent.videolite.android.preload.splash;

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

import lib.base.modules.core.basic.log.TraceLogger;
import lib.base.modules.core.basic.net.api.Request;
import lib.base.modules.core.basic.net.api.RequestCallbacks;
import lib.base.modules.core.basic.net.api.Response;
import lib.base.modules.core.basic.net.builder.RequestFactory;
import lib.base.modules.core.data.config.keys.SplashKeys;
import lib.base.modules.core.data.format.jce.JceDecoder;
import app.common.model.SplashConfig;
import lib.base.modules.core.utility.file.FileHelper;
import com.tencent.qqlive.utils.ThreadManager;

public class LoadHomeNewModeSplashHelper {

public static final String KV_KEY_LOAD_HOME_TAB = "LoadHomeTabHelper";

public static final String KEY_SPLASH_CONFIG = "splashConfig";

public SplashConfig config = new SplashConfig();

public boolean found = false;

public boolean hasAd = false;

/**
 * Errors for missing bytes or an empty config list are reported on the caller's thread, while all
 * other callbacks come from the background thread. Items are scanned in list order: each ad_type 2
 * or 3 item with a non-empty ad_id fires its own callback and the scan continues, so several ad
 * callbacks can fire. The first other item whose time window is open ends the scan, so ad items
 * after it are never reported.
 */
public void loadCachedSplash(final SplashCallback splashResponse) {
  // Start time for the SPEED_UP_TIME trace logged at the end of the run.
  final long startFukTime = System.currentTimeMillis();
  byte[] bytes = KV.getBytes(KV_KEY_LOAD_HOME_TAB);
  if (bytes == null) {
    if (splashResponse != null) {
      splashResponse.onError();
    }
    return;
  }

  final GetAppStartUpPictureConfigResponse feedListResponse = new GetAppStartUpPictureConfigResponse();
  JceDecoder.decode(feedListResponse, bytes);
  if (Utils.isEmpty(feedListResponse.configs)) {
    if (splashResponse != null) {
      splashResponse.onError();
    }
    return;
  }

  ThreadManager.getInstance().execute(new Runnable() {
    @Override
    public void run() {
      try {
        // 默认是没有广告的
        resetState(LoadHomeNewModeSplashHelper.this);

        ArrayList<GetAppStartUpPictureConfigItem> configs = feedListResponse.configs;
        if (configs != null && !configs.isEmpty()) {
          for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).ad_type == 2 && !TextUtils.isEmpty(configs.get(i).ad_id)) {
              setHasAd(LoadHomeNewModeSplashHelper.this, true);
              if (splashResponse != null) {
                // The ad config carries only the ad_id; no other field of the item is copied into
                // it.
                splashResponse.onAdType2Config(new SplashConfig(configs.get(i).ad_id));
              }
            } else if (configs.get(i).ad_type == 3 && !TextUtils.isEmpty(configs.get(i).ad_id)) {
              setHasAd(LoadHomeNewModeSplashHelper.this, true);
              if (splashResponse != null) {
                splashResponse.onAdType3Config(new SplashConfig(configs.get(i).ad_id));
              }
            } else {
              long endTime = configs.get(i).end_time;
              long startTime = configs.get(i).start_time;
              long curTime = System.currentTimeMillis();
              // An end_time of 0 accepts the item whatever its start_time. Otherwise the current
              // millisecond time must lie strictly inside the window: with start 1000 and end
              // 2000, a time of 1500 is chosen, while 1000 or 2000 is skipped.
              if (endTime == 0 || (curTime > startTime && curTime < endTime)) {
                // Fields are written into the shared config object in place, not into a new
                // SplashConfig.
                getConfig(LoadHomeNewModeSplashHelper.this).pictureUrl = configs.get(i).picture_url;
                getConfig(LoadHomeNewModeSplashHelper.this).jumpType = configs.get(i).jump_type;
                getConfig(LoadHomeNewModeSplashHelper.this).jumpUrl = configs.get(i).jump_url;
                getConfig(LoadHomeNewModeSplashHelper.this).startTime = "" + configs.get(i).start_time;
                getConfig(LoadHomeNewModeSplashHelper.this).endTime = "" + configs.get(i).end_time;
                getConfig(LoadHomeNewModeSplashHelper.this).videoUrl = configs.get(i).video_url;
                getConfig(LoadHomeNewModeSplashHelper.this).soundOpen = configs.get(i).sound_open;
                getConfig(LoadHomeNewModeSplashHelper.this).videoShowLimit = configs.get(i).video_show_limit;
                getConfig(LoadHomeNewModeSplashHelper.this).videoMd5 = configs.get(i).video_md5;
                getConfig(LoadHomeNewModeSplashHelper.this).isAd = configs.get(i).is_ad;
                getConfig(LoadHomeNewModeSplashHelper.this).materialId = configs.get(i).material_id;
                getConfig(LoadHomeNewModeSplashHelper.this).title = configs.get(i).title;

                // Persists only if the value differs from the stored copy, and always requests the
                // video download.
                saveConfig(LoadHomeNewModeSplashHelper.this, getConfig(LoadHomeNewModeSplashHelper.this));
                setFound(LoadHomeNewModeSplashHelper.this, true);
                break;
              }
            }
          }
        }

        LogTools.logVerbose2("devlog", "isFound--------->: " + getFound(LoadHomeNewModeSplashHelper.this));

        // When no item qualified, the persisted config and saved splash values are cleared and the
        // cached video file is deleted; the in-memory config field is not touched here.
        if (!getFound(LoadHomeNewModeSplashHelper.this)) {
          resetConfig(LoadHomeNewModeSplashHelper.this);
          deleteSplashVideo(LoadHomeNewModeSplashHelper.this);
        }

        // The fallback fires only when no ad item was seen. It passes the shared config even when
        // found is false.
        if (!getHasAd(LoadHomeNewModeSplashHelper.this)) {
          // 回调
          if (splashResponse != null) {
            splashResponse.onFallbackConfig(getConfig(LoadHomeNewModeSplashHelper.this));
          }
        }
        TraceLogger.log(
            "SPEED_UP_TIME", "get ad id from cms:" + (System.currentTimeMillis() - startFukTime));
      } catch (Exception e) {
        if (splashResponse != null) {
          splashResponse.onError();
        }
      }
    }
  });
}

/**
 * Runs asynchronously. A failure is only printed, and the previously cached bytes stay in place.
 */
public void fetchSplashConfig() {
  RequestFactory
      .create(JceHttpPostTask.class)
      .setRequest(
          new GetAppStartUpPictureConfigRequest())
      .build()
      .setCallback(
          new RequestCallbacks.Listener() {
            @Override
            public void onFailure(
                int requestId, Request request, Response response, Throwable t) {
              t.printStackTrace();
            }

            @Override
            public void onSuccess(
                int requestId, Request request, Response response) {
              GetAppStartUpPictureConfigResponse configResponse =
                  (GetAppStartUpPictureConfigResponse) response.getBody();
              // A null body or a non-zero errCode leaves the cache unchanged, so the next
              // loadCachedSplash uses older data.
              if (configResponse == null || configResponse.errCode != 0) {
                TraceLogger.log(
                    "SPEED_UP_TIME",
                    "loadPicConfigFromNet onSuccess configResponse == null || configResponse.errCode != 0");
                return;
              }
              // Whole response is cached; loadCachedSplash decodes exactly these bytes on a later
              // start.
              KV.putBytes(KV_KEY_LOAD_HOME_TAB, configResponse.toByteArray());

              ArrayList<GetAppStartUpPictureConfigItem> configs = configResponse.configs;

              // Media for every item is preloaded, whatever its ad type or time window, so it is
              // ready once its window opens.
              if (!Utils.isEmpty(configs)) {
                for (int i = 0; i < configs.size(); i++) {
                  if (!Utils.isEmpty(configs.get(i).video_url)) {
                    preloadVideo(LoadHomeNewModeSplashHelper.this, configs.get(i).video_url);
                  }
                  if (!Utils.isEmpty(configs.get(i).picture_url)) {
                    SplashVideoDownManager.getInstance().downloadSplashPic(configs.get(i).picture_url);
                  }
                }
              }
            }
          })
      .execute();
}

/**
 * The static helpers below take the instance explicitly and only delegate to its fields or private
 * methods.
 */
public static void resetState(LoadHomeNewModeSplashHelper helper) {
  helper.resetFlags();
}

public static boolean getHasAd(LoadHomeNewModeSplashHelper helper) {
  return helper.hasAd;
}

public static boolean setHasAd(LoadHomeNewModeSplashHelper helper, boolean hasAd) {
  return helper.hasAd = hasAd;
}

public static SplashConfig getConfig(LoadHomeNewModeSplashHelper helper) {
  return helper.config;
}

public static void saveConfig(LoadHomeNewModeSplashHelper helper, SplashConfig config) {
  helper.persistConfig(config);
}

public static boolean getFound(LoadHomeNewModeSplashHelper helper) {
  return helper.found;
}

public static boolean setFound(LoadHomeNewModeSplashHelper helper, boolean found) {
  return helper.found = found;
}

public static void resetConfig(LoadHomeNewModeSplashHelper helper) {
  helper.clearConfig();
}

public static void deleteSplashVideo(LoadHomeNewModeSplashHelper helper) {
  helper.deleteSplashVideoFile();
}

public static void preloadVideo(LoadHomeNewModeSplashHelper helper, String videoUrl) {
  helper.downloadVideo(videoUrl);
}

/**
 * Stores an empty SplashConfig instead of removing the key, so loadConfig reads back an empty
 * object.
 */
private void clearConfig() {
  KV.putObject(KEY_SPLASH_CONFIG, new SplashConfig());
  SplashKeys.SPLASH_SAVED_VALUE.set("");
  SplashKeys.SPLASH_SAVED_EXTRA.set("");
}

private void downloadVideo(String videoUrl) {
  SplashVideoDownManager.getInstance().downloadSplashVideo(videoUrl);
}

/**
 * Never returns null: returns a fresh empty SplashConfig when nothing is stored.
 */
public static SplashConfig loadConfig() {
  SplashConfig config =
      KV.getObject(KEY_SPLASH_CONFIG, SplashConfig.class);
  if (config == null) {
    config = new SplashConfig();
  }
  return config;
}

/**
 * The file path comes from SPLASH_VIDEO_PATH, not from the config's videoUrl.
 */
private void deleteSplashVideoFile() {
  String videoPath = (String) SplashKeys.SPLASH_VIDEO_PATH.get();
  FileHelper.deleteFile(videoPath);
  LogTools.logVerbose2("devlog", "removeSplashVideoFile:  splash");
}

private void resetFlags() {
  found = false;
  hasAd = false;
}

/**
 * Compares against the stored copy by equals and writes only on a difference. config.videoUrl and
 * config.videoMd5 must be non-null, because equals is called on them. If the stored videoUrl is A
 * and the new one is B, the play-times counter resets to 1. If only the title changes, the config
 * is written but the counter is kept.
 */
private void persistConfig(SplashConfig config) {
  LogTools.logVerbose2("devlog", "saveConfigLastValue: " + config.toString());
  // 如果不一样，保存
  SplashConfig tmp = loadConfig();
  if (!config.equals(tmp)) {
    if (!(config.videoUrl.equals(tmp.videoUrl) && config.videoMd5.equals(tmp.videoMd5))) {
      SplashKeys.LATEST_CONFIG_VIDEO_PLAY_TIMES.set(1);
      LogTools.logVerbose2("devlog", "c: is KV_LATEST_CONFIG_VIDEO_PLAY_TIMES");
    }
    KV.putObject(KEY_SPLASH_CONFIG, config);
  }

  // 开始下载视频文件
  downloadVideo(config.videoUrl);
}

/**
 * The load path calls onAdType2Config or onAdType3Config with an ad_id-only config,
 * onFallbackConfig with the shared config, and onError on failure.
 */
public interface SplashCallback {

  void onResult(int requestId);

  void onFallbackConfig(@NonNull SplashConfig config);

  void onAdType3Config(@NonNull SplashConfig config);

  void onAdType2Config(@NonNull SplashConfig config);

  void onError();
}
}
