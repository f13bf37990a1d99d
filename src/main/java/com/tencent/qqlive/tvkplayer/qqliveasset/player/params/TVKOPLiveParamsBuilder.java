/*
 * Marks live playback for the Android MediaPlayer backend by emitting one boolean option set to
 * true whenever the input parameters report live play. On-demand playback gets an immutable empty
 * list, and the VR flag is ignored.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设置直播标识，针对android mediaplayer播放器
 *
 */
public class TVKOPLiveParamsBuilder implements ITVKOptionalParamBuilder {

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        // 直播
        if (playerContext.getInputParam().isLivePlay()) {
            // Only the true case is sent. Non-live playback relies on the option being absent
            // rather than set to false.
            TPOptionalParam<?> optionalParamBool = TPOptionalParam.buildBoolean(
                "optional_id_before_bool_android_mediaplayer_is_live", true);

            List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
            optionalParamList.add(optionalParamBool);
            return optionalParamList;
        }

        return Collections.emptyList();
    }
}
