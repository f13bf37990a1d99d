/*
 * Binds the pay-mark button layout, a FrameLayout holding a corner image and a title text, into
 * typed fields. The no-parent inflate delegates to the three-argument inflate, which inflates
 * detached, optionally adds the view to the parent, and calls bind; bind finds the two children by
 * ID and builds the instance, or throws naming the missing ID. Before its own body, each method
 * and the constructor ask PatchRedirectCenter for a redirector under this class's number and a
 * method slot, and return the redirector's result if one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModulePlayerPayMarkButtonBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView payBtnCorner;

  @NonNull
  public TextView payBtnTitle;

  public PlayerModulePlayerPayMarkButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LiteImageView payBtnCorner, @NonNull TextView payBtnTitle) {
    // A non-null redirector takes over construction entirely; the early return leaves all three
    // fields null on this instance.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1734, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, payBtnCorner, payBtnTitle);
      return;
    }
    this.rootView = rootView;
    this.payBtnCorner = payBtnCorner;
    this.payBtnTitle = payBtnTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1734, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot returns the root via getRootLayout, so both methods yield the same FrameLayout
    // unless one of them is redirected.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1734, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPayMarkButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1734, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPayMarkButtonBinding) redirector.redirect((short) 3, inflater);
    }
    // Null parent and false mean the view is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPayMarkButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1734, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPayMarkButtonBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is passed as false so inflate returns the layout root, not the parent; when
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.player_module_player_pay_mark_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPayMarkButtonBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1734, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPayMarkButtonBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is reassigned before each lookup so that a break carries the failing ID out; e.g. if
    // pay_btn_corner is found and pay_btn_title is not, the throw reports pay_btn_title.
    missingId: {
      id = R.id.pay_btn_corner;
      LiteImageView payBtnCorner = rootView.findViewById(id);
      if (payBtnCorner == null) {
        break missingId;
      }

      id = R.id.pay_btn_title;
      TextView payBtnTitle = rootView.findViewById(id);
      if (payBtnTitle == null) {
        break missingId;
      }

      // Both children are known non-null here; the unchecked cast of the root to FrameLayout
      // throws ClassCastException if the layout root has another type.
      return new PlayerModulePlayerPayMarkButtonBinding((FrameLayout) rootView, payBtnCorner,
          payBtnTitle);
    }
    // Reached only through a break; getResourceName resolves the ID to a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
