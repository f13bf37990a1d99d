/*
 * Binds the views of the player_module_overlay_mul_tab layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up the required PlayerMulTabView by id and
 * builds the binding, or throws a NullPointerException naming the missing id. The constructor and
 * every method first ask PatchRedirectCenter for a redirector, using the same class number and a
 * per-method short. When a redirector is returned, the call is handed to it and the code below is
 * skipped.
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
import com.tencent.videolite.android.component.player.liveplayer.ui.PlayerMulTabView;

public final class PlayerModuleOverlayMulTabBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public PlayerMulTabView lwMulTabView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView hold the same
   * FrameLayout.
   */
  @NonNull
  public FrameLayout overlayMulTabPanel;

  public PlayerModuleOverlayMulTabBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerMulTabView lwMulTabView, @NonNull FrameLayout overlayMulTabPanel) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1698, (short) 1);
    if (redirector != null) {
      // Returning here leaves all three fields unset by this constructor; only the redirector
      // could assign them.
      redirector.redirect((short) 1, this, rootView, lwMulTabView, overlayMulTabPanel);
      return;
    }
    this.rootView = rootView;
    this.lwMulTabView = lwMulTabView;
    this.overlayMulTabPanel = overlayMulTabPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1698, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Satisfies the ViewBinding contract by delegating to getRoot_2, which returns the
    // FrameLayout-typed root; each getter runs its own redirector check.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1698, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleOverlayMulTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1698, (short) 3);
    if (redirector != null) {
      return (PlayerModuleOverlayMulTabBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleOverlayMulTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1698, (short) 4);
    if (redirector != null) {
      return (PlayerModuleOverlayMulTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, so bind always receives the layout root; parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.player_module_overlay_mul_tab, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleOverlayMulTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1698, (short) 5);
    if (redirector != null) {
      return (PlayerModuleOverlayMulTabBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lw_mul_tab_view;
      // findViewById searches the root and all its descendants, so the tab view may sit at any
      // depth below the root.
      PlayerMulTabView lwMulTabView = rootView.findViewById(id);
      if (lwMulTabView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      FrameLayout overlayMulTabPanel = (FrameLayout) rootView;

      return new PlayerModuleOverlayMulTabBinding((FrameLayout) rootView, lwMulTabView,
          overlayMulTabPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
