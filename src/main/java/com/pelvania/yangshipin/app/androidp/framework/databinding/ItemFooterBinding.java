/*
 * Wraps an inflated footer item layout: a LinearLayout root and one TextView child, both kept in
 * public fields. The inflate overloads build the view hierarchy from item_footer and pass it to
 * bind, which finds the child by id and calls the constructor. Before running its own body, each
 * method asks PatchRedirectCenter for a redirector under a fixed number and its own index. When
 * that redirector is non-null, it receives the arguments and its result is returned in place of
 * the body.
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

public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView alreadyBottom;

  public ItemFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView alreadyBottom) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1266, (short) 1);
    if (redirector != null) {
      // On this path neither field is assigned here, so both stay null.
      redirector.redirect((short) 1, this, rootView, alreadyBottom);
      return;
    }
    this.rootView = rootView;
    this.alreadyBottom = alreadyBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1266, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRoot_2 rather than reading rootView, so a redirector at index 6 or at index
    // 2 can each replace the returned view.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1266, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1266, (short) 3);
    if (redirector != null) {
      return (ItemFooterBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1266, (short) 4);
    if (redirector != null) {
      return (ItemFooterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing the parent with attach set to false lets it supply layout params only; attaching
    // happens below and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1266, (short) 5);
    if (redirector != null) {
      return (ItemFooterBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.already_bottom;
      TextView alreadyBottom = rootView.findViewById(id);
      if (alreadyBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemFooterBinding((LinearLayout) rootView, alreadyBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
