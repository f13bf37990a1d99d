/*
 * Holds typed references to the views of the player_module_player_moment_loading_view layout,
 * whose root is a FrameLayout. The one-argument inflate delegates to the three-argument one with
 * no parent. That method inflates the layout, adds it to the parent if asked, and passes the new
 * root to bind. bind checks four looked-up views in a fixed order, then builds the binding or
 * throws naming the first missing id. Each method first asks PatchRedirectCenter for a redirector
 * under class key 1721 and hands the call over if one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModulePlayerMomentLoadingViewBinding implements ViewBinding {
  /**
   * When bind builds the binding, this is the same object as loadingPanel, because both come from
   * casting the root view.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LottieAnimationView loadingAnim;

  @NonNull
  public LiteImageView loadingBg;

  @NonNull
  public FrameLayout loadingPanel;

  @NonNull
  public TextView title;

  @NonNull
  public LinearLayout titleLayout;

  public PlayerModulePlayerMomentLoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingAnim, @NonNull LiteImageView loadingBg,
      @NonNull FrameLayout loadingPanel, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    // Method index 1. If a redirector exists, it gets this instance and all arguments, and this
    // body assigns no fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1721, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, loadingAnim, loadingBg, loadingPanel, title, titleLayout);
        return;
    }
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
    this.loadingBg = loadingBg;
    this.loadingPanel = loadingPanel;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1721, (short) 2);
    if (redirector != null) {
        return (FrameLayout) redirector.redirect((short) 2, (Object) this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerMomentLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1721, (short) 3);
    if (redirector != null) {
        return (PlayerModulePlayerMomentLoadingViewBinding) redirector.redirect((short) 3, (Object) inflater);
    }
    // A null parent with false means the view is created detached, so the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerMomentLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1721, (short) 4);
    if (redirector != null) {
        return (PlayerModulePlayerMomentLoadingViewBinding) redirector.redirect((short) 4, (Object) inflater, (Object) parent, (Object) Boolean.valueOf(attachToParent));
    }
    // attachToRoot stays false even when attaching. A parent, if given, still supplies layout
    // params for the root, and the add is then done by hand below.
    View root = inflater.inflate(R.layout.player_module_player_moment_loading_view, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerMomentLoadingViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1721, (short) 5);
    if (redirector != null) {
        return (PlayerModulePlayerMomentLoadingViewBinding) redirector.redirect((short) 5, (Object) rootView);
    }
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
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

      // The root itself is the panel, so this step does no lookup and does not change id. A root
      // that is not a FrameLayout throws ClassCastException here instead of the missing-view
      // exception.
      FrameLayout loadingPanel = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new PlayerModulePlayerMomentLoadingViewBinding((FrameLayout) rootView, loadingAnim,
          loadingBg, loadingPanel, title, titleLayout);
    }
    // id still holds the lookup that failed. For example, if loading_anim and loading_bg were
    // found but title was not, id is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
