/*
 * Binds the fragment_activity_home_page layout, keeping typed references to its RelativeLayout
 * root and thirteen child views. These include the toolbar icons and title, background views,
 * empty and loading placeholders, and a NestedRecycleView inside a SwipeToLoadLayout. The inflate
 * overloads create the layout and pass its root to bind, which looks up every child by ID before
 * building the object, so a binding never exists with only some views found. Each method first
 * asks PatchRedirectCenter for a redirector keyed by 1109 and its index, 1 to 5, and returns that
 * redirector's result in place of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.business.framework.ui.PictureView;
import com.tencent.videolite.android.business.snapshot.activity.view.ActivityToolBarBgView;
import com.tencent.videolite.android.business.snapshot.activity.view.BottomBGView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentActivityHomePageBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView backIconWhite;

  @NonNull
  public BottomBGView bgView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public PictureView pictureView;

  @NonNull
  public ImageView shareIconWhite;

  @NonNull
  public NestedRecycleView swipeTarget;

  @NonNull
  public View swipeTargetBg;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public TextView title;

  @NonNull
  public RelativeLayout titleRl;

  @NonNull
  public ActivityToolBarBgView toolBarBgView;

  public FragmentActivityHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIconWhite, @NonNull BottomBGView bgView,
      @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull PictureView pictureView,
      @NonNull ImageView shareIconWhite, @NonNull NestedRecycleView swipeTarget,
      @NonNull View swipeTargetBg, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull TextView title, @NonNull RelativeLayout titleRl,
      @NonNull ActivityToolBarBgView toolBarBgView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1109, (short) 1);
    if (redirector != null) {
      // The whole argument list goes to the redirector and the body returns at once, so none of
      // the fields below are assigned here.
      redirector.redirect((short) 1, this, rootView, backIconWhite, bgView, emptyInclude, headerSpaceView,
          loadingInclude, pictureView, shareIconWhite, swipeTarget, swipeTargetBg, swipeToLoadLayout, title,
          titleRl, toolBarBgView);
      return;
    }
    // Each parameter is stored as given, with no null checks; bind is the path that makes sure
    // each one was found.
    this.rootView = rootView;
    this.backIconWhite = backIconWhite;
    this.bgView = bgView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.pictureView = pictureView;
    this.shareIconWhite = shareIconWhite;
    this.swipeTarget = swipeTarget;
    this.swipeTargetBg = swipeTargetBg;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.title = title;
    this.titleRl = titleRl;
    this.toolBarBgView = toolBarBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1109, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    // Only the root is returned, so callers reach the children through the public fields.
    return rootView;
  }

  @NonNull
  public static FragmentActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1109, (short) 3);
    if (redirector != null) {
      return (FragmentActivityHomePageBinding) redirector.redirect((short) 3, inflater);
    }
    // The one-argument form leaves the root without a parent; a caller must attach it, for example
    // as a fragment's returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1109, (short) 4);
    if (redirector != null) {
      return (FragmentActivityHomePageBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent but with attachToRoot false lets the root take layout params from
    // parent; when attachToParent is true, addView then attaches it, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityHomePageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1109, (short) 5);
    if (redirector != null) {
      return (FragmentActivityHomePageBinding) redirector.redirect((short) 5, rootView);
    }
    // id is written before each lookup, so after an early break it holds the ID of the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.back_icon_white;
      // findViewById searches the root and its descendants; it is generic, so a view whose ID
      // matches but whose class differs fails with ClassCastException here rather than returning
      // null.
      ImageView backIconWhite = rootView.findViewById(id);
      if (backIconWhite == null) {
        // If several views are absent, only the first one in this order, starting with
        // back_icon_white, is reported.
        break missingId;
      }

      id = R.id.bg_view;
      BottomBGView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.picture_view;
      PictureView pictureView = rootView.findViewById(id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.share_icon_white;
      ImageView shareIconWhite = rootView.findViewById(id);
      if (shareIconWhite == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedRecycleView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_target_bg;
      View swipeTargetBg = rootView.findViewById(id);
      if (swipeTargetBg == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tool_bar_bg_view;
      ActivityToolBarBgView toolBarBgView = rootView.findViewById(id);
      if (toolBarBgView == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point; the cast still throws ClassCastException
      // when the root passed to bind is not a RelativeLayout.
      return new FragmentActivityHomePageBinding((RelativeLayout) rootView, backIconWhite, bgView,
          emptyInclude, headerSpaceView, loadingInclude, pictureView, shareIconWhite, swipeTarget,
          swipeTargetBg, swipeToLoadLayout, title, titleRl, toolBarBgView);
    }
    // A missing picture_view, for example, gives a NullPointerException whose message ends in
    // id/picture_view; getResourceName itself throws Resources.NotFoundException if the ID has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
