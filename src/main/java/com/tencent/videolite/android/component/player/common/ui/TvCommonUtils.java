/*
 * Shared constants for TV playback screens: a player aspect ratio (0.5625, which is 9 divided by
 * 16), a scroll speed factor, two string markers, and keys and an element id named for TV programs
 * and channels.
 */
package com.tencent.videolite.android.component.player.common.ui;

public class TvCommonUtils {
    public static final float PLAYER_ASPECT_RATIO = 0.5625f;
    public static final float SCROLL_SPEED_FACTOR = 15f;
    public static final String WEI_SHI = "\u536b\u89c6";
    public static final String CCTV = "CCTV";
    public static final String TV_PROGRAM_NAME = "tv_program_name";
    public static final String TV_CHANNEL_NAME = "tv_channel_name";
    public static final String TV_PID = "tv_pid";
    public static final String TV_PROGRAM_START_TIME = "tv_program_start_time";
    public static final String TV_PROGRAM_DURATION = "tv_program_duration";
    public static final String TV_CHANNEL_ID = "tv_channel_id";
    public static final String ELEMENT_ID_CHANGE_CHANNEL_TAB = "change_channel_tab";
}
