/*
 * Wraps the login overlay layout in a typed holder with thirteen child views plus the root.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by ID in a
 * fixed order and stops at the first one missing; only when all are found does it call the
 * constructor, which stores every reference. All members first ask the patch redirect center for a
 * redirector, using class number 1729 and an index from 1 to 6. A non-null redirector takes over
 * the call and the local body is skipped. getRoot returns the RelativeLayout root through the
 * typed getRoot_2.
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
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.loginimpl.widget.LoginCheckWidget;

public final class PlayerModulePlayerOverlayLoginLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LoginCheckWidget ckLoginLayerCheck;

  @NonNull
  public FrameLayout flLoginLayerCheck;

  @NonNull
  public ImageView ivLoginLayerClose;

  @NonNull
  public ImageView ivLoginLayerTelephone;

  @NonNull
  public ImageView ivLoginLayerWeibo;

  @NonNull
  public LinearLayout llLoginLayer;

  @NonNull
  public LinearLayout llLoginLayerQq;

  @NonNull
  public LinearLayout llLoginLayerWx;

  @NonNull
  public RelativeLayout overlayPanel;

  @NonNull
  public RelativeLayout rlLoginLayerCheck;

  @NonNull
  public SpanTextView tvLoginLayerCheckTip;

  @NonNull
  public TextView tvLoginLayerContent;

  @NonNull
  public TextView tvLoginLayerTitle;

  public PlayerModulePlayerOverlayLoginLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginCheckWidget ckLoginLayerCheck, @NonNull FrameLayout flLoginLayerCheck,
      @NonNull ImageView ivLoginLayerClose, @NonNull ImageView ivLoginLayerTelephone,
      @NonNull ImageView ivLoginLayerWeibo, @NonNull LinearLayout llLoginLayer,
      @NonNull LinearLayout llLoginLayerQq, @NonNull LinearLayout llLoginLayerWx,
      @NonNull RelativeLayout overlayPanel, @NonNull RelativeLayout rlLoginLayerCheck,
      @NonNull SpanTextView tvLoginLayerCheckTip, @NonNull TextView tvLoginLayerContent,
      @NonNull TextView tvLoginLayerTitle) {
    // If redirected, none of the fourteen fields are assigned here; the redirector receives this
    // instance and every argument in declaration order.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1729, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ckLoginLayerCheck, flLoginLayerCheck, ivLoginLayerClose,
          ivLoginLayerTelephone, ivLoginLayerWeibo, llLoginLayer, llLoginLayerQq, llLoginLayerWx,
          overlayPanel, rlLoginLayerCheck, tvLoginLayerCheckTip, tvLoginLayerContent, tvLoginLayerTitle);
      return;
    }
    this.rootView = rootView;
    this.ckLoginLayerCheck = ckLoginLayerCheck;
    this.flLoginLayerCheck = flLoginLayerCheck;
    this.ivLoginLayerClose = ivLoginLayerClose;
    this.ivLoginLayerTelephone = ivLoginLayerTelephone;
    this.ivLoginLayerWeibo = ivLoginLayerWeibo;
    this.llLoginLayer = llLoginLayer;
    this.llLoginLayerQq = llLoginLayerQq;
    this.llLoginLayerWx = llLoginLayerWx;
    this.overlayPanel = overlayPanel;
    this.rlLoginLayerCheck = rlLoginLayerCheck;
    this.tvLoginLayerCheckTip = tvLoginLayerCheckTip;
    this.tvLoginLayerContent = tvLoginLayerContent;
    this.tvLoginLayerTitle = tvLoginLayerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1729, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through getRoot_2 so the typed getter's own redirect check at index 2 also applies.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1729, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayLoginLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1729, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLoginLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayLoginLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1729, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLoginLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is given only for layout params, since attachToRoot is false. Attaching is done
    // separately below, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.player_module_player_overlay_login_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayLoginLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1729, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLoginLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in this order: ck, fl, the three image views, the three linear layouts, rl, then
    // the three text views. The first null breaks to the throw, so a layout missing several IDs
    // reports only the earliest one in this order.
    missingId: {
      id = R.id.ck_login_layer_check;
      // findViewById infers the target type. A view found under this ID but of another class
      // throws ClassCastException here instead of reaching the missing-ID path.
      LoginCheckWidget ckLoginLayerCheck = rootView.findViewById(id);
      if (ckLoginLayerCheck == null) {
        break missingId;
      }

      id = R.id.fl_login_layer_check;
      FrameLayout flLoginLayerCheck = rootView.findViewById(id);
      if (flLoginLayerCheck == null) {
        break missingId;
      }

      id = R.id.iv_login_layer_close;
      ImageView ivLoginLayerClose = rootView.findViewById(id);
      if (ivLoginLayerClose == null) {
        break missingId;
      }

      id = R.id.iv_login_layer_telephone;
      ImageView ivLoginLayerTelephone = rootView.findViewById(id);
      if (ivLoginLayerTelephone == null) {
        break missingId;
      }

      id = R.id.iv_login_layer_weibo;
      ImageView ivLoginLayerWeibo = rootView.findViewById(id);
      if (ivLoginLayerWeibo == null) {
        break missingId;
      }

      id = R.id.ll_login_layer;
      LinearLayout llLoginLayer = rootView.findViewById(id);
      if (llLoginLayer == null) {
        break missingId;
      }

      id = R.id.ll_login_layer_qq;
      LinearLayout llLoginLayerQq = rootView.findViewById(id);
      if (llLoginLayerQq == null) {
        break missingId;
      }

      id = R.id.ll_login_layer_wx;
      LinearLayout llLoginLayerWx = rootView.findViewById(id);
      if (llLoginLayerWx == null) {
        break missingId;
      }

      // No lookup is needed for the overlay panel because it is the root cast to RelativeLayout,
      // so the panel and rootView fields hold the same object.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      id = R.id.rl_login_layer_check;
      RelativeLayout rlLoginLayerCheck = rootView.findViewById(id);
      if (rlLoginLayerCheck == null) {
        break missingId;
      }

      id = R.id.tv_login_layer_check_tip;
      SpanTextView tvLoginLayerCheckTip = rootView.findViewById(id);
      if (tvLoginLayerCheckTip == null) {
        break missingId;
      }

      id = R.id.tv_login_layer_content;
      TextView tvLoginLayerContent = rootView.findViewById(id);
      if (tvLoginLayerContent == null) {
        break missingId;
      }

      id = R.id.tv_login_layer_title;
      TextView tvLoginLayerTitle = rootView.findViewById(id);
      if (tvLoginLayerTitle == null) {
        break missingId;
      }

      return new PlayerModulePlayerOverlayLoginLayerBinding((RelativeLayout) rootView,
          ckLoginLayerCheck, flLoginLayerCheck, ivLoginLayerClose, ivLoginLayerTelephone,
          ivLoginLayerWeibo, llLoginLayer, llLoginLayerQq, llLoginLayerWx, overlayPanel,
          rlLoginLayerCheck, tvLoginLayerCheckTip, tvLoginLayerContent, tvLoginLayerTitle);
    }
    // id still holds the last ID tried, which is the one that came back null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
