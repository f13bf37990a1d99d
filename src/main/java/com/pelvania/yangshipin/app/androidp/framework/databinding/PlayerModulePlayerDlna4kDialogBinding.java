/*
 * Holds typed references to the views of the player_module_player_dlna_4k_dialog layout: a close
 * ImageView, a LiteImageView tip, and the RelativeLayout root, which is stored twice, as rootView
 * and as rlDlna4KDialog. A caller gets an instance in one of two ways: from inflate, which builds
 * the layout and hands its root to bind, or from bind on a view that is already inflated. bind
 * looks up each child by id and throws as soon as one is absent. Every method first asks
 * PatchRedirectCenter for a redirector under key 1712 and its own slot, and hands the whole call
 * to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModulePlayerDlna4kDialogBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView dlanYangBtnClose;

  @NonNull
  public LiteImageView dlnaYangVideo4kTips;

  @NonNull
  public RelativeLayout rlDlna4KDialog;

  public PlayerModulePlayerDlna4kDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dlanYangBtnClose, @NonNull LiteImageView dlnaYangVideo4kTips,
      @NonNull RelativeLayout rlDlna4KDialog) {
    // When a redirector is returned, the fields are not assigned here, so their values then depend
    // only on what the redirector does.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1712, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, dlanYangBtnClose, dlnaYangVideo4kTips,
          rlDlna4KDialog);
      return;
    }
    this.rootView = rootView;
    this.dlanYangBtnClose = dlanYangBtnClose;
    this.dlnaYangVideo4kTips = dlnaYangVideo4kTips;
    this.rlDlna4KDialog = rlDlna4KDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1712, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot meets the ViewBinding interface with a plain View, and getRoot_2 returns the same
    // root typed as RelativeLayout, so without a redirector both give one object.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1712, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerDlna4kDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1712, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerDlna4kDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // This is the same as inflating with no parent: the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerDlna4kDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1712, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerDlna4kDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent while attachToParent is false lets the root take layout params from parent.
    // Attaching is then done by hand below, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.player_module_player_dlna_4k_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerDlna4kDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1712, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerDlna4kDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, id holds its resource id.
    int id;
    // The lookups run in a fixed order, and the first one that returns null leaves the block
    // through break, skipping the constructor. For example, if the close button is found but
    // dlna_yang_video_4k_tips is not, id still holds R.id.dlna_yang_video_4k_tips when the
    // exception below is built.
    missingId: {
      id = R.id.dlan_yang_btn_close;
      ImageView dlanYangBtnClose = rootView.findViewById(id);
      if (dlanYangBtnClose == null) {
        break missingId;
      }

      id = R.id.dlna_yang_video_4k_tips;
      LiteImageView dlnaYangVideo4kTips = rootView.findViewById(id);
      if (dlnaYangVideo4kTips == null) {
        break missingId;
      }

      // The dialog container is the root view itself, not a child, so no lookup is needed. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlDlna4KDialog = (RelativeLayout) rootView;

      return new PlayerModulePlayerDlna4kDialogBinding((RelativeLayout) rootView, dlanYangBtnClose,
          dlnaYangVideo4kTips, rlDlna4KDialog);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
