/*
 * Binds portrait_full_screen_view, a LinearLayout root holding a full-screen TextView. The inflate
 * overloads build a detached root and can add it to a parent, bind casts the root and finds the
 * text view by id, and getRoot returns the root through the LinearLayout-typed getRoot_2. Each
 * method first asks PatchRedirectCenter for a redirector under its own index; if one is returned,
 * its result is used and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitFullScreenViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, since bind passes the root for both fields.
   */
  @NonNull
  public LinearLayout fullScreen;

  @NonNull
  public TextView tvFullScreen;

  public PortraitFullScreenViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullScreen, @NonNull TextView tvFullScreen) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, fullScreen, tvFullScreen);
      return;
    }
    this.rootView = rootView;
    this.fullScreen = fullScreen;
    this.tvFullScreen = tvFullScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Widens getRoot_2's LinearLayout to View for the ViewBinding interface; both getters read the
    // same field.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitFullScreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 3);
    if (redirector != null) {
      return (PortraitFullScreenViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitFullScreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 4);
    if (redirector != null) {
      return (PortraitFullScreenViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot false makes inflate return the layout's own root, which is added to the parent
    // only on request; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.portrait_full_screen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitFullScreenViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 5);
    if (redirector != null) {
      return (PortraitFullScreenViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout fullScreen = (LinearLayout) rootView;

      // tv_full_screen is the only lookup, so it is the only id the error below can name.
      id = R.id.tv_full_screen;
      TextView tvFullScreen = rootView.findViewById(id);
      if (tvFullScreen == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and fullScreen end up as the
      // same object.
      return new PortraitFullScreenViewBinding((LinearLayout) rootView, fullScreen, tvFullScreen);
    }
    // Reached only when tv_full_screen was not found, and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
