/*
 * Wraps the player_module_feed_player_root_layer layout, exposing its FrameLayout root and the
 * PlayerRootView inside it. inflate creates the layout, optionally adds it to a parent and passes
 * it to bind. bind finds the PlayerRootView by ID and builds the binding. Every method defers to a
 * PatchRedirectCenter redirector for its index when one is returned.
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

public final class PlayerModuleZalreZoRootLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Found by the qqlive_player_root_view ID anywhere under the root, not necessarily as a direct
   * child.
   */
  @NonNull
  public PlayerRootView qqlivePlayerRootView;

  public PlayerModuleZalreZoRootLayerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerRootView qqlivePlayerRootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1669, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, qqlivePlayerRootView);
      return;
    }
    this.rootView = rootView;
    this.qqlivePlayerRootView = qqlivePlayerRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1669, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleZalreZoRootLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1669, (short) 3);
    if (redirector != null) {
      return (PlayerModuleZalreZoRootLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleZalreZoRootLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1669, (short) 4);
    if (redirector != null) {
      return (PlayerModuleZalreZoRootLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // When parent is given, it only supplies layout parameters here; attaching happens separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.player_module_feed_player_root_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, but the cast happens only after the lookup succeeds, so a
   * missing ID is reported before a wrong root type.
   */
  @NonNull
  public static PlayerModuleZalreZoRootLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1669, (short) 5);
    if (redirector != null) {
      return (PlayerModuleZalreZoRootLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.qqlive_player_root_view;
      PlayerRootView qqlivePlayerRootView = rootView.findViewById(id);
      if (qqlivePlayerRootView == null) {
        break missingId;
      }

      return new PlayerModuleZalreZoRootLayerBinding((FrameLayout) rootView, qqlivePlayerRootView
          );
    }
    // There is only one lookup, so whenever this runs, id holds the qqlive_player_root_view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
