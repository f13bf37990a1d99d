/*
 * Binds the full-nav portrait list dialog layout, rooted in a LinearLayout, to sixteen typed child
 * references. Among them are a RecyclerView, an SSViewPager, an avatar image, close icons, title
 * containers, title text views and a PortraitVideoCompletedTitlePopView. inflate turns
 * R.layout.dialog_full_nav_portrait_list into a tree and hands it to bind, which finds every child
 * by ID and passes them to the constructor. Each method first looks for a redirector under class
 * number 1086 and its own index and, when one exists, returns its result without running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.videodetail.PortraitVideoCompletedTitlePopView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * The fields are public and assigned only in the constructor here, one per looked-up ID, with
 * rootView holding the LinearLayout passed to bind.
 */
public final class DialogFullNavPortraitListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public PortraitVideoCompletedTitlePopView completeVideoTitleTipLayout;

  @NonNull
  public RelativeLayout guideLayout;

  @NonNull
  public LiteImageView ivAvatar;

  @NonNull
  public RecyclerView rcvFirstNav;

  @NonNull
  public LinearLayout rightLayout;

  @NonNull
  public TextView shortSecondTitleTv;

  @NonNull
  public ImageView shortTitleCloseIv;

  @NonNull
  public LinearLayout shortTitleContainer;

  @NonNull
  public TextView shortTitleTv;

  @NonNull
  public ImageView titleCloseIv;

  @NonNull
  public LinearLayout titleContainer;

  @NonNull
  public TextView titleTv;

  @NonNull
  public TextView tvSecondTitle;

  @NonNull
  public TextView tvSecondTitleSplit;

  @NonNull
  public TextView tvTitle;

  @NonNull
  public SSViewPager vpContent;

  /**
   * Parameters follow the alphabetical order of the layout IDs, which is also the order bind looks
   * them up. Swapping two views of the same type, such as two TextViews, would still compile but
   * would wire the wrong views.
   */
  public DialogFullNavPortraitListBinding(@NonNull LinearLayout rootView,
      @NonNull PortraitVideoCompletedTitlePopView completeVideoTitleTipLayout,
      @NonNull RelativeLayout guideLayout, @NonNull LiteImageView ivAvatar,
      @NonNull RecyclerView rcvFirstNav, @NonNull LinearLayout rightLayout,
      @NonNull TextView shortSecondTitleTv, @NonNull ImageView shortTitleCloseIv,
      @NonNull LinearLayout shortTitleContainer, @NonNull TextView shortTitleTv,
      @NonNull ImageView titleCloseIv, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleTv, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvSecondTitleSplit, @NonNull TextView tvTitle,
      @NonNull SSViewPager vpContent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1086, (short) 1);
    if (redirector != null) {
      // All seventeen views travel with this into the redirector; the return then leaves every
      // field unassigned here.
      redirector.redirect((short) 1, this, rootView, completeVideoTitleTipLayout, guideLayout,
          ivAvatar, rcvFirstNav, rightLayout, shortSecondTitleTv, shortTitleCloseIv,
          shortTitleContainer, shortTitleTv, titleCloseIv, titleContainer, titleTv, tvSecondTitle,
          tvSecondTitleSplit, tvTitle, vpContent);
      return;
    }
    this.rootView = rootView;
    this.completeVideoTitleTipLayout = completeVideoTitleTipLayout;
    this.guideLayout = guideLayout;
    this.ivAvatar = ivAvatar;
    this.rcvFirstNav = rcvFirstNav;
    this.rightLayout = rightLayout;
    this.shortSecondTitleTv = shortSecondTitleTv;
    this.shortTitleCloseIv = shortTitleCloseIv;
    this.shortTitleContainer = shortTitleContainer;
    this.shortTitleTv = shortTitleTv;
    this.titleCloseIv = titleCloseIv;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSecondTitleSplit = tvSecondTitleSplit;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1086, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routing through getRoot_2 lets a redirector on index 2 also serve the interface call.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1086, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogFullNavPortraitListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1086, (short) 3);
    if (redirector != null) {
      return (DialogFullNavPortraitListBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for a detached tree, equivalent to passing a null parent and false.
    return DialogFullNavPortraitListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullNavPortraitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1086, (short) 4);
    if (redirector != null) {
      // attachToParent is boxed because the redirector receives its arguments as an Object array.
      return (DialogFullNavPortraitListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attachToRoot false the call returns the inflated LinearLayout rather than parent, so
    // bind gets the layout root. addView below attaches it instead and fails on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_full_nav_portrait_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullNavPortraitListBinding bind(@NonNull View rootView) {
    // A registered hot patch, if any, replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1086, (short) 5);
    if (redirector != null) {
      return (DialogFullNavPortraitListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup overwrites id before searching, so when a lookup returns null the break carries
    // the ID of the first missing view out of the block. For example, if title_container is
    // absent, the first ten views are found, the block exits at title_container, and titleTv
    // through vpContent are never searched.
    missingId: {
      id = R.id.complete_video_title_tip_layout;
      // The cast requires the view under this ID to be a PortraitVideoCompletedTitlePopView or a
      // subclass; otherwise ClassCastException is thrown instead of the missing-view error.
      PortraitVideoCompletedTitlePopView completeVideoTitleTipLayout = (PortraitVideoCompletedTitlePopView) rootView.findViewById(id);
      if (completeVideoTitleTipLayout == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      RelativeLayout guideLayout = (RelativeLayout) rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LiteImageView ivAvatar = (LiteImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, not only as direct children.
      id = R.id.rcv_first_nav;
      RecyclerView rcvFirstNav = (RecyclerView) rootView.findViewById(id);
      if (rcvFirstNav == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = (LinearLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.short_second_title_tv;
      TextView shortSecondTitleTv = (TextView) rootView.findViewById(id);
      if (shortSecondTitleTv == null) {
        break missingId;
      }

      id = R.id.short_title_close_iv;
      ImageView shortTitleCloseIv = (ImageView) rootView.findViewById(id);
      if (shortTitleCloseIv == null) {
        break missingId;
      }

      id = R.id.short_title_container;
      LinearLayout shortTitleContainer = (LinearLayout) rootView.findViewById(id);
      if (shortTitleContainer == null) {
        break missingId;
      }

      id = R.id.short_title_tv;
      TextView shortTitleTv = (TextView) rootView.findViewById(id);
      if (shortTitleTv == null) {
        break missingId;
      }

      id = R.id.title_close_iv;
      ImageView titleCloseIv = (ImageView) rootView.findViewById(id);
      if (titleCloseIv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = (TextView) rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title_split;
      TextView tvSecondTitleSplit = (TextView) rootView.findViewById(id);
      if (tvSecondTitleSplit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // This is the last lookup; reaching the constructor below means all sixteen IDs resolved.
      SSViewPager vpContent = (SSViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new DialogFullNavPortraitListBinding((LinearLayout) rootView,
          completeVideoTitleTipLayout, guideLayout, ivAvatar, rcvFirstNav, rightLayout,
          shortSecondTitleTv, shortTitleCloseIv, shortTitleContainer, shortTitleTv, titleCloseIv,
          titleContainer, titleTv, tvSecondTitle, tvSecondTitleSplit, tvTitle, vpContent);
    }
    // This line is only reached by a break. getResourceName gives a readable name such as
    // package:id/title_container for the message, and the NullPointerException reports the layout
    // mismatch to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
