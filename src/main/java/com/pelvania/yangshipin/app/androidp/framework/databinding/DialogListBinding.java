/*
 * Binds the list dialog layout, a ConstraintLayout holding one RecyclerView, to typed references.
 * inflate creates the tree from R.layout.dialog_list, bind finds the RecyclerView by ID, and the
 * constructor stores both views. Each method first checks for a redirector under class number 1087
 * and its own index and, if one exists, returns its result without running its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public RecyclerView list;

  public DialogListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1087, (short) 1);
    if (redirector != null) {
      // When redirected, the return skips the assignments, leaving rootView and list to the
      // redirector.
      redirector.redirect((short) 1, this, rootView, list);
      return;
    }
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1087, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 is used so that a redirector on index 2 also applies to getRoot.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1087, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1087, (short) 3);
    if (redirector != null) {
      return (DialogListBinding) redirector.redirect((short) 3, inflater);
    }
    return DialogListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1087, (short) 4);
    if (redirector != null) {
      return (DialogListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps the inflater from returning parent; the root is added by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // A registered hot patch, if any, replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1087, (short) 5);
    if (redirector != null) {
      return (DialogListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // With a single lookup, the labeled block exits only when no view has the ID list, and id then
    // names it in the error.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogListBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
