/*
 * Base class for player plugin handlers. It stores the dependencies passed to init, offers empty
 * lifecycle hooks for subclasses to override, and routes state changes, events and logging to the
 * plugin. Calls out to the plugin run on the main thread: inline when the caller is already there,
 * otherwise posted through a main-looper Handler. init must run before updatePlayerState,
 * sendEvent or the logging methods, because they use the plugin and player info that init sets.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.IMediaControl;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.IPlayerPlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInfoImpl;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

public class VMTBasePlayerPluginHandler<OPERATOR> {
    public Context mContext;
    public IMediaControl mMediaControl;
    public IPlayerPlugin mPlayerPlugin;

    public OPERATOR mOperator;
    public VMTPlayerInfoImpl mPlayerInfo;

    /**
     * Bound to the main looper, so posted runnables run on the main thread whichever thread
     * created this handler.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public void init(
            Context context,
            IPlayerPlugin playerPlugin,
            IMediaControl mediaControl,
            OPERATOR operator,
            VMTPlayerInfoImpl playerInfo) {
        mContext = context;
        mMediaControl = mediaControl;
        mPlayerPlugin = playerPlugin;
        mOperator = operator;
        mPlayerInfo = playerInfo;
        // Runs after all fields are set, so an override can already use mOperator and the other
        // references.
        onCreate();
    }

    public final void release() {
        // A null token removes every pending callback and message, so state notifications or
        // events that were posted but have not yet run are dropped before onRelease.
        mHandler.removeCallbacksAndMessages(null);
        onRelease();
    }

    public void onRelease() {
        // no-op
    }

    public void onCreate() {
        // no-op
    }

    public void onStop() {
        // no-op
    }

    public void onPause() {
        // no-op
    }

    public void onStart() {
        // no-op
    }

    public void onPlay() {
        // no-op
    }

    public void onOpen() {
        // no-op
    }

    public void onError() {
        // no-op
    }

    public void onVideoPrepared() {
        // no-op
    }

    public void onVideoComplete() {
        // no-op
    }

    public void onNetVideoInfo(TVKNetVideoInfo tvkNetVideoInfo) {
        // no-op
    }

    public boolean onInfo(int what, Object extra) {
        // no op
        return false;
    }

    public final boolean updatePlayerState(@NonNull VMTPlayerState state, Object data) {
        // The plugin is notified only when setState reports a change, and that same boolean is
        // returned, so false means no notification was sent.
        if (mPlayerInfo.setState(state, data)) {
            // 发出播放器状态
            runOnMainThread(() -> mPlayerPlugin.notifyPlayerState(state));
            return true;
        }
        return false;
    }

    public final void sendEvent(BasePlayerStateEvent event) {
        runOnMainThread(() -> mPlayerPlugin.sendEvent(event));
    }

    public final void sendEvent(BasePlayerIntentEvent event) {
        runOnMainThread(() -> mPlayerPlugin.sendEvent(event));
    }

    public void runOnMainThread(Runnable runnable) {
        // Compares loopers rather than threads; on the main thread the runnable runs synchronously
        // before this returns, and elsewhere it runs later on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void debug(String tag, String message) {
        mPlayerPlugin.debug(tag, message);
    }

    public void info(String tag, String message) {
        mPlayerPlugin.info(tag, message);
    }

    public void warn(String tag, String message) {
        mPlayerPlugin.warn(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        mPlayerPlugin.error(tag, message, throwable);
    }

    public void error(String tag, String message) {
        mPlayerPlugin.error(tag, message, null);
    }

    public Context getContext() {
        return mContext;
    }

    public IMediaControl getMediaControl() {
        return mMediaControl;
    }
}
