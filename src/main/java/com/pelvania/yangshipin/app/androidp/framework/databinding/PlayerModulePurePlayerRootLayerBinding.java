/*
 * Binds the player_module_pure_player_root_layer layout, whose FrameLayout root holds one
 * PlayerRootView under the id qqlive_player_root_view. Both inflate overloads inflate that layout
 * and end in bind, which makes the single lookup and builds the binding. getRoot reads the root
 * back through getRootFrameLayout. Each method and the constructor hand the call to a
 * PatchRedirectCenter redirector whenever one is returned.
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

public final class PlayerModulePurePlayerRootLayerBinding implements ViewBinding {
    @NonNull
    public PlayerRootView qqlivePlayerRootView;

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public static PlayerModulePurePlayerRootLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1769, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModulePurePlayerRootLayerBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // With only one required view, no nesting is needed. id is still kept in a variable so the
        // error message can name it.
        int id = R.id.qqlive_player_root_view;
        PlayerRootView playerRootView = (PlayerRootView) rootView.findViewById(id);
        if (playerRootView != null) {
            // The root is cast to FrameLayout only after the lookup succeeds, so a missing child
            // is reported before a wrong root type.
            return new PlayerModulePurePlayerRootLayerBinding((FrameLayout) rootView, playerRootView);
        }
        // Example: in a layout without qqlive_player_root_view, findViewById returns null, and the
        // message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PlayerModulePurePlayerRootLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1769, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModulePurePlayerRootLayerBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1769, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this) : getRootFrameLayout();
    }

    @NonNull
    public static PlayerModulePurePlayerRootLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1769, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModulePurePlayerRootLayerBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so that the returned view is the layout root bind expects, even
        // when attachToParent is true; the add happens on the next line.
        View root = inflater.inflate(R.layout.player_module_pure_player_root_layer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootFrameLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1769, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * On redirect, the body returns before assigning, so both fields stay null.
     */
    public PlayerModulePurePlayerRootLayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerRootView qqlivePlayerRootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1769, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, qqlivePlayerRootView);
            return;
        }
        this.rootView = rootView;
        this.qqlivePlayerRootView = qqlivePlayerRootView;
    }
}
