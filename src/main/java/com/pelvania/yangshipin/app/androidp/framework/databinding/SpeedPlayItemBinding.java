/*
 * Binds a single speed list item whose FrameLayout root also serves as the item field and holds
 * one TextView. The one-argument inflate forwards to the three-argument form, which inflates
 * R.layout.speed_play_item, attaches if asked and calls bind. Each method first consults
 * PatchRedirectCenter under class number 1820 and returns a redirector's result when one is
 * present.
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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SpeedPlayItemBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout item;

  @NonNull
  public TextView speedTv;

  public SpeedPlayItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull TextView speedTv) {
    // When a redirector is present, rootView, item and speedTv are left unassigned by this
    // constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1820, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, item, speedTv);
      return;
    }
    this.rootView = rootView;
    this.item = item;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1820, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SpeedPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1820, (short) 3);
    if (redirector != null) {
      return (SpeedPlayItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1820, (short) 4);
    if (redirector != null) {
      return (SpeedPlayItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false keeps inflation from attaching; attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.speed_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedPlayItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1820, (short) 5);
    if (redirector != null) {
      return (SpeedPlayItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // item and rootView end up as the same object; a root that is not a FrameLayout throws
      // ClassCastException here before the lookup.
      FrameLayout item = (FrameLayout) rootView;

      // speed_tv is the only lookup, so it is the only id the error below can ever name.
      id = R.id.speed_tv;
      TextView speedTv = rootView.findViewById(id);
      if (speedTv == null) {
        break missingId;
      }

      return new SpeedPlayItemBinding((FrameLayout) rootView, item, speedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
