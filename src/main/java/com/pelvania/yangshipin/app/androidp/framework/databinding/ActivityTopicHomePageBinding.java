/*
 * Binds the activity_topic_home_page layout to its FrameLayout root plus a container field, and
 * returns that root from getRoot and getRootLayout. inflate inflates the layout, optionally
 * attaches it to a parent and hands the view to bind, which builds the binding. Each method checks
 * PatchRedirectCenter for a redirector under its own index first and, if one exists, forwards its
 * arguments to it and returns its result.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityTopicHomePageBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  public ActivityTopicHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    // rootView and container are assigned only when no redirector is found.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1022, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView,container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1022, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through getRootLayout, so that method's redirector check also applies on this path.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1022, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityTopicHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1022, (short) 3);
    if (redirector != null) {
      return (ActivityTopicHomePageBinding) redirector.redirect((short) 3, inflater);
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1022, (short) 4);
    if (redirector != null) {
      return (ActivityTopicHomePageBinding) redirector.redirect((short) 4, new Object[]{inflater,parent,attachToParent});
    }
    // The parent is passed only for layout params; attaching happens separately below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_topic_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicHomePageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1022, (short) 5);
    if (redirector != null) {
      return (ActivityTopicHomePageBinding) redirector.redirect((short) 5, rootView);
    }

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child looked up by id, so rootView and container
    // reference the same FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityTopicHomePageBinding((FrameLayout) rootView,container);
  }
}
