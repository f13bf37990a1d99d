/*
 * Binds the region selection loading placeholder layout, whose ConstraintLayout root contains one
 * required image view. inflate builds the layout and passes its root to bind, which finds that
 * image by ID and constructs the binding. getRoot returns the ConstraintLayout. Every method first
 * consults PatchRedirectCenter under 1581 with its own index, and returns the redirector's result
 * instead whenever one is available.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * The binding class for layout xml: @layout/layout_region_selection_loading_place_holder.
 */
public final class LayoutRegionSelectionLoadingPlaceHolderBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView ivPlaceHolder;

  public LayoutRegionSelectionLoadingPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceHolder) {
    // With a redirector present, neither field is assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1581, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivPlaceHolder);
      return;
    }
    this.rootView = rootView;
    this.ivPlaceHolder = ivPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1581, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutRegionSelectionLoadingPlaceHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1581, (short) 3);
    if (redirector != null) {
      return (LayoutRegionSelectionLoadingPlaceHolderBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with a null parent and no attachment, so the root has no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegionSelectionLoadingPlaceHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1581, (short) 4);
    if (redirector != null) {
      return (LayoutRegionSelectionLoadingPlaceHolderBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false even when parent is given. The add to parent happens only below when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_region_selection_loading_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegionSelectionLoadingPlaceHolderBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1581, (short) 5);
    if (redirector != null) {
      return (LayoutRegionSelectionLoadingPlaceHolderBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // With a single required child, the failure path can only ever report iv_place_holder.
      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = (ImageView) rootView.findViewById(id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutRegionSelectionLoadingPlaceHolderBinding((ConstraintLayout) rootView,
          ivPlaceHolder);
    }
    // Resolves the numeric ID to its package:id/entry name so the exception message carries a
    // readable identifier rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
