/*
 * Binds the portrait live controller layer built from the
 * player_module_portrait_live_feed_player_controller_layer layout. The root RelativeLayout doubles
 * as the controller background, and a PlayerLoadingView with id loading_view must be inside it.
 * inflate creates the layout and hands its root to bind, which throws a NullPointerException
 * naming the id if the loading view is absent. Each method defers to a redirector from
 * PatchRedirectCenter whenever one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerLoadingView;

public final class PlayerModulePortraitLiveZalreZoControllerLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the layout root.
   */
  @NonNull
  public RelativeLayout controllerLayerBg;

  @NonNull
  public PlayerLoadingView loadingView;

  public PlayerModulePortraitLiveZalreZoControllerLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controllerLayerBg, @NonNull PlayerLoadingView loadingView) {
    // With a non-null redirector the constructor returns early and these fields are not assigned
    // here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, controllerLayerBg, loadingView);
      return;
    }
    this.rootView = rootView;
    this.controllerLayerBg = controllerLayerBg;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePortraitLiveZalreZoControllerLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 3);
    if (redirector != null) {
      return (PlayerModulePortraitLiveZalreZoControllerLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for inflating with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePortraitLiveZalreZoControllerLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 4);
    if (redirector != null) {
      return (PlayerModulePortraitLiveZalreZoControllerLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the returned view is the layout root that bind casts; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.player_module_portrait_live_feed_player_controller_layer, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePortraitLiveZalreZoControllerLayerBinding bind(
      @NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 5);
    if (redirector != null) {
      return (PlayerModulePortraitLiveZalreZoControllerLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // No lookup is done for the background: the root itself is cast, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of reaching the missing-id path.
      RelativeLayout controllerLayerBg = (RelativeLayout) rootView;

      // loading_view is the only lookup, so it is the only id the error below can ever name.
      id = R.id.loading_view;
      PlayerLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new PlayerModulePortraitLiveZalreZoControllerLayerBinding((RelativeLayout) rootView,
          controllerLayerBg, loadingView);
    }
    // Reached only when loading_view was not found; the numeric id becomes its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
