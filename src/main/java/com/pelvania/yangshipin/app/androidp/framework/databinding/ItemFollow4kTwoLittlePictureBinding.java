/*
 * Wraps the item_follow_4k_two_little_picture layout, a LinearLayout root holding a left and a
 * right poster, each with a container, an image, a title and a mark label. inflate builds the tree
 * and passes it to bind. bind finds all eight child views and passes them, with the root, to the
 * constructor, which stores them in public fields for callers to fill in. Each method first checks
 * PatchRedirectCenter under class number 1256 and its own short index, and delegates whenever a
 * redirector exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class ItemFollow4kTwoLittlePictureBinding implements ViewBinding {
  /**
   * Holds the same object as item4kFollow4kVideoTwoLittlePictureRoot, because bind passes the root
   * view for both.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout item4kFollow4kVideoTwoLittlePictureRoot;

  /**
   * The left and right fields come in matched pairs, so each side has one mark label, one
   * container, one image and one title.
   */
  @NonNull
  public MarkLabelView item4kTwoPicturePosterMarkLabelLeft;

  @NonNull
  public MarkLabelView item4kTwoPicturePosterMarkLabelRight;

  @NonNull
  public RelativeLayout itemK4Follow4kOneLittlePictureLeftContainer;

  @NonNull
  public RelativeLayout itemK4Follow4kOneLittlePictureRightContainer;

  @NonNull
  public SimpleDraweeView itemK4FollowOneLittlePictureBgLeft;

  @NonNull
  public SimpleDraweeView itemK4FollowOneLittlePictureBgRight;

  @NonNull
  public TextView itemK4FollowOneLittlePictureTitleLeft;

  @NonNull
  public TextView itemK4FollowOneLittlePictureTitleRight;

  public ItemFollow4kTwoLittlePictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item4kFollow4kVideoTwoLittlePictureRoot,
      @NonNull MarkLabelView item4kTwoPicturePosterMarkLabelLeft,
      @NonNull MarkLabelView item4kTwoPicturePosterMarkLabelRight,
      @NonNull RelativeLayout itemK4Follow4kOneLittlePictureLeftContainer,
      @NonNull RelativeLayout itemK4Follow4kOneLittlePictureRightContainer,
      @NonNull SimpleDraweeView itemK4FollowOneLittlePictureBgLeft,
      @NonNull SimpleDraweeView itemK4FollowOneLittlePictureBgRight,
      @NonNull TextView itemK4FollowOneLittlePictureTitleLeft,
      @NonNull TextView itemK4FollowOneLittlePictureTitleRight) {
    // A hot patch may replace the body of each method
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1256, (short) 1);
    // With a redirector present, the arguments go to it in parameter order and no field is
    // assigned here, so the redirector alone decides what the fields hold.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, item4kFollow4kVideoTwoLittlePictureRoot,
          item4kTwoPicturePosterMarkLabelLeft, item4kTwoPicturePosterMarkLabelRight,
          itemK4Follow4kOneLittlePictureLeftContainer, itemK4Follow4kOneLittlePictureRightContainer,
          itemK4FollowOneLittlePictureBgLeft, itemK4FollowOneLittlePictureBgRight,
          itemK4FollowOneLittlePictureTitleLeft, itemK4FollowOneLittlePictureTitleRight);
      return;
    }
    this.rootView = rootView;
    this.item4kFollow4kVideoTwoLittlePictureRoot = item4kFollow4kVideoTwoLittlePictureRoot;
    this.item4kTwoPicturePosterMarkLabelLeft = item4kTwoPicturePosterMarkLabelLeft;
    this.item4kTwoPicturePosterMarkLabelRight = item4kTwoPicturePosterMarkLabelRight;
    this.itemK4Follow4kOneLittlePictureLeftContainer = itemK4Follow4kOneLittlePictureLeftContainer;
    this.itemK4Follow4kOneLittlePictureRightContainer = itemK4Follow4kOneLittlePictureRightContainer;
    this.itemK4FollowOneLittlePictureBgLeft = itemK4FollowOneLittlePictureBgLeft;
    this.itemK4FollowOneLittlePictureBgRight = itemK4FollowOneLittlePictureBgRight;
    this.itemK4FollowOneLittlePictureTitleLeft = itemK4FollowOneLittlePictureTitleLeft;
    this.itemK4FollowOneLittlePictureTitleRight = itemK4FollowOneLittlePictureTitleRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1256, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routing through getRoot_2 lets a redirector on either index decide the root, and getRoot_2
    // returns it typed as LinearLayout.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1256, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFollow4kTwoLittlePictureBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1256, (short) 3);
    if (redirector != null) {
      return (ItemFollow4kTwoLittlePictureBinding) redirector.redirect((short) 3, inflater);
    }
    // Behaves as inflate(inflater, null, false): there is no parent, so nothing is attached and
    // the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollow4kTwoLittlePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1256, (short) 4);
    if (redirector != null) {
      return (ItemFollow4kTwoLittlePictureBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent is never passed to the inflater. The root is added by addView afterwards, so
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_follow_4k_two_little_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required view is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemFollow4kTwoLittlePictureBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1256, (short) 5);
    if (redirector != null) {
      return (ItemFollow4kTwoLittlePictureBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing view is checked.
      LinearLayout item4kFollow4kVideoTwoLittlePictureRoot = (LinearLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the view not found. The first
      // missing view in this order is the one reported.
      id = R.id.item_4k_two_picture_poster_mark_label_left;
      MarkLabelView item4kTwoPicturePosterMarkLabelLeft = rootView.findViewById(id);
      if (item4kTwoPicturePosterMarkLabelLeft == null) {
        break missingId;
      }

      id = R.id.item_4k_two_picture_poster_mark_label_right;
      MarkLabelView item4kTwoPicturePosterMarkLabelRight = rootView.findViewById(id);
      if (item4kTwoPicturePosterMarkLabelRight == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so these containers are found
      // however deeply they are nested.
      id = R.id.item_k4_follow_4k_one_little_picture_left_container;
      RelativeLayout itemK4Follow4kOneLittlePictureLeftContainer = rootView.findViewById(id);
      if (itemK4Follow4kOneLittlePictureLeftContainer == null) {
        break missingId;
      }

      id = R.id.item_k4_follow_4k_one_little_picture_right_container;
      RelativeLayout itemK4Follow4kOneLittlePictureRightContainer = rootView.findViewById(id);
      if (itemK4Follow4kOneLittlePictureRightContainer == null) {
        break missingId;
      }

      id = R.id.item_k4_follow_one_little_picture_bg_left;
      SimpleDraweeView itemK4FollowOneLittlePictureBgLeft = rootView.findViewById(id);
      if (itemK4FollowOneLittlePictureBgLeft == null) {
        break missingId;
      }

      id = R.id.item_k4_follow_one_little_picture_bg_right;
      SimpleDraweeView itemK4FollowOneLittlePictureBgRight = rootView.findViewById(id);
      if (itemK4FollowOneLittlePictureBgRight == null) {
        break missingId;
      }

      id = R.id.item_k4_follow_one_little_picture_title_left;
      TextView itemK4FollowOneLittlePictureTitleLeft = rootView.findViewById(id);
      if (itemK4FollowOneLittlePictureTitleLeft == null) {
        break missingId;
      }

      id = R.id.item_k4_follow_one_little_picture_title_right;
      TextView itemK4FollowOneLittlePictureTitleRight = rootView.findViewById(id);
      if (itemK4FollowOneLittlePictureTitleRight == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the named root field.
      return new ItemFollow4kTwoLittlePictureBinding((LinearLayout) rootView,
          item4kFollow4kVideoTwoLittlePictureRoot, item4kTwoPicturePosterMarkLabelLeft,
          item4kTwoPicturePosterMarkLabelRight, itemK4Follow4kOneLittlePictureLeftContainer,
          itemK4Follow4kOneLittlePictureRightContainer, itemK4FollowOneLittlePictureBgLeft,
          itemK4FollowOneLittlePictureBgRight, itemK4FollowOneLittlePictureTitleLeft,
          itemK4FollowOneLittlePictureTitleRight);
    }
    // getResourceName returns package:type/entry, so for a missing right title the message ends in
    // <package>:id/item_k4_follow_one_little_picture_title_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
