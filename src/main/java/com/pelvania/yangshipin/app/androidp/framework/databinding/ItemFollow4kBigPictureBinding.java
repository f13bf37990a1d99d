/*
 * Wraps the views of the item_follow_4k_big_picture layout, a RelativeLayout root holding a
 * MarkLabelView and a SimpleDraweeView, in one object with a public field per view. inflate builds
 * the view tree and hands it to bind, and callers may also call bind on a tree they already have.
 * bind looks up each required child and passes them, with the root, to the constructor. Every
 * method first asks PatchRedirectCenter for a redirector under class number 1255 and its own short
 * index, and runs its own body only when none is registered.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class ItemFollow4kBigPictureBinding implements ViewBinding {
  /**
   * Holds the same object as itemK4Follow4kBigPictureRoot, because bind passes the root view for
   * both.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public MarkLabelView item4kPosterMarkLabel;

  @NonNull
  public SimpleDraweeView itemK4Follow4kBigPictureBg;

  @NonNull
  public RelativeLayout itemK4Follow4kBigPictureRoot;

  public ItemFollow4kBigPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull MarkLabelView item4kPosterMarkLabel,
      @NonNull SimpleDraweeView itemK4Follow4kBigPictureBg,
      @NonNull RelativeLayout itemK4Follow4kBigPictureRoot) {
    // A hot patch may replace the body of each method
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1255, (short) 1);
    // When a redirector is present, the arguments go to it and this body assigns no field.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, item4kPosterMarkLabel,
          itemK4Follow4kBigPictureBg, itemK4Follow4kBigPictureRoot);
      return;
    }
    this.rootView = rootView;
    this.item4kPosterMarkLabel = item4kPosterMarkLabel;
    this.itemK4Follow4kBigPictureBg = itemK4Follow4kBigPictureBg;
    this.itemK4Follow4kBigPictureRoot = itemK4Follow4kBigPictureRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1255, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Going through getRoot_2 lets a redirector on either index decide the root, while getRoot_2
    // keeps the narrower RelativeLayout type.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1255, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFollow4kBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1255, (short) 3);
    if (redirector != null) {
      return (ItemFollow4kBigPictureBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent and no attach, so LayoutInflater has no parent from which to build the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollow4kBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1255, (short) 4);
    if (redirector != null) {
      return (ItemFollow4kBigPictureBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is given to the inflater only for layout params, and the inflater never attaches.
    // Attaching is done by addView below, which throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.item_follow_4k_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollow4kBigPictureBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1255, (short) 5);
    if (redirector != null) {
      return (ItemFollow4kBigPictureBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. Lookups
    // run in a fixed order and the first missing view is the one reported.
    missingId: {
      id = R.id.item_4k_poster_mark_label;
      MarkLabelView item4kPosterMarkLabel = rootView.findViewById(id);
      if (item4kPosterMarkLabel == null) {
        break missingId;
      }

      id = R.id.item_k4_follow_4k_big_picture_bg;
      SimpleDraweeView itemK4Follow4kBigPictureBg = rootView.findViewById(id);
      if (itemK4Follow4kBigPictureBg == null) {
        break missingId;
      }

      // The root itself serves as this view, so a root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view error.
      RelativeLayout itemK4Follow4kBigPictureRoot = (RelativeLayout) rootView;

      return new ItemFollow4kBigPictureBinding((RelativeLayout) rootView, item4kPosterMarkLabel,
          itemK4Follow4kBigPictureBg, itemK4Follow4kBigPictureRoot);
    }
    // getResourceName returns package:type/entry, so a missing background gives a message ending
    // in <package>:id/item_k4_follow_4k_big_picture_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
