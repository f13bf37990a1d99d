/*
 * Wraps the item_generic_rank_tab layout, whose FrameLayout root holds one TextView tab. The
 * static factories inflate or take a view tree, and bind keeps the root and the tab in public
 * fields. Every method first asks PatchRedirectCenter for a redirector under 1275 and its own
 * index; when one is returned, the call is forwarded and the local body is skipped.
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

public final class ItemGenericRankTabBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout backgroundLl;

  @NonNull
  public TextView tab;

  public ItemGenericRankTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundLl, @NonNull TextView tab) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 1);
    if (redirector != null) {
      // When forwarded, the three fields below are not assigned here.
      redirector.redirect((short) 1, this, rootView, backgroundLl, tab);
      return;
    }
    this.rootView = rootView;
    this.backgroundLl = backgroundLl;
    this.tab = tab;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Both accessors return the rootView field; getRootLayout only narrows the type to
    // FrameLayout.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGenericRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 3);
    if (redirector != null) {
      return (ItemGenericRankTabBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 4);
    if (redirector != null) {
      return (ItemGenericRankTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false, so parent only supplies layout params; the add is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_generic_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericRankTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1275, (short) 5);
    if (redirector != null) {
      return (ItemGenericRankTabBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The root itself serves as backgroundLl, so it is cast before any lookup; a root that is
      // not a FrameLayout throws ClassCastException before tab is checked.
      FrameLayout backgroundLl = (FrameLayout) rootView;

      id = R.id.tab;
      TextView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The root is passed as both rootView and backgroundLl, so the two fields refer to one view.
      return new ItemGenericRankTabBinding(backgroundLl, backgroundLl, tab);
    }
    // Only tab can be missing here, so the message always names the resource for tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
