/*
 * Binds the dialog_default_timer_stop_land layout to typed fields for its RelativeLayout root, a
 * recycler view and two linear layouts. Unlike the other timer-stop bindings, it has no cancel
 * button field or lookup. inflate creates the tree, optionally adds it to the parent, and passes
 * the root to bind, which finds the three children and builds the instance. Each method first
 * consults PatchRedirectCenter under key 1079 with a method-specific short, and a non-null
 * redirector's result is returned in place of the method body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogDefaultTimerStopLandBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView actionRecyclerview;

  @NonNull
  public LinearLayout dialogLayout;

  @NonNull
  public LinearLayout outsideLayout;

  public DialogDefaultTimerStopLandBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionRecyclerview, @NonNull LinearLayout dialogLayout,
      @NonNull LinearLayout outsideLayout) {
    // If short 1 is redirected, the redirector gets this and the four views, and the fields are
    // never assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1079, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, actionRecyclerview, dialogLayout, outsideLayout);
      return;
    }
    this.rootView = rootView;
    this.actionRecyclerview = actionRecyclerview;
    this.dialogLayout = dialogLayout;
    this.outsideLayout = outsideLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1079, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the RelativeLayout-typed getter, which is separately redirectable under short
    // 2.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1079, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogDefaultTimerStopLandBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1079, (short) 3);
    if (redirector != null) {
      return (DialogDefaultTimerStopLandBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultTimerStopLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1079, (short) 4);
    if (redirector != null) {
      return (DialogDefaultTimerStopLandBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches, because of the false argument, but it uses parent for layout
    // params. Attaching happens only through the explicit addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_default_timer_stop_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultTimerStopLandBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1079, (short) 5);
    if (redirector != null) {
      return (DialogDefaultTimerStopLandBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child; the first missing ID is reported after the block.
    int id;
    missingId: {
      // Three lookups run in order: action_recyclerview, dialog_layout, outside_layout. For
      // example, if only outside_layout is absent, the first two succeed and id ends as
      // R.id.outside_layout.
      id = R.id.action_recyclerview;
      RecyclerView actionRecyclerview = rootView.findViewById(id);
      if (actionRecyclerview == null) {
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

      // Only reached with all three children present; the root is cast to RelativeLayout here,
      // after the lookups.
      return new DialogDefaultTimerStopLandBinding((RelativeLayout) rootView, actionRecyclerview,
          dialogLayout, outsideLayout);
    }
    // Reports the resource name of the first absent child, taken from id, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
