/*
 * Concrete player-state holder. setPlayerState writes into a VMTObservableData, and getPlayerState
 * hands out that same object typed as AbsObservableData, so the writer and all readers share one
 * value.
 */
package com.tencent.videolite.android.component.player.common.plugin.playerstate;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.AbsObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class PlayerStateInfoImpl extends IPlayerStateInfo {
    /**
     * Created once in the constructor and not replaced by this class, so every reader obtained
     * from getPlayerState sees later writes.
     */
    public VMTObservableData<PlayerState> mPlayerState;

    public PlayerStateInfoImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7309, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        } else {
            mPlayerState = new VMTObservableData<>();
        }
    }

    @Override // com.tencent.videolite.android.component.player.common.plugin.playerstate.IPlayerStateInfo
    public AbsObservableData<PlayerState> getPlayerState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7309, (short) 2);
        if (redirector != null) {
            return (AbsObservableData) redirector.redirect((short) 2, (Object) this);
        }
        return mPlayerState;
    }

    /**
     * This is the write side paired with getPlayerState;
     * PlayerStatePlugin.setPlayerStatePluginInfo calls it.
     */
    public void setPlayerState(PlayerState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7309, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) state);
        } else {
            mPlayerState.set(state);
        }
    }
}
