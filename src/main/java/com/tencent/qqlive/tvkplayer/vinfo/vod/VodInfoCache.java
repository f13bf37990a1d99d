/*
 * Caches on-demand video info responses in a KeyValueStore, keyed by a hash of the request
 * parameters. Callers first ask isNeedCacheByRequestMap or isNeedCacheVodVideoInfo whether a
 * request and its response may be cached. They then save with saveVideoInfo, keyed from the
 * request map, or saveVideoInfoByKey, keyed from a caller string. Each save is rejected unless
 * isValidResponse passes, and reads must use the matching key scheme to find an entry. Store
 * failures are caught and turned into false or null returns instead of being thrown.
 */
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.thirdparties.KeyValueStore;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.HttpHeaders;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 点播视频信息缓存类
 */
public class VodInfoCache
{
    /**
     * Names that buildSortedParams drops from the key string, so requests that differ only in
     * these values share one cache entry; matching uses List.contains, so it is exact and
     * case-sensitive.
     */
    public static final ArrayList<String> cacheIgnoredKeys = new ArrayList<String>();

    static
    {
        // 以下字段在生成cacheKey时需要忽略
        cacheIgnoredKeys.add("flowid");
        cacheIgnoredKeys.add("cKey");
        cacheIgnoredKeys.add("bitrate");
        cacheIgnoredKeys.add("newnettype");
        cacheIgnoredKeys.add("ipstack");
        cacheIgnoredKeys.add("pageId");
        cacheIgnoredKeys.add("refer_pageId");
        cacheIgnoredKeys.add("atime");
        cacheIgnoredKeys.add("defnsrc");
        // The host header name is excluded as well, so the same request sent to a different host
        // maps to the same key.
        cacheIgnoredKeys.add(HttpHeaders.HttpHeaderNames.host);
    }

    /**
     * Returns true only when the response is valid and the put completes; any Throwable from
     * getting the store, logging or putting is logged and reported as false.
     */
    public static boolean saveVideoInfo(final Map<String, String> requestMap,
            final TVKVodVideoInfo videoInfo, @NonNull final TVKLogger logger)
    {
        if (!isValidResponse(videoInfo, logger))
        {
            // 保存前检验videoInfo的合法性
            logger.warn("saveVodVideoInfo, invalid videoInfo，do not cache");
            return false;
        }

        final String cacheKey = getCacheKey(requestMap, logger);
        try
        {
            final KeyValueStore keyValueStore = KeyValueStore
                    .getInstance(TVKCommParams.getApplicationContext());

            logger.debug(
                    "saveVodVideoInfo cacheKey=" + cacheKey + " vid=" + requestMap.get("vid"));

            // The entry lifetime is read from the cgi_cache_save_time_for_vod config on every
            // save, so a config change affects only entries saved afterwards.
            keyValueStore.put(cacheKey, videoInfo,
                    TVKMediaPlayerConfig.PlayerConfig.cgi_cache_save_time_for_vod.getValue().intValue());

            logger.debug("saveVodVideoInfo success");
        }
        catch (Throwable e)
        {
            logger.warn("saveVodVideoInfo" + e.toString());
            return false;
        }
        return true;
    }

    /**
     * @param requestMap 请求参数
     * @return 由排序后的请求参数计算出的缓存key
     */
    public static String getCacheKey(final Map<String, String> requestMap,
            @NonNull final TVKLogger logger)
    {
        // 将key按字母排序，这样同样的key value，字符串固定了，可以作为hash的基础
        String params = buildSortedParams(requestMap);

        logger.debug("getCacheKey, params:" + params);
        // The key is the hash of the sorted string, e.g. {vid=a, flowid=x, defn=hd} gives
        // "defn=hd&vid=a&" with flowid dropped, so the flowid value has no effect on the key.
        return CommonUtils.hashString(params);
    }

    /**
     * 判断是否需要缓存，(未考虑response)
     *
     * @param requestMap request map
     * @return true：可以缓存vodVideoInfo，false：不需要缓存vodVideoInfo
     */
    public static boolean isNeedCacheByRequestMap(final Map<String, String> requestMap,
            @NonNull final TVKLogger logger)
    {
        // The network check runs before the null check, so a null map on a mobile network is
        // logged as the mobile-network case.
        if (DeviceInfoUtils.isMobileNetwork(TVKCommParams.getApplicationContext()))
        {
            logger.warn("isNeedCacheByRequestMap, mobile network，do not cache");
            return false;
        }

        if (requestMap == null)
        {
            logger.warn("isNeedCacheByRequestMap, requestMap is null，do not cache");
            return false;
        }

        // A missing or empty vid blocks caching; the log labels this case quick play.
        if (TextUtils.isEmpty(requestMap.get("vid")))
        {
            logger.warn("isNeedCacheByRequestMap, quick play，do not cache");
            return false;
        }

        // The match on "auto" ignores case, so "AUTO" is also refused.
        if ("auto".equalsIgnoreCase(requestMap.get("defn")))
        {
            // 不支持自适应清晰度的缓存
            logger.warn("isNeedCacheByRequestMap, adaptive definition, do not cache");
            return false;
        }

        return true;
    }

