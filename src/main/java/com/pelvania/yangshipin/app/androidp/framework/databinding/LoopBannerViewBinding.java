/*
 * Wraps the looping banner layout R.layout.loop_banner_view in typed references to its
 * CommentBgView root and the Banner inside it. The inflate overloads create the view tree and pass
 * it to bind, which resolves the single required child or throws naming its ID. Every method first
 * checks PatchRedirectCenter for a redirector and, when one is returned, hands the call to it
 * instead of running its own body.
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
import com.tencent.videolite.android.business.banner.view.Banner;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class LoopBannerViewBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public Banner loopBanner;

  public LoopBannerViewBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView containerBg,
      @NonNull Banner loopBanner) {
    // With a redirector present, the three views go to it and the fields stay null here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1636, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, new Object[]{this, rootView, containerBg, loopBanner});
        return;
    }
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.loopBanner = loopBanner;
  }

  @Override
  @NonNull
  public CommentBgView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1636, (short) 2);
    if (redirector != null) {
        return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LoopBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1636, (short) 3);
    if (redirector != null) {
        return (LoopBannerViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1636, (short) 4);
    if (redirector != null) {
        return (LoopBannerViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params; the root is added to it afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.loop_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopBannerViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1636, (short) 5);
    if (redirector != null) {
        return (LoopBannerViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The root view doubles as the container background.
    CommentBgView containerBg = (CommentBgView) rootView;

    // With only one child to find, the missing-ID check is done inline rather than through a
    // labeled block.
    int id = R.id.loop_banner;
    Banner loopBanner = rootView.findViewById(id);
    if (loopBanner == null) {
      // getResourceName turns the numeric ID into its full resource name, which the exception
      // reports.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed for both rootView and containerBg, so the two fields refer to the same
    // view.
    return new LoopBannerViewBinding((CommentBgView) rootView, containerBg, loopBanner);
  }
}
