/*
 * Page plugin receiver that forwards player state updates and video ticks to the attached
 * PurePagePlugin, which relays them to its PurePlayer. Each callback runs the base
 * YspBasePagePluginReceiver handling first, and either one may be handed to a redirector from
 * PatchRedirectCenter instead.
 */
package com.tencent.videolite.android.component.player.pureplayer.plugin;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.plugin.YspBasePagePluginReceiver;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class PurePagePluginReceiver extends YspBasePagePluginReceiver<PurePagePlugin> {
    public static final String TAG = "PurePagePluginReceiver";

    @Override
    public void onUpdatePlayerStateEvent(PlayerState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8019, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, state);
            return;
        }
        // The base handler runs before the plugin sees the new state, so the PurePlayer hears of
        // it only after the base's own processing.
        super.onUpdatePlayerStateEvent(state);
        mAttachedPlugin.onUpdatePlayerStateEvent(state);
    }

    @Override
    public void onVideoTickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8019, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onVideoTickEvent();
        // The plugin drops the tick with a log if its PurePlayer was already released.
        mAttachedPlugin.onVideoTickEvent();
    }

    public PurePagePluginReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8019, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
