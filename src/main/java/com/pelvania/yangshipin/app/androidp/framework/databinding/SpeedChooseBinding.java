/*
 * Binds the speed choice layout: a RelativeLayout root with a RecyclerView, a cancel TextView and
 * two LinearLayouts for the dialog and outside areas. The one-argument inflate forwards to the
 * three-argument form, which inflates R.layout.speed_choose, optionally attaches it and passes the
 * root to bind. bind resolves each child by id and constructs the binding only when all are found,
 * otherwise it throws. Every method checks PatchRedirectCenter under class number 1819 first and
 * hands the call to a redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SpeedChooseBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView actionRecyclerview;

  @NonNull
  public TextView cancelButton;

  @NonNull
  public LinearLayout dialogLayout;

  @NonNull
  public LinearLayout outsideLayout;

  public SpeedChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionRecyclerview, @NonNull TextView cancelButton,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout outsideLayout) {
    // A non-null redirector takes over construction entirely, so the assignments below are
    // skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1819, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, actionRecyclerview, cancelButton, dialogLayout,
          outsideLayout);
      return;
    }
    this.rootView = rootView;
    this.actionRecyclerview = actionRecyclerview;
    this.cancelButton = cancelButton;
    this.dialogLayout = dialogLayout;
    this.outsideLayout = outsideLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1819, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SpeedChooseBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1819, (short) 3);
    if (redirector != null) {
      return (SpeedChooseBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1819, (short) 4);
    if (redirector != null) {
      return (SpeedChooseBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches; attachToParent is honoured by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.speed_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedChooseBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1819, (short) 5);
    if (redirector != null) {
      return (SpeedChooseBinding) redirector.redirect((short) 5, rootView);
    }
    // After a break, id still names the lookup that failed, which the error message relies on.
    int id;
    missingId: {
      // The order is action_recyclerview, cancel_button, dialog_layout, outside_layout; with two
      // views absent, say cancel_button and outside_layout, only cancel_button is reported.
      id = R.id.action_recyclerview;
      RecyclerView actionRecyclerview = rootView.findViewById(id);
      if (actionRecyclerview == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.outside_layout;
      LinearLayout outsideLayout = rootView.findViewById(id);
      if (outsideLayout == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of another type fails here with
      // ClassCastException even though every child was found.
      return new SpeedChooseBinding((RelativeLayout) rootView, actionRecyclerview, cancelButton,
          dialogLayout, outsideLayout);
    }
    // For example, a layout lacking dialog_layout breaks out with id equal to R.id.dialog_layout,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
