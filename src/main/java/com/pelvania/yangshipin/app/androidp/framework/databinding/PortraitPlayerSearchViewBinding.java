/*
 * Wraps the portrait_player_search_view layout, whose root is itself the single ImageView, so
 * rootView and ivPortraitSearch point at one object. inflate builds the layout and hands it to
 * bind, which casts the root rather than searching for a child. getRoot returns the root through
 * getRoot_2. Each method first asks PatchRedirectCenter for a redirector under this class's id and
 * its method index, and if one exists it forwards the call there instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitPlayerSearchViewBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @NonNull
  public ImageView ivPortraitSearch;

  public PortraitPlayerSearchViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivPortraitSearch) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivPortraitSearch);
      return;
    }
    this.rootView = rootView;
    this.ivPortraitSearch = ivPortraitSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ImageView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 2);
    if (redirector != null) {
      return (ImageView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitPlayerSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 3);
    if (redirector != null) {
      return (PortraitPlayerSearchViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitPlayerSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 4);
    if (redirector != null) {
      return (PortraitPlayerSearchViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent, when given, only shapes the root's layout params here. Attachment happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.portrait_player_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitPlayerSearchViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 5);
    if (redirector != null) {
      return (PortraitPlayerSearchViewBinding) redirector.redirect((short) 5, rootView);
    }
    // This check is explicit because the @NonNull annotation does not stop a null argument at run
    // time, and the message carries the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById lookup because the layout's root is the ImageView, and a root of
    // any other view type fails this cast with ClassCastException.
    ImageView ivPortraitSearch = (ImageView) rootView;

    return new PortraitPlayerSearchViewBinding((ImageView) rootView, ivPortraitSearch);
  }
}
