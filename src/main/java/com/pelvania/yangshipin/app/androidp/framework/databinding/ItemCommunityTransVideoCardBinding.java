/*
 * Wraps the item_community_trans_video_card layout, a LinearLayout root with no child views bound.
 * The one-argument inflate delegates with a null parent and no attach. The three-argument form
 * inflates, attaches only on request, and passes the root to bind, which builds the instance.
 * Every member first queries PatchRedirectCenter with key 1210 and its own short index, and
 * returns what the redirector gives when one is present.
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

public final class ItemCommunityTransVideoCardBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  public ItemCommunityTransVideoCardBinding(@NonNull LinearLayout rootView) {
    // A registered hot patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1210, (short) 1);
    if (redirector != null) {
      // rootView stays unassigned when the redirector takes this call.
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1210, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the typed root from getRoot_2 as a plain View for the ViewBinding contract.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1210, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityTransVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1210, (short) 3);
    if (redirector != null) {
      return (ItemCommunityTransVideoCardBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityTransVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1210, (short) 4);
    if (redirector != null) {
      return (ItemCommunityTransVideoCardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach false returns the layout's root view rather than parent, and a non-null parent only
    // decides its LayoutParams.
    View root = inflater.inflate(R.layout.item_community_trans_video_card, parent, false);
    // Calling with true and a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityTransVideoCardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1210, (short) 5);
    if (redirector != null) {
      return (ItemCommunityTransVideoCardBinding) redirector.redirect((short) 5, rootView);
    }
    // Explicit check: a null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException follows if the root is not a LinearLayout.
    return new ItemCommunityTransVideoCardBinding((LinearLayout) rootView);
  }
}
