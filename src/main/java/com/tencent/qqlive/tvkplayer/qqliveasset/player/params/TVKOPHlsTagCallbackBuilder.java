/*
 * Turns the comma-separated HLS tag list from the player config into one queue-of-strings option
 * for the player. The config is read fresh on every call, and neither the player context nor the
 * VR flag is used.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TVKOPHlsTagCallbackBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // The split array is handed to the option unchanged as the queue contents, in the order
        // returned.
        String[] tagArrayList = CommonUtils.split(
                TVKMediaPlayerConfig.PlayerConfig.live_hls_tag_array_list.getValue(), ",");
        // A zero-length split result gives an immutable empty list rather than an option with an
        // empty queue.
        if (tagArrayList.length > 0) {
            TPOptionalParam<?> optionalParamString = TPOptionalParam.buildQueueString(
                "optional_id_before_queue_string_hls_tag_callback", tagArrayList);

            List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
            optionalParamList.add(optionalParamString);
            return optionalParamList;
        }

        return Collections.emptyList();
    }
}
