/*
 * Wraps the guide layout R.layout.moment_live_guide_view in typed references to its background,
 * content container, Lottie animation, text and inner container. Both inflate overloads end in
 * bind, and a view tree the caller already holds can be passed to bind directly. bind looks up
 * each required child in a fixed order and either builds the binding or throws an exception naming
 * the first ID it could not find. Every method first asks PatchRedirectCenter for a redirector;
 * when one comes back, the call goes to it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DranoZoGuideViewBinding implements ViewBinding {
  /**
   * When built through bind this holds the same object as bgView, because bind passes the root for
   * both.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout bgView;

  @NonNull
  public RelativeLayout contentView;

  @NonNull
  public LottieAnimationView contentViewLog;

  @NonNull
  public TextView contentViewText;

  @NonNull
  public RelativeLayout llContentView;

  public DranoZoGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull RelativeLayout contentView,
      @NonNull LottieAnimationView contentViewLog, @NonNull TextView contentViewText,
      @NonNull RelativeLayout llContentView) {
    // If a redirector is returned, it gets this and all six views and the fields are left
    // unassigned here; otherwise each field is set from its argument as given.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1638, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, new Object[]{this, rootView, bgView, contentView, contentViewLog, contentViewText, llContentView});
        return;
    }
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentView = contentView;
    this.contentViewLog = contentViewLog;
    this.contentViewText = contentViewText;
    this.llContentView = llContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1638, (short) 2);
    if (redirector != null) {
        return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DranoZoGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1638, (short) 3);
    if (redirector != null) {
        return (DranoZoGuideViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoZoGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1638, (short) 4);
    if (redirector != null) {
        return (DranoZoGuideViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is always false here and is done by addView below when requested, so bind gets the root in
    // the same state either way.
    View root = inflater.inflate(R.layout.moment_live_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoZoGuideViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1638, (short) 5);
    if (redirector != null) {
        return (DranoZoGuideViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The root view doubles as the background view.
      RelativeLayout bgView = (RelativeLayout) rootView;

      // Each lookup stores its ID in id before searching, so a break leaves id naming the first
      // missing view. For example, with content_view present but content_view_log absent, the
      // exception names content_view_log.
      id = R.id.content_view;
      RelativeLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.content_view_log;
      LottieAnimationView contentViewLog = rootView.findViewById(id);
      if (contentViewLog == null) {
        break missingId;
      }

      id = R.id.content_view_text;
      TextView contentViewText = rootView.findViewById(id);
      if (contentViewText == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      RelativeLayout llContentView = rootView.findViewById(id);
      if (llContentView == null) {
        break missingId;
      }

      return new DranoZoGuideViewBinding((RelativeLayout) rootView, bgView, contentView,
          contentViewLog, contentViewText, llContentView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
