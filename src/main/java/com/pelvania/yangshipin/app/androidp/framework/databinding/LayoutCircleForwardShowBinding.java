/*
 * Binds the circle-forward layout, rooted at a LinearLayout, to its RecyclerView, its
 * CommonTipsView and an inner LinearLayout, each found by id. inflate builds the layout without
 * attaching it, adds it to the parent only when asked, and passes the layout root to bind. bind
 * resolves the three views in order and fails on the first one absent. Every method first checks
 * PatchRedirectCenter for a redirector under 1536 and its own number, and returns the redirector's
 * result if there is one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;

public final class LayoutCircleForwardShowBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is not one of the ids bind searches for.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public RecyclerView circlePopRecyclerBottom;

  @NonNull
  public CommonTipsView commonTipsView;

  @NonNull
  public LinearLayout downArrowLl;

  public LayoutCircleForwardShowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView circlePopRecyclerBottom, @NonNull CommonTipsView commonTipsView,
      @NonNull LinearLayout downArrowLl) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 1);
    if (redirector != null) {
      // The redirector gets this instance and all four views, and the assignments below are
      // skipped.
      redirector.redirect((short) 1, this, rootView, circlePopRecyclerBottom, commonTipsView,
          downArrowLl);
      return;
    }

    this.rootView = rootView;
    this.circlePopRecyclerBottom = circlePopRecyclerBottom;
    this.commonTipsView = commonTipsView;
    this.downArrowLl = downArrowLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect(
          (short) 2,
          this
      );
    }

    return rootView;
  }

  @NonNull
  public static LayoutCircleForwardShowBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 3);
    if (redirector != null) {
      return (LayoutCircleForwardShowBinding) redirector.redirect((short) 3, inflater);
    }

    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleForwardShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 4);
    if (redirector != null) {
      return (LayoutCircleForwardShowBinding) redirector.redirect((short) 4, new Object[]{
          inflater, parent, Boolean.valueOf(attachToParent)});
    }

    // parent may be null here; when given, it only supplies layout params, because attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.layout_circle_forward_show, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleForwardShowBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 5);
    if (redirector != null) {
      return (LayoutCircleForwardShowBinding) redirector.redirect((short) 5, rootView);
    }

    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, if
    // common_tips_view is absent, down_arrow_ll is never looked up and the message carries the
    // common_tips_view resource name.
    missingId: {
      id = R.id.circle_pop_recycler_bottom;
      RecyclerView circlePopRecyclerBottom = rootView.findViewById(id);
      if (circlePopRecyclerBottom == null) {
        break missingId;
      }

      id = R.id.common_tips_view;
      CommonTipsView commonTipsView = rootView.findViewById(id);
      if (commonTipsView == null) {
        break missingId;
      }

      id = R.id.down_arrow_ll;
      LinearLayout downArrowLl = rootView.findViewById(id);
      if (downArrowLl == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout.
      return new LayoutCircleForwardShowBinding((LinearLayout) rootView, circlePopRecyclerBottom,
          commonTipsView, downArrowLl);
    }
    // getResourceName turns the id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
