/*
 * Runs a local player for the video being cast over DLNA, so the user can listen on a headset
 * while the cast device plays, and keeps the local position in step with the positions the cast
 * device reports. startWelsaRen checks the headset, network and video, builds or reuses the
 * player, registers the play-state and audio-position listeners and asks DlnaPlayMgr to start
 * listening. A successful result callback then opens the video, unmutes it and takes wake and
 * Wi-Fi locks. Cast-state callbacks drive pause, resume and quit, and position updates or the
 * retrying query runnable feed doSyncPos. quit undoes the registrations, releases the player and
 * locks, and clears the shared state held by the getInstance object.
 */
package com.tencent.videolite.android.welsaren;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.headset.HeadsetManager;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;
import com.tencent.videolite.android.component.player.simpleplayer.event.OnDlnaUTCTimeChangedEvent;
import com.tencent.videolite.android.component.player.simpleplayer.helper.VideoInfoHelper;
import com.tencent.videolite.android.component.player.simpleplayer.impl.SimplePlayerWrapper;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;

import app.common.AppInitializer;
import app.net.util.NetworkUtil;
import app.ui.util.NumberParser;
import app.config.flags.AppContextHolder;
import app.config.flags.RemoteConfig;
import app.dlna.DlnaController;
import app.dlna.FloatViewControl;
import app.dlna.ServiceRegistry;
import app.welsaren.BoolHolder;
import app.welsaren.IntPair;
import app.welsaren.WelsaRenHelper;
import app.welsaren.WelsaRenReporter;
import com.tencent.videolite.android.welsaren.SyncListenStateEvent;
import app.welsaren.SyncSession;
import app.activity.util.ActivityMonitor;

import org.greenrobot.eventbus.EventBus;

public class WelsaRenPlayerMgr {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished.
     */
    public static volatile WelsaRenPlayerMgr sInstance;
    public static final String TAG = "WelsaRenPlayerMgr";
    /**
     * 查询投屏进度的最大重试次数
     */
    public static final int MAX_QUERY_POS_TIME = 6;
    /**
     * Holds a clone made by WelsaRenHelper.cloneVideoInfo, not the caller's object. It is set by
     * startWelsaRen and updateVideoInfo and cleared to null by resetState.
     */
    public VideoInfo mVideoInfo;
    /**
     * Non-null only from initPlayer until quit. Most public methods do nothing when it is null,
     * and quit uses it to decide whether there is a session to end.
     */
    public SimplePlayerApi mPlayerApi;
    public DlnaController mDlnaController;
    public CommonDialog mEarphoneDialog;

    /**
     * Latest position reported by the cast device. isPositionOutOfSync compares each new report
     * against it, and it is cleared when playback starts again and on reset.
     */
    public DlnaController.AudioPositionInfo mAudioPositionInfo;
    /**
     * Number of delayed re-runs of mQueryPosRunnable already queued, bounded by
     * MAX_QUERY_POS_TIME.
     */
    public int mQueryPosRetryTime;
    public boolean mIsPaused;
    /**
     * Latest cast state from mPlayStateListener. syncPos only proceeds while it is 4.
     */
    public int mCastState;
    /**
     * Previous non-zero cast state, which the state-4 handler passes to the helper to choose
     * between re-listening and resuming locally.
     */
    public int mLastCastState;
    public boolean mIsMute;

    /**
     * Both locks are taken by openVideo through requireLock and released by quit. They are not
     * reference counted, so one release frees each lock.
     */
    public PowerManager.WakeLock mWakeLock;
    public WifiManager.WifiLock mWifiLock;

    /**
     * 耳机检测的监听器
     */
    public HeadsetManager.HeadsetPlugListener mHeadsetPlugListener = new HeadsetManager.HeadsetPlugListener() {
        @Override
        public void onHedSetPlugStateChange(boolean isPlug) {
            LogTools.logInfo(TAG,
                "onHedSetPlugStateChange isPlug = "
                             + isPlug
                             + ",isCurVideoSyncListening "
                             + isCurrentVideoSyncing(mVideoInfo));
            // Pulling the headset out mutes the local player instead of stopping it, and setSilent
            // also posts a state event. Plugging the headset back in does not unmute here.
            if (!isPlug
                    && isCurrentVideoSyncing(mVideoInfo)) {
                setSilent(true);
            }
        }
    };

