/*
 * Holds the item_webview_layer layout, whose root is itself the WebView type imported here (not
 * android.webkit's), exposed as both rootView and webView. inflate creates the layout and passes
 * the root to bind, which null-checks and casts it with no child lookups. Each method first
 * consults PatchRedirectCenter under this class's key and a per-method slot, and if a redirector
 * is returned, hands the call to it instead of running the body.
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
import com.tencent.smtt.sdk.WebView;

public final class ItemWebviewLayerBinding implements ViewBinding {
  @NonNull
  public WebView rootView;

  @NonNull
  public WebView webView;

  public ItemWebviewLayerBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 1);
    if (redirector != null) {
      // On a redirect the assignments below are skipped, so the fields are not set by this
      // constructor.
      redirector.redirect((short) 1, this, rootView, webView);
      return;
    }
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot relies on getTypedRoot, so redirecting that slot also affects this method.
    return getTypedRoot();
  }

  @NonNull
  public WebView getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 2);
    if (redirector != null) {
      return (WebView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemWebviewLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 3);
    if (redirector != null) {
      return (ItemWebviewLayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 4);
    if (redirector != null) {
      return (ItemWebviewLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent is used only for layout parameters during inflation. attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_webview_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 5);
    if (redirector != null) {
      return (ItemWebviewLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Needed because a cast of null would succeed and no lookup runs first, so without this check
    // a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the web view itself, so both fields hold one object. Any other root type throws
    // ClassCastException here.
    WebView webView = (WebView) rootView;

    return new ItemWebviewLayerBinding((WebView) rootView, webView);
  }
}
