/*
 * Binds the layout_floating_ball layout to typed public fields. Its RelativeLayout root holds a
 * cast-video shortcut view and a lottery tip view. The inflate methods inflate the layout and end
 * in bind, which finds both children by id and, if one is absent, throws naming the first. Each
 * method first checks PatchRedirectCenter for a redirector under this class's id and its own
 * index, and returns whatever the redirector gives when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;
import com.tencent.videolite.android.ui.view.LotteryTipView;

public final class LayoutFloatingBallBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public CastVideoShortCutView castVideoShortCutView;

  @NonNull
  public LotteryTipView lotteryTipView;

  public LayoutFloatingBallBinding(@NonNull RelativeLayout rootView,
      @NonNull CastVideoShortCutView castVideoShortCutView,
      @NonNull LotteryTipView lotteryTipView) {
    // When redirected, the early return leaves rootView and both child fields unassigned by this
    // body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16734, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, castVideoShortCutView, lotteryTipView);
      return;
    }
    this.rootView = rootView;
    this.castVideoShortCutView = castVideoShortCutView;
    this.lotteryTipView = lotteryTipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16734, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutFloatingBallBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16734, (short) 3);
    if (redirector != null) {
      return (LayoutFloatingBallBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16734, (short) 4);
    if (redirector != null) {
      return (LayoutFloatingBallBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so inflate returns the layout root itself; attaching
    // happens through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_floating_ball, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingBallBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16734, (short) 5);
    if (redirector != null) {
      return (LayoutFloatingBallBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id of the lookup in progress, so the message after a break names the view that was
    // not found.
    int id;
    missingId: {
      // Searched first: when both children are absent, the exception names
      // cast_video_short_cut_view.
      id = R.id.cast_video_short_cut_view;
      CastVideoShortCutView castVideoShortCutView = (CastVideoShortCutView) rootView.findViewById(id);
      if (castVideoShortCutView == null) {
        break missingId;
      }

      id = R.id.lottery_tip_view;
      LotteryTipView lotteryTipView = (LotteryTipView) rootView.findViewById(id);
      if (lotteryTipView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view exception.
      return new LayoutFloatingBallBinding((RelativeLayout) rootView, castVideoShortCutView,
          lotteryTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name of the failing id, and the exception type is
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
