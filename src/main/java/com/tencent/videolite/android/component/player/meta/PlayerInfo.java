/*
 * Keeps the mutable state that player components share: player and video sizes, screen and layer
 * style, playback state with its previous value, gesture, lock and clear-mode flags, error
 * details, and a status record of numbered in/out flags. Nearly every member is a plain getter and
 * setter over a public field, so callers can go through either one. setState keeps a one-step
 * history of the state. reset sets the state back to IDLE and resets the status record, leaving
 * every other field as it was. isPlayerForeground combines status 2 with an app-level foreground
 * check, and which check it uses depends on the device.
 */
package com.tencent.videolite.android.component.player.meta;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerModule;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;

import app.activity.util.AppLifecycleNotifier;
import app.ui.util.DeviceUtils;

public final class PlayerInfo {

    /**
     * Log tag for the two trace lines that isPlayerForeground writes.
     */
    public static final String TAG = "PlayerTrace_Info";

    public PlayerStyle mPlayerStyle;
    public int mPlayerWidth;
    public int mPlayerHeight;
    public VideoViewScaleType mScaleType;
    /**
     * Starts as NONE, so getSmoothPageEnvType returns a value even before updateSmoothPageEnvType
     * is first called.
     */
    public SmoothPageEnvType mSmoothPageEnvType = SmoothPageEnvType.NONE;

    /**
     * Both states start as IDLE, so getLastState equals getState until setState has been called
     * once.
     */
    public PlayerState mState = PlayerState.IDLE;
    public PlayerState mLastState = PlayerState.IDLE;
    public PlayerHostLifeCycleState mHostLifeCycleState;

    /**
     * Created in the constructor; the setStatusIn, isInStatus, setStatusOut, isOutOfStatus and
     * reset methods all delegate to this object.
     */
    public PlayerStatusRecord mPlayerStatusRecord;

    public boolean mCanShowController = true;

    public boolean mHideMode = false;

    /**
     * 1.0 is the starting playback speed ratio.
     */
    public float mSpeedPlayRatio = 1.0F;
    /**
     * Kept apart from mSpeedPlayRatio; setSpeedPlayRatio never changes it, and nothing in this
     * class copies one value into the other.
     */
    public float mResetSpeedPlayRatio = 1.0F;

    public boolean isAudioPlaying = false;
    //是否处于锁屏状态
    public boolean isLockState = false;
    public boolean isActive = true;
    public boolean isCloseAudioPlaying = false;
    public PortraitClearMode currentPortraitClearMode = PortraitClearMode.NONE;
    public boolean isLongPressFastBackward = false;
    public boolean isInPip;
    public boolean isPortraitScrollDragging = false;
    public PlayerLayerType mPlayerLayerType;
    public PlayerErrorInfo mPlayerErrorInfo;
    public ITVKCGIErrorInfo mTVKCGIErrorInfo;
    public PortraitLongPressStatus portraitLongPressStatus;
    public boolean isLandLongPress = false;
    public int mVideoWidth;
    public int mVideoHeight;
    public PlayerScreenStyle mPlayerScreenStyle;
    @Nullable
    public LayerType currentOverLayerType;

    public int mClickAnimTime;

    public void updateSmoothPageEnvType(final SmoothPageEnvType smoothPageEnvType) {
        mSmoothPageEnvType = smoothPageEnvType;
    }

    public boolean isCanShowController() {
        return mCanShowController;
    }

    public boolean isHideMode() {
        return mHideMode;
    }

    public void setCanShowController(boolean canShowController) {
        mCanShowController = canShowController;
    }

    public void setHideMode(boolean hideMode) {
        mHideMode = hideMode;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        isAudioPlaying = audioPlaying;
    }

    public boolean isLockState() {
        return isLockState;
    }

