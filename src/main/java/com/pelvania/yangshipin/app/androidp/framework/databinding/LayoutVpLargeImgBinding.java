/*
 * Binds the layout_vp_large_img layout, a RelativeLayout root holding an ImageView, a
 * SubsamplingScaleImageView and a CircleLoadingView, to typed fields. inflate builds the tree and
 * hands its root to bind, which looks up the three children by id and passes them with the cast
 * root to the constructor. Every method first checks PatchRedirectCenter under key 1608 and its
 * own method index, and when a redirector is returned the call goes to it and the local body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.CircleLoadingView;

public final class LayoutVpLargeImgBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView mErrorView;

  @NonNull
  public SubsamplingScaleImageView mImgContainer;

  @NonNull
  public CircleLoadingView mLoadingView;

  @NonNull
  public static LayoutVpLargeImgBinding bind(@NonNull View rootView) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1608, (short) 5);
    if (iPatchRedirector != null) {
      return (LayoutVpLargeImgBinding)iPatchRedirector.redirect((short) 5, new Object[]{rootView});
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run mErrorView, mImgContainer, mLoadingView, and a break stops at the first absent
    // one. For example, if mImgContainer is missing, id holds R.id.mImgContainer and mLoadingView
    // is never searched.
    missingId: {
      id = R.id.mErrorView;
      ImageView mErrorView = rootView.findViewById(id);
      if (mErrorView == null) {
        break missingId;
      }

      id = R.id.mImgContainer;
      SubsamplingScaleImageView mImgContainer = rootView.findViewById(id);
      if (mImgContainer == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      CircleLoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed, so a wrong root type
      // throws ClassCastException rather than the missing-view exception.
      return new LayoutVpLargeImgBinding((RelativeLayout) rootView, mErrorView, mImgContainer,
          mLoadingView);
    }
    // Reached only through a break; getResourceName gives the "package:id/name" form of the failed
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new {@link LayoutVpLargeImgBinding} instance from the {@link LayoutInflater}.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static LayoutVpLargeImgBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1608, (short) 3);
    // Passes null and false, so the root is inflated without a parent's layout parameters and
    // stays detached.
    return iPatchRedirector != null ? (LayoutVpLargeImgBinding)iPatchRedirector.redirect((short) 3, new Object[]{inflater}) : inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1608, (short) 6);
    return iPatchRedirector != null ? (View)iPatchRedirector.redirect((short) 6, new Object[]{this}) : getRootView();
  }

  /**
   * Inflate a new {@link LayoutVpLargeImgBinding} instance from the {@link LayoutInflater}.
   * Optionally include the inflated root as a child of {@param parent}.
   *
   * @param inflater The layout inflater used to inflate the binding layout
   * @param parent An optional view group to be the parent of the inflated binding layout
   * @param attachToParent Whether the inflated hierarchy should be attached to {@param parent}
   */
  @NonNull
  public static LayoutVpLargeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1608, (short) 4);
    if (iPatchRedirector != null) {
      return (LayoutVpLargeImgBinding)iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with false lets parent provide layout parameters only; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.layout_vp_large_img, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootView() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1608, (short) 2);
    // Returns the field set by the constructor, which stays unassigned if the constructor call was
    // redirected.
    return iPatchRedirector != null ? (RelativeLayout)iPatchRedirector.redirect((short) 2, new Object[]{this}) : rootView;
  }

  public LayoutVpLargeImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mErrorView,
      @NonNull SubsamplingScaleImageView mImgContainer, @NonNull CircleLoadingView mLoadingView) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1608, (short) 1);
    // When the redirector handles construction, the four fields are not assigned in this body.
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this, rootView, mErrorView, mImgContainer, mLoadingView);
    } else {
      this.rootView = rootView;
      this.mErrorView = mErrorView;
      this.mImgContainer = mImgContainer;
      this.mLoadingView = mLoadingView;
    }
  }
}