    public DlnaController.PlayStateListener mPlayStateListener = new DlnaController.PlayStateListener() {

        @Override
        public void onPlayStateChange(DlnaVideoInfo videoInfo, int state,
                DlnaController.PlayStateInfo info) {
            if (videoInfo != null) {
                LogTools.logInfo(TAG,
                        "onPlayStateChange videoInfo = " + videoInfo.title + ",state = " + state
                                + ",lastCastState = "
                                + mLastCastState);
            }
            // Stored before the switch so the handlers, and any syncPos call they trigger, already
            // see the new state.
            mCastState = state;
            switch (state) {
                case 1:
                    postStateEvent();
                    break;
                case 4:
                    // When the helper accepts the video and previous state, stored positions are
                    // dropped and listening is requested again. Otherwise local playback simply
                    // resumes.
                    if (WelsaRenHelper.isPlayStateNotFive(videoInfo, mLastCastState)) {
                        resetAudioPositionInfo();
                        // Passes false as the second flag, unlike startWelsaRen, which passes
                        // true. The outcome arrives later in onListenAudioResultChanged.
                        int result = DlnaPlayMgr.getInstance().listenAudioVivid(true, false);
                        LogTools.logInfo(TAG,
                                "onPlayStateChange STATE_PLAY, listenAudioVivid result = "
                                        + result);
                        postStateEvent();
                    } else {
                        resumeLocalPlay(); // 本地恢复播放
                    }
                    break;
                case 5:
                    pausePlay();
                    postStateEvent();
                    break;
                case 6:
                case 8:
                case 9:
                case 10:
                    // A null reason is reported as "other" by quit.
                    quit(null);
                    break;
                default:
                    break;
            }
            // 记录上一次的投屏状态
            if (state != 0) {
                // State 0 is never recorded, so this keeps the last real state. resetState clears
                // mCastState but leaves this field as it is.
                mLastCastState = state;
            }
        }
    };

    public DlnaController.AudioPositionListener mAudioPositionListener = new DlnaController.AudioPositionListener() {

        @Override
        public void onAudioPositionInfoChanged(DlnaController.AudioPositionInfo newAudioPositionInfo) {
            LogTools
                    .logInfo(TAG,
                            "onAudioPositionInfoChanged info = " + newAudioPositionInfo.toString());
            // The live UTC time is broadcast only when the remote switch checked by useDlnaTime is
            // on.
            if (useDlnaTime()
                    && !TextUtils.isEmpty(newAudioPositionInfo.liveTime)) {
                EventBus.getDefault().post(new OnDlnaUTCTimeChangedEvent(newAudioPositionInfo.liveTime));
            }
            // Computed before the field is overwritten, because the check needs the previous
            // report. The first report after a reset never triggers a sync, since the previous one
            // is null. Example: liveTime 1000000 then 1007000 differ by 7000 ms, which is above
            // 5000, so doSyncPos runs.
            boolean needSync = isPositionOutOfSync(newAudioPositionInfo, mAudioPositionInfo);
            mAudioPositionInfo = newAudioPositionInfo;
            if (needSync) {
                doSyncPos();
            }
        }

        @Override
        public void onListenAudioResultChanged(int state, boolean isInitState) {
            LogTools.logInfo(TAG, "onListenAudioResultChanged state = " + state);
            // Zero means listening started. The toast appears only for the initial result.
            if (state == 0) {
                if (isInitState) {
                    ToastHelper.showShortToast(ActivityMonitor.getTopActivity(), "边投边听已开启");
                }
                // 通知边投边听已开启
                postSwitchEvent(true);
                // The detail-page link is recorded before the video is opened. openVideo relies on
                // the mPlayerApi built by initPlayer in startWelsaRen.
                jumpToPlayPage();
                openVideo();
            } else {
                //只要失败，就关闭边投边听
                stopWelsaRen(null);
                ToastHelper.showShortToast(ActivityMonitor.getTopActivity(), "边投边听开启失败");
            }
        }
    };

