/*
 * Wraps the item_generic_rank layout: the static factories inflate a view tree or take an existing
 * one, find the required children by ID, and keep them in public fields of a new instance.
 * Inflation always ends in bind, and getRoot goes through getRootLayout, so the root handed out is
 * the same view that bind stored. Each method first asks PatchRedirectCenter for a redirector
 * under 1272 and its own index; when one is returned, the whole call goes to it and the body below
 * is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.GenericRankBox;

public final class ItemGenericRankBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public GenericRankBox container;

  @NonNull
  public LinearLayout genericRankBg;

  @NonNull
  public FrameLayout stroke;

  public ItemGenericRankBinding(@NonNull LinearLayout rootView, @NonNull GenericRankBox container,
      @NonNull LinearLayout genericRankBg, @NonNull FrameLayout stroke) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1272, (short) 1);
    if (redirector != null) {
      // The redirector gets this instance and all four views, and none of the fields below are
      // assigned here in that case.
      redirector.redirect((short) 1, this, rootView, container, genericRankBg, stroke);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.genericRankBg = genericRankBg;
    this.stroke = stroke;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1272, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot delegates so that both accessors return the same LinearLayout held in rootView, with
    // getRootLayout exposing the narrower type.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1272, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGenericRankBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1272, (short) 3);
    if (redirector != null) {
      return (ItemGenericRankBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1272, (short) 4);
    if (redirector != null) {
      return (ItemGenericRankBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false even when attaching is asked for, so parent only supplies
    // layout params and the add happens below; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_generic_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericRankBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1272, (short) 5);
    if (redirector != null) {
      return (ItemGenericRankBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the ID of the last lookup, so breaking out of the labelled block reports
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      GenericRankBox container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root itself serves as genericRankBg, so it is cast rather than looked up and passed to
      // the constructor twice; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout genericRankBg = (LinearLayout) rootView;

      id = R.id.stroke;
      FrameLayout stroke = rootView.findViewById(id);
      if (stroke == null) {
        break missingId;
      }

      return new ItemGenericRankBinding(genericRankBg, container, genericRankBg, stroke);
    }
    // The message carries the full resource name of the missing ID, for example one ending in
    // id/stroke when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
