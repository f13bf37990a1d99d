/*
 * Binds the bind-mobile result layout, whose root is a ScrollView, to typed references for five
 * child views: two Buttons, a LiteImageView, a TextView and a WebView. inflate creates the tree
 * and hands it to bind. bind looks up each id, calls the constructor, and throws if any id is
 * absent. Each method first checks for a patch redirector and, if one exists, returns its result
 * instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LoginimplModuleActivityBindMoblieResultBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @NonNull
  public Button mBtnContinueBind;

  @NonNull
  public Button mBtnLoginOriginAccount;

  @NonNull
  public LiteImageView mImgContent;

  @NonNull
  public TextView mTvTip;

  @NonNull
  public WebView mWebviewContent;

  public LoginimplModuleActivityBindMoblieResultBinding(@NonNull ScrollView rootView,
      @NonNull Button mBtnContinueBind, @NonNull Button mBtnLoginOriginAccount,
      @NonNull LiteImageView mImgContent, @NonNull TextView mTvTip,
      @NonNull WebView mWebviewContent) {
    // A non-null redirector handles construction, and the six fields stay null because the
    // assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1626, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mBtnContinueBind, mBtnLoginOriginAccount,
          mImgContent, mTvTip, mWebviewContent);
      return;
    }
    this.rootView = rootView;
    this.mBtnContinueBind = mBtnContinueBind;
    this.mBtnLoginOriginAccount = mBtnLoginOriginAccount;
    this.mImgContent = mImgContent;
    this.mTvTip = mTvTip;
    this.mWebviewContent = mWebviewContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1626, (short) 2);
    if (redirector != null) {
      return (ScrollView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleActivityBindMoblieResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1626, (short) 3);
    if (redirector != null) {
      // Same as the three-argument form with no parent and no attaching.
      return (LoginimplModuleActivityBindMoblieResultBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleActivityBindMoblieResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1626, (short) 4);
    if (redirector != null) {
      return (LoginimplModuleActivityBindMoblieResultBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is always false here; a true attachToParent adds the view afterwards with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.loginimpl_module_activity_bind_moblie_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleActivityBindMoblieResultBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1626, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleActivityBindMoblieResultBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order from mBtnContinueBind to mWebviewContent; the first one that
    // returns null ends the block with id still holding that view's id.
    missingId: {
      id = R.id.mBtnContinueBind;
      Button mBtnContinueBind = rootView.findViewById(id);
      if (mBtnContinueBind == null) {
        break missingId;
      }

      id = R.id.mBtnLoginOriginAccount;
      Button mBtnLoginOriginAccount = rootView.findViewById(id);
      if (mBtnLoginOriginAccount == null) {
        break missingId;
      }

      id = R.id.mImgContent;
      LiteImageView mImgContent = rootView.findViewById(id);
      if (mImgContent == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = rootView.findViewById(id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mWebviewContent;
      WebView mWebviewContent = rootView.findViewById(id);
      if (mWebviewContent == null) {
        break missingId;
      }

      // The ScrollView cast means bind accepts only trees whose root is a ScrollView, such as one
      // inflated from this layout.
      return new LoginimplModuleActivityBindMoblieResultBinding((ScrollView) rootView,
          mBtnContinueBind, mBtnLoginOriginAccount, mImgContent, mTvTip, mWebviewContent);
    }
    // The resource name of the failed id goes into the NullPointerException message, so the log
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
