/*
 * Forwards player data-change callbacks to a PlayerStatePluginReceiver, passing the old and new
 * values on as VMTValueWrapper.
 */
package player.state.plugin;

import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.videolite.android.component.player.common.plugin.playerstate.PlayerStatePluginReceiver;

/**
 * 监听播放器数据变更的代理。
 */
public final class PlayerStateDataObserver implements OnDataChangedObserver {

    public final PlayerStatePluginReceiver receiver;

    public PlayerStateDataObserver(PlayerStatePluginReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onDataChanged(Object o, Object n) {
        // Both arguments are cast without checks, so a value of another type throws
        // ClassCastException, while null passes through the cast.
        receiver.onPlayerStateChanged((VMTValueWrapper) o, (VMTValueWrapper) n);
    }
}
