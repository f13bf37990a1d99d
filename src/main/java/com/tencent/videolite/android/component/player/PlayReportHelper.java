/*
 * Gathers play-report parameters for the player. getReportInfo builds a new string map from the
 * shared ReportBean impression data, ReportCenter page tracking, device details and an optional
 * AppInfoProvider. getReportInfoProperties copies that map and the video's own report map into a
 * TVKProperties object, then clears the ReportBean, so it must run after anything that needs the
 * impression fields. getPlayPageUUIDMap separately pulls extra parameters from a player's host
 * fragment. Every method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.component.player;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.identity.QimeiManager;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.ReportParamsProvider;
import app.ui.util.DeviceUtils;
import n.z.h0.a.t0.report.ReportBean;

public final class PlayReportHelper {

    public static final String TAG = "VideoInfoHelper";

    /**
     * Same value as the literal "8" that getReportInfo writes under "pt". That method does not
     * read this constant, so changing one leaves the other unchanged.
     */
    public static final String PLAYER_PT_ANDROID = "8";

    public PlayReportHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6579, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Returns null when the player, its context or its host is missing, or when the host's
     * fragment is not a ReportParamsProvider. Otherwise returns that provider's getExtraParams
     * result.
     */
    public static HashMap<String, String> getPlayPageUUIDMap(Player player) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6579, (short) 4);
        if (iPatchRedirector != null) {
            return (HashMap) iPatchRedirector.redirect((short) 4, (Object) player);
        } else if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getHost() == null) {
            return null;
        }
        Object fragment = player.getPlayerContext().getHost().getFragment();
        if (!(fragment instanceof ReportParamsProvider)) {
            return null;
        }
        return ((ReportParamsProvider) fragment).getExtraParams();
    }

    public static Map<String, String> getReportInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6579, (short) 2);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 2);
        }
        AppInfoProvider appInfoProvider = (AppInfoProvider) ServiceRegistry.getInstance(AppInfoProvider.class);
        // A new map is built on each call, so changing a returned map does not affect later calls.
        HashMap hashMap = new HashMap();
        String impression = ReportBean.obtain().getEventId();
        // The eid, video_rec_report, impression and source_vid entries are added only when the
        // ReportBean has a non-empty event id. source_vid is copied only if the parsed impression
        // params contain that key.
        if (!TextUtils.isEmpty(impression)) {
            hashMap.put("eid", ReportBean.obtain().getReportKey());
            hashMap.put("video_rec_report", ReportBean.obtain().getVideoRecReport());
            hashMap.put("impression", impression);
            Map<String, String> reportParams = ImpressionHelper.parseReportParams(impression);
            if (reportParams.containsKey("source_vid")) {
                hashMap.put("source_vid", reportParams.get("source_vid"));
            }
        }
        hashMap.put("pgid", PageIdProvider.getPageId());
        hashMap.put("pt", "8");
        hashMap.put("page_step", String.valueOf(ReportCenter.getPageDepth()));
        hashMap.put("ref_page_id", ReportCenter.getPrePageId());
        hashMap.put("devid", DeviceUtils.getAndroidId());
        hashMap.put("is_auto", "1");
        // Forced takes priority: when forced is true the value is "2" whatever isGotoOnline
        // returns, otherwise it is "1" or "0".
        hashMap.put("is_goto_online", AppContextHolder.isGotoOnlineForced() ? "2" : AppContextHolder.isGotoOnline() ? "1" : "0");
        hashMap.put("app_ver", DeviceUtils.appVersionName);
        hashMap.put("call_type", ReportCenter.getTopPageId());
        hashMap.put("from", ReportCenter.getLastPageId());
        hashMap.put("imei", DeviceUtils.getImei());
        hashMap.put("user_strategy_id", QimeiManager.getQimei36());
        hashMap.put("os", "android");
        hashMap.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        // These four keys are present only when an AppInfoProvider is registered. channel_id
        // carries the elapsed-time value as a string.
        if (appInfoProvider != null) {
            hashMap.put("app_start_time", String.valueOf(appInfoProvider.getStartTime()));
            hashMap.put("channel_id", String.valueOf(appInfoProvider.getElapsedTime()));
            hashMap.put("yangid", appInfoProvider.getCountry());
            hashMap.put("yangbizid", appInfoProvider.getAppId());
        }
        hashMap.put("dev_mode", DeviceUtils.getModel());
        return hashMap;
    }

    public static TVKProperties getReportInfoProperties(final VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6579, (short) 3);
        if (iPatchRedirector != null) {
            return (TVKProperties) iPatchRedirector.redirect((short) 3, (Object) videoInfo);
        }
        TVKProperties properties = new TVKProperties();
        // begin_player_status is set for any source other than -1 that is at most 3. For example,
        // 2 is stored, while 5 and -1 are skipped. videoInfo must not be null, since it is
        // dereferenced here.
        if (!(videoInfo.getPlayActSource() == -1 || videoInfo.getPlayActSource() > 3)) {
            properties.put("begin_player_status", videoInfo.getPlayActSource());
        }
        for (Map.Entry<String, String> entry : getReportInfo().entrySet()) {
            properties.put(entry.getKey(), entry.getValue());
        }
        // Video report entries are copied after the common map, so a key present in both ends up
        // with the video's value.
        for (Map.Entry<String, String> entry2 : videoInfo.getPlayerReportMap().entrySet()) {
            properties.put(entry2.getKey(), entry2.getValue());
        }
        AppInfoProvider appInfoProvider = (AppInfoProvider) ServiceRegistry.getInstance(AppInfoProvider.class);
        if (appInfoProvider != null) {
            // Adds one extra entry whose key is the package name and whose value is the user id.
            properties.put(appInfoProvider.getPackageName(), appInfoProvider.getUserId());
        }
        // clear is called only after getReportInfo has read the ReportBean's event id, report key
        // and rec report, so those reads see the bean before it is cleared.
        ReportBean.obtain().clear();
        return properties;
    }
}
