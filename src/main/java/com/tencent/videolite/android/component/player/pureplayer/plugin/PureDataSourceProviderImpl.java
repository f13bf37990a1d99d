/*
 * Extends the VMT data-source provider with a single PlayerState slot: setPlayerState stores it
 * and getPlayerState reads it back, so it reads null until first set. Each method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, passes the call to it and skips
 * its own body.
 */
package com.tencent.videolite.android.component.player.pureplayer.plugin;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTDataSourceProvider;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class PureDataSourceProviderImpl extends VMTDataSourceProvider implements IPlayerStateDataSource {
    /**
     * Public, so it can also be written directly, bypassing setPlayerState and its redirector
     * check.
     */
    public PlayerState mPlayerState;

    @Override
    public PlayerState getPlayerState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8015, (short) 2);
        if (redirector != null) {
            return (PlayerState) redirector.redirect((short) 2, this);
        }
        return mPlayerState;
    }

    public void setPlayerState(PlayerState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8015, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, state);
            return;
        }
        mPlayerState = state;
    }

    public PureDataSourceProviderImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8015, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
