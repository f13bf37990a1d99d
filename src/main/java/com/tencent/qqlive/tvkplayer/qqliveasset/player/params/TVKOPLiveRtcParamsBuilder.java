/*
 * Supplies the buffering and latency options for RTC live streams. A public static predicate
 * decides whether playback is an RTC live stream: play type 1 and a live video info with stream
 * type 3. Only when it holds does the builder return five options drawn from config: pre-play
 * buffer duration, minimum buffered duration during playback, latency-reduction action, speed-up
 * rate and the audio/video sync switch. Otherwise it returns an immutable empty list. Being
 * static, the predicate can be called without an instance.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设置RTC直播封包参数
 *
 */
public class TVKOPLiveRtcParamsBuilder implements ITVKOptionalParamBuilder {

    /**
     * A null network video info fails the instanceof test below, so only the player video info
     * needs an explicit null check.
     */
    public static boolean isRtcForLiveStreaming(TVKPlayerVideoInfo playerVideoInfo, TVKNetVideoInfo tNetVideoInfo) {
        if (playerVideoInfo == null) { //播放器视频源信息不能为null
            return false;
        }
        // Stream type 3 selects RTC here, while the FLV latency builder needs stream type 1 with
        // the same play type. A given stream therefore matches at most one of the two builders.
        return playerVideoInfo.getPlayType() == 1
                && tNetVideoInfo instanceof TVKLiveVideoInfo
                && ((TVKLiveVideoInfo) tNetVideoInfo).getStream() == 3;
    }

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        TVKPlayerVideoInfo playerVideoInfo = playerContext.getInputParam().getPlayerVideoInfo();
        TVKNetVideoInfo tNetVideoInfo = playerContext.getRuntimeParam().getNetVideoInfo();

        // Returns early, so no config values are read for non-RTC playback.
        if (!isRtcForLiveStreaming(playerVideoInfo, tNetVideoInfo)) {
            return Collections.emptyList();
        }

        // Each call returns a new mutable list. All five options are created first and then added
        // in a fixed order.
        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();

        // 播放前预缓冲
        TPOptionalParam<Long> optionalParamPreparePacketTotalDurationMs = TPOptionalParam.buildLong(
                "optional_id_before_long_prepare_packet_total_duration_ms",
                TVKMediaPlayerConfig.PlayerConfig.preload_buffer_live_rtc.getValue());

        // 播放中的保持的最小buffer缓冲
        TPOptionalParam<Long> optionalParamBufferPoolMinSize = TPOptionalParam.buildLong(
                "optional_id_before_long_buffer_packet_total_duration_ms",
                TVKMediaPlayerConfig.PlayerConfig.buffer_pool_min_size_live_rtc.getValue());

        // 降低直播延时的策略
        TPOptionalParam<Integer> optionalParamSpeedUpAction = TPOptionalParam.buildInt(
                "optional_id_before_int_reduce_live_latency_action",
                TVKMediaPlayerConfig.PlayerConfig.reduce_latency_action_live_rtc.getValue());

        // 降低延时时的加速倍速
        TPOptionalParam<Float> optionalParamSpeedUpRate = TPOptionalParam.buildFloat(
                "optional_id_before_float_reduce_latency_speed_up_rate",
                TVKMediaPlayerConfig.PlayerConfig.reduce_latency_speed_up_rate_live_rtc.getValue());

        // 设置音视频呈现同步
        TPOptionalParam<Boolean> optionalParamAVSync = TPOptionalParam.buildBoolean(
                "optional_id_before_bool_enable_av_sync",
                TVKMediaPlayerConfig.PlayerConfig.enable_av_sync_live_rtc.getValue());

        // Final list order: pre-play buffer, minimum buffer, reduce-latency action, speed-up rate,
        // AV sync. The two latency ids match those the FLV builder sends.
        optionalParamList.add(optionalParamPreparePacketTotalDurationMs);
        optionalParamList.add(optionalParamBufferPoolMinSize);
        optionalParamList.add(optionalParamSpeedUpAction);
        optionalParamList.add(optionalParamSpeedUpRate);
        optionalParamList.add(optionalParamAVSync);

        return optionalParamList;
    }
}
