/*
 * Switches on the player's per-frame audio callback only when the input parameters report a
 * connected external audio processor; otherwise it contributes nothing.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/******************************************************************************
 * Class does used for
 * 音频数据外部回调设置参数
 *****************************************************************************/
public class TVKOPAudioProcessCbBuilder implements ITVKOptionalParamBuilder {
    /**
     * The before flag is ignored, so the same result comes back for both phases.
     */
    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(
            @NonNull TVKPlayerContext playerContext, boolean before) {
        // The callback is wanted only when something outside is attached to take the audio frames.
        if (playerContext.getInputParam().isAudioProcessorConnected()) {
            final TPOptionalParam<Boolean> enableAudioFrameCallback = TPOptionalParam.buildBoolean
                    ("optional_id_before_bool_enable_audio_frame_callback", true);
            final List<TPOptionalParam<?>> params = new ArrayList<>();
            params.add(enableAudioFrameCallback);
            return params;
        }
        // Collections.emptyList() is immutable and shared, so callers must copy the result before
        // adding to it.
        return Collections.emptyList();
    }
}
