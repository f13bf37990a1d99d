/*
 * Player plugin that owns the player-state holder. It creates one PlayerStateInfoImpl, returns it
 * from getSharedInfo as the IPlayerStateInfo shared with the player, and updates it through
 * setPlayerStatePluginInfo. It declares MIDDLE reuse and names PlayerStatePluginReceiver as its
 * default receiver type.
 */
package com.tencent.videolite.android.component.player.common.plugin.playerstate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class PlayerStatePlugin
        extends VMTBasePlugin<IVMTPluginDataSource, IPlayerStateInfo, VMTBasePluginViewConfig> {
    /**
     * The same instance is written by setPlayerStatePluginInfo and returned by getSharedInfo,
     * which is how state set here becomes visible to readers of the shared info.
     */
    public PlayerStateInfoImpl mPlayerStateInfo;

    public PlayerStatePlugin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7310, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        } else {
            mPlayerStateInfo = new PlayerStateInfoImpl();
        }
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin
    public void didAttachToPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7310, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
        } else {
            super.didAttachToPlayer();
        }

    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin
    @Nullable
    public IPlayerStateInfo getSharedInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7310, (short) 3);
        if (redirector != null) {
            return (IPlayerStateInfo) redirector.redirect((short) 3, (Object) this);
        }
        return mPlayerStateInfo;
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin
    @NonNull
    public VMTPluginReuseLevel getReuseLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7310, (short) 4);
        if (redirector != null) {
            return (VMTPluginReuseLevel) redirector.redirect((short) 4, (Object) this);
        }
        // MIDDLE is a fixed choice, independent of any data source or state.
        return VMTPluginReuseLevel.MIDDLE;
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin
    public Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>>> getDefaultReceiverType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7310, (short) 5);
        if (redirector != null) {
            return (Class) redirector.redirect((short) 5, (Object) this);
        }
        return PlayerStatePluginReceiver.class;
    }

    /**
     * Example: passing PlayerState.PLAYING stores it in the holder, after which getPlayerState on
     * the shared info returns an observable whose value is PLAYING.
     */
    public void setPlayerStatePluginInfo(PlayerState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7310, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this, (Object) state);
        } else {
            mPlayerStateInfo.setPlayerState(state);
        }
    }
}
