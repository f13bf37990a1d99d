/*
 * Builds a holder for a layout whose FrameLayout root contains one RecyclerView, either by
 * inflating the layout resource or by binding a view tree that is already inflated. Both inflate
 * overloads end in bind, which finds the child by id and passes it with the root to the
 * constructor. Every method first asks PatchRedirectCenter for a redirector under this class's
 * shared key and its own method index. When one is returned, the method hands the call and its
 * arguments to it and returns that result instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TestActivityImgpreviewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public RecyclerView recyclerView;

  public TestActivityImgpreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    // When a redirector is present, the body returns before the assignments below, so the fields
    // are not set by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1824, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, recyclerView);
      return;
    }
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1824, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Falls through to getRootView, so a redirect of index 2 also changes what getRoot returns
    // when index 6 has no redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1824, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public static TestActivityImgpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1824, (short) 3);
    if (redirector != null) {
      return (TestActivityImgpreviewBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent gives the root no parent-derived LayoutParams, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityImgpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1824, (short) 4);
    if (redirector != null) {
      return (TestActivityImgpreviewBinding) redirector.redirect((short) 4, new Object[]{ inflater, parent, Boolean.valueOf(attachToParent) });
    }
    // Passing the parent with attachToRoot false lets the parent generate LayoutParams for the
    // root, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.test_activity_imgpreview, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityImgpreviewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1824, (short) 5);
    if (redirector != null) {
      return (TestActivityImgpreviewBinding) redirector.redirect((short) 5, rootView);
    }

    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a FrameLayout; a root of any other type
      // throws ClassCastException here.
      return new TestActivityImgpreviewBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
