/*
 * Gives typed access to a dialog layout whose LinearLayout root holds a LinearLayout,
 * cancelButton, and a RecyclerView, rvFilters. inflate builds the layout and passes its root to
 * bind, which looks up both children by id before calling the constructor. getRoot and getRoot_2
 * return the stored root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DeepsightTypeFilterDialogBinding implements ViewBinding {
@NonNull
public LinearLayout rootView;

@NonNull
public LinearLayout cancelButton;

@NonNull
public RecyclerView rvFilters;

public DeepsightTypeFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull RecyclerView rvFilters) {
   // Every method first hands over to an installed hotfix patch, if any.
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1070, (short) 1);
   // When a redirector is present, the assignments below are skipped, so the fields stay null
   // unless the redirected call sets them.
   if (redirector != null) {
     redirector.redirect((short) 1, this, rootView, cancelButton, rvFilters);
     return;
   }
   this.rootView = rootView;
   this.cancelButton = cancelButton;
   this.rvFilters = rvFilters;
}

@Override
@NonNull
public View getRoot() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1070, (short) 6);
   if (redirector != null) {
     return (View) redirector.redirect((short) 6, this);
   }
   // Delegates to getRoot_2, widening its LinearLayout to View as ViewBinding requires.
   return getRoot_2();
}

@NonNull
public LinearLayout getRoot_2() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1070, (short) 2);
   if (redirector != null) {
     return (LinearLayout) redirector.redirect((short) 2, this);
   }
   return rootView;
}

@NonNull
public static DeepsightTypeFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1070, (short) 3);
   if (redirector != null) {
     return (DeepsightTypeFilterDialogBinding) redirector.redirect((short) 3, inflater);
   }
   return inflate(inflater, null, false);
}

@NonNull
public static DeepsightTypeFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1070, (short) 4);
   if (redirector != null) {
     return (DeepsightTypeFilterDialogBinding) redirector.redirect((short) 4,
         new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
   }
   // The inflater never attaches; a given parent only shapes the LayoutParams. attachToParent true
   // with a null parent throws a NullPointerException at addView.
   View root =  inflater.inflate(R.layout.deepsight_type_filter_dialog, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

@NonNull
public static DeepsightTypeFilterDialogBinding bind(@NonNull View rootView) {
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1070, (short) 5);
  if (redirector != null) {
    return (DeepsightTypeFilterDialogBinding) redirector.redirect((short) 5, rootView);
  }
  // id holds the current lookup's id so a break reports the right view. For example, if
  // cancel_button is missing, rv_filters is never looked up and cancel_button is the one named.
  int id;
  missingId: {
     id = R.id.cancel_button;
    LinearLayout cancelButton =  rootView.findViewById(id);
    if (cancelButton == null) {
      break missingId;
    }

    id = R.id.rv_filters;
    RecyclerView rvFilters =  rootView.findViewById(id);
    if (rvFilters == null) {
      break missingId;
    }

    // Here the root is cast to LinearLayout; a root of any other type throws ClassCastException.
    return new DeepsightTypeFilterDialogBinding( (LinearLayout) rootView, cancelButton, rvFilters);
   }
  // Reached only through a break; getResourceName turns the absent view's id into a readable name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
