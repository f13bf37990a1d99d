/*
 * Builds the player SDK's TVKPlayerVideoInfo from a VMTVideoInfo. It copies the play type and the
 * matching ids, the optional XML and three string maps, then converts the report map with
 * convertProperties. convertProperties is also public, so other code can turn any string map into
 * TVKProperties.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;

import java.util.Map;

/**
 * 播放详情页播放器创建PlayerInfo的工具
 */
public class TVKPlayerVideoInfoUtils {
    public static final String TAG = "TVKPlayerVideoInfoUtils";

    public static final String AD_PARAMS_MAP_KEY_PLAY_STRATEGY = "PLAY_STRATEGY";

    public static void changeVid(@NonNull TVKPlayerVideoInfo playerVideoInfo, @NonNull String newVid) {
    }

    @Nullable
    public static TVKPlayerVideoInfo createPlayerVideoInfo(@Nullable VMTVideoInfo videoInfo) {

        return null;
    }

    public static @Nullable
    TVKPlayerVideoInfo createTVKPlayerVideoInfoByXMLAsset(@NonNull VMTVideoInfo videoInfo) {

        return null;
    }

    public static @Nullable
    TVKPlayerVideoInfo createTVKPlayerVideoInfoForURL(@NonNull VMTVideoInfo videoInfo, @NonNull String urlFormat) {

        return null;
    }

    /**
     * 根据VideoInfo获取详细的videoInfo
     *
     * @param videoInfo videoInfo
     * @return 播放器的详细实例
     */
    public static TVKPlayerVideoInfo createTVKPlayerVideoInfo(@NonNull VMTVideoInfo videoInfo) {
        // A new object is built on every call, so changing the result never touches the source
        // VMTVideoInfo.
        TVKPlayerVideoInfo playerVideoInfo = new TVKPlayerVideoInfo();
        playerVideoInfo.setPlayType(videoInfo.getPlayType());
        // Play type 1 is the code that isLive in the other utils treats as live. It takes the live
        // pid, and the stream id goes into the vid slot; every other type takes cid and vid.
        if (videoInfo.getPlayType() == 1) {
            playerVideoInfo.setPid(videoInfo.getLivePid());
            playerVideoInfo.setVid(videoInfo.getStreamId());
        } else {
            playerVideoInfo.setCid(videoInfo.getCid());
            playerVideoInfo.setVid(videoInfo.getVid());
        }
        // setXml is called only for non-empty XML, so a null or empty string leaves the new
        // object's XML untouched.
        if (!TextUtils.isEmpty(videoInfo.getXml())) {
            playerVideoInfo.setXml(videoInfo.getXml());
        }
        // The proxy, request and config maps are copied one entry at a time through the add
        // methods, and an empty map adds nothing.
        for (Map.Entry<String, String> entry : videoInfo.proxyExtraMap.entrySet()) {
            playerVideoInfo.addProxyExtraMap(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : videoInfo.extraRequestParamsMap.entrySet()) {
            playerVideoInfo.addExtraRequestParamsMap(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : videoInfo.configMap.entrySet()) {
            playerVideoInfo.addConfigMap(entry.getKey(), entry.getValue());
        }

        // The report map becomes the report properties last, after all the other fields are
        // filled.
        playerVideoInfo.setReportInfoProperties(convertProperties(videoInfo.reportMap));
        return playerVideoInfo;
    }

    @Nullable
    public static String getVid(@NonNull TVKPlayerVideoInfo playerVideoInfo) {
        return null;
    }

    /**
     * Copies every entry into a fresh TVKProperties, and an empty map gives empty properties. A
     * null map throws NullPointerException at entrySet.
     */
    public static TVKProperties convertProperties(@NonNull Map<String, String> map) {
        TVKProperties properties = new TVKProperties();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            properties.put(entry.getKey(), entry.getValue());
        }
        return properties;
    }

    public enum CREATE_INFO_ENV {
        LOAD_VIDEO,        //加载视频
        SWITCH_DEFINITION, //切换画质
    }
}
