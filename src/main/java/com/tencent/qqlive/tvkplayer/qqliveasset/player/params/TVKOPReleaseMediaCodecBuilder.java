/*
 * Adds one boolean option, always set to true, for MediaCodec output-buffer release with a
 * timestamp. It is added only when the config switch enable_release_media_codec_with_setsurface is
 * on; otherwise a new empty mutable list is returned. The context and the VR flag are unused.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaCodec接口的优化
 *
 */
public class TVKOPReleaseMediaCodecBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
        // Read on every call. A false value sends nothing, rather than an explicit false.
        if (TVKMediaPlayerConfig.PlayerConfig.enable_release_media_codec_with_setsurface.getValue()) {
            TPOptionalParam<Boolean> optionalParamBool = TPOptionalParam.buildBoolean(
                    "optional_id_before_bool_video_enable_mediacodec_release_output_buffer_with_timestamp", true);
            optionalParamList.add(optionalParamBool);
        }
        return optionalParamList;
    }
}
