/*
 * Adapts the generic OnDataChangedObserver callback to a VMTBasePagePluginReceiver. Each change is
 * cast to a pair of VMTValueWrapper values and passed to onPlayerStateChanged. Stickiness comes
 * from StickyDefaults, which answers true.
 */
package app.plugin.page.receiver;

import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePluginReceiver;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;

import app.plugin.sticky.defaults.StickyDefaults;

public final class PagePluginStateObserver implements OnDataChangedObserver {
    public final VMTBasePagePluginReceiver pluginReceiver;

    public PagePluginStateObserver(VMTBasePagePluginReceiver pluginReceiver) {
        this.pluginReceiver = pluginReceiver;
    }

    @Override public boolean isSticky() {
        return StickyDefaults.isSticky(this);
    }

    @Override public final void onDataChanged(Object lastValue, Object newValue) {
        // Both values are cast before the call, so a non-null value of another type throws
        // ClassCastException and nulls pass through.
        pluginReceiver.onPlayerStateChanged(
                (VMTValueWrapper) lastValue, (VMTValueWrapper) newValue);
    }
}
