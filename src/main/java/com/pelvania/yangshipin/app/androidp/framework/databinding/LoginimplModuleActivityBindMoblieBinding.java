/*
 * Wraps the inflated bind-mobile layout in a view-binding object that holds typed references to
 * fifteen child views plus the root RelativeLayout. Callers either let inflate build the view tree
 * from the layout resource or pass an existing tree to bind. Both paths end in bind, which looks
 * up each child by id and hands them all to the constructor. Every method first asks
 * PatchRedirectCenter for a redirector, and when one is returned, that call's result replaces the
 * method body entirely. A tree missing any required id makes bind throw instead of returning a
 * partial binding.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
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
import com.tencent.videolite.android.loginimpl.widget.AuthCodeInputWidget;
import com.tencent.videolite.android.loginimpl.widget.LoginCheckTips;
import com.tencent.videolite.android.loginimpl.widget.MobileInputWidget;

public final class LoginimplModuleActivityBindMoblieBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the tree it is given to this type, so the layout's
   * root must be a RelativeLayout.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LinearLayout bindInputLl;

  @NonNull
  public LoginCheckTips loginCheckTips;

  @NonNull
  public AuthCodeInputWidget mAuthCodeInput;

  @NonNull
  public Button mBtnJump;

  @NonNull
  public Button mBtnLogin;

  @NonNull
  public MobileInputWidget mMobileInput;

  @NonNull
  public Button mOneKeyBtnJump;

  @NonNull
  public TextView mTvTitle;

  @NonNull
  public Button oneKeyButton;

  @NonNull
  public LinearLayout oneKeyLl;

  @NonNull
  public TextView oneKeyNumber;

  @NonNull
  public LoadingFlashView phoneLoading;

  /**
   * Holds the ViewStub placeholder itself; once the stub is inflated it is replaced in the tree,
   * and this reference then no longer points at a view inside the layout.
   */
  @NonNull
  public ViewStub picAuthCodeStub;

  @NonNull
  public LinearLayout switchDefaultLl;

  @NonNull
  public TextView switchOneKeyTv;

  public LoginimplModuleActivityBindMoblieBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bindInputLl, @NonNull LoginCheckTips loginCheckTips,
      @NonNull AuthCodeInputWidget mAuthCodeInput, @NonNull Button mBtnJump,
      @NonNull Button mBtnLogin, @NonNull MobileInputWidget mMobileInput,
      @NonNull Button mOneKeyBtnJump, @NonNull TextView mTvTitle, @NonNull Button oneKeyButton,
      @NonNull LinearLayout oneKeyLl, @NonNull TextView oneKeyNumber,
      @NonNull LoadingFlashView phoneLoading, @NonNull ViewStub picAuthCodeStub,
      @NonNull LinearLayout switchDefaultLl, @NonNull TextView switchOneKeyTv) {
    // The first argument is the same in every method of this class and the second differs per
    // method; a non-null redirector takes over the call, and this constructor then returns with
    // every field still null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1625, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bindInputLl, loginCheckTips, mAuthCodeInput,
          mBtnJump, mBtnLogin, mMobileInput, mOneKeyBtnJump, mTvTitle, oneKeyButton, oneKeyLl,
          oneKeyNumber, phoneLoading, picAuthCodeStub, switchDefaultLl, switchOneKeyTv);
      return;
    }
    // Each argument is stored as given, with no null checks; bind only passes views it has found,
    // but direct callers must supply non-null views themselves.
    this.rootView = rootView;
    this.bindInputLl = bindInputLl;
    this.loginCheckTips = loginCheckTips;
    this.mAuthCodeInput = mAuthCodeInput;
    this.mBtnJump = mBtnJump;
    this.mBtnLogin = mBtnLogin;
    this.mMobileInput = mMobileInput;
    this.mOneKeyBtnJump = mOneKeyBtnJump;
    this.mTvTitle = mTvTitle;
    this.oneKeyButton = oneKeyButton;
    this.oneKeyLl = oneKeyLl;
    this.oneKeyNumber = oneKeyNumber;
    this.phoneLoading = phoneLoading;
    this.picAuthCodeStub = picAuthCodeStub;
    this.switchDefaultLl = switchDefaultLl;
    this.switchOneKeyTv = switchOneKeyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // When redirected, the redirector's result is cast to RelativeLayout, so it must return that
    // type or null, or a ClassCastException follows.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1625, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleActivityBindMoblieBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1625, (short) 3);
    if (redirector != null) {
      return (LoginimplModuleActivityBindMoblieBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and attachToParent false, so the root's layout_ attributes are not
    // turned into LayoutParams and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleActivityBindMoblieBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1625, (short) 4);
    if (redirector != null) {
      return (LoginimplModuleActivityBindMoblieBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation always passes false for attach, so parent only supplies LayoutParams here and the
    // view is added explicitly below; with a null parent, attachToParent must be false, because
    // addView would otherwise be called on null.
    View root = inflater.inflate(R.layout.loginimpl_module_activity_bind_moblie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleActivityBindMoblieBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1625, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleActivityBindMoblieBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Ids are checked in this fixed order, so only the first missing one is reported; e.g. if both
    // one_key_ll and phone_loading are absent, the message names one_key_ll.
    missingId: {
      id = R.id.bind_input_ll;
      LinearLayout bindInputLl = rootView.findViewById(id);
      if (bindInputLl == null) {
        break missingId;
      }

      id = R.id.login_check_tips;
      LoginCheckTips loginCheckTips = rootView.findViewById(id);
      if (loginCheckTips == null) {
        break missingId;
      }

      id = R.id.mAuthCodeInput;
      AuthCodeInputWidget mAuthCodeInput = rootView.findViewById(id);
      if (mAuthCodeInput == null) {
        break missingId;
      }

      id = R.id.mBtnJump;
      Button mBtnJump = rootView.findViewById(id);
      if (mBtnJump == null) {
        break missingId;
      }

      id = R.id.mBtnLogin;
      Button mBtnLogin = rootView.findViewById(id);
      if (mBtnLogin == null) {
        break missingId;
      }

      id = R.id.mMobileInput;
      MobileInputWidget mMobileInput = rootView.findViewById(id);
      if (mMobileInput == null) {
        break missingId;
      }

      id = R.id.mOneKeyBtnJump;
      Button mOneKeyBtnJump = rootView.findViewById(id);
      if (mOneKeyBtnJump == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.one_key_button;
      Button oneKeyButton = rootView.findViewById(id);
      if (oneKeyButton == null) {
        break missingId;
      }

      id = R.id.one_key_ll;
      LinearLayout oneKeyLl = rootView.findViewById(id);
      if (oneKeyLl == null) {
        break missingId;
      }

      id = R.id.one_key_number;
      TextView oneKeyNumber = rootView.findViewById(id);
      if (oneKeyNumber == null) {
        break missingId;
      }

      id = R.id.phone_loading;
      LoadingFlashView phoneLoading = rootView.findViewById(id);
      if (phoneLoading == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast then needs the root to be a
      // RelativeLayout, otherwise it throws ClassCastException after the lookups.
      return new LoginimplModuleActivityBindMoblieBinding((RelativeLayout) rootView, bindInputLl,
          loginCheckTips, mAuthCodeInput, mBtnJump, mBtnLogin, mMobileInput, mOneKeyBtnJump,
          mTvTitle, oneKeyButton, oneKeyLl, oneKeyNumber, phoneLoading, picAuthCodeStub,
          switchDefaultLl, switchOneKeyTv);
    }
    // getResourceName turns the numeric id back into its package-qualified name, ending in
    // something like :id/bind_input_ll, for the message; an id with no resource name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
