/*
 * Binds the view_hl_empty layout, a LinearLayout root with an ImageView iv_empty and a TextView
 * tv_empty. inflate builds the tree, bind checks that both views exist and wraps them, and getRoot
 * returns the root through getRoot_2. Each method first consults PatchRedirectCenter under class
 * number 1878 plus its method number, and uses a returned redirector's result in place of its own
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewHlEmptyBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView ivEmpty;

  @NonNull
  public TextView tvEmpty;

  public ViewHlEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmpty) {
    // If redirected, this constructor assigns none of the three fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1878, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivEmpty, tvEmpty);
      return;
    }
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1878, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot falls back to getRoot_2, so it yields the same LinearLayout unless either method is
    // redirected.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1878, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public static ViewHlEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1878, (short) 3);
    if (redirector != null) {
      return (ViewHlEmptyBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with a null parent and no attachment, so the returned root is not placed
    // in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHlEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1878, (short) 4);
    if (redirector != null) {
      return (ViewHlEmptyBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches the view; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_hl_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHlEmptyBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1878, (short) 5);
    if (redirector != null) {
      return (ViewHlEmptyBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // iv_empty is checked before tv_empty, so when both are absent the exception names iv_empty.
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ViewHlEmptyBinding((LinearLayout) rootView, ivEmpty, tvEmpty);
    }
    // The resource name is the qualified form, e.g. package:id/tv_empty when tv_empty is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
