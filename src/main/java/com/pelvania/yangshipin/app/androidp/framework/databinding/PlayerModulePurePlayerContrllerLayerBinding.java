/*
 * Binds the player_module_pure_player_contrller_layer layout: its FrameLayout root plus the
 * loading_bg LiteImageView and the loading_view FrameLayout inside it. Both inflate overloads
 * inflate the layout and pass its root to bind, which checks both ids and builds the binding. The
 * root itself also serves as controllerLayerBg. Each method and the constructor defer to a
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModulePurePlayerContrllerLayerBinding implements ViewBinding {
    /**
     * bind sets this to the same object as rootView, so changes made through either field affect
     * one view.
     */
    @NonNull
    public FrameLayout controllerLayerBg;

    @NonNull
    public LiteImageView loadingBg;

    @NonNull
    public FrameLayout loadingView;

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public static PlayerModulePurePlayerContrllerLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1768, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModulePurePlayerContrllerLayerBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // The cast happens before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException at once and never reaches the missing-view check.
        FrameLayout frameLayout = (FrameLayout) rootView;
        // Holds the id being looked up, so a missing view can be named in the error.
        int id = R.id.loading_bg;
        LiteImageView liteImageView = (LiteImageView) rootView.findViewById(id);
        if (liteImageView != null) {
            id = R.id.loading_view;
            FrameLayout frameLayout2 = (FrameLayout) rootView.findViewById(id);
            if (frameLayout2 != null) {
                // The root is passed twice and fills both rootView and controllerLayerBg; only the
                // two children need an id lookup.
                return new PlayerModulePurePlayerContrllerLayerBinding(frameLayout, frameLayout, liteImageView, frameLayout2);
            }
        }
        // Reached when either lookup returns null. id names loading_bg if that view was missing,
        // and loading_view otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PlayerModulePurePlayerContrllerLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1768, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModulePurePlayerContrllerLayerBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1768, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this) : getRootFrameLayout();
    }

    @NonNull
    public static PlayerModulePurePlayerContrllerLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1768, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModulePurePlayerContrllerLayerBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.player_module_pure_player_contrller_layer, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootFrameLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1768, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * Takes controllerLayerBg separately from rootView, although bind passes the same view for
     * both.
     */
    public PlayerModulePurePlayerContrllerLayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout controllerLayerBg, @NonNull LiteImageView loadingBg, @NonNull FrameLayout loadingView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1768, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, controllerLayerBg, loadingBg, loadingView);
            return;
        }
        this.rootView = rootView;
        this.controllerLayerBg = controllerLayerBg;
        this.loadingBg = loadingBg;
        this.loadingView = loadingView;
    }
}
