/*
 * Watches network connectivity while attached to a player and, when playback is running on mobile
 * data, shows at most one of two traffic toasts. The ApnNotifier listener built in the constructor
 * posts each connect, disconnect or change event as a Runnable. That Runnable calls onChange,
 * which records the APN in currentApn and reads the player state through the plugin context.
 * onAttachedToPlayer registers the listener and onDetachedFromPlayer removes it, so events only
 * arrive between those calls. As in the rest of the class, each method defers to a
 * PatchRedirectCenter redirector when one is present.
 */
package com.tencent.videolite.android.component.player.common.event.eventplugins;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.mobilecard.MobileCardMgr;
import com.tencent.videolite.android.component.player.common.plugin.playerstate.IPlayerStateInfo;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.config.flags.AppContextHolder;
import app.jalmerex.TrafficToastHelper;
import app.jalmerex.service.JalmeRexManager;
import app.net.util.ApnNotifier;
import app.net.util.NetworkUtil;

public class PureNetworkEventPluginReceiver extends VMTBasePluginReceiver<PureNetworkEventPlugin> {
    /**
     * Last APN passed to onChange; onConnectivityChanged compares against it to drop repeats.
     */
    public APN currentApn;
    /**
     * Built in the constructor and registered with ApnNotifier only while attached to the player.
     */
    public ApnNotifier.ApnListener mConnectivityChangeListener;

    public PureNetworkEventPluginReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6685, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            // The redirected path skips building the listener below.
            return;
        }
        mConnectivityChangeListener =
                new ApnNotifier.ApnListener() {
                    @Override
                    public void onConnected(APN apn) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(6684, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, apn);
                        } else {
                            // Handling is not done inside the callback; onChange runs later from a
                            // Runnable handed to HandlerUtils.post.
                            HandlerUtils.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            IPatchRedirector redirector =
                                                    PatchRedirectCenter.getRedirector(
                                                            6681, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                            } else {
                                                PureNetworkEventPluginReceiver.this.onChange(apn);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onConnectivityChanged(APN oldAPN, APN newAPN) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(6684, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this, oldAPN, newAPN);
                        } else {
                            HandlerUtils.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            IPatchRedirector redirector =
                                                    PatchRedirectCenter.getRedirector(
                                                            6683, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                            } else {
                                                // Reference comparison against the last recorded
                                                // APN: if onChange already saw newAPN, for example
                                                // from an earlier onConnected, the change is
                                                // ignored.
                                                if (PureNetworkEventPluginReceiver.this.currentApn
                                                        != newAPN) {
                                                    PureNetworkEventPluginReceiver.this.onChange(
                                                            newAPN);
                                                }
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDisconnected(APN apn) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(6684, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, apn);
                        } else {
                            HandlerUtils.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            IPatchRedirector redirector =
                                                    PatchRedirectCenter.getRedirector(
                                                            6682, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                            } else {
                                                // A disconnect still goes through onChange, which
                                                // records the APN and only shows a toast if the
                                                // device reports a mobile network.
                                                PureNetworkEventPluginReceiver.this.onChange(apn);
                                            }
                                        }
                                    });
                        }
                    }
                };
    }

    /**
     * Returns null when the receiver is not yet initialised, when the context has no
     * IPlayerStateInfo, or when that info holds no state reference; otherwise it dereferences the
     * state holder.
     */
    private PlayerState getPlayerState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6685, (short) 5);
        if (redirector != null) {
            return (PlayerState) redirector.redirect((short) 5, this);
        }
        if (!this.isInited()) {
            return null;
        } else {
            IPlayerStateInfo info = this.getContext().getPluginInfo(IPlayerStateInfo.class);
            return info != null && info.getPlayerState() != null
                    ? (PlayerState) info.getPlayerState().get()
                    : null;
        }
    }

    final void onChange(APN apn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6685, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, apn);
        } else {
            // The APN is recorded before any check, so it is updated even when nothing is playing
            // and no toast follows.
            this.currentApn = apn;
            PlayerState ps = this.getPlayerState();
            // Toasts are only considered while the player is in a playing state and the app
            // context reports a mobile network type.
            if (ps != null && PlayerState.isPlayingState(ps)) {
                boolean isMobile =
                        NetworkUtil.isMobileNetworkType(this.mPlayerContext.getAppContext());
                // Read before the branches, so the setAllowMobile(true) call below does not affect
                // this event's decision.
                boolean allowMobile = PlayerConfigMgr.INSTANCE.isAllowMobile();
                if (isMobile) {
                    // With a valid free data card the generic mobile toast is never shown; the
                    // card toast is shown instead, and only if JalmeRexManager initialised and its
                    // one-shot flag is still set.
                    if (MobileCardMgr.getInstance().isFreeValid()) {
                        if (JalmeRexManager.isInitSuccess()
                                && PlayerConfigMgr.INSTANCE.needShowKingFreeCarrierToast()) {
                            ToastHelper.showDefaultToastRes(
                                    AppContextHolder.getAppContext(),
                                    com.pelvania.yangshipin.app.androidp.framework.R.string.king_card_toast);
                            TrafficToastHelper.reportToast(2);
                            // Clearing the flag makes the card toast appear once until something
                            // sets it again, and mobile playback is marked as allowed.
                            PlayerConfigMgr.INSTANCE.setNeedShowKingFreeCarrierToast(false);
                            PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                        }

                    } else if (!allowMobile
                            && PlayerConfigMgr.INSTANCE.isAllowAutoPlayInMobile()
                            && PlayerConfigMgr.INSTANCE.needShow4GPlayToast()) {
                        // Without a free card, the mobile-data toast needs mobile playback not yet
                        // allowed, auto-play on mobile enabled and its own one-shot flag set; for
                        // example, allowMobile false, auto-play true and flag true show it once,
                        // and the flag is then cleared.
                        ToastHelper.showShortToast(
                                this.mPlayerContext.getAppContext(), "您正在使用移动流量播放");
                        PlayerConfigMgr.INSTANCE.setNeedShow4GPlayToast(false);
                    }
                }
            }
        }
    }

    @Override
    public void onAttachedToPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6685, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else {
            super.onAttachedToPlayer();
            // super runs first, then the listener starts receiving ApnNotifier events for this
            // receiver.
            ApnNotifier.getInstance().addListener(this.mConnectivityChangeListener);
        }
    }

    @Override
    public void onDetachedFromPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6685, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        } else {
            super.onDetachedFromPlayer();
            // No new events reach this receiver after detaching; Runnables already posted are not
            // cancelled here.
            ApnNotifier.getInstance().removeListener(this.mConnectivityChangeListener);
        }
    }
}
