/*
 * Holds typed references to the views of one inflated layout. inflate creates the tree unattached
 * and passes its root to bind. bind finds fifteen children by id, reuses the root itself as
 * outLayerRl, and hands everything to the constructor. A missing child ends bind with a
 * NullPointerException naming that child's id, so a binding built without a redirector has no null
 * fields. Each method first asks PatchRedirectCenter for a redirector under its own short index
 * and, if one exists, returns what it returns instead of running its body.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LoginimplModuleActivityWxQrCodeLoginBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView back;

  @NonNull
  public ImageView close;

  @NonNull
  public LottieAnimationView loading;

  @NonNull
  public RelativeLayout mRlContent;

  /**
   * When bind builds the binding, this is the same object as rootView, because bind takes the root
   * itself instead of looking up a child.
   */
  @NonNull
  public RelativeLayout outLayerRl;

  @NonNull
  public ImageView refresh;

  @NonNull
  public TextView refreshTitle;

  @NonNull
  public RelativeLayout rlRefresh;

  @NonNull
  public RelativeLayout rlSuccess;

  @NonNull
  public TextView subTitle;

  @NonNull
  public ImageView successIcon;

  @NonNull
  public TextView successTitle;

  @NonNull
  public LinearLayout switchQqQrcodeLogin;

  @NonNull
  public TextView title;

  @NonNull
  public ImageView wxIcon;

  @NonNull
  public ImageView wxQrCode;

  public LoginimplModuleActivityWxQrCodeLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView close, @NonNull LottieAnimationView loading,
      @NonNull RelativeLayout mRlContent, @NonNull RelativeLayout outLayerRl,
      @NonNull ImageView refresh, @NonNull TextView refreshTitle, @NonNull RelativeLayout rlRefresh,
      @NonNull RelativeLayout rlSuccess, @NonNull TextView subTitle,
      @NonNull ImageView successIcon, @NonNull TextView successTitle,
      @NonNull LinearLayout switchQqQrcodeLogin, @NonNull TextView title,
      @NonNull ImageView wxIcon, @NonNull ImageView wxQrCode) {
    // If a redirector handles construction, none of the seventeen fields is assigned here and all
    // stay null unless it sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1630, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, back, close, loading, mRlContent, outLayerRl, refresh,
          refreshTitle, rlRefresh, rlSuccess, subTitle, successIcon, successTitle, switchQqQrcodeLogin, title,
          wxIcon, wxQrCode);
      return;
    }
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.loading = loading;
    this.mRlContent = mRlContent;
    this.outLayerRl = outLayerRl;
    this.refresh = refresh;
    this.refreshTitle = refreshTitle;
    this.rlRefresh = rlRefresh;
    this.rlSuccess = rlSuccess;
    this.subTitle = subTitle;
    this.successIcon = successIcon;
    this.successTitle = successTitle;
    this.switchQqQrcodeLogin = switchQqQrcodeLogin;
    this.title = title;
    this.wxIcon = wxIcon;
    this.wxQrCode = wxQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The shorts 1 to 5 map, in order, to the constructor, getRoot, the two inflate overloads and
    // bind. Each is passed to both getRedirector and redirect.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1630, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleActivityWxQrCodeLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1630, (short) 3);
    if (redirector != null) {
      return (LoginimplModuleActivityWxQrCodeLoginBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, nothing is attached and the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleActivityWxQrCodeLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1630, (short) 4);
    if (redirector != null) {
      return (LoginimplModuleActivityWxQrCodeLoginBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach set to false makes inflate return the layout root instead of the
    // parent, which is what bind expects. parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.loginimpl_module_activity_wx_qr_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleActivityWxQrCodeLoginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1630, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleActivityWxQrCodeLoginBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookups follow a fixed order and stop at the first null. Only that view's id is reported,
    // even if later views are also missing.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = rootView.findViewById(id);
      if (mRlContent == null) {
        break missingId;
      }

      // The outer layout is the root view itself, so there is no lookup or null check for it. This
      // cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, ahead of any missing-view error for the views after it.
      RelativeLayout outLayerRl = (RelativeLayout) rootView;

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_title;
      TextView refreshTitle = rootView.findViewById(id);
      if (refreshTitle == null) {
        break missingId;
      }

      // Example: if rl_refresh is absent, the lookups from back through refresh_title succeed and
      // id becomes R.id.rl_refresh. findViewById then returns null, and the break skips the
      // constructor, so the message ends with that resource's name.
      id = R.id.rl_refresh;
      RelativeLayout rlRefresh = rootView.findViewById(id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rl_success;
      RelativeLayout rlSuccess = rootView.findViewById(id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = rootView.findViewById(id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.switch_qq_qrcode_login;
      LinearLayout switchQqQrcodeLogin = rootView.findViewById(id);
      if (switchQqQrcodeLogin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx_icon;
      ImageView wxIcon = rootView.findViewById(id);
      if (wxIcon == null) {
        break missingId;
      }

      id = R.id.wx_qr_code;
      ImageView wxQrCode = rootView.findViewById(id);
      if (wxQrCode == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside outLayerRl, so both fields refer to the same
      // view.
      return new LoginimplModuleActivityWxQrCodeLoginBinding((RelativeLayout) rootView, back, close,
          loading, mRlContent, outLayerRl, refresh, refreshTitle, rlRefresh, rlSuccess, subTitle,
          successIcon, successTitle, switchQqQrcodeLogin, title, wxIcon, wxQrCode);
    }
    // id is the value assigned just before the lookup that returned null. getResourceName renders
    // it as a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
