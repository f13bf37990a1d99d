/*
 * Holds the root, the text view and the Lottie animation view of the brightness-adjust layout.
 * inflate merges the layout into a required parent and passes that parent to bind, which finds
 * both children by id and builds the object; bind can also be called on a view built elsewhere.
 * Every method first asks PatchRedirectCenter for a redirector under 1658 and its own method
 * number, and a non-null one takes the call over, its result returned in place of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleBrightnessAdjustBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public TextView brightnessTv;

  @NonNull
  public LottieAnimationView brightnessView;

  public PlayerModuleBrightnessAdjustBinding(@NonNull View rootView,
      @NonNull TextView brightnessTv, @NonNull LottieAnimationView brightnessView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1658, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, brightnessTv, brightnessView);
      return;
    }
    this.rootView = rootView;
    this.brightnessTv = brightnessTv;
    this.brightnessView = brightnessView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1658, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleBrightnessAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1658, (short) 3);
    if (redirector != null) {
      return (PlayerModuleBrightnessAdjustBinding) redirector.redirect((short) 3, inflater, parent);
    }
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate has no attach flag and adds the layout's views to the parent at once, so bind
    // receives the parent itself, not a new child.
    inflater.inflate(R.layout.player_module_brightness_adjust, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerModuleBrightnessAdjustBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1658, (short) 4);
    if (redirector != null) {
      return (PlayerModuleBrightnessAdjustBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // The lookups run in order, and the first missing view ends the block with its id. For
    // example, if brightness_tv is absent, brightness_view is never looked up and the error names
    // brightness_tv.
    missingId: {
      TextView brightnessTv = rootView.findViewById(R.id.brightness_tv);
      if (brightnessTv == null) {
        id = R.id.brightness_tv;
        break missingId;
      }

      LottieAnimationView brightnessView = rootView.findViewById(R.id.brightness_view);
      if (brightnessView == null) {
        id = R.id.brightness_view;
        break missingId;
      }

      return new PlayerModuleBrightnessAdjustBinding(rootView, brightnessTv, brightnessView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