    public WelsaRenPlayerMgr() {
        mDlnaController = ServiceRegistry.getInstance(DlnaController.class);
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the object
     * exists, and the second check stops two threads from both creating one.
     */
    public static WelsaRenPlayerMgr getInstance() {
        if (sInstance == null) {
            synchronized (WelsaRenPlayerMgr.class) {
                if (sInstance == null) {
                    sInstance = new WelsaRenPlayerMgr();
                }
            }
        }
        return sInstance;
    }

    /**
     * Polls DlnaPlayMgr once per second until a position exists. With MAX_QUERY_POS_TIME 6 there
     * are at most 7 checks over about 6 s: each null result while the counter is below 6
     * increments it and reschedules, and at 6 it gives up and resets.
     */
    public Runnable mQueryPosRunnable = new Runnable() {
        @Override
        public void run() {
            DlnaController.AudioPositionInfo audioPositionInfo = DlnaPlayMgr
                    .getInstance().getLastAudioPositionInfo();
            // Drops any queued copy first, so repeated queryPosition calls leave at most one
            // pending run.
            HandlerUtils.removeCallbacks(mQueryPosRunnable);
            LogTools.logInfo(TAG, "queryPosRunnable ,mQueryPosRetryTime = "
                    + mQueryPosRetryTime
                    + ",lastAudioPositionInfo = "
                    + audioPositionInfo);
            if (audioPositionInfo == null && mQueryPosRetryTime < MAX_QUERY_POS_TIME) {
                mQueryPosRetryTime++;
                HandlerUtils.postDelayed(mQueryPosRunnable, 1000);
            } else {
                // The counter is reset both on success and on giving up, so the next query gets
                // the full number of retries.
                mQueryPosRetryTime = 0;
                if (audioPositionInfo != null) {
                    mAudioPositionInfo = audioPositionInfo;
                    // Seeks to the found position before starting. startPlay may instead show the
                    // earphone dialog when no headset is on.
                    doSyncPos();
                    startPlay();
                }
            }
        }
    };

    public Runnable mSeekBackRunnable = new Runnable() {
        @Override
        public void run() {
            resumeLocalPlay();
        }
    };

    /**
     * Returns 0 when there is no player.
     */
    public int getPlayerState() {
        if (mPlayerApi == null) {
            return 0;
        }
        return mPlayerApi.getPlayerState();
    }

    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    public long getCurrentPosition() {
        if (mPlayerApi != null) {
            return mPlayerApi.getCurrentPosition();
        }
        return 0;
    }

    /**
     * True only while a player exists and the helper matches the given video with the stored
     * clone.
     */
    public boolean isCurrentVideoSyncing(VideoInfo videoInfo) {
        return hasPlayerApi() && WelsaRenHelper.isSameVideo(videoInfo, mVideoInfo);
    }

    public boolean isPaused() {
        return mIsPaused;
    }

    public boolean isMuted() {
        return mIsMute;
    }

    public boolean isSyncListening() {
        LogTools.logInfo(TAG,
                "isWelsaRenState mPlayerApi = "
                        + mPlayerApi
                        + ",isPlaying = "
                        + (mPlayerApi == null ? "false" : mPlayerApi.isPlaying()
                                + ",isMute = "
                                + isMuted()));
        // True only when a player exists, it reports playing and the player is not muted.
        return mPlayerApi != null && mPlayerApi.isPlaying() && !isMuted();
    }

    public boolean hasPlayerApi() {
        return mPlayerApi != null;
    }

    public boolean hasVideoVid() {
        return mVideoInfo != null && !TextUtils.isEmpty(mVideoInfo.getVid());
    }

    public void restartPlay() {
        if (mPlayerApi == null) {
            return;
        }
        mPlayerApi.restartPlay();
    }

    /**
     * This does not move the position. It pauses local audio and resumes it stepTimeMs later, so
     * local audio ends up that much behind; for example, 2000 resumes after 2 s. Resuming goes
     * through startPlay, so it needs a headset.
     */
    public void seekBack(int stepTimeMs) {
        LogTools.logInfo(TAG, "seekBack ,stepTimeMs = " + stepTimeMs);
        // 先暂停一下
        pausePlay();
        HandlerUtils.removeCallbacks(mSeekBackRunnable);
        HandlerUtils.postDelayed(mSeekBackRunnable, stepTimeMs);
    }

    /**
     * Cancels a pending resume from seekBack and resumes at once, unless the user has paused.
     */
    public void resetSeekOffset() {
        HandlerUtils.removeCallbacks(mSeekBackRunnable);
        if (!mIsPaused) {
            resumeLocalPlay();
        }
    }

    public boolean useDlnaTime() {
        // Only the exact string "1" turns it on. The default "0" keeps it off.
        return "1".equals(RemoteConfig.getNonEmptyString("cast_listen_switch", "use_dlna_time", "0"));
    }

    public void seekForward(int intervalMs) {
        if (mPlayerApi == null) {
            return;
        }
        LogTools.logInfo(TAG, "seekForward ,seekPos = " + intervalMs);
        mPlayerApi.seekForStepForward(intervalMs);
    }

    public void seekTo(int seekPosition) {
        if (mPlayerApi == null) {
            return;
        }
        mPlayerApi.seekTo(seekPosition);
    }

    /**
     * Only records the flag. pausePlay does not set it, and startPlay clears it.
     */
    public void setPaused(boolean paused) {
        this.mIsPaused = paused;
    }

    /**
     * With no player this does nothing, so mIsMute stays unchanged and no event is posted.
     */
    public void setSilent(boolean isSilent) {
        if (mPlayerApi == null) {
            return;
        }
        mPlayerApi.setPlayerSilent(isSilent);
        this.mIsMute = isSilent;
        postStateEvent();
    }

    public void startPlay() {
        // The headset check comes before the player check, so the dialog can appear even with no
        // player. Playback starts unmuted and clears the paused flag.
        if (!HeadsetManager.getInstance().isHeadsetOn()) {
            LogTools.logInfo(TAG, "!HeadsetManager.getInstance().isHeadsetOn()");
            showEarphoneDialog();
            return;
        }
        if (mPlayerApi == null) {
            return;
        }
        setSilent(false);
        mPlayerApi.startPlay();
        this.mIsPaused = false;
    }

    /**
     * Returns false and stops when there is no headset (dialog shown), no network (toast shown), a
     * null video, or a video the helper rejects. Otherwise it returns true only when
     * listenAudioVivid returns 0. Opening the video waits for onListenAudioResultChanged.
     */
    public boolean startWelsaRen(final VideoInfo videoInfo) {
        HeadsetManager.getInstance().getHeadsetObserver().registerObserver(mHeadsetPlugListener);
        if (!HeadsetManager.getInstance().isHeadsetOn()) {
            LogTools.logInfo(TAG, "!HeadsetManager.getInstance().isHeadsetOn()");
            showEarphoneDialog();
            return false;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastHelper.showShortToast(ActivityMonitor.getTopActivity(), "边投边听开启失败");
            return false;
        }

        if (videoInfo == null) {
            LogTools.logError(TAG, "startWelsaRen, videoInfo = null");
            return false;
        }
        if (!WelsaRenHelper.canWelsaRen(videoInfo)) {
            LogTools.logError(TAG, "startWelsaRen, !needWelsaRen");
            return false;
        }
        dismissEarphoneDialog();
        // Takes the current cast state from DlnaPlayMgr so syncPos can work before the first state
        // callback arrives.
        mCastState = DlnaPlayMgr.getInstance().playState;
        mVideoInfo = WelsaRenHelper.cloneVideoInfo(videoInfo);
        initPlayer();
        mDlnaController.addStateListener(mPlayStateListener);
        mDlnaController.addAudioPositionListener(mAudioPositionListener);
        int result = DlnaPlayMgr.getInstance()
                .listenAudioVivid(true, true);
        LogTools.logInfo(TAG, "startWelsaRen, listenAudioVivid result = " + result);
        if (result == 0) {
            DlnaPlayMgr.getInstance()
                    .getLastAudioPositionInfo();
        }
        // Hides the floating view once listening has been requested.
        ServiceRegistry.getInstance(FloatViewControl.class).hideFloatView();
        return result == 0;
    }

    /**
     * Stops listening on the DLNA side, then tears down locally. A null or empty report is sent as
     * "other".
     */
    public void stopWelsaRen(String report) {
        int result = DlnaPlayMgr.getInstance()
                .listenAudioVivid(false, true);
        if (mVideoInfo != null) {
            LogTools.logInfo("dbg777",
                    "stopWelsaRen, listenAudioVivid result = " + result + "," + mVideoInfo.getVid());
        }

        quit(report);
    }

    /**
     * Only works while the cast state is 4. Posts an IntPair holding this object's hash and 0,
     * then reads the last position. If there is none, it starts the retrying query and returns
     * false, and a later successful poll syncs and starts playback. Otherwise it returns
     * doSyncPos's result.
     */
    public boolean syncPos() {
        if (mCastState != 4) {
            LogTools.logInfo(TAG, "syncPos fail, mCastState =" + mCastState);
            return false;
        }

        EventBus.getDefault().post(new IntPair(
                this.hashCode(), 0));
        mAudioPositionInfo = DlnaPlayMgr.getInstance()
                .getLastAudioPositionInfo();
        if (mAudioPositionInfo == null) {
            queryPosition();
            return false;
        }
        boolean syncRes = doSyncPos();
        return syncRes;
    }

    public void updateVideoInfo(VideoInfo videoInfo) {
        mVideoInfo = WelsaRenHelper.cloneVideoInfo(videoInfo);
    }

    public int getCastState() {
        return mCastState;
    }

    /**
     * Records a deep link in SyncSession. Live TV uses the channel and pid. VOD uses vid plus lid
     * and cid only when they are non-empty; for example, vid "a", empty lid and cid "c" give
     * "...?vid=a&cid=c". Video that is neither live nor VOD records nothing.
     */
    private void jumpToPlayPage() {
        if (mVideoInfo == null) {
            return;
        }
        if (mVideoInfo.isTvLive()) {
            String channelId = mVideoInfo.getChannelId();
            String pid = mVideoInfo.getPid();
            String url = "zalnetia://pelvania.com/HomeActivity?switch_tab=tv&channel=" + channelId
                    + "&pid=" + pid;
            SyncSession.getInstance()
                    .setName(url);
        } else if (mVideoInfo.isVod()) {
            String vid = mVideoInfo.getVid();
            String lid = mVideoInfo.getLid();
            String cid = mVideoInfo.getCid();
            String dest = "";
            if (!TextUtils.isEmpty(lid)) {
                dest += "&lid=" + lid;
            }
            if (!TextUtils.isEmpty(cid)) {
                dest += "&cid=" + cid;
            }
            String url = "zalnetia://pelvania.com/VideoDetailActivity?vid=" + vid + dest;
            SyncSession.getInstance()
                    .setName(url);
        }
    }

    /**
     * 没有开启耳机提示弹窗
     */
    private void showEarphoneDialog() {
        // The prompt is reported as shown. Its button closes it through dismissEarphoneDialog,
        // which reports the dismissal and clears the field.
        mEarphoneDialog = new CommonDialog.Builder(ActivityMonitor.getTopActivity())
                .setMessage("请将手机连接耳机后使用")
                .setButtonTextColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_d7000f)
                .setButton(DialogInterface.BUTTON_NEGATIVE, "知道了", (dialog, which) -> {
                    dismissEarphoneDialog();
                })
                .show();
        WelsaRenReporter.reportEarphonePrompt(true);
    }

