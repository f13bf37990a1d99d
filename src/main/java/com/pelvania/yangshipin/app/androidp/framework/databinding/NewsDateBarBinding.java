/*
 * Wraps a news_date_bar layout whose root is a NewsDateBarItemView and which binds no child views.
 * inflate creates the root and bind casts it into the binding; getRoot returns it. Each method
 * first checks PatchRedirectCenter.getRedirector under key 1643 with its own index, and if a
 * redirector is returned it delegates to it.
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
import com.tencent.videolite.android.business.framework.model.item.NewsDateBarItemView;

public final class NewsDateBarBinding implements ViewBinding {
  @NonNull
  public NewsDateBarItemView rootView;

  public NewsDateBarBinding(@NonNull NewsDateBarItemView rootView) {
    // If the call is redirected, rootView is not assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1643, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1643, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 returns the same root, typed as NewsDateBarItemView.
    return getRoot_2();
  }

  @NonNull
  public NewsDateBarItemView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1643, (short) 2);
    if (redirector != null) {
      return (NewsDateBarItemView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static NewsDateBarBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1643, (short) 3);
    if (redirector != null) {
      return (NewsDateBarBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1643, (short) 4);
    if (redirector != null) {
      return (NewsDateBarBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated detached so that bind gets the layout root itself rather than the parent; it is
    // then added to the parent only when requested.
    View root = inflater.inflate(R.layout.news_date_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDateBarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1643, (short) 5);
    if (redirector != null) {
      return (NewsDateBarBinding) redirector.redirect((short) 5, rootView);
    }
    // With no children to look up, a null root is the only missing-view case. It is reported by
    // the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a NewsDateBarItemView, or this cast throws ClassCastException.
    return new NewsDateBarBinding((NewsDateBarItemView) rootView);
  }
}
