/*
 * Serializable holder for one feed player's state: video id, playback position and duration, card
 * type and an attached Action. It also carries string key constants such as "is_search" and
 * "tv_seek_back_time_stamp".
 */
package com.tencent.videolite.android.feedplayerapi.playerlogic;

import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.io.Serializable;

public class PlayerInfoBean implements Serializable {
    public String vid;
    public long position;
    public long duration;
    /**
     * Starts at -1, set in the constructor, rather than the int default of 0.
     */
    public int playableCardType;

    public Action action;

    /**
     * These three are static but not final, so any code can reassign them, unlike the final keys
     * below.
     */
    public static String UNIQUE_ID       = "unique_id";
    public static String CHANNEL_ID      = "channelId";
    public static String IMPRESSION      = "impression";

    /**
     * 是否是搜索页的播放器
     */
    public static final String IS_SEARCH = "is_search";

    /**
     * 是否显示"查看更多"
     */
    public static final String NEED_SHOW_MORE = "need_show_more";
    /**
     * 当前播放器是否是直播播放器
     */
    public static final String IS_TV_LIVE = "is_tv_live";
    /**
     * 当前播放器是否是直播播放器Feed流
     */
    public static final String IS_TV_FEED_LIVE = "is_tv_feed_live";

    public static final String NO_TITLE_PORTRAIT = "no_title_portrait";
    public static final String TV_SEEK_BACK_TIME_STAMP = "tv_seek_back_time_stamp";

    public static final String NEED_RESUMR_CAST = "need_resume_cast";

    public PlayerInfoBean() {
        playableCardType = -1;
    }
}
