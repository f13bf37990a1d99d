/*
 * Binds the dialog_default_timer_stop layout to typed fields for its RelativeLayout root, recycler
 * view, cancel text and two linear layouts. It uses the same child IDs and lookup order as
 * DialogCustomTimerStopBinding, but a different layout resource and redirect key 1078. The flow
 * runs from inflate, which inflates and optionally attaches, to bind, which finds the children and
 * calls the constructor. When PatchRedirectCenter returns a redirector for a method's short, that
 * method returns the redirector's result and skips its own code.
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

public final class DialogDefaultTimerStopBinding implements ViewBinding {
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

  public DialogDefaultTimerStopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionRecyclerview, @NonNull TextView cancelButton,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout outsideLayout) {
    // Short 1 routes construction, with this and the five views, to the redirector; returning
    // early leaves every field unassigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1078, (short) 1);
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
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1078, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot and getRoot_2 return the same rootView unless one of them is redirected under short
    // 6 or short 2.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1078, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogDefaultTimerStopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1078, (short) 3);
    if (redirector != null) {
      return (DialogDefaultTimerStopBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating detached: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultTimerStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1078, (short) 4);
    if (redirector != null) {
      return (DialogDefaultTimerStopBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with false and then calling addView lets the parent give layout params without the
    // inflater attaching. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_default_timer_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogDefaultTimerStopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1078, (short) 5);
    if (redirector != null) {
      return (DialogDefaultTimerStopBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child; the first missing ID is reported after the block.
    int id;
    missingId: {
      // Children are checked in the order action_recyclerview, cancel_button, dialog_layout,
      // outside_layout. The first that is missing stops the sequence, and id then names it.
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

      // Reached only after all four findViewById calls return non-null. The RelativeLayout cast is
      // applied at this point, not before the lookups.
      return new DialogDefaultTimerStopBinding((RelativeLayout) rootView, actionRecyclerview,
          cancelButton, dialogLayout, outsideLayout);
    }
    // getResourceName gives the package:id/name form of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
