/*
 * Gives typed access to the nine child views of the layout R.layout.videolite_portrait_clear_panel
 * and to its ConstraintLayout root. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout and passes its root to bind. bind looks up each child by id
 * and hands them all to the constructor, which stores them in public fields. getRoot returns
 * whatever getRootLayout returns. The constructor and every method first ask PatchRedirectCenter
 * for a redirector and, when one is returned, pass the call to it and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitSeekBar;

public final class VideolitePortraitClearPanelBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout before it is stored
   * here.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public LinearLayout fullScreen;

  @NonNull
  public ImageView ivExitClearMode;

  @NonNull
  public ImageView playBtn;

  @NonNull
  public RelativeLayout rlTime;

  @NonNull
  public PortraitSeekBar seekBar;

  @NonNull
  public TimeTextView tvCurrentTime;

  @NonNull
  public TextView tvExitClearMode;

  @NonNull
  public TextView tvFullScreen;

  @NonNull
  public TimeTextView tvTotalTime;

  public VideolitePortraitClearPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fullScreen, @NonNull ImageView ivExitClearMode,
      @NonNull ImageView playBtn, @NonNull RelativeLayout rlTime,
      @NonNull PortraitSeekBar seekBar, @NonNull TimeTextView tvCurrentTime,
      @NonNull TextView tvExitClearMode, @NonNull TextView tvFullScreen,
      @NonNull TimeTextView tvTotalTime) {
    // When a redirector is returned, all arguments go to it and this constructor assigns none of
    // the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1842, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, fullScreen, ivExitClearMode, playBtn, rlTime,
          seekBar, tvCurrentTime, tvExitClearMode, tvFullScreen, tvTotalTime);
      return;
    }
    this.rootView = rootView;
    this.fullScreen = fullScreen;
    this.ivExitClearMode = ivExitClearMode;
    this.playBtn = playBtn;
    this.rlTime = rlTime;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvExitClearMode = tvExitClearMode;
    this.tvFullScreen = tvFullScreen;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1842, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout, so a redirected getRootLayout also changes this result whenever
    // getRoot itself is not redirected.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1842, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideolitePortraitClearPanelBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1842, (short) 3);
    if (redirector != null) {
      return (VideolitePortraitClearPanelBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with false means the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideolitePortraitClearPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1842, (short) 4);
    if (redirector != null) {
      return (VideolitePortraitClearPanelBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // a non-null parent still supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.videolite_portrait_clear_panel, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideolitePortraitClearPanelBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1842, (short) 5);
    if (redirector != null) {
      return (VideolitePortraitClearPanelBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Children are looked up in a fixed order, full_screen first and tv_total_time last, and
      // findViewById matches rootView itself or any descendant. Example: if play_btn is absent,
      // the first two lookups succeed and the block is left with id holding R.id.play_btn.
      id = R.id.full_screen;
      LinearLayout fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.iv_exit_clear_mode;
      ImageView ivExitClearMode = rootView.findViewById(id);
      if (ivExitClearMode == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // findViewById is generic, so a view with this id that is not a PortraitSeekBar fails with
      // ClassCastException at this assignment instead of returning null.
      PortraitSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TimeTextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_exit_clear_mode;
      TextView tvExitClearMode = rootView.findViewById(id);
      if (tvExitClearMode == null) {
        break missingId;
      }

      id = R.id.tv_full_screen;
      TextView tvFullScreen = rootView.findViewById(id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TimeTextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new VideolitePortraitClearPanelBinding((ConstraintLayout) rootView, fullScreen,
          ivExitClearMode, playBtn, rlTime, seekBar, tvCurrentTime, tvExitClearMode, tvFullScreen,
          tvTotalTime);
    }
    // getResourceName returns the name in package:type/entry form, so the message names the
    // missing view rather than printing its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
