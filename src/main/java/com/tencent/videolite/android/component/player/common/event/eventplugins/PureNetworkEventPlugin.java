/*
 * Declares a player plugin that carries no shared info of its own, names
 * PureNetworkEventPluginReceiver as the receiver the framework should build for it, and reports a
 * high reuse level. Every method first asks PatchRedirectCenter for a redirector and, when one is
 * registered, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.component.player.common.event.eventplugins;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;

public class PureNetworkEventPlugin
        extends VMTBasePlugin<IVMTPluginDataSource, VMTBasePluginInfo, VMTBasePluginViewConfig> {
    @Override
    public Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>>>
            getDefaultReceiverType() {
        // When no redirector is registered, the receiver type returned here is the one that
        // listens for network changes.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6680, (short) 4);
        if (redirector != null) {
            return (Class) redirector.redirect((short) 4, this);
        }
        return PureNetworkEventPluginReceiver.class;
    }

    @Override
    public @NonNull VMTPluginReuseLevel getReuseLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6680, (short) 3);
        if (redirector != null) {
            return (VMTPluginReuseLevel) redirector.redirect((short) 3, this);
        }
        // HIGH is returned unless a redirector supplies another level.
        return VMTPluginReuseLevel.HIGH;
    }

    public PureNetworkEventPlugin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6680, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    @Nullable
    public VMTBasePluginInfo getSharedInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6680, (short) 2);
        // Without a redirector this yields null, so the plugin exposes no shared info.
        return redirector != null ? (VMTBasePluginInfo) redirector.redirect((short) 2, this) : null;
    }
}
