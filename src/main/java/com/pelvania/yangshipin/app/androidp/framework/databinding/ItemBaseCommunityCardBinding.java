/*
 * Wraps the inflated item_base_community_card layout, which exposes no child views, so its only
 * fields are the root LinearLayout and a second reference to that same root. inflate creates the
 * view and passes it to bind, which needs no id lookups and only checks and casts the root. Each
 * method consults PatchRedirectCenter under key 1175 first and defers to the redirector when one
 * is returned.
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

public final class ItemBaseCommunityCardBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * bind passes the root for this as well, so container and rootView are one object.
   */
  @NonNull
  public LinearLayout container;

  public ItemBaseCommunityCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    // When redirected, the constructor hands both views to the redirector and leaves both fields
    // unset.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1175, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1175, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemBaseCommunityCardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1175, (short) 3);
    if (redirector != null) {
      return (ItemBaseCommunityCardBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attaching, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseCommunityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1175, (short) 4);
    if (redirector != null) {
      // The boolean is boxed into the Object array that redirect accepts.
      return (ItemBaseCommunityCardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated without attaching so that the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_base_community_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseCommunityCardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1175, (short) 5);
    if (redirector != null) {
      return (ItemBaseCommunityCardBinding) redirector.redirect((short) 5, rootView);
    }
    // With no children to look up, this explicit check is the only guard, and it throws
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new ItemBaseCommunityCardBinding((LinearLayout) rootView, container);
  }
}
