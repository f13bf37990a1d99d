/*
 * String keys that name on/off switches, kept together in one place so every switch is looked up
 * by the same name. Each constant's value is its own name in lower case, and this interface holds
 * constants only, with no logic.
 */
package com.tencent.qqlive.modules.vb;

/**
 * 开关类，记录所有开关的名称，集中管理所有开关。
 */
public interface Toggles {
    String IGNORE_BACK_AD_PREPARING = "ignore_back_ad_preparing";
    String AUDIO_GAIN_RATIO_DEFAULT_ZERO = "audio_gain_ratio_default_zero";
    String DISABLE_USE_WORKER_THREAD = "disable_use_worker_thread";
    String DISABLE_STATE_CHECK = "disable_state_check";
    String ENABLE_NEW_PLUGIN_MANAGER = "enable_new_plugin_manager";
    String DISABLE_REOPEN_WHEN_SEEK = "disable_reopen_when_seek";
    String DISABLE_REOPEN_WHEN_SEEK_SUBTRACT_HLS = "disable_reopen_when_seek_subtract_hls";
    String ENABLE_FIX_RESET_NET_VIDEO_INFO = "enable_fix_reset_net_video_info";
    String DISABLE_AUTO_PLAY_WHEN_PREPARED = "disable_auto_play_when_prepared";
    String ENABLE_FIX_VMT_BUFFERING = "enable_fix_vmt_buffering";
    String ENABLE_CHECK_VIDEO_INFO_INVALID = "enable_check_video_info_invalid";
}
