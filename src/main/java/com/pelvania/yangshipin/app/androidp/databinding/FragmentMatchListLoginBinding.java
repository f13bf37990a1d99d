/*
 * Binds the fragment_match_list_login layout, a FrameLayout root holding one TextView found under
 * btn_login. The inflate overloads create the tree and pass it to bind, which looks up the
 * TextView and builds the binding, or throws NullPointerException naming the id when it is absent.
 * Each method first asks PatchRedirectCenter for a redirector and delegates the call to it when
 * one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FragmentMatchListLoginBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView btnLogin;

  public FragmentMatchListLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogin) {
    // With a redirector present, both views go to it and neither field is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16663, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, btnLogin);
      return;
    }
    this.rootView = rootView;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16663, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16663, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentMatchListLoginBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16663, (short) 3);
    if (redirector != null) {
      return (FragmentMatchListLoginBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchListLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16663, (short) 4);
    if (redirector != null) {
      return (FragmentMatchListLoginBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, attachToParent});
    }
    // The parent only supplies layout params because attachToRoot is false; addView attaches the
    // view only when attachToParent is true, and throws NullPointerException if parent is then
    // null.
    View root = inflater.inflate(R.layout.fragment_match_list_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchListLoginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16663, (short) 5);
    if (redirector != null) {
      return (FragmentMatchListLoginBinding) redirector.redirect((short) 5, rootView);
    }
    // The labelled block lets the single failed lookup jump to the error path with id still set to
    // R.id.btn_login.
    int id;
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new FragmentMatchListLoginBinding((FrameLayout) rootView, btnLogin);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
