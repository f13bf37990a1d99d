/*
 * Turns the decoder strategy picked by the context's player-and-decoder chooser into an ordered
 * queue of video decoder types for the player. The public method asks the chooser for a player
 * strategy, feeds it into the video decoder strategy choice, maps the result to an int array, and
 * wraps that array in one queue option. It always returns a new mutable list, which is empty when
 * the strategy has no mapping.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player.params;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKPlayerAndDecoderChooser;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置解码器类型
 *
 */
public class TVKOPPlayerAndDecoderBuilder implements ITVKOptionalParamBuilder {

    // 101：软解，102：MediaCodec
    private int[] getVideoDecoderTypes(TVKStrategyEnum.VideoDecoderStrategy videoDecoderStrategy) {
        // The array order follows the strategy names: the FIRST strategies list both types with
        // the named one leading, and the ONLY strategies list just the named one.
        int[] videoDecoderTypes;
        // A null strategy throws NullPointerException here, because Java's switch on an enum
        // dereferences its argument.
        switch (videoDecoderStrategy) {
            case VIDEO_DECODER_STRATEGY_SOFT_FIRST:
                // SOFT_FIRST gives {101, 102} and MEDIACODEC_FIRST reverses it to {102, 101}.
                videoDecoderTypes = new int[] {101, 102};
                break;
            case VIDEO_DECODER_STRATEGY_MEDIACODEC_FIRST:
                videoDecoderTypes = new int[] {102, 101};
                break;
            case VIDEO_DECODER_STRATEGY_MEDIACODEC_ONLY:
                videoDecoderTypes = new int[] {102};
                break;
            case VIDEO_DECODER_STRATEGY_SOFT_ONLY:
                videoDecoderTypes = new int[] {101};
                break;
            default:
                // Any other constant maps to null, which the caller turns into an empty list
                // rather than an empty queue.
                videoDecoderTypes = null;
                break;
        }
        return videoDecoderTypes;
    }

    @NonNull
    @Override
    public List<TPOptionalParam<?>> buildOptionalParamList(@NonNull TVKPlayerContext playerContext, boolean isVr) {
        ITVKPlayerAndDecoderChooser chooser = playerContext.getPlayerAndDecoderChooser();
        TVKStrategyEnum.PlayerStrategy playerStrategy = chooser.choosePlayerStrategy();
        // The video decoder strategy is chosen from the player strategy, so these two calls must
        // run in this order.
        TVKStrategyEnum.VideoDecoderStrategy videoDecoderStrategy = chooser.chooseVideoDecoderStrategy(playerStrategy);
        int[] videoDecoderTypes = getVideoDecoderTypes(videoDecoderStrategy);

        List<TPOptionalParam<?>> optionalParamList = new ArrayList<>();
        // The queue option is added only for a mapped strategy, so a list is returned even when no
        // decoder types are set.
        if (videoDecoderTypes != null) {
            TPOptionalParam<int[]> optionalParamIntQueue = TPOptionalParam.buildQueueInt(
                    "optional_id_before_queue_int_video_decoder_type", videoDecoderTypes);
            optionalParamList.add(optionalParamIntQueue);
        }
        return optionalParamList;
    }
}
