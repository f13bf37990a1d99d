/*
 * Passes player state changes from the player core to the PlayerStatePlugin. On attach it
 * subscribes to the observable state of VMTPlayerInfo. Each change is converted by
 * PlayerStateConvertUtils and, when conversion gives a value, logged and handed to the attached
 * plugin. Every method first asks PatchRedirectCenter for a redirector under id 7311 and its own
 * index; if one exists, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.common.plugin.playerstate;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class PlayerStatePluginReceiver
        extends VMTBasePluginReceiver<PlayerStatePlugin>
{
    public static final String TAG = "PlayerStatePluginReceiver";

    public PlayerStatePluginReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7311, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    @Override
    public void onAttachedToPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7311, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this);
            return;
        }
        // The base attach runs first, then onPlayerStateChanged is registered as the callback for
        // state changes read from VMTPlayerInfo.
        super.onAttachedToPlayer();
        observe(VMTPlayerInfo.class, VMTPlayerInfo::getObservableState, this::onPlayerStateChanged);
    }

    @Override
    public void onDetachedFromPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7311, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this);
        } else {
            // Only the base detach runs; this class adds no cleanup of its own.
            super.onDetachedFromPlayer();
        }
    }

    public void onPlayerStateChanged(VMTValueWrapper<VMTPlayerState> vmtValueWrapper, VMTValueWrapper<VMTPlayerState> vmtValueWrapper2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7311, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, vmtValueWrapper, vmtValueWrapper2);
            return;
        }
        // Only the second wrapper is converted and forwarded; the first argument is never read.
        PlayerState playerState = PlayerStateConvertUtils.convertState(vmtValueWrapper2);
        // A null conversion result is dropped without logging, so the plugin keeps whatever state
        // it last received.
        if (playerState != null) {
            LogTools.logInfo2(TAG, "onPlayerStateChanged playerState = " + playerState);
            mAttachedPlugin.setPlayerStatePluginInfo(playerState);
        }
    }
}
