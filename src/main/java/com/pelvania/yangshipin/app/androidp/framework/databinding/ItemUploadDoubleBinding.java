/*
 * Wraps the item_upload_double layout, a ConstraintLayout root with left and right poster slots,
 * and exposes its child views as typed public fields. Both inflate overloads build that layout and
 * pass the root to bind. bind finds each child by id and hands them all to the constructor, and
 * callers then read the fields or call getRoot. Every method first asks PatchRedirectCenter for a
 * redirector keyed by 1494 and the method's own index, 1 to 5. When one comes back, the call goes
 * to it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Holds no logic beyond storing views, and every instance should come from bind so that each field
 * was checked to be non-null.
 */
public final class ItemUploadDoubleBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, which getRoot returns when no redirector is
   * present.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public Guideline centerGuideline;

  /**
   * bind sets this to the same object as rootView rather than to a child found by id.
   */
  @NonNull
  public ConstraintLayout container;

  @NonNull
  public RelativeLayout posterContainerLeft;

  @NonNull
  public RelativeLayout posterContainerRight;

  @NonNull
  public TextView posterDesLeft;

  @NonNull
  public TextView posterDesRight;

  @NonNull
  public MarkLabelView posterMarklabeLeft;

  /**
   * Filled from the id poster_marklabe_left_right, with the name used exactly as it stands.
   */
  @NonNull
  public MarkLabelView posterMarklabeLeftRight;

  @NonNull
  public LiteImageView posterViewLeft;

  /**
   * Filled from the id poster_view_left_right.
   */
  @NonNull
  public LiteImageView posterViewLeftRight;

  public ItemUploadDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout posterContainerLeft, @NonNull RelativeLayout posterContainerRight,
      @NonNull TextView posterDesLeft, @NonNull TextView posterDesRight,
      @NonNull MarkLabelView posterMarklabeLeft, @NonNull MarkLabelView posterMarklabeLeftRight,
      @NonNull LiteImageView posterViewLeft, @NonNull LiteImageView posterViewLeftRight) {
    // Index 1 marks the constructor. If a redirector exists, it receives this and every argument,
    // and none of the field assignments below run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1494, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, centerGuideline, container,
          posterContainerLeft, posterContainerRight, posterDesLeft, posterDesRight,
          posterMarklabeLeft, posterMarklabeLeftRight, posterViewLeft, posterViewLeftRight);
      return;
    }
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.container = container;
    this.posterContainerLeft = posterContainerLeft;
    this.posterContainerRight = posterContainerRight;
    this.posterDesLeft = posterDesLeft;
    this.posterDesRight = posterDesRight;
    this.posterMarklabeLeft = posterMarklabeLeft;
    this.posterMarklabeLeftRight = posterMarklabeLeftRight;
    this.posterViewLeft = posterViewLeft;
    this.posterViewLeftRight = posterViewLeftRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1494, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemUploadDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1494, (short) 3);
    if (redirector != null) {
      return (ItemUploadDoubleBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1494, (short) 4);
    if (redirector != null) {
      // Unlike the other methods, this one packs the arguments into an Object array and boxes the
      // boolean before handing them to the redirector.
      return (ItemUploadDoubleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false is passed even when attaching, so the parent only supplies layout params here and the
    // next step adds the view. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadDoubleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1494, (short) 5);
    if (redirector != null) {
      return (ItemUploadDoubleBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id naming the first view that was not found, in the order checked below.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      // This casts the root itself instead of looking it up. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the guideline check but before the other lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.poster_container_left;
      RelativeLayout posterContainerLeft = rootView.findViewById(id);
      if (posterContainerLeft == null) {
        break missingId;
      }

      id = R.id.poster_container_right;
      RelativeLayout posterContainerRight = rootView.findViewById(id);
      if (posterContainerRight == null) {
        break missingId;
      }

      id = R.id.poster_des_left;
      TextView posterDesLeft = rootView.findViewById(id);
      if (posterDesLeft == null) {
        break missingId;
      }

      id = R.id.poster_des_right;
      TextView posterDesRight = rootView.findViewById(id);
      if (posterDesRight == null) {
        break missingId;
      }

      id = R.id.poster_marklabe_left;
      MarkLabelView posterMarklabeLeft = rootView.findViewById(id);
      if (posterMarklabeLeft == null) {
        break missingId;
      }

      id = R.id.poster_marklabe_left_right;
      MarkLabelView posterMarklabeLeftRight = rootView.findViewById(id);
      if (posterMarklabeLeftRight == null) {
        break missingId;
      }

      id = R.id.poster_view_left;
      LiteImageView posterViewLeft = rootView.findViewById(id);
      if (posterViewLeft == null) {
        break missingId;
      }

      id = R.id.poster_view_left_right;
      LiteImageView posterViewLeftRight = rootView.findViewById(id);
      if (posterViewLeftRight == null) {
        break missingId;
      }

      return new ItemUploadDoubleBinding((ConstraintLayout) rootView, centerGuideline, container,
          posterContainerLeft, posterContainerRight, posterDesLeft, posterDesRight,
          posterMarklabeLeft, posterMarklabeLeftRight, posterViewLeft, posterViewLeftRight);
    }
    // Turns the id left by the failed lookup into its resource name, in the package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
