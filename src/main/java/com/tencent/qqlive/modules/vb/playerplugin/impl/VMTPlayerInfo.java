/*
 * Read-only contract through which player plugins query the current playback session. It covers
 * the loaded VMTVideoInfo, the VMTPlayerState, timing, display and audio flags. Several values
 * come in two forms: a plain getter for the current value, and an AbsObservableData wrapper that
 * can be held and watched. Examples are getVid/getObservableVid, getDuration/getObservableDuration
 * and getState/getObservableState. Every method is abstract, so all values, and how they stay
 * consistent with each other, come from the concrete subclass. Callers must null-check only the
 * results marked @Nullable.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import android.graphics.Rect;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;

import java.util.List;

/**
 * Extends VMTBasePluginInfo, so VMTPlayerPlugin2 can use it as the shared-info type parameter of
 * VMTBasePlugin.
 */
public abstract class VMTPlayerInfo extends VMTBasePluginInfo {
    public abstract VMTVideoInfo getCurrentVideoInfo();

    /**
     * Deprecated plain accessor; getObservableVid is the non-deprecated way to read the id as a
     * String.
     */
    @Deprecated
    public abstract String getVid();

    public abstract AbsObservableData<String> getObservableVid();

    public abstract int getPlayType();

    public abstract AbsObservableData<String> getObservableCid();

    @Deprecated
    public abstract Object getAudioTrackInfo();

    public abstract Object getTvkPlayerVideoInfo();

    public abstract Object getTVKCGIErrorInfo();

    public abstract Object getWantedDefinition();

    public abstract List<?> getDefinitionList();

    public abstract float getAudioGainRatio();

    public abstract Object getExtraInfo();

    public abstract boolean isActive();

    public abstract boolean isPreload();

    /**
     * 是否处于双目模式
     */
    public abstract boolean isVRDualVision();

    public abstract boolean isPlaying();

    public abstract boolean isPausing();

    @NonNull
    public abstract AbsObservableData<Boolean> isMute();

    public abstract boolean isMediaAdPlaying();

    @Nullable
    public abstract AbsObservableData<Size> getVideoSize();

    @Nullable
    public abstract AbsObservableData<Rect> getCurrentDisplayViewArea();

    public abstract Object getNetVideoInfo();

    public abstract int getMediaVideoType();

    public abstract long getDuration();

    public abstract AbsObservableData<Long> getObservableDuration();

    public abstract long getVideoDuration();

    public abstract AbsObservableData<Long> getObservableVideoDuration();

    public abstract long getPlayedTime();

    public abstract VMTPlayerState getState();

    /**
     * Unlike getState, the state is wrapped in VMTValueWrapper inside the observable data.
     */
    public abstract AbsObservableData<VMTValueWrapper<VMTPlayerState>> getObservableState();

    public abstract int getBufferPercent();

    public abstract float getStreamRatio();

    /**
     * 获取当前的播放速度
     */
    @NonNull
    public abstract AbsObservableData<Float> getPlaySpeedRatio();

    public abstract Object[] getTrackInfo();

    public abstract Object getTvkUserInfo();

    public abstract long getCurrentPosition();

    public abstract long getDisplayTime();

    public abstract long getLastSeekToTime();

    public abstract String getDownloadSpeed();

    /**
     * Takes no arguments, unlike the two-argument getFinalSkipStartMs on VMTPlayerPlugin2.
     */
    public abstract long getFinalSkipStartMs();

    public abstract long getFinalSkipEndMs();

    /**
     * Following the Android touch-handling convention, the boolean result tells the caller whether
     * the event was consumed.
     */
    public abstract boolean onTouchEvent(View sender, MotionEvent event);


    @NonNull
    public abstract AbsObservableData<Integer> getStretchMode();

    public abstract boolean isBlurPlaying();

    @NonNull
    public abstract AbsObservableData<Boolean> isOriginalColorMode();

    /**
     * 获取是否使用TextureView
     */
    @NonNull
    public abstract AbsObservableData<Boolean> isTextureView();

    @Nullable
    public abstract AbsObservableData<String> getFlowId();

    @Nullable
    public abstract AbsObservableData<Integer> getHLSAdShowState();

    @NonNull
    public abstract AbsObservableData<Boolean> isAudioPlaying();

    @NonNull
    public abstract AbsObservableData<Boolean> isBuffering();

    @NonNull
    @VMTLoopbackType
    public abstract AbsObservableData<Integer> getLoopbackType();

    /**
     * Returns the VMTObservableData type rather than AbsObservableData, with an unspecified value
     * type.
     */
    @NonNull
    public abstract VMTObservableData<?> getDefinition();

    /**
     * 获取最大视播状态
     *
     * @return 最大可视状态
     *
     */
    public abstract VMTObservableData<Integer> getMaxViewState();

    public abstract AbsObservableData<Boolean> isRealPlaying();

    public abstract AbsObservableData<Boolean> isADVerticalRatio();

    public abstract @Nullable Object getRichMediaSynchronizer();

    public abstract boolean isDRM();

    @NonNull
    public abstract AbsObservableData<Boolean> isVRMode();
    public abstract PlayerScreenStyle getPlayerScreenStyle();
    public abstract PlayerStyle getPlayerStyle();
}
