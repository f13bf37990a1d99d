/*
 * Gives code typed handles to the views of one item layout, resolved once. The inflate overloads
 * inflate the layout and pass its root to bind, and callers that already hold an inflated root
 * call bind directly. bind finds each child by id, stops at the first one absent, and passes the
 * views to the constructor, which stores them in public fields. Each method first asks
 * PatchRedirectCenter for a redirector and returns that redirector's result instead when one
 * exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.SimpleLoopView;

public final class ItemRelatedLiveNoticeViewBinding implements ViewBinding {
  /**
   * When built by bind, rootView and container are the same LinearLayout object, since bind uses
   * the cast root for both.
   */
  @androidx.annotation.NonNull
  public LinearLayout rootView;

  @androidx.annotation.NonNull
  public LinearLayout container;

  @androidx.annotation.NonNull
  public SimpleLoopView liveNoticeLoopView;

  @androidx.annotation.NonNull
  public ImageView noticeCloseBtn;

  @androidx.annotation.NonNull
  public View placeHolder4Horizontal;

  public ItemRelatedLiveNoticeViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull SimpleLoopView liveNoticeLoopView,
      @androidx.annotation.NonNull ImageView noticeCloseBtn,
      @androidx.annotation.NonNull View placeHolder4Horizontal) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1408, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, liveNoticeLoopView, noticeCloseBtn,
          placeHolder4Horizontal);
      // Returning here means this body assigns none of the fields.
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.liveNoticeLoopView = liveNoticeLoopView;
    this.noticeCloseBtn = noticeCloseBtn;
    this.placeHolder4Horizontal = placeHolder4Horizontal;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // getRoot meets the ViewBinding contract with a plain View type and defers to getRootView, so
    // both give the same root.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1408, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1408, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemRelatedLiveNoticeViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1408, (short) 3);
    if (redirector != null) {
      return (ItemRelatedLiveNoticeViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemRelatedLiveNoticeViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1408, (short) 4);
    if (redirector != null) {
      return (ItemRelatedLiveNoticeViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false, so parent only supplies layout params, and attaching happens
    // through addView below. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_related_live_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemRelatedLiveNoticeViewBinding bind(@androidx.annotation.NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1408, (short) 5);
    if (redirector != null) {
      return (ItemRelatedLiveNoticeViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Every failed lookup breaks to one shared error path, and id still holds the id that failed.
    // The return inside the block skips the throw.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.live_notice_loop_view;
      // Lookups run in a fixed order, so when several ids are missing, only the first one reached
      // is reported.
      SimpleLoopView liveNoticeLoopView = rootView.findViewById(id);
      if (liveNoticeLoopView == null) {
        break missingId;
      }

      id = R.id.notice_close_btn;
      ImageView noticeCloseBtn = rootView.findViewById(id);
      if (noticeCloseBtn == null) {
        break missingId;
      }

      id = R.id.place_holder_4_horizontal;
      View placeHolder4Horizontal = rootView.findViewById(id);
      if (placeHolder4Horizontal == null) {
        break missingId;
      }

      return new ItemRelatedLiveNoticeViewBinding((LinearLayout) rootView, container,
          liveNoticeLoopView, noticeCloseBtn, placeHolder4Horizontal);
    }
    // Example: if notice_close_btn is missing, id still holds R.id.notice_close_btn,
    // getResourceName gives its package:id/notice_close_btn form, and the exception message is
    // that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
