/*
 * Wraps the item_trending_topic_list layout, whose root is a TopTrendingTopicListView, so the
 * binding holds only that view. inflate creates the layout and hands the root to bind, which
 * null-checks and casts it before calling the constructor. Each member first asks the patch
 * redirect center for a redirector under its own index, and returns that redirector's result when
 * one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.TopTrendingTopicListView;

public final class ItemTrendingTopicListBinding implements ViewBinding {
  @NonNull
  public TopTrendingTopicListView rootView;

  public ItemTrendingTopicListBinding(@NonNull TopTrendingTopicListView rootView) {
    // A hotfix patch, if installed, takes over this member.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1476, (short) 1);
    if (redirector != null) {
      // On redirect, rootView is not assigned by this code.
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1476, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Forwards to the typed getter so that ViewBinding callers get the same list view as a plain
    // View.
    return getRoot_2();
  }

  @NonNull
  public TopTrendingTopicListView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1476, (short) 2);
    if (redirector != null) {
      return (TopTrendingTopicListView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemTrendingTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1476, (short) 3);
    if (redirector != null) {
      return (ItemTrendingTopicListBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1476, (short) 4);
    if (redirector != null) {
      return (ItemTrendingTopicListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params during inflation. It is attached afterwards, so it
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_trending_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingTopicListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1476, (short) 5);
    if (redirector != null) {
      return (ItemTrendingTopicListBinding) redirector.redirect((short) 5, rootView);
    }
    // The only check bind makes, since there are no children to find. A root of another type fails
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTrendingTopicListBinding((TopTrendingTopicListView) rootView);
  }
}
