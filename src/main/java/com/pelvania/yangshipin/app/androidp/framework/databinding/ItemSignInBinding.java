/*
 * Binds an inflated item_sign_in layout and holds its views in public fields: a FrameLayout root
 * containing a logo image, a background FrameLayout, a button text, a button image and a sign-in
 * text. inflate builds the tree from R.layout.item_sign_in and hands its root to bind. bind looks
 * up the five children by id in a fixed order and either constructs the binding or throws
 * NullPointerException naming the first id not found. The container field is not looked up; it is
 * the root itself, so container and rootView refer to the same FrameLayout. The constructor and
 * each method first check PatchRedirectCenter and defer the whole call to a returned redirector.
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

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public LiteImageView mainLogo;

  @NonNull
  public FrameLayout signInBackground;

  @NonNull
  public TextView signInBtn;

  @NonNull
  public LiteImageView signInBtnIv;

  @NonNull
  public TextView signInText;

  public ItemSignInBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LiteImageView mainLogo, @NonNull FrameLayout signInBackground,
      @NonNull TextView signInBtn, @NonNull LiteImageView signInBtnIv,
      @NonNull TextView signInText) {
    // If a redirector is returned it gets this plus all seven views, and the assignments below are
    // skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, mainLogo, signInBackground, signInBtn,
          signInBtnIv, signInText);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.mainLogo = mainLogo;
    this.signInBackground = signInBackground;
    this.signInBtn = signInBtn;
    this.signInBtnIv = signInBtnIv;
    this.signInText = signInText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, widened to View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 3);
    if (redirector != null) {
      return (ItemSignInBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent: the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 4);
    if (redirector != null) {
      return (ItemSignInBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing attachToParent false here keeps inflate returning the new root; adding it to parent
    // afterwards gives the same attachment. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1458, (short) 5);
    if (redirector != null) {
      return (ItemSignInBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root doubles as the container, so no lookup is needed. If the root is not a
      // FrameLayout, this cast fails with ClassCastException before any child lookup.
      FrameLayout container = (FrameLayout) rootView;

      // id is set before each lookup so that, at any break, it already names the view that was
      // just missing. For example, if main_logo and sign_in_background exist but sign_in_btn does
      // not, id holds R.id.sign_in_btn when the block is left.
      id = R.id.main_logo;
      LiteImageView mainLogo = rootView.findViewById(R.id.main_logo);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.sign_in_background;
      FrameLayout signInBackground = rootView.findViewById(R.id.sign_in_background);
      if (signInBackground == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      TextView signInBtn = rootView.findViewById(R.id.sign_in_btn);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_btn_iv;
      LiteImageView signInBtnIv = rootView.findViewById(R.id.sign_in_btn_iv);
      if (signInBtnIv == null) {
        break missingId;
      }

      id = R.id.sign_in_text;
      TextView signInText = rootView.findViewById(R.id.sign_in_text);
      if (signInText == null) {
        break missingId;
      }

      return new ItemSignInBinding((FrameLayout) rootView, container, mainLogo, signInBackground,
          signInBtn, signInBtnIv, signInText);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
