/*
 * Wraps the account-selection dialog layout R.layout.loginimpl_moudle_dialog_selece_account in
 * typed references to its cancel and hint texts, the login-type container and the loading view.
 * The inflate overloads create the view tree and pass it to bind, which resolves the four children
 * in order and either returns a binding or throws for the first absent ID. Each method, the
 * constructor included, first checks PatchRedirectCenter for a redirector and hands the call to it
 * when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LoginimplMoudleDialogSeleceAccountBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView cancel;

  @NonNull
  public TextView hint;

  @NonNull
  public LinearLayout longinTypeContainer;

  @NonNull
  public LoadingFlashView phoneLoading;

  public LoginimplMoudleDialogSeleceAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull TextView hint,
      @NonNull LinearLayout longinTypeContainer, @NonNull LoadingFlashView phoneLoading) {
    // With a redirector present, the arguments go to it and no field is set here, so the fields
    // keep their default null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1634, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, new Object[]{this, rootView, cancel, hint, longinTypeContainer, phoneLoading});
        return;
    }
    this.rootView = rootView;
    this.cancel = cancel;
    this.hint = hint;
    this.longinTypeContainer = longinTypeContainer;
    this.phoneLoading = phoneLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1634, (short) 2);
    if (redirector != null) {
        return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoginimplMoudleDialogSeleceAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1634, (short) 3);
    if (redirector != null) {
        return (LoginimplMoudleDialogSeleceAccountBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and without attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginimplMoudleDialogSeleceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1634, (short) 4);
    if (redirector != null) {
        return (LoginimplMoudleDialogSeleceAccountBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is always inflated detached, with parent used only for its layout params; it is
    // added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.loginimpl_moudle_dialog_selece_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginimplMoudleDialogSeleceAccountBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1634, (short) 5);
    if (redirector != null) {
        return (LoginimplMoudleDialogSeleceAccountBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The lookups run cancel, hint, longin_type_container, phone_loading. If both hint and
      // phone_loading are absent, the exception names hint because it is checked first.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.longin_type_container;
      LinearLayout longinTypeContainer = rootView.findViewById(id);
      if (longinTypeContainer == null) {
        break missingId;
      }

      id = R.id.phone_loading;
      LoadingFlashView phoneLoading = rootView.findViewById(id);
      if (phoneLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a root of
      // another type fails with ClassCastException rather than the missing-ID exception.
      return new LoginimplMoudleDialogSeleceAccountBinding((RelativeLayout) rootView, cancel, hint,
          longinTypeContainer, phoneLoading);
    }
    // Only a break reaches this line; id still holds the ID of the view that was not found, and
    // getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
