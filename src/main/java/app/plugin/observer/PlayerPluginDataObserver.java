package app.plugin.observer;

import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.DefaultVMTPlayerPlugin;

import app.plugin.sticky.defaults.StickyDefaults;

public final class PlayerPluginDataObserver implements OnDataChangedObserver {
    public final DefaultVMTPlayerPlugin playerPlugin;

    public PlayerPluginDataObserver(DefaultVMTPlayerPlugin playerPlugin) {
        this.playerPlugin = playerPlugin;
    }

    @Override public boolean isSticky() {
        return StickyDefaults.isSticky(this);
    }

    /**
     * Goes through the held plugin's player-state observer. Both values are cast to
     * VMTValueWrapper, so any other non-null type throws ClassCastException.
     */
    @Override public final void onDataChanged(Object lastValue, Object newValue) {
        playerPlugin.mPlayerStateObserver.onDataChanged(
                (VMTValueWrapper) lastValue, (VMTValueWrapper) newValue);
    }
}
