/*
 * Gives typed access to a layout whose root is a ColumnsCollectionView. The two inflate overloads
 * build it from R.layout.item_column_topic_cluster, and bind wraps a ready view without searching
 * for children. Every method first looks up a redirector using 1199 and the same index it passes
 * to redirect. A non-null redirector takes over the call, and the code after it does not run.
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
import com.tencent.videolite.android.business.framework.model.view.newspaper.ColumnsCollectionView;

public final class ItemColumnTopicClusterBinding implements ViewBinding {
  @NonNull
  public ColumnsCollectionView rootView;

  public ItemColumnTopicClusterBinding(@NonNull ColumnsCollectionView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      // Returning here skips the assignment, so rootView stays null unless the redirector sets it
      // on the instance it was given.
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ColumnsCollectionView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 2);
    if (redirector != null) {
      return (ColumnsCollectionView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemColumnTopicClusterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 3);
    if (redirector != null) {
      return (ItemColumnTopicClusterBinding) redirector.redirect((short) 3, inflater);
    }
    // This delegates with a null parent and false, so the view gets no parent layout params and is
    // never attached; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnTopicClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 4);
    if (redirector != null) {
      return (ItemColumnTopicClusterBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with false and then calling addView keeps the returned view as the layout root
    // even when a parent is given. That parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.item_column_topic_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnTopicClusterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 5);
    if (redirector != null) {
      return (ItemColumnTopicClusterBinding) redirector.redirect((short) 5, rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is made; the root cast is the only check and fails with ClassCastException
    // for any other view type.
    return new ItemColumnTopicClusterBinding((ColumnsCollectionView) rootView);
  }
}
