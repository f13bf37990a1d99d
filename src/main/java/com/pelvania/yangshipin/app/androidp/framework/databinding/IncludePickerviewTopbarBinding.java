/*
 * Binds a top bar layout made of a RelativeLayout root with two Buttons and a TextView found by
 * id. The root is also exposed a second time as rvTopbar. inflate creates the view tree and passes
 * it to bind, which checks each child in order and throws a NullPointerException naming the first
 * missing id. Every method consults PatchRedirectCenter first and lets a returned redirector take
 * over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class IncludePickerviewTopbarBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public Button btnCancel;

  @NonNull
  public Button btnSubmit;

  /**
   * Holds the same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public RelativeLayout rvTopbar;

  @NonNull
  public TextView tvTitle;

  public IncludePickerviewTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull RelativeLayout rvTopbar,
      @NonNull TextView tvTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1160, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, btnCancel, btnSubmit, rvTopbar, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvTopbar = rvTopbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1160, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the RelativeLayout from getRoot_2, widened to View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1160, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static IncludePickerviewTopbarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1160, (short) 5);
    if (redirector != null) {
      return (IncludePickerviewTopbarBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step never breaks and leaves id unchanged.
      // If the root is not a RelativeLayout, this throws ClassCastException after both buttons
      // have been found.
      RelativeLayout rvTopbar = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludePickerviewTopbarBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          rvTopbar, tvTitle);
    }
    // For example, if both buttons exist but tvTitle does not, id is R.id.tvTitle here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1160, (short) 3);
    if (redirector != null) {
      return (IncludePickerviewTopbarBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1160, (short) 4);
    if (redirector != null) {
      return (IncludePickerviewTopbarBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params here. A true attachToParent adds the root afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_pickerview_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
