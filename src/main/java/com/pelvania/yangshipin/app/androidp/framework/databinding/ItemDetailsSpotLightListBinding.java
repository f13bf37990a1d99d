/*
 * Holds typed references to the views of the item_details_spot_light_list layout: a title row with
 * its TextView, the expend TextView and an ImpressionRecyclerView, all under a LinearLayout root.
 * inflate creates the layout and hands its root to bind, which finds each child by id and passes
 * them to the constructor. bind can also be called directly on an existing view. Every method
 * first asks PatchRedirectCenter for a redirector under this class's number and its own index, and
 * runs its own body only when none is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemDetailsSpotLightListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout detailsTitleLl;

  @NonNull
  public TextView detailsTitleTv;

  @NonNull
  public TextView expendView;

  @NonNull
  public ImpressionRecyclerView innerVerticalRecyclerView;

  public ItemDetailsSpotLightListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsTitleLl, @NonNull TextView detailsTitleTv,
      @NonNull TextView expendView,
      @NonNull ImpressionRecyclerView innerVerticalRecyclerView) {
    // Index 1 marks the constructor. A redirected call returns before any assignment, so the
    // fields hold only what the redirector sets through this.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1233, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, detailsTitleLl, detailsTitleTv, expendView,
          innerVerticalRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.detailsTitleLl = detailsTitleLl;
    this.detailsTitleTv = detailsTitleTv;
    this.expendView = expendView;
    this.innerVerticalRecyclerView = innerVerticalRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1233, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Reads the root through getRootLayout, so a redirector for index 2 also affects getRoot when
    // index 6 has none.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1233, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDetailsSpotLightListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1233, (short) 3);
    if (redirector != null) {
      return (ItemDetailsSpotLightListBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsSpotLightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1233, (short) 4);
    if (redirector != null) {
      return (ItemDetailsSpotLightListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false; a non-null parent only supplies layout params here, and attaching,
    // if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_details_spot_light_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. The view is added
      // before bind, so it stays attached even when bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsSpotLightListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1233, (short) 5);
    if (redirector != null) {
      return (ItemDetailsSpotLightListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The four lookups run in a fixed order, each setting id before it searches, so a break leaves
    // id naming the first view that is absent. For example, if details_title_ll and
    // details_title_tv exist but expend_view does not, the message names expend_view, and the
    // recycler view is never looked up.
    missingId: {
      id = R.id.details_title_ll;
      LinearLayout detailsTitleLl = rootView.findViewById(id);
      if (detailsTitleLl == null) {
        break missingId;
      }

      id = R.id.details_title_tv;
      TextView detailsTitleTv = rootView.findViewById(id);
      if (detailsTitleTv == null) {
        break missingId;
      }

      id = R.id.expend_view;
      TextView expendView = rootView.findViewById(id);
      if (expendView == null) {
        break missingId;
      }

      id = R.id.inner_vertical_recycler_view;
      // The found view is cast to ImpressionRecyclerView on assignment, so a different view class
      // under this id throws ClassCastException.
      ImpressionRecyclerView innerVerticalRecyclerView = rootView.findViewById(id);
      if (innerVerticalRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must itself be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemDetailsSpotLightListBinding((LinearLayout) rootView, detailsTitleLl,
          detailsTitleTv, expendView, innerVerticalRecyclerView);
    }
    // getResourceName gives the full resource name of the missing id for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
