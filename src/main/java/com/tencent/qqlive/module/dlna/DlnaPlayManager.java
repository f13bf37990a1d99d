/*
 * Casts one video at a time to a remote renderer and keeps its play state, position and volume in
 * sync for registered listeners. Each public command checks which device type the current device
 * wraps and forwards to a private method for that path. On the media-controller path,
 * castVideo2DlnaDevice sends the media and starts playback, then mAutoQueryPlayStateRunnable and
 * mAutoQueryPositionRunnable poll the device every second through doQueryStatus and
 * doQueryPosition. On the cloud path, CloudDlnaPlayManager callbacks push state and progress
 * directly. Every state change goes through notifyPlayStateChange, so setDevice must run before
 * any command, because checkDevice throws otherwise.
 */
package com.tencent.qqlive.module.dlna;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.pelvania.tvclould.param.PSBean;
import com.tencent.qqlive.module.cloud.CastDeviceTypeEvent;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;
import com.tencent.qqlive.module.cloud.CloudDlnaListener;
import com.tencent.qqlive.module.cloud.CloudDlnaPlayManager;
import com.tencent.qqlive.module.cloud.CloudPolicyManagerProxy;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import app.eventbus.index.log.api.LogHelper;
import app.net.util.NetworkUtil;

import org.cybergarage.upnp.std.av.controller.MediaController;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;

/**
 * Singleton that drives one cast session at a time. The type returned by mDlnaDevice.getDevice()
 * chooses the path: a DeviceInfo uses the media-controller calls, and a
 * com.pelvania.tvclould.param.DeviceInfo uses CloudDlnaPlayManager. Device calls run on mThreadHandler
 * or a work runnable, and listener callbacks are posted to mUiHandler. A session is live only
 * while mCurPlayId > 0.
 */
public class DlnaPlayManager {
    /**
     * Milliseconds between position polls. It is used both for the first poll from
     * startAutoQueryPosition and for each repost.
     */
    public static final int AUTO_QUERY_POS_GAP = 1000;
    /**
     * Milliseconds between state polls. mAutoQueryPlayStateRunnable reposts itself with this gap.
     */
    public static final int AUTO_QUERY_STATE_GAP = 1000;

    /**
     * Same 16-second span that doQueryStatus uses as a literal when it fails a cast that has not
     * yet played.
     */
    public static final int MAX_WAIT_TIME_TO_PLAY = 16000;
    /**
     * Id of the live session. Each cast takes it from playIdIndex, and reset and end states set it
     * to -1. Queries capture it at start so a reply that belongs to an older session can be told
     * apart.
     */
    public int mCurPlayId;
    public Context mContext;
    /**
     * Media length in seconds. It is seeded from videoInfo.duration at cast and replaced by any
     * positive duration from polling or cloud progress. Zero means unknown, which makes
     * isPlayFinish always false.
     */
    public int mDeviceDuration;
    /**
     * Two-element {min, max} of the device's raw volume scale. It is null until the first range
     * query, after which doQueryVolumeRange always leaves a non-null range.
     */
    public int[] mDeviceVolumeRange;
    /**
     * Holds the raw value read by doQueryVolume. After a successful setVolume2DlnaDevice it holds
     * the value the caller passed in.
     */
    public int mDeviceVolume = 0;
    /**
     * Listeners are called on the main thread by iterating mListenerQueue inside runnables posted
     * to mUiHandler.
     */
    public ListenerMgr<DlnaPlayListener> mPlayListenerMgr;
    /**
     * Runs blocking device commands and both polling loops off the main thread. doStop and each
     * cast clear every pending callback on it.
     */
    public Handler mThreadHandler;
    /**
     * Main-thread handler for listener callbacks, result callbacks, the one-second progress timer
     * and clearing mIsSettingPosition.
     */
    public Handler mUiHandler;

