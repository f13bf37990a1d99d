/*
 * Binds the fragment_portrait_feed_detail layout, whose root is itself the only bound view, a
 * PortraitSSViewPager. inflate creates the tree detached, attaches it if asked and passes the root
 * to bind. Each method first gives a PatchRedirectCenter redirector, when one exists, the chance
 * to handle the call instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.PortraitSSViewPager;

public final class FragmentPortraitFeedDetailBinding implements ViewBinding {
  @NonNull
  public PortraitSSViewPager rootView;

  /**
   * Refers to the same object as rootView, since the pager is the layout root and not a child of
   * it.
   */
  @NonNull
  public PortraitSSViewPager detailPortraitViewpager;

  public FragmentPortraitFeedDetailBinding(@NonNull PortraitSSViewPager rootView,
      @NonNull PortraitSSViewPager detailPortraitViewpager) {
    // A non-null redirector receives the call with both views, and neither field is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18342, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, detailPortraitViewpager);
      return;
    }
    this.rootView = rootView;
    this.detailPortraitViewpager = detailPortraitViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18342, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getTypedRoot();
  }

  @NonNull
  public PortraitSSViewPager getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18342, (short) 2);
    if (redirector != null) {
      return (PortraitSSViewPager) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentPortraitFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18342, (short) 3);
    if (redirector != null) {
      return (FragmentPortraitFeedDetailBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18342, (short) 4);
    if (redirector != null) {
      return (FragmentPortraitFeedDetailBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Created detached so that the value bind receives is always the pager root, even when the
    // view is then added to a parent.
    View root = inflater.inflate(R.layout.fragment_portrait_feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitFeedDetailBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18342, (short) 5);
    if (redirector != null) {
      return (FragmentPortraitFeedDetailBinding) redirector.redirect((short) 5, rootView);
    }
    // With no child ids to resolve, the argument is the only thing to check; a null root fails
    // here with the message rootView instead of on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException, so this binding accepts only a tree
    // whose root is a PortraitSSViewPager.
    PortraitSSViewPager detailPortraitViewpager = (PortraitSSViewPager) rootView;

    return new FragmentPortraitFeedDetailBinding((PortraitSSViewPager) rootView,
        detailPortraitViewpager);
  }
}
