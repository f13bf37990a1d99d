/*
 * Builds the plugin configuration for one PurePlayer. A new PurePagePlugin wrapping that player
 * becomes the page plugin, and item entries are added for the player-state, network-event and
 * host-lifecycle plugins. Only the page plugin is built here; the other three are given by class
 * alone.
 */
package com.tencent.videolite.android.component.player.pureplayer.plugin;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginItem;
import com.tencent.videolite.android.component.player.common.event.eventplugins.PureNetworkEventPlugin;
import com.tencent.videolite.android.component.player.common.plugin.playerstate.PlayerStatePlugin;

import app.player.impl.PurePlayer;

public class PurePluginConfigFactory {
    public static VMTPluginConfig getConfig(PurePlayer player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8020, (short) 2);
        if (redirector != null) {
            // A redirected call gets only the player, since the method is static and has no
            // instance.
            return (VMTPluginConfig) redirector.redirect((short) 2, player);
        }
        // The first and third constructor arguments are left null; the page plugin is the only
        // place the PurePlayer reference enters the config.
        VMTPluginConfig config = new VMTPluginConfig(null, new PurePagePlugin(player), null);
        // Plugins are added by class through VMTPluginItem, so each call of getConfig adds the
        // same three entries in this order.
        config.addPlugin(new VMTPluginItem(PlayerStatePlugin.class));
        config.addPlugin(new VMTPluginItem(PureNetworkEventPlugin.class));
        config.addPlugin(new VMTPluginItem(PureHostLifecyclePlugin.class));
        return config;
    }

    public PurePluginConfigFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8020, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
