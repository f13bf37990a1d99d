/*
 * Adapts host fragment lifecycle events and app front/background switches into overridable hooks
 * for a player plugin receiver. The constructor builds one FragmentLifecycleRegistry observer
 * whose callbacks log and then forward to onFragmentStart, onFragmentResume, onFragmentPause,
 * onFragmentStop and onFragmentDestroy. onAttachedToPlayer registers that observer with the
 * dispatcher and this receiver with AppSwitchObserver, and onDetachedFromPlayer removes both, so
 * the registrations last only from attach to detach. Each method first asks PatchRedirectCenter
 * for a redirector and, when one is returned, hands the call to it instead of running its own
 * body. getPlayerState and isActivePlayer let subclasses read player status from the context.
 */
package com.tencent.videolite.android.component.player.common.plugin.lifecycle;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.plugin.playerstate.IPlayerStateInfo;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.fragment.lifecycle.FragmentLifecycleRegistry;

/**
 * Subclasses override the empty onFragment* hooks, and may override the front/background
 * callbacks, to react to host lifecycle while attached to a player.
 */
public abstract class BaseHostLifecyclePluginReceiver<Plugin extends VMTBasePlugin>
        extends VMTBasePluginReceiver<Plugin>
        implements AppSwitchObserver.IFrontBackgroundSwitchListener {

    public static final String TAG = "BaseHostLifecyclePluginReceiver";

    /**
     * Single observer created in the constructor; the same instance is registered on attach and
     * unregistered on detach, so reassigning it while attached would leave the old observer
     * registered.
     */
    public FragmentLifecycleRegistry.FragmentLifecycleObserver lifeCycle;

    /**
     * Returns the current value held by the IPlayerStateInfo observable, or null when the context
     * has no IPlayerStateInfo or it returns no observable; the observable's value itself may also
     * be null.
     */
    public PlayerState getPlayerState() {
        // The redirector lookup is keyed by a class number and a method number; a non-null
        // redirector replaces the whole method body and its return value is cast to the declared
        // type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 12);
        if (redirector != null) {
            return (PlayerState) redirector.redirect((short) 12, (Object) this);
        }
        IPlayerStateInfo playerStateInfo = getContext().getPluginInfo(IPlayerStateInfo.class);
        if (playerStateInfo == null || playerStateInfo.getPlayerState() == null) {
            return null;
        }
        return playerStateInfo.getPlayerState().get();
    }

    public boolean isActivePlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        // Passes through the isActive flag of the player info held by the context.
        return getContext().getPlayerInfo().isActive();
    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver
    public void onAttachedToPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        // super runs first so base attach work is done before lifecycle and app-switch
        // notifications are wired to this receiver.
        super.onAttachedToPlayer();
        FragmentLifecycleRegistry.getDispatcher().registerObserver(lifeCycle);
        AppSwitchObserver.register(this);

    }

    @Override // com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver
    public void onDetachedFromPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this);
            return;
        }
        // Undoes both registrations made in onAttachedToPlayer, keeping the register and
        // unregister calls paired with attach and detach.
        super.onDetachedFromPlayer();
        FragmentLifecycleRegistry.getDispatcher().unregisterObserver(lifeCycle);
        AppSwitchObserver.unregister(this);

    }

    /**
     * Only logs in the base class; subclasses that need to react to the app going to background
     * override this.
     */
    @Override // com.tencent.qqlive.utils.AppSwitchObserver.IFrontBackgroundSwitchListener
    public void onSwitchBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
        } else {
            LogTools.logInfo2(TAG, "onSwitchBackground");
        }
    }

    /**
     * Counterpart of onSwitchBackground for returning to the foreground; it likewise only logs
     * here.
     */
    @Override // com.tencent.qqlive.utils.AppSwitchObserver.IFrontBackgroundSwitchListener
    public void onSwitchFront() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
        } else {
            LogTools.logInfo2(TAG, "onSwitchFront");
        }
    }

    public BaseHostLifecyclePluginReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        // Each observer callback runs super, logs the fragment, then calls the outer receiver's
        // matching hook; the fragment is not passed on, so the hooks cannot tell which fragment
        // changed.
        lifeCycle = new FragmentLifecycleRegistry.FragmentLifecycleObserver() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7304, (short) 1);
                if (redirector != null) {
                    // The anonymous observer has its own redirector keys, and its redirector
                    // receives the enclosing receiver as well as the observer.
                    redirector.redirect((short) 1, (Object) this, (Object) BaseHostLifecyclePluginReceiver.this);
                }
            }

            @Override // app.fragment.lifecycle.FragmentLifecycleRegistry.FragmentLifecycleObserver
            public void onFragmentDestroyed(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7304, (short) 8);
                if (redirector != null) {
                    redirector.redirect((short) 8, (Object) this, (Object) fragment);
                    return;
                }
                super.onFragmentDestroyed(fragment);
                LogTools.logInfo2(BaseHostLifecyclePluginReceiver.TAG, "onFragmentDestroyed,fragment = " + fragment);
                BaseHostLifecyclePluginReceiver.this.onFragmentDestroy();
            }

            @Override // app.fragment.lifecycle.FragmentLifecycleRegistry.FragmentLifecycleObserver
            public void onFragmentPaused(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7304, (short) 6);
                if (redirector != null) {
                    redirector.redirect((short) 6, (Object) this, (Object) fragment);
                    return;
                }
                super.onFragmentPaused(fragment);
                LogTools.logInfo2(BaseHostLifecyclePluginReceiver.TAG, "onFragmentPaused,fragment = " + fragment);
                BaseHostLifecyclePluginReceiver.this.onFragmentPause();
            }

            @Override // app.fragment.lifecycle.FragmentLifecycleRegistry.FragmentLifecycleObserver
            public void onFragmentResumed(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7304, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, (Object) this, (Object) fragment);
                    return;
                }
                super.onFragmentResumed(fragment);
                LogTools.logInfo2(BaseHostLifecyclePluginReceiver.TAG, "onFragmentResumed,fragment = " + fragment);
                BaseHostLifecyclePluginReceiver.this.onFragmentResume();
            }

            @Override // app.fragment.lifecycle.FragmentLifecycleRegistry.FragmentLifecycleObserver
            public void onFragmentStarted(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7304, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, (Object) this, (Object) fragment);
                    return;
                }
                super.onFragmentStarted(fragment);
                LogTools.logInfo2(BaseHostLifecyclePluginReceiver.TAG, "onFragmentStarted,fragment = " + fragment);
                BaseHostLifecyclePluginReceiver.this.onFragmentStart();
            }

            @Override // app.fragment.lifecycle.FragmentLifecycleRegistry.FragmentLifecycleObserver
            public void onFragmentStopped(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7304, (short) 7);
                if (redirector != null) {
                    redirector.redirect((short) 7, (Object) this, (Object) fragment);
                    return;
                }
                super.onFragmentStopped(fragment);
                LogTools.logInfo2(BaseHostLifecyclePluginReceiver.TAG, "onFragmentStopped,fragment = " + fragment);
                BaseHostLifecyclePluginReceiver.this.onFragmentStop();
            }

            // A ViewPager page pause is folded into the same onFragmentPause hook as a real
            // fragment pause, so a subclass handles both through one method.
            @Override // app.fragment.lifecycle.FragmentLifecycleRegistry.FragmentLifecycleObserver
            public void onFragmentViewPagePaused(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7304, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, (Object) this, (Object) fragment);
                    return;
                }
                super.onFragmentViewPagePaused(fragment);
                LogTools.logInfo2(BaseHostLifecyclePluginReceiver.TAG, "onFragmentViewPagePaused,fragment = " + fragment);
                BaseHostLifecyclePluginReceiver.this.onFragmentPause();
            }

            @Override // app.fragment.lifecycle.FragmentLifecycleRegistry.FragmentLifecycleObserver
            public void onFragmentViewPageResumed(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7304, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, (Object) this, (Object) fragment);
                    return;
                }
                super.onFragmentViewPageResumed(fragment);
                LogTools.logInfo2(BaseHostLifecyclePluginReceiver.TAG, "onFragmentViewPageResumed,fragment = " + fragment);
                // Likewise a ViewPager page resume triggers onFragmentResume, the same hook that
                // onFragmentResumed calls.
                BaseHostLifecyclePluginReceiver.this.onFragmentResume();
            }
        };
    }

    /**
     * These hook methods do nothing unless redirected; they exist for subclasses to override and
     * are called from the lifeCycle observer.
     */
    public void onFragmentPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
        }
    }

    public void onFragmentResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this);
        }
    }

    public void onFragmentStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this);
        }
    }

    public void onFragmentStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) this);
        }
    }

    public void onFragmentDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7305, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, (Object) this);
        }
    }
}
