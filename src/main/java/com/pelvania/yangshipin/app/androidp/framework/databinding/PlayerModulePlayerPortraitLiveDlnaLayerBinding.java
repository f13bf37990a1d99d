/*
 * Wraps the inflated portrait live dlna layer layout as a ViewBinding that holds its FrameLayout
 * root and three custom child views. The single-argument inflate calls the three-argument inflate,
 * which inflates the layout and calls bind. bind then looks the children up one at a time and
 * passes them to the constructor. Each method first asks PatchRedirectCenter for a redirector
 * under this class's key and its method index, and when one is returned the call goes there and
 * the local body is skipped. All five fields are set only by the constructor's normal path.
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
import com.tencent.videolite.android.component.player.portraitliveplayer.ui.PortraitLiveLWDlnaRootView;
import com.tencent.videolite.android.component.player.portraitliveplayer.ui.PortraitLiveSWDlnaRootView;
import com.tencent.videolite.android.component.player.portraitliveplayer.ui.PortraitLiveSWPlayerBottomView;

public final class PlayerModulePlayerPortraitLiveDlnaLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Filled by bind with the root itself cast to FrameLayout, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public FrameLayout dlnaPanel;

  @NonNull
  public PortraitLiveLWDlnaRootView landscapeLwDlnaRootView;

  @NonNull
  public PortraitLiveSWPlayerBottomView portraitSwBottomView;

  @NonNull
  public PortraitLiveSWDlnaRootView portraitSwDlnaRootView;

  public PlayerModulePlayerPortraitLiveDlnaLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dlnaPanel,
      @NonNull PortraitLiveLWDlnaRootView landscapeLwDlnaRootView,
      @NonNull PortraitLiveSWPlayerBottomView portraitSwBottomView,
      @NonNull PortraitLiveSWDlnaRootView portraitSwDlnaRootView) {
    // Index 1 redirects the constructor; with a redirector present, this and all five views go to
    // it and no field is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1740, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, dlnaPanel, landscapeLwDlnaRootView,
          portraitSwBottomView, portraitSwDlnaRootView);
      return;
    }
    this.rootView = rootView;
    this.dlnaPanel = dlnaPanel;
    this.landscapeLwDlnaRootView = landscapeLwDlnaRootView;
    this.portraitSwBottomView = portraitSwBottomView;
    this.portraitSwDlnaRootView = portraitSwDlnaRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1740, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Calls getRootLayout rather than reading rootView directly, so a redirector on index 2 also
    // affects getRoot when index 6 has none.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1740, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPortraitLiveDlnaLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1740, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitLiveDlnaLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Forwards with a null parent and false, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPortraitLiveDlnaLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1740, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitLiveDlnaLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches; a true attachToParent is honoured by the addView below, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.player_module_player_portrait_live_dlna_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPortraitLiveDlnaLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1740, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitLiveDlnaLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Taken from the root itself, so a root that is not a FrameLayout throws ClassCastException
    // before any child is searched.
    FrameLayout dlnaPanel = (FrameLayout) rootView;

    int id;
    // The three lookups run in a fixed order, and the first one that comes back null breaks out of
    // the block. For example, if landscape_lw_dlna_root_view is found but portrait_sw_bottom_view
    // is not, id still holds portrait_sw_bottom_view and the exception names it. Views later in
    // the order are then never searched.
    missingId: {
      id = R.id.landscape_lw_dlna_root_view;
      PortraitLiveLWDlnaRootView landscapeLwDlnaRootView = rootView.findViewById(id);
      if (landscapeLwDlnaRootView == null) {
        break missingId;
      }

      id = R.id.portrait_sw_bottom_view;
      PortraitLiveSWPlayerBottomView portraitSwBottomView = rootView.findViewById(id);
      if (portraitSwBottomView == null) {
        break missingId;
      }

      // Reached only when both earlier lookups succeeded; a miss here reports
      // portrait_sw_dlna_root_view.
      id = R.id.portrait_sw_dlna_root_view;
      PortraitLiveSWDlnaRootView portraitSwDlnaRootView = rootView.findViewById(id);
      if (portraitSwDlnaRootView == null) {
        break missingId;
      }

      // Only reached with all three children non-null, so the constructor's @NonNull parameters
      // hold on this path.
      return new PlayerModulePlayerPortraitLiveDlnaLayerBinding((FrameLayout) rootView, dlnaPanel,
          landscapeLwDlnaRootView, portraitSwBottomView, portraitSwDlnaRootView);
    }

    // Converts the ID of whichever lookup failed into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
