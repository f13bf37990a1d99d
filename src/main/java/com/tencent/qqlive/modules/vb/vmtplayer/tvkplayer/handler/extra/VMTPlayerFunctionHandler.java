/*
 * Bridges the underlying TVK media player and the plugin layer: speed, user-info, alignment and
 * download calls go to the VMTPlayerFunctionOperator, while player info codes, size changes and
 * login changes become updates of the shared mPlayerInfo or plugin events. onCreate registers this
 * object as the operator's video-size listener and as a LoginManager login listener, and onRelease
 * removes both, so the two calls must be made in pairs. Buffering, video-size and HLS-time updates
 * are posted with runOnMainThread before mPlayerInfo is written.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.extra;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Size;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnFirstFrameReadyEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnLoopPlayCompletionEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.DownloadState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.extra.IVMTLoginStateChangedListener;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTExtraPlayerInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.core.OnGetVideoDurationEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent.OnHlsInfoEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login.LoginManager;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.thumbplayer.common.log.TPLogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VMTPlayerFunctionHandler extends VMTBasePlayerPluginHandler<VMTPlayerFunctionOperator>
        implements ITVKMediaPlayer.OnVideoSizeChangedListener, IVMTLoginStateChangedListener {

    public static final String TAG = "VMTPlayerFunctionHandler";

    /**
     * Last download state applied; it starts at 0 and setDownloadState compares against it so the
     * operator is only called when the state actually changes.
     */
    @DownloadState
    public int mDownloadState = 0;
    public int mLogoScene;

    /**
     * Updates both the operator and mPlayerInfo so the stored ratio matches what the player was
     * given.
     */
    public void setPlaySpeedRatio(float speed) {
        mOperator.setPlaySpeedRatio(speed);
        mPlayerInfo.setPlaySpeedRatio(speed);
    }

    public void bufferMoreData() {
        debug(TAG, "bufferMoreData");
    }

    @Override
    public void onStart() {
        // Only state 1 is promoted to 2 at start, which resumes the download through
        // setDownloadState; any other state is left as it is.
        if (mDownloadState == 1) {
            setDownloadState(2);
        }
    }

    @Override
    public void onOpen() {
        // Copies the logo scene of the newly opened video, if there is one, into the player;
        // setLogoScene skips the call when the scene is unchanged.
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        if (videoInfo != null) {
            setLogoScene(videoInfo.logoScene);
        }
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // Only a login refreshes the user info; a logout leaves the operator's user info as it
        // was.
        if (isLogin) {
            updateUserInfo();
        }
    }

    public void setLogoScene(final int scene) {
        // Caching the scene stops the same real-time change from being sent twice; the field is
        // updated only after the notification has been sent.
        if (scene == mLogoScene) {
            return;
        }
        getMediaControl().notifyRealTimeInfoChange(8, scene);
        mLogoScene = scene;
    }

    public void notifyRealTimeInfoChange(int type, Object value) {
        getMediaControl().notifyRealTimeInfoChange(type, value);
    }

    /**
     * 更新当前用户信息
     */
    public void updateUserInfo() {
        VMTPlayerLogger.i(TAG, "updateUserInfo");
        mOperator.updateUserInfo(TVKUtils.getUserInfo());
    }

    @Override
    public void onCreate() {
        mOperator.setOnVideoSizeChangedListener(this);
        LoginManager.getInstance().registerLoginStateChangedListener(this);
    }

    @Override
    public void onRelease() {
        mOperator.setOnVideoSizeChangedListener(null);
        LoginManager.getInstance().unRegisterLoginStateChangedListener(this);
    }

    @Override
    public boolean onInfo(int what, Object extra) {
        // Returns true only for codes 55 and 62, which are consumed by sending an event; every
        // other code, handled here or not, ends at return false.
        switch (what) {
            // loop play completion
            case 55: {
                sendEvent(new OnLoopPlayCompletionEvent());
                return true;
            }
            case 21:
                onStartBuffering();
                break;
            case 22:
                onBufferEnd();
                break;
            // first frame rendered
            case 62: {
                info(TAG, "on first frame ready operator:" + mOperator);
                sendEvent(new OnFirstFrameReadyEvent());
                return true;
            }
            case 26:
                onGetVideoDurationInfo(extra);
                break;
            // private info carrying the flow id
            case 50:
                onPrivateInfo(extra);
                break;
            case 53:
                onPrivateHlsM3U8(extra);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Only play type 1 pauses its download when playback pauses.
        if (mPlayerInfo.getCurrentVideoInfo().getPlayType() == 1) {
            mOperator.pauseDownload();
        }
    }

    public void setDownloadState(@DownloadState int downloadState) {
        if (mDownloadState == downloadState) {
            return;
        }

        // State 2 resumes the download and any other value pauses it, e.g. going from 2 to 0 calls
        // pauseDownload once.
        if (downloadState == 2) {
            mOperator.resumeDownload();
        } else {
            mOperator.pauseDownload();
        }
        mDownloadState = downloadState;
    }

    private void onStartBuffering() {
        VMTPlayerLogger.d(TAG, "onStartBuffering");
        // Buffering start also sets the state to PLAY, so a stall is reported as playing while
        // buffering.
        runOnMainThread(() -> {
            mPlayerInfo.setBuffering(true);
            mPlayerInfo.setState(VMTPlayerState.PLAY);
        });
    }

    private void onBufferEnd() {
        VMTPlayerLogger.d(TAG, "onBufferEnd");
        runOnMainThread(() -> mPlayerInfo.setBuffering(false));
    }

    private void onGetVideoDurationInfo(Object data) {
        // Non-Integer extras are ignored; the value is multiplied by 1000, e.g. 90 becomes 90000,
        // and a zero result is dropped without storing or sending anything.
        if (!(data instanceof Integer)) {
            return;
        }

        Integer value = (Integer) data;
        long duration = value * 1000L;
        if (duration == 0) return;
        mPlayerInfo.setVideoDuration(duration);
        sendEvent(new OnGetVideoDurationEvent(duration));
    }

    private void onPrivateInfo(Object data) {
        // The extra is expected to be a String and is stored unchanged as the flow id.
        String content = (String) data;
        mPlayerInfo.setFlowId(content);
    }

    private void onPrivateHlsM3U8(Object data) {
        // The tag is parsed on the calling thread, then stored and broadcast on the main thread;
        // an unparsable tag yields 0, which is still stored and sent.
        final long timestamp = onHandleHlsTag((String) data);
        runOnMainThread(()->{
            mPlayerInfo.addExtraInfo(VMTExtraPlayerInfo.ExtraInfoKey.LIVE_VIDEO_TS_TIME, timestamp);
            sendEvent(new OnHlsInfoEvent(timestamp));
        });
    }

    @SuppressLint("SimpleDateFormat")
    private long onHandleHlsTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            TPLogUtil.i("TPReportManager", "onHandleHlsTag, tag is null");
            return 0;
        }

        // Only a program-date-time tag is handled; any other tag, or an empty one, returns 0.
        String startMark = "#EXT-X-PROGRAM-DATE-TIME:";
        if (!tag.startsWith(startMark)) {
            TPLogUtil.i("TPReportManager", "onHandleHlsTag, tag is not start with #EXT-X-PROGRAM-DATE-TIME:");
            return 0;
        }

        String dataTimeFirst = tag.substring(startMark.length());
        // Text from the first '+' onward is dropped and 'T' becomes a space, so a value shaped
        // like yyyy-MM-ddTHH:mm:ss+zone becomes yyyy-MM-dd HH:mm:ss, which is then parsed in the
        // device's default time zone.
        int zoneIndex = dataTimeFirst.indexOf('+');
        String dataTime = (zoneIndex >= 0 ? dataTimeFirst.substring(0, zoneIndex) : dataTimeFirst).replace('T', ' ');
        if (TextUtils.isEmpty(dataTime)) {
            TPLogUtil.i("TPReportManager", "onHandleHlsTag , player_m3u8_tag , dataTime is null ");
        } else {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A parse failure is logged and falls through to return 0, so the caller never
                // sees an exception.
                Date date = simpleDateFormat.parse(dataTime);
                if (date != null) {
                    return date.getTime();
                }
            } catch (Exception e) {
                TPLogUtil.e("TPReportManager", e);
            }
        }
        return 0;
    }

    @Override
    public void onVideoSizeChanged(final ITVKMediaPlayer mediaPlayer, final int width, final int height) {
        // The size update is posted to the main thread like the other mPlayerInfo writes in this
        // class.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mPlayerInfo.setVideoSize(new Size(width, height));
            }
        });
    }

    /**
     * 角标显示位置
     *
     * @param alignment 对齐方式
     */
    public void setAlignment(final int alignment) {
        mOperator.setAlignment(alignment);
    }

    /**
     * 控制播放器自身打出的角标是否显示
     *
     * @param display true：显示角标，false：不显示
     */
    public void setPlayerLogo(boolean display) {
        // Logo display is sent as a real-time info change like setLogoScene, but it is not cached,
        // so every call is forwarded.
        getMediaControl().notifyRealTimeInfoChange(9, display);
    }
}
