/*
 * Binds the views of the player_module_overlay_speed_choice_panel layout: the RelativeLayout root,
 * which also serves as overlayPanel, a SpeedPlayChoiceView and a title TextView. inflate creates
 * the tree and passes its root to bind. bind finds the two children by id, speed_choice_view first
 * and then title, and builds the binding. It throws a NullPointerException that names the first id
 * it fails to find. Each method checks PatchRedirectCenter first and, when a redirector is
 * returned, forwards its arguments and returns the redirector's result instead of running its own
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panel_view.SpeedPlayChoiceView;

public final class PlayerModuleOverlaySpeedChoicePanelBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root into this field rather than finding it by id.
   */
  @NonNull
  public RelativeLayout overlayPanel;

  @NonNull
  public SpeedPlayChoiceView speedChoiceView;

  @NonNull
  public TextView title;

  public PlayerModuleOverlaySpeedChoicePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout overlayPanel, @NonNull SpeedPlayChoiceView speedChoiceView,
      @NonNull TextView title) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1699, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, overlayPanel, speedChoiceView, title);
      return;
    }
    this.rootView = rootView;
    this.overlayPanel = overlayPanel;
    this.speedChoiceView = speedChoiceView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1699, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Widens the RelativeLayout returned by getRoot_2 to View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1699, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleOverlaySpeedChoicePanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1699, (short) 3);
    if (redirector != null) {
      return (PlayerModuleOverlaySpeedChoicePanelBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleOverlaySpeedChoicePanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1699, (short) 4);
    if (redirector != null) {
      // Arguments reach the redirector boxed in an Object array, with the flag wrapped as a
      // Boolean.
      return (PlayerModuleOverlaySpeedChoicePanelBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false here keeps the returned view the layout root; attaching is done below, so bind
    // never receives the parent.
    View root = inflater.inflate(R.layout.player_module_overlay_speed_choice_panel, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleOverlaySpeedChoicePanelBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1699, (short) 5);
    if (redirector != null) {
      return (PlayerModuleOverlaySpeedChoicePanelBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      id = R.id.speed_choice_view;
      SpeedPlayChoiceView speedChoiceView = rootView.findViewById(id);
      if (speedChoiceView == null) {
        break missingId;
      }

      // Example: if speed_choice_view is found but title is not, id holds R.id.title when the
      // block is left, so the exception message names title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PlayerModuleOverlaySpeedChoicePanelBinding((RelativeLayout) rootView, overlayPanel,
          speedChoiceView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
