/*
 * Wraps the item_community_video_card layout, whose LinearLayout root is the only view it keeps.
 * inflate(inflater) forwards with a null parent and no attach. The three-argument inflate
 * inflates, attaches if asked, and hands the root to bind, which constructs the instance. Each
 * member checks PatchRedirectCenter under key 1212 and its own short index first, and returns the
 * redirector's value whenever one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemCommunityVideoCardBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  public ItemCommunityVideoCardBinding(@NonNull LinearLayout rootView) {
    // A registered hot patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1212, (short) 1);
    if (redirector != null) {
      // Here the constructor leaves rootView unassigned.
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1212, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Widens getRoot_2's LinearLayout to the View type that ViewBinding declares.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1212, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1212, (short) 3);
    if (redirector != null) {
      return (ItemCommunityVideoCardBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1212, (short) 4);
    if (redirector != null) {
      return (ItemCommunityVideoCardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach false returns the layout root itself, and a non-null parent only determines its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_community_video_card, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityVideoCardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1212, (short) 5);
    if (redirector != null) {
      return (ItemCommunityVideoCardBinding) redirector.redirect((short) 5, rootView);
    }
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemCommunityVideoCardBinding((LinearLayout) rootView);
  }
}
