/*
 * Binds the dialog_custom_timer_stop layout, whose root is a RelativeLayout, to fields for its
 * recycler view, cancel text, dialog layout and outside layout. inflate builds the view tree and
 * passes the root to bind. bind looks up the four children by ID in a fixed order and hands them
 * to the constructor, and getRoot returns the stored root through getRoot_2. Each method first
 * checks PatchRedirectCenter with key 1077 and its own short, and returns the redirector's result
 * instead of running its body when one is present.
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

public final class DialogCustomTimerStopBinding implements ViewBinding {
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

  public DialogCustomTimerStopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionRecyclerview, @NonNull TextView cancelButton,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout outsideLayout) {
    // A non-null redirector takes over construction entirely, so the fields are left unassigned by
    // this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1077, (short) 1);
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1077, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Falls back to the RelativeLayout-typed getter, which has its own redirect check under short
    // 2.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1077, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogCustomTimerStopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1077, (short) 3);
    if (redirector != null) {
      return (DialogCustomTimerStopBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attach, so the root is detached and its layout params come
    // only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTimerStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1077, (short) 4);
    if (redirector != null) {
      return (DialogCustomTimerStopBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false keeps the inflater from attaching, while parent still supplies layout params. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_timer_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTimerStopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1077, (short) 5);
    if (redirector != null) {
      return (DialogCustomTimerStopBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child; the first missing ID is reported after the block.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. With both cancel_button and dialog_layout
      // absent, id is R.id.cancel_button when the block breaks, because dialog_layout is never
      // tried.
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

      // The root is cast only after all four children are found. A root that is not a
      // RelativeLayout but has all the children therefore fails here with ClassCastException,
      // while a missing child is reported first.
      return new DialogCustomTimerStopBinding((RelativeLayout) rootView, actionRecyclerview,
          cancelButton, dialogLayout, outsideLayout);
    }
    // id still holds the failed lookup's ID, and its resource name makes the exception point at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
