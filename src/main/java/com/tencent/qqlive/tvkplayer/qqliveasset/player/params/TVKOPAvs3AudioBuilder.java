/*
 * Adds the AVS3 audio decoder model path to the player parameters when the current definition's
 * audio codec is AVS3. A static flag, set through updateMediaCodecSupported, records whether
 * MediaCodec can decode AVS3 audio and is shared by every instance. Config values choose
 * MediaCodec use separately for background and foreground playback.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.model.AudioModelUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TVKOPAvs3AudioBuilder implements ITVKOptionalParamBuilder {
    public static final String TAG = "TVKOPAvs3AudioBuilder";
    /**
     * Static and mutable, so one update changes what every builder reads. It stays false until
     * updateMediaCodecSupported is called.
     */
    public static boolean sAvs3MediaCodecCapability = false;

    /**
     * Reads the background or the foreground config switch, depending on inBackground.
     */
    private boolean isUseMediaCodec(boolean inBackground) {
        if (inBackground) {
            return TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_use_mediacodec.getValue();
        } else {
            return TVKMediaPlayerConfig.PlayerConfig.avs3_audio_use_mediacodec.getValue();
        }
    }

    /**
     * 设置avs3的MediaCodec能力
     */
    public static void updateMediaCodecSupported(boolean status) {
        LogUtil.info(TAG, "update avs3 audio mediacodec is supported :" + status);
        sAvs3MediaCodecCapability = status;
    }

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext,
                                                           boolean before) {
        // Both the net video info and its current definition can be absent before info has been
        // fetched. Either null yields an empty list rather than an exception.
        if (playerContext.getRuntimeParam().getNetVideoInfo() == null ||
                playerContext.getRuntimeParam().getNetVideoInfo().getCurDefinition() == null) {
            return Collections.emptyList();
        }

        // audio codec 16 is AVS3
        final boolean audioAVS3 = playerContext.getRuntimeParam().getNetVideoInfo().getCurDefinition()
                .getAudioCodec() == 16;
        // For any codec other than 16, no AVS3 parameters are needed, so an empty immutable list
        // is returned.
        if (!audioAVS3) {
            return Collections.emptyList();
        }
        // The model path comes from AudioModelUtils, so the decoder can load its model before
        // playback starts.
        final TPOptionalParam<String> avs3ModelPathParam = TPOptionalParam.buildString(
                "optional_id_before_string_avs3_audio_decoder_model_path", AudioModelUtils.getModelPath());

        final List<TPOptionalParam<?>> params = new ArrayList<>();
        params.add(avs3ModelPathParam);
        if (sAvs3MediaCodecCapability &&
                ("audio".equals(playerContext.getRuntimeParam().getNetVideoInfo().getCurDefinition().getDefn()))) {
        }

        // The returned list holds only the model path entry.
        return params;
    }
}
