/*
 * Binds the view tree of layout_match_filter_pop, with a LinearLayout root, to typed fields for
 * its buttons, pager, empty view, result box with its horizontal scroller and tab RecyclerView.
 * inflate creates the tree and passes it to bind; bind searches each required child by ID and
 * returns a filled binding or throws a NullPointerException that names the first ID it could not
 * resolve. Each method first asks PatchRedirectCenter for a redirector keyed by the class's shared
 * number and a per-method index, and defers to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

/**
 * Fields are public and non-final, so any holder can replace a reference after bind has filled it.
 */
public final class LayoutMatchFilterPopBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public Button clearSelection;

  @NonNull
  public Button completeSelection;

  @NonNull
  public LinearLayout downArrowLl;

  @NonNull
  public CommonEmptyView emptyView;

  @NonNull
  public SSViewPager filterContent;

  @NonNull
  public LinearLayout filterResultBox;

  @NonNull
  public HorizontalScrollView filterResultBoxScroll;

  @NonNull
  public RecyclerView tabRecycleView;

  public LayoutMatchFilterPopBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearSelection, @NonNull Button completeSelection,
      @NonNull LinearLayout downArrowLl, @NonNull CommonEmptyView emptyView,
      @NonNull SSViewPager filterContent, @NonNull LinearLayout filterResultBox,
      @NonNull HorizontalScrollView filterResultBoxScroll,
      @NonNull RecyclerView tabRecycleView) {
    // The constructor uses index 1; with a redirector present it receives this and all nine
    // arguments, and none of the assignments below run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16631, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, clearSelection, completeSelection,
          downArrowLl, emptyView, filterContent, filterResultBox, filterResultBoxScroll,
          tabRecycleView);
      return;
    }
    this.rootView = rootView;
    this.clearSelection = clearSelection;
    this.completeSelection = completeSelection;
    this.downArrowLl = downArrowLl;
    this.emptyView = emptyView;
    this.filterContent = filterContent;
    this.filterResultBox = filterResultBox;
    this.filterResultBoxScroll = filterResultBoxScroll;
    this.tabRecycleView = tabRecycleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16631, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRootLayout, so a redirector registered under index 2 also changes what
    // getRoot returns when index 6 has none.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16631, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutMatchFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16631, (short) 3);
    if (redirector != null) {
      return (LayoutMatchFilterPopBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attaching, so the root's layout_ attributes are dropped until
    // the caller supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16631, (short) 4);
    if (redirector != null) {
      return (LayoutMatchFilterPopBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent but not attaching lets the inflater make parent-typed layout
    // parameters; the manual add below attaches it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_match_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchFilterPopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16631, (short) 5);
    if (redirector != null) {
      return (LayoutMatchFilterPopBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A failed lookup breaks out of this block to the throw below; id is assigned before each
    // search, so it always holds the ID whose search just failed. Searches follow the field order
    // from clear_selection to tab_recycle_view, so only the first missing one is reported.
    missingId: {
      id = R.id.clear_selection;
      Button clearSelection = (Button) rootView.findViewById(id);
      if (clearSelection == null) {
        break missingId;
      }

      id = R.id.complete_selection;
      Button completeSelection = (Button) rootView.findViewById(id);
      if (completeSelection == null) {
        break missingId;
      }

      id = R.id.down_arrow_ll;
      LinearLayout downArrowLl = (LinearLayout) rootView.findViewById(id);
      if (downArrowLl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyView emptyView = (CommonEmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_content;
      SSViewPager filterContent = (SSViewPager) rootView.findViewById(id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.filter_result_box;
      LinearLayout filterResultBox = (LinearLayout) rootView.findViewById(id);
      if (filterResultBox == null) {
        break missingId;
      }

      id = R.id.filter_result_box_scroll;
      // Split only for width; a view with this ID that is not a HorizontalScrollView throws
      // ClassCastException here.
      HorizontalScrollView filterResultBoxScroll =
          (HorizontalScrollView) rootView.findViewById(id);
      if (filterResultBoxScroll == null) {
        break missingId;
      }

      id = R.id.tab_recycle_view;
      RecyclerView tabRecycleView = (RecyclerView) rootView.findViewById(id);
      if (tabRecycleView == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // LinearLayout fails with ClassCastException at this point.
      return new LayoutMatchFilterPopBinding((LinearLayout) rootView, clearSelection,
          completeSelection, downArrowLl, emptyView, filterContent, filterResultBox,
          filterResultBoxScroll, tabRecycleView);
    }
    // Resolves the numeric ID to its resource name, in the form package:id/entry, for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
