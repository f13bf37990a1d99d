/*
 * Answers the questions VodInfoRequest asks about one playback: whether the offline proxy should
 * serve it, whether the CGI cache applies, and whether a higher definition than the network answer
 * is already stored offline. Its data comes from the wrapped player video info, the request type
 * and definition given at construction, and an optional OfflineCacheProvider. Methods that need
 * the provider log and return an empty string or null when it is absent.
 */
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.DefinitionUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.OfflineCacheProvider;

import java.util.List;

// Helper for offline cache decisions and high-res playback.
public class VodProxyCache {
    /**
     * Gets the player context only through setCallback.
     */
    public final TVKLogger logger = new TagLogger(
            null, "TVKVodProxyCache");

    // Playback request type.
    public int requestType;

    // Target definition for offline playback.
    public String definition;

    // Provider for offline cache access.
    public OfflineCacheProvider cacheListener;

    // Player video info supplying the vid and config values.
    @NonNull
    public TVKPlayerVideoInfo videoInfo;

    // Creates a cache wrapper with request metadata.
    public VodProxyCache(@NonNull TVKPlayerVideoInfo videoInfo, int requestType, String definition,
            OfflineCacheProvider cacheListener) {
        this.videoInfo = videoInfo;
        this.requestType = requestType;
        this.definition = definition;
        this.cacheListener = cacheListener;
    }

    // Binds the player context to the logger.
    public void setCallback(@NonNull PlayerContext callback) {
        this.logger.setPlayerInfo(callback);
    }

    // Returns true when offline request is enabled and definition is valid.
    public boolean isOfflineRequest() {
        // For example, requestType 2 with vid set and definition "auto" returns false, so
        // VodInfoRequest moves on to the cache check.
        return this.requestType == 2 && !TextUtils.isEmpty(this.videoInfo.getVid())
                && !TextUtils.isEmpty(this.definition) && !"auto".equals(this.definition);
    }

    // Fetches offline cached vinfo data.
    public String getOfflineCache() {
        // Stays empty when there is no provider, which VodInfoRequest treats as missing offline
        // data and reports as an error.
        String offlineVideoInfoStr = "";
        if (cacheListener != null) {
            offlineVideoInfoStr = cacheListener.getOfflineCache(videoInfo.getVid(), definition);
        } else {
            logger.error("VOD CGI: video info process : offline video , cachecallback is null. vid:" + videoInfo.getVid());
        }
        return offlineVideoInfoStr;
    }

    // Returns whether cgi cache is enabled for vod requests.
    public boolean isCgiCacheEnabled() {
        // Only requestType 0 uses the CGI cache, so an offline request (type 2) never reaches it.
        return TVKMediaPlayerConfig.PlayerConfig.is_use_cgi_cache_for_vod.getValue()
                && requestType == 0;
    }

    // Gets the VOD id from the wrapped player info.
    public String getVid() {
        return videoInfo.getVid();
    }

    // Returns true when higher-definition offline playback is enabled.
    private boolean isHigherDefinitionEnabled() {
        // Needs both the config flag and a non-empty "vinfo_key_previd" config value.
        return TVKMediaPlayerConfig.PlayerConfig.cgi_use_higher_definition_from_proxy.getValue() && !TextUtils
                .isEmpty(videoInfo.getConfigMapValue("vinfo_key_previd", ""));
    }

    // Returns the offline vinfo of a cached higher definition, or null.
    public String getHigherDefinitionFromProxy(@NonNull TVKVodVideoInfo info) {
        // Stays null unless every check below passes and the provider is present.
        String offlineVideoInfoPath = null;
        if (!isHigherDefinitionEnabled()) {
            logger.debug(
                    "VOD CGI: getHigherDefinitionFromDLProxy, not need use highter definition, return null");
        } else if (TextUtils.isEmpty(info.getVid())) {
            logger.debug("VOD CGI: getHigherDefinitionFromDLProxy, vid is empty, return null");
        } else if (info.getCurDefinition() == null || TextUtils.isEmpty(
                info.getCurDefinition().getDefn())) {
            logger.debug(
                    "VOD CGI: getHigherDefinitionFromDLProxy, curDefn is empty, return null");
        } else {
            String curDef = info.getCurDefinition().getDefn();
            // Returns an empty string when there is no provider or no higher definition has a
            // recorded duration.
            String higherDef = findHigherDefinition(info.getVid(), curDef);
            if (TextUtils.isEmpty(higherDef)) {
                logger.debug(
                        "VOD CGI: getHigherDefinitionFromDLProxy, higherDef is empty, return null");
            } else {
                logger.debug("VOD CGI: getHigherDefinitionFromDLProxy, find higherDef=" + higherDef
                        + " curDef=" + curDef);

                // findHigherDefinition already returns an empty string without a provider, so this
                // branch is a second guard for the same case.
                if (cacheListener == null) {
                    logger.debug(
                            "VOD CGI: getHigherDefinitionFromDLProxy, mProxyCacheListener is null, return null");
                } else {
                    offlineVideoInfoPath = cacheListener
                            .getOfflineCache(info.getVid(), higherDef);
                    logger.debug(
                            "VOD CGI: getHigherDefinitionFromDLProxy, video find vid:" + info.getVid()
                                    + ", offlineVideoInfoStr:" + offlineVideoInfoPath);
                }
            }
        }
        return offlineVideoInfoPath;
    }

    // Finds the first higher definition with a cached duration.
    private String findHigherDefinition(String vid, String curDefinition) {
        logger.debug("VOD CGI: getOfflineCacheDef, vid=" + vid + " curDef=" + curDefinition);
        if (cacheListener == null) {
            return "";
        } else {
            // List order decides the result, because the first entry with a recorded duration
            // wins.
            List<String> defList = DefinitionUtils.getHigherDefinitions(curDefinition);
            if (defList.isEmpty()) {
                return "";
            } else {
                logger.debug(
                        "VOD CGI: getOfflineCacheDef,  higherDefnList: " + defList.toString());
                for (String def : defList) {
                    long dur = cacheListener.getRecordDurationMs(vid, def);
                    // Only a positive duration counts; for example, if the first higher definition
                    // reports 0 and the second reports 1200, the second is returned.
                    if (dur > 0L) {
                        return def;
                    }
                }

                // Reached when no higher definition has a positive duration, and treated by the
                // caller the same as having no provider.
                return "";
            }
        }
    }
}
