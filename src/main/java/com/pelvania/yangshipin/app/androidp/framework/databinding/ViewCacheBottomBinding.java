/*
 * Binds the view_cache_bottom layout, a RelativeLayout root with two required TextViews,
 * tv_cache_memory_tip and tv_cache_tip. Inflation creates a detached root, optionally adds it to a
 * parent, and then bind looks up both children in that order before calling the constructor. A
 * missing child stops the lookup and raises an exception naming its resource. Every method
 * consults PatchRedirectCenter under key 1862 with its own index and defers to a returned
 * redirector.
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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewCacheBottomBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView tvCacheMemoryTip;

  @NonNull
  public TextView tvCacheTip;

  public ViewCacheBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCacheMemoryTip, @NonNull TextView tvCacheTip) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvCacheMemoryTip, tvCacheTip);
      return;
    }
    this.rootView = rootView;
    this.tvCacheMemoryTip = tvCacheMemoryTip;
    this.tvCacheTip = tvCacheTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating to getRootLayout means a redirector on index 2 also affects getRoot when index 6
    // has none.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewCacheBottomBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 3);
    if (redirector != null) {
      return (ViewCacheBottomBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCacheBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 4);
    if (redirector != null) {
      return (ViewCacheBottomBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is inflated without attaching so that root is always the layout's own top view;
    // parent, when present, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.view_cache_bottom, parent, false);
    // Attaching happens only on request. attachToParent set to true needs a non-null parent, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCacheBottomBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 5);
    if (redirector != null) {
      return (ViewCacheBottomBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The lookups run memory tip first. If both text views are missing, only tv_cache_memory_tip
    // is reported, because its null breaks out before tv_cache_tip is tried.
    missingId: {
      id = R.id.tv_cache_memory_tip;
      TextView tvCacheMemoryTip = rootView.findViewById(id);
      if (tvCacheMemoryTip == null) {
        break missingId;
      }

      id = R.id.tv_cache_tip;
      TextView tvCacheTip = rootView.findViewById(id);
      if (tvCacheTip == null) {
        break missingId;
      }

      // Both text views share a type, so their argument order alone decides which field gets which
      // view. The root cast requires a RelativeLayout and otherwise throws ClassCastException.
      return new ViewCacheBottomBinding((RelativeLayout) rootView, tvCacheMemoryTip, tvCacheTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
