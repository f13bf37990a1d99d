/*
 * Binds the login screen layout to typed view references. inflate builds the view tree from the
 * layout resource without attaching it and passes the root to bind. bind looks up ten child views
 * by id and hands them, with the root, to the constructor; getRoot later returns that root. Each
 * method first asks PatchRedirectCenter for a redirector under its own short index. When one comes
 * back, the call is delegated to it and the method's own body is skipped. Because bind throws at
 * the first missing view, a binding it builds itself never has a null field.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.tencent.videolite.android.loginimpl.widget.LoginCheckWidget;

public final class LoginimplModuleActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so only a
   * RelativeLayout root can produce a binding.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout RlCheck;

  @NonNull
  public ImageView mImgClose;

  @NonNull
  public TextView mIvLoginMobile;

  @NonNull
  public TextView mIvLoginWeiBo;

  @NonNull
  public FrameLayout mLlLoginCheck;

  @NonNull
  public RelativeLayout mRlLoginQQ;

  @NonNull
  public RelativeLayout mRlLoginWX;

  @NonNull
  public LoginCheckWidget mTvCheck;

  @NonNull
  public SpanTextView mTvCheckTip;

  @NonNull
  public TextView mTvLoginVisitor;

  public LoginimplModuleActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RlCheck, @NonNull ImageView mImgClose, @NonNull TextView mIvLoginMobile,
      @NonNull TextView mIvLoginWeiBo, @NonNull FrameLayout mLlLoginCheck,
      @NonNull RelativeLayout mRlLoginQQ, @NonNull RelativeLayout mRlLoginWX,
      @NonNull LoginCheckWidget mTvCheck, @NonNull SpanTextView mTvCheckTip,
      @NonNull TextView mTvLoginVisitor) {
    // If a redirector takes over construction, the arguments go only to it. The fields below then
    // keep their null default unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1628, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, RlCheck, mImgClose, mIvLoginMobile, mIvLoginWeiBo,
          mLlLoginCheck, mRlLoginQQ, mRlLoginWX, mTvCheck, mTvCheckTip, mTvLoginVisitor);
      return;
    }
    this.rootView = rootView;
    this.RlCheck = RlCheck;
    this.mImgClose = mImgClose;
    this.mIvLoginMobile = mIvLoginMobile;
    this.mIvLoginWeiBo = mIvLoginWeiBo;
    this.mLlLoginCheck = mLlLoginCheck;
    this.mRlLoginQQ = mRlLoginQQ;
    this.mRlLoginWX = mRlLoginWX;
    this.mTvCheck = mTvCheck;
    this.mTvCheckTip = mTvCheckTip;
    this.mTvLoginVisitor = mTvLoginVisitor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The indexes 1 to 5 go, in order, to the constructor, getRoot, the two inflate overloads and
    // bind. The same short goes to both getRedirector and redirect.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1628, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1628, (short) 3);
    if (redirector != null) {
      return (LoginimplModuleActivityLoginBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent nothing is attached, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1628, (short) 4);
    if (redirector != null) {
      // The redirector takes one array here, so the three arguments are packed into it and the
      // boolean is boxed.
      return (LoginimplModuleActivityLoginBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. Passing parent still lets the root take its layout params from it.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.loginimpl_module_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleActivityLoginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1628, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleActivityLoginBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookups run in this fixed order, so if several views are missing only the first one hit is
    // reported. For example, with both mImgClose and mTvCheck absent, the error names mImgClose.
    missingId: {
      id = R.id.RlCheck;
      RelativeLayout RlCheck = rootView.findViewById(id);
      if (RlCheck == null) {
        break missingId;
      }

      id = R.id.mImgClose;
      ImageView mImgClose = rootView.findViewById(id);
      if (mImgClose == null) {
        break missingId;
      }

      id = R.id.mIvLoginMobile;
      TextView mIvLoginMobile = rootView.findViewById(id);
      if (mIvLoginMobile == null) {
        break missingId;
      }

      id = R.id.mIvLoginWeiBo;
      TextView mIvLoginWeiBo = rootView.findViewById(id);
      if (mIvLoginWeiBo == null) {
        break missingId;
      }

      id = R.id.mLlLoginCheck;
      FrameLayout mLlLoginCheck = rootView.findViewById(id);
      if (mLlLoginCheck == null) {
        break missingId;
      }

      id = R.id.mRlLoginQQ;
      RelativeLayout mRlLoginQQ = rootView.findViewById(id);
      if (mRlLoginQQ == null) {
        break missingId;
      }

      id = R.id.mRlLoginWX;
      RelativeLayout mRlLoginWX = rootView.findViewById(id);
      if (mRlLoginWX == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      LoginCheckWidget mTvCheck = rootView.findViewById(id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.mTvCheckTip;
      SpanTextView mTvCheckTip = rootView.findViewById(id);
      if (mTvCheckTip == null) {
        break missingId;
      }

      id = R.id.mTvLoginVisitor;
      TextView mTvLoginVisitor = rootView.findViewById(id);
      if (mTvLoginVisitor == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new LoginimplModuleActivityLoginBinding((RelativeLayout) rootView, RlCheck, mImgClose,
          mIvLoginMobile, mIvLoginWeiBo, mLlLoginCheck, mRlLoginQQ, mRlLoginWX, mTvCheck,
          mTvCheckTip, mTvLoginVisitor);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
