/*
 * Wraps an inflated icon list item in a ViewBinding that holds its root LinearLayout and four
 * child views found by id. Callers get an instance from inflate, which inflates the layout and
 * hands the root to bind, or from bind on an existing root. bind checks each required child in
 * turn and throws if one is absent. Every method first asks PatchRedirectCenter for a redirector,
 * and a non-null redirector replaces that method's own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class IconListItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LiteImageView iconIv;

  @NonNull
  public TextView iconName;

  @NonNull
  public TextView iconNameValue;

  @NonNull
  public FrameLayout iconNameValueFl;

  public IconListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LiteImageView iconIv, @NonNull TextView iconName, @NonNull TextView iconNameValue,
      @NonNull FrameLayout iconNameValueFl) {
    // When a redirector is returned, it receives this and every argument, and this body never
    // assigns the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1157, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, iconIv, iconName, iconNameValue,
          iconNameValueFl);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.iconIv = iconIv;
    this.iconName = iconName;
    this.iconNameValue = iconNameValue;
    this.iconNameValueFl = iconNameValueFl;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1157, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through getRoot_2, so a redirector installed for either method can change what
    // getRoot returns.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1157, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static IconListItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1157, (short) 5);
    if (redirector != null) {
      return (IconListItemBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as container, so a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon_iv;
      LiteImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        // Breaking here leaves id at R.id.icon_iv, so the exception below names that view and the
        // later lookups never run.
        break missingId;
      }

      id = R.id.icon_name;
      TextView iconName = rootView.findViewById(id);
      if (iconName == null) {
        break missingId;
      }

      id = R.id.icon_name_value;
      TextView iconNameValue = rootView.findViewById(id);
      if (iconNameValue == null) {
        break missingId;
      }

      id = R.id.icon_name_value_fl;
      FrameLayout iconNameValueFl = rootView.findViewById(id);
      if (iconNameValueFl == null) {
        break missingId;
      }

      return new IconListItemBinding((LinearLayout) rootView, container, iconIv, iconName,
          iconNameValue, iconNameValueFl);
    }
    // Reached only through a break, so id is the last one assigned, which is the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconListItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1157, (short) 3);
    if (redirector != null) {
      return (IconListItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1157, (short) 4);
    if (redirector != null) {
      return (IconListItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent without attaching lets the inflater build layout params that match it.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.icon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
