/*
 * Keeps the screen awake during playback by toggling keepScreenOn on the plugin's root view. It
 * turns the flag on at start, and on open when the video auto-plays, and turns it off on pause and
 * on completion.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.screen;

import android.view.View;

import com.tencent.qqlive.modules.vb.playerplugin.impl.IVMTEmptyOperator;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;

/**
 * 播放器防息屏
 */
public class VMTScreenKeepHandler extends VMTBasePlayerPluginHandler<IVMTEmptyOperator> {

    public static final String TAG = "VMTScreenKeepHandler";

    public void open() {
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        // Without auto-play, opening leaves the flag unchanged until start is called.
        if (videoInfo != null && videoInfo.isAutoPlay()) {
            info(TAG, "loading video, is auto play, set screen on");
            setKepScreenOn(true);
        }
    }

    public void start() {
        info(TAG, "on start, set screen on");
        setKepScreenOn(true);
    }

    public void pause() {
        info(TAG, "on onPause, set screen off");
        setKepScreenOn(false);
    }

    public void videoComplete() {
        info(TAG, "completion, set screen off");
        setKepScreenOn(false);
    }

    private void setKepScreenOn(boolean keepScreenOn) {
        View rootView = mPlayerPlugin.getRootView();
        // With no root view there is nothing to update, so the call returns silently.
        if (rootView == null) {
            return;
        }
        rootView.setKeepScreenOn(keepScreenOn);
    }

}
