/*
 * Always returns the global audio spatial rendering option set to true. It appends the AVS3
 * stream-rendering option only when that config switch is on, so the list holds one or two
 * entries. The context and the VR flag are unused.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 渲染相关
 *
 */
public class TVKOPRenderBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // 音频空间环绕渲染
        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
        // Added unconditionally, and under a global option id, unlike the before-prefixed AVS3
        // option.
        optionalParamList.add(TPOptionalParam.buildBoolean(
                "optional_id_global_bool_enable_audio_spatial_rendering", true));

        // Only the enabling case is sent. A false config value leaves the option out instead of
        // sending false.
        if (TVKMediaPlayerConfig.PlayerConfig.avs3_audio_enable_stream_rendering.getValue()) {
            optionalParamList.add(TPOptionalParam.buildBoolean(
                    "optional_id_before_bool_avs3_audio_enable_stream_rendering", true));
        }

        return optionalParamList;
    }
}
