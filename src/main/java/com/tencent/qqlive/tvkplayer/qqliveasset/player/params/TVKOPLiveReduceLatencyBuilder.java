/*
 * Produces the live latency-reduction options for FLV live streams. The public method reads the
 * input video info and the runtime network video info and checks them with the private predicate.
 * Only on a match does it build two options with values taken straight from config: a
 * reduce-latency action as an int and a speed-up rate as a float. Anything else, including missing
 * info, yields an immutable empty list.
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
 * 直播降延时参数
 *
 */
public class TVKOPLiveReduceLatencyBuilder implements ITVKOptionalParamBuilder {

    /**
     * Builds a new mutable list on each call, with the action first and the rate second. Both
     * values are read from config at call time.
     */
    private List<TPOptionalParam<?>> buildFlvReduceLatencyOptionalParam() {
        TPOptionalParam<Integer> optionalParamInt = TPOptionalParam.buildInt("optional_id_before_int_reduce_live_latency_action",
                TVKMediaPlayerConfig.PlayerConfig.live_flv_reduce_latency_action.getValue());

        TPOptionalParam<Float> optionalParamFloat = TPOptionalParam.buildFloat(
                "optional_id_before_float_reduce_latency_speed_up_rate",
                TVKMediaPlayerConfig.PlayerConfig.live_flv_reduce_latency_speed_up_rate.getValue());

        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
        optionalParamList.add(optionalParamInt);
        optionalParamList.add(optionalParamFloat);
        return optionalParamList;
    }

    /**
     * True only for play type 1 with a live video info whose stream type is 1. A null for either
     * argument gives false before any method is called on it.
     */
    private boolean isFlvForLiveStreaming(TVKPlayerVideoInfo playerVideoInfo, TVKNetVideoInfo tNetVideoInfo) {
        return (playerVideoInfo != null && tNetVideoInfo != null)
                && playerVideoInfo.getPlayType() == 1
                && tNetVideoInfo instanceof TVKLiveVideoInfo
                && ((TVKLiveVideoInfo) tNetVideoInfo).getStream() == 1;
    }

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        TVKPlayerVideoInfo playerVideoInfo = playerContext.getInputParam().getPlayerVideoInfo();
        TVKNetVideoInfo tNetVideoInfo = playerContext.getRuntimeParam().getNetVideoInfo();
        // The RTC builder emits the same two option ids with its own config values. Here they are
        // sent only for stream type 1.
        if (isFlvForLiveStreaming(playerVideoInfo, tNetVideoInfo)) {
            return buildFlvReduceLatencyOptionalParam();
        }

        return Collections.emptyList();
    }
}
