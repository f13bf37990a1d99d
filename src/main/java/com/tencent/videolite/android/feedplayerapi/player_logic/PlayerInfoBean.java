/*
 * Serializable holder for a video's vid, player position and duration, plus two string key
 * constants for flags about casting and showing more.
 */
package com.tencent.videolite.android.feedplayerapi.player_logic;

import java.io.Serializable;

public class PlayerInfoBean implements Serializable {

    /** 投屏 */
    public static final String NEED_RESUMR_CAST = "need_resume_cast";
    /** 展示更多 */
    public static final String NEED_SHOW_MORE = "need_show_more";
    /** 视频id */
    public String vid;
    /** 播放器位置 */
    public long position;
    /** 时长 */
    public long duration;

}
