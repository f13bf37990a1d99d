/*
 * Player operations the effect helpers rely on: getting the video effect processor, and attaching
 * or detaching a post-processor, which may throw IllegalStateException.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.effect;

import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;

public interface IVMTEffectOperator
{
    void connectPostProcessor(ITVKPostProcessor itvkPostProcessor) throws IllegalStateException;

    void disconnectPostProcessor(ITVKPostProcessor itvkPostProcessor) throws IllegalStateException;

    ITVKVideoFxProcessor getVideoFxProcessor();
}
