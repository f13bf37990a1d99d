/*
 * Sends the runtime start position and end-skip position to the player as two long options in
 * milliseconds. Both are always sent, in a new mutable list, start first. No check is made on the
 * values, so whatever the runtime parameters hold is forwarded as is.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 起始及结束位置，设起播点及片尾点
 *
 */
public class TVKOPSkipStartEndPositionBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        TVKPlayerRuntimeParam runtimeParam = playerContext.getRuntimeParam();
        // The start point is the last recorded position from the runtime parameters, sent as a
        // before-prefixed option.
        TPOptionalParam<Long> optionalParamLongStart = TPOptionalParam.buildLong(
                "optional_id_before_long_start_playing_time_ms", runtimeParam.getLastPositionMs());
        // The end-skip point uses a global option id, unlike the start option.
        TPOptionalParam<Long> optionalParamLongEnd = TPOptionalParam.buildLong(
                "optional_id_global_long_skip_end_time_ms", runtimeParam.getSkipEndPositionMs());

        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
        optionalParamList.add(optionalParamLongStart);
        optionalParamList.add(optionalParamLongEnd);
        return optionalParamList;
    }
}
