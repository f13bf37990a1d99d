/*
 * Implements IMediaControl by forwarding each call to one of three handlers given at construction.
 * Playback and real-time info go to the plugin handler, errors go to the error handler and seeks
 * go to the seek handler. It keeps no state beyond those references.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.proxy;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.IMediaControl;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTPlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.error.VMTErrorHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.seek.VMTSeekHandler;

public class MediaControlImpl implements IMediaControl {
    public final VMTPlayerPluginHandler mPlayerPluginHandler;
    public final VMTSeekHandler mSeekHandler;
    public final VMTErrorHandler mErrorHandler;
    public MediaControlImpl(VMTPlayerPluginHandler playerPluginHandler, VMTSeekHandler seekHandler,
            VMTErrorHandler errorHandler) {
        mPlayerPluginHandler = playerPluginHandler;
        mSeekHandler = seekHandler;
        mErrorHandler = errorHandler;
    }

    @Override
    public void notifyRealTimeInfoChange(int infoType, Object infoValue) {
        mPlayerPluginHandler.onRealTimeInfoChange(infoType, infoValue);
    }

    @Override
    public void error(int errorLevel, int mainErrorCode, int detailsErrorCode, String errorMsg, Object errorData) {
        // The first onError argument is always null here; the other values pass through unchanged.
        mErrorHandler.onError(null , errorLevel, mainErrorCode, detailsErrorCode, errorMsg, errorData);
    }

    @Override
    public void open(VMTVideoInfo videoInfo, long skipStartMs, long skipEndMs) {
        mPlayerPluginHandler.open(videoInfo, skipStartMs, skipEndMs);
    }

    @Override
    public void play(boolean flag) {
        mPlayerPluginHandler.play(flag);
    }

    @Override
    public void play(boolean flag, boolean extraFlag) {
        mPlayerPluginHandler.play(flag,extraFlag);
    }

    @Override
    public void pause(boolean flag) {
        mPlayerPluginHandler.pause(flag);
    }

    @Override
    public void stop() {
        mPlayerPluginHandler.stop();
    }

    @Override
    public void seekTo(int positionMs) {
        // Only a position is taken, so every seek is sent with 0 and true for the seek handler's
        // extra parameters.
        mSeekHandler.seekTo(positionMs,0, true);
    }
}
