/*
 * Holds the views of the definition toast layout: a LinearLayout root and one image view inside
 * it. The inflate overloads build the layout, optionally add it to a parent, and pass it to bind,
 * which finds the image, reuses the root as llDefinitionToast and builds the object. Every method
 * first asks PatchRedirectCenter for a redirector under 1660 and its own method number, and a
 * non-null one handles the call in place of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleDefinitionToastViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView ivDefinitionToast;

  @NonNull
  public LinearLayout llDefinitionToast;

  public PlayerModuleDefinitionToastViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDefinitionToast, @NonNull LinearLayout llDefinitionToast) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1660, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivDefinitionToast, llDefinitionToast);
      return;
    }
    this.rootView = rootView;
    this.ivDefinitionToast = ivDefinitionToast;
    this.llDefinitionToast = llDefinitionToast;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1660, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through getRoot_2, so the redirector numbers 6 and 2 are each checked before rootView
    // is returned.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1660, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleDefinitionToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1660, (short) 3);
    if (redirector != null) {
      return (PlayerModuleDefinitionToastViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Builds a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleDefinitionToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1660, (short) 4);
    if (redirector != null) {
      return (PlayerModuleDefinitionToastViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent, if any, only supplies layout params here. Adding happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_module_definition_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleDefinitionToastViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1660, (short) 5);
    if (redirector != null) {
      return (PlayerModuleDefinitionToastViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      ImageView ivDefinitionToast = rootView.findViewById(R.id.iv_definition_toast);
      if (ivDefinitionToast == null) {
        id = R.id.iv_definition_toast;
        break missingId;
      }

      // The toast container is the root itself, so it needs no lookup; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llDefinitionToast = (LinearLayout) rootView;

      // rootView and llDefinitionToast end up as the same LinearLayout.
      return new PlayerModuleDefinitionToastViewBinding((LinearLayout) rootView, ivDefinitionToast,
          llDefinitionToast);
    }
    // Only reached when iv_definition_toast is missing; the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