    public void setLockState(boolean lockState) {
        isLockState = lockState;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isCloseAudioPlaying() {
        return isCloseAudioPlaying;
    }

    public void setCloseAudioPlaying(boolean closeAudioPlaying) {
        isCloseAudioPlaying = closeAudioPlaying;
    }

    public boolean isLongPressFastBackward() {
        return isLongPressFastBackward;
    }

    public void setLongPressFastBackward(boolean longPressFastBackward) {
        isLongPressFastBackward = longPressFastBackward;
    }

    @NonNull
    public PortraitClearMode getCurrentPortraitClearMode() {
        return currentPortraitClearMode;
    }

    public void setCurrentPortraitClearMode(
            @NonNull PortraitClearMode currentPortraitClearMode) {
        this.currentPortraitClearMode = currentPortraitClearMode;
    }

    /**
     * Delegates to the enum constant's isClearMode, so the answer depends on the current mode
     * value and not on a separate flag.
     */
    public boolean isPortraitClearMode() {
        return currentPortraitClearMode.isClearMode();
    }

    public boolean isPortraitScrollDragging() {
        return isPortraitScrollDragging;
    }

    public void setPortraitScrollDragging(boolean portraitScrollDragging) {
        isPortraitScrollDragging = portraitScrollDragging;
    }

    public PortraitLongPressStatus getPortraitLongPressStatus() {
        return portraitLongPressStatus;
    }

    public void setPortraitLongPressStatus(PortraitLongPressStatus portraitLongPressStatus) {
        this.portraitLongPressStatus = portraitLongPressStatus;
    }

    public boolean isLandLongPress() {
        return isLandLongPress;
    }

    public void setLandLongPress(boolean landLongPress) {
        isLandLongPress = landLongPress;
    }

    public float getSpeedPlayRatio() {
        return mSpeedPlayRatio;
    }

    public void setSpeedPlayRatio(float speedPlayRatio) {
        mSpeedPlayRatio = speedPlayRatio;
    }

    public float getResetSpeedPlayRatio() {
        return mResetSpeedPlayRatio;
    }

    public void setResetSpeedPlayRatio(final float resetSpeedPlayRatio) {
        mResetSpeedPlayRatio = resetSpeedPlayRatio;
    }

    public PlayerState getState() {
        return mState;
    }

    public PlayerState getLastState() {
        return mLastState;
    }

    /**
     * The old value has to be saved before it is overwritten, or the history would be lost.
     * Example: from a fresh instance, setState(X) leaves last = IDLE and state = X. Calling
     * setState(X) again makes both X, so a repeated state wipes out the earlier previous value.
     */
    public void setState(PlayerState state) {
        mLastState = mState;
        mState = state;
    }

    public PlayerLayerType getPlayerLayerType() {
        return mPlayerLayerType;
    }

    public void setPlayerLayerType(PlayerLayerType playerLayerType) {
        mPlayerLayerType = playerLayerType;
    }

    public PlayerScreenStyle getPlayerScreenStyle() {
        return mPlayerScreenStyle;
    }

    public void setPlayerScreenStyle(PlayerScreenStyle playerScreenStyle) {
        mPlayerScreenStyle = playerScreenStyle;
    }

    public PlayerHostLifeCycleState getHostLifeCycleState() {
        return mHostLifeCycleState;
    }

    public void setHostLifeCycleState(PlayerHostLifeCycleState hostLifeCycleState) {
        mHostLifeCycleState = hostLifeCycleState;
    }

    public PlayerErrorInfo getPlayerErrorInfo() {
        return mPlayerErrorInfo;
    }

    public void setPlayerErrorInfo(PlayerErrorInfo playerErrorInfo) {
        mPlayerErrorInfo = playerErrorInfo;
    }

    public boolean isInPip() {
        return isInPip;
    }

    public void setInPip(boolean inPip) {
        isInPip = inPip;
    }

    /**
     * Only the status record is built here; the object-typed fields with no initializer, such as
     * style, scale type and screen style, start as null.
     */
    public PlayerInfo() {
        mPlayerStatusRecord = new PlayerStatusRecord();
    }

    public PlayerStyle getPlayerStyle() {
        return mPlayerStyle;
    }

    public void setPlayerStyle(PlayerStyle playerStyle) {
        this.mPlayerStyle = playerStyle;
    }

    public int getPlayerWidth() {
        return mPlayerWidth;
    }

    public void setPlayerWidth(int playerWidth) {
        mPlayerWidth = playerWidth;
    }

    public int getPlayerHeight() {
        return mPlayerHeight;
    }

    public void setPlayerHeight(int playerHeight) {
        mPlayerHeight = playerHeight;
    }

    public VideoViewScaleType getScaleType() {
        return mScaleType;
    }

    public void setScaleType(final VideoViewScaleType scaleType) {
        mScaleType = scaleType;
    }

    /**
     * The int is passed through to the status record unchanged; isPlayerForeground depends on
     * status 2 being set this way.
     */
    public void setStatusIn(int statusIn) {
        mPlayerStatusRecord.setStatusIn(statusIn);
    }

    public boolean isInStatus(int statusIn) {
        return mPlayerStatusRecord.isStatusIn(statusIn);
    }

    /**
     * Out-flags are stored through the record's own setStatusOut, alongside the in-flags.
     */
    public void setStatusOut(int statusOut) {
        mPlayerStatusRecord.setStatusOut(statusOut);
    }

    public boolean isOutOfStatus(int statusOut) {
        return mPlayerStatusRecord.isStatusOut(statusOut);
    }

    /**
     * Only mState and the status record are reset. mLastState keeps whatever it held before, and
     * mState is assigned directly instead of through setState, so this reset is not recorded as a
     * transition.
     */
    public void reset() {
        mState = PlayerState.IDLE;
        mPlayerStatusRecord.reset();
    }

    /**
     * Only PORTRAIT_SW counts as small. While the screen style is still null, both this and
     * isFullScreen return false.
     */
    public boolean isSmallScreen() {
        return mPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW;
    }

    /**
     * Either of the two LW styles counts as full screen, whether portrait or landscape.
     */
    public boolean isFullScreen() {
        return mPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW ||
                mPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW;
    }

    public boolean isPlayerForeground() {//看当前播放器是否处于前后台，状态正确
        // The two log calls run before the decision and always query the injector, even on the
        // device type whose result does not use it.
        LogTools.logInfo2(TAG, "isPlayerForeground " + isInStatus(2) +
                "," + PlayerModule.getPlayerInjector().isForeGround());
        // Read once into b so that the logged value is the same one the decision below uses.
        boolean b = AppLifecycleNotifier.getInstance().isForeground();
        LogTools.logInfo2(TAG, "isPlayerForeground2 " + b +
                "," + PlayerModule.getPlayerInjector().isForeGround() + "," + DeviceUtils.isYingYongBaoDevice());
        // Both branches require status 2. When the DeviceUtils device check is true, foreground
        // comes from AppLifecycleNotifier; otherwise it comes from the player injector's
        // isForeGround.
        return DeviceUtils.isYingYongBaoDevice()
                ? isInStatus(2) && b
                : isInStatus(2) && PlayerModule.getPlayerInjector().isForeGround();
    }

    public SmoothPageEnvType getSmoothPageEnvType() {
        return mSmoothPageEnvType;
    }

    public ITVKCGIErrorInfo getTVKCGIErrorInfo() {
        return mTVKCGIErrorInfo;
    }

    public void setTVKCGIErrorInfo(ITVKCGIErrorInfo tvkcgiErrorInfo) {
        mTVKCGIErrorInfo = tvkcgiErrorInfo;
    }

    public void setVideoWidth(int videoWidth) {
        mVideoWidth = videoWidth;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        mVideoHeight = videoHeight;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    /**
     * These fields are declared after the methods above but behave the same way: public fields
     * that start at false or 0 until their setters are called.
     */
    public boolean mAdPlaying;
    public boolean mEnterTvChannelMode;
    public boolean mEnterTvProgramMode;
    /**
     * Stored separately from mVideoWidth and mVideoHeight; this class never derives one pair from
     * the other.
     */
    public int mVideoPlayWidth;
    public int mVideoPlayHeight;
    /**
     * Just stored and returned here; no method in this class reads it or updates it.
     */
    public long mPreVideoPosition;

    public void setAdPlaying(boolean adPlaying) {
        mAdPlaying = adPlaying;
    }

    public boolean isAdPlaying() {
        return mAdPlaying;
    }

    public void setEnterTvChannelMode(boolean enterTvChannelMode) {
        mEnterTvChannelMode = enterTvChannelMode;
    }

    public boolean isEnterTvChannelMode() {
        return mEnterTvChannelMode;
    }

    public void setEnterTvProgramMode(boolean enterTvProgramMode) {
        mEnterTvProgramMode = enterTvProgramMode;
    }

    public boolean isEnterTvProgramMode() {
        return mEnterTvProgramMode;
    }

    public void setVideoPlayWidth(int videoPlayWidth) {
        mVideoPlayWidth = videoPlayWidth;
    }

    public int getVideoPlayWidth() {
        return mVideoPlayWidth;
    }

    public void setVideoPlayHeight(int videoPlayHeight) {
        mVideoPlayHeight = videoPlayHeight;
    }

    public int getVideoPlayHeight() {
        return mVideoPlayHeight;
    }

    public void setPreVideoPosition(long preVideoPosition) {
        mPreVideoPosition = preVideoPosition;
    }

    public long getPreVideoPosition() {
        return mPreVideoPosition;
    }

    public void setCurrentOverLayerType(@Nullable LayerType currentOverLayerType) {
        this.currentOverLayerType = currentOverLayerType;
    }

    @Nullable
    public LayerType getCurrentOverLayerType() {
        return currentOverLayerType;
    }

    public void setClickAnimTime(int clickAnimTime) {
        mClickAnimTime = clickAnimTime;
    }

    public int getClickAnimTime() {
        return mClickAnimTime;
    }

    @Override
    public String toString() {
        // Includes only style, size, scale type, both states, host lifecycle, error info and the
        // status record; the gesture, lock, audio, ad and TV-mode flags are left out.
        return "PlayerInfo{" +
                "mPlayerStyle=" + mPlayerStyle +
                ", mPlayerWidth=" + mPlayerWidth +
                ", mPlayerHeight=" + mPlayerHeight +
                ", mScaleType=" + mScaleType +
                ", mState=" + mState +
                ", mLastState=" + mLastState +
                ", mHostLifeCycleState=" + mHostLifeCycleState +
                ", mPlayerErrorInfo=" + mPlayerErrorInfo +
                ", mPlayerStatusRecord=" + mPlayerStatusRecord +
                '}';
    }
}
