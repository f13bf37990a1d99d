/*
 * Chooses the buffer strategy from config according to whether the input is VOD or live playback.
 * A config value of -1 means no strategy is set, and the player is then given no parameter.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

/**
 * buffer策略参数
 */
public class TVKOPBufferStrategyBuilder implements ITVKOptionalParamBuilder {
    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(
            @NonNull TVKPlayerContext playerContext, boolean before) {
        // Each type adds its own entry. When the input is VOD with a VOD strategy of 2, the list
        // holds one int entry with value 2.
        final List<TPOptionalParam<?>> params = new ArrayList<>();
        // vod
        int vodBufferStrategy = TVKMediaPlayerConfig.PlayerConfig.vod_buffer_strategy.getValue();
        if (playerContext.getInputParam().isVodPlay() &&
                vodBufferStrategy != -1) {
            params.add(TPOptionalParam.buildInt("optional_id_before_int_buffer_strategy", vodBufferStrategy));
        }
        // live
        int liveBufferStrategy = TVKMediaPlayerConfig.PlayerConfig.live_buffer_strategy.getValue();
        // The live check is separate from the VOD check. If both flags were true and both configs
        // set, the list would hold two entries under the same key, VOD first.
        if (playerContext.getInputParam().isLivePlay() &&
                liveBufferStrategy != -1) {
            params.add(TPOptionalParam.buildInt("optional_id_before_int_buffer_strategy", liveBufferStrategy));
        }
        return params;
    }
}
