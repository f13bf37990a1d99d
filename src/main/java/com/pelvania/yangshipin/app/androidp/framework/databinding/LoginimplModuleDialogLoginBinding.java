/*
 * Holds typed references to the views of the loginimpl_module_dialog_login layout, whose root is a
 * RelativeLayout. The usual path is inflate(inflater) to inflate(inflater, parent, attachToParent)
 * to bind(root) to the constructor. Each of these steps, and getRoot, first asks
 * PatchRedirectCenter for a redirector, and when one is returned the whole call is handed to it
 * and the local body is skipped. bind resolves seven child views by id in a fixed order and throws
 * on the first one that is absent.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;

public final class LoginimplModuleDialogLoginBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView mImgClose;

  @NonNull
  public TextView mIvLoginMobile;

  @NonNull
  public TextView mIvLoginWeiBo;

  @NonNull
  public RelativeLayout mRlLoginQQ;

  @NonNull
  public RelativeLayout mRlLoginWX;

  /**
   * Declared as SpanTextView, so the view under mTvTip must be of that type or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public SpanTextView mTvTip;

  @NonNull
  public TextView mTvTitle;

  public LoginimplModuleDialogLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImgClose, @NonNull TextView mIvLoginMobile,
      @NonNull TextView mIvLoginWeiBo, @NonNull RelativeLayout mRlLoginQQ,
      @NonNull RelativeLayout mRlLoginWX, @NonNull SpanTextView mTvTip,
      @NonNull TextView mTvTitle) {
    // When a redirector is returned, every argument goes to it and this constructor assigns no
    // field itself; otherwise each argument is stored as given.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1631, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mImgClose, mIvLoginMobile, mIvLoginWeiBo,
          mRlLoginQQ, mRlLoginWX, mTvTip, mTvTitle);
      return;
    }
    this.rootView = rootView;
    this.mImgClose = mImgClose;
    this.mIvLoginMobile = mIvLoginMobile;
    this.mIvLoginWeiBo = mIvLoginWeiBo;
    this.mRlLoginQQ = mRlLoginQQ;
    this.mRlLoginWX = mRlLoginWX;
    this.mTvTip = mTvTip;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Without a redirector this is the same RelativeLayout object that bind passed in as the root.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1631, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1631, (short) 3);
    if (redirector != null) {
      return (LoginimplModuleDialogLoginBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent means the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1631, (short) 4);
    if (redirector != null) {
      return (LoginimplModuleDialogLoginBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which is what bind must receive; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.loginimpl_module_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleDialogLoginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1631, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleDialogLoginBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and its descendants, and each result is cast to its declared
    // type, so a view of another class under one of these ids throws ClassCastException rather
    // than the missing-view error.
    missingId: {
      id = R.id.mImgClose;
      ImageView mImgClose = (ImageView) rootView.findViewById(id);
      if (mImgClose == null) {
        break missingId;
      }

      id = R.id.mIvLoginMobile;
      TextView mIvLoginMobile = (TextView) rootView.findViewById(id);
      if (mIvLoginMobile == null) {
        break missingId;
      }

      id = R.id.mIvLoginWeiBo;
      TextView mIvLoginWeiBo = (TextView) rootView.findViewById(id);
      if (mIvLoginWeiBo == null) {
        break missingId;
      }

      id = R.id.mRlLoginQQ;
      RelativeLayout mRlLoginQQ = (RelativeLayout) rootView.findViewById(id);
      if (mRlLoginQQ == null) {
        break missingId;
      }

      id = R.id.mRlLoginWX;
      RelativeLayout mRlLoginWX = (RelativeLayout) rootView.findViewById(id);
      if (mRlLoginWX == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      SpanTextView mTvTip = (SpanTextView) rootView.findViewById(id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = (TextView) rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root itself is cast here, so a root
      // that is not a RelativeLayout throws ClassCastException.
      return new LoginimplModuleDialogLoginBinding((RelativeLayout) rootView, mImgClose,
          mIvLoginMobile, mIvLoginWeiBo, mRlLoginQQ, mRlLoginWX, mTvTip, mTvTitle);
    }
    // Example: if mImgClose and mIvLoginMobile are found but mIvLoginWeiBo is not, id still holds
    // R.id.mIvLoginWeiBo, so getResourceName yields a name in the form package:id/mIvLoginWeiBo
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
