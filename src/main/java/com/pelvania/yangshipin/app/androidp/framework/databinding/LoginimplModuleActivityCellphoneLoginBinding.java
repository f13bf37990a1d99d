/*
 * Binds the cellphone login layout, rooted at a RelativeLayout, to typed references for fifteen
 * child views, including a plain View, a Space and a ViewStub alongside the input widgets. Control
 * flows one way: inflate builds the tree from the layout resource, bind finds each child by id,
 * and the constructor stores them. Before any of that, each method asks PatchRedirectCenter for a
 * redirector and returns the redirected result when one exists. bind only builds a binding when
 * all fifteen children are found, and throws otherwise.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.loginimpl.widget.AuthCodeInputWidget;
import com.tencent.videolite.android.loginimpl.widget.MobileInputWidget;
import com.tencent.videolite.android.loginimpl.widget.OneKeyLoginView;
import com.tencent.videolite.android.loginimpl.widget.PortraitLoginTopTipsView;

public final class LoginimplModuleActivityCellphoneLoginBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LinearLayout inputLl;

  @NonNull
  public PortraitLoginTopTipsView loginTipsView;

  @NonNull
  public AuthCodeInputWidget mAuthCodeInput;

  @NonNull
  public Button mBtnLogin;

  @NonNull
  public ImageView mImgClose;

  @NonNull
  public MobileInputWidget mMobileInput;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public View mOutSideView;

  /**
   * A nested RelativeLayout found by id inside the tree; it is a separate view from rootView,
   * which is the tree passed to bind itself.
   */
  @NonNull
  public RelativeLayout mRlContent;

  @NonNull
  public Space mSpace;

  @NonNull
  public TextView mTvTitle;

  @NonNull
  public LinearLayout oneKeyLl;

  @NonNull
  public OneKeyLoginView oneKeyLoginView;

  /**
   * Holds the stub placeholder, not the view it inflates into; after the stub is inflated this
   * reference is no longer part of the layout.
   */
  @NonNull
  public ViewStub picAuthCodeStub;

  @NonNull
  public LinearLayout switchDefaultLl;

  @NonNull
  public TextView switchOneKeyTv;

  public LoginimplModuleActivityCellphoneLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inputLl, @NonNull PortraitLoginTopTipsView loginTipsView,
      @NonNull AuthCodeInputWidget mAuthCodeInput, @NonNull Button mBtnLogin,
      @NonNull ImageView mImgClose, @NonNull MobileInputWidget mMobileInput,
      @NonNull View mOutSideView, @NonNull RelativeLayout mRlContent, @NonNull Space mSpace,
      @NonNull TextView mTvTitle, @NonNull LinearLayout oneKeyLl,
      @NonNull OneKeyLoginView oneKeyLoginView, @NonNull ViewStub picAuthCodeStub,
      @NonNull LinearLayout switchDefaultLl, @NonNull TextView switchOneKeyTv) {
    // A non-null redirector replaces the constructor body, so none of the sixteen fields is
    // assigned on that path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1627, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, inputLl, loginTipsView, mAuthCodeInput,
          mBtnLogin, mImgClose, mMobileInput, mOutSideView, mRlContent, mSpace, mTvTitle, oneKeyLl,
          oneKeyLoginView, picAuthCodeStub, switchDefaultLl, switchOneKeyTv);
      return;
    }
    // Arguments are stored without null checks; bind passes only views it has found, so direct
    // callers carry that duty themselves.
    this.rootView = rootView;
    this.inputLl = inputLl;
    this.loginTipsView = loginTipsView;
    this.mAuthCodeInput = mAuthCodeInput;
    this.mBtnLogin = mBtnLogin;
    this.mImgClose = mImgClose;
    this.mMobileInput = mMobileInput;
    this.mOutSideView = mOutSideView;
    this.mRlContent = mRlContent;
    this.mSpace = mSpace;
    this.mTvTitle = mTvTitle;
    this.oneKeyLl = oneKeyLl;
    this.oneKeyLoginView = oneKeyLoginView;
    this.picAuthCodeStub = picAuthCodeStub;
    this.switchDefaultLl = switchDefaultLl;
    this.switchOneKeyTv = switchOneKeyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The redirector's result is cast to RelativeLayout, so it must return that type or null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1627, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleActivityCellphoneLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1627, (short) 3);
    if (redirector != null) {
      return (LoginimplModuleActivityCellphoneLoginBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the root is created detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleActivityCellphoneLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1627, (short) 4);
    if (redirector != null) {
      return (LoginimplModuleActivityCellphoneLoginBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches by itself here; parent, when given, only shapes LayoutParams,
    // and attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.loginimpl_module_activity_cellphone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same id checks as an externally supplied one.
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleActivityCellphoneLoginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1627, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleActivityCellphoneLoginBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported; e.g. if mImgClose and mSpace are both
    // absent, the message names mImgClose because it is looked up first.
    missingId: {
      id = R.id.input_ll;
      LinearLayout inputLl = rootView.findViewById(id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.login_tips_view;
      PortraitLoginTopTipsView loginTipsView = rootView.findViewById(id);
      if (loginTipsView == null) {
        break missingId;
      }

      id = R.id.mAuthCodeInput;
      AuthCodeInputWidget mAuthCodeInput = rootView.findViewById(id);
      if (mAuthCodeInput == null) {
        break missingId;
      }

      id = R.id.mBtnLogin;
      Button mBtnLogin = rootView.findViewById(id);
      if (mBtnLogin == null) {
        break missingId;
      }

      id = R.id.mImgClose;
      ImageView mImgClose = rootView.findViewById(id);
      if (mImgClose == null) {
        break missingId;
      }

      id = R.id.mMobileInput;
      MobileInputWidget mMobileInput = rootView.findViewById(id);
      if (mMobileInput == null) {
        break missingId;
      }

      id = R.id.mOutSideView;
      // Only a missing id fails this step, since no subtype is required for this view.
      View mOutSideView = rootView.findViewById(id);
      if (mOutSideView == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = rootView.findViewById(id);
      if (mRlContent == null) {
        break missingId;
      }

      id = R.id.mSpace;
      Space mSpace = rootView.findViewById(id);
      if (mSpace == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.one_key_ll;
      LinearLayout oneKeyLl = rootView.findViewById(id);
      if (oneKeyLl == null) {
        break missingId;
      }

      id = R.id.one_key_login_view;
      OneKeyLoginView oneKeyLoginView = rootView.findViewById(id);
      if (oneKeyLoginView == null) {
        break missingId;
      }

      id = R.id.pic_auth_code_stub;
      ViewStub picAuthCodeStub = rootView.findViewById(id);
      if (picAuthCodeStub == null) {
        break missingId;
      }

      id = R.id.switch_default_ll;
      LinearLayout switchDefaultLl = rootView.findViewById(id);
      if (switchDefaultLl == null) {
        break missingId;
      }

      id = R.id.switch_one_key_tv;
      TextView switchOneKeyTv = rootView.findViewById(id);
      if (switchOneKeyTv == null) {
        break missingId;
      }

      // All fifteen children were found; the cast still requires the root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new LoginimplModuleActivityCellphoneLoginBinding((RelativeLayout) rootView, inputLl,
          loginTipsView, mAuthCodeInput, mBtnLogin, mImgClose, mMobileInput, mOutSideView,
          mRlContent, mSpace, mTvTitle, oneKeyLl, oneKeyLoginView, picAuthCodeStub,
          switchDefaultLl, switchOneKeyTv);
    }
    // The failed id is turned into its resource name for the exception text, which makes the
    // missing view identifiable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
