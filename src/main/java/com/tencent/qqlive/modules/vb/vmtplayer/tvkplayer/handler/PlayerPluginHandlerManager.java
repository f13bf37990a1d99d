/*
 * Keeps plugin handlers in registration order and sends player lifecycle and event notifications
 * to each of them. notifyInit gives every handler the same context, plugin, media control, proxy
 * and player info, and each handler stores these before its onCreate runs. notifyPlayerState turns
 * state changes into callbacks, handleStateEvent does the same for state events, and notifyOnInfo
 * offers an info code to the handlers until one claims it. notifyInit is expected to run first and
 * notifyRelease last; release empties the list, so any later notification reaches no handler.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.IMediaControl;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnInfoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnPauseEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state.OnPlayEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInfoImpl;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.core.OnNetVideoInfoEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.proxy.VMTPlayerProxy;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器插件处理器管理类，用于添加处理器、管理生命周期等
 */
public class PlayerPluginHandlerManager {
    public static final String TAG = "PlayerPluginHandlerManager";

    /**
     * Registration order is callback order, and the list allows duplicates, so a handler added
     * twice receives every callback twice.
     */
    public final List<VMTBasePlayerPluginHandler<? super VMTPlayerProxy>> mPlayerPluginHandlers = new ArrayList<>();

    public <T extends VMTBasePlayerPluginHandler<? super VMTPlayerProxy>> void addPlayerPluginHandler(T handler) {
        mPlayerPluginHandlers.add(handler);
    }

    public void notifyInit(
            Context context,
            VMTPlayerPlugin2 playerPlugin,
            IMediaControl mediaControl,
            VMTPlayerProxy operator,
            VMTPlayerInfoImpl playerInfo) {
        VMTPlayerTraceUtils.beginSection("notifyInit");
        for (VMTBasePlayerPluginHandler<? super VMTPlayerProxy> handler : mPlayerPluginHandlers) {
            // Null entries are skipped here, so a null added through addPlayerPluginHandler is not
            // initialised.
            if (handler != null) {
                handler.init(context, playerPlugin, mediaControl, operator, playerInfo);
            }
        }
        VMTPlayerTraceUtils.endSection();
    }

    /**
     * Lets the notify methods pass a method reference such as VMTBasePlayerPluginHandler::onStop
     * and share one loop.
     */
    public interface RunnableIterateCallback {
        void process(VMTBasePlayerPluginHandler<?> handler);
    }

    private void iterateHandlers(@NonNull RunnableIterateCallback runnable) {
        for (VMTBasePlayerPluginHandler<? super VMTPlayerProxy> playerPluginHandler : mPlayerPluginHandlers) {
            runnable.process(playerPluginHandler);
        }
    }

    public void notifyPlayerState(@NonNull VMTPlayerState state) {
        // Only these five states produce a callback, and any other state falls through with no
        // handler call. For example, VIDEO_PREPARED reaches onVideoPrepared on each handler in
        // list order.
        switch (state) {
            case STOPPED:
                notifyOnStop();
                break;
            case LOADING_VIDEO:
                notifyOnOpen();
                break;
            case VIDEO_PREPARED:
                notifyOnVideoPrepared();
                break;
            case COMPLETION:
                notifyOnCompletion();
                break;
            case ERROR:
                notifyOnError();
        }
    }

    public boolean handleStateEvent(BasePlayerStateEvent event) {
        if (event instanceof OnPlayEvent) {
            notifyOnPlayEvent();
        } else if (event instanceof OnPauseEvent) {
            notifyOnPauseEvent();
        } else if (event instanceof OnNetVideoInfoEvent) {
            notifyNetVideoInfo(((OnNetVideoInfoEvent) event).getTVKNetVideoInfo());
        } else if (event instanceof OnInfoEvent) {
            OnInfoEvent onInfoEvent = (OnInfoEvent) event;
            // The result is inverted: if some handler consumed the info code this returns false,
            // otherwise true, which matches the true returned for every other event type.
            return !notifyOnInfo(onInfoEvent.getWhat(), onInfoEvent.getExtra());
        }
        return true;
    }

    public void notifyRelease() {
        for (VMTBasePlayerPluginHandler<? super VMTPlayerProxy> playerPluginHandler : mPlayerPluginHandlers) {
            playerPluginHandler.release();
        }
        // Clearing after release drops the handler references, so later notifications iterate an
        // empty list.
        mPlayerPluginHandlers.clear();
    }

    private void notifyOnStop() {
        iterateHandlers(VMTBasePlayerPluginHandler::onStop);
    }

    private void notifyOnPauseEvent() {
        iterateHandlers(VMTBasePlayerPluginHandler::onPause);
    }

    private void notifyOnPlayEvent() {
        iterateHandlers(VMTBasePlayerPluginHandler::onStart);
    }

    private void notifyOnOpen() {
        iterateHandlers(VMTBasePlayerPluginHandler::onOpen);
    }

    public boolean notifyOnInfo(int what, Object extra) {
        for (VMTBasePlayerPluginHandler<? super VMTPlayerProxy> playerPluginHandler : mPlayerPluginHandlers) {
            // Stops at the first handler whose onInfo returns true, so handlers after it never see
            // that code. With handlers A, B and C, where B returns true, C is skipped and the
            // result is true.
            if (playerPluginHandler.onInfo(what, extra)) {
                return true;
            }
        }
        return false;
    }

    private void notifyOnError() {
        iterateHandlers(VMTBasePlayerPluginHandler::onError);
    }

    private void notifyOnVideoPrepared() {
        iterateHandlers(VMTBasePlayerPluginHandler::onVideoPrepared);
    }

    private void notifyOnCompletion() {
        iterateHandlers(VMTBasePlayerPluginHandler::onVideoComplete);
    }

    private void notifyNetVideoInfo(TVKNetVideoInfo info) {
        iterateHandlers(handler -> handler.onNetVideoInfo(info));
    }
}
