/*
 * Gives typed access to the three child views of the view_unlogin_new layout under a FrameLayout
 * root: an icon, an AppCompatTextView message and an inner RelativeLayout. inflate inflates the
 * layout and passes its root to bind, which finds the three views and builds the binding. Every
 * method, the constructor included, first offers the call to a PatchRedirectCenter redirector
 * under class key 16676 and returns its result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewUnloginNewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView iconView;

  @NonNull
  public AppCompatTextView unLoginTextView;

  @NonNull
  public RelativeLayout unloginRootView;

  public ViewUnloginNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull AppCompatTextView unLoginTextView, @NonNull RelativeLayout unloginRootView) {
    // When the call is redirected, the constructor returns before assigning fields, so they stay
    // null unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16676, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, iconView, unLoginTextView, unloginRootView);
      return;
    }
    this.rootView = rootView;
    this.iconView = iconView;
    this.unLoginTextView = unLoginTextView;
    this.unloginRootView = unloginRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16676, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16676, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewUnloginNewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16676, (short) 3);
    if (redirector != null) {
      return (ViewUnloginNewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnloginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16676, (short) 4);
    if (redirector != null) {
      return (ViewUnloginNewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with attach set to false and added afterwards only when attachToParent is true. In
    // that case parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_unlogin_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnloginNewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16676, (short) 5);
    if (redirector != null) {
      return (ViewUnloginNewBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's ID. For
    // example, a layout lacking un_login_text_view fails at the second check, and that name
    // appears in the message.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.un_login_text_view;
      AppCompatTextView unLoginTextView = rootView.findViewById(id);
      if (unLoginTextView == null) {
        break missingId;
      }

      id = R.id.unlogin_root_view;
      RelativeLayout unloginRootView = rootView.findViewById(id);
      if (unloginRootView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type ends in a
      // ClassCastException.
      return new ViewUnloginNewBinding((FrameLayout) rootView, iconView, unLoginTextView,
          unloginRootView);
    }
    // Resolves the recorded ID to its full resource name for the NullPointerException message, so
    // the failure names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
