/*
 * Builds the one player option that turns on refresh-rate-based frame dropping. It is returned
 * only when the input video info and the runtime network video info both exist, the network info
 * reports an HDR high-frame-rate definition, and the global config switch is on. Every other path
 * returns an immutable empty list.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 高帧率的HDR视频播放时，开启DropFrameByRefreshRate特性，让部分视频帧丢弃
 *
 */
public class TVKOPDropFrameBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // With no input video info, no option is produced, and the runtime video info is never
        // read.
        if (playerContext.getInputParam().getPlayerVideoInfo() == null) {
            return Collections.emptyList();
        }

        TVKNetVideoInfo netVideoInfo = playerContext.getRuntimeParam().getNetVideoInfo();
        if (netVideoInfo == null) {
            return Collections.emptyList();
        }

        // Both conditions must hold. The definition check runs first, so the config value is read
        // only for HDR high-fps definitions.
        if (netVideoInfo.isHdrHighFpsDefinition()
                && TVKMediaPlayerConfig.PlayerConfig.hdr_high_frame_rate_drop_enable.getValue()) {
            // The value is fixed at true. Disabling the feature means not sending the option at
            // all.
            TPOptionalParam<Boolean> optionalParamFloat = TPOptionalParam.buildBoolean(
                    "optional_id_before_bool_enable_drop_frame_by_refresh_rate", true);

            List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
            optionalParamList.add(optionalParamFloat);
            return optionalParamList;
        }

        return Collections.emptyList();
    }
}
