/*
 * Keeps one player's runtime information, which player components write and UI or plugin code
 * read. Most values sit in observable holders so that listeners see changes. The rest are plain
 * fields, or live readings passed through to a data source operator that can be swapped while the
 * object is in use. The player state has two copies. An atomic ordinal is updated at once inside
 * setState and read by getState, and an observable wrapper is posted to the main thread later.
 * onStop freezes the current position and onOpen releases it.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import android.graphics.Rect;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.IVMTPlayerInfoCallback;
import com.tencent.qqlive.modules.vb.playerplugin.impl.PlayerScreenStyle;
import com.tencent.qqlive.modules.vb.playerplugin.impl.PlayerStyle;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTLoopbackType;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.tab.VMTTab;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.thread.VMTThreadSchedulers;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTPlayerInfoUtils;
import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.sync.ITVKRichMediaSynchronizer;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class VMTPlayerInfoImpl extends VMTPlayerInfo {
    public static final String TAG = "VMTPlayerInfoImpl";
    public static final boolean DEFAULT_MUTE_VALUE = false;

    /**
     * Receives each accepted state, together with the optional extra data given to setState. It is
     * only written from runnables posted to the main thread, so it can lag behind mPlayerState.
     */
    public final VMTObservableData<VMTValueWrapper<VMTPlayerState>> mPlayerStateObserver = new VMTObservableData<>();
    /**
     * Stores the enum ordinal, which getState turns back with values()[index]. The ordinal always
     * matches the values() position, so this holds however the enum is ordered.
     */
    public final AtomicInteger mPlayerState = new AtomicInteger(getPlayerStateIndex(VMTPlayerState.INIT));
    public final VMTObservableData<Boolean> mIsVRMode = new VMTObservableData<>(false);
    public final VMTObservableData<Boolean> mIsRealPlaying = new VMTObservableData<>(false);
    public final VMTObservableData<VMTDefinition> mDefinition = new VMTObservableData<>();
    public final VMTObservableData<String> mObservableVid = new VMTObservableData<>();
    public final VMTObservableData<String> mObservableCid = new VMTObservableData<>();
    public final VMTObservableData<Long> mObservableDuration = new VMTObservableData<>();
    public final VMTObservableData<Long> mObservableVideoDuration = new VMTObservableData<>();
    public final VMTObservableData<Boolean> mOriginalEffect = new VMTObservableData<>(false);
    /**
     * Read once, when the object is built. The gain ratio starts at 0 when the toggle is on and at
     * 1 otherwise, and only setAudioGainRatio changes it after that.
     */
    public float mAudioGainRatio = VMTTab.isToggleOn("audio_gain_ratio_default_zero") ? 0.0F : 1.0F;
    public final AtomicBoolean mIsMediaAdPlaying = new AtomicBoolean(false);
    public final VMTObservableData<Boolean> mIsMute = new VMTObservableData<>(DEFAULT_MUTE_VALUE);
    public final VMTObservableData<Boolean> mIsAudioPlaying = new VMTObservableData<>(false);
    public final VMTObservableData<Boolean> mIsADVerticalRatio = new VMTObservableData<>(false);
    /**
     * Starts at normal speed (1f) so readers get a usable ratio before any speed is set.
     */
    public final VMTObservableData<Float> mObservableSpeed = new VMTObservableData<>(1f);
    public final VMTObservableData<Boolean> mIsBuffering = new VMTObservableData<>(false);
    @VMTLoopbackType
    public final VMTObservableData<Integer> mLoopbackType = new VMTObservableData<>(0);
    /**
     * A plain list, not observable. setDefinitionList refills this same instance, so a list
     * reference taken earlier from getDefinitionList sees the new contents.
     */
    public final List<VMTDefinition> mDefinitionList = new ArrayList<>();
    public final VMTObservableData<String> mFlowId = new VMTObservableData<>();
    public final VMTObservableData<Size> mVideoSize = new VMTObservableData<>();
    public final VMTObservableData<Integer> mStretchMode = new VMTObservableData<>(0);
    public final VMTObservableData<Boolean> mIsTextureView = new VMTObservableData<>(true);
    public final VMTObservableData<Rect> currentDisplayViewArea = new VMTObservableData<>();// 当前播放窗口的显示区域，相对于整个屏幕
    public final VMTObservableData<Integer> mMaxViewState = new VMTObservableData<>();// 当前用户FOLDABLE设备的最大视图模式
    public final VMTObservableData<Integer> mHLSAdShowState = new VMTObservableData<>();//HLS广告播放期间需要进入全屏或者强制旋转
    /**
     * Atomic, unlike the plain boolean fields, so setPreload and isPreload can be called from
     * different threads without extra locking.
     */
    public final AtomicBoolean mIsPreload = new AtomicBoolean(false);
    public boolean mIsBlurPlaying;
    public long mDisplayTime;
    public long mFinalSkipStartMs;
    public long mFinalSkipEndMs;
    public String mDownloadSpeed;
    public boolean mIsActive;
    public long mLastSeekToTime;// 记录最后一次点击了seek（方向不算）的时刻 ms
    /**
     * Null means the position is read live from the real operator. A non-null value is the
     * snapshot taken by onStop, and it is returned until onOpen clears it.
     */
    public Long mLastCurrentPosition;
    public PlayerScreenStyle mPlayerScreenStyle;
    public PlayerStyle mPlayerStyle;
    /**
     * Stored and returned as given by setSeekOffset and getSeekOffset. Nothing in this class
     * derives it.
     */
    public long mSeekOffset = 0;// 最后一次seek引起的offset
    /**
     * Set through markInvokeTVKInWorkerThread. It is one of the conditions isCheckSwitchToState
     * needs before setState checks a transition.
     */
    public boolean mInvokeTVKInWorkerThread = false;// 当前执行的代码是否TVK工作线程
    //==============================seek期间的兜底规则记录（方案）START===============================
    public boolean mIsMediaPlayerSeeking;
    //==============================seek期间的兜底规则记录（方案）END===============================
    public boolean mVRDualVision;
    //KEY:Key,VALUE:Object
    public final VMTExtraPlayerInfo mExtraInfo;

    //===============================不同方式(live/direct)实现的播放器需要提供的方法START===========================================
    public int mMediaVideoType;
    public int mPlayType;
    public boolean mIsDRM;

    /**
     * The definition asked for, kept apart from mDefinition, which holds the definition currently
     * set.
     */
    public VMTDefinition mWantedDefinition;
    public TVKPlayerVideoInfo mPlayerVideoInfo;
    public TVKUserInfo mUserInfo;
    public TVKNetVideoInfo mNetVideoInfo;
    public TVKNetVideoInfo.AudioTrackInfo mCurrentAudioTrack;
    public float mStreamRatio;
    public VMTVideoInfo mVideoInfo;
    public ITVKCGIErrorInfo mTVKCGIErrorInfo;

    //===============================不同方式(live/direct)实现的播放器需要提供的方法END===========================================

    // Observer
    @Nullable
    public IVMTPlayerInfoCallback mInfoCallback;

    // 原始的数据源（可以参与预加载）
    public final IVMTPlayerInfoDataSourceOperator mOriginDataSourceOperator;
    // 真实的数据源（不参与预加载，如果参与预加载，直接用原始的）
    public IVMTPlayerInfoDataSourceOperator mRealDataSourceOperator;

    /**
     * Both operator fields start as the same object. The real one can later be swapped and then
     * restored to the origin one. The INIT value is posted asynchronously, so the observable state
     * can still be null just after construction while getState already reports INIT.
     */
    public VMTPlayerInfoImpl(IVMTPlayerInfoDataSourceOperator dataOperator, VMTPlayerPlugin2 vmtPlayerPlugin) {
        mExtraInfo = new VMTExtraPlayerInfo();
        mOriginDataSourceOperator = dataOperator;
        mRealDataSourceOperator = dataOperator;
        VMTThreadSchedulers.runInMainThreadASync(() -> mPlayerStateObserver.set(new VMTValueWrapper.Builder<>(VMTPlayerState.INIT).build()));
    }

    /**
     * Returns the enum ordinal, for example the position of INIT in VMTPlayerState.values().
     * mPlayerState stores this number.
     */
    public static int getPlayerStateIndex(@NonNull VMTPlayerState playerState) {
        return playerState.ordinal();
    }

    /**
     * The check is skipped whenever the disable toggle is on. Otherwise it applies only when calls
     * run on the worker thread and VMTPlayerInfoUtils reports no-ad play mode for the given video
     * info.
     */
    private boolean isCheckSwitchToState(@Nullable VMTVideoInfo videoInfo) {
        if (VMTTab.isToggleOn("disable_state_check")) {
            return false;
        } else {
            return mInvokeTVKInWorkerThread && VMTPlayerInfoUtils.isNoAdPlayMode(videoInfo);
        }
    }

    /**
     * Goes to the shared extra-info container, which getExtraInfo exposes.
     */
    public void addExtraInfo(@NonNull VMTExtraPlayerInfo.ExtraInfoKey key, Object value) {
        mExtraInfo.addExtraInfo(key, value);
    }

    @Override
    public float getAudioGainRatio() {
        return mAudioGainRatio;
    }

    @Override
    public int getBufferPercent() {
        // A live value from whichever operator is current. It changes if setRealDataSourceOperator
        // swaps the source.
        return mRealDataSourceOperator.getBufferPercent();
    }

    @Override
    public long getCurrentPosition() {
        // Between onStop and the next onOpen the frozen snapshot is returned. At other times the
        // live position comes from the real operator.
        return mLastCurrentPosition == null ? mRealDataSourceOperator.getCurrentPosition() : mLastCurrentPosition;
    }

    @Override
    @Nullable
    public VMTVideoInfo getCurrentVideoInfo() {
        return mVideoInfo;
    }

    /**
     * 使用VMTCommonDefinition来判断清晰度大小哦
     * 使用VMTCommonDefinition来判断清晰度大小哦
     * 使用VMTCommonDefinition来判断清晰度大小哦
     */
    @NonNull
    @Override
    public VMTObservableData<VMTDefinition> getDefinition() {
        return mDefinition;
    }

    @Override
    public List<VMTDefinition> getDefinitionList() {
        return mDefinitionList;
    }

    @Override
    public long getDisplayTime() {
        return mDisplayTime;
    }

    @Override
    public String getDownloadSpeed() {
        return mDownloadSpeed;
    }

    @Override
    public long getDuration() {
        // The explicitly set duration wins only when it is positive. For example, setDuration(0)
        // or a value never set (null) both fall through to the operator's duration, while
        // setDuration(120000) returns 120000.
        final Long observableDuration = this.getObservableDuration().get();
        if (observableDuration != null && observableDuration > 0) {
            return observableDuration;
        }
        // 设置的时长无效，就用播放器获取到的作为最终结果，兜底
        return mRealDataSourceOperator.getDuration();
    }

    @Override
    public long getFinalSkipEndMs() {
        return mFinalSkipEndMs;
    }

    @Override
    public long getFinalSkipStartMs() {
        return mFinalSkipStartMs;
    }

    @Override
    public AbsObservableData<String> getFlowId() {
        return mFlowId;
    }

    @Nullable
    @Override
    public AbsObservableData<Integer> getHLSAdShowState() {
        return mHLSAdShowState;
    }

    public boolean getIsMediaPlayerSeeking() {
        return mIsMediaPlayerSeeking;
    }

    @Override
    public long getLastSeekToTime() {
        return mLastSeekToTime;
    }

    @NonNull
    @Override
    @VMTLoopbackType
    public AbsObservableData<Integer> getLoopbackType() {
        return mLoopbackType;
    }

    @NonNull
    @Override
    public VMTObservableData<Integer> getMaxViewState() {
        return mMaxViewState;
    }

    @Override
    public int getMediaVideoType() {
        return mMediaVideoType;
    }

    @Override
    public AbsObservableData<String> getObservableCid() {
        return mObservableCid;
    }

    @Override
    public AbsObservableData<Long> getObservableDuration() {
        return mObservableDuration;
    }

    @Override
    public AbsObservableData<String> getObservableVid() {
        return mObservableVid;
    }

    @Override
    public AbsObservableData<Long> getObservableVideoDuration() {
        return mObservableVideoDuration;
    }

    @NonNull
    @Override
    public AbsObservableData<Float> getPlaySpeedRatio() {
        return mObservableSpeed;
    }

    @Override
    public int getPlayType() {
        return mPlayType;
    }

    @Override
    public long getPlayedTime() {
        // Read live from the current operator, like the buffer percent and the position.
        return mRealDataSourceOperator.getPlayedTime();
    }

    @Override
    public PlayerScreenStyle getPlayerScreenStyle() {
        return mPlayerScreenStyle;
    }

    @Override
    public PlayerStyle getPlayerStyle() {
        return mPlayerStyle;
    }

    public long getSeekOffset() {
        return mSeekOffset;
    }

    @NonNull
    @Override
    public VMTPlayerState getState() {
        // Reads the atomic ordinal, so it shows a state accepted by setState at once, before the
        // main-thread observers have run.
        return VMTPlayerState.values()[mPlayerState.get()];
    }

    @Override
    public float getStreamRatio() {
        return mStreamRatio;
    }

    @NonNull
    @Override
    public AbsObservableData<Integer> getStretchMode() {
        return mStretchMode;
    }

    @Override
    public Object getTVKCGIErrorInfo() {
        return mTVKCGIErrorInfo;
    }

    @Deprecated
    @Override
    public String getVid() {
        // Reads the vid from the current video info, not from mObservableVid. The two can differ,
        // and the result is null when no video info has been set.
        if (mVideoInfo == null) {
            return null;
        } else {
            return mVideoInfo.getVid();
        }
    }

    @Override
    public long getVideoDuration() {
        // Returns the observable video duration set by setVideoDuration. Unlike getDuration, it
        // never falls back to the operator.
        return mObservableVideoDuration.get();
    }

    @Override
    public AbsObservableData<Size> getVideoSize() {
        return mVideoSize;
    }

    @Override
    public AbsObservableData<Boolean> isADVerticalRatio() {
        return mIsADVerticalRatio;
    }

    @Override
    public boolean isActive() {
        return mIsActive;
    }

    @NonNull
    @Override
    public AbsObservableData<Boolean> isAudioPlaying() {
        return mIsAudioPlaying;
    }

    @Override
    public boolean isBlurPlaying() {
        return mIsBlurPlaying;
    }

    @Override
    public AbsObservableData<Boolean> isBuffering() {
        return mIsBuffering;
    }

    @Override
    public boolean isDRM() {
        return mIsDRM;
    }

    @Override
    public boolean isMediaAdPlaying() {
        // Atomic read, matching the atomic write in setMediaAdPlaying.
        return mIsMediaAdPlaying.get();
    }

    @NonNull
    @Override
    public AbsObservableData<Boolean> isMute() {
        return mIsMute;
    }

    @NonNull
    @Override
    public AbsObservableData<Boolean> isOriginalColorMode() {
        return mOriginalEffect;
    }

    @Override
    public boolean isPausing() {
        // The pausing and playing flags both come from the real operator, not from the stored
        // state.
        return mRealDataSourceOperator.isPausing();
    }

    @Override
    public boolean isPlaying() {
        return mRealDataSourceOperator.isPlaying();
    }

    @Override
    public boolean isPreload() {
        return mIsPreload.get();
    }

    @Override
    public AbsObservableData<Boolean> isRealPlaying() {
        return mIsRealPlaying;
    }

    @NonNull
    @Override
    public AbsObservableData<Boolean> isTextureView() {
        return mIsTextureView;
    }

    @Override
    public boolean isVRDualVision() {
        return mVRDualVision;
    }

    @NonNull
    @Override
    public AbsObservableData<Boolean> isVRMode() {
        return mIsVRMode;
    }

    /**
     * The value affects later setState calls through isCheckSwitchToState.
     */
    public void markInvokeTVKInWorkerThread(boolean value) {
        mInvokeTVKInWorkerThread = value;
    }

    /**
     * Clears the snapshot so that position reads go live again for the newly opened media.
     */
    public void onOpen() {
        mLastCurrentPosition = null;
    }

    /**
     * Takes the position from the operator at this moment. It must run while that operator can
     * still report a position, and the value is then held until onOpen.
     */
    public void onStop() {
        mLastCurrentPosition = mRealDataSourceOperator.getCurrentPosition();
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        // Returns false when no callback is registered. Otherwise the callback's answer is
        // returned unchanged.
        return mInfoCallback != null && mInfoCallback.onTouchEvent(view, event);
    }

    public void setActive(boolean active) {
        mIsActive = active;
    }

    public void setAudioGainRatio(float audioGainRatio) {
        mAudioGainRatio = audioGainRatio;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        mIsAudioPlaying.set(audioPlaying);
    }

    public void setBlurPlaying(boolean blurPlaying) {
        mIsBlurPlaying = blurPlaying;
    }

    public void setBuffering(boolean buffering) {
        mIsBuffering.set(buffering);
    }

    public void setCid(String value) {
        mObservableCid.set(value);
    }

    public void setCurrentAudioTrack(TVKNetVideoInfo.AudioTrackInfo currentAudioTrack) {
        mCurrentAudioTrack = currentAudioTrack;
    }

    public void setCurrentDisplayViewArea(Rect rect) {
        currentDisplayViewArea.set(rect);
    }

    public void setCurrentVideoInfo(VMTVideoInfo videoInfo) {
        mVideoInfo = videoInfo;
    }

    public void setDRM(boolean DRM) {
        mIsDRM = DRM;
    }

    public void setDefinition(VMTDefinition definition) {
        mDefinition.set(definition);
    }

    /**
     * Empties the list first, so a null or empty argument leaves it empty and never keeps stale
     * definitions. A non-empty list is copied in order and duplicates are kept.
     */
    public void setDefinitionList(List<VMTDefinition> definitionList) {
        mDefinitionList.clear();
        if (!Utils.isEmpty(definitionList)) {
            mDefinitionList.addAll(definitionList);
        }
    }

    public void setDisplayTime(long displayTime) {
        mDisplayTime = displayTime;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        mDownloadSpeed = downloadSpeed;
    }

    /**
     * Logs the new value with the player context before storing it. The stored value only takes
     * effect in getDuration when it is greater than zero.
     */
    public void setDuration(long duration, @NonNull IVMTPlayerContext playerContext) {
        VMTPlayerLogger.i(TAG, "setDuration=" + duration, playerContext);
        mObservableDuration.set(duration);
    }

    public void setFinalSkipEndMs(long finalSkipEndMs) {
        mFinalSkipEndMs = finalSkipEndMs;
    }

    public void setFinalSkipStartMs(long finalSkipStartMs) {
        mFinalSkipStartMs = finalSkipStartMs;
    }

    public void setFlowId(String flowId) {
        mFlowId.set(flowId);
    }

    public void setHLSAdShowState(int hlsAdShowState) {
        mHLSAdShowState.set(hlsAdShowState);
    }

    public void setInfoCallback(@Nullable IVMTPlayerInfoCallback infoCallback) {
        mInfoCallback = infoCallback;
    }

    public void setIsADVerticalRatio(boolean isVerticalRatio) {
        mIsADVerticalRatio.set(isVerticalRatio);
    }

    public void setIsMediaPlayerSeeking(boolean isMediaPlayerSeeking) {
        mIsMediaPlayerSeeking = isMediaPlayerSeeking;
    }

    public void setIsRealPlaying(boolean isRealPlaying) {
        // Unlike the other observable setters, this one posts the update to the main thread. A
        // read made just after the call can still see the old value.
        VMTThreadSchedulers.runInMainThreadASync(() -> mIsRealPlaying.set(isRealPlaying));
    }

    public void setLastSeekToTime(long lastSeekToTime) {
        mLastSeekToTime = lastSeekToTime;
    }

    public void setLoopbackType(@VMTLoopbackType int loopbackType) {
        mLoopbackType.set(loopbackType);
    }

    public void setMediaAdPlaying(boolean isMediaAdPlaying) {
        // Written atomically so that isMediaAdPlaying reads stay consistent across threads.
        mIsMediaAdPlaying.set(isMediaAdPlaying);
    }

    public void setMediaVideoType(int mediaVideoType) {
        mMediaVideoType = mediaVideoType;
    }

    public void setMute(boolean isMute) {
        mIsMute.set(isMute);
    }

    public void setNetVideoInfo(TVKNetVideoInfo value) {
        mNetVideoInfo = value;
    }

    public void setOriginalEffect(boolean effect) {
        mOriginalEffect.set(effect);
    }

    public void setPlaySpeedRatio(float speed) {
        mObservableSpeed.set(speed);
    }

    public void setPlayType(int playType) {
        mPlayType = playType;
    }

    public void setPlayerScreenStyle(PlayerScreenStyle screenStyle) {
        mPlayerScreenStyle = screenStyle;
    }

    public void setPlayerStyle(PlayerStyle style) {
        mPlayerStyle = style;
    }

    public void setPlayerVideoInfo(TVKPlayerVideoInfo tvkPlayerVideoInfo) {
        mPlayerVideoInfo = tvkPlayerVideoInfo;
    }

    public void setPreload(boolean isPreload) {
        mIsPreload.set(isPreload);
    }

    /**
     * Passing null restores the origin operator. Non-null replaces it, and from then on every live
     * reading (position, duration, buffer, play flags, tracks, synchronizer) uses the new source.
     */
    public void setRealDataSourceOperator(@Nullable IVMTPlayerInfoDataSourceOperator operator) {
        if (operator != null) {
            mRealDataSourceOperator = operator;
        } else {
            mRealDataSourceOperator = mOriginDataSourceOperator;
        }
    }

    public void setSeekOffset(long seekOffset) {
        mSeekOffset = seekOffset;
    }

    /**
     * Same as the two-argument form with no extra data, so observers get a wrapper whose data is
     * null.
     */
    public boolean setState(@NonNull VMTPlayerState state) {
        return setState(state, null);
    }

    public void setStreamRatio(float streamRatio) {
        mStreamRatio = streamRatio;
    }

    public void setStretchMode(int stretchMode) {
        mStretchMode.set(stretchMode);
    }

    public void setTVKCGIErrorInfo(ITVKCGIErrorInfo TVKCGIErrorInfo) {
        mTVKCGIErrorInfo = TVKCGIErrorInfo;
    }

    public void setUseTextureView(boolean userTextureView) {
        mIsTextureView.set(userTextureView);
    }

    public void setUserInfo(TVKUserInfo value) {
        mUserInfo = value;
    }

    public void setVRDualVision(boolean isVRDualVision) {
        mVRDualVision = isVRDualVision;
    }

    public void setVRMode(boolean isVRMode) {
        mIsVRMode.set(isVRMode);
    }

    public void setVid(String vid) {
        mObservableVid.set(vid);
    }

    public void setVideoDuration(long videoDuration) {
        // Logged without a player context, unlike setDuration.
        VMTPlayerLogger.i(TAG, "setVideoDuration=" + videoDuration);
        mObservableVideoDuration.set(videoDuration);
    }

    public void setVideoSize(Size size) {
        mVideoSize.set(size);
    }

    public void setWantedDefinition(VMTDefinition wantedDefinition) {
        mWantedDefinition = wantedDefinition;
    }

    @Override
    public TVKNetVideoInfo.AudioTrackInfo getAudioTrackInfo() {
        return mCurrentAudioTrack;
    }

    @NonNull
    @Override
    public VMTObservableData<Rect> getCurrentDisplayViewArea() {
        return currentDisplayViewArea;
    }

    @Override
    public VMTExtraPlayerInfo getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public TVKNetVideoInfo getNetVideoInfo() {
        return mNetVideoInfo;
    }

    @Override
    public VMTObservableData<VMTValueWrapper<VMTPlayerState>> getObservableState() {
        return mPlayerStateObserver;
    }

    @Nullable
    @Override
    public ITVKRichMediaSynchronizer getRichMediaSynchronizer() {
        // An IllegalStateException from the operator is logged and turned into null, so callers
        // must handle a missing synchronizer. Other exceptions are not caught.
        try {
            return mRealDataSourceOperator.getRichMediaSynchronizer();
        } catch (IllegalStateException e) {
            VMTPlayerLogger.e(TAG, "getRichMediaSynchronizer caught Exception", e);
            return null;
        }
    }

    @Override
    public TVKTrackInfo[] getTrackInfo() {
        // Passed straight through to the current operator, with no caching here.
        return mRealDataSourceOperator.getTrackInfo();
    }

    @Override
    public TVKPlayerVideoInfo getTvkPlayerVideoInfo() {
        return mPlayerVideoInfo;
    }

    @Override
    public TVKUserInfo getTvkUserInfo() {
        return mUserInfo;
    }

    @Override
    public VMTDefinition getWantedDefinition() {
        return mWantedDefinition;
    }

    /**
     * @return 是否放行；true 表示允许更新状态；false表示不允许更新状态，即状态更新失败
     */
    public boolean setState(@NonNull VMTPlayerState state, Object extraInfo) {
        // The current state is read from the atomic ordinal and is used both for logging and for
        // the transition check.
        final VMTPlayerState cur = getState();
        final boolean checkSwitch = isCheckSwitchToState(getCurrentVideoInfo());
        VMTPlayerLogger.i(TAG, "VMTPlayerState: set player state from " + cur + " to " + state + "\nisCheckSwitchToState = " + checkSwitch);
        // When checking is off, any target is accepted; for example COMPLETION to INIT succeeds.
        // When it is on, the current state's canSwitchToState decides.
        boolean allowSwitch = !checkSwitch || cur.canSwitchToState(state);
        if (!allowSwitch) {
            VMTPlayerLogger.e(TAG, "VMTPlayerState: setState Failed! currentState:" + cur + " targetState:" + state);
            // A refused transition leaves both the atomic state and the observable unchanged and
            // reports failure to the caller.
            return false;
        } else {
            // Updated on the calling thread before the post, so getState sees the new state at
            // once. The observable follows later on the main thread.
            mPlayerState.set(getPlayerStateIndex(state));
            VMTThreadSchedulers.runInMainThreadASync(() -> {
                // Buffering is cleared for completion, stop and video-prepared. Pre-ad-prepared is
                // included only when the toggle is on, so a PRE_AD_PREPARED transition with the
                // toggle off leaves buffering as it was.
                if (VMTPlayerState.COMPLETION == state || VMTPlayerState.STOPPED == state || VMTPlayerState.VIDEO_PREPARED == state
                || (VMTPlayerState.PRE_AD_PREPARED == state && VMTTab.isToggleOn("enable_fix_vmt_buffering"))
                ) {
                    // This runs before the state observable is set inside the same runnable, so
                    // state observers already see buffering as false.
                    setBuffering(false);
                }
                // A new wrapper is built on each call, carrying the state and the caller's extra
                // data. Observers get it even when the state equals the previous one.
                mPlayerStateObserver.set(new VMTValueWrapper.Builder<>(state).data(extraInfo).build());
            });
        }
        return true;
    }
}