    private void dismissEarphoneDialog() {
        // Reports and dismisses only a dialog that is still showing.
        if (mEarphoneDialog != null && mEarphoneDialog.isShowing()) {
            WelsaRenReporter.reportEarphonePrompt(false);
            mEarphoneDialog.dismiss();
            mEarphoneDialog = null;
        }
    }

    private void queryPosition() {
        // Posted with no delay, so even the first check runs from the handler queue, not inside
        // syncPos.
        HandlerUtils.post(mQueryPosRunnable);
    }

    /**
     * TV投屏进度 和 本地的播放进度 进行同步
     *
     * @return
     */
    private boolean doSyncPos() {
        // Returns false when the player, video or position is missing. Live video gets the
        // estimated position through onRealTimeInfoChange with type 20. VOD seeks to the estimate
        // that includes the offset. Video that is neither live nor VOD still returns true without
        // a seek.
        boolean syncSuccess = false;
        if (mPlayerApi == null || mVideoInfo == null) {
            LogTools.logError(TAG, "doSyncPos fail ,mPlayerApi = " + mPlayerApi + ",mVideoInfo = " + mVideoInfo);
        } else {
            if (mAudioPositionInfo == null) {
                return syncSuccess;
            }
            if (VideoInfoHelper.isLiveType(mVideoInfo)) {
                long livePosition = WelsaRenHelper.getEstimatedPositionMs(mAudioPositionInfo);
                LogTools.logInfo(TAG, "doSyncPos ,live pos = " + livePosition + "," + mAudioPositionInfo.toString());
                mPlayerApi.onRealTimeInfoChange(20, livePosition);
            } else if (VideoInfoHelper.isVodType(mVideoInfo)) {
                int vodPos = (int) WelsaRenHelper.getEstimatedPositionWithOffset(mAudioPositionInfo);
                LogTools.logInfo(TAG, "doSyncPos ,vod pos = " + vodPos + "," + mAudioPositionInfo.toString());
                mPlayerApi.seekToAccuratePos(vodPos);
            }
            syncSuccess = true;
        }
        return syncSuccess;
    }

