/*
 * Adapts the generic OnDataChangedObserver callback to a DefaultVMTPlayerPluginReceiver. Each
 * change is cast to a pair of VMTValueWrapper values and passed to onPlayerStateWrapperChanged.
 * Stickiness comes from StickyDefaults, which answers true.
 */
package app.plugin.observer;

import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.DefaultVMTPlayerPluginReceiver;

import app.plugin.sticky.defaults.StickyDefaults;

public final class PluginReceiverDataObserver implements OnDataChangedObserver {
    public final DefaultVMTPlayerPluginReceiver receiver;

    public PluginReceiverDataObserver(DefaultVMTPlayerPluginReceiver receiver) {
        this.receiver = receiver;
    }

    @Override public boolean isSticky() {
        return StickyDefaults.isSticky(this);
    }

    /**
     * Both values are cast first, so a non-null value of another type throws ClassCastException
     * and nulls pass through.
     */
    @Override public final void onDataChanged(Object lastValue, Object newValue) {
        receiver.onPlayerStateWrapperChanged(
                (VMTValueWrapper) lastValue, (VMTValueWrapper) newValue);
    }
}
