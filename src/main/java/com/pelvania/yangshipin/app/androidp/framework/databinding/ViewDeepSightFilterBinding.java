/*
 * Binds the view_deep_sight_filter layout, a ConstraintLayout root that holds a content TextView
 * and a top divider. inflate and bind follow the usual chain, with bind requiring both children
 * and the constructor storing them alongside the root. Every method first checks
 * PatchRedirectCenter under this class's key and its own method index, and delegates when a
 * redirector is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewDeepSightFilterBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView tvContent;

  /**
   * Typed as plain View, so bind accepts any view class with this id, and callers get only View
   * methods on it.
   */
  @NonNull
  public View vTopDivider;

  public ViewDeepSightFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull View vTopDivider) {
    // Delegation returns before the assignments, so the fields are set here only on the local
    // path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1872, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvContent, vTopDivider);
      return;
    }
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vTopDivider = vTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1872, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewDeepSightFilterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1872, (short) 3);
    if (redirector != null) {
      return (ViewDeepSightFilterBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeepSightFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1872, (short) 4);
    if (redirector != null) {
      return (ViewDeepSightFilterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // happens on the next line.
    View root = inflater.inflate(R.layout.view_deep_sight_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeepSightFilterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1872, (short) 5);
    if (redirector != null) {
      return (ViewDeepSightFilterBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A break jumps to the exception with id still naming the lookup that returned null.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_top_divider;
      View vTopDivider = rootView.findViewById(id);
      if (vTopDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewDeepSightFilterBinding((ConstraintLayout) rootView, tvContent, vTopDivider);
    }
    // If only v_top_divider is missing, the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
