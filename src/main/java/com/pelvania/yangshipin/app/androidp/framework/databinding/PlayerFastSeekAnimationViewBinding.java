/*
 * Collects the views of the player_fast_seek_animation_view layout, whose root is a FrameLayout.
 * Its children are two FrameLayouts, back and speed, whose names pair each with a
 * LottieAnimationView and a TextView. inflate builds the layout and passes its root to bind, which
 * resolves the six children by ID and hands them, with the root, to the constructor. The
 * constructor and the four methods each check PatchRedirectCenter for a redirector under their own
 * short index, 1 to 5, and forward the call to it instead of running their own body when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerFastSeekAnimationViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind requires the layout root to be one and getRoot returns that
   * type.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout back;

  @NonNull
  public LottieAnimationView backLottieView;

  @NonNull
  public TextView backTextView;

  @NonNull
  public FrameLayout speed;

  @NonNull
  public LottieAnimationView speedLottieView;

  @NonNull
  public TextView speedTextView;

  public PlayerFastSeekAnimationViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout back, @NonNull LottieAnimationView backLottieView,
      @NonNull TextView backTextView, @NonNull FrameLayout speed,
      @NonNull LottieAnimationView speedLottieView, @NonNull TextView speedTextView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1656, (short) 1);
    if (redirector != null) {
      // A present redirector receives every argument, and none of the seven fields below is set
      // here.
      redirector.redirect((short) 1, this, rootView, back, backLottieView, backTextView, speed,
          speedLottieView, speedTextView);
      return;
    }
    this.rootView = rootView;
    this.back = back;
    this.backLottieView = backLottieView;
    this.backTextView = backTextView;
    this.speed = speed;
    this.speedLottieView = speedLottieView;
    this.speedTextView = speedTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1656, (short) 2);
    if (redirector != null) {
      // The redirector's return value must be a FrameLayout or null for this cast to succeed.
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerFastSeekAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1656, (short) 3);
    if (redirector != null) {
      return (PlayerFastSeekAnimationViewBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent and no attachment mean the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFastSeekAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1656, (short) 4);
    if (redirector != null) {
      return (PlayerFastSeekAnimationViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps the layout root as the returned view, which bind needs. The parent, if
    // any, is used here only for LayoutParams.
    View root = inflater.inflate(R.layout.player_fast_seek_animation_view, parent, false);
    // A true flag with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFastSeekAnimationViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1656, (short) 5);
    if (redirector != null) {
      return (PlayerFastSeekAnimationViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Every required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    missingId: {
      // The three back views are checked before the three speed views, and this order decides
      // which missing ID is reported.
      id = R.id.back;
      // findViewById searches the whole tree under rootView, including the root itself. A view
      // with this ID but another type throws a ClassCastException on assignment rather than
      // breaking out.
      FrameLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_lottie_view;
      LottieAnimationView backLottieView = rootView.findViewById(id);
      if (backLottieView == null) {
        break missingId;
      }

      id = R.id.back_text_view;
      TextView backTextView = rootView.findViewById(id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.speed;
      FrameLayout speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_lottie_view;
      LottieAnimationView speedLottieView = rootView.findViewById(id);
      if (speedLottieView == null) {
        break missingId;
      }

      id = R.id.speed_text_view;
      TextView speedTextView = rootView.findViewById(id);
      if (speedTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a FrameLayout root.
      return new PlayerFastSeekAnimationViewBinding((FrameLayout) rootView, back, backLottieView,
          backTextView, speed, speedLottieView, speedTextView);
    }
    // Example: if back, back_lottie_view and back_text_view resolve but speed is absent, id is
    // R.id.speed, the message names it, and the speed lottie and text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