    /**
     * @return true：可以缓存vodVideoInfo，false：不需要缓存vodVideoInfo
     */
    public static boolean isNeedCacheVodVideoInfo(final Map<String, String> requestMap,
            final TVKVodVideoInfo respVideoInfo, @NonNull final TVKLogger logger)
    {
        // All request-side rules apply first, so a response is never cached for a request that
        // isNeedCacheByRequestMap rejects.
        if (!isNeedCacheByRequestMap(requestMap, logger))
        {
            logger.warn("isNeedCacheVodVideoInfo, invalid response，do not cache");
            return false;
        }

        if (respVideoInfo == null)
        {
            logger.warn("isNeedCacheVodVideoInfo, vodVideoInfo == null");
            return false;
        }

        if (hasPluginAdInfo(respVideoInfo))
        {
            // 存在插件广告时不缓存
            logger.warn("isNeedCacheVodVideoInfo, has Pad，do not cache");
            return false;
        }

        if (respVideoInfo.isPreview())
        {
            // 预览时不缓存
            logger.warn("isNeedCacheVodVideoInfo, preview play，do not cache");
            return false;
        }

        // Responses whose paytype equals either of these two codes, ignoring case, are not cached;
        // a null paytype passes this check.
        if (respVideoInfo.getPaytype() != null && (respVideoInfo.getPaytype()
                .equalsIgnoreCase("1464")
                || respVideoInfo.getPaytype().equalsIgnoreCase("1465")))
        {
            logger.warn("paytype: " + respVideoInfo.getPaytype() + ", do not cache");
            return false;
        }

        // Only a value of exactly 0 blocks caching; any other value lets the response through.
        if (respVideoInfo.getCached() == 0)
        {
            // 服务器不希望客户端缓存该视频
            logger.warn("isNeedCacheVodVideoInfo, server control do not cache");
            return false;
        }
        return true;
    }

    /**
     * Stores under hashString(cacheKey) and not under a request-map key, so entries must be read
     * back with getCacheVodVideoInfoByKey and the same raw string; reassigning cacheKey changes
     * only the local parameter.
     */
    public static boolean saveVideoInfoByKey(String cacheKey, final TVKVodVideoInfo videoInfo,
            @NonNull TVKLogger logger)
    {
        if (!isValidResponse(videoInfo, logger))
        {
            logger.warn("saveVodVideoInfo, invalid videoInfo，do not cache");
            return false;
        }

        try
        {
            final KeyValueStore keyValueStore = KeyValueStore
                    .getInstance(TVKCommParams.getApplicationContext());
            cacheKey = CommonUtils.hashString(cacheKey);
            keyValueStore.put(cacheKey, videoInfo,
                    TVKMediaPlayerConfig.PlayerConfig.cgi_cache_save_time_for_vod.getValue().intValue());
            logger.debug("saveVodVideoInfo for xml success");
        }
        catch (Throwable e)
        {
            logger.warn("saveVodVideoInfo for xml" + e.toString());
            return false;
        }

        return true;
    }

    /**
     * Rebuilds the key exactly as saveVideoInfo does, then returns null on a store error, a
     * wrong-typed value (the cast throws inside the try), a miss, or a sectioned entry that the
     * current player cannot use.
     */
    public static TVKVodVideoInfo getCacheVodVideoInfo(final Map<String, String> requestMap,
            @NonNull TVKLogger logger)
    {
        final String cacheKey = getCacheKey(requestMap, logger);
        TVKVodVideoInfo videoInfo = null;
        try
        {
            final KeyValueStore keyValueStore = KeyValueStore
                    .getInstance(TVKCommParams.getApplicationContext());
            videoInfo = (TVKVodVideoInfo) keyValueStore.get(cacheKey);

        }
        catch (Throwable e)
        {
            logger.warn("getCacheVodVideoInfo has exception:" + e.toString());
            return null;
        }

        if (videoInfo == null)
        {
            logger.warn("getCacheVodVideoInfo, cache is null，no cache");
            return null;
        }

        // 非自研播放器不支持分片地址
        if (videoInfo.getSectionNum() > 0 && !TVKCommParams.isSelfPlayerAvailable())
        {
            // Entries with sections are rejected here when the self-developed player is
            // unavailable, even though they were valid when saved.
            logger.warn("getCacheVodVideoInfo, 分片地址且自研不支持! not use cache");
            return null;
        }

        // The cached XML is dumped in chunks so long responses are not cut off by the logger.
        logLongString(cacheKey, videoInfo.getXml(), logger);
        return videoInfo;
    }

