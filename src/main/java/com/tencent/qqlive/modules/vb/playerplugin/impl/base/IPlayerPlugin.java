/*
 * Defines what a player plugin offers on top of the receiver bridge. It takes player state and
 * video-open calls and sends intent and state events. It also exposes its root view and player
 * context, and logs through tagged debug, info, warn and error methods. Java picks between the two
 * sendEvent overloads by the argument's static type.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.core.IPlayerPluginReceiverBridge;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext;

public interface IPlayerPlugin extends IPlayerPluginReceiverBridge {
    void notifyPlayerState(@NonNull VMTPlayerState playerState);

    void sendEvent(BasePlayerIntentEvent cmdEvent);

    View getRootView();

    void open(VMTVideoInfo videoInfo, long curPosition, long totalDuration);

    void sendEvent(BasePlayerStateEvent stateEvent);

    IVMTPlayerContext getPlayerContext();

    void debug(String logTag, String logMsg);
    void info(String logTag, String logMsg);
    void warn(String logTag, String logMsg);
    void error(String logTag, String logMsg, Throwable throwable);
}
