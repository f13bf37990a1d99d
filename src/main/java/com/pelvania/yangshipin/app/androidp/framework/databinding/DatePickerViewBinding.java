/*
 * Gives typed access to the day, month and year wheel views of a date picker layout. inflate
 * builds the layout and passes its root to bind, which finds each wheel by id and hands them to
 * the constructor to store. Callers that already hold an inflated root call bind directly. getRoot
 * and getRoot_2 both return the stored root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.contrarywind.view.WheelView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DatePickerViewBinding implements ViewBinding {
@NonNull
public ConstraintLayout rootView;

@NonNull
public WheelView wvDay;

@NonNull
public WheelView wvMonth;

@NonNull
public WheelView wvYear;

public DatePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView wvDay, @NonNull WheelView wvMonth, @NonNull WheelView wvYear) {
   // Every method first hands over to an installed hotfix patch, if any.
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1066, (short) 1);
   // When a redirector is present, the assignments below are skipped, so the fields stay null
   // unless the redirected call sets them.
   if (redirector != null) {
     redirector.redirect((short) 1, this, rootView, wvDay, wvMonth, wvYear);
     return;
   }
   this.rootView = rootView;
   this.wvDay = wvDay;
   this.wvMonth = wvMonth;
   this.wvYear = wvYear;
}

@Override
@NonNull
public View getRoot() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1066, (short) 6);
   if (redirector != null) {
     return (View) redirector.redirect((short) 6, this);
   }
   // Goes through getRoot_2, so a redirector set for either method takes effect, and the root is
   // widened to View as ViewBinding requires.
   return getRoot_2();
}

@NonNull
public ConstraintLayout getRoot_2() {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1066, (short) 2);
   if (redirector != null) {
     return (ConstraintLayout) redirector.redirect((short) 2, this);
   }
   return rootView;
}

@NonNull
public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1066, (short) 3);
   if (redirector != null) {
     return (DatePickerViewBinding) redirector.redirect((short) 3, inflater);
   }
   return inflate(inflater, null, false);
}

@NonNull
public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1066, (short) 4);
   if (redirector != null) {
     return (DatePickerViewBinding) redirector.redirect((short) 4,
         new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
   }
   // The inflater is never told to attach; a given parent only supplies matching LayoutParams, and
   // addView below does the attaching. attachToParent true with a null parent throws a
   // NullPointerException at addView.
   View root =  inflater.inflate(R.layout.date_picker_view, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

@NonNull
public static DatePickerViewBinding bind(@NonNull View rootView) {
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1066, (short) 5);
  if (redirector != null) {
    return (DatePickerViewBinding) redirector.redirect((short) 5, rootView);
  }
  // id is set before each lookup so that after a break it names the absent view. For example, if
  // wv_day is found but wv_month is not, wv_month is reported and wv_year is never looked up.
  int id;
  missingId: {
     id = R.id.wv_day;
    WheelView wvDay =  rootView.findViewById(id);
    if (wvDay == null) {
      break missingId;
    }

    id = R.id.wv_month;
    WheelView wvMonth =  rootView.findViewById(id);
    if (wvMonth == null) {
      break missingId;
    }

    id = R.id.wv_year;
    WheelView wvYear =  rootView.findViewById(id);
    if (wvYear == null) {
      break missingId;
    }

    return new DatePickerViewBinding( (ConstraintLayout) rootView, wvDay, wvMonth, wvYear);
   }
  // Reached only through a break; getResourceName turns the numeric id into a readable name for
  // the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
