/*
 * Passes two demuxer fix switches from global config to the player as boolean parameters: one for
 * the first HLS segment discontinuity in live streams and one for seeks inside segments.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

/******************************************************************************
 * Class does used for 用来配置demuxer相关参数
 *****************************************************************************/
public class TVKOPDemuxerConfigBuilder implements ITVKOptionalParamBuilder {
    /**
     * Neither the context nor the before flag is read. Each call returns both entries in a fixed
     * order with the current config values.
     */
    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(
            @NonNull TVKPlayerContext playerContext, boolean before) {
        final List<TPOptionalParam<?>> params = new ArrayList<>();
        params.add(TPOptionalParam.buildBoolean("optional_id_before_bool_enable_ffmpeg_live_hls_first_segment_discontinuity_fix",
                TVKMediaPlayerConfig.PlayerConfig.enable_ffmpeg_live_hls_first_segment_discontinuity_fix.getValue()));
        // The key name says "segment_internal_seek_fix" while the config field is
        // enable_segment_internal_fix. Search for each name separately when tracing this switch.
        params.add(TPOptionalParam.buildBoolean("optional_id_before_bool_enable_segment_internal_seek_fix",
                TVKMediaPlayerConfig.PlayerConfig.enable_segment_internal_fix.getValue()));
        return params;
    }
}
