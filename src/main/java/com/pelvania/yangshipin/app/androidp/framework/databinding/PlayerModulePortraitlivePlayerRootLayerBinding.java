/*
 * Binds a layout whose root FrameLayout contains one PlayerRootView, found by
 * R.id.qqlive_player_root_view, to a typed field. inflate inflates the layout and passes its root
 * to bind. bind looks up the child and builds the binding through the constructor, or throws when
 * the child is absent. Each method first checks PatchRedirectCenter for a redirector under its own
 * index and, if one is returned, lets it handle the call instead.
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
 * Follows the same pattern as the larger binding in this package, but with a single child, so bind
 * makes one lookup.
 */
public final class PlayerModulePortraitlivePlayerRootLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public PlayerRootView qqlivePlayerRootView;

  public PlayerModulePortraitlivePlayerRootLayerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerRootView qqlivePlayerRootView) {
    // Index 1 belongs to the constructor. When a redirector is present, the fields stay unassigned
    // by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1766, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, qqlivePlayerRootView);
      return;
    }
    this.rootView = rootView;
    this.qqlivePlayerRootView = qqlivePlayerRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same FrameLayout as getRoot_2, widened to View for ViewBinding.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1766, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1766, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePortraitlivePlayerRootLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1766, (short) 3);
    if (redirector != null) {
      return (PlayerModulePortraitlivePlayerRootLayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePortraitlivePlayerRootLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1766, (short) 4);
    if (redirector != null) {
      return (PlayerModulePortraitlivePlayerRootLayerBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, attachToParent });
    }
    // With attachToRoot false, the return value is the inflated root rather than parent. A true
    // attachToParent then needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.player_module_portraitlive_player_root_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePortraitlivePlayerRootLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1766, (short) 5);
    if (redirector != null) {
      return (PlayerModulePortraitlivePlayerRootLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.qqlive_player_root_view;
      // If the view under that id has another class, this line throws ClassCastException rather
      // than the missing-view error.
      PlayerRootView qqlivePlayerRootView = rootView.findViewById(id);
      if (qqlivePlayerRootView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new PlayerModulePortraitlivePlayerRootLayerBinding((FrameLayout) rootView,
          qqlivePlayerRootView);
    }
    // id still holds R.id.qqlive_player_root_view here, the only id this block can break on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
