/*
 * Binds a one-view layout whose root is itself a LiteImageView, so there are no children to look
 * up and bind only checks and casts the given view. inflate builds the view from
 * R.layout.item_praise and passes it to bind, and the constructor keeps it in the public rootView
 * field. Every one of the six members first asks PatchRedirectCenter for a redirector under key
 * 1399 and its own index from 1 to 6, using the redirector's result in place of the local body
 * when one is returned.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemPraiseBinding implements ViewBinding {
  @NonNull
  public LiteImageView rootView;

  public ItemPraiseBinding(@NonNull LiteImageView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1399, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      // A handled redirect skips the assignment below, leaving rootView unset by this constructor.
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1399, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 returns the same object typed as LiteImageView, so callers can use image-view
    // methods without a cast.
    return getRoot_2();
  }

  @NonNull
  public LiteImageView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1399, (short) 2);
    if (redirector != null) {
      return (LiteImageView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1399, (short) 3);
    if (redirector != null) {
      return (ItemPraiseBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1399, (short) 4);
    if (redirector != null) {
      return (ItemPraiseBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params here; a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPraiseBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1399, (short) 5);
    if (redirector != null) {
      return (ItemPraiseBinding) redirector.redirect((short) 5, rootView);
    }
    // With no child lookup to fail first, a null root is rejected here with a NullPointerException
    // whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type, e.g. a plain TextView.
    return new ItemPraiseBinding((LiteImageView) rootView);
  }
}
