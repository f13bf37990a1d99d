/*
 * Binds the nav_portrait_layout resource to typed references for a RelativeLayout root that holds
 * a head FrameLayout with a LiteImageView, a name TextView and a selection View. Callers either
 * inflate the layout, which then calls bind, or call bind on a root they already have. bind
 * resolves each child by id and passes them all to the constructor, which stores them in public
 * fields. Every method first asks PatchRedirectCenter.getRedirector for a handler under key 1639
 * and its own index; when one is returned, the call is delegated to it and the normal body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class NavPortraitLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public FrameLayout flNavPortraitItemHead;

  @NonNull
  public LiteImageView ivNavPortraitItemHead;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it refers to the same object
   * as rootView.
   */
  @NonNull
  public RelativeLayout llNavPortraitItem;

  @NonNull
  public TextView tvNavPortraitItemName;

  @NonNull
  public View vNavPortraitItemSelect;

  public NavPortraitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNavPortraitItemHead, @NonNull LiteImageView ivNavPortraitItemHead,
      @NonNull RelativeLayout llNavPortraitItem, @NonNull TextView tvNavPortraitItemName,
      @NonNull View vNavPortraitItemSelect) {
    // When a redirector exists, it receives this and every argument, and the constructor returns
    // without assigning any field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1639, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, flNavPortraitItemHead, ivNavPortraitItemHead,
          llNavPortraitItem, tvNavPortraitItemName, vNavPortraitItemSelect);
      return;
    }
    this.rootView = rootView;
    this.flNavPortraitItemHead = flNavPortraitItemHead;
    this.ivNavPortraitItemHead = ivNavPortraitItemHead;
    this.llNavPortraitItem = llNavPortraitItem;
    this.tvNavPortraitItemName = tvNavPortraitItemName;
    this.vNavPortraitItemSelect = vNavPortraitItemSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1639, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Meets the ViewBinding contract, which returns a View, by delegating to getRoot_2, which
    // returns the same object typed as RelativeLayout. A redirector under either index can replace
    // the result.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1639, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static NavPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1639, (short) 3);
    if (redirector != null) {
      return (NavPortraitLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1639, (short) 4);
    if (redirector != null) {
      return (NavPortraitLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false even when attaching is requested. The parent only supplies layout
    // params here, and the view is added explicitly below. This way bind always receives the
    // layout root, whereas inflate would return the parent if it attached.
    View root = inflater.inflate(R.layout.nav_portrait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavPortraitLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1639, (short) 5);
    if (redirector != null) {
      return (NavPortraitLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first absent view ends the block, so only that id is
      // reported. For example, if the name TextView is missing, id still equals
      // R.id.tv_nav_portrait_item_name when the break runs, and the message ends with
      // <package>:id/tv_nav_portrait_item_name.
      id = R.id.fl_nav_portrait_item_head;
      FrameLayout flNavPortraitItemHead = rootView.findViewById(id);
      if (flNavPortraitItemHead == null) {
        break missingId;
      }

      id = R.id.iv_nav_portrait_item_head;
      LiteImageView ivNavPortraitItemHead = rootView.findViewById(id);
      if (ivNavPortraitItemHead == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException before
      // the remaining lookups run.
      RelativeLayout llNavPortraitItem = (RelativeLayout) rootView;

      id = R.id.tv_nav_portrait_item_name;
      TextView tvNavPortraitItemName = rootView.findViewById(id);
      if (tvNavPortraitItemName == null) {
        break missingId;
      }

      id = R.id.v_nav_portrait_item_select;
      View vNavPortraitItemSelect = rootView.findViewById(id);
      if (vNavPortraitItemSelect == null) {
        break missingId;
      }

      return new NavPortraitLayoutBinding((RelativeLayout) rootView, flNavPortraitItemHead,
          ivNavPortraitItemHead, llNavPortraitItem, tvNavPortraitItemName, vNavPortraitItemSelect);
    }
    // Reached only through a break. getResourceName turns the last recorded id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
