/*
 * Captures a video frame through the operator and reports the result to the plugin as a success or
 * failure event tagged with the caller's request id. captureImageInTime stores the id before
 * calling the operator. Each listener callback reads the id and resets it to INVALID_ID, so only
 * one request is tracked at a time and a newer call overwrites an id that has not been reported
 * yet.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler;

import android.graphics.Bitmap;

import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnCaptureImageFailedEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnCaptureImageSucceedEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.capture.IVMTPlayerCaptureOperator;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 获取视频截图
 */
public class VMTCaptureImageHandler extends VMTBasePlayerPluginHandler<IVMTPlayerCaptureOperator>
        implements ITVKMediaPlayer.OnCaptureImageListener {
    public static final int INVALID_ID = -1;

    public AtomicInteger mId;

    @Override
    public void onCreate() {
        super.onCreate();
        // This relies on init having set mOperator, which it does before calling onCreate.
        mOperator.setOnCaptureImageListener(this);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        mOperator.setOnCaptureImageListener(null);
        if (mId != null) {
            mId.lazySet(INVALID_ID);
        }
    }

    @Override
    public void onCaptureImageSucceed(ITVKMediaPlayer player, int captureId, int width, int height, Bitmap bitmap) {
        // Reports the stored request id, not the player's captureId.
        sendEvent(new OnCaptureImageSucceedEvent(getId(), width, height, bitmap));
    }

    @Override
    public void onCaptureImageFailed(ITVKMediaPlayer player, int second, int what) {
        sendEvent(new OnCaptureImageFailedEvent(getId(), what));
    }

    public void captureImageInTime(int id, int second, int index) {
        try {
            if (mId == null) {
                mId = new AtomicInteger();
            }
            mId.lazySet(id);
            // Exceptions from the operator become failure events, which still carry the id stored
            // just above.
            mOperator.captureImageInTime(second, index);
        } catch (IllegalStateException e) { // not init or released
            sendEvent(new OnCaptureImageFailedEvent(getId(), -101));
        } catch (IllegalArgumentException e) { // parameter error 传参错误
            sendEvent(new OnCaptureImageFailedEvent(getId(), -102));
        } catch (IllegalAccessException e) {
            // not prepared
            sendEvent(new OnCaptureImageFailedEvent(getId(), -103));
        }
    }

    // 取出当前截图请求的id并重置为无效值
    private int getId() {
        // Before any capture, or after release, this yields INVALID_ID. For example, after
        // captureImageInTime(7, 3, 0) the first callback reports 7 and a second callback reports
        // -1.
        return mId != null ? mId.getAndSet(INVALID_ID) : INVALID_ID;
    }
}
