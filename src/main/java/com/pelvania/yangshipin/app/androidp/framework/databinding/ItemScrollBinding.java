/*
 * Gives code typed handles to a CommentBgView root holding a ReboundLayout and a RecyclerView. The
 * inflate overloads inflate the layout and hand its root to bind. bind casts the root, looks up
 * the two children by id, and either builds the binding or throws naming the first missing id.
 * Each method first asks PatchRedirectCenter for a redirector and returns its result instead when
 * one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemScrollBinding implements ViewBinding {
  /**
   * bind supplies the same object for rootView and containerBg.
   */
  @androidx.annotation.NonNull
  public CommentBgView rootView;

  @androidx.annotation.NonNull
  public CommentBgView containerBg;

  @androidx.annotation.NonNull
  public ReboundLayout reboundLayout;

  @androidx.annotation.NonNull
  public RecyclerView scrollRecyclerView;

  public ItemScrollBinding(@androidx.annotation.NonNull CommentBgView rootView,
      @androidx.annotation.NonNull CommentBgView containerBg,
      @androidx.annotation.NonNull ReboundLayout reboundLayout,
      @androidx.annotation.NonNull RecyclerView scrollRecyclerView) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1410, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, containerBg, reboundLayout, scrollRecyclerView);
      // When a redirector exists, only it receives the arguments, and this body leaves the four
      // fields unassigned.
      return;
    }
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.reboundLayout = reboundLayout;
    this.scrollRecyclerView = scrollRecyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1410, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Same value as getRootView, widened to View for the ViewBinding interface.
    return getRootView();
  }

  @androidx.annotation.NonNull
  public CommentBgView getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1410, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemScrollBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1410, (short) 3);
    if (redirector != null) {
      return (ItemScrollBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false), which gives a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemScrollBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1410, (short) 4);
    if (redirector != null) {
      return (ItemScrollBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false keeps the inflater from attaching. addView below attaches only on request, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemScrollBinding bind(@androidx.annotation.NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1410, (short) 5);
    if (redirector != null) {
      return (ItemScrollBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup sets id before testing, so the break always carries the id of the lookup that
    // failed.
    missingId: {
      // A root that is not a CommentBgView throws ClassCastException here, before the lookups.
      CommentBgView containerBg = (CommentBgView) rootView;

      id = R.id.rebound_layout;
      // rebound_layout is checked before scroll_recycler_view, so if both are missing, only
      // rebound_layout is reported.
      ReboundLayout reboundLayout = rootView.findViewById(id);
      if (reboundLayout == null) {
        break missingId;
      }

      id = R.id.scroll_recycler_view;
      RecyclerView scrollRecyclerView = rootView.findViewById(id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      return new ItemScrollBinding((CommentBgView) rootView, containerBg, reboundLayout,
          scrollRecyclerView);
    }
    // Example: a root lacking scroll_recycler_view passes the first lookup and breaks on the
    // second. getResourceName then turns that id into a package:id/scroll_recycler_view name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
