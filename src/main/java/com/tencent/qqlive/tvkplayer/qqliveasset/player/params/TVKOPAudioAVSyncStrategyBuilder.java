/*
 * Produces the audio AV-sync strategy parameter straight from the global player config, with no
 * check of the context or phase.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

public class TVKOPAudioAVSyncStrategyBuilder implements ITVKOptionalParamBuilder {
    /**
     * The list always holds exactly one entry, even when before is false.
     */
    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(
            @NonNull TVKPlayerContext playerContext, boolean before) {
        final List<TPOptionalParam<?>> params = new ArrayList<>();
        // The key carries the "before" prefix, so the value is meant for the pre-setDataSource
        // phase.
        params.add(TPOptionalParam.buildInt("optional_id_before_int_audio_avsync_strategy",
                TVKMediaPlayerConfig.PlayerConfig.audio_avsync_strategy));
        return params;
    }
}
