/*
 * Runs player audio frames through an effects processor built from the Android context,
 * translating between the player's TPAudioFrameBuffer and the processor's AudioFrame in both
 * directions. An activation flag decides whether processAudioFrame touches frames at all, while
 * adding and removing effects and reset go straight to the processor whenever it exists.
 * Timestamps cross the boundary as milliseconds on the player side and a unit a thousand times
 * finer on the processor side.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.postprocessor.audio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx;
import com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFxProcessorFactory;
import com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFrame;
import com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFxProcessor;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.thumbplayer.api.common.TPAudioFrameBuffer;

public class TVKAudioPostProcessor implements ITVKAudioFxProcessor {
    public static final String TAG = "TVKAudioPostProcessor";
    @NonNull
    public final TVKLogger mLogger;
    /**
     * May be null when the factory yields no processor; addFxModel, removeFx and reset check for
     * that before forwarding.
     */
    public final AudioFxProcessor mAudioFxProcessorInternal;
    /**
     * Only gates processAudioFrame; effects can be added or removed whether or not it is set.
     */
    public boolean mIsPostProcessorActivated = false;
    
    public TVKAudioPostProcessor(@NonNull Context context, @NonNull com.tencent.qqlive.tvkplayer.context.PlayerContext playerContext) {
        this.mLogger = new TagLogger(playerContext, TAG);
        this.mAudioFxProcessorInternal = AudioFxProcessorFactory.create(context);
    }
    
    /**
     * Null input, including a null result from the processor, comes back as null. The pts is
     * divided with integer truncation, e.g. 1234567 becomes 1234 ms. No event flag is copied onto
     * the new buffer.
     */
    public static TPAudioFrameBuffer convertToPostProcessFrame(AudioFrame audioFrame) {
        if (audioFrame == null) {
            return null;
        }
        TPAudioFrameBuffer postProcessFrame = new TPAudioFrameBuffer();
        postProcessFrame.setData(audioFrame.data);
        postProcessFrame.setDataSize(audioFrame.dataSize);
        postProcessFrame.setSampleRate(audioFrame.sampleRate);
        postProcessFrame.setChannelLayout(audioFrame.channelLayout);
        postProcessFrame.setChannels(audioFrame.channels);
        postProcessFrame.setFormat(audioFrame.format);
        postProcessFrame.setNbSamples(audioFrame.nbSamples);
        postProcessFrame.setPtsMs(audioFrame.pts / 1000L);
        return postProcessFrame;
    }
    
    /**
     * The millisecond pts is scaled up by 1000, e.g. 1234 ms becomes 1234000, so a round trip
     * through both converters drops any sub-millisecond part.
     */
    public static AudioFrame convertToSonaAudioFrame(TPAudioFrameBuffer audioFrameBuffer) {
        if (audioFrameBuffer == null) {
            return null;
        }
        AudioFrame audioFrame = new AudioFrame();
        audioFrame.data = audioFrameBuffer.getData();
        audioFrame.dataSize = audioFrameBuffer.getDataSize();
        audioFrame.sampleRate = audioFrameBuffer.getSampleRate();
        audioFrame.channelLayout = audioFrameBuffer.getChannelLayout();
        audioFrame.channels = audioFrameBuffer.getChannels();
        audioFrame.format = audioFrameBuffer.getFormat();
        audioFrame.nbSamples = audioFrameBuffer.getNbSamples();
        audioFrame.pts = audioFrameBuffer.getPtsMs() * 1000L;
        return audioFrame;
    }
    
    private boolean isPostProcessorUnavailable() {
        return this.mAudioFxProcessorInternal == null;
    }
    
    public void activatePostProcessor() {
        this.mLogger.debug("activatePostProcessor");
        this.mIsPostProcessorActivated = true;
    }
    
    @Override
    public boolean addFxModel(ITVKAudioFx effect) {
        if (this.isPostProcessorUnavailable()) {
            this.mLogger.warn("addFxModel, not available");
            return false;
        }
        this.mLogger.debug("addFxModel, effect=" + effect);
        return this.mAudioFxProcessorInternal.addFxModel(effect);
    }
    
    /**
     * Calling this while already inactive only logs a warning and leaves the flag unchanged.
     */
    public void deactivatePostProcessor() {
        if (!this.isPostProcessorActivated()) {
            this.mLogger.warn("deactivatePostProcessor, not activated");
            return;
        }
        this.mLogger.debug("deactivatePostProcessor");
        this.mIsPostProcessorActivated = false;
    }
    
    public boolean isPostProcessorActivated() {
        return this.mIsPostProcessorActivated;
    }
    
    /**
     * While inactive, the caller's own buffer object is returned untouched; once active, the
     * result is a newly built buffer.
     */
    public TPAudioFrameBuffer processAudioFrame(TPAudioFrameBuffer frame) {
        if (!this.isPostProcessorActivated()) {
            return frame;
        }
        // Event flag 2 marks the end of a flush; clear the processor's pending state
        if (frame.getEventFlag() == 2) {
            // The flush runs before this same frame is processed, so the frame carrying the flag
            // already sees the cleared state.
            this.mAudioFxProcessorInternal.flush();
            this.mLogger.debug("processAudioFrame, flush end, audioFrameBuffer ptsMs:" + frame.getPtsMs());
        }
        AudioFrame audioFrame = convertToSonaAudioFrame(frame);
        return convertToPostProcessFrame(this.mAudioFxProcessorInternal.process(audioFrame));
    }
    
    @Override
    public void removeFx(ITVKAudioFx effect) {
        if (this.isPostProcessorUnavailable()) {
            this.mLogger.warn("removeFx, not available");
            return;
        }
        this.mLogger.debug("removeFx, effect=" + effect);
        this.mAudioFxProcessorInternal.removeFx(effect);
    }
    
    /**
     * Resets only the processor; the activation flag keeps its value.
     */
    public void reset() {
        if (this.isPostProcessorUnavailable()) {
            this.mLogger.warn("reset, not available");
            return;
        }
        this.mAudioFxProcessorInternal.reset();
    }
}
