/*
 * Wraps the item_top_trending_topic layout, whose root is itself a TopTrendingTopicItemView, so
 * the binding holds that one view and no children. inflate builds the layout and passes the root
 * to bind, which checks it for null, casts it and calls the constructor. Each member first asks
 * the patch redirect center for a redirector under its own index, and returns that redirector's
 * result when one exists.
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
import com.tencent.videolite.android.business.framework.model.view.TopTrendingTopicItemView;

public final class ItemTopTrendingTopicBinding implements ViewBinding {
  @NonNull
  public TopTrendingTopicItemView rootView;

  public ItemTopTrendingTopicBinding(@NonNull TopTrendingTopicItemView rootView) {
    // A hotfix patch, if installed, takes over this member.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1474, (short) 1);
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1474, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Forwards to the typed getter, so the ViewBinding interface returns the same object that
    // getRoot_2 does.
    return getRoot_2();
  }

  @NonNull
  public TopTrendingTopicItemView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1474, (short) 2);
    if (redirector != null) {
      return (TopTrendingTopicItemView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemTopTrendingTopicBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1474, (short) 3);
    if (redirector != null) {
      return (ItemTopTrendingTopicBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTrendingTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1474, (short) 4);
    if (redirector != null) {
      return (ItemTopTrendingTopicBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated without attaching so that bind receives the layout's own root rather than the
    // parent. Attaching afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_top_trending_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTrendingTopicBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1474, (short) 5);
    if (redirector != null) {
      return (ItemTopTrendingTopicBinding) redirector.redirect((short) 5, rootView);
    }
    // With no children to look up, a null root is the only case bind checks, and it fails with the
    // message rootView. A root of any other type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTopTrendingTopicBinding((TopTrendingTopicItemView) rootView);
  }
}
