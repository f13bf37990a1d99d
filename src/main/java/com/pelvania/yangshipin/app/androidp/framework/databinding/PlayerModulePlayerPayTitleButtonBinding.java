/*
 * Binds the pay title button layout, a LinearLayout with two text views and a placeholder view,
 * into one object holding references to each. Creation flows from the one-argument inflate to the
 * three-argument inflate, which inflates detached, attaches on request and calls bind; bind checks
 * the three children by ID in a fixed order and throws on the first missing one. The constructor
 * and every method look up a redirector in PatchRedirectCenter by this class's number and a method
 * slot first, and forward the call to it when found.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerPayTitleButtonBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView payRefresh;

  @NonNull
  public TextView paySignIn;

  /**
   * Typed as plain View, so any view class carrying the place_holder ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public View placeHolder;

  public PlayerModulePlayerPayTitleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payRefresh, @NonNull TextView paySignIn, @NonNull View placeHolder) {
    // A present redirector receives this and the four views, and the return skips local field
    // assignment.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1735, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, payRefresh, paySignIn, placeHolder);
      return;
    }
    this.rootView = rootView;
    this.payRefresh = payRefresh;
    this.paySignIn = paySignIn;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1735, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1735, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPayTitleButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1735, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPayTitleButtonBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPayTitleButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1735, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPayTitleButtonBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot false makes inflate return the layout root for bind; the parent, if given, only
    // shapes layout params, and it must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.player_module_player_pay_title_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPayTitleButtonBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1735, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPayTitleButtonBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The three lookups run in order pay_refresh, pay_sign_in, place_holder; for example, if the
    // first two are found but place_holder is missing, id holds R.id.place_holder at the break and
    // the message names it.
    missingId: {
      id = R.id.pay_refresh;
      TextView payRefresh = rootView.findViewById(id);
      if (payRefresh == null) {
        break missingId;
      }

      id = R.id.pay_sign_in;
      TextView paySignIn = rootView.findViewById(id);
      if (paySignIn == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a layout root of another type throws
      // ClassCastException only after all three children were found.
      return new PlayerModulePlayerPayTitleButtonBinding((LinearLayout) rootView, payRefresh,
          paySignIn, placeHolder);
    }
    // Converts the ID held in id to its resource name and throws NullPointerException with that
    // name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
