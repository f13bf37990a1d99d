/*
 * Binds the layer_banner layout, whose root is a BannerView and the only view it exposes. bind
 * looks up no children; it stores that root as both rootView and bannerPanel. inflate creates the
 * tree from the layout, optionally adds it to a parent, and passes the root to bind. Each method
 * defers to a PatchRedirectCenter redirector under key 1522 and its own method index when one
 * exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.liveplayer.ui.BannerView;

public final class LayerBannerBinding implements ViewBinding {
  @NonNull
  public BannerView rootView;

  /**
   * This is the same BannerView instance as rootView, not a separate child.
   */
  @NonNull
  public BannerView bannerPanel;

  public LayerBannerBinding(@NonNull BannerView rootView, @NonNull BannerView bannerPanel) {
    // A registered hotfix patch, if any, replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1522, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bannerPanel);
      return;
    }
    this.rootView = rootView;
    this.bannerPanel = bannerPanel;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1522, (short) 2);
    if (redirector != null) {
      return (BannerView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1522, (short) 3);
    if (redirector != null) {
      return (LayerBannerBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1522, (short) 4);
    if (redirector != null) {
      return (LayerBannerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so parent only shapes layout params and addView below does the
    // attaching. Passing attachToParent as true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerBannerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1522, (short) 5);
    if (redirector != null) {
      return (LayerBannerBinding) redirector.redirect((short) 5, rootView);
    }
    // Casting null would succeed and leave both fields null, so a null root is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BannerView.
    BannerView bannerPanel = (BannerView) rootView;

    return new LayerBannerBinding((BannerView) rootView, bannerPanel);
  }
}
