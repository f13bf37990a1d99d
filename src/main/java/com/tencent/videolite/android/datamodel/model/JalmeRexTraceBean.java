/*
 * Keeps a single process-wide tab code in a static field. setLastTab stores it and getCurrentTab
 * returns it, and each logs the value. All callers share this one slot, so the most recent
 * setLastTab value is what every reader sees.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.videolite.android.component.log.LogTools;

public class JalmeRexTraceBean {

    public final static String TAB_CURRENT_EVENT_CHANNEL = "1";            // 当前赛事
    public final static String TAB_RECOMMEND_CHANNEL = "2";                // 推荐
    public final static String TAB_ATTENTION_CHANNEL = "3";                // 关注
    public final static String TAB_ACTOR_CHANNEL = "4";                    // 明星频道
    public final static String TAB_VIDEO_FEED_CHANNEL = "5";               // 视频流tab（相关视频）
    public final static String TAB_LIVE_FEED_CHANNEL = "6";                // 直播回看错峰tab（直播回看视频流）
    public final static String TAB_VIDEO_DETAIL_CHANNEL = "7";             // 视频详情
    public final static String TAB_LIVE_DETAIL_CHANNEL = "8";              // 直播详情（直播动态回放）
    public final static String TAB_PERSONAL_CHANNEL = "9";                // 个人中心
    public final static String TAB_OTHER_CHANNEL = "10";                   // 其他


    /**
     * Starts as "2", the same value as TAB_RECOMMEND_CHANNEL, so getCurrentTab returns that code
     * before any setLastTab call.
     */
    private static String tempTab = "2";

    /**
     * Stores any string as given, without checking it against the TAB_ constants.
     */
    public static void setLastTab(String tab) {
        LogTools.log("JalmeRexTraceBean", "--stop------------" + tab);
        tempTab = tab;
    }

    public static String getCurrentTab() {
        LogTools.log("JalmeRexTraceBean", "--resume------------" + tempTab);
        return tempTab;
    }
}
