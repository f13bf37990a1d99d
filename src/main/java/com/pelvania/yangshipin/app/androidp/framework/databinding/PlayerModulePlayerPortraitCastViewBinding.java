/*
 * Wraps the inflated portrait cast view layout as a ViewBinding that holds its RelativeLayout root
 * and one ImageView child. The call chain runs from inflate to bind, where the ImageView is looked
 * up by ID and both views are passed to the constructor. Each method first asks
 * PatchRedirectCenter for a redirector under this class's key and the method's own index. If it
 * gets one, it returns that redirector's result and skips the local code.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerPortraitCastViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView ivPortraitCast;

  public PlayerModulePlayerPortraitCastViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPortraitCast) {
    // If a redirector exists for index 1, it is given this instance plus both views, and the
    // assignments that follow never run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1739, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivPortraitCast);
      return;
    }
    this.rootView = rootView;
    this.ivPortraitCast = ivPortraitCast;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1739, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns through getRootLayout, which means a redirector on index 2 also reaches getRoot
    // whenever index 6 has none.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1739, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPortraitCastViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1739, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitCastViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with no parent and no attachment; the caller must add the returned
    // root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPortraitCastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1739, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitCastViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The false here keeps the inflater from attaching; attachment happens by hand below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_module_player_portrait_cast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPortraitCastViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1739, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitCastViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The labeled block exits early on a null lookup, leaving id set to iv_portrait_cast for the
    // error message.
    missingId: {
      id = R.id.iv_portrait_cast;
      // findViewById checks the root as well as its descendants, so the ImageView may sit at any
      // depth below the root.
      ImageView ivPortraitCast = rootView.findViewById(id);
      if (ivPortraitCast == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; any other root type throws ClassCastException here.
      return new PlayerModulePlayerPortraitCastViewBinding((RelativeLayout) rootView, ivPortraitCast);
    }

    // The ID is turned into its resource name so the NullPointerException message reads as
    // iv_portrait_cast instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