    /**
     * Same hashing as saveVideoInfoByKey; unlike getCacheVodVideoInfo it applies no section check
     * and logs no miss, and a caught error leaves videoInfo null.
     */
    public static TVKVodVideoInfo getCacheVodVideoInfoByKey(String cacheKey,
            @NonNull TVKLogger logger)
    {
        TVKVodVideoInfo videoInfo = null;
        try
        {
            final KeyValueStore keyValueStore = KeyValueStore
                    .getInstance(TVKCommParams.getApplicationContext());
            cacheKey = CommonUtils.hashString(cacheKey);
            videoInfo = (TVKVodVideoInfo) keyValueStore.get(cacheKey);
            logger.debug("getCacheVodVideoInfo for xml");
        }
        catch (Throwable e)
        {
            logger.warn("getCacheVodVideoInfo for xml" + e.toString());
        }

        return videoInfo;
    }

    /**
     * Returns "" for a null or empty map; otherwise keys are sorted in natural String order, which
     * is case-sensitive, so the same pairs give the same string whatever the map's iteration
     * order.
     */
    public static String buildSortedParams(Map<String, String> params)
    {
        if (params == null || params.isEmpty())
        {
            return "";
        }

        String[] keys = new String[params.size()];
        params.keySet().toArray(keys);
        // Arrays.asList wraps the array, so the sort reorders it in place; the list is fixed-size,
        // which is fine because it is only sorted and read.
        List<String> keysList = Arrays.asList(keys);
        Collections.sort(keysList);

        final StringBuilder result = new StringBuilder();

        for (String key : keysList)
        {
            // Ignored keys are skipped after sorting; if every key is ignored the result is "",
            // the same as for an empty map.
            if (cacheIgnoredKeys.contains(key))
            {
                continue;
            }

            // Each kept pair ends with "&", including the last, and a null value is written as the
            // text "null".
            result.append(key).append("=").append(params.get(key)).append("&");
        }

        return result.toString();
    }

    // 分段输出长字符串，每段最多1024个字符
    public static void logLongString(String cacheKey, String respStr, @NonNull TVKLogger logger)
    {
        logger.debug("dumpGetVideoInfoRespStr, use cache! cacheKey=" + cacheKey);

        int every_time = 1024;
        int start = 0;

        while (start < respStr.length())
        {
            // Chunk end is capped at the remaining length, e.g. a 2500-char string logs [0,1024),
            // [1024,2048), [2048,2500); an empty string logs only the header line.
            int max = start + Math.min(every_time, respStr.length() - start);
            logger.debug(respStr.substring(start, max));
            start = max;
        }
    }

    public static boolean hasPluginAdInfo(TVKVodVideoInfo videoInfo)
    {
        // True only when ad info exists and its plugin ad list is non-empty; videoInfo itself must
        // be non-null, which isNeedCacheVodVideoInfo checks before calling.
        return videoInfo.getAdInfo() != null && videoInfo.getAdInfo().getPluginAdInfos() != null
                && !videoInfo.getAdInfo().getPluginAdInfos().isEmpty();
    }

    public static boolean isValidResponse(TVKVodVideoInfo videoInfo, @NonNull TVKLogger logger)
    {
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getPlayUrl()))
        {
            logger.warn("isValidResponse, invalid response，info is null or url is null");
            return false;
        }

        // Download types 4 and 5 must carry a non-empty section list; every other type is judged
        // instead by a non-empty definition list.
        if (videoInfo.getDownloadType() == 4 || videoInfo.getDownloadType() == 5)
        {
            if (videoInfo.getSectionList() == null || videoInfo.getSectionList().size() == 0)
            {
                logger.warn(
                        "isValidResponse, invalid response，mp4_5min or mp4_20min, but section list is null or section size is 0");
                return false;
            }
        }
        else if (videoInfo.getDefinitionList().isEmpty())
        {
            logger.warn(
                    "isValidResponse, invalid response, definition list is null or definition list size is 0");
            return false;
        }

        return true;

    }

    // 清除缓存
    public static void clearAllVideoInfoCache()
    {
        try
        {
            final KeyValueStore keyValueStore = KeyValueStore
                    .getInstance(TVKCommParams.getApplicationContext());
            // Clears the whole KeyValueStore instance; failures go to LogUtil because no TVKLogger
            // is passed to this method.
            keyValueStore.clear();
        }
        catch (Throwable e)
        {
            LogUtil.d("clearAllVideoInfoCache", "clearAllVideoInfoCache" + e.toString());
        }
    }
}
