/*
 * Abstract base for page plugin receivers that turns player-framework callbacks into two
 * overridable hooks. A player state change is converted by PlayerStateConvertUtils into a
 * PlayerState and passed to onUpdatePlayerStateEvent. A heartbeat event arriving through EventBus
 * triggers onVideoTickEvent. Both entry methods are final, so subclasses can change behaviour only
 * through the hooks, which do nothing by default.
 */
package com.tencent.videolite.android.component.player.common.plugin;

import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePlugin;
import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePluginReceiver;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.heartbeat.OnHeartbeatEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.plugin.playerstate.PlayerStateConvertUtils;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.Subscribe;

public abstract class YspBasePagePluginReceiver<Plugin extends VMTBasePagePlugin> extends VMTBasePagePluginReceiver<Plugin> {
    public static final String TAG = "YspBasePagePluginReceiver";

    @Override
    public final void onPlayerStateChanged(VMTValueWrapper<VMTPlayerState> oldState, VMTValueWrapper<VMTPlayerState> newState) {
        // Only newState is converted; oldState plays no part in the result.
        PlayerState playerState = PlayerStateConvertUtils.convertState(newState);
        LogTools.logInfo2(TAG, "onPlayerStateChanged current = " + newState + ",playerState = " + playerState);
        onUpdatePlayerStateEvent(playerState);
    }


    /**
     * EventBus delivers this only while the receiver is registered with a bus.
     */
    @Subscribe
    public final void onRefreshEvent(OnHeartbeatEvent event) {
        onVideoTickEvent();
    }

    public void onVideoTickEvent() {
    }

    public void onUpdatePlayerStateEvent(PlayerState playerState) {

    }


}
