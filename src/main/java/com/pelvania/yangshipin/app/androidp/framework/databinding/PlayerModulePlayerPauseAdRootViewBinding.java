/*
 * Binds the pause-ad layout, a FrameLayout holding a background image view and a cover ad view,
 * into one object. inflate creates the view tree detached, attaches it to the parent only on
 * request, and passes it to bind, which finds both children by ID or throws naming the first one
 * missing. The constructor and each method first check PatchRedirectCenter for a redirector keyed
 * by this class's number and a per-method slot, and forward the whole call when one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.video.VideoCoverAdView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerPauseAdRootViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public SimpleDraweeView adBg;

  @NonNull
  public VideoCoverAdView adView;

  public PlayerModulePlayerPauseAdRootViewBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView adBg, @NonNull VideoCoverAdView adView) {
    // When redirected, the constructor passes this plus the three views on and returns, so no
    // field is set locally in that case.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1733, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, adBg, adView);
      return;
    }
    this.rootView = rootView;
    this.adBg = adBg;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1733, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Reads through getRootLayout instead of rootView, so a redirect on that method's slot also
    // changes getRoot unless getRoot's own slot is redirected first.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1733, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPauseAdRootViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1733, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPauseAdRootViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPauseAdRootViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1733, (short) 4);
    if (redirector != null) {
      // Arguments are boxed into an Object array, with the boolean wrapped by Boolean.valueOf, for
      // the redirector call.
      return (PlayerModulePlayerPauseAdRootViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // parent only supplies layout params, and addView below needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.player_module_player_pause_ad_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPauseAdRootViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1733, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPauseAdRootViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in order, ad_bg then adView; the first that returns null breaks out of the
    // block, leaving id set to that view's ID for the error message.
    missingId: {
      id = R.id.ad_bg;
      SimpleDraweeView adBg = rootView.findViewById(id);
      if (adBg == null) {
        break missingId;
      }

      id = R.id.adView;
      VideoCoverAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a root of another type throws
      // ClassCastException only after both children were found.
      return new PlayerModulePlayerPauseAdRootViewBinding((FrameLayout) rootView, adBg, adView);
    }
    // The message joins a fixed prefix with the resource name of id, so a missing adView is
    // reported by its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
