/*
 * Holds typed references to the views of the watch record list layout. Its RelativeLayout root
 * contains a swipe-to-load list, empty and loading placeholders, a login prompt, an edit action
 * bar, a time status label and decorative views. inflate always goes through bind, which checks
 * ten child ids one after another before calling the constructor with the root and eleven views.
 * The container field is the root itself rather than a looked-up child. A child that is not found
 * ends bind with a NullPointerException naming its resource. The constructor and each method defer
 * to a redirector from PatchRedirectCenter when one is returned for this class key and their
 * index.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.model.edit.EditBottomView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutWatchRecordListBinding implements ViewBinding {
  @NonNull
  public ImageView bottomShadow;

  @NonNull
  public RelativeLayout container;

  @NonNull
  public EditBottomView editActionContainer;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View line;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public TextView loginBtn;

  @NonNull
  public LinearLayout loginContainer;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public TextView timeStatus;

  @NonNull
  public RelativeLayout rootView;

  public LayoutWatchRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomShadow, @NonNull RelativeLayout container,
      @NonNull EditBottomView editActionContainer, @NonNull CommonEmptyView emptyInclude,
      @NonNull View line, @NonNull LoadingPlaceHolderView loadingInclude, @NonNull TextView loginBtn,
      @NonNull LinearLayout loginContainer, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView timeStatus) {
    // A redirector at index 1 receives this followed by all twelve arguments in constructor order.
    // Only when none is returned are the fields set from those arguments.
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16741, (short) 1);
    if ($redirector != null) {
      $redirector.redirect((short) 1, this, rootView, bottomShadow, container, editActionContainer, emptyInclude, line, loadingInclude, loginBtn, loginContainer, swipeTarget, swipeToLoadLayout, timeStatus);
    } else {
      this.rootView = rootView;
      this.bottomShadow = bottomShadow;
      this.container = container;
      this.editActionContainer = editActionContainer;
      this.emptyInclude = emptyInclude;
      this.line = line;
      this.loadingInclude = loadingInclude;
      this.loginBtn = loginBtn;
      this.loginContainer = loginContainer;
      this.swipeTarget = swipeTarget;
      this.swipeToLoadLayout = swipeToLoadLayout;
      this.timeStatus = timeStatus;
    }
  }

  @NonNull
  public RelativeLayout getRootView() {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16741, (short) 2);
    if ($redirector != null) {
      return (RelativeLayout) $redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies ViewBinding by calling getRootView, which does its own redirector lookup at index
    // 2 before returning the stored root.
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16741, (short) 6);
    if ($redirector != null) {
      return (View) $redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public static LayoutWatchRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16741, (short) 3);
    if ($redirector != null) {
      return (LayoutWatchRecordListBinding) $redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16741, (short) 4);
    if ($redirector != null) {
      return (LayoutWatchRecordListBinding) $redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches here, so the inflated root, not the parent, reaches bind. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_watch_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchRecordListBinding bind(@NonNull View rootView) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16741, (short) 5);
    if ($redirector != null) {
      return (LayoutWatchRecordListBinding) $redirector.redirect((short) 5, rootView);
    }
    // id is reassigned before each of the ten lookups, so after any break it holds the child that
    // failed. The order below fixes which id is reported when several are missing.
    int id;
    missingId: {
      id = R.id.bottom_shadow;
      ImageView bottomShadow = rootView.findViewById(R.id.bottom_shadow);
      if (bottomShadow == null) {
        break missingId;
      }

      // container is not looked up: it is the root cast to RelativeLayout, so it needs no null
      // check and, in the built binding, always equals rootView. A root of another type fails here
      // with a ClassCastException before the remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.edit_action_container;
      EditBottomView editActionContainer = rootView.findViewById(R.id.edit_action_container);
      if (editActionContainer == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(R.id.empty_include);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(R.id.loading_include);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(R.id.login_btn);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = rootView.findViewById(R.id.login_container);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.time_status;
      TextView timeStatus = rootView.findViewById(R.id.time_status);
      if (timeStatus == null) {
        break missingId;
      }

      // rootView and container receive the same object, so changes made through either field
      // affect the same view.
      return new LayoutWatchRecordListBinding((RelativeLayout) rootView, bottomShadow, container,
          editActionContainer, emptyInclude, line, loadingInclude, loginBtn, loginContainer,
          swipeTarget, swipeToLoadLayout, timeStatus);
    }
    // Example: if login_btn is missing, the five earlier checks pass, id is R.id.login_btn at the
    // break, and the message names login_btn. login_container and the later ids are never checked,
    // so a second missing view only shows up once this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
