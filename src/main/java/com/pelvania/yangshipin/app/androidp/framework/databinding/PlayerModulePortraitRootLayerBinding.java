/*
 * Binds the portrait root layer layout, a FrameLayout root holding one PlayerRootView found by id,
 * to two public fields. inflate creates the view from R.layout.player_module_portrait_root_layer
 * and hands it to bind; each method first checks PatchRedirectCenter and forwards the call to a
 * redirector when one is returned.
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

public final class PlayerModulePortraitRootLayerBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public PlayerRootView qqlivePlayerRootView;

    /**
     * When redirected, neither field is assigned here, so both stay null unless the redirector
     * sets them.
     */
    public PlayerModulePortraitRootLayerBinding(
            @NonNull FrameLayout rootView,
            @NonNull PlayerRootView qqlivePlayerRootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1760, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, qqlivePlayerRootView);
        } else {
            this.rootView = rootView;
            this.qqlivePlayerRootView = qqlivePlayerRootView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1760, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this) : getRoot_2();
    }

    /**
     * Typed as FrameLayout so callers skip the cast; getRoot returns the same object as a plain
     * View.
     */
    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1760, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, this) : this.rootView;
    }

    @NonNull
    public static PlayerModulePortraitRootLayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1760, (short) 3);
        return iPatchRedirector != null ? (PlayerModulePortraitRootLayerBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since addView is called on it; it is
     * never passed to the inflater as an attaching root, so the view is added once, here.
     */
    @NonNull
    public static PlayerModulePortraitRootLayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1760, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitRootLayerBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        }
        View inflate = layoutInflater.inflate(R.layout.player_module_portrait_root_layer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PlayerModulePortraitRootLayerBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1760, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitRootLayerBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // Only one child is required; if qqlive_player_root_view is absent, the id kept here names
        // it in the exception below.
        int id = R.id.qqlive_player_root_view;
        PlayerRootView playerRootView = (PlayerRootView) view.findViewById(id);
        if (playerRootView != null) {
            // The root view must itself be a FrameLayout; any other type throws ClassCastException
            // here instead of the missing-view error.
            return new PlayerModulePortraitRootLayerBinding((FrameLayout) view, playerRootView);
        }
        // The message comes from getResourceName, so the id must belong to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
