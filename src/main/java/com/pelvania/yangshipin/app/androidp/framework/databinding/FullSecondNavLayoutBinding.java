/*
 * Wraps the full_second_nav_layout resource in a holder exposing its LinearLayout root and the
 * TextView with id tv_name. Both inflate overloads create the tree and pass it to bind, which
 * alone finds and checks the child views. Each method first asks PatchRedirectCenter for a
 * redirector under key 1143 and its own index. If one is returned, the call is handed to it and
 * the rest of the body is skipped.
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

public final class FullSecondNavLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView tvName;

  public FullSecondNavLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvName);
      return;
    }
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FullSecondNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 3);
    if (redirector != null) {
      return (FullSecondNavLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullSecondNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 4);
    if (redirector != null) {
      return (FullSecondNavLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false here, so the parent, if any, only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.full_second_nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSecondNavLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 5);
    if (redirector != null) {
      return (FullSecondNavLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's resource.
    // That id is then turned into its resource name for the exception message.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound tree is not rooted at a
      // LinearLayout; this happens only after tv_name has been found.
      return new FullSecondNavLayoutBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
