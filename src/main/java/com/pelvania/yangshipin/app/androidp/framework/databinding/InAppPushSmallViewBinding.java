/*
 * Binds the in_app_push_small_view layout to eleven typed fields: inflate builds the tree from
 * that layout and hands its root to bind, which looks up nine children by id, takes llPush from
 * the root itself and passes everything to the constructor. A child missing from the tree stops
 * bind with a NullPointerException carrying that child's resource name. Each method first asks
 * PatchRedirectCenter for a redirector under this class's number and its own index, and when one
 * is returned the call and its result go through it instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class InAppPushSmallViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CardView cardview;

  @NonNull
  public ImageView ivClose;

  @NonNull
  public LiteImageView ivPush;

  @NonNull
  public ConstraintLayout llClose;

  /**
   * Refers to the root itself, not to a child: when built by bind it is the same object as
   * rootView.
   */
  @NonNull
  public LinearLayout llPush;

  /**
   * Unlike llPush, this is set from a lookup of the ll_push_bg id.
   */
  @NonNull
  public LinearLayout llPushBg;

  @NonNull
  public TextView tvBtn;

  @NonNull
  public TextView tvClose;

  @NonNull
  public TextView tvPushDescription;

  @NonNull
  public TextView tvPushTitle;

  public InAppPushSmallViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView ivClose, @NonNull LiteImageView ivPush, @NonNull ConstraintLayout llClose,
      @NonNull LinearLayout llPush, @NonNull LinearLayout llPushBg, @NonNull TextView tvBtn,
      @NonNull TextView tvClose, @NonNull TextView tvPushDescription,
      @NonNull TextView tvPushTitle) {
    // With a redirector present, this instance and all eleven views go to it and no field is
    // assigned by the lines below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cardview, ivClose, ivPush, llClose, llPush, llPushBg, tvBtn, tvClose, tvPushDescription, tvPushTitle);
      return;
    }
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivClose = ivClose;
    this.ivPush = ivPush;
    this.llClose = llClose;
    this.llPush = llPush;
    this.llPushBg = llPushBg;
    this.tvBtn = tvBtn;
    this.tvClose = tvClose;
    this.tvPushDescription = tvPushDescription;
    this.tvPushTitle = tvPushTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot returns the same object as getRoot_2 when neither index 6 nor index 2 has a
    // redirector; the two differ only in static type.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static InAppPushSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 3);
    if (redirector != null) {
      return (InAppPushSmallViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates without a parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPushSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 4);
    if (redirector != null) {
      return (InAppPushSmallViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params during inflation; the root is attached by addView
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.in_app_push_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPushSmallViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1179, (short) 5);
    if (redirector != null) {
      return (InAppPushSmallViewBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view breaks out with its id still held in id.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_push;
      LiteImageView ivPush = rootView.findViewById(id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.ll_close;
      ConstraintLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      // The cast sits between the ll_close and ll_push_bg lookups, so a root that is not a
      // LinearLayout throws ClassCastException only after the first four children are found.
      LinearLayout llPush = (LinearLayout) rootView;

      id = R.id.ll_push_bg;
      LinearLayout llPushBg = rootView.findViewById(id);
      if (llPushBg == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_push_description;
      TextView tvPushDescription = rootView.findViewById(id);
      if (tvPushDescription == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      TextView tvPushTitle = rootView.findViewById(id);
      if (tvPushTitle == null) {
        break missingId;
      }

      // Both rootView and llPush receive the same cast root.
      return new InAppPushSmallViewBinding((LinearLayout) rootView, cardview, ivClose, ivPush,
          llClose, llPush, llPushBg, tvBtn, tvClose, tvPushDescription, tvPushTitle);
    }
    // Reached only through a break, after which id holds the first child found missing, for
    // example R.id.tv_btn when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
