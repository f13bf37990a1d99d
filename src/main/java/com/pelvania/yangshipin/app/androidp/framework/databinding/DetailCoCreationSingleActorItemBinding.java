/*
 * Wraps an inflated item whose root view is a SingleActorFollowingView and exposes that root as a
 * typed field. Calls flow from inflate(inflater) to the three-argument inflate, then bind, then
 * the constructor. Each method first asks PatchRedirectCenter for a redirector under key 1071 and
 * its own short index; when one is returned, the arguments go to it and its result is returned
 * instead of running the body.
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
import com.tencent.videolite.android.business.framework.model.follow.SingleActorFollowingView;

/**
 * The only state is the root reference, which bind sets once and nothing here changes afterwards.
 */
public final class DetailCoCreationSingleActorItemBinding implements ViewBinding {
  @NonNull
  public SingleActorFollowingView rootView;

  public DetailCoCreationSingleActorItemBinding(@NonNull SingleActorFollowingView rootView) {
      // Index 1 is the constructor; when a redirector takes it, this body returns without
      // assigning rootView.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1071, (short) 1);
      if (redirector != null) {
          redirector.redirect((short) 1, this, rootView);
          return;
      }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1071, (short) 6);
      if (redirector != null) {
          return (View) redirector.redirect((short) 6, this);
      }
    // Delegates to getRootView, so a call that is not redirected consults PatchRedirectCenter
    // twice, under indices 6 and 2.
    return getRootView();
  }

  @NonNull
  public static DetailCoCreationSingleActorItemBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1071, (short) 3);
      if (redirector != null) {
          return (DetailCoCreationSingleActorItemBinding) redirector.redirect((short) 3, inflater);
      }
    // Equivalent to no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCoCreationSingleActorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1071, (short) 4);
      if (redirector != null) {
          return (DetailCoCreationSingleActorItemBinding) redirector.redirect((short) 4,
                  new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
    // Always inflates unattached and then adds the root by hand, so bind receives the layout root
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.detail_co_creation_single_actor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCoCreationSingleActorItemBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1071, (short) 5);
      if (redirector != null) {
          return (DetailCoCreationSingleActorItemBinding) redirector.redirect((short) 5, rootView);
      }
    // A null view fails here with a NullPointerException whose message is "rootView". A root of
    // any class other than SingleActorFollowingView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DetailCoCreationSingleActorItemBinding((SingleActorFollowingView) rootView);
  }

  @NonNull
  public SingleActorFollowingView getRootView() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1071, (short) 2);
      if (redirector != null) {
          return (SingleActorFollowingView) redirector.redirect((short) 2, this);
      }
      return rootView;
  }
}
