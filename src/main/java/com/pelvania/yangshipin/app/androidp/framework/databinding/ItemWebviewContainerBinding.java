/*
 * Holds the item_webview_container layout, whose only bound view is its CommentBgView root,
 * exposed both as rootView and as container. inflate creates the layout and passes the new root to
 * bind, which checks for null and casts the root without searching any children. Each method first
 * asks PatchRedirectCenter for a redirector under this class's key and a per-method slot, and,
 * given one, returns the redirector's result instead of running the body.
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
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemWebviewContainerBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public CommentBgView container;

  public ItemWebviewContainerBinding(@NonNull CommentBgView rootView,
      @NonNull CommentBgView container) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1515, (short) 1);
    if (redirector != null) {
      // With a redirector present, the fields are not assigned by this constructor.
      redirector.redirect((short) 1, this, rootView, container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1515, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getTypedRoot, so a redirect of getTypedRoot also reaches getRoot when getRoot
    // has none of its own.
    return getTypedRoot();
  }

  @NonNull
  public CommentBgView getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1515, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemWebviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1515, (short) 3);
    if (redirector != null) {
      return (ItemWebviewContainerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1515, (short) 4);
    if (redirector != null) {
      return (ItemWebviewContainerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent, if given, only supplies layout parameters here. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_webview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewContainerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1515, (short) 5);
    if (redirector != null) {
      return (ItemWebviewContainerBinding) redirector.redirect((short) 5, rootView);
    }
    // The explicit check is needed because there are no child lookups, so nothing else touches
    // rootView before the cast. A cast of null succeeds in Java, so a null root would otherwise be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object fills both fields. A root of any other type throws ClassCastException.
    CommentBgView container = (CommentBgView) rootView;

    return new ItemWebviewContainerBinding((CommentBgView) rootView, container);
  }
}
