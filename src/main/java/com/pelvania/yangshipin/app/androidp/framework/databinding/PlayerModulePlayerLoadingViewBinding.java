/*
 * Binds the two views of the player_module_player_loading_view layout, a LottieAnimationView and a
 * LiteImageView. inflate attaches the layout to a parent and calls bind on that parent. bind looks
 * up both views by ID and throws if either is missing. Each entry point defers entirely to a
 * redirector from PatchRedirectCenter when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModulePlayerLoadingViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public LottieAnimationView loadingAnim;

  @NonNull
  public LiteImageView loadingBg;

  public PlayerModulePlayerLoadingViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView loadingAnim, @NonNull LiteImageView loadingBg) {
    // A redirector, when present, receives this object and the three arguments, and this body
    // leaves the fields unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1719, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, loadingAnim, loadingBg);
      return;
    }
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
    this.loadingBg = loadingBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1719, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1719, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerLoadingViewBinding) redirector.redirect((short) 3, inflater,
          parent);
    }
    // A null parent fails here, because the inflated views are attached to it and it then serves
    // as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are inflated straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.player_module_player_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerModulePlayerLoadingViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1719, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerLoadingViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // loading_anim is looked up before loading_bg, so if both are absent the error names
    // loading_anim; id is always set before each search, so it names whichever lookup failed.
    missingId: {
      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      LiteImageView loadingBg = rootView.findViewById(id);
      if (loadingBg == null) {
        break missingId;
      }

      // Only reached once both lookups returned a view.
      return new PlayerModulePlayerLoadingViewBinding(rootView, loadingAnim, loadingBg);
    }
    // getResourceName converts the failed ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
