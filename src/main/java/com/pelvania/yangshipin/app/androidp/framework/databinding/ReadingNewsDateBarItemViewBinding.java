/*
 * Binds the views of the reading_news_date_bar_item_view layout to typed final fields, either by
 * inflating the layout or by wrapping a view that is already inflated. Both inflate overloads end
 * in bind. Bind looks up six child views by id under a ConstraintLayout root. It then returns a
 * binding holding them, or throws an exception that names the first id it could not find.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;

public final class ReadingNewsDateBarItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Layer lDate;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View vDateBg;

  /**
   * Stores the views exactly as given and does no lookup, so a caller other than bind must pass
   * views that match the layout.
   */
  public ReadingNewsDateBarItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull Layer lDate, @NonNull TextView tvDateDay,
      @NonNull TextView tvToday, @NonNull TextView tvWeek, @NonNull View vDateBg) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.lDate = lDate;
    this.tvDateDay = tvDateDay;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.vDateBg = vDateBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingNewsDateBarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingNewsDateBarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation apart from attachment, so a
    // given parent only supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.reading_news_date_bar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingNewsDateBarItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and any null result breaks out of this block, skipping the
    // return. For example, if tv_date_day and tv_week are both absent, id still holds
    // R.id.tv_date_day and only that id is reported.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.l_date;
      Layer lDate = rootView.findViewById(id);
      if (lDate == null) {
        break missingId;
      }

      id = R.id.tv_date_day;
      TextView tvDateDay = rootView.findViewById(id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_date_bg;
      View vDateBg = rootView.findViewById(id);
      if (vDateBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ReadingNewsDateBarItemViewBinding((ConstraintLayout) rootView, ivMore, lDate,
          tvDateDay, tvToday, tvWeek, vDateBg);
    }
    // Reached only through a break, and getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
