/*
 * Binds the edit-loading dialog layout to typed view references. inflate builds the tree from
 * R.layout.dialog_edit_loading and passes its root to bind, which finds three text views by ID and
 * hands them, with the root, to the constructor. Each method first asks PatchRedirectCenter for a
 * redirector under class number 1084 and the method's own index. When one is found, the method
 * returns the redirector's result instead of running its body.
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

public final class DialogEditLoadingBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView mTvCancle;

  @NonNull
  public TextView mTvProgress;

  @NonNull
  public TextView mTvSaving;

  public DialogEditLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvCancle,
      @NonNull TextView mTvProgress, @NonNull TextView mTvSaving) {
    // Index 1 is the constructor; returning early skips the assignments below, so the fields stay
    // null unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1084, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mTvCancle, mTvProgress, mTvSaving);
      return;
    }
    this.rootView = rootView;
    this.mTvCancle = mTvCancle;
    this.mTvProgress = mTvProgress;
    this.mTvSaving = mTvSaving;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1084, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Going through getRoot_2 lets a redirector on index 2 also cover the ViewBinding getRoot
    // call.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1084, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogEditLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1084, (short) 3);
    if (redirector != null) {
      return (DialogEditLoadingBinding) redirector.redirect((short) 3, inflater);
    }
    return DialogEditLoadingBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1084, (short) 4);
    if (redirector != null) {
      return (DialogEditLoadingBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind expects; parent still supplies the layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_edit_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditLoadingBinding bind(@NonNull View rootView) {
    // A registered hot patch, if any, replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1084, (short) 5);
    if (redirector != null) {
      return (DialogEditLoadingBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // On a failed lookup the break leaves id holding the missing ID, so only the first absent view
    // is reported, checked in the order mTvCancle, mTvProgress, mTvSaving.
    missingId: {
      id = R.id.mTvCancle;
      TextView mTvCancle = (TextView) rootView.findViewById(id);
      if (mTvCancle == null) {
        break missingId;
      }

      id = R.id.mTvProgress;
      TextView mTvProgress = (TextView) rootView.findViewById(id);
      if (mTvProgress == null) {
        break missingId;
      }

      id = R.id.mTvSaving;
      TextView mTvSaving = (TextView) rootView.findViewById(id);
      if (mTvSaving == null) {
        break missingId;
      }

      return new DialogEditLoadingBinding((ConstraintLayout) rootView, mTvCancle, mTvProgress,
          mTvSaving);
    }
    // getResourceName gives a readable name such as package:id/mTvProgress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
