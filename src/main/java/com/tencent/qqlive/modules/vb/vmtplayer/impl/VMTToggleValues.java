/*
 * Holds two hard-coded lists of toggle names: those that default to true and those with fixed
 * values. Several names appear in both lists. Each call returns a fresh fixed-size list from
 * Arrays.asList.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import java.util.Arrays;
import java.util.List;

/**
 * 动态配置的toggle值。
 */
public class VMTToggleValues {

    // 默认为true的toggle列表
    public static final List<String> getDefaultTrueValueList() {
        // The returned list cannot grow or shrink; add and remove throw.
        return Arrays.asList(
                "disable_reopen_when_seek",
                "enable_check_video_info_invalid",
                "enable_fix_reset_net_video_info",
                "enable_fix_vmt_buffering",
                "ignore_back_ad_preparing");
    }

    // 固定值的toggle列表
    public static final List<String> getFixedValueList() {
        // Includes "enable_new_plugin_manager", the toggle VMTPlayerShadow reads to choose its
        // plugin manager.
        return Arrays.asList(
                "disable_state_check",
                "disable_auto_play_when_prepared",
                "disable_use_worker_thread",
                "enable_check_video_info_invalid",
                "enable_fix_reset_net_video_info",
                "enable_fix_vmt_buffering",
                "audio_gain_ratio_default_zero",
                "enable_new_plugin_manager");
    }
}
