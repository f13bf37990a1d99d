/*
 * Binds the player_module_player_dlna_layer layout: a FrameLayout root that also serves as
 * dlnaPanel and holds a LandscapeLWDlnaRootView and a PortraitSWDlnaRootView, both required.
 * inflate builds the view tree and calls bind. bind resolves the two children by id and throws a
 * NullPointerException that names the first one it cannot find. Every method consults
 * PatchRedirectCenter with key 1714 and its own slot, and returns the redirector's result in place
 * of its own body whenever a redirector is present.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWDlnaRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitSWDlnaRootView;

public final class PlayerModulePlayerDlnaLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout dlnaPanel;

  @NonNull
  public LandscapeLWDlnaRootView landscapeLwDlnaRootView;

  @NonNull
  public PortraitSWDlnaRootView portraitSwDlnaRootView;

  public PlayerModulePlayerDlnaLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dlnaPanel,
      @NonNull LandscapeLWDlnaRootView landscapeLwDlnaRootView,
      @NonNull PortraitSWDlnaRootView portraitSwDlnaRootView) {
    // Slot 1 belongs to the constructor; a redirector here replaces the four field assignments
    // below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1714, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, dlnaPanel, landscapeLwDlnaRootView,
          portraitSwDlnaRootView);
      return;
    }
    this.rootView = rootView;
    this.dlnaPanel = dlnaPanel;
    this.landscapeLwDlnaRootView = landscapeLwDlnaRootView;
    this.portraitSwDlnaRootView = portraitSwDlnaRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1714, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot hands back the FrameLayout from getRoot_2, typed as View. The call therefore passes
    // two redirect checks, slot 6 and then slot 2, on its way to rootView.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1714, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerDlnaLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1714, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerDlnaLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerDlnaLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1714, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerDlnaLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // This inflation never attaches, and parent only supplies layout params. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.player_module_player_dlna_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerDlnaLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1714, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerDlnaLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, id holds its resource id.
    int id;
    // Children are checked landscape first, then portrait. If both are absent, the break happens
    // on the landscape lookup, so the message names only landscape_lw_dlna_root_view.
    missingId: {
      // dlnaPanel and rootView end up as the same FrameLayout object. A root of any other type
      // throws ClassCastException before any child lookup runs.
      FrameLayout dlnaPanel = (FrameLayout) rootView;

      id = R.id.landscape_lw_dlna_root_view;
      LandscapeLWDlnaRootView landscapeLwDlnaRootView = rootView.findViewById(id);
      if (landscapeLwDlnaRootView == null) {
        break missingId;
      }

      id = R.id.portrait_sw_dlna_root_view;
      PortraitSWDlnaRootView portraitSwDlnaRootView = rootView.findViewById(id);
      if (portraitSwDlnaRootView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dlnaPanel.
      return new PlayerModulePlayerDlnaLayerBinding((FrameLayout) rootView, dlnaPanel,
          landscapeLwDlnaRootView, portraitSwDlnaRootView);
    }
    // Reached only through a break, at which point id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