    /**
     * Wall-clock milliseconds when playback was started after the media was accepted, refreshed by
     * a WAITING reply. doQueryStatus measures its 5-second and 16-second windows from here.
     */
    public long mTransportSucTime;
    /**
     * Set only after a real range was parsed. While it is false, every volume get or set queries
     * the range again.
     */
    public boolean mHasQueryVolumeRangeSuc = false;
    /**
     * Set when a poll first reports PLAYING. Before that, doQueryStatus runs start-up failure
     * checks; after it, doQueryStatus counts connection breaks instead.
     */
    public boolean mHasPlayed;
    /**
     * Set by both stop helpers and cleared by reset. Casts stop the previous session only while it
     * is false; because the constructor calls reset, the first cast also stops.
     */
    public boolean mHasStop;
    /**
     * True while a seek is in progress and for one second after it. Position polls skip their
     * query meanwhile, so a reply from before the seek cannot pull the progress back.
     */
    public boolean mIsSettingPosition;
    /**
     * Set by an explicit pause or by checkPlayStateByPos when the position stalls. While set, a
     * PLAYING reply maps to 5 and the progress timer stops advancing.
     */
    public boolean mIsPauseByUser;
    /**
     * Counts consecutive empty state replies after playback started. Any non-empty reply resets it
     * to zero.
     */
    public int mConnectBreakTimes;
    /**
     * Last polled position used to detect a stall. A value of -1 or 0 means there is no baseline
     * yet.
     */
    public int mLastQueryPos;
    /**
     * Time when mLastQueryPos last changed value, not when it was last polled.
     */
    public long mLastQueryPosTime;
    /**
     * The instanceof check on getDevice() decides between the media-controller path and the cloud
     * path.
     */
    public AbsDlnaDevice mDlnaDevice;
    /**
     * Set once the media is accepted or a cloud cast starts, and cleared by reset.
     */
    public boolean mHasTransportSuc;
    /**
     * Copied from videoInfo.isLive at cast. When true, seeks are rejected with -1, positions are
     * not parsed, and notifyProgressChange returns early.
     */
    public boolean mIsLive;
    /**
     * Last state code sent to listeners. Only notifyPlayStateChange writes it, and it survives
     * reset.
     */
    public int mCurPlayState;
    /**
     * Position in seconds as last reported to listeners. notifyProgressChange writes it, and so
     * does the cloud progress callback.
     */
    public int mDevicePos;
    /**
     * One-shot task posted to mThreadHandler by the next poll that reports PLAYING, then cleared.
     * Deferred seeks use it, and stops discard it.
     */
    public Runnable pendRunnableOnPlay;
    /**
     * Video of the current cast. doQueryStatus, isPlayFinish and onPlaySuc read its fields, so
     * they depend on a cast having set it.
     */
    public VideoInfo mVideoInfo;
    /**
     * Latest audio-position info, from a media-controller poll or built from cloud download speed.
     */
    public ListenAudioPositionInfo mLastListenAudioPositionInfo;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile DlnaPlayManager instance;
    /**
     * Next session id. It starts at 1 and is incremented by each cast, so every cast gets a new
     * positive id.
     */
    public static int playIdIndex = 1;
    /**
     * State poll. It reschedules itself only while the session is live, the reply was handled for
     * this id, and the state is one of 5, 3, 2, 10 or 4. Any other state, such as 6, 7 or 8, ends
     * the loop.
     */
    public Runnable mAutoQueryPlayStateRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceInfo deviceInfo = getDlnaDeviceInfo();
            // A cloud device, or no device at all, ends the loop here, because nothing reposts the
            // runnable.
            if (deviceInfo == null) {
                return;
            }
            // doQueryStatus returns false when the state is 8 or the id changed, and either case
            // stops the loop.
            boolean run = doQueryStatus(deviceInfo, mCurPlayId);
            if (mCurPlayId > 0 && run && (mCurPlayState == 5 || mCurPlayState == 3
                    || mCurPlayState == 2 || mCurPlayState == 10 || mCurPlayState == 4)) {
                // Removing the callback first collapses any extra copy, posted by
                // startPlayStateObserve, into a single pending poll.
                mThreadHandler.removeCallbacks(mAutoQueryPlayStateRunnable);
                mThreadHandler.postDelayed(mAutoQueryPlayStateRunnable, AUTO_QUERY_STATE_GAP);
            }
        }
    };
    /**
     * Position poll. It runs every AUTO_QUERY_POS_GAP while the session that started it is still
     * live.
     */
    public Runnable mAutoQueryPositionRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceInfo deviceInfo = getDlnaDeviceInfo();
            if (deviceInfo == null) {
                return;
            }
            int playID = doQueryPosition(deviceInfo, mCurPlayId);
            // doQueryPosition always returns the id it was given. This check compares the id from
            // before the blocking query with the current one, so a stop or a new cast during the
            // query ends the loop.
            if (mCurPlayId <= 0 || mCurPlayId != playID) {
                DlnaLog.i(TAG, "auto QueryPosition return");
                return;
            }
            if (mCurPlayState == 5 || mCurPlayState == 4) {
                int remainTime = mDeviceDuration - mVideoInfo.skipEnd - 10;
            }

            // startAutoQueryPosition posts without removing first. Removing here keeps at most one
            // pending copy after each run.
            mThreadHandler.removeCallbacks(mAutoQueryPositionRunnable);
            mThreadHandler.postDelayed(mAutoQueryPositionRunnable, AUTO_QUERY_POS_GAP);
        }
    };
    public static String TAG = "CyberGarage_DlnaPlayManager";


    /**
     * One-second local clock on the main thread. In state 4 with no user pause and no connection
     * break, it reports mDevicePos plus one: with mDevicePos 30 it reports 31, which becomes
     * mDevicePos, so the next tick reports 32. In state 5 it re-reports the same value, which
     * notifyProgressChange ignores, and the chain keeps running until the state leaves 4 and 5.
     */
    public Runnable progressTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurPlayId <= 0) {
                return;
            }
            // 播放中且未被暂停、连接正常时，本地进度每秒加1
            int curTime = mDevicePos;
            if (!mIsPauseByUser && mConnectBreakTimes <= 0 && mCurPlayState == 4) {
                curTime = mDevicePos + 1;
            }

            if (mCurPlayState == 5 || mCurPlayState == 4) {
                notifyProgressChange(curTime);
                mUiHandler.postDelayed(progressTimerRunnable, 1000);

            }

        }
    };

    /**
     * Handlers are created before reset so the instance is complete before any command. Volume
     * fields keep their defaults here.
     */
    public DlnaPlayManager() {
        mUiHandler = new Handler(Looper.getMainLooper());
        mThreadHandler = new Handler(DlnaHelper.getThreadLooper());
        mPlayListenerMgr = new ListenerMgr<DlnaPlayListener>();
        reset();
    }

    /**
     * Double-checked lazy singleton. The synchronized block runs only while instance is still
     * null.
     */
    public static DlnaPlayManager getInstance() {
        if (instance == null) {
            synchronized (DlnaPlayManager.class) {
                if (instance == null) {
                    instance = new DlnaPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Choosing a different device object clears the session and the cached volume; re-selecting
     * the same object keeps both. The device is stored before the offline check, so after the
     * exception mDlnaDevice still holds it.
     */
    public void setDevice(AbsDlnaDevice device) {
        if (mDlnaDevice != device) {
            reset();
            mDeviceVolume = 0;
            mDeviceVolumeRange = null;
        }
        mDlnaDevice = device;
        if (mDlnaDevice.getDevice() == null) {
            throw new RuntimeException("device is offline");
        }
        DlnaLog.i(TAG, "setDevice device:" + mDlnaDevice.getDeviceName() + " " + mDlnaDevice.getLocationUrl());
    }

    /**
     * Forwards to the path that matches the device type. With no device set, neither branch runs.
     */
    public void pause() {


        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            pauseDlnaDevice(deviceInfo);
        }

        com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo = getCloudTvDeviceInfo();
        if (tvDeviceInfo != null) {
            pauseCloudTvDevice();
        }
    }

    /**
     * Resumes playback on whichever path matches the current device.
     */
    public void play() {

        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            playDlnaDevice(deviceInfo);
        }

        com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo = getCloudTvDeviceInfo();
        if (tvDeviceInfo != null) {
            playCloudTvDevice(tvDeviceInfo);
        }

    }

    /**
     * Only the media-controller path reads volume. For a cloud device, onListener is never called.
     */
    public void queryVolume(final OnResultListener onListener) {


        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            queryVolume4DlnaDevice(deviceInfo, onListener);
        }

    }

    public void registerPlayListener(DlnaPlayListener playListener) {
        mPlayListenerMgr.register(playListener);
    }

    public void unregisterPlayListener(DlnaPlayListener playListener) {
        mPlayListenerMgr.unregister(playListener);
    }

    /**
     * pos is in seconds. The media-controller path formats it as a time string, and the cloud path
     * converts it to milliseconds.
     */
    public void setPosition(int pos, OnResultListener onListener) {


        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            setPosition2DlnaDevice(deviceInfo, pos, onListener);
        }

        com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo = getCloudTvDeviceInfo();
        if (tvDeviceInfo != null) {
            setPosition2CloudTvDevice(pos, onListener);
        }

    }

    /**
     * The cloud path reads upOrDown as a key code and only steps the volume. The media-controller
     * path uses volume as a 0 to 100 level.
     */
    public void setVolume(final int upOrDown, final int volume, final OnResultListener onListener) {


        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            setVolume2DlnaDevice(deviceInfo, volume, onListener);
        }

        com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo = getCloudTvDeviceInfo();
        if (tvDeviceInfo != null) {
            setVolume2CloudTvDevice(upOrDown);
        }

    }

    /**
     * The flags choose whether the remote device is also told to stop. The local session is ended
     * either way, as long as the cloud path has network.
     */
    public void stop(boolean needStopCloudDevice, boolean needStopDlnaDevice) {
        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            stopDlnaDevice(deviceInfo, needStopDlnaDevice);
        }

        com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo = getCloudTvDeviceInfo();
        if (tvDeviceInfo != null) {
            stopCloudTvDevice(needStopCloudDevice);
        }
    }

    /**
     * delay, in milliseconds, postpones the media-controller send only. Returns false when the
     * device is neither type or when castVideo2DlnaDevice rejects the video. A cloud cast always
     * returns true, and its outcome arrives through listeners.
     */
    public boolean castVideo(final Context context, final String videoId, final String source, final VideoInfo videoInfo,
                             final CastExtraInfo castExtraInfo, final int delay) {


        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            CloudPolicyManagerProxy.updateLastCastIsCloud(false);
            org.greenrobot.eventbus.EventBus.getDefault().post(CastDeviceTypeEvent.createCastDlnaDeviceEvent());
            return castVideo2DlnaDevice(deviceInfo, context, videoInfo, castExtraInfo, delay);
        }

        com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo = getCloudTvDeviceInfo();
        if (tvDeviceInfo != null) {
            CloudPolicyManagerProxy.updateLastCastIsCloud(true);
            org.greenrobot.eventbus.EventBus.getDefault().post(CastDeviceTypeEvent.createCastCloudTvDeviceEvent());
            castVideo2CloudTvDevice(context, videoId, source, tvDeviceInfo, videoInfo);
            return true;
        }
        return false;
    }


    public int getDuration() {
        return mDeviceDuration;
    }

    public int getPosition() {
        return mDevicePos;
    }

    /**
     * Converts the raw volume to a 0 to 100 scale. With range {0, 30} and raw 15: (15 - 0) * 100 /
     * 30 = 50. A raw value of 40 is first clamped to 30, giving 100. Returns -1 before any range
     * is known.
     */
    public int getVolume() {
        if (mDeviceVolumeRange == null) {
            return -1;
        }
        int volume = mDeviceVolume;
        if (mDeviceVolumeRange[1] > mDeviceVolumeRange[0]) {
            if (volume > mDeviceVolumeRange[1]) {
                volume = mDeviceVolumeRange[1];
            } else if (volume < mDeviceVolumeRange[0]) {
                volume = mDeviceVolumeRange[0];
            }

            volume = (volume - mDeviceVolumeRange[0]) * 100 / (mDeviceVolumeRange[1] - mDeviceVolumeRange[0]);
        }

        // Covers a range that is not increasing, where the raw value is passed through and only
        // clamped.
        if (volume < 0) {
            volume = 0;
        } else if (volume > 100) {
            volume = 100;
        }

        DlnaLog.i(TAG, "getVolume volume:" + volume);
        return volume;
    }

    /**
     * Clears per-session fields only. mCurPlayState, mVideoInfo, pendRunnableOnPlay and the volume
     * cache survive, so the next state notification is still compared with the previous session's
     * last state.
     */
    private void reset() {
        mCurPlayId = -1;
        mHasTransportSuc = false;
        mDeviceDuration = 0;
        mDevicePos = 0;
        mHasPlayed = false;

        mTransportSucTime = 0l;
        mIsLive = false;
        mHasQueryVolumeRangeSuc = false;
        mHasStop = false;
        mConnectBreakTimes = 0;
        mIsPauseByUser = false;
        mLastQueryPos = -1;
    }

    /**
     * Expects two integers separated by one space, for example "0 100". They are accepted only
     * when max is greater than min and positive. Otherwise the existing range is kept, or {0, 100}
     * is used, and the success flag stays false, so later volume calls query again.
     */
    private void doQueryVolumeRange(DeviceInfo deviceInfo) {
        String range = DlnaHelper.getMediaController().j1(deviceInfo.getDevice());
        DlnaLog.i(TAG, String.format("doQueryVolumeRange()=%s status=%d", range, mCurPlayState));
        if (range != null) {
            String[] strIntArr = range.split(" ");
            if (strIntArr.length == 2) {
                int min = DlnaUtils.optInt(strIntArr[0], 0);
                int max = DlnaUtils.optInt(strIntArr[1], 0);
                if (max > min && max > 0) {
                    mDeviceVolumeRange = new int[2];
                    mDeviceVolumeRange[0] = min;
                    mDeviceVolumeRange[1] = max;
                    mHasQueryVolumeRangeSuc = true;
                }
            }
        }
        if (mDeviceVolumeRange == null) {
            mDeviceVolumeRange = new int[2];
            mDeviceVolumeRange[0] = 0;
            mDeviceVolumeRange[1] = 100;
        }
    }

    /**
     * An empty or null reply keeps mDeviceVolume and returns false. Any non-empty reply returns
     * true, and the current volume is passed as the fallback to optInt.
     */
    private boolean doQueryVolume(DeviceInfo deviceInfo) {
        String volumeStr = DlnaHelper.getMediaController().h1(deviceInfo.getDevice());
        DlnaLog.i(TAG, String.format("doQueryVolume()=%s status=%d", volumeStr, mCurPlayState));
        if (!TextUtils.isEmpty(volumeStr)) {
            mDeviceVolume = DlnaUtils.optInt(volumeStr, mDeviceVolume);
            return true;
        }
        return false;
    }

    /**
     * Seeks only in state 4 or 5 and returns false in any other state. 3725 seconds is formatted
     * as 01:02:05. The command is retried once when the first attempt fails.
     */
    private boolean doSetPosition(DeviceInfo deviceInfo, int pos) {
        boolean ret = false;
        mIsSettingPosition = true;
        // A target inside the finish zone is moved to the end. With duration 600 and skipEnd 30,
        // any pos from 569 upward becomes 600.
        if (isPlayFinish(pos)) {
            pos = mDeviceDuration;
        }
        String posStr = "";
        if (mCurPlayState == 4 || mCurPlayState == 5) {
            int sec = pos % 60;
            int min = (pos / 60) % 60;
            int h = pos / 3600;
            posStr = String.format("%02d:%02d:%02d", h, min, sec);
            ret = DlnaHelper.getMediaController().m1(deviceInfo.getDevice(), posStr);
            if (!ret) {

                ret = DlnaHelper.getMediaController().m1(deviceInfo.getDevice(), posStr);
            }
        }
        DlnaLog.i(TAG, String.format("doSetPosition(pos=%s)=%b status=%d", posStr, ret, mCurPlayState));
        LogTools.logVerbose2(TAG, String.format("doSetPosition(pos=%s)=%b status=%d", posStr, ret, mCurPlayState));
        // A successful seek into the finish zone ends playback as state 7 instead of reporting
        // progress.
        if (ret && isPlayFinish(pos)) {
            notifyPlayStateChange(7);
        }

        // Clears the flag one second later on the main thread, even when no command was sent, so
        // position polls resume after the device has settled.
        mUiHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mIsSettingPosition = false;
            }
        }, 1000);
        return ret;
    }

    /**
     * Clears local playback work synchronously. The remote stop is sent only on request, and its
     * result is ignored.
     */
    private void doStopCloudTvDevice(boolean needStopDevice) {
        pendRunnableOnPlay = null;
        // Drops both polling loops, any queued seek or play, and a cast still waiting in its
        // delay.
        mThreadHandler.removeCallbacksAndMessages(null);
        stopProgressTimer();
        mHasStop = true;
        mConnectBreakTimes = 0;
        mIsPauseByUser = false;
        org.greenrobot.eventbus.EventBus.getDefault().post(CastDeviceTypeEvent.createCastNoneEvent());
        if (needStopDevice) {
            CloudDlnaPlayManager.getInstance().stop(new CloudBaseCallback<PSBean>() {
                @Override
                public void onSuccess(PSBean psBean) {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    /**
     * With no network, only state 9 is sent, and the session stays live.
     */
    private void stopCloudTvDevice(boolean needStopDevice) {
        if (!NetworkUtil.isNetworkReady()) {
            this.notifyPlayStateChange(9);
            return;
        }
        DlnaLog.i(TAG, "stop");
        checkDevice();
        // The stop state is sent before the id is cleared, because notifyPlayStateChange ignores
        // everything once mCurPlayId is not positive.
        notifyPlayStateChange(6);
        mCurPlayId = -1;
        doStopCloudTvDevice(needStopDevice);
    }

    /**
     * Ends the session locally, in the same order as the cloud path, then hands the device work to
     * doStop.
     */
    private void stopDlnaDevice(DeviceInfo deviceInfo, boolean needStopDevice) {
        DlnaLog.i(TAG, "stop");
        checkDevice();
        notifyPlayStateChange(6);
        mCurPlayId = -1;
        doStop(deviceInfo, needStopDevice);
    }

    /**
     * Local cleanup happens at once on the caller's thread. The blocking device stop runs on a
     * work runnable so the caller never waits for the network.
     */
    private void doStop(final DeviceInfo deviceInfo, final boolean needStopDevice) {
        LogTools.logInfo2(TAG, "doStop  deviceInfo: " + deviceInfo.getUdn() + "  isNeedStopDevice: " + needStopDevice);
        pendRunnableOnPlay = null;
        mThreadHandler.removeCallbacksAndMessages(null);
        stopProgressTimer();
        mHasStop = true;
        mConnectBreakTimes = 0;
        mIsPauseByUser = false;
        DlnaHelper.postWorkRunnable(new Runnable() {
            @Override
            public void run() {
                if (needStopDevice) {
                    long beginTime = System.currentTimeMillis();
                    boolean ret = DlnaHelper.getMediaController().s1(deviceInfo.getDevice());
                    // Retries only when the first attempt came back within 3 seconds, which caps
                    // the time spent on a device that is slow to answer.
                    if (!ret) {
                        if (System.currentTimeMillis() - beginTime <= 3000l) {
                            ret = DlnaHelper.getMediaController().s1(deviceInfo.getDevice());
                        }

                    }
                    if (ret) {
                        DlnaLog.i(TAG, "stop ret:" + ret);
                        if (CCTVDlnaUtils.isSameIPDevice(mDlnaDevice)) {
                            DlnaLog.i(TAG, "castVideo doStop:isSameHiSmartDevice");
                        } else {
                            // 最多等待3秒，直到设备进入停止状态
                            beginTime = System.currentTimeMillis();
                            try {
                                // Polls every 100 ms for up to about 3 seconds. It leaves early
                                // once the state string is STOPPED, and an interrupt ends the wait
                                // silently.
                                do {
                                    Thread.sleep(100);
                                    String state = DlnaHelper.getMediaController().g1(deviceInfo.getDevice(), null);
                                    if ("STOPPED".equals(state)) {
                                        break;
                                    }
                                } while (System.currentTimeMillis() - beginTime <= 3000l);
                            } catch (InterruptedException e) {
                            }
                        }

                    }
                }
            }
        });

    }

    /**
     * False when no device is set. Otherwise the answer comes from the device object.
     */
    public boolean isCCTVDevice() {
        return mDlnaDevice != null && mDlnaDevice.isCCTVDevice();
    }

    /**
     * Maps the device's state string to a state code, where 0 means no change. Returns false only
     * when the state is 8 or the reply belongs to an older session, which stops the state poll. A
     * true return without a notification still keeps polling.
     */
    final boolean doQueryStatus(DeviceInfo deviceInfo, int playID) {
        MediaController.c_2 statusResult = new MediaController.c_2();
        String state = DlnaHelper.getMediaController().g1(deviceInfo.getDevice(), statusResult);
        LogTools.logInfo2(TAG, "doQueryStatus queryState:" + state + " status:" + statusResult.b + " speed:" + statusResult.c
                + " curPlayState:" + mCurPlayState + " pos:" + mDevicePos + " duration:" + mDeviceDuration + " playID:" + playID);
        // A null reply is treated as an empty string, which counts as a connection break once
        // playback has started.
        if (state == null) {
            state = "";
        }
        if (CCTVDlnaUtils.needSearch(mDlnaDevice)) {
            LogTools.logInfo2(TAG, "startSearchCCTVDevice");
            CCTVDlnaUtils.startSearchCCTVDevice();
        }
        if (mCurPlayState != 8 && playID == mCurPlayId) {
            int newState = 0;
            String handledState = state;
            // Mapping used below: STOPPED gives 6, PAUSED gives 5, PLAYING gives 4, TRANSITIONING
            // gives 3, NO_MEDIA_PRESENT gives 8, and OPEN_FAILED gives 10. Any other string leaves
            // 0.
            if (state.equals("STOPPED")) {
                newState = 6;
            } else if (state.startsWith("PAUSED")) {
                // A pause is accepted only from 4, 5 or 2, so a paused reply during an earlier
                // phase does not change the state.
                if (mCurPlayState == 4 || mCurPlayState == 5
                        || mCurPlayState == 2) {
                    newState = 5;
                }
            } else if (state.equals("PLAYING")) {
                // A pause detected locally overrides the device's PLAYING, so the user-visible
                // state stays 5 until play is pressed.
                newState = 4;
                if (mIsPauseByUser) {
                    newState = 5;
                }
                mHasPlayed = true;
                // A deferred seek runs here, once, on the first PLAYING reply after it was set.
                if (pendRunnableOnPlay != null) {
                    mThreadHandler.post(pendRunnableOnPlay);
                }
                pendRunnableOnPlay = null;
            } else if (state.equals("TRANSITIONING")) {
                newState = 3;
            } else if (state.equals("NO_MEDIA_PRESENT")) {
                // 投送成功后5秒内且未播放过时，忽略无媒体状态
                if (mHasPlayed || System.currentTimeMillis() - mTransportSucTime >= 5000l) {
                    newState = 8;
                } else {
                    handledState = "";
                }
            } else if (state.equals("OPEN_FAILED")) {
                newState = 10;
            } else if (state.equals("WAITING")) {
                // A WAITING reply pushes both start-up windows forward, so a device that is still
                // waiting is not failed by the 16-second timeout.
                mTransportSucTime = System.currentTimeMillis();
            }
            // Every result other than 4, 5 or BUFFERING is reported, including 0 for unrecognised
            // strings.
            if (!TextUtils.equals(handledState, "BUFFERING")
                    && newState != 4
                    && newState != 5) {
                DLNAReport.reportErrPlaying(String.valueOf(newState), deviceInfo.getDevice(), mVideoInfo);
            }
            LogTools.logInfo2(TAG, "doQueryStatus newPlayState:" + newState + " mHasPlayed:" + mHasPlayed + " playID:" + playID
                    + " mTransportSucTime: " + mTransportSucTime
                    + " System.currentTimeMillis(): " + System.currentTimeMillis());

            boolean playFailed = false;
            // Until the first PLAYING reply, a bad start is judged by failure checks rather than
            // by the connection-break count.
            if (!mHasPlayed) {
                if ("STOPPED".equals(handledState) && CCTVDlnaUtils.isSkyWorthDevice(mDlnaDevice)) {
                    LogTools.logInfo2(TAG, "skyWorthDevice STOPPED");
                } else {
                    // Start-up counts as failed when the device stopped with an error detail of
                    // ERROR_OCCURRED, or still has no media after the 5-second grace.
                    boolean fileNotSupport = handledState.equals("STOPPED") && "ERROR_OCCURRED".equals(statusResult.b)
                            || handledState.equals("NO_MEDIA_PRESENT");
                    // Example: media accepted 17 seconds ago and the reply is STOPPED gives a
                    // timeout. TRANSITIONING, PLAYING, WAITING and OPEN_FAILED never time out
                    // here.
                    boolean isTimeOut = System.currentTimeMillis() - mTransportSucTime > 16000
                            && !handledState.equals("TRANSITIONING")
                            && !handledState.equals("PLAYING")
                            && !"WAITING".equals(handledState)
                            && !"OPEN_FAILED".equals(handledState);
                    LogTools.logInfo2(TAG, "doQueryStatus fileNotSupport：" + fileNotSupport
                            + " isTimeOut: " + isTimeOut + " mVideoInfo.isHls: " + mVideoInfo.isHls);

                    if (fileNotSupport || isTimeOut) {
                        // An HLS source that fails is marked with media type 2 and the device is
                        // stopped. A non-HLS failure that has not timed out falls through, and its
                        // mapped state, 6 or 8, is notified unchanged.
                        if (fileNotSupport && mVideoInfo.isHls) {
                            deviceInfo.setMediaType(2);
                            doStop(deviceInfo, true);
                            notifyPlayFail(3, "hls not support");
                            playFailed = true;
                        } else if (isTimeOut) {
                            notifyPlayFail(4, "query status time out");
                            playFailed = true;
                        }
                    } else {
                        if (newState == 6) {
                            newState = mCurPlayState; //开始播放时，STOP的也要过滤掉
                        }
                    }
                }
            } else {
                // After playback has started, empty replies count as breaks. The sixth empty reply
                // in a row gives 9: the counter goes from 5 to 6, which exceeds 5.
                if (TextUtils.isEmpty(handledState)) {

                    if (++mConnectBreakTimes > 5) {
                        newState = 9;
                    }
                } else {
                    mConnectBreakTimes = 0;
                }
            }

            if (playFailed || newState == 0) {
                return true;
            }
            // Only the first move into 4 calls onPlaySuc, because later PLAYING replies find the
            // state already 4.
            if (mCurPlayState != 4 &&
                    newState == 4) {
                onPlaySuc(deviceInfo);
            } else if (newState == 6 && mHasPlayed && isPlayFinish(mDevicePos)) {

                newState = 7;
            }
            notifyPlayStateChange(newState);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called on the first successful playback. HLS media is marked with type 1, unlike the 2 set
     * when HLS fails, before the device is handed to DlnaPolicyManager.
     */
    private void onPlaySuc(DeviceInfo deviceInfo) {
        if (mVideoInfo.isHls) {
            deviceInfo.setMediaType(1);
        }
        DlnaPolicyManager.getInstance().selectDevice(deviceInfo, true, mContext);
    }

    /**
     * True when the position lies within skipEnd plus one second of the end. With duration 600 and
     * skipEnd 30, positions 569 and above count as finished; 0 for either value gives false.
     */
    private boolean isPlayFinish(int pos) {
        return pos > 0 && mDeviceDuration > 0 && pos >= mDeviceDuration - mVideoInfo.skipEnd - 1;
    }

    /**
     * Queries only in states 4 and 5 and never during a seek. It always returns the playID it was
     * given, and the position is applied only when that id is still current.
     */
    private int doQueryPosition(DeviceInfo deviceInfo, int playID) {
        DlnaLog.i(TAG, "doQueryPosition curPlayState:" + mCurPlayState + " isLive:" + mIsLive);
        if (mCurPlayState != 4 && mCurPlayState != 5) {
            return playID;
        }
        DlnaLog.i(TAG, "doQueryPosition mIsSettingPosition = " + mIsSettingPosition);
        if (mIsSettingPosition) {
            return playID;
        }
        MediaController.a_3 positionResult = new MediaController.a_3();
        boolean ret = DlnaHelper.getMediaController().d1(deviceInfo.getDevice(), positionResult);
        // Audio-position info is extracted from the same reply before the id check.
        getAudioPositionInfo(deviceInfo, positionResult);
        DlnaLog.i(TAG, "doQueryPosition ret:" + ret + " newPos:" + positionResult.a() + " duration:" + positionResult.b() + " playId:" + playID);
        if (playID == mCurPlayId) {
            if (!mIsLive) {
                if (ret) {
                    int trackDuration = DlnaUtils.timeStringToInt(positionResult.b());
                    // Falls back to a second duration query only when the first reply gave none
                    // and no duration is known yet.
                    if (trackDuration <= 0 && mDeviceDuration == 0) {
                        trackDuration = DlnaUtils.timeStringToInt(DlnaHelper.getMediaController().Z0(deviceInfo.getDevice()));
                    }
                    if (trackDuration > 0) {
                        mDeviceDuration = trackDuration;
                    } else {
                        LogTools.logInfo2(TAG, "doQueryPosition trackDuration = 0");
                    }
                    int newPos = DlnaUtils.timeStringToInt(positionResult.a());
                    // Stall detection uses the raw device position, before the adjustment below.
                    checkPlayStateByPos(newPos);
                    // 小幅回退或位置过小时沿用当前进度
                    if ((newPos >= mDevicePos || Math.abs(newPos - mDevicePos) > 2) && newPos > 1) {
                        newPos += 1;
                    } else {
                        newPos = mDevicePos;
                    }
                    DlnaLog.i(TAG, "doQueryPosition newPos:" + newPos + " mIsSettingPosition:" + mIsSettingPosition + " trackDuration:" + trackDuration + " playId:" + playID);
                    if (newPos >= 0 && (!mIsSettingPosition)) {
                        notifyProgressChange(newPos);
                    }

                }

            }

        }
        return playID;
    }


    /**
     * The baseline time is set only when the position changes, so the 4 seconds count from the
     * last change. Example: 120 seen at time t and again at t + 4.5 s sets the pause flag; any
     * different value clears it. A baseline of -1 or 0 is never judged.
     */
    private void checkPlayStateByPos(int pos) {

        // 位置超过4秒未变化时视为用户暂停
        if (mHasPlayed) {
            if (mLastQueryPos > 0) {
                if (mLastQueryPos == pos) {
                    if (System.currentTimeMillis() - mLastQueryPosTime > 4000) {
                        mIsPauseByUser = true;
                    }
                } else {
                    mIsPauseByUser = false;
                }
            }
        }
        if (mLastQueryPos != pos) {
            mLastQueryPos = pos;
            mLastQueryPosTime = System.currentTimeMillis();
        }
    }

    /**
     * 0 means success. One retry follows any non-zero result. The cast path treats a final -4 as
     * unsupported media.
     */
    final int doPlay(DeviceInfo deviceInfo) {
        int ret = DlnaHelper.getMediaController().l1(deviceInfo.getDevice());
        if (ret != 0) {
            ret = DlnaHelper.getMediaController().l1(deviceInfo.getDevice());
        }
        DlnaLog.i(TAG, "doPlay ret:" + ret);
        return ret;
    }

    /**
     * With an unknown duration, any non-negative position is accepted.
     */
    private boolean isValidPos(int position) {
        return position >= 0 && (mDeviceDuration <= 0 || position <= mDeviceDuration);
    }

    /**
     * Returns null for a cloud device or when no device is set.
     */
    private DeviceInfo getDlnaDeviceInfo() {

        if (mDlnaDevice == null) {
            return null;
        }
        Object deviceObj = mDlnaDevice.getDevice();
        if (deviceObj instanceof DeviceInfo) {
            return (DeviceInfo) deviceObj;
        }
        return null;
    }

    /**
     * Returns null for a media-controller device or when no device is set.
     */
    private com.pelvania.tvclould.param.DeviceInfo getCloudTvDeviceInfo() {

        if (mDlnaDevice == null) {
            return null;
        }
        Object deviceObj = mDlnaDevice.getDevice();
        if (deviceObj instanceof com.pelvania.tvclould.param.DeviceInfo) {
            return (com.pelvania.tvclould.param.DeviceInfo) deviceObj;
        }
        return null;
    }

    /**
     * Throws RuntimeException, which reaches the caller of the public command. A cloud device
     * object is checked for null only.
     */
    private void checkDevice() {
        if (mDlnaDevice == null || mDlnaDevice.getDevice() == null) {
            throw new RuntimeException("not set play device");
        }
        if (mDlnaDevice.getDevice() instanceof DeviceInfo && ((DeviceInfo) mDlnaDevice.getDevice()).getDevice() == null) {

            throw new RuntimeException("set play device is offline");
        }
    }

    /**
     * Rejects live video and negative positions at once with -1. The rest runs on mThreadHandler,
     * so the state check uses the state at the time the command runs.
     */
    private void setPosition2DlnaDevice(final DeviceInfo deviceInfo, final int position, final OnResultListener onListener) {
        DlnaLog.i(TAG, "setPosition position:" + position + " mCurPlayState:" + mCurPlayState);
        if (mIsLive || position < 0) {
            notifyResultListener(onListener, -1);
            return;
        }
        mThreadHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mCurPlayState == 4 || mCurPlayState == 5) {
                    if (doSetPosition(deviceInfo, position)) {
                        notifyProgressChange(position);
                    } else if (mCurPlayState == 5) {

                        setPositionDelayOnPlay(deviceInfo, position);
                        int ret = doPlay(deviceInfo);
                        if (ret == 0) {
                            startPlayStateObserve();
                        }
                    }
                    // Reports 0 after one second whenever the state was 4 or 5, even when the seek
                    // was only deferred or failed while playing. Any other state gets -2.
                    notifyResultListenerDelay(onListener, 0, 1000);
                } else {
                    notifyResultListener(onListener, -2);
                }
            }
        });

    }

    /**
     * Replaces any earlier pending task, so only the last deferred seek survives. It runs from
     * doQueryStatus on the next PLAYING reply.
     */
    private void setPositionDelayOnPlay(final DeviceInfo deviceInfo, final int position) {

        pendRunnableOnPlay = new Runnable() {

            @Override
            public void run() {
                if (doSetPosition(deviceInfo, position)) {
                    notifyProgressChange(position);
                }

            }
        };
    }

    /**
     * Converts seconds to milliseconds: 90 becomes 90000. With no network, only state 9 is sent
     * and onListener is never called.
     */
    private void setPosition2CloudTvDevice(final int position, final OnResultListener onListener) {
        if (!NetworkUtil.isNetworkReady()) {
            this.notifyPlayStateChange(9);
            return;
        }
        final long seekTime = position * 1000L;

        if (mIsLive || seekTime < 0) {
            notifyResultListener(onListener, -1);
            return;
        }
        mThreadHandler.post(new Runnable() {

            @Override
            public void run() {
                CloudDlnaPlayManager.getInstance().seek(seekTime, new CloudBaseCallback<PSBean>() {
                    @Override
                    public void onSuccess(PSBean psBean) {
                        // The state is checked when the cloud reply arrives, not when the seek was
                        // sent.
                        if (mCurPlayState == 4 || mCurPlayState == 5) {
                            notifyProgressChange(position);
                            notifyResultListenerDelay(onListener, 0, 1000);
                        } else {
                            notifyResultListener(onListener, -2);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        notifyResultListener(onListener, -1);
                    }
                });
            }

        });
    }

    /**
     * doQueryVolumeRange always leaves a range, so the result depends on doQueryVolume. On 0,
     * callers read the value through getVolume.
     */
    private void queryVolume4DlnaDevice(final DeviceInfo deviceInfo, final OnResultListener onListener) {
        checkDevice();
        DlnaHelper.postWorkRunnable(new Runnable() {
            @Override
            public void run() {

                if (!mHasQueryVolumeRangeSuc) {
                    doQueryVolumeRange(deviceInfo);
                }
                if (mDeviceVolumeRange != null) {
                    if (doQueryVolume(deviceInfo)) {
                        notifyResultListener(onListener, 0);
                        return;
                    }
                }
                notifyResultListener(onListener, -1);
            }
        });
    }

    /**
     * A successful pause clears the stall baseline so detection starts fresh after resume.
     */
    private void pauseDlnaDevice(final DeviceInfo deviceInfo) {
        DlnaLog.i(TAG, "pause");
        checkDevice();
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean ret = DlnaHelper.getMediaController().pause(deviceInfo.getDevice());
                if (ret) {
                    mIsPauseByUser = true;
                    mLastQueryPos = -1;
                    notifyPlayStateChange(5);
                }
            }
        });
    }


    /**
     * On success, the poll loop and progress timer are restarted, and one second later the
     * position is refreshed with the baseline cleared. The position loop may then hold two copies
     * until its first run collapses them.
     */
    private void playDlnaDevice(final DeviceInfo deviceInfo) {
        DlnaLog.i(TAG, "play");
        checkDevice();
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                int ret = doPlay(deviceInfo);
                if (ret == 0) {
                    notifyPlayStateChange(4);
                    mIsPauseByUser = false;
                    mLastQueryPos = -1;
                    startAutoQueryPosition();
                    startProgressTimer();
                    mThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLastQueryPos = -1;
                            doQueryPosition(deviceInfo, mCurPlayId);
                        }
                    }, 1000);
                }
            }
        });

    }

    /**
     * Cancels only the pending tick. A tick that is already running may still post the next one if
     * the state is 4 or 5.
     */
    private void stopProgressTimer() {
        mUiHandler.removeCallbacks(progressTimerRunnable);
    }

    /**
     * A pause rejected by the cloud leaves the state unchanged, and no error is reported.
     */
    private void pauseCloudTvDevice() {
        if (!NetworkUtil.isNetworkReady()) {
            this.notifyPlayStateChange(9);
            return;
        }
        checkDevice();
        CloudDlnaPlayManager.getInstance().pause(new CloudBaseCallback<PSBean>() {
            @Override
            public void onSuccess(PSBean psBean) {
                mIsPauseByUser = true;
                mLastQueryPos = -1;
                notifyPlayStateChange(5);
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * The resume request is made from mThreadHandler. Only success reports state 4.
     */
    private void playCloudTvDevice(com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo) {
        if (!NetworkUtil.isNetworkReady()) {
            this.notifyPlayStateChange(9);
            return;
        }
        checkDevice();
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                CloudDlnaPlayManager.getInstance().resume(new CloudBaseCallback<PSBean>() {
                    @Override
                    public void onSuccess(PSBean psBean) {
                        notifyPlayStateChange(4);
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
            }
        });

    }

    /**
     * Removing before posting keeps a single timer chain, and the first tick runs at once.
     */
    private void startProgressTimer() {
        mUiHandler.removeCallbacks(progressTimerRunnable);
        mUiHandler.post(progressTimerRunnable);
    }

    /**
     * Maps a 0 to 100 level onto the device scale. With range {0, 30}, 50 gives 50 * 30 / 100 + 0
     * = 15; 150 is clamped to 100 and gives 30.
     */
    private void setVolume2DlnaDevice(final DeviceInfo deviceInfo, final int volume, final OnResultListener onListener) {
        DlnaLog.i(TAG, "setVolume volume:" + volume);
        checkDevice();
        DlnaHelper.postWorkRunnable(new Runnable() {
            @Override
            public void run() {
                if (!mHasQueryVolumeRangeSuc) {
                    doQueryVolumeRange(deviceInfo);
                }
                if (mDeviceVolumeRange[1] > mDeviceVolumeRange[0]) {
                    // 将0~100的音量映射到设备音量范围
                    int realVolume = volume > 100 ? 100 : volume;
                    realVolume = realVolume < 0 ? 0 : realVolume;
                    realVolume = (realVolume * (mDeviceVolumeRange[1] - mDeviceVolumeRange[0])) / 100 + mDeviceVolumeRange[0];

                    boolean ret = DlnaHelper.getMediaController().r1(deviceInfo.getDevice(), realVolume);
                    if (ret) {
                        mDeviceVolume = volume;
                    }

                    DlnaLog.i(TAG, "setVolume volume:" + realVolume + " ret:" + ret);
                    // 0 means the device accepted the volume, -1 means it refused, and -2 is
                    // reported when the range is not increasing.
                    notifyResultListener(onListener, ret ? 0 : -1);
                } else {
                    notifyResultListener(onListener, -2);
                }
            }
        });
    }

    /**
     * Compares the argument with the volume up and down key codes. Any other value sends nothing,
     * and results are ignored.
     */
    private void setVolume2CloudTvDevice(final int volume) {
        if (!NetworkUtil.isNetworkReady()) {
            this.notifyPlayStateChange(9);
            return;
        }
        checkDevice();
        if (volume == KeyEvent.KEYCODE_VOLUME_UP) {
            CloudDlnaPlayManager.getInstance().increaseVolume(new CloudBaseCallback<PSBean>() {
                @Override
                public void onSuccess(PSBean psBean) {

                }

                @Override
                public void onError(int i, String s) {
                }
            });
        } else if (volume == KeyEvent.KEYCODE_VOLUME_DOWN) {
            CloudDlnaPlayManager.getInstance().decreaseVolume(new CloudBaseCallback<PSBean>() {
                @Override
                public void onSuccess(PSBean psBean) {

                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }


    }

    /**
     * Posts with a delay and does not remove an existing copy. The runnable removes duplicates
     * when it reposts itself.
     */
    private void startAutoQueryPosition() {
        mThreadHandler.postDelayed(mAutoQueryPositionRunnable, AUTO_QUERY_POS_GAP);
    }

    /**
     * Runs the first state poll as soon as the handler is free, then the runnable continues on its
     * own.
     */
    private void startPlayStateObserve() {
        mThreadHandler.removeCallbacks(mAutoQueryPlayStateRunnable);
        mThreadHandler.post(mAutoQueryPlayStateRunnable);
    }

    /**
     * Delivery is always posted to the main thread, even with zero delay, so the callback never
     * runs inside the caller.
     */
    final void notifyResultListener(final OnResultListener onResultListener, final int resultCode) {
        notifyResultListenerDelay(onResultListener, resultCode, 0);
    }

    /**
     * Ignored for live video, with no session, or in any state other than 4 or 5. A position equal
     * to mDevicePos is dropped, and a position in the finish zone becomes state 7 instead of
     * progress.
     */
    final void notifyProgressChange(final int pos) {
        if (mIsLive) {
            DlnaLog.i(TAG, "notifyProgressChange isLive return ");
            return;
        }
        if (mCurPlayId <= 0) {
            return;
        }
        if (mCurPlayState == 5 || mCurPlayState == 4) {
            DlnaLog.i(TAG, "notifyProgressChange curTime = " + pos + ",mDevicePos = " + mDevicePos);
            if (pos != mDevicePos) {
                mDevicePos = pos;
                if (isPlayFinish(mDevicePos)) {
                    notifyPlayStateChange(7);
                } else {
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Listeners read mDevicePos when the runnable runs, so they see the
                            // newest value rather than the value captured here.
                            for (DlnaPlayListener item : mPlayListenerMgr.mListenerQueue) {
                                item.onPlayProgressChange(mVideoInfo, mDevicePos, mDeviceDuration);

                            }
                        }
                    });

                }
            }

        }

    }

    final void notifyPlayStateChange(int playState) {
        notifyPlayStateChange(playState, null);
    }

    /**
     * Dropped when no session is live. States that CCTVDlnaUtils intercepts become 3, and a repeat
     * of the current state is dropped. An end state clears the id and the timer. Entering 4 starts
     * the timer, unless the video is live, and position polling.
     */
    private void notifyPlayStateChange(final int playState, final DlnaPlayListener.ExtraInfo extraInfo) {
        if (mCurPlayId <= 0) {
            return;
        }
        int newState = playState;
        if (CCTVDlnaUtils.needInterceptErrorState(mDlnaDevice, playState)) {
            // 需拦截的错误状态改为加载状态
            LogTools.logInfo2(TAG, "notifyPlayStateChange  needInterceptErrorState state" + playState);
            newState = 3;
        }
        if (newState != mCurPlayState) {
            mCurPlayState = newState;
            if (DlnaPlayConstants.isEndState(newState)) {
                mCurPlayId = -1;
                mConnectBreakTimes = 0;
                stopProgressTimer();
            } else if (mCurPlayState == 4) {
                if (!mIsLive) {
                    startProgressTimer();
                }

                startAutoQueryPosition();
            }
            LogTools.logInfo2(TAG, "notifyPlayStateChange state:" + newState);
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (DlnaPlayListener item : mPlayListenerMgr.mListenerQueue) {
                        // Listeners get mCurPlayState as it is when the runnable runs, so quick
                        // successive changes may deliver the latest state twice.
                        item.onPlayStateChange(mVideoInfo, mCurPlayState, extraInfo);
                    }
                }
            });

        }
    }

    /**
     * Failure is delivered as state 8 with a code. The codes used are 1 for a rejected transport,
     * 2 for a failed play, 3 for unsupported HLS and 4 for a start timeout.
     */
    private void notifyPlayFail(int errCode, String errMsg) {
        DlnaPlayListener.ExtraInfo extraInfo = new DlnaPlayListener.ExtraInfo();
        extraInfo.errCode = errCode;
        extraInfo.errMsg = errMsg;
        DlnaLog.i(TAG, "notifyPlayFail errCode:" + errCode + ", errMsg:" + errMsg);
        notifyPlayStateChange(8, extraInfo);
    }

    /**
     * A null listener is skipped when the delayed task runs.
     */
    private void notifyResultListenerDelay(final OnResultListener onResultListener, final int resultCode, int delay) {
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onResultListener != null) {
                    onResultListener.onFinish(resultCode);
                }
            }
        }, delay);
    }

    public int getPlayState() {
        return mCurPlayState;
    }

    public ListenAudioPositionInfo getLastListenAudioPositionInfo() {
        return mLastListenAudioPositionInfo;
    }

    /**
     * Triggers one position poll on mThreadHandler. Its audio info reaches listeners and
     * getLastListenAudioPositionInfo, and for cloud devices nothing happens.
     */
    public void getListenAudioPositionInfo() {


        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            getListenAudioPositionInfo4DlnaDevice(deviceInfo);
        }

    }

    /**
     * Uses the current session id, so doQueryPosition skips everything outside states 4 and 5.
     */
    public void getListenAudioPositionInfo4DlnaDevice(final DeviceInfo deviceInfo) {

        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {

                doQueryPosition(deviceInfo, mCurPlayId);
            }
        });

    }

    /**
     * Stores the extracted info and posts it to listeners. A null result leaves the previous info
     * in place.
     */
    private void getAudioPositionInfo(DeviceInfo deviceInfo, MediaController.a_3 positionResult) {
        if (!DlnaUtils.isCCTVDevice(deviceInfo)) {
            //非央视TV设备不需要获取语音信息
            return;
        }
        final ListenAudioPositionInfo audioPositionInfo = MediaController.getPositionInfo(deviceInfo.getDevice(), positionResult);
        if (audioPositionInfo == null) {
            return;
        }
        DlnaLog.i(TAG, "getAudioPositionInfo audioPositionInfo:" + audioPositionInfo.toString());
        mLastListenAudioPositionInfo = audioPositionInfo;
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DlnaPlayListener item : mPlayListenerMgr.mListenerQueue) {
                    item.onAudioPositionInfoChange(mVideoInfo, audioPositionInfo);
                }
            }
        });
    }

    /**
     * Returns -1 without a video. Otherwise it returns 0 at once, before the posted task runs, and
     * openOrNot and isStartOrStop only affect logging.
     */
    private int listenAudioVivid4DlnaDevice(final DeviceInfo deviceInfo, final CastExtraInfo castExtraInfo, final boolean openOrNot, final boolean isStartOrStop) {
        if (mVideoInfo == null) {
            DlnaLog.i(TAG, "welsaRen videoInfo is null");
            return -1;
        }
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isStartOrStop) {
                    DlnaLog.i(TAG, "start listenAudio");
                } else {
                    DlnaLog.i(TAG, "stop listenAudio");
                }

                // 在播放停止后，发送获取状态
                if (mCurPlayState == 6 || mCurPlayState == 7) {
                    MediaController.a_3 positionResult = new MediaController.a_3();
                    MediaController.getPositionInfo(deviceInfo.getDevice(), positionResult);
                    getAudioPositionInfo(deviceInfo, positionResult);
                }

            }
        });

        return 0;
    }


    /**
     * With no network, state 9 is sent and 0 is still returned. Listeners receive 0 on success and
     * 2 on error through notifyListenAudioResult.
     */
    private int listenAudioVivid4CloudTvDevice(String videoId, final boolean openOrNot, final boolean isStartOrStop) {
        if (!NetworkUtil.isNetworkReady()) {
            this.notifyPlayStateChange(9);
            return 0;
        }
        if (openOrNot) {
            CloudDlnaPlayManager.getInstance().startListenAudioVivid(videoId, new CloudBaseCallback<PSBean>() {
                @Override
                public void onSuccess(PSBean psBean) {
                    DlnaLog.i(TAG, "startListenAudioVivid isStartOrStop: " + isStartOrStop);
                    notifyListenAudioResult(0, isStartOrStop);
                }

                @Override
                public void onError(int i, String s) {
                    DlnaLog.i(TAG, "startListenAudioVivid error: " + s);
                    notifyListenAudioResult(2, isStartOrStop);
                }
            });
        } else {
            CloudDlnaPlayManager.getInstance().closeListenAudioVivid(videoId, new CloudBaseCallback<PSBean>() {
                @Override
                public void onSuccess(PSBean psBean) {
                    DlnaLog.i(TAG, "closeListenAudioVivid isStartOrStop: " + isStartOrStop);
                    notifyListenAudioResult(0, true);
                }

                @Override
                public void onError(int i, String s) {
                    DlnaLog.i(TAG, "closeListenAudioVivid error: " + s);
                    notifyListenAudioResult(2, isStartOrStop);
                }
            });
        }

        return 0;
    }

    /**
     * Runs on the main thread and notifies listeners through ListenerMgr.startNotify rather than
     * iterating mListenerQueue directly.
     */
    private void notifyListenAudioResult(final int resultCode, final boolean isAudioModel) {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                mPlayListenerMgr.startNotify(new ListenerMgr.INotifyCallback<DlnaPlayListener>() {
                    @Override
                    public void onNotify(DlnaPlayListener listener) {
                        listener.onListenAudioResultChange(mVideoInfo, resultCode, isAudioModel);
                    }
                });
            }
        });
    }

    /**
     * Returns 0 for cloud devices and when no device matches. A cloud request is skipped when no
     * video was cast.
     */
    public int listenAudioVivid(CastExtraInfo castExtraInfo, boolean openOrNot, boolean isStartOrStop) {
        DeviceInfo deviceInfo = getDlnaDeviceInfo();
        if (deviceInfo != null) {
            return listenAudioVivid4DlnaDevice(deviceInfo, castExtraInfo, openOrNot, isStartOrStop);
        }

        com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo = getCloudTvDeviceInfo();
        if (tvDeviceInfo != null) {
            if (mVideoInfo != null) {
                listenAudioVivid4CloudTvDevice(mVideoInfo.id, openOrNot, isStartOrStop);
            }
        }

        return 0;
    }

    /**
     * Order matters. The previous session is stopped and reset, then a fresh id is taken so the 1
     * and 2 notifications pass the id check. A listener that translates cloud states is installed
     * before play starts. A missing URL returns before any of this.
     */
    public void castVideo2CloudTvDevice(final Context context, final String video_id, String source,
                                        final com.pelvania.tvclould.param.DeviceInfo tvDeviceInfo, final VideoInfo videoInfo) {
        checkDevice();
        mContext = context.getApplicationContext();

        if (videoInfo == null || TextUtils.isEmpty(videoInfo.videoPlayUrl)) {
            DlnaLog.i(TAG, "castVideo videoInfo is null or videoPlayUrl is empty");
            return;
        }

        if (!mHasStop) {
            stop(true, true);
        }
        reset();
        if (videoInfo.duration > 0) {
            mDeviceDuration = videoInfo.duration;
        }
        mVideoInfo = videoInfo;
        mIsLive = videoInfo.isLive;
        mCurPlayId = playIdIndex++;
        notifyPlayStateChange(1);
        DlnaLog.i(TAG, "castVideo videoInfo:" + videoInfo + " mCurPlayId:" + mCurPlayId);

        // Drops work left by the previous session so no old poll runs against the new id.
        mThreadHandler.removeCallbacksAndMessages(null);

        mHasTransportSuc = true;
        notifyPlayStateChange(2);


        CloudDlnaPlayManager.getInstance().setDlnaListener(new CloudDlnaListener() {
            @Override
            public void onPlayStateChange(int i) {
                // 云端播放状态转换为本地播放状态
                switch (i) {
                    case -1:
                        notifyPlayStateChange(0);
                        break;
                    case 0:
                        notifyPlayStateChange(1);
                        break;
                    case 1:
                        notifyPlayStateChange(4);
                        break;
                    case 2:
                        notifyPlayStateChange(5);
                        break;
                    case 3:
                        notifyPlayStateChange(6);
                        break;
                    case 4:
                        notifyPlayStateChange(3);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressChange(long progress, long downloadSpeed, long duration) {
                // Cloud values are milliseconds and are truncated to seconds: 95500 gives 95.
                mDevicePos = (int) (progress / 1000L);
                mDeviceDuration = (int) (duration / 1000L);
                updateListenAudioPositionInfo(downloadSpeed);
                notifyProgressChange(mDevicePos);
            }
        });

        // Success reports state 4 and records the cast time. Failure only reports and shows a
        // toast, leaving the state at 2.
        CloudDlnaPlayManager.getInstance().startVideoPlay(context, video_id, source, tvDeviceInfo, videoInfo, new CloudBaseCallback<PSBean>() {
            @Override
            public void onSuccess(PSBean psBean) {
                DLNAReport.reportSetUri("0", null, videoInfo, mDlnaDevice);
                notifyPlayStateChange(4);
                DLNAReport.reportStartPlay("0", null, videoInfo, mDlnaDevice);
                CloudPolicyManagerProxy.recordDeviceCastTime(tvDeviceInfo.getTVDeviceID());
            }

            @Override
            public void onError(int i, String s) {
                DLNAReport.reportSetUri(i + "", null, videoInfo, mDlnaDevice);
                ToastHelper.showShortToast(context, "投屏失败，请检查电视网络，并打开央视频投屏助手");
                DLNAReport.reportStartPlay(i + "", null, videoInfo, mDlnaDevice);
            }
        });

    }

    /**
     * A non-positive speed is ignored. Otherwise the speed is stored as text in a new info object
     * with empty first two fields and the elapsed-realtime stamp.
     */
    private void updateListenAudioPositionInfo(long downloadSpeed){
        if (downloadSpeed <= 0) {
            return;
        }

        mLastListenAudioPositionInfo = new ListenAudioPositionInfo("","",downloadSpeed+"", SystemClock.elapsedRealtime());

    }



    /**
     * Validates, stops the previous session, and starts a new session synchronously. The media
     * send, play and follow-up polling run on mThreadHandler after delay, and their outcome
     * reaches listeners as state changes.
     */
    public boolean castVideo2DlnaDevice(final DeviceInfo deviceInfo, final Context context, final VideoInfo videoInfo,

                                        final CastExtraInfo castExtraInfo, final int delay) {

        checkDevice();
        mContext = context.getApplicationContext();

        if (videoInfo == null || TextUtils.isEmpty(videoInfo.videoPlayUrl)) {
            LogHelper.logError(TAG, "castVideo2DlnaDevice videoInfo is null or videoPlayUrl is empty");
            return false;
        }

        if (!mHasStop) {
            // For devices accepted by this check, only local cleanup runs and no stop command is
            // sent to the device.
            boolean isCCTVDevice = DlnaUtils.isCCTVDevice(deviceInfo);
            LogTools.logInfo2(TAG, "castVideo2DlnaDevice doStop isCCTVDevice: " + isCCTVDevice);
            doStop(deviceInfo, !isCCTVDevice);
        }
        reset();
        if (videoInfo.duration > 0) {
            mDeviceDuration = videoInfo.duration;
        }
        mVideoInfo = videoInfo;
        mIsLive = videoInfo.isLive;
        mCurPlayId = playIdIndex++;
        notifyPlayStateChange(1);
        DlnaLog.i(TAG, "castVideo videoInfo:" + videoInfo + " mCurPlayId:" + mCurPlayId);

        mThreadHandler.removeCallbacksAndMessages(null);
        // The delay is clamped at zero, so a negative value sends the media at once.
        mThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String playUrl = videoInfo.videoPlayUrl;
                DlnaLog.i(TAG, "castVideo run playUrl:" + playUrl);
                // For a UDN containing the literal checked here, the play URL is replaced by its
                // redirect target when one is found.
                if (mDlnaDevice.getDeviceUdn() != null && mDlnaDevice.getDeviceUdn().contains("Samsung")) {
                    String redirectUrl = DlnaUtils.getRedirectUrl(playUrl);
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        playUrl = redirectUrl;
                    }
                }

                ItemNode didlItemNode = null;
                // Some devices get a custom item node after the device IP is recorded. All others
                // get the standard listen node with the title and extra info.
                if (CCTVDlnaUtils.needModifyItemNode(mDlnaDevice)) {
                    CCTVDlnaUtils.setDeviceIp(mDlnaDevice.getLocationUrl());
                    didlItemNode = CCTVDlnaUtils.makeUrlItemNode(mDlnaDevice, playUrl, videoInfo.title, castExtraInfo);
                } else {
                    didlItemNode = DlnaUtils.makeListenUrlItemNode(playUrl, videoInfo.title, castExtraInfo);
                }
                int ret;
                if (CCTVDlnaUtils.isHuaWeiDevice(mDlnaDevice)) {
                    ret = MediaController.setHighAVTransportURI(deviceInfo.getDevice(), didlItemNode,
                            castExtraInfo != null ? castExtraInfo.getItemNodeList() : null, MediaController.DeviceType.HUAWEI);
                } else if (CCTVDlnaUtils.isSkyWorthDevice(mDlnaDevice)) {
                    ret = MediaController.setHighAVTransportURI(deviceInfo.getDevice(), didlItemNode,
                            castExtraInfo != null ? castExtraInfo.getItemNodeList() : null, MediaController.DeviceType.SKYWORTH);

                } else {
                    ret = DlnaHelper.getMediaController().o1(deviceInfo.getDevice(), didlItemNode,
                            castExtraInfo != null ? castExtraInfo.getItemNodeList() : null);
                }
                // A result of 1 from any branch is retried once with the generic call, so the
                // vendor-specific branches also fall back to the generic call.
                if (ret == 1) {
                    ret = DlnaHelper.getMediaController().o1(deviceInfo.getDevice(), didlItemNode,
                            castExtraInfo != null ? castExtraInfo.getItemNodeList() : null);
                }
                LogTools.logInfo2(TAG, "setAVTransportURI ret:" + ret);
                if (ret == 0) {
                    DLNAReport.reportSetUri("0", deviceInfo.getDevice(), videoInfo, mDlnaDevice);
                    mHasTransportSuc = true;
                    notifyPlayStateChange(2);
                    ret = doPlay(deviceInfo);
                    LogTools.logInfo2(TAG, "doPlay ret: " + ret);
                    if (ret == 0) {
                        mTransportSucTime = System.currentTimeMillis();
                        DLNAReport.reportStartPlay("0", deviceInfo.getDevice(), videoInfo, mDlnaDevice);
                        // A start offset is applied only for non-live video, when it is within the
                        // duration and above 1. For example, skipStart 90 with duration 1200
                        // defers a seek to 90 until the first PLAYING reply.
                        if (!mIsLive && isValidPos(videoInfo.skipStart) && videoInfo.skipStart > 1) {
                            LogTools.logVerbose2(TAG, "videoInfo.skipstart = " + videoInfo.skipStart);
                            setPositionDelayOnPlay(deviceInfo, videoInfo.skipStart);
                        }
                        startPlayStateObserve();
                    } else {
                        DLNAReport.reportStartPlay("-1", deviceInfo.getDevice(), videoInfo, mDlnaDevice);
                        // -4 shows the unsupported-device toast before the failure is reported.
                        if (ret == -4) {
                            DlnaUtils.showToast(context, R.string.dlna_module_select_device_not_support, Toast.LENGTH_LONG);
                        }
                        notifyPlayFail(2, "play error");
                    }
                } else {
                    DLNAReport.reportSetUri("-1", deviceInfo.getDevice(), videoInfo, mDlnaDevice);
                    notifyPlayFail(1, "setAVTransportURI error");
                    // After a transport failure, devices accepted by this check trigger a new
                    // device search.
                    if (DlnaUtils.isCCTVDevice(deviceInfo)) {
                        DlnaDeviceManager.getInstance().startSearch(mContext);
                    }

                }
            }
        }, Math.max(0, delay));
        // True means only that the send was scheduled, and every later failure is reported through
        // listeners.
        return true;
    }

    /**
     * Status codes used in this class: 0 for success, -1 for a rejected or failed request, and -2
     * for a request made in the wrong state or with an unusable range.
     */
    public interface OnResultListener {
        void onFinish(int status);
    }

}
