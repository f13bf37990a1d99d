/*
 * Keeps a text label in the player controller showing the current connection kind. The constructor
 * registers the unit on the player event bus and adds a connectivity listener to the shared
 * ApnNotifier. Every connect, disconnect or change callback recomputes mStrNetType through
 * updateNetTypeStr. Connect and change callbacks then post a UI update that writes the string only
 * into a visible label. initView binds the label and fills the string once, and a
 * controller-visibility event copies the string into the label again. release removes both
 * registrations.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.net.util.ApnNotifier;
import app.net.util.NetworkUtil;

import org.greenrobot.eventbus.Subscribe;

public class NetTypeUnit extends BaseUnit {
    /**
     * Kept in a field so release can hand the same instance that was added back to removeListener.
     */
    public ApnNotifier.ApnListener connectivityChangeListener;
    /**
     * Cached label text: it starts empty and is only rewritten by updateNetTypeStr, so every
     * writer to the label sees the last computed value.
     */
    public String mStrNetType;
    /**
     * Null until initView runs; both places that write to it check for null first.
     */
    public TextView mTvNetType;

    public NetTypeUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        // When the patch center returns a redirector for this method, the whole call goes to it
        // and the normal body is skipped, including listener creation and registration; the same
        // guard opens the other methods.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7120, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewIds);
            return;
        }
        // Empty until the first updateNetTypeStr, so a label written before then would be blanked.
        this.mStrNetType = "";
        this.connectivityChangeListener = new ApnNotifier.ApnListener() {
            {
                // Instance initializer of the anonymous listener: unlike the method guards it does
                // not return, so the listener object is still built after the redirect call.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7119, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, NetTypeUnit.this);
                }
            }

            @Override // app.net.util.ApnNotifier.ApnListener
            public void onDisconnected(APN apn) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7119, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, apn);
                    return;
                }
                // Only refreshes the cached string; no UI post follows, so the label keeps its old
                // text until a later connect, change or visibility event writes it.
                updateNetTypeStr();
            }

            @Override // app.net.util.ApnNotifier.ApnListener
            public void onConnected(APN apn) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7119, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, apn);
                    return;
                }
                updateNetTypeStr();
                final ApnNotifier.ApnListener listener = this;
                // The text is written from a posted Runnable rather than inside the notifier
                // callback, so the TextView write happens on whatever thread HandlerUtils.post
                // runs it on.
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7117, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, listener);
                        }
                    }

                    @Override // java.lang.Runnable
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7117, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        TextView textView = NetTypeUnit.this.mTvNetType;
                        // Skips a missing label and any label whose visibility is not 0
                        // (View.VISIBLE); a hidden label gets the text from
                        // onMainControllerVisibilityEvent instead.
                        if (textView == null || textView.getVisibility() != 0) {
                            return;
                        }
                        NetTypeUnit.this.mTvNetType.setText(NetTypeUnit.this.mStrNetType);
                    }
                });
            }

            @Override // app.net.util.ApnNotifier.ApnListener
            public void onConnectivityChanged(APN apn, APN apn2) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7119, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, apn, apn2);
                    return;
                }
                // Same flow as onConnected: recompute first, then post the guarded label update;
                // both APN arguments are ignored because the kind is read fresh from NetworkUtil.
                updateNetTypeStr();
                final ApnNotifier.ApnListener listener = this;
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7118, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, listener);
                        }
                    }

                    @Override // java.lang.Runnable
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7118, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        TextView textView = NetTypeUnit.this.mTvNetType;
                        if (textView == null || textView.getVisibility() != 0) {
                            return;
                        }
                        NetTypeUnit.this.mTvNetType.setText(NetTypeUnit.this.mStrNetType);
                    }
                });
            }
        };
        // Both registrations come after the listener field is assigned, so ApnNotifier receives a
        // non-null listener; release undoes them in reverse order.
        getEventBus().register(this);
        ApnNotifier.getInstance().addListener(this.connectivityChangeListener);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(Panel panel, int... viewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7120, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, viewIds);
            return;
        }
        // Only the first view id is used; the panel view at that id must be a TextView or the cast
        // throws ClassCastException.
        this.mTvNetType = (TextView) panel.getUnitView(viewIds[0]);
        // Fills the string right away, so the first visibility event has a real value even if no
        // connectivity callback has fired yet.
        updateNetTypeStr();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent mainControllerVisibilityEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7120, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, mainControllerVisibilityEvent);
            return;
        }
        // Ignores the event's content and skips the visibility check used by the posted updates;
        // it writes only when the base class reports the current screen style as operable.
        if (curPlayerScreenStyleOperable()) {
            TextView textView = this.mTvNetType;
            if (textView != null) {
                textView.setText(this.mStrNetType);
            }
        }
    }

    final void updateNetTypeStr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7120, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Checks run in order and the first match wins: Wi-Fi, then mobile, else the no-network
        // label; a device for which isWifi returns true gets "Wi-Fi" even if a mobile network is
        // also up.
        if (NetworkUtil.isWifi()) {
            this.mStrNetType = "Wi-Fi";
        } else if (NetworkUtil.isMobileNetworkType(this.mPlayerContext.getContext())) {
            this.mStrNetType = "移动网络";
        } else {
            this.mStrNetType = "无网络";
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        // No body beyond the redirect guard: the cached text and both registrations survive a
        // reset and are torn down only by release.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7120, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7120, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Reverses the constructor: the listener is removed and the bus unregistered before the
        // base class releases.
        ApnNotifier.getInstance().removeListener(this.connectivityChangeListener);
        getEventBus().unregister(this);
        super.release();
    }
}
