/*
 * Keeps the process-wide table of service URLs by key. At class load every key is registered with
 * three variants, and currentUrls is filled with variant 1. A config section can replace values.
 * saveUrlConfig caches the section in local key-value storage and applies it; loadCachedUrlConfig
 * reapplies that cache. Applying changes only keys that were registered, and also forwards two
 * report hosts to StatConfig. Readers go through getUrl, which turns a missing or empty value into
 * "".
 */
package com.tencent.qqlive.tvkplayer.tools.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.odk.player.StatConfig;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;
import com.tencent.qqlive.tvkplayer.thirdparties.KeyValueStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlConfig {
    private static final String TAG = "TVKPlayer[TVKConfigUrl.java]";

    /**
     * The app version is part of the key, so a cache written by another app version is never read
     * back.
     */
    public static final String cacheKey = "TVK_URL_CONFIG_" + PlayerBaseInfo.getAppVersion();
    /**
     * Plain HashMap read and written from any thread that applies config or calls getUrl; its key
     * set is fixed by registration.
     */
    public static final HashMap<String, String> currentUrls = new HashMap<>();
    public static final List<UrlEntry> urlEntries = new ArrayList<>();

    static {
        // Registration must come before setCurrentEnv; otherwise that loop finds no entries and
        // currentUrls stays empty.
        registerDefaultUrls();
        setCurrentEnv(1);
    }

    /**
     * Overwrites every registered key, discarding any cached or online override. Any env other
     * than 1, 2 or 3 maps every key to null, and getUrl then returns "" for all of them.
     */
    public static void setCurrentEnv(int env) {
        TVKLog.i(TAG, "[setCurrentEnv] Setting current environment: " + env);
        for (UrlEntry urlEntry : urlEntries) {
            String key = urlEntry.getKey();
            String url = urlEntry.getUrl(env);
            currentUrls.put(key, url);
        }
    }

    /**
     * Stores the whole map as a single object. Without an application context nothing is cached,
     * but saveUrlConfig still applies the values.
     */
    public static void cacheUrlConfig(@NonNull HashMap<String, String> configItems) {
        TVKLog.i(TAG, "[cacheUrlConfig] Caching URL config into local storage with key " + cacheKey + ": " + configItems.toString());
        Context context = TVKCommParams.getApplicationContext();
        if (context == null) {
            TVKLog.w(TAG, "[cacheUrlConfig] Fails to cache URL config: application context is null.");
            return;
        }
        KeyValueStore.getInstance(context).put(cacheKey, configItems);
    }

    /**
     * Only keys already present in currentUrls are replaced. For example,
     * {"vinfo_host":"x","foo":"y"} changes only vinfo_host. The whole map, unregistered keys
     * included, still goes to applyReportHosts, which reads "mta_host" and "boss_host".
     */
    public static void setUrlConfig(@NonNull HashMap<String, String> configItems) {
        TVKLog.i(TAG, "[setUrlConfig] Applying URL config: " + configItems.toString());
        for (Map.Entry<String, String> item : configItems.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            if (currentUrls.containsKey(key)) {
                // The value may be null or empty; getUrl maps both to "".
                currentUrls.put(key, value);
            }
        }
        applyReportHosts(configItems);
    }

    /**
     * Only hosts that are present are forwarded; an absent key leaves the current StatConfig host
     * unchanged.
     */
    public static void applyReportHosts(@NonNull HashMap<String, String> configItems) {
        String mtaHost = configItems.get("mta_host");
        if (mtaHost != null) {
            StatConfig.setStatReportHost(mtaHost);
        }
        String bossHost = configItems.get("boss_host");
        if (bossHost != null) {
            StatConfig.setBossReportHost(bossHost);
        }
    }

    /**
     * Never returns null: an unknown key, a null value and an empty value all give "".
     */
    public static String getUrl(String key) {
        String url = currentUrls.get(key);
        return TextUtils.isEmpty(url) ? "" : url;
    }

    @Nullable
    public static HashMap<String, String> readCachedUrlConfig() {
        TVKLog.i(TAG, "[readCachedUrlConfig] Reading cached URL config from local storage by key " + cacheKey);
        Context context = TVKCommParams.getApplicationContext();
        if (context == null) {
            TVKLog.e(TAG, "[readCachedUrlConfig] Fails to read cached URL config: application context is null");
            return null;
        }
        // Whatever object was stored under cacheKey, or null when nothing has been cached yet.
        Object value = KeyValueStore.getInstance(context).getObject(cacheKey);
        if (value == null) {
            TVKLog.i(TAG, "[readCachedUrlConfig] No cached URL config found.");
            return null;
        }
        try {
            // Because of type erasure, the cast checks only that the object is a HashMap. Any
            // other type is caught below and treated as no cache.
            return (HashMap<String, String>) value;
        } catch (ClassCastException e) {
            TVKLog.e(TAG, "[readCachedUrlConfig] Fails to read cached URL config: unexpected URL config type.");
            return null;
        }
    }

    /**
     * A null section, for example when the parsed config lacks "player_host_config", is ignored.
     * Otherwise the section is cached before being applied, so the next start can reapply it
     * through loadCachedUrlConfig.
     */
    public static void saveUrlConfig(HashMap<String, String> urlConfig) {
        TVKLog.i(TAG, "[saveUrlConfig] Saving and applying URL config.");
        if (urlConfig == null) {
            TVKLog.i(TAG, "URL config is null, ignored.");
            return;
        }
        TVKLog.i(TAG, "[saveUrlConfig] URL config to be set: " + urlConfig.toString());
        cacheUrlConfig(urlConfig);
        setUrlConfig(urlConfig);
    }

    /**
     * Reapplies the cached section without writing it back; without a context or a cache, the
     * registered defaults stay in effect.
     */
    public static void loadCachedUrlConfig() {
        TVKLog.i(TAG, "[loadCachedUrlConfig] Loading and applying URL config from local storage.");
        HashMap<String, String> urlConfig = readCachedUrlConfig();
        if (urlConfig == null) {
            return;
        }
        setUrlConfig(urlConfig);
    }

    // 命令字要求 key 名称必须与此处保持一致
    public static void registerDefaultUrls() {
        // One builder is reused for every entry, and reset clears all four fields first, so no
        // value carries over from the previous entry. Keys registered with empty URLs still
        // matter: setUrlConfig accepts overrides only for registered keys, and getUrl returns ""
        // for them until one arrives.
        UrlEntry.UrlEntryBuilder builder = new UrlEntry.UrlEntryBuilder();
        urlEntries.add(builder.reset().setKey("open_vinfo_cgi_host").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());
        urlEntries.add(builder.reset().setKey("open_vkey_cgi_host").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());
        urlEntries.add(builder.reset().setKey("vinfo_cgi_host").
                setOnlineUrl("https://vod.streaming.example/playvinfo").
                setTestUrl("http://vod-staging.streaming.example/playvinfo").
                setBackupUrl("https://vod.streaming.example/playvinfo").build());
        urlEntries.add(builder.reset().setKey("vinfo_cgi_host_bk").
                setOnlineUrl("https://vod-backup.streaming.example/playvinfo").
                setTestUrl("http://vod-staging.streaming.example/playvinfo").
                setBackupUrl("https://vod-backup.streaming.example/playvinfo").build());
        urlEntries.add(builder.reset().setKey("vinfo_high_rail_host").
                setOnlineUrl("https://vod.streaming.example/playvinfo").
                setTestUrl("http://vod-staging.streaming.example/playvinfo").
                setBackupUrl("https://vod.streaming.example/playvinfo").build());
        urlEntries.add(builder.reset().setKey("vinfo_cgi_ipv6_host").
                setOnlineUrl("https://vod-v6.streaming.example/playvinfo").
                setTestUrl("http://vod-v6-staging.streaming.example/playvinfo").
                setBackupUrl("https://vod-v6.streaming.example/playvinfo").build());
        urlEntries.add(builder.reset().setKey("vinfo_host").
                setOnlineUrl("vod.streaming.example").
                setTestUrl("vod-staging.streaming.example").
                setBackupUrl("vod.streaming.example").build());
        urlEntries.add(builder.reset().setKey("vinfo_bk_host").
                setOnlineUrl("vod-backup.streaming.example").
                setTestUrl("vod-staging.streaming.example").
                setBackupUrl("vod-backup.streaming.example").build());
        urlEntries.add(builder.reset().setKey("vinfo_ipv6_host").
                setOnlineUrl("vod-v6.streaming.example").
                setTestUrl("vod-v6-staging.streaming.example").
                setBackupUrl("vod-v6.streaming.example").build());

        urlEntries.add(builder.reset().setKey("vkey_cgi_host").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());
        urlEntries.add(builder.reset().setKey("vkey_cgi_host_bk").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());

        urlEntries.add(builder.reset().setKey("time_cgi_host").
                setOnlineUrl("https://vod.streaming.example/checktime").
                setTestUrl("http://vod-staging.streaming.example/checktime").
                setBackupUrl("https://vod.streaming.example/checktime").build());
        urlEntries.add(builder.reset().setKey("time_cgi_host_bk").
                setOnlineUrl("https://vod-backup.streaming.example/checktime").
                setTestUrl("http://vod-staging.streaming.example/checktime").
                setBackupUrl("https://vod-backup.streaming.example/checktime").build());
        urlEntries.add(builder.reset().setKey("time_cgi_high_rail_host").
                setOnlineUrl("https://vod.streaming.example/checktime").
                setTestUrl("http://vod-staging.streaming.example/checktime").
                setBackupUrl("https://vod.streaming.example/checktime").build());
        urlEntries.add(builder.reset().setKey("time_cgi_high_rail_host_debug").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());

        urlEntries.add(builder.reset().setKey("vbkey_cgi_host").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());
        urlEntries.add(builder.reset().setKey("vbkey_cgi_host_bk").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());
        urlEntries.add(builder.reset().setKey("vbkey_ipv6_cgi_host").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());

        urlEntries.add(builder.reset().setKey("ad_config_cgi_host").
                setOnlineUrl("").
                setTestUrl("").
                setBackupUrl("").build());

        urlEntries.add(builder.reset().setKey("module_update_cgi_host").
                setOnlineUrl("https://gateway.streaming.example/web/commdatav2?cmd=51&vappid=YOUR_MODULE_APP_ID&vsecret=YOUR_MODULE_APP_SECRET&raw=1").
                setTestUrl("https://gateway-staging.streaming.example/web/commdatav2?vappid=YOUR_MODULE_APP_ID&vsecret=YOUR_MODULE_APP_SECRET&cmd=4&raw=1").
                setBackupUrl("https://gateway.streaming.example/web/commdatav2?cmd=51&vappid=YOUR_MODULE_APP_ID&vsecret=YOUR_MODULE_APP_SECRET&raw=1").build());

        // PlayerConfigUrlBuilder reads this key; each variant already carries a query string,
        // which encodeParams extends with '&'-prefixed pairs.
        urlEntries.add(builder.reset().setKey("player_config_cgi_host").
                setOnlineUrl("https://gateway.streaming.example/web/player_config?vappid=YOUR_CONFIG_APP_ID&vsecret=YOUR_CONFIG_APP_SECRET&raw=1").
                setTestUrl("https://gateway-staging.streaming.example/web/player_config?cmd=51&vappid=YOUR_CONFIG_APP_ID&vsecret=YOUR_CONFIG_APP_SECRET&raw=1").
                setBackupUrl("https://gateway.streaming.example/web/player_config?vappid=YOUR_CONFIG_APP_ID&vsecret=YOUR_CONFIG_APP_SECRET&raw=1").build());

        urlEntries.add(builder.reset().setKey("zb_cgi_host").
                setOnlineUrl("https://channel.streaming.example/").
                setTestUrl("http://channel-staging.streaming.example/").
                setBackupUrl("https://channel.streaming.example/").build());
        urlEntries.add(builder.reset().setKey("zb_cgi_host_bk").
                setOnlineUrl("https://channel-backup.streaming.example/").
                setTestUrl("http://channel-staging.streaming.example/").
                setBackupUrl("https://channel.streaming.example/").build());
        urlEntries.add(builder.reset().setKey("zb_ipv6_cgi_host").
                setOnlineUrl("https://channel-v6.streaming.example/").
                setTestUrl("https://channel-v6-staging.streaming.example/").
                setBackupUrl("https://channel-v6.streaming.example/").build());
        urlEntries.add(builder.reset().setKey("zb_ipv6_cgi_host_bk").
                setOnlineUrl("https://channel-v6-backup.streaming.example/").
                setTestUrl("https://channel-v6-backup.streaming.example/").
                setBackupUrl("https://channel-v6-backup.streaming.example/").build());

        urlEntries.add(builder.reset().setKey("download_vinfo_cgi_host").
                setOnlineUrl("https://vod.streaming.example/dlvinfo").
                setTestUrl("http://vod-staging.streaming.example/dlvinfo").
                setBackupUrl("https://vod.streaming.example/dlvinfo").build());
        urlEntries.add(builder.reset().setKey("download_vinfo_cgi_host_bk").
                setOnlineUrl("https://vod-backup.streaming.example/dlvinfo").
                setTestUrl("http://vod-staging.streaming.example/dlvinfo").
                setBackupUrl("https://vod-backup.streaming.example/dlvinfo").build());
    }
}
