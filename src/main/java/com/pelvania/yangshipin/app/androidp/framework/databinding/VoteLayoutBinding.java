/*
 * Binds the vote_layout layout: a RelativeLayout root with seven children. These are two
 * FrameLayouts (voteCloseFl, voteOpenFl), two SimpleDraweeViews (voteCloseImg, voteOpenImage) and
 * three TextViews (voteCloseTv, votePersonCount, voteStatusTv). Callers inflate the layout or bind
 * an existing view. Inflation always ends in bind, which resolves the seven children in a fixed
 * order and passes them positionally to the constructor. Each method is preceded by a
 * PatchRedirectCenter lookup under key 1920 with its own index, and getRoot returns the rootView
 * field by way of getRootLayout.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VoteLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public FrameLayout voteCloseFl;

  @NonNull
  public SimpleDraweeView voteCloseImg;

  @NonNull
  public TextView voteCloseTv;

  @NonNull
  public FrameLayout voteOpenFl;

  @NonNull
  public SimpleDraweeView voteOpenImage;

  @NonNull
  public TextView votePersonCount;

  @NonNull
  public TextView voteStatusTv;

  /**
   * The eight parameters are positional and several share a type, so swapping two TextView or
   * FrameLayout arguments in a call would still compile. Keep this order in step with the call in
   * bind.
   */
  public VoteLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout voteCloseFl,
      @NonNull SimpleDraweeView voteCloseImg, @NonNull TextView voteCloseTv,
      @NonNull FrameLayout voteOpenFl, @NonNull SimpleDraweeView voteOpenImage,
      @NonNull TextView votePersonCount, @NonNull TextView voteStatusTv) {
    // An installed hotfix patch, if any, takes over the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 1);
    if (redirector != null) {
      // All eight arguments go to the redirector. On this branch none of the fields below are
      // assigned here.
      redirector.redirect((short) 1, this, rootView, voteCloseFl, voteCloseImg, voteCloseTv,
          voteOpenFl, voteOpenImage, votePersonCount, voteStatusTv);
      return;
    }
    this.rootView = rootView;
    this.voteCloseFl = voteCloseFl;
    this.voteCloseImg = voteCloseImg;
    this.voteCloseTv = voteCloseTv;
    this.voteOpenFl = voteOpenFl;
    this.voteOpenImage = voteOpenImage;
    this.votePersonCount = votePersonCount;
    this.voteStatusTv = voteStatusTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 3);
    if (redirector != null) {
      return (VoteLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 4);
    if (redirector != null) {
      return (VoteLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attach false and attaches separately. This way bind always gets the
    // vote_layout root, whereas inflate with attach true would return the parent. Attaching with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.vote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 5);
    if (redirector != null) {
      return (VoteLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // The seven lookups run in declaration order, and the first null stops the search. For
      // example, if voteCloseFl is found but vote_close_img is not, id becomes R.id.vote_close_img
      // and the five remaining children are never searched.
      FrameLayout voteCloseFl = rootView.findViewById(R.id.vote_close_fl);
      if (voteCloseFl == null) {
        id = R.id.vote_close_fl;
        break missingId;
      }

      SimpleDraweeView voteCloseImg = rootView.findViewById(R.id.vote_close_img);
      if (voteCloseImg == null) {
        id = R.id.vote_close_img;
        break missingId;
      }

      TextView voteCloseTv = rootView.findViewById(R.id.vote_close_tv);
      if (voteCloseTv == null) {
        id = R.id.vote_close_tv;
        break missingId;
      }

      FrameLayout voteOpenFl = rootView.findViewById(R.id.vote_open_fl);
      if (voteOpenFl == null) {
        id = R.id.vote_open_fl;
        break missingId;
      }

      SimpleDraweeView voteOpenImage = rootView.findViewById(R.id.vote_open_image);
      if (voteOpenImage == null) {
        id = R.id.vote_open_image;
        break missingId;
      }

      TextView votePersonCount = rootView.findViewById(R.id.vote_person_count);
      if (votePersonCount == null) {
        id = R.id.vote_person_count;
        break missingId;
      }

      TextView voteStatusTv = rootView.findViewById(R.id.vote_status_tv);
      if (voteStatusTv == null) {
        id = R.id.vote_status_tv;
        break missingId;
      }

      // The given root must be a RelativeLayout, or this cast throws ClassCastException after
      // every child was found.
      return new VoteLayoutBinding((RelativeLayout) rootView, voteCloseFl, voteCloseImg, voteCloseTv,
          voteOpenFl, voteOpenImage, votePersonCount, voteStatusTv);
    }
    // The resource name has the form package:id/entry, so the example above gives "Missing
    // required view with ID: <package>:id/vote_close_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
