/*
 * Wraps the new login overlay layout in a typed holder whose only views are the root and an
 * overlay panel, and the panel is that same root. inflate builds the tree, bind casts it, and
 * getRoot returns it through the typed getRoot_2. Each member first checks the patch redirect
 * center, using class number 1730 and its own index, and hands the call to a non-null redirector
 * instead of running locally.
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

public final class PlayerModulePlayerOverlayLoginNewLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout overlayPanel;

  public PlayerModulePlayerOverlayLoginNewLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout overlayPanel) {
    // A non-null redirector receives this instance and both views, and the field assignments below
    // are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1730, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, overlayPanel);
      return;
    }
    this.rootView = rootView;
    this.overlayPanel = overlayPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1730, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1730, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayLoginNewLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1730, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLoginNewLayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayLoginNewLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1730, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLoginNewLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates without attaching so the parent only supplies layout params. The add below runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_module_player_overlay_login_new_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayLoginNewLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1730, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLoginNewLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // No child lookups follow, so this explicit check is the only guard on the input. A null root
    // is reported by name here rather than passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a RelativeLayout fails this cast with ClassCastException. The
    // layout's contents are never checked.
    RelativeLayout overlayPanel = (RelativeLayout) rootView;

    return new PlayerModulePlayerOverlayLoginNewLayerBinding((RelativeLayout) rootView,
        overlayPanel);
  }
}
