/*
 * Always returns one long option, taken from config on each call, giving the minimum remaining
 * packet queue duration in milliseconds used when switching data source. The context and the VR
 * flag are not used.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换数据源参数
 *
 */
public class TVKOPSwitchDataSourceConfigBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // Sent unconditionally, with no range check on the config value.
        TPOptionalParam<Long> optionalParamOpenMaxLimitDelay = TPOptionalParam.buildLong(
                "optional_id_before_long_min_left_packet_queue_total_duration_ms_for_switch_data_source",
                TVKMediaPlayerConfig.PlayerConfig.min_left_packet_queue_total_duration_ms.getValue());

        // A new mutable list with this single option.
        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
        optionalParamList.add(optionalParamOpenMaxLimitDelay);

        return optionalParamList;
    }
}
