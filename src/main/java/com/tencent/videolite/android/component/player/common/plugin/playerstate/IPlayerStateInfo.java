/*
 * Abstract shared-info contract that exposes the player state as an observable, so readers such as
 * BaseHostLifecyclePluginReceiver.getPlayerState can get the value without depending on the
 * concrete holder.
 */
package com.tencent.videolite.android.component.player.common.plugin.playerstate;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public abstract class IPlayerStateInfo extends VMTBasePluginInfo {
    public abstract AbsObservableData<PlayerState> getPlayerState();

    public IPlayerStateInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7306, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
