/*
 * Wraps a layout whose FrameLayout root holds a single SimpleDraweeView named mImg. It is created
 * either through inflate on the layout resource or through bind on an existing view. The
 * one-argument inflate delegates to the three-argument form, and that form delegates to bind, so
 * the view lookup in bind is shared by all three entry points. Each method can be taken over by a
 * redirector fetched under this class's key and the method's own index, and a taken-over method
 * returns the redirector's result unchanged.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TestFrescoLoadingBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public SimpleDraweeView mImg;

  public TestFrescoLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView mImg) {
    // The arguments are forwarded in declaration order after this. On a redirect the assignments
    // below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1825, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mImg);
      return;
    }
    this.rootView = rootView;
    this.mImg = mImg;
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1825, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1825, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public static TestFrescoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1825, (short) 3);
    if (redirector != null) {
      return (TestFrescoLoadingBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFrescoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1825, (short) 4);
    if (redirector != null) {
      return (TestFrescoLoadingBinding) redirector.redirect((short) 4, new Object[]{ inflater, parent, Boolean.valueOf(attachToParent) });
    }
    // Attaching is deferred, so the root can be measured against the parent's LayoutParams even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.test_fresco_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFrescoLoadingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1825, (short) 5);
    if (redirector != null) {
      return (TestFrescoLoadingBinding) redirector.redirect((short) 5, rootView);
    }

    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. If mImg is absent, id still holds
      // R.id.mImg after the break, and the exception message names that resource.
      id = R.id.mImg;
      SimpleDraweeView mImg = rootView.findViewById(id);
      if (mImg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException after the lookup
      // has already succeeded.
      return new TestFrescoLoadingBinding((FrameLayout) rootView, mImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
