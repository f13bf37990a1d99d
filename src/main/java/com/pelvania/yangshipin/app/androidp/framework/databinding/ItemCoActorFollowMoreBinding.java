/*
 * Binds the item_co_actor_follow_more layout, whose root is itself a CoActorFollowMoreView with no
 * child lookups. inflate creates the view and passes it to bind, which checks it for null, casts
 * it and wraps it. Every method first asks PatchRedirectCenter for a redirector and delegates to
 * it when one is returned.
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
import com.tencent.videolite.android.business.framework.model.follow.CoActorFollowMoreView;

public final class ItemCoActorFollowMoreBinding implements ViewBinding {
  @NonNull
  public CoActorFollowMoreView rootView;

  public ItemCoActorFollowMoreBinding(@NonNull CoActorFollowMoreView rootView) {
    // If redirected, rootView is not assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public CoActorFollowMoreView getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 2);
    if (redirector != null) {
      return (CoActorFollowMoreView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCoActorFollowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 3);
    if (redirector != null) {
      return (ItemCoActorFollowMoreBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoActorFollowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 4);
    if (redirector != null) {
      return (ItemCoActorFollowMoreBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach stays false during inflation; the view is added by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_co_actor_follow_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoActorFollowMoreBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 5);
    if (redirector != null) {
      return (ItemCoActorFollowMoreBinding) redirector.redirect((short) 5, rootView);
    }
    // With no child ids to look up, this null check is the only validation; it names the argument
    // instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a CoActorFollowMoreView; any other view type throws
    // ClassCastException.
    return new ItemCoActorFollowMoreBinding((CoActorFollowMoreView) rootView);
  }
}
