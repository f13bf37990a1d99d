/*
 * Holds the root and the single image view of the loading-animation layout. Inflating merges the
 * layout into a given parent, which then serves as root, and hands that parent to bind, which
 * looks up the image and builds the object. Each method first asks PatchRedirectCenter for a
 * redirector keyed by 1657 and a per-method number; a non-null one receives the call, and its
 * result is used instead of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerJhLoadingAnimationViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public ImageView loadingImg;

  public PlayerJhLoadingAnimationViewBinding(@NonNull View rootView,
      @NonNull ImageView loadingImg) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1657, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, loadingImg);
      return;
    }
    this.rootView = rootView;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1657, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerJhLoadingAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1657, (short) 3);
    if (redirector != null) {
      return (PlayerJhLoadingAnimationViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The parent is required because the layout is inflated straight into it, and the parent
    // itself becomes the root view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.player_jh_loading_animation_view, parent);
    // bind searches the parent and its descendants, so the image is found among the views just
    // added to it.
    return bind(parent);
  }

  @NonNull
  public static PlayerJhLoadingAnimationViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1657, (short) 4);
    if (redirector != null) {
      return (PlayerJhLoadingAnimationViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      ImageView loadingImg = rootView.findViewById(R.id.loading_img);
      if (loadingImg == null) {
        id = R.id.loading_img;
        break missingId;
      }

      return new PlayerJhLoadingAnimationViewBinding(rootView, loadingImg);
    }
    // Reached only when the lookup found nothing; getResourceName gives the full
    // package:type/entry name, so the message ends in id/loading_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
