/*
 * Binds the layout R.layout.videolive_before_time_view, whose RelativeLayout root holds twelve
 * TextViews and two LinearLayouts that bind locates by id. inflate builds the view tree and hands
 * its root to bind. bind collects the fourteen children in a fixed order and passes them to the
 * constructor, which keeps them in public fields for callers to use. getRoot answers through
 * getRootLayout. Before doing its own work, each member looks for a PatchRedirectCenter redirector
 * and defers to it when one exists.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoliveBeforeTimeViewBinding implements ViewBinding {
  /**
   * bind stores the root view itself here after casting it to RelativeLayout.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView day;

  @NonNull
  public TextView dayLabel;

  @NonNull
  public TextView hour;

  @NonNull
  public TextView hourSplit;

  /**
   * One of the two children that are not TextViews; bind types its lookup as LinearLayout.
   */
  @NonNull
  public LinearLayout layoutDate;

  @NonNull
  public LinearLayout layoutTime;

  @NonNull
  public TextView minute;

  @NonNull
  public TextView month;

  @NonNull
  public TextView monthLabel;

  @NonNull
  public TextView second;

  @NonNull
  public TextView secondSplit;

  @NonNull
  public TextView subscribeBtn;

  @NonNull
  public TextView subscribeNum;

  @NonNull
  public TextView tips;

  public VideoliveBeforeTimeViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull TextView dayLabel, @NonNull TextView hour, @NonNull TextView hourSplit,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutTime, @NonNull TextView minute,
      @NonNull TextView month, @NonNull TextView monthLabel, @NonNull TextView second,
      @NonNull TextView secondSplit, @NonNull TextView subscribeBtn,
      @NonNull TextView subscribeNum, @NonNull TextView tips) {
    // A non-null redirector takes all fifteen arguments, and the constructor then returns with its
    // fields unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1844, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, day, dayLabel, hour, hourSplit, layoutDate,
          layoutTime, minute, month, monthLabel, second, secondSplit, subscribeBtn, subscribeNum,
          tips);
      return;
    }
    this.rootView = rootView;
    this.day = day;
    this.dayLabel = dayLabel;
    this.hour = hour;
    this.hourSplit = hourSplit;
    this.layoutDate = layoutDate;
    this.layoutTime = layoutTime;
    this.minute = minute;
    this.month = month;
    this.monthLabel = monthLabel;
    this.second = second;
    this.secondSplit = secondSplit;
    this.subscribeBtn = subscribeBtn;
    this.subscribeNum = subscribeNum;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1844, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating keeps getRoot and getRootLayout on the same object unless one of them is
    // redirected.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1844, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideoliveBeforeTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1844, (short) 3);
    if (redirector != null) {
      return (VideoliveBeforeTimeViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoliveBeforeTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1844, (short) 4);
    if (redirector != null) {
      return (VideoliveBeforeTimeViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attachToRoot false the call returns the layout's own root, not parent, so bind gets the
    // view whose children it searches.
    View root = inflater.inflate(R.layout.videolive_before_time_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoliveBeforeTimeViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1844, (short) 5);
    if (redirector != null) {
      return (VideoliveBeforeTimeViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Fourteen lookups run from day to tips. Example: with hour_split missing, day, day_label
      // and hour succeed and the block is left holding R.id.hour_split.
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = rootView.findViewById(id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_split;
      TextView hourSplit = rootView.findViewById(id);
      if (hourSplit == null) {
        break missingId;
      }

      id = R.id.layout_date;
      // The generic findViewById casts at this assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than yielding null.
      LinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_label;
      TextView monthLabel = rootView.findViewById(id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_split;
      TextView secondSplit = rootView.findViewById(id);
      if (secondSplit == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = rootView.findViewById(id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_num;
      TextView subscribeNum = rootView.findViewById(id);
      if (subscribeNum == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if rootView is some other type, even
      // when all fourteen children were found.
      return new VideoliveBeforeTimeViewBinding((RelativeLayout) rootView, day, dayLabel, hour,
          hourSplit, layoutDate, layoutTime, minute, month, monthLabel, second, secondSplit,
          subscribeBtn, subscribeNum, tips);
    }
    // Only the first missing id is reported; getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
