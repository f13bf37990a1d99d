/*
 * Gives typed access to the views of a date selection layout: a DatePickerView, a guideline, and
 * cancel, confirm and today texts. inflate builds the layout and hands its root to bind, which
 * looks up all five views by id and passes them, with the root, to the constructor. A root missing
 * any of them yields an exception rather than a partial binding. getRoot and getRoot_2 return the
 * stored root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.pickerview.view.DatePickerView;

public final class DeepSightDateSelectionBinding implements ViewBinding {
@NonNull
public ConstraintLayout rootView;

@NonNull
public DatePickerView datePickerView;

@NonNull
public Guideline glWvTop;

@NonNull
public TextView tvCancel;

@NonNull
public TextView tvConfirm;

@NonNull
public TextView tvToday;

public DeepSightDateSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePickerView, @NonNull Guideline glWvTop,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvToday) {
   // Every method first hands over to an installed hotfix patch, if any.
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1068, (short) 1);
   // When a redirector is present, the assignments below are skipped, so the fields stay null
   // unless the redirected call sets them.
   if (redirector != null) {
     redirector.redirect((short) 1, this, rootView, datePickerView, glWvTop, tvCancel, tvConfirm,
         tvToday);
     return;
   }
   this.rootView = rootView;
   this.datePickerView = datePickerView;
   this.glWvTop = glWvTop;
   this.tvCancel = tvCancel;
   this.tvConfirm = tvConfirm;
   this.tvToday = tvToday;
}

@Override
@NonNull
public View getRoot() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1068, (short) 6);
   if (redirector != null) {
     return (View) redirector.redirect((short) 6, this);
   }
   // Delegates to getRoot_2, so its result, and any redirector set on it, apply here as well.
   return getRoot_2();
}

@NonNull
public ConstraintLayout getRoot_2() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1068, (short) 2);
   if (redirector != null) {
     return (ConstraintLayout) redirector.redirect((short) 2, this);
   }
   return rootView;
}

@NonNull
public static DeepSightDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1068, (short) 3);
   if (redirector != null) {
     return (DeepSightDateSelectionBinding) redirector.redirect((short) 3, inflater);
   }
   // With no parent, the layout_ attributes on the XML root produce no LayoutParams, and nothing
   // is attached.
   return inflate(inflater, null, false);
}

@NonNull
public static DeepSightDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1068, (short) 4);
   if (redirector != null) {
     return (DeepSightDateSelectionBinding) redirector.redirect((short) 4,
         new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
   }
   // Attach is always false in this call; a given parent only shapes the LayoutParams. A true
   // attachToParent with a null parent throws a NullPointerException at addView.
   View root =  inflater.inflate(R.layout.deep_sight_date_selection, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

@NonNull
public static DeepSightDateSelectionBinding bind(@NonNull View rootView) {
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1068, (short) 5);
  if (redirector != null) {
    return (DeepSightDateSelectionBinding) redirector.redirect((short) 5, rootView);
  }
  // id tracks the lookup in progress, so a break leaves it on the missing view. The order is
  // date_picker_view, gl_wv_top, tv_cancel, tv_confirm, tv_today, and only the first missing one
  // is reported.
  int id;
  missingId: {
     id = R.id.date_picker_view;
    DatePickerView datePickerView =  rootView.findViewById(id);
    if (datePickerView == null) {
      break missingId;
    }

    id = R.id.gl_wv_top;
    // A Guideline is a ConstraintLayout helper, but it is still found by id and required like the
    // other views.
    Guideline glWvTop =  rootView.findViewById(id);
    if (glWvTop == null) {
      break missingId;
    }

    id = R.id.tv_cancel;
    TextView tvCancel =  rootView.findViewById(id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tv_confirm;
    TextView tvConfirm =  rootView.findViewById(id);
    if (tvConfirm == null) {
      break missingId;
    }

    id = R.id.tv_today;
    TextView tvToday =  rootView.findViewById(id);
    if (tvToday == null) {
      break missingId;
    }

    // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
    return new DeepSightDateSelectionBinding( (ConstraintLayout) rootView, datePickerView,
      glWvTop, tvCancel, tvConfirm, tvToday);
   }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
