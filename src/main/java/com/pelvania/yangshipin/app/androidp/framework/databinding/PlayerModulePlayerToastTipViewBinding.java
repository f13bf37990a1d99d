/*
 * Wraps the toast-tip layout whose root is a LinearLayout, exposing its text, its background and
 * its icon. inflate leads to bind, which looks up two children by id and reuses the root as the
 * background. Each method first checks for a redirector under one shared key and hands the call
 * over when one is found.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * After bind, rootView and tipsBg are the same LinearLayout.
 */
public final class PlayerModulePlayerToastTipViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView tips;

  @NonNull
  public LinearLayout tipsBg;

  @NonNull
  public LiteImageView tipsIcon;

  public PlayerModulePlayerToastTipViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tips, @NonNull LinearLayout tipsBg, @NonNull LiteImageView tipsIcon) {
    // When redirected, the constructor returns before assigning, so the four fields keep their
    // default null values.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1755, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tips, tipsBg, tipsIcon);
      return;
    }
    this.rootView = rootView;
    this.tips = tips;
    this.tipsBg = tipsBg;
    this.tipsIcon = tipsIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1755, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Falls through to getRoot_2, so a redirect of slot 2 also changes this result unless slot 6
    // is redirected too.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1755, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerToastTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1755, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerToastTipViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerToastTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1755, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerToastTipViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With false the inflater does not attach the root; if attachToParent is true, the addView
    // below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.player_module_player_toast_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerToastTipViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1755, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerToastTipViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the first missing id in place for the error
    // below.
    missingId: {
      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast after the tips lookup but before tips_icon, so a root that is not a
      // LinearLayout throws ClassCastException even when tips_icon is also missing.
      LinearLayout tipsBg = (LinearLayout) rootView;

      id = R.id.tips_icon;
      LiteImageView tipsIcon = rootView.findViewById(id);
      if (tipsIcon == null) {
        break missingId;
      }

      return new PlayerModulePlayerToastTipViewBinding((LinearLayout) rootView, tips, tipsBg,
          tipsIcon);
    }
    // For example, if tips is found but tips_icon is not, id holds R.id.tips_icon, and the message
    // ends in id/tips_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
