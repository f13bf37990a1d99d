/*
 * Binds the portrait_video_clear_panel_view layout, a ConstraintLayout root holding two ImageViews
 * and a TextView, all required. inflate builds the layout and calls bind, which finds the three
 * children by id in order and passes them with the root to the constructor. getRoot returns the
 * root by way of getRoot_2. Every method first asks PatchRedirectCenter for a redirector under
 * this class's id and its own method index, and when one is returned it forwards the call and
 * skips its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitVideoClearPanelViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView ivExitClearMode;

  @NonNull
  public ImageView playBtn;

  @NonNull
  public TextView tvExitClearMode;

  public PortraitVideoClearPanelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExitClearMode, @NonNull ImageView playBtn,
      @NonNull TextView tvExitClearMode) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivExitClearMode, playBtn, tvExitClearMode);
      return;
    }
    this.rootView = rootView;
    this.ivExitClearMode = ivExitClearMode;
    this.playBtn = playBtn;
    this.tvExitClearMode = tvExitClearMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Going through getRoot_2 means a redirector registered for index 2 also decides getRoot's
    // result when index 6 has none.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitVideoClearPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 3);
    if (redirector != null) {
      return (PortraitVideoClearPanelViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoClearPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 4);
    if (redirector != null) {
      return (PortraitVideoClearPanelViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is inflated detached, with layout params from parent when given. Attachment is done
    // by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.portrait_video_clear_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoClearPanelViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 5);
    if (redirector != null) {
      return (PortraitVideoClearPanelViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. For
    // example, if iv_exit_clear_mode and play_btn are found but tv_exit_clear_mode is not, the
    // message names tv_exit_clear_mode.
    missingId: {
      id = R.id.iv_exit_clear_mode;
      ImageView ivExitClearMode = (ImageView) rootView.findViewById(id);
      if (ivExitClearMode == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.tv_exit_clear_mode;
      TextView tvExitClearMode = (TextView) rootView.findViewById(id);
      if (tvExitClearMode == null) {
        break missingId;
      }

      // This line is reached only with all three children found, and a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new PortraitVideoClearPanelViewBinding((ConstraintLayout) rootView, ivExitClearMode,
          playBtn, tvExitClearMode);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
