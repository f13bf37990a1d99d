/*
 * When the config switch for resetting the decoder on definition switch is on, returns one boolean
 * option set to true that asks the player to reset its decoder when stream parameters change.
 * Otherwise it returns an immutable empty list. The decision rests only on config, not on the
 * context or the VR flag.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 切换清晰度时，在参数变化时重置解码器
 *
 */
public class TVKOPResetDecoderBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // Read on every call, so a config change applies the next time options are built.
        if (TVKMediaPlayerConfig.PlayerConfig.reset_decoder_on_def_switch.getValue()) {
            TPOptionalParam<Boolean> optionalParamBool = TPOptionalParam.buildBoolean(
                    "optional_id_before_bool_reset_decoder_on_parameter_change", true);

            List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
            optionalParamList.add(optionalParamBool);
            return optionalParamList;
        }

        return Collections.emptyList();
    }
}
