/*
 * Connects the player_module_quatavan_player_root_layer layout to code. inflate turns the layout
 * into views, optionally adds the root to a parent and passes it to bind. bind builds the binding
 * from the root and the view with id qqlive_player_root_view. If that view is absent, bind throws
 * a NullPointerException whose message carries the id's resource name. PatchRedirectCenter is
 * consulted at the start of the constructor and every method, and a non-null redirector replaces
 * the rest of that body with its own result.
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
 * Binding for the quatavan root layer: a FrameLayout root holding a PlayerRootView found by id.
 */
public final class PlayerModuleQuatavanPlayerRootLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Found with findViewById, so it may be the root itself or any descendant with that id.
   */
  @NonNull
  public PlayerRootView qqlivePlayerRootView;

  public PlayerModuleQuatavanPlayerRootLayerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerRootView qqlivePlayerRootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1697, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, qqlivePlayerRootView);
      // On this path the fields stay unassigned by this constructor; only the redirector could set
      // them.
      return;
    }
    this.rootView = rootView;
    this.qqlivePlayerRootView = qqlivePlayerRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1697, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Satisfies ViewBinding by returning the FrameLayout from getRoot_2, after its own redirector
    // check.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1697, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleQuatavanPlayerRootLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1697, (short) 3);
    if (redirector != null) {
      return (PlayerModuleQuatavanPlayerRootLayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleQuatavanPlayerRootLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1697, (short) 4);
    if (redirector != null) {
      return (PlayerModuleQuatavanPlayerRootLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false makes inflate return the layout root instead of the parent, so bind gets the
    // view holding qqlive_player_root_view.
    View root = inflater.inflate(R.layout.player_module_quatavan_player_root_layer, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleQuatavanPlayerRootLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1697, (short) 5);
    if (redirector != null) {
      return (PlayerModuleQuatavanPlayerRootLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.qqlive_player_root_view;
      PlayerRootView qqlivePlayerRootView = rootView.findViewById(id);
      if (qqlivePlayerRootView == null) {
        break missingId;
      }

      return new PlayerModuleQuatavanPlayerRootLayerBinding((FrameLayout) rootView,
          qqlivePlayerRootView);
    }
    // Example: if the inflated layout lacks qqlive_player_root_view, id still holds that value
    // here, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