    /**
     * Reuses an existing player, so a repeated startWelsaRen keeps the same instance.
     */
    private void initPlayer() {
        LogTools.logInfo(TAG, "initPlayer");
        // 先创建播放
        if (mPlayerApi == null) {
            mPlayerApi = new SimplePlayerWrapper();
            // Built with the application context rather than an activity.
            mPlayerApi.buildPlayer(AppContextHolder.getAppContext(), false);
        }
    }

    private void postStateEvent() {
        EventBus.getDefault().post(new SyncListenStateEvent());
    }

    private void postSwitchEvent(boolean isOn) {
        EventBus.getDefault().post(new BoolHolder(isOn));
    }

    private void quit(String reason) {
        LogTools.logInfo("dbg777", "quit");
        // With no player this returns at once, so repeat calls report and broadcast nothing.
        if (mPlayerApi == null) {
            return;
        }
        // Order matters: the report is sent, the player is released, both DLNA listeners and the
        // headset listener are removed, and then the player reference is cleared before the off
        // event, the state reset and the lock release.
        WelsaRenReporter.reportCut(TextUtils.isEmpty(reason) ? "other" : reason);
        mPlayerApi.release();
        mDlnaController.removeStateListener(mPlayStateListener);
        mDlnaController.removeAudioPositionListener(mAudioPositionListener);
        HeadsetManager.getInstance()
                .getHeadsetObserver()
                .unregisterObserver(mHeadsetPlugListener);
        mPlayerApi = null;
        postSwitchEvent(false);
        resetState();
        releaseLock();
    }

