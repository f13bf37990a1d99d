/*
 * Picks the pre-roll ad for a page id out of a server ADInfo and wraps it as an AdItemInfo that
 * carries a hold time read once from config. getAdItemInfo looks the id up in pid2Ads and then
 * takes the list under key "1", returning null at each empty step. convertToAdItemInfo turns that
 * list into AdItemInfo objects. clearPlayedPid shares the static cachedHoldTime and
 * AdDataCenter.HAS_AD_PLAYED with getAdItemInfo, so it is meant to run before a load to reset the
 * played flag once the hold time has passed.
 */
package app.ad.load;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.mgr.AdDataCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ADInfo;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.model.AdItemInfo;

import app.config.flags.KvConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdItemLoader {
    /**
     * Hold time in seconds, shared by every instance; 0 means not loaded yet, so getHoldTime reads
     * config again.
     */
    public static long cachedHoldTime = 0L;

    public AdItemLoader() {
    }

    /**
     * Builds one AdItemInfo per ad but returns only the first, or null for an empty list.
     */
    private AdItemInfo convertToAdItemInfo(List<AdItem> ads, int refreshType) {
        long holdTime = getHoldTime();
        LogTools.v("TV_AD_LOAD_PROCESS", "当前间隔时间" + holdTime);
        List<AdItemInfo> currentAdList = new ArrayList<>();
        for (AdItem ad : ads) {
            AdItemInfo adData = new AdItemInfo();
            adData.setAdId(ad.id);
            adData.setSource(ad.source);
            adData.setType(ad.type);
            adData.setRefreshType(refreshType);
            adData.setHoldTime(holdTime);
            currentAdList.add(adData);
        }
        if (!Utils.isEmpty(currentAdList)) {
            return currentAdList.get(0);
        }
        return null;
    }

    /**
     * Returns the hold time in seconds, parsing the "hold_time" field of the config JSON on first
     * use and caching it.
     */
    private long getHoldTime() {
        if(cachedHoldTime != 0) {
            return cachedHoldTime;
        }
        try {
            JSONObject json = new JSONObject((String) KvConfig.tvAdPlayedHoldTime.get());
            // optLong gives 0 when the key is missing, so that value is not cached and every later
            // call parses the JSON again.
            cachedHoldTime = json.optLong("hold_time");
            // A negative config value falls back to 1800 seconds.
            if (cachedHoldTime < 0) {
                cachedHoldTime = 1800L;
            }
            return cachedHoldTime;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; cachedHoldTime is still 0 here.
        return cachedHoldTime;
    }

    public void clearPlayedPid() {
        // Hold time is in seconds and the timestamps are in milliseconds, hence the ×1000; for
        // example, a hold time of 1800 gives 1,800,000 ms, so the flag resets after 30 minutes.
        long lastShowTime = (Long) AdDataCenter.KV_LAST_AD_SHOW_TIME.get();
        // 如果广告播放间隔时间超过后台配置,则清空已经播放过的纪录
        if (System.currentTimeMillis() - lastShowTime > 1000 * getHoldTime()) {
            AdDataCenter.HAS_AD_PLAYED = false;
            LogTools.v("TV_AD_LOAD_PROCESS", "清空上次播放过的pid");
        }
    }

    /**
     * Null is returned if adInfo is null, the pid has no entry, or no pre-roll list exists.
     */
    public AdItemInfo getAdItemInfo(String currentPid, ADInfo adInfo, int refreshType) {
        if (adInfo == null || Utils.isEmpty(adInfo.pid2Ads)) {
            LogTools.v("TV_AD_LOAD_PROCESS", "后台下发pid2Ads是空的");
            return null;
        }
        Map<String, ArrayList<AdItem>> adMap = adInfo.pid2Ads.get(currentPid);
        if (Utils.isEmpty(adMap)) {
            LogTools.v("TV_AD_LOAD_PROCESS", "通过" + currentPid + "取,当前PID没有对应广告");
            return null;
        }
        // Key "1" holds the pre-roll ads, as the log message for the empty case shows.
        List<AdItem> ads = adMap.get("1");
        if (Utils.isEmpty(ads)) {
            LogTools.v("TV_AD_LOAD_PROCESS", "后台没有下发前贴片广告");
            return null;
        }
        // 如果在已经播放过,且当前的类型是下拉加载,显示间隔时间
        int holdTime = 0;
        // Applies only when an ad has already played and refreshType is 1001, the pull-down
        // refresh case; otherwise 0 is passed.
        if (AdDataCenter.HAS_AD_PLAYED && refreshType == 1001) {
            holdTime = 3000;
            LogTools.v("TV_AD_LOAD_PROCESS", "当前PID " + currentPid + "上次完整播放过广告的PID " + AdDataCenter.HAS_AD_PLAYED + " 并且 是下拉刷新");
        }
        return convertToAdItemInfo(ads, holdTime);
    }
}
