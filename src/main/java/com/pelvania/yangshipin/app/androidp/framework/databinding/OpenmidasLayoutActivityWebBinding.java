/*
 * Binds the layout holding one android.webkit.WebView under a LinearLayout root to public fields.
 * inflate builds the layout and passes the root to bind, which finds the web view by ID or throws
 * naming it. Each method first asks PatchRedirectCenter for a redirector and, if one is returned,
 * lets it produce the result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OpenmidasLayoutActivityWebBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public WebView unipayIdWebView;

  public OpenmidasLayoutActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull WebView unipayIdWebView) {
    // A hotfix patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1646, (short) 1);
    // If a redirector takes the constructor call, rootView and unipayIdWebView are never assigned
    // here.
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1646, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2 so that both the View-typed and the LinearLayout-typed accessor
    // return the same root.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1646, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static OpenmidasLayoutActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1646, (short) 3);
    if (redirector != null) {
      return (OpenmidasLayoutActivityWebBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenmidasLayoutActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1646, (short) 4);
    if (redirector != null) {
      return (OpenmidasLayoutActivityWebBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false keeps inflation from attaching, and the parent, if any, only supplies layout
    // parameters; the root is added to the parent below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.openmidas_layout_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenmidasLayoutActivityWebBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1646, (short) 5);
    if (redirector != null) {
      return (OpenmidasLayoutActivityWebBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // With a single lookup, the labeled block only separates the success return from the error
    // path after it.
    missingId: {
      id = R.id.unipay_id_WebView;
      WebView unipayIdWebView = rootView.findViewById(id);
      if (unipayIdWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OpenmidasLayoutActivityWebBinding((LinearLayout) rootView, unipayIdWebView);
    }
    // Reached only when unipay_id_WebView is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