    private void releaseLock() {
        LogTools.logInfo(TAG, "releaseLock");
        releaseWakeLock();
        releaseWifiLock();
    }

    private void releaseWakeLock() {
        try {
            // The field is cleared only when a held lock is released. A failure to release is
            // logged and swallowed.
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
                mWakeLock = null;
            }

        } catch (Exception e) {
            LogTools.logError(TAG, "releaseWakeLock" + e.getMessage());
        }
    }

    private void releaseWifiLock() {
        try {
            if (mWifiLock != null && mWifiLock.isHeld()) {
                mWifiLock.release();
                mWifiLock = null;
            }

        } catch (Exception e) {
            LogTools.logError(TAG, "releaseWifiLock" + e.getMessage());
        }
    }

    private void resetState() {
        // Everything except mLastCastState goes back to its initial value, and any open earphone
        // dialog is dismissed.
        mIsMute = false;
        mCastState = 0;
        mIsPaused = false;
        mAudioPositionInfo = null;
        mQueryPosRetryTime = 0;
        mVideoInfo = null;
        dismissEarphoneDialog();
    }

    private void resetAudioPositionInfo() {
        LogTools.logInfo(TAG, "resetAudioPositionInfo");
        mAudioPositionInfo = null;
    }

    private void resumeLocalPlay() {
        // Resuming goes through startPlay, so it needs a headset, unmutes and clears the paused
        // flag.
        startPlay();
    }

    private void pausePlay() {
        if (mPlayerApi == null) {
            return;
        }
        mPlayerApi.pausePlay();
    }

    private void openVideo() {
        // Opens the stored video clone, then unmutes, which also posts a state event, and takes
        // the locks.
        mPlayerApi.openVideo(mVideoInfo);
        setSilent(false);
        requireLock();
    }

    private void requireLock() {
        LogTools.logInfo(TAG, "requireLock");
        requireWakeLock();
        requireWifiLock();
    }

    private void requireWakeLock() {
        PowerManager powerManager = (PowerManager) AppInitializer.getContext()
                .getSystemService(Context.POWER_SERVICE);
        // A new lock is made only when none exists. A partial wake lock keeps the CPU running
        // while the screen is off. A failure to acquire is logged.
        if (powerManager != null && mWakeLock == null) {
            mWakeLock = powerManager
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                            WelsaRenPlayerMgr.class.getSimpleName());
            mWakeLock.setReferenceCounted(false);
            try {
                mWakeLock.acquire();

            } catch (Exception e) {
                LogTools.logError(TAG, "requireWakeLock" + e.getMessage());
            }
        }
    }

    private void requireWifiLock() {
        // Taken from the application context in high-performance mode, and created only when the
        // field is null.
        WifiManager wifiManager = (WifiManager) AppInitializer.getContext()
                .getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && mWifiLock == null) {
            mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "wifiLock");
            mWifiLock.setReferenceCounted(false);
            try {
                mWifiLock.acquire();

            } catch (Exception e) {
                LogTools.logError(TAG, "requireWifiLock" + e.getMessage());
            }
        }
    }

    /**
     * 两次音频位置信息的UTC时间相差超过5秒时需要重新同步
     *
     * @param newInfo
     * @param lastInfo
     * @return
     */
    private boolean isPositionOutOfSync(DlnaController.AudioPositionInfo newInfo,
            DlnaController.AudioPositionInfo lastInfo) {
        // A liveTime that cannot be parsed counts as 0. So an unparseable new value against a last
        // value of 1000000 differs by 1000000 ms and forces a sync.
        return newInfo != null
                && !TextUtils.isEmpty(newInfo.liveTime)
                && lastInfo != null
                && !TextUtils.isEmpty(lastInfo.liveTime)
                && Math
                        .abs(NumberParser.parseLongOrDefault(newInfo.liveTime, 0) - NumberParser.parseLongOrDefault(lastInfo.liveTime, 0)) > 5000;
    }

    public DlnaController.AudioPositionInfo getAudioPositionInfo2() {
        // Returns the stored position, which is null before the first report or after a reset.
        return mAudioPositionInfo;
    }

}
