/*
 * Always sends one int option telling the player whether to output subtitle data. The value is 1
 * when the current subtitle in the network video info has subtitle type 3, and 0 otherwise. It is
 * also 0 when there is no network info or no current subtitle.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 是否输出字幕数据
 *
 */
public class TVKOPSubtitleOutputBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        TVKNetVideoInfo tNetVideoInfo = playerContext.getRuntimeParam().getNetVideoInfo();
        // Defaults to 0, so both null cases fall through with output off.
        int outSubtitle = 0;
        if (tNetVideoInfo != null && tNetVideoInfo.getCurSubtitle() != null){
            // 外挂字幕类型为输出字幕数据 1：输出字幕数据
            outSubtitle = tNetVideoInfo.getCurSubtitle().getSubtitleType() == 3 ? 1 : 0;
        }
        // The option is sent even when the value is 0, so the player receives an explicit off
        // value rather than nothing.
        TPOptionalParam<Integer> optionalParamSubtitleOutput = TPOptionalParam.buildInt(
                "optional_id_before_int_out_subtitle_data_type", outSubtitle);

        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
        optionalParamList.add(optionalParamSubtitleOutput);
        return optionalParamList;
    }
}
