/*
 * Stands in for player info after a plugin is detached, answering every query with a fixed idle
 * value: the INIT state, false, zero, null, or an observable holding a constant. The observable
 * getters mostly return fields built once per instance from DetachedObservableData, whose
 * observers never fire, and a single shared instance comes from getInstance. A few getters return
 * null or a fresh object per call instead, so callers still need null checks on those.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.nullsafety;

import android.graphics.Rect;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.PlayerScreenStyle;
import com.tencent.qqlive.modules.vb.playerplugin.impl.PlayerStyle;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件脱离时，使用的假的PlayerInfo，做防空处理
 */
public class DetachedPlayerInfo extends VMTPlayerInfo {

    public static final String TAG = "DetachedPlayerInfo";
    public static final String WARNING_MSG = "Invalid Call After Detached!!";

    public static class DetachedPlayerInfoHolder {
        public static final DetachedPlayerInfo sInstance = new DetachedPlayerInfo();
    }

    /**
     * Logs the warning on every call, not just when the instance is first created.
     */
    public static DetachedPlayerInfo getInstance() {
        VMTPlayerLogger.e(TAG, WARNING_MSG);
        return DetachedPlayerInfoHolder.sInstance;
    }

    @Override
    public VMTPlayerState getState() {
        // Matches the INIT value held by mObservableState, so the plain and observable state
        // agree.
        return VMTPlayerState.INIT;
    }

    @Override
    public AbsObservableData<VMTValueWrapper<VMTPlayerState>> getObservableState() {
        return mObservableState;
    }

    /**
     * Returns null here, unlike most observable getters, as do getCurrentDisplayViewArea and
     * getHLSAdShowState's wrapped value; callers must handle both.
     */
    @Override
    public AbsObservableData<Size> getVideoSize() {
        return null;
    }

    @Override
    public String getVid() {
        return null;
    }

    @Override
    public AbsObservableData<String> getObservableVid() {
        return mVidObservable;
    }

