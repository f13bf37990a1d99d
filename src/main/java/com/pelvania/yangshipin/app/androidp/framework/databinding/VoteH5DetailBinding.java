/*
 * Binds the vote_h5_detail layout: a LinearLayout root holding downLog (an ImageView),
 * headerSpaceView, a SwipeToLoadLayout kept in the field root, and swipeTarget (an
 * H5VoteDetailView). inflate builds the view tree and passes its top view to bind. bind finds the
 * four children in declaration order and then either constructs the binding or throws, naming the
 * first id it could not find. Every method first consults PatchRedirectCenter under key 1918 with
 * its own index. getRoot returns the rootView field through getRootLayout, never the field named
 * root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VoteH5DetailBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView downLog;

  @NonNull
  public View headerSpaceView;

  /**
   * This is the child found by R.id.root inside the layout. It is a different view from rootView,
   * which is the layout's top LinearLayout.
   */
  @NonNull
  public SwipeToLoadLayout root;

  @NonNull
  public H5VoteDetailView swipeTarget;

  public VoteH5DetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView downLog,
      @NonNull View headerSpaceView, @NonNull SwipeToLoadLayout root,
      @NonNull H5VoteDetailView swipeTarget) {
    // An installed hotfix patch, if any, takes over the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 1);
    if (redirector != null) {
      // Under redirection the five assignments below are skipped.
      redirector.redirect((short) 1, this, rootView, downLog, headerSpaceView, root, swipeTarget);
      return;
    }
    this.rootView = rootView;
    this.downLog = downLog;
    this.headerSpaceView = headerSpaceView;
    this.root = root;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VoteH5DetailBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 3);
    if (redirector != null) {
      return (VoteH5DetailBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteH5DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 4);
    if (redirector != null) {
      return (VoteH5DetailBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The local root here is the inflated top view, not the root field. Inflating with false and
    // adding it by hand keeps bind's argument the layout's own root even when a parent is
    // attached. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vote_h5_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteH5DetailBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 5);
    if (redirector != null) {
      return (VoteH5DetailBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // Lookups run downLog, headerSpaceView, root, swipeTarget. The first null result records its
      // id and jumps past the return, so later children are never searched.
      ImageView downLog = rootView.findViewById(R.id.down_log);
      if (downLog == null) {
        id = R.id.down_log;
        break missingId;
      }

      View headerSpaceView = rootView.findViewById(R.id.header_space_view);
      if (headerSpaceView == null) {
        id = R.id.header_space_view;
        break missingId;
      }

      SwipeToLoadLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        id = R.id.root;
        break missingId;
      }

      H5VoteDetailView swipeTarget = rootView.findViewById(R.id.swipe_target);
      if (swipeTarget == null) {
        id = R.id.swipe_target;
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new VoteH5DetailBinding((LinearLayout) rootView, downLog, headerSpaceView, root,
          swipeTarget);
    }
    // Example: if only swipe_target is absent, the first three lookups succeed, id becomes
    // R.id.swipe_target, and the message ends in ":id/swipe_target".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
