/*
 * Emits a maximum-wait threshold for listen-audio-in-sync during live playback. It first requires
 * live play, then passes the input video info to TVKYSPPlayerFeatureUtils through a public static
 * wrapper. When both checks pass, it returns one long option whose value comes from config. All
 * other cases return an immutable empty list.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKYSPPlayerFeatureUtils;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TVKOPLiveWelsaRenBuilder implements ITVKOptionalParamBuilder {

    /**
     * Pure delegation. How a null video info is treated is left entirely to the feature utility.
     */
    public static boolean isListenAudioInSync(TVKPlayerVideoInfo playerVideoInfo) {
        return TVKYSPPlayerFeatureUtils.isListenAudioInSync(playerVideoInfo);
    }

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // Checked before the feature test, so on-demand playback never reaches the feature
        // utility.
        if (!playerContext.getInputParam().isLivePlay()) {
            return Collections.emptyList();
        }

        TVKPlayerVideoInfo playerVideoInfo = playerContext.getInputParam().getPlayerVideoInfo();
        if (isListenAudioInSync(playerVideoInfo)) {
            List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();

            // Passed through unchanged, with no range check. The config name and the option id
            // both treat it as milliseconds.
            long threshold = TVKMediaPlayerConfig.PlayerConfig.live_listen_audio_in_sync_max_wait_threshold_ms.getValue();
            TPOptionalParam<?> optionalParamListenAudioInSync =
                    TPOptionalParam.buildLong("optional_id_before_long_sync_listen_max_wait_threshold_ms", threshold);
            optionalParamList.add(optionalParamListenAudioInSync);
            return optionalParamList;
        }

        return Collections.emptyList();
    }
}
