/*
 * Caches VInfoResult objects by string key in one process-wide ConcurrentHashMap, reached through
 * the static INSTANCE or getInstance. Set, get and remove each ignore a null or empty key, and set
 * also ignores a null result, so the map, which rejects null keys and values, never receives them.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @brief 视信息和CGI错误结果缓存类
 *
 */
public class CgiErrorInfoManager {

    public static final CgiErrorInfoManager INSTANCE = new CgiErrorInfoManager();

    public static CgiErrorInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * hCGI结果集合
     */
    public Map<String, VInfoResult> cgiErrorInfoMap = new ConcurrentHashMap<>();

    /**
     * 获取CGI错误信息
     *
     * @param key 键
     * @return 结果
     */
    public VInfoResult getCgiErrorInfo(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // Returns null both for a missing key and when the lookup throws, so callers can't
            // tell the two apart.
            return cgiErrorInfoMap.get(key);
        } catch (Exception e) {
            LogUtil.error("[TVKYspCGIHttpInfoManager.java]", "getHCGIHttpErrorInfo:" + e.toString());
            return null;
        }
    }

    /**
     * 设置cgi错误信息
     *
     * @param key    键
     * @param result 结果
     */
    public void setCgiErrorInfo(String key, VInfoResult result) {
        if (!TextUtils.isEmpty(key) && null != result) {
            try {
                // Size cap: when the map already holds more than 1000 entries it is emptied whole
                // before the put; for example, with 1001 entries the next set leaves only the new
                // one.
                if (cgiErrorInfoMap.size() > 1000) {
                    cgiErrorInfoMap.clear();
                }
                cgiErrorInfoMap.put(key, result);
            } catch (Exception e) {
                LogUtil.error("[TVKYspCGIHttpInfoManager.java]", "setCGIHttpErrorInfo:" + e.toString());
            }
        }
    }

    /**
     * 删除CGI错误信息
     *
     * @param key 键
     */
    public void removeCgiErrorInfo(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            cgiErrorInfoMap.remove(key);
        } catch (Exception e) {
            LogUtil.error("[TVKYspCGIHttpInfoManager.java]", "deleteCGIHttpErrorInfo:" + e.toString());
        }
    }
}
