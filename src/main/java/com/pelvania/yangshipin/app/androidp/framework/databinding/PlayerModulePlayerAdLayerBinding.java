/*
 * Binds the player_module_player_ad_layer layout: a FrameLayout root, also exposed as adLayer, and
 * an ADPanelView found by id ad_panel_view. inflate inflates without attaching, adds the root to
 * the parent when asked and then calls bind. bind builds the binding or throws a
 * NullPointerException carrying the resource name of the missing id. Before running its own body,
 * the constructor and every method query PatchRedirectCenter, and a non-null redirector takes over
 * the call.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.ADPanelView;

public final class PlayerModulePlayerAdLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Holds the root itself, not a child; bind assigns the cast root to it.
   */
  @NonNull
  public FrameLayout adLayer;

  @NonNull
  public ADPanelView adPanelView;

  public PlayerModulePlayerAdLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adLayer, @NonNull ADPanelView adPanelView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1701, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, adLayer, adPanelView);
      // On redirect this body does not assign the fields; that is left to the redirector.
      return;
    }
    this.rootView = rootView;
    this.adLayer = adLayer;
    this.adPanelView = adPanelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1701, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1701, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerAdLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1701, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerAdLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false): no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerAdLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1701, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerAdLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // False here makes inflate return the layout root itself, not the parent, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.player_module_player_ad_layer, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerAdLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1701, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerAdLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast first, so a non-FrameLayout root fails with ClassCastException before ad_panel_view
      // is looked up.
      FrameLayout adLayer = (FrameLayout) rootView;

      id = R.id.ad_panel_view;
      ADPanelView adPanelView = rootView.findViewById(id);
      if (adPanelView == null) {
        break missingId;
      }

      return new PlayerModulePlayerAdLayerBinding((FrameLayout) rootView, adLayer, adPanelView);
    }
    // Reached only through the break above; getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
