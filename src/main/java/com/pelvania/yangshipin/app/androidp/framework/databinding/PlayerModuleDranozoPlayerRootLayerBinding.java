/*
 * Binds the player_module_dranozo_player_root_layer layout, a FrameLayout root holding one
 * PlayerRootView, to two fields. inflate builds the tree and forwards it to bind, which finds the
 * single child by id and throws if it is absent; otherwise the constructor stores both views. Each
 * method first consults PatchRedirectCenter and returns the redirect's result when a patch is
 * registered for its index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;

/**
 * Both fields are public and reassignable after binding.
 */
public final class PlayerModuleDranozoPlayerRootLayerBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public PlayerRootView qqlivePlayerRootView;

    public PlayerModuleDranozoPlayerRootLayerBinding(@NonNull FrameLayout rootView,
            @NonNull PlayerRootView qqlivePlayerRootView) {
        // Hotfix hook: a registered patch may replace this method's body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1693, (short) 1);
        // With a patch active, this body sets neither field; the redirect gets this and both
        // views.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, qqlivePlayerRootView);
            return;
        }
        this.rootView = rootView;
        this.qqlivePlayerRootView = qqlivePlayerRootView;
    }

    /**
     * Returns the FrameLayout through getRoot_2, so patching either index changes this result.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1693, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1693, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Null parent and no attach: the root comes back detached, with its layout_* attributes
     * unresolved.
     */
    @NonNull
    public static PlayerModuleDranozoPlayerRootLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1693, (short) 3);
        if (redirector != null) {
            return (PlayerModuleDranozoPlayerRootLayerBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleDranozoPlayerRootLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1693, (short) 4);
        if (redirector != null) {
            return (PlayerModuleDranozoPlayerRootLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent only supplies layout params here. Attaching is done below, so bind receives the
        // layout root and not parent.
        View root = inflater.inflate(R.layout.player_module_dranozo_player_root_layer, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a failure there leaves root already inside parent.
        return bind(root);
    }

    @NonNull
    public static PlayerModuleDranozoPlayerRootLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1693, (short) 5);
        if (redirector != null) {
            return (PlayerModuleDranozoPlayerRootLayerBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // Only one id is required, so the failure message can only name
            // qqlive_player_root_view.
            id = R.id.qqlive_player_root_view;
            PlayerRootView qqlivePlayerRootView = rootView.findViewById(id);
            if (qqlivePlayerRootView == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a root of another type that does contain the
            // child fails with ClassCastException, not with the missing-view message.
            return new PlayerModuleDranozoPlayerRootLayerBinding((FrameLayout) rootView, qqlivePlayerRootView);
        }
        // Reached only through the break, with id still holding the id just looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
