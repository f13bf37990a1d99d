/*
 * Binds the layout_top_trending_topic_list layout: a ConstraintLayout root with one RecyclerView,
 * rvTopics. inflate(inflater) delegates to the three-argument inflate with no parent. That
 * overload inflates, attaches if asked, and then calls bind, which looks up rvTopics and builds
 * the instance. Each method, the constructor included, first checks PatchRedirectCenter and hands
 * the call to a redirector if one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutTopTrendingTopicListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public RecyclerView rvTopics;

  public LayoutTopTrendingTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTopics) {
    // When the constructor is redirected, rootView and rvTopics are left unassigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1590, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, rvTopics);
      return;
    }
    this.rootView = rootView;
    this.rvTopics = rvTopics;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1590, (short) 6);
    if (redirector != null) return (View)redirector.redirect((short) 6, this);
    // Routed through getRootLayout, so both accessors give the same view and a redirector on
    // getRootLayout affects both.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1590, (short) 2);
    if (redirector != null) return (ConstraintLayout)redirector.redirect((short) 2, this);
    return rootView;
  }

  @NonNull
  public static LayoutTopTrendingTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1590, (short) 3);
    if (redirector != null) return (LayoutTopTrendingTopicListBinding)redirector.redirect((short) 3, inflater);
    // Passing null and false yields a detached view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTrendingTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1590, (short) 4);
    if (redirector != null) return (LayoutTopTrendingTopicListBinding)redirector.redirect((short) 4,
        new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    // attachToParent is not passed to the inflater; the view is added with addView afterwards
    // instead. That step needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_trending_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTrendingTopicListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1590, (short) 5);
    if (redirector != null) return (LayoutTopTrendingTopicListBinding)redirector.redirect((short) 5, rootView);
    int id;
    // Breaking out of this block with id set to the failed lookup lets the message name that view.
    missingId: {
      id = R.id.rv_topics;
      RecyclerView rvTopics = rootView.findViewById(id);
      if (rvTopics == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutTopTrendingTopicListBinding((ConstraintLayout) rootView, rvTopics);
    }
    // Reached only if rv_topics was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
