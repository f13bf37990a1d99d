/*
 * Binds the alert layer layout, a ConstraintLayout root with two EasyTextView buttons and a
 * TextView title, to typed fields. The one-argument inflate calls the three-argument form with no
 * parent. That form inflates the layout, optionally attaches it and passes the root to bind. bind
 * resolves each child by ID in a fixed order and throws on the first one missing. alertPanel is
 * not looked up: it is the root itself, so alertPanel and rootView refer to the same view. The
 * constructor and every method first check the patch redirect center and hand the whole call to a
 * redirector when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyTextView;

public final class PlayerModulePlayerAlertLayerBinding implements ViewBinding {
    /**
     * bind fills this from a cast of the root rather than from a child lookup, so it is the same
     * object as rootView.
     */
    @NonNull
    public ConstraintLayout alertPanel;

    @NonNull
    public EasyTextView gotoLogin;

    @NonNull
    public EasyTextView gotoQqlive;

    @NonNull
    public TextView notSupportTitle;

    @NonNull
    public ConstraintLayout rootView;

    public PlayerModulePlayerAlertLayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout alertPanel, @NonNull EasyTextView gotoLogin,
            @NonNull EasyTextView gotoQqlive, @NonNull TextView notSupportTitle) {
        // A returned redirector takes over construction entirely, and the five assignments below
        // then do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1703, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, alertPanel, gotoLogin, gotoQqlive, notSupportTitle);
            return;
        }
        this.rootView = rootView;
        this.alertPanel = alertPanel;
        this.gotoLogin = gotoLogin;
        this.gotoQqlive = gotoQqlive;
        this.notSupportTitle = notSupportTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1703, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePlayerAlertLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1703, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerAlertLayerBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerAlertLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1703, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerAlertLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false makes the inflater return the layout root instead of parent; the addView
        // below attaches it when asked, and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.player_module_player_alert_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModulePlayerAlertLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1703, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerAlertLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all three children exist.
        ConstraintLayout alertPanel = (ConstraintLayout) rootView;

        int id;
        // Lookups run in the order goto_login, goto_qqlive, not_support_title. For example, if
        // goto_qqlive and not_support_title are both missing, id holds goto_qqlive at the break,
        // so only that first missing ID is named.
        missingId: {
            id = R.id.goto_login;
            EasyTextView gotoLogin = (EasyTextView) rootView.findViewById(id);
            if (gotoLogin == null) {
                break missingId;
            }

            id = R.id.goto_qqlive;
            EasyTextView gotoQqlive = (EasyTextView) rootView.findViewById(id);
            if (gotoQqlive == null) {
                break missingId;
            }

            id = R.id.not_support_title;
            TextView notSupportTitle = (TextView) rootView.findViewById(id);
            if (notSupportTitle == null) {
                break missingId;
            }

            return new PlayerModulePlayerAlertLayerBinding((ConstraintLayout) rootView, alertPanel,
                    gotoLogin, gotoQqlive, notSupportTitle);
        }
        // getResourceName returns the package:type/entry form, so the message ends in something
        // like :id/goto_login. It throws Resources.NotFoundException instead if the ID is not
        // defined in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
