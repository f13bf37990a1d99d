/*
 * Binds the view_rank_content layout: a LinearLayout root with a title row, a divider-named view
 * and a LinearLayout for rows. inflate builds the layout and passes its root to bind. bind looks
 * up the three children in order and stops with an exception at the first one missing. Each method
 * consults PatchRedirectCenter first, and a returned redirector replaces the method's own work.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.GenericRankTitleRowView;

public final class ViewRankContentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public GenericRankTitleRowView columnTitle;

  /**
   * A plain View, so bind accepts any view class under id line without a cast.
   */
  @NonNull
  public View line;

  @NonNull
  public LinearLayout rankRowContainer;

  public ViewRankContentBinding(@NonNull LinearLayout rootView,
  @NonNull GenericRankTitleRowView columnTitle, @NonNull View line,
  @NonNull LinearLayout rankRowContainer) {
    // A non-null redirector takes the instance and all four views, and the assignments below are
    // skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1900, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, columnTitle, line, rankRowContainer);
      return;
    }
    this.rootView = rootView;
    this.columnTitle = columnTitle;
    this.line = line;
    this.rankRowContainer = rankRowContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1900, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Both getRoot and getRoot_2 check for a redirector. With neither redirected, the result is
    // rootView.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1900, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewRankContentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1900, (short) 3);
    if (redirector != null) {
      return (ViewRankContentBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1900, (short) 4);
    if (redirector != null) {
      return (ViewRankContentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is never attached by the inflater. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_rank_content, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankContentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1900, (short) 5);
    if (redirector != null) {
      return (ViewRankContentBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go column_title, line, rank_row_container, writing id before each search. If
    // column_title and line exist but rank_row_container does not, the block exits holding
    // R.id.rank_row_container.
    missingId: {
      id = R.id.column_title;
      GenericRankTitleRowView columnTitle = (GenericRankTitleRowView) rootView.findViewById(id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rank_row_container;
      LinearLayout rankRowContainer = (LinearLayout) rootView.findViewById(id);
      if (rankRowContainer == null) {
        break missingId;
      }

      // Reached only with all three children found. The root must be a LinearLayout for this cast.
      return new ViewRankContentBinding((LinearLayout) rootView, columnTitle, line,
          rankRowContainer);
    }
    // Reached only by a break. The message carries the resource name of the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
