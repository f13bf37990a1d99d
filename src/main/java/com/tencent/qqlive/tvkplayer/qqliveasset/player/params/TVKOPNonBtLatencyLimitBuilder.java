/*
 * Sets the maximum audio output latency for non-Bluetooth outputs on whitelisted devices. When
 * CodecUtils reports a match against the config whitelist, one long option carrying the configured
 * threshold in milliseconds is returned; otherwise an immutable empty list is returned. The player
 * context and the VR flag are not consulted.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TVKOPNonBtLatencyLimitBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // The whitelist is read from config on every call, and CodecUtils decides the match
        // itself. A config change therefore applies the next time options are built.
        if (CodecUtils.isInWhiteList(
                TVKMediaPlayerConfig.PlayerConfig.non_bluetooth_latency_manufacturer_white_list.getValue())) {
            // 蓝牙以外设备输出时，最大接收音频帧延迟
            TPOptionalParam<?> optionalParamLong = TPOptionalParam.buildLong(
                    "optional_id_before_long_audio_non_bluetooth_max_limit_latency_ms",
                    TVKMediaPlayerConfig.PlayerConfig.non_bluetooth_latency_threshold_ms.getValue());

            // A fresh mutable list holding just the threshold option.
            List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
            optionalParamList.add(optionalParamLong);
            return optionalParamList;
        }

        return Collections.emptyList();
    }
}
