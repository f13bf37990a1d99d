/*
 * Binds a layout whose LinearLayout root holds a WebView of the imported com.tencent.smtt.sdk
 * package, not android.webkit. The lookup ID, unipay_id_WebView, matches the one in the
 * android.webkit variant, but the inflated layout resource differs. inflate hands the new root to
 * bind, which returns the binding or throws naming the absent view. Each method defers to a
 * PatchRedirectCenter redirector whenever one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.smtt.sdk.WebView;

public final class OpenmidasLayoutActivityWebX5Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public WebView unipayIdWebView;

  public OpenmidasLayoutActivityWebX5Binding(@NonNull LinearLayout rootView,
      @NonNull WebView unipayIdWebView) {
    // A hotfix patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1647, (short) 1);
    // A redirected constructor skips both assignments, so the fields keep their null defaults
    // unless the redirector sets them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, unipayIdWebView);
      return;
    }
    this.rootView = rootView;
    this.unipayIdWebView = unipayIdWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1647, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot and getRoot_2 carry separate redirect codes, so a redirector on either one changes
    // what that accessor returns.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1647, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static OpenmidasLayoutActivityWebX5Binding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1647, (short) 3);
    if (redirector != null) {
      return (OpenmidasLayoutActivityWebX5Binding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenmidasLayoutActivityWebX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1647, (short) 4);
    if (redirector != null) {
      return (OpenmidasLayoutActivityWebX5Binding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation passes false so it never attaches; with a parent, the root still gets the parent's
    // layout parameters, and the addView below needs that parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.openmidas_layout_activity_web_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenmidasLayoutActivityWebX5Binding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1647, (short) 5);
    if (redirector != null) {
      return (OpenmidasLayoutActivityWebX5Binding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      id = R.id.unipay_id_WebView;
      // The view found under this ID is assigned to the smtt WebView type, so an
      // android.webkit.WebView there throws ClassCastException, not the missing-view error.
      WebView unipayIdWebView = rootView.findViewById(id);
      if (unipayIdWebView == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new OpenmidasLayoutActivityWebX5Binding((LinearLayout) rootView, unipayIdWebView);
    }
    // Only a missing unipay_id_WebView leads here, and its full resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
