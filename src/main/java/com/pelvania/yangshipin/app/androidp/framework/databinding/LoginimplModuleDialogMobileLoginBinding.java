/*
 * Binds the loginimpl_module_dialog_mobile_login layout, a RelativeLayout root with five required
 * children, among them the custom AuthCodeInputWidget and MobileInputWidget. Callers either
 * inflate through the two inflate overloads, which end in bind, or call bind on an already
 * inflated root. bind checks the children in the order mAuthCodeInput, mBtnLogin, mImgClose,
 * mMobileInput, mTvTitle. Every method and the constructor first consult PatchRedirectCenter and,
 * when it supplies a redirector, return whatever that redirector produces instead of running their
 * own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.loginimpl.widget.AuthCodeInputWidget;
import com.tencent.videolite.android.loginimpl.widget.MobileInputWidget;

public final class LoginimplModuleDialogMobileLoginBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public AuthCodeInputWidget mAuthCodeInput;

  @NonNull
  public Button mBtnLogin;

  @NonNull
  public ImageView mImgClose;

  @NonNull
  public MobileInputWidget mMobileInput;

  @NonNull
  public TextView mTvTitle;

  public LoginimplModuleDialogMobileLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AuthCodeInputWidget mAuthCodeInput, @NonNull Button mBtnLogin,
      @NonNull ImageView mImgClose, @NonNull MobileInputWidget mMobileInput,
      @NonNull TextView mTvTitle) {
    // With a redirector present the fields are not assigned here; without one, each constructor
    // argument is kept in the matching field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1632, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mAuthCodeInput, mBtnLogin, mImgClose,
          mMobileInput, mTvTitle);
      return;
    }
    this.rootView = rootView;
    this.mAuthCodeInput = mAuthCodeInput;
    this.mBtnLogin = mBtnLogin;
    this.mImgClose = mImgClose;
    this.mMobileInput = mMobileInput;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor unless a redirector answers first.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1632, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleDialogMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1632, (short) 3);
    if (redirector != null) {
      return (LoginimplModuleDialogMobileLoginBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attaching, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleDialogMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1632, (short) 4);
    if (redirector != null) {
      return (LoginimplModuleDialogMobileLoginBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The third argument is always false here; attaching is done afterwards by addView, so inflate
    // hands back the layout root that bind needs instead of the parent.
    View root = inflater.inflate(R.layout.loginimpl_module_dialog_mobile_login, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleDialogMobileLoginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1632, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleDialogMobileLoginBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The views are cast to their declared classes, so a view found under one of these ids but of
    // a different class throws ClassCastException, not the missing-view exception.
    missingId: {
      id = R.id.mAuthCodeInput;
      AuthCodeInputWidget mAuthCodeInput = (AuthCodeInputWidget) rootView.findViewById(id);
      if (mAuthCodeInput == null) {
        break missingId;
      }

      id = R.id.mBtnLogin;
      Button mBtnLogin = (Button) rootView.findViewById(id);
      if (mBtnLogin == null) {
        break missingId;
      }

      id = R.id.mImgClose;
      ImageView mImgClose = (ImageView) rootView.findViewById(id);
      if (mImgClose == null) {
        break missingId;
      }

      id = R.id.mMobileInput;
      MobileInputWidget mMobileInput = (MobileInputWidget) rootView.findViewById(id);
      if (mMobileInput == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = (TextView) rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root is cast to RelativeLayout at this
      // point.
      return new LoginimplModuleDialogMobileLoginBinding((RelativeLayout) rootView, mAuthCodeInput,
          mBtnLogin, mImgClose, mMobileInput, mTvTitle);
    }
    // Example: with mAuthCodeInput present and mBtnLogin absent, id was last set to
    // R.id.mBtnLogin, so the message ends with that resource name in the form
    // package:id/mBtnLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
