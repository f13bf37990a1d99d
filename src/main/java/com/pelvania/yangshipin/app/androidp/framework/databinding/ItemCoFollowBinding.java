/*
 * Wraps a CoFollowItemView root in a binding: inflate builds it from R.layout.item_co_follow, may
 * add it to a parent, and passes it to bind, and getRoot hands back that same view. Each method
 * first asks PatchRedirectCenter for a redirector with 1198 and its own index from 1 to 5. When
 * one comes back, the call and its arguments go to it, and the body below is skipped.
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
import com.tencent.videolite.android.business.videodetail.cp.CoFollowItemView;

public final class ItemCoFollowBinding implements ViewBinding {
  @NonNull
  public CoFollowItemView rootView;

  public ItemCoFollowBinding(@NonNull CoFollowItemView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      // A redirected constructor returns before the assignment below, so this body leaves rootView
      // null and the redirector receives the instance instead.
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoFollowItemView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 2);
    if (redirector != null) {
      return (CoFollowItemView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCoFollowBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 3);
    if (redirector != null) {
      return (ItemCoFollowBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 4);
    if (redirector != null) {
      return (ItemCoFollowBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent lets the inflater create layout params for it, while false makes inflate
    // return the inflated root rather than parent. The attach is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_co_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoFollowBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 5);
    if (redirector != null) {
      return (ItemCoFollowBinding) redirector.redirect((short) 5, rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view is not a CoFollowItemView, such as a root
    // inflated from some other layout.
    return new ItemCoFollowBinding((CoFollowItemView) rootView);
  }
}
