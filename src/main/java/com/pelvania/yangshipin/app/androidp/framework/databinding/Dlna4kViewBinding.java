/*
 * Binds the dlna_4k_view layout, a RelativeLayout root holding an icon and a text view, to typed
 * fields for callers. The no-parent inflate delegates to the three-argument one, which inflates,
 * optionally attaches and then calls bind. bind can also be called directly on an existing tree.
 * Each entry point consults PatchRedirectCenter with class number 1112 and its own index first,
 * and returns the redirector's result instead of running its body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Dlna4kViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root cast to RelativeLayout for
   * both parameters.
   */
  @NonNull
  public RelativeLayout container4kTextIcon;

  @NonNull
  public ImageView iconView4k;

  @NonNull
  public TextView textView4k;

  public Dlna4kViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container4kTextIcon, @NonNull ImageView iconView4k,
      @NonNull TextView textView4k) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container4kTextIcon, iconView4k, textView4k);
      return;
    }
    this.rootView = rootView;
    this.container4kTextIcon = container4kTextIcon;
    this.iconView4k = iconView4k;
    this.textView4k = textView4k;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot uses index 6 and getRoot_2 uses index 2. Without a redirector, getRoot just returns
    // the typed root as a View.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static Dlna4kViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 3);
    if (redirector != null) {
      return (Dlna4kViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dlna4kViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 4);
    if (redirector != null) {
      return (Dlna4kViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent is passed only for layout params, with attachToRoot false. The explicit addView
    // afterwards attaches the root, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dlna_4k_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dlna4kViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1112, (short) 5);
    if (redirector != null) {
      return (Dlna4kViewBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // There is no lookup for the container: the root itself serves as it. This cast throws
      // ClassCastException if the root is not a RelativeLayout, before any id is checked.
      RelativeLayout container4kTextIcon = (RelativeLayout) rootView;

      // The icon is checked before the text. If both are absent, the message names icon_view_4k,
      // the first one missed.
      id = R.id.icon_view_4k;
      ImageView iconView4k = rootView.findViewById(id);
      if (iconView4k == null) {
        break missingId;
      }

      id = R.id.text_view_4k;
      TextView textView4k = rootView.findViewById(id);
      if (textView4k == null) {
        break missingId;
      }

      return new Dlna4kViewBinding((RelativeLayout) rootView, container4kTextIcon, iconView4k,
          textView4k);
    }
    // This is reached only by a break, with id set to the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
