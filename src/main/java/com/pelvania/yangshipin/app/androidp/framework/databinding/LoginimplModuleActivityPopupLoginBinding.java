/*
 * Binds the popup login layout, whose only required child is a LoginCommonView, to a typed holder.
 * inflate creates the view tree unattached, bind finds that child by id, and the constructor
 * stores it next to the root. Each method first checks PatchRedirectCenter under its own short
 * index. If a redirector is returned, the method gives back what the redirector returns and does
 * not run its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.loginimpl.ui.LoginCommonView;

public final class LoginimplModuleActivityPopupLoginBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LoginCommonView loginLandView;

  public LoginimplModuleActivityPopupLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginCommonView loginLandView) {
    // On the redirected path both fields stay null unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1629, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, loginLandView);
      return;
    }
    this.rootView = rootView;
    this.loginLandView = loginLandView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1629, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplModuleActivityPopupLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The shorts 1 to 5 pair the constructor, getRoot, the two inflate overloads and bind with
    // their redirect slots.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1629, (short) 3);
    if (redirector != null) {
      return (LoginimplModuleActivityPopupLoginBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplModuleActivityPopupLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1629, (short) 4);
    if (redirector != null) {
      return (LoginimplModuleActivityPopupLoginBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attaching happens through addView afterwards, so the inflated root, not the parent, reaches
    // bind. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loginimpl_module_activity_popup_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginimplModuleActivityPopupLoginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1629, (short) 5);
    if (redirector != null) {
      return (LoginimplModuleActivityPopupLoginBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // With only one required view, the block either returns a binding or falls through to the
    // error with id set to R.id.login_land_view.
    missingId: {
      id = R.id.login_land_view;
      LoginCommonView loginLandView = rootView.findViewById(id);
      if (loginLandView == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a RelativeLayout throws
      // ClassCastException.
      return new LoginimplModuleActivityPopupLoginBinding((RelativeLayout) rootView, loginLandView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
