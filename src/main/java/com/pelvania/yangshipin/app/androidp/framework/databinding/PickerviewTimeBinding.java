/*
 * Collects the views of the pickerview_time layout: six WheelView columns (year, month, day, hour,
 * min and second) plus the timepicker LinearLayout. inflate builds the layout without attaching it
 * during inflation, adds it to the parent if asked, and passes the root to bind. bind resolves the
 * seven children by ID and feeds them, with the root, to the constructor, which stores them in
 * public fields. Every entry point asks PatchRedirectCenter for a redirector under its own short
 * index and forwards the call when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.contrarywind.view.WheelView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PickerviewTimeBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public WheelView day;

  @NonNull
  public WheelView hour;

  @NonNull
  public WheelView min;

  @NonNull
  public WheelView month;

  @NonNull
  public WheelView second;

  @NonNull
  public LinearLayout timepicker;

  @NonNull
  public WheelView year;

  public PickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1655, (short) 1);
    if (redirector != null) {
      // When the redirector takes the call, this constructor leaves all eight fields unassigned.
      redirector.redirect((short) 1, this, rootView, day, hour, min, month, second, timepicker,
          year);
      return;
    }
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1655, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1655, (short) 3);
    if (redirector != null) {
      return (PickerviewTimeBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with a null parent and no attachment, so the root's layout_
    // attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1655, (short) 4);
    if (redirector != null) {
      return (PickerviewTimeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that inflate returns the layout root itself. Had it attached,
    // inflate would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.pickerview_time, parent, false);
    // This needs a non-null parent whenever the flag is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewTimeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1655, (short) 5);
    if (redirector != null) {
      return (PickerviewTimeBinding) redirector.redirect((short) 5, rootView);
    }
    // Every required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    // The lookups run in alphabetical order of the IDs, not calendar order. When several views are
    // missing, the report names the first one in this order: with both month and year absent, the
    // message names month.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs a LinearLayout root.
      return new PickerviewTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
          timepicker, year);
    }
    // id holds the ID whose lookup failed, and getResourceName expands it to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
