/*
 * Binds the item_see_more layout, a LinearLayout root holding one required TextView, footer_tips.
 * bind casts the root, finds that view by ID and throws NullPointerException naming it if it is
 * absent. The inflate overloads build the tree and defer to bind. Each method first checks the
 * patch redirect center and delegates to a returned redirector in place of its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSeeMoreBinding implements ViewBinding {
  /**
   * Same object as rootView: bind passes the cast root for both arguments.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView footerTips;

  public ItemSeeMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView footerTips) {
    // A redirected construction returns before assigning anything, so all three fields stay null
    // unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1455, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, footerTips);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.footerTips = footerTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot delegates to getRootView, so each of the two methods gets its own redirector check.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1455, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1455, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1455, (short) 3);
    if (redirector != null) {
      return (ItemSeeMoreBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent, the root's layout_* attributes are not turned into LayoutParams and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1455, (short) 4);
    if (redirector != null) {
      return (ItemSeeMoreBinding) redirector.redirect((short) 4, new Object[] { inflater, parent,  Boolean.valueOf(attachToParent)});
    }
    // Attach stays false even when attaching is requested. A non-null parent only provides
    // LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_see_more, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeeMoreBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1455, (short) 5);
    if (redirector != null) {
      return (ItemSeeMoreBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The cast precedes the lookup, so a root that is not a LinearLayout throws
      // ClassCastException before footer_tips is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.footer_tips;
      TextView footerTips = rootView.findViewById(id);
      if (footerTips == null) {
        break missingId;
      }

      return new ItemSeeMoreBinding((LinearLayout) rootView, container, footerTips);
    }
    // footer_tips is the only ID assigned to id, so this message can name nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
