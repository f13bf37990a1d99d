/*
 * Defines the contract for one source of ThumbPlayer optional parameters: given the player context
 * and whether the setDataSource-before or -after phase is being built, it returns a non-null list
 * to hand to the player.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.List;

public interface ITVKOptionalParamBuilder {

    /**
     * 构造OptionalParam列表
     *
     * @param playerContext 播放器上下文
     * @param before        获取setDataSource前还是后的参数
     * @return OptionalParam列表
     */
    @NonNull
    List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean before);
}
