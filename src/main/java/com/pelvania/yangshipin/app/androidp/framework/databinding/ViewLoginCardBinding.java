/*
 * Binds the view_login_card layout, a LinearLayout root holding text views for the nickname, an
 * option button and status tips, a frame, and four LiteImageView images. inflate builds the tree
 * detached, adds it to a parent only when asked, and hands the root to bind. bind finds the
 * children by id in a fixed order and returns them with the root in a new instance. The root is
 * stored twice, as rootView and as rootBgView. The constructor and each method first ask
 * PatchRedirectCenter for a redirector and, when one exists, pass the call to it instead of
 * running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewLoginCardBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView nicknameTv;

  @NonNull
  public TextView rightOptBtn;

  @NonNull
  public LiteImageView rightOptBtnBg;

  @NonNull
  public FrameLayout rightOptFf;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than from
   * a lookup.
   */
  @NonNull
  public LinearLayout rootBgView;

  @NonNull
  public TextView statusTipsTv;

  @NonNull
  public LiteImageView vipHeadIconImg;

  @NonNull
  public LiteImageView vipRightImg;

  @NonNull
  public LiteImageView vipStatusImg;

  public ViewLoginCardBinding(@NonNull LinearLayout rootView, @NonNull TextView nicknameTv,
      @NonNull TextView rightOptBtn, @NonNull LiteImageView rightOptBtnBg,
      @NonNull FrameLayout rightOptFf, @NonNull LinearLayout rootBgView,
      @NonNull TextView statusTipsTv, @NonNull LiteImageView vipHeadIconImg,
      @NonNull LiteImageView vipRightImg, @NonNull LiteImageView vipStatusImg) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1885, (short) 1);
    if (redirector != null) {
      // The redirector gets this instance and all ten arguments; the assignments below run only
      // when none is returned.
      redirector.redirect((short) 1, this, rootView, nicknameTv, rightOptBtn, rightOptBtnBg,
          rightOptFf, rootBgView, statusTipsTv, vipHeadIconImg, vipRightImg, vipStatusImg);
      return;
    }
    this.rootView = rootView;
    this.nicknameTv = nicknameTv;
    this.rightOptBtn = rightOptBtn;
    this.rightOptBtnBg = rightOptBtnBg;
    this.rightOptFf = rightOptFf;
    this.rootBgView = rootBgView;
    this.statusTipsTv = statusTipsTv;
    this.vipHeadIconImg = vipHeadIconImg;
    this.vipRightImg = vipRightImg;
    this.vipStatusImg = vipStatusImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1885, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewLoginCardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1885, (short) 3);
    if (redirector != null) {
      return (ViewLoginCardBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1885, (short) 4);
    if (redirector != null) {
      return (ViewLoginCardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates detached so the result is always the card's own root. attachToParent true then adds
    // it, and with a null parent that addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.view_login_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginCardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1885, (short) 5);
    if (redirector != null) {
      return (ViewLoginCardBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Lookups stop at the first missing id. For example, if nickname_tv is found but right_opt_btn
    // is not, the error names right_opt_btn and no later view is searched.
    missingId: {
      id = R.id.nickname_tv;
      TextView nicknameTv = rootView.findViewById(id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.right_opt_btn;
      TextView rightOptBtn = rootView.findViewById(id);
      if (rightOptBtn == null) {
        break missingId;
      }

      id = R.id.right_opt_btn_bg;
      LiteImageView rightOptBtnBg = rootView.findViewById(id);
      if (rightOptBtnBg == null) {
        break missingId;
      }

      id = R.id.right_opt_ff;
      FrameLayout rightOptFf = rootView.findViewById(id);
      if (rightOptFf == null) {
        break missingId;
      }

      // There is no lookup for rootBgView: the root itself is used. If the root is not a
      // LinearLayout, this cast throws ClassCastException before status_tips_tv is searched.
      LinearLayout rootBgView = (LinearLayout) rootView;

      id = R.id.status_tips_tv;
      TextView statusTipsTv = rootView.findViewById(id);
      if (statusTipsTv == null) {
        break missingId;
      }

      id = R.id.vip_head_icon_img;
      LiteImageView vipHeadIconImg = rootView.findViewById(id);
      if (vipHeadIconImg == null) {
        break missingId;
      }

      id = R.id.vip_right_img;
      LiteImageView vipRightImg = rootView.findViewById(id);
      if (vipRightImg == null) {
        break missingId;
      }

      id = R.id.vip_status_img;
      LiteImageView vipStatusImg = rootView.findViewById(id);
      if (vipStatusImg == null) {
        break missingId;
      }

      // rootBgView is passed for both the root and rootBgView parameters, so both fields point at
      // one view.
      return new ViewLoginCardBinding(rootBgView, nicknameTv, rightOptBtn, rightOptBtnBg,
          rightOptFf, rootBgView, statusTipsTv, vipHeadIconImg, vipRightImg, vipStatusImg);
    }
    // getResourceName gives the full name, such as package:id/vip_status_img, and the
    // NullPointerException carries it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