    @Override
    public AbsObservableData<String> getObservableCid() {
        return mCidObservable;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    /**
     * Builds a new DetachedObservableData on each call, as isADVerticalRatio does, so two calls
     * never return the same object.
     */
    @Override
    public AbsObservableData<Boolean> isRealPlaying() {
        return new DetachedObservableData<>(false);
    }

    @Override
    @NonNull
    public AbsObservableData<Boolean> isAudioPlaying() {
        return mIsAudioPlaying;
    }

    @Override
    public Object[] getTrackInfo() {
        return null;
    }

    @Override
    public List<?> getDefinitionList() {
        // An empty list rather than null, so callers can iterate without a null check.
        return mDefinitionList;
    }

    @Override
    @NonNull
    public VMTObservableData<Object> getDefinition() {
        // Unlike the other fields this is a VMTObservableData, not a DetachedObservableData,
        // because the declared return type requires it; it starts with a null value.
        return mDefinition;
    }

    @Override
    public Object getWantedDefinition() {
        return null;
    }

    @Override
    public VMTVideoInfo getCurrentVideoInfo() {
        return null;
    }

    @Override
    public boolean isDRM() {
        return false;
    }

    @Override
    public int getPlayType() {
        return 0;
    }

    @Override
    public boolean isPreload() {
        return false;
    }

    @Override
    public boolean isVRDualVision() {
        return false;
    }

    @Override
    public boolean onTouchEvent(View sender, MotionEvent event) {
        return false;
    }

    @Override
    public int getMediaVideoType() {
        return 0;
    }

    @Override
    public boolean isPausing() {
        return false;
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public AbsObservableData<Long> getObservableDuration() {
        return mObservableDuration;
    }

    @Override
    public AbsObservableData<Long> getObservableVideoDuration() {
        return mObservableVideoDuration;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public int getBufferPercent() {
        return 0;
    }

    @Override
    public float getStreamRatio() {
        return 0;
    }

    @Override
    public Object getExtraInfo() {
        return null;
    }

    @Override
    public String getDownloadSpeed() {
        return null;
    }

    @NonNull
    @Override
    public AbsObservableData<Float> getPlaySpeedRatio() {
        return mObservableSpeed;
    }

    @Override
    public long getDisplayTime() {
        return 0;
    }

    @Override
    public PlayerScreenStyle getPlayerScreenStyle() {
        return null;
    }

    @Override
    public PlayerStyle getPlayerStyle() {
        return null;
    }

    @Override
    public Object getTVKCGIErrorInfo() {
        return null;
    }

    @Override
    public long getLastSeekToTime() {
        return 0;
    }

    @Override
    public long getFinalSkipStartMs() {
        return 0;
    }

    @Override
    public long getFinalSkipEndMs() {
        return 0;
    }

    @Override
    public Object getTvkPlayerVideoInfo() {
        return null;
    }

    @Override
    public Object getNetVideoInfo() {
        return null;
    }

    @Override
    public Object getTvkUserInfo() {
        return null;
    }

    @Override
    @NonNull
    public AbsObservableData<Integer> getStretchMode() {
        return mStretchMode;
    }

    @Override
    @NonNull
    public AbsObservableData<Boolean> isVRMode() {
        return mIsVRMode;
    }

    @Override
    public AbsObservableData<String> getFlowId() {
        return mFlowId;
    }

    @Nullable
    @Override
    public AbsObservableData<Integer> getHLSAdShowState() {
        return mIsHLSAdShowState;
    }

    @Override
    @NonNull
    public AbsObservableData<Boolean> isMute() {
        return mIsMute;
    }

    @Override
    @NonNull
    public AbsObservableData<Boolean> isOriginalColorMode() {
        return mOriginalEffect;
    }

    @Override
    public boolean isBlurPlaying() {
        return false;
    }

    @Nullable
    @Override
    public Object getRichMediaSynchronizer() {
        return null;
    }

    @Override
    public Object getAudioTrackInfo() {
        return null;
    }

    @Override
    public float getAudioGainRatio() {
        return 0;
    }

    @Override
    public AbsObservableData<Boolean> isADVerticalRatio() {
        return new DetachedObservableData<>(false);
    }

    @Override
    public long getPlayedTime() {
        return 0;
    }

    @Override
    public boolean isMediaAdPlaying() {
        return false;
    }

    @Override
    @NonNull
    public AbsObservableData<Boolean> isTextureView() {
        return mIsTextureView;
    }

    @Override
    @NonNull
    public AbsObservableData<Integer> getLoopbackType() {
        return mLoopbackType;
    }

    @Override
    public VMTObservableData<Integer> getMaxViewState() {
        return mMaxViewState;
    }

    @Nullable
    @Override
    public AbsObservableData<Rect> getCurrentDisplayViewArea() {
        return null;
    }

    public final List<?> mDefinitionList;
    public final List<?> mAudioTrackList;
    /**
     * Fields with initializers here and at the other inline assignments are set before the
     * constructor body runs; the remaining final fields must each be assigned exactly once in the
     * constructor.
     */
    public final AbsObservableData<VMTValueWrapper<VMTPlayerState>> mObservableState = new DetachedObservableData<>(new VMTValueWrapper.Builder<VMTPlayerState>(VMTPlayerState.INIT).build());
    public final AbsObservableData<String> mFlowId;
    public final AbsObservableData<Integer> mStretchMode;
    public final AbsObservableData<Integer> mIsHLSAdShowState;
    public final AbsObservableData<Boolean> mIsTextureView;

    public final AbsObservableData<Boolean> mIsAudioPlaying = new DetachedObservableData<>(false);
    public final VMTObservableData<Object> mDefinition;
    public final AbsObservableData<Long> mObservableDuration;
    public final AbsObservableData<Long> mObservableVideoDuration;
    public final VMTObservableData<Integer> mMaxViewState;
    public final AbsObservableData<Boolean> mIsVRMode = new DetachedObservableData<>(false);
    public final AbsObservableData<Boolean> mIsMute = new DetachedObservableData<>(false);
    public final AbsObservableData<Boolean> mOriginalEffect;
    public final AbsObservableData<Float> mObservableSpeed;
    public final AbsObservableData<String> mVidObservable;
    public final AbsObservableData<String> mCidObservable;
    public final AbsObservableData<Integer> mLoopbackType;

    public DetachedPlayerInfo() {
        // The flow id observable reports TAG, so anything logging it identifies the detached
        // placeholder.
        mFlowId = new DetachedObservableData<>(TAG);
        mStretchMode = new DetachedObservableData<>(0);
        mIsHLSAdShowState = new DetachedObservableData<>(null);
        // The only boolean default that is true; every other boolean observable starts false.
        mIsTextureView = new DetachedObservableData<>(true);
        mLoopbackType = new DetachedObservableData<>(0);
        mDefinition = new VMTObservableData<>(null);
        mOriginalEffect = new DetachedObservableData<>(false);
        // Assigned here although the field is declared at the end of the class; a final field must
        // be set in the constructor wherever it is declared.
        mIsBuffering = new DetachedObservableData<>(false);
        // Speed defaults to 1.0, normal playback, rather than 0.
        mObservableSpeed = new DetachedObservableData<>(1.0f);
        mVidObservable = new DetachedObservableData<>(null);
        mCidObservable = new DetachedObservableData<>(null);
        // Both duration observables hold null, whereas getDuration and getVideoDuration return 0,
        // so unboxing their values will fail.
        mObservableDuration = new DetachedObservableData<>(null);
        mObservableVideoDuration = new DetachedObservableData<>(null);
        // Uses the no-argument VMTObservableData constructor, so its starting value is whatever
        // that class defaults to.
        mMaxViewState = new VMTObservableData<>();
        mDefinitionList = new ArrayList<>();
        mAudioTrackList = new ArrayList<>();
    }


    @Override
    public AbsObservableData<Boolean> isBuffering() {
        return mIsBuffering;
    }

    public final AbsObservableData<Boolean> mIsBuffering;
}
