/*
 * Holds typed references to the views of a tool bar layout whose root is a LinearLayout. Callers
 * either use inflate, which builds the layout and passes its root to bind, or call bind on a view
 * tree they already have. bind finds each required child by id and hands all ten to the
 * constructor. Every method first asks PatchRedirectCenter for a redirector under group 1601 and
 * its own index. When one is returned, the call goes to the redirector and its result replaces the
 * code below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.circlepage.ui.widget.CircleRadiusView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutUserHomeToolBarBinding implements ViewBinding {
  /**
   * The layout's root, the same view that was passed to bind, and what getRootLayout returns when
   * no redirector is present.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView back;

  @NonNull
  public CircleRadiusView circleRadiusView;

  @NonNull
  public RelativeLayout clTitleBar;

  @NonNull
  public LinearLayout follow;

  @NonNull
  public TextView followTv;

  @NonNull
  public TextView name;

  @NonNull
  public ImageView share;

  @NonNull
  public FrameLayout toolBarTopView;

  @NonNull
  public LiteImageView toolBarViewBg;

  @NonNull
  public LinearLayout userLayout;

  public LayoutUserHomeToolBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CircleRadiusView circleRadiusView, @NonNull RelativeLayout clTitleBar,
      @NonNull LinearLayout follow, @NonNull TextView followTv, @NonNull TextView name,
      @NonNull ImageView share, @NonNull FrameLayout toolBarTopView,
      @NonNull LiteImageView toolBarViewBg, @NonNull LinearLayout userLayout) {
    // Index 1 marks this constructor. With a redirector present it returns at once, so none of the
    // assignments below run and the fields are left to whatever the redirector does with this
    // instance and the views.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1601, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, back, circleRadiusView, clTitleBar, follow,
          followTv, name, share, toolBarTopView, toolBarViewBg, userLayout);
      return;
    }
    this.rootView = rootView;
    this.back = back;
    this.circleRadiusView = circleRadiusView;
    this.clTitleBar = clTitleBar;
    this.follow = follow;
    this.followTv = followTv;
    this.name = name;
    this.share = share;
    this.toolBarTopView = toolBarTopView;
    this.toolBarViewBg = toolBarViewBg;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot has its own index 6 but otherwise defers to getRootLayout, so a redirector
    // registered only under index 2 still changes what getRoot returns.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1601, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1601, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutUserHomeToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1601, (short) 3);
    if (redirector != null) {
      return (LayoutUserHomeToolBarBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHomeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1601, (short) 4);
    if (redirector != null) {
      return (LayoutUserHomeToolBarBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent while leaving the attach step to the lines below, so root is always the layout's own
    // root view.
    View root = inflater.inflate(R.layout.layout_user_home_tool_bar, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHomeToolBarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1601, (short) 5);
    if (redirector != null) {
      return (LayoutUserHomeToolBarBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are looked up in this fixed order, so when several are missing the exception
      // names the first one here; for example, back is reported before name.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circle_radius_view;
      CircleRadiusView circleRadiusView = rootView.findViewById(id);
      if (circleRadiusView == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      RelativeLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.follow;
      LinearLayout follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = rootView.findViewById(id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tool_bar_top_view;
      FrameLayout toolBarTopView = rootView.findViewById(id);
      if (toolBarTopView == null) {
        break missingId;
      }

      id = R.id.tool_bar_view_bg;
      LiteImageView toolBarViewBg = rootView.findViewById(id);
      if (toolBarViewBg == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when all ten children were found.
      return new LayoutUserHomeToolBarBinding((LinearLayout) rootView, back, circleRadiusView,
          clTitleBar, follow, followTv, name, share, toolBarTopView, toolBarViewBg, userLayout);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing share view yields "Missing required view with ID: package:id/share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
