/*
 * Binds the views of the news date bar item layout to typed public fields. A caller either
 * inflates the layout through inflate, which hands the new root to bind, or passes an existing
 * root straight to bind. bind looks up six child views by ID and throws if any is absent. Every
 * method first asks PatchRedirectCenter for a redirector, using a number shared by the whole class
 * and a code of its own; if one is returned, it handles the call instead of the body below.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewsDateBarItemViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView ivFilter;

  @NonNull
  public ImageView ivMore;

  @NonNull
  public Layer lDate;

  @NonNull
  public Layer lFilter;

  @NonNull
  public TextView tvDate;

  @NonNull
  public TextView tvFilter;

  public NewsDateBarItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivMore, @NonNull Layer lDate, @NonNull Layer lFilter,
      @NonNull TextView tvDate, @NonNull TextView tvFilter) {
    // A hotfix patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1644, (short) 1);
    // When a redirector handles construction, the method returns before any field is assigned, so
    // all seven fields stay null unless the redirector sets them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivFilter, ivMore, lDate, lFilter, tvDate, tvFilter);
      return;
    }
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivMore = ivMore;
    this.lDate = lDate;
    this.lFilter = lFilter;
    this.tvDate = tvDate;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1644, (short) 6);
    if (redirector != null) {
      // getRoot meets the ViewBinding contract with a View return type and defers to getRoot_2,
      // which has its own redirect code, so either can be taken over separately.
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1644, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static NewsDateBarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1644, (short) 3);
    if (redirector != null) {
      return (NewsDateBarItemViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDateBarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1644, (short) 4);
    if (redirector != null) {
      return (NewsDateBarItemViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches here; a given parent only supplies layout parameters, and addView
    // below does the attaching. attachToParent true with a null parent throws a
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.news_date_bar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDateBarItemViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1644, (short) 5);
    if (redirector != null) {
      return (NewsDateBarItemViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this block,
    // so on failure id names the first missing view in lookup order; the return inside is reached
    // only when all six are found.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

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

      id = R.id.l_filter;
      Layer lFilter = rootView.findViewById(id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new NewsDateBarItemViewBinding((ConstraintLayout) rootView, ivFilter, ivMore, lDate,
          lFilter, tvDate, tvFilter);
    }
    // The numeric ID becomes its full resource name for the message; for example, if iv_filter is
    // found but iv_more is not, the message names iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
