/*
 * Forces demuxer type 1 for URL FLV playback that asks for video size changed callbacks. The
 * private predicate checks for play type 5 and a per-video config map entry equal to 1. On a
 * match, the builder returns a one-element queue option; every other case gives an empty list.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * url flv需要video size changed回调时，指定解封装器类型
 *
 */
public class TVKOPSelectDemuxerBuilder implements ITVKOptionalParamBuilder {

    private boolean isUrlFlvNeedVideoSizeChangedCallBack(TVKPlayerVideoInfo playerVideoInfo) {
        if (playerVideoInfo != null) {
            // Only play type 5 is considered; the config map is not read for other play types.
            if (playerVideoInfo.getPlayType() == 5) {
                // A value that cannot be parsed falls back to 0, which counts as off.
                int value = CommonUtils.parseIntOrDefault(
                        playerVideoInfo.getConfigMapValue("url_flv_video_size_changed", ""), 0);
                // Only a parsed value of exactly 1 enables the demuxer choice, so 2 does not.
                if (value == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // This mutable list is returned only on the match path. Otherwise the method returns the
        // immutable empty list instead.
        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();

        if (isUrlFlvNeedVideoSizeChangedCallBack(playerContext.getInputParam().getPlayerVideoInfo())) {
            // url flv支持 video-size-changed
            TPOptionalParam<int[]> optionalParamIntQueue = TPOptionalParam.buildQueueInt(
                    "optional_id_before_queue_int_demuxer_type", new int[] {
                            1
                    });
            optionalParamList.add(optionalParamIntQueue);
            return optionalParamList;
        }

        return Collections.emptyList();
    }
}
