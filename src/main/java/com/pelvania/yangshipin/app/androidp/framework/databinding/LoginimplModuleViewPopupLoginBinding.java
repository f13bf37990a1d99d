/*
 * Binds the loginimpl_module_view_popup_login layout, whose root RelativeLayout is stored both as
 * rootView and as rlLoginPanel. inflate(inflater) forwards to inflate(inflater, parent,
 * attachToParent), which inflates detached, optionally adds the root to the parent and passes it
 * to bind; bind resolves nineteen required child views by id, two optional ones (mRlContent and
 * wxLl) that may stay null, and then builds the binding. Every method and the constructor first
 * ask PatchRedirectCenter for a redirector and, when one is returned, hand the call to it and skip
 * their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.loginimpl.widget.LoginBottomIconWidget;
import com.tencent.videolite.android.loginimpl.widget.LoginTopTipsView;
import com.tencent.videolite.android.loginimpl.widget.OneKeyLoginView;
import com.tencent.videolite.android.loginimpl.widget.VipUserInfoWidget;

public final class LoginimplModuleViewPopupLoginBinding implements ViewBinding {
  /**
   * Same object as rlLoginPanel when built by bind, since bind passes the cast root for both.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public FrameLayout centerView;

  @NonNull
  public LoginTopTipsView loginTipsView;

  @NonNull
  public ImageView mImgClose;

  @NonNull
  public LoginBottomIconWidget mIvLoginMobile;

  @NonNull
  public LoginBottomIconWidget mIvLoginQrCode;

  @NonNull
  public LoginBottomIconWidget mIvLoginWeiBo;

  /**
   * Typed as plain View, so bind does no cast on it and any view class under mOutSideView is
   * accepted.
   */
  @NonNull
  public View mOutSideView;

  /**
   * Nullable: bind looks it up without a missing-view check, so a layout without mRlContent still
   * binds and leaves this null.
   */
  @Nullable
  public RelativeLayout mRlContent;

  @NonNull
  public RelativeLayout mRlLoginQQ;

  @NonNull
  public LoginBottomIconWidget mRlLoginQQSmall;

  @NonNull
  public RelativeLayout mRlLoginWX;

  @NonNull
  public LoginBottomIconWidget mRlLoginWXSmall;

  @NonNull
  public TextView mTvTitle;

  @NonNull
  public OneKeyLoginView oneKeyLoginView;

  @NonNull
  public LoadingFlashView phoneLoading;

  @NonNull
  public LinearLayout qqLl;

  @NonNull
  public TextView qqTips;

  /**
   * Not looked up by id; bind sets it to the root view itself.
   */
  @NonNull
  public RelativeLayout rlLoginPanel;

  @NonNull
  public VipUserInfoWidget vipUserInfo;

  /**
   * May be null for the same reason as mRlContent: bind does not require a wx_ll view.
   */
  @Nullable
  public LinearLayout wxLl;

  /**
   * Like mOutSideView, a plain View with no cast, so any view class is accepted under wx_qq_ll.
   */
  @NonNull
  public View wxQqLl;

  @NonNull
  public TextView wxTips;

  public LoginimplModuleViewPopupLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout centerView, @NonNull LoginTopTipsView loginTipsView,
      @NonNull ImageView mImgClose, @NonNull LoginBottomIconWidget mIvLoginMobile,
      @NonNull LoginBottomIconWidget mIvLoginQrCode, @NonNull LoginBottomIconWidget mIvLoginWeiBo,
      @NonNull View mOutSideView, @Nullable RelativeLayout mRlContent,
      @NonNull RelativeLayout mRlLoginQQ, @NonNull LoginBottomIconWidget mRlLoginQQSmall,
      @NonNull RelativeLayout mRlLoginWX, @NonNull LoginBottomIconWidget mRlLoginWXSmall,
      @NonNull TextView mTvTitle, @NonNull OneKeyLoginView oneKeyLoginView,
      @NonNull LoadingFlashView phoneLoading, @NonNull LinearLayout qqLl,
      @NonNull TextView qqTips, @NonNull RelativeLayout rlLoginPanel,
      @NonNull VipUserInfoWidget vipUserInfo, @Nullable LinearLayout wxLl, @NonNull View wxQqLl,
      @NonNull TextView wxTips) {
    // If a redirector is returned, all twenty-three arguments go to it and no field is assigned by
    // this constructor; otherwise each argument, null included for the two nullable ones, is
    // stored as given.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1633, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, centerView, loginTipsView, mImgClose,
          mIvLoginMobile, mIvLoginQrCode, mIvLoginWeiBo, mOutSideView, mRlContent, mRlLoginQQ,
          mRlLoginQQSmall, mRlLoginWX, mRlLoginWXSmall, mTvTitle, oneKeyLoginView, phoneLoading,
          qqLl, qqTips, rlLoginPanel, vipUserInfo, wxLl, wxQqLl, wxTips);
      return;
    }
    this.rootView = rootView;
    this.centerView = centerView;
    this.loginTipsView = loginTipsView;
    this.mImgClose = mImgClose;
    this.mIvLoginMobile = mIvLoginMobile;
    this.mIvLoginQrCode = mIvLoginQrCode;
    this.mIvLoginWeiBo = mIvLoginWeiBo;
    this.mOutSideView = mOutSideView;
    this.mRlContent = mRlContent;
    this.mRlLoginQQ = mRlLoginQQ;
    this.mRlLoginQQSmall = mRlLoginQQSmall;
    this.mRlLoginWX = mRlLoginWX;
    this.mRlLoginWXSmall = mRlLoginWXSmall;
    this.mTvTitle = mTvTitle;
    this.oneKeyLoginView = oneKeyLoginView;
    this.phoneLoading = phoneLoading;
    this.qqLl = qqLl;
    this.qqTips = qqTips;
    this.rlLoginPanel = rlLoginPanel;
    this.vipUserInfo = vipUserInfo;
    this.wxLl = wxLl;
    this.wxQqLl = wxQqLl;
    this.wxTips = wxTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Without a redirector this returns the root that bind also stored in rlLoginPanel.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1633, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleViewPopupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1633, (short) 3);
    if (redirector != null) {
      return (LoginimplModuleViewPopupLoginBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and no attaching, the root is returned detached and receives no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleViewPopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1633, (short) 4);
    if (redirector != null) {
      return (LoginimplModuleViewPopupLoginBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is always inflated detached and added by addView afterwards, so inflate returns the
    // layout root rather than the parent; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.loginimpl_module_view_popup_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleViewPopupLoginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1633, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleViewPopupLoginBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first required view that is missing;
    // mRlContent and wxLl are optional.
    int id;
    // Each required view is cast to its declared class when found, so a view of the wrong class
    // under one of these ids throws ClassCastException instead of the missing-view exception.
    missingId: {
      id = R.id.center_view;
      FrameLayout centerView = (FrameLayout) rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.login_tips_view;
      LoginTopTipsView loginTipsView = (LoginTopTipsView) rootView.findViewById(id);
      if (loginTipsView == null) {
        break missingId;
      }

      id = R.id.mImgClose;
      ImageView mImgClose = (ImageView) rootView.findViewById(id);
      if (mImgClose == null) {
        break missingId;
      }

      id = R.id.mIvLoginMobile;
      LoginBottomIconWidget mIvLoginMobile = (LoginBottomIconWidget) rootView.findViewById(id);
      if (mIvLoginMobile == null) {
        break missingId;
      }

      id = R.id.mIvLoginQrCode;
      LoginBottomIconWidget mIvLoginQrCode = (LoginBottomIconWidget) rootView.findViewById(id);
      if (mIvLoginQrCode == null) {
        break missingId;
      }

      id = R.id.mIvLoginWeiBo;
      LoginBottomIconWidget mIvLoginWeiBo = (LoginBottomIconWidget) rootView.findViewById(id);
      if (mIvLoginWeiBo == null) {
        break missingId;
      }

      id = R.id.mOutSideView;
      View mOutSideView = rootView.findViewById(id);
      if (mOutSideView == null) {
        break missingId;
      }

      // The lookup does not assign id, so a missing mRlContent neither leaves the block nor
      // changes which id a later failure reports.
      RelativeLayout mRlContent = (RelativeLayout) rootView.findViewById(R.id.mRlContent);

      id = R.id.mRlLoginQQ;
      RelativeLayout mRlLoginQQ = (RelativeLayout) rootView.findViewById(id);
      if (mRlLoginQQ == null) {
        break missingId;
      }

      id = R.id.mRlLoginQQSmall;
      LoginBottomIconWidget mRlLoginQQSmall = (LoginBottomIconWidget) rootView.findViewById(id);
      if (mRlLoginQQSmall == null) {
        break missingId;
      }

      id = R.id.mRlLoginWX;
      RelativeLayout mRlLoginWX = (RelativeLayout) rootView.findViewById(id);
      if (mRlLoginWX == null) {
        break missingId;
      }

      id = R.id.mRlLoginWXSmall;
      LoginBottomIconWidget mRlLoginWXSmall = (LoginBottomIconWidget) rootView.findViewById(id);
      if (mRlLoginWXSmall == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = (TextView) rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.one_key_login_view;
      OneKeyLoginView oneKeyLoginView = (OneKeyLoginView) rootView.findViewById(id);
      if (oneKeyLoginView == null) {
        break missingId;
      }

      id = R.id.phone_loading;
      LoadingFlashView phoneLoading = (LoadingFlashView) rootView.findViewById(id);
      if (phoneLoading == null) {
        break missingId;
      }

      id = R.id.qq_ll;
      LinearLayout qqLl = (LinearLayout) rootView.findViewById(id);
      if (qqLl == null) {
        break missingId;
      }

      id = R.id.qq_tips;
      TextView qqTips = (TextView) rootView.findViewById(id);
      if (qqTips == null) {
        break missingId;
      }

      // The root is cast here, partway through the checks, so a root that is not a RelativeLayout
      // throws ClassCastException even if a later view such as vip_user_info is also missing.
      RelativeLayout rlLoginPanel = (RelativeLayout) rootView;

      id = R.id.vip_user_info;
      VipUserInfoWidget vipUserInfo = (VipUserInfoWidget) rootView.findViewById(id);
      if (vipUserInfo == null) {
        break missingId;
      }

      // As with mRlContent, id is left holding R.id.qq_tips or later ids, and a null result is
      // stored rather than reported.
      LinearLayout wxLl = (LinearLayout) rootView.findViewById(R.id.wx_ll);

      id = R.id.wx_qq_ll;
      View wxQqLl = rootView.findViewById(id);
      if (wxQqLl == null) {
        break missingId;
      }

      id = R.id.wx_tips;
      TextView wxTips = (TextView) rootView.findViewById(id);
      if (wxTips == null) {
        break missingId;
      }

      // Reached only when all nineteen required lookups succeed; rlLoginPanel is passed both as
      // the root and as the panel, so both fields refer to one view.
      return new LoginimplModuleViewPopupLoginBinding(rlLoginPanel, centerView,
          loginTipsView, mImgClose, mIvLoginMobile, mIvLoginQrCode, mIvLoginWeiBo, mOutSideView,
          mRlContent, mRlLoginQQ, mRlLoginQQSmall, mRlLoginWX, mRlLoginWXSmall, mTvTitle,
          oneKeyLoginView, phoneLoading, qqLl, qqTips, rlLoginPanel, vipUserInfo, wxLl, wxQqLl,
          wxTips);
    }
    // Example: if every view up to qq_tips is found but vip_user_info is absent, id holds
    // R.id.vip_user_info, and the message ends with a name in the form package:id/vip_user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
