/*
 * Page plugin receiver that forwards player errors to the plugin. On attach it observes the player
 * state. On each state change, and on each mid-ad countdown event, it checks for ERROR and passes
 * the state's ErrorInfo extra to onError.
 */
package com.tencent.qqlive.modules.vb.pageplugin.impl;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.ad.OnMidAdCountdownEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.ErrorInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;

import org.greenrobot.eventbus.Subscribe;

public class VMTBasePagePluginReceiver<Plugin extends VMTBasePagePlugin> extends VMTBasePluginReceiver<Plugin> {

    @Override
    public void onAttachedToPlayer() {
        super.onAttachedToPlayer();
        observe(VMTPlayerInfo.class, VMTPlayerInfo::getObservableState, this::onPlayerStateChanged);
    }

    @Subscribe
    public void onMidAdCountdownEvent(OnMidAdCountdownEvent doCountDownEvent) {
        // Reads the current state and passes it as both the old and new value. This makes a
        // countdown event repeat the ERROR check even when the state has not changed.
        VMTValueWrapper<VMTPlayerState> mState = getContext().getPlayerInfo().getObservableState().get();
        onPlayerStateChanged(mState, mState);
    }

    public void onPlayerStateChanged(VMTValueWrapper<VMTPlayerState> oldValue, VMTValueWrapper<VMTPlayerState> newValue) {
        // A null wrapper is ignored. Only the new value is examined; the old one is unused.
        if (null == newValue) {
            return;
        }
        if (newValue.get() == VMTPlayerState.ERROR) {
            mAttachedPlugin.onError(newValue.getExtraData(ErrorInfo.class));
        }
    }
}
