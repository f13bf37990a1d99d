/*
 * Binds the item_badge_head_info layout to typed fields for a LinearLayout root, also held as
 * container, and six children: a content LinearLayout, two LiteImageViews, two TextViews and an
 * ImageView. inflate produces the view tree and hands it to bind. bind resolves each child by id
 * and builds the binding only if all six are found. Before running its own body, the constructor
 * and every method ask PatchRedirectCenter for a redirector keyed by this class's number and a
 * method index. If one is returned, they return its result instead.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemBadgeHeadInfoBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Same instance as rootView, because bind passes the one cast root view for both parameters.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LinearLayout contentContainer;

  @NonNull
  public LiteImageView ivHead;

  @NonNull
  public LiteImageView labelIv;

  @NonNull
  public TextView tvUserName;

  @NonNull
  public ImageView vipTag;

  @NonNull
  public TextView wearTip;

  public ItemBadgeHeadInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout contentContainer, @NonNull LiteImageView ivHead,
      @NonNull LiteImageView labelIv, @NonNull TextView tvUserName, @NonNull ImageView vipTag,
      @NonNull TextView wearTip) {
    // If a redirector is returned, the assignments below never run and every field of this
    // instance stays null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, contentContainer, ivHead, labelIv,
          tvUserName, vipTag, wearTip);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.ivHead = ivHead;
    this.labelIv = labelIv;
    this.tvUserName = tvUserName;
    this.vipTag = vipTag;
    this.wearTip = wearTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Satisfies ViewBinding's View-typed getRoot by reusing getRoot_2, which returns the root as a
    // LinearLayout.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemBadgeHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 3);
    if (redirector != null) {
      return (ItemBadgeHeadInfoBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with no parent and without attaching, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 4);
    if (redirector != null) {
      return (ItemBadgeHeadInfoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params
    // here, and attaching is done by the addView below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.item_badge_head_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeHeadInfoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1198, (short) 5);
    if (redirector != null) {
      return (ItemBadgeHeadInfoBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in a fixed order and id is overwritten before each one. A break therefore leaves
    // id naming the first child not found.
    missingId: {
      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException
      // before any lookup.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      LiteImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // Example: if label_iv and wear_tip are both absent, the break happens here, and the
      // exception names label_iv only.
      id = R.id.label_iv;
      LiteImageView labelIv = rootView.findViewById(id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      ImageView vipTag = rootView.findViewById(id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.wear_tip;
      TextView wearTip = rootView.findViewById(id);
      if (wearTip == null) {
        break missingId;
      }

      return new ItemBadgeHeadInfoBinding((LinearLayout) rootView, container, contentContainer,
          ivHead, labelIv, tvUserName, vipTag, wearTip);
    }
    // getResourceName gives the package:type/entry form of id, which is then appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
