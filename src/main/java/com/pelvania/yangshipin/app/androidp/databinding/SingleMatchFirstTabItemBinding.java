/*
 * Holds typed references to the views of the single_match_first_tab_item layout: a FrameLayout
 * root that holds a count text, an arrow image, a tab name text and a selected indicator. The
 * static inflate overloads inflate that layout, optionally add it to a parent, and hand the root
 * to bind. bind can also be called directly on a root that is already inflated; it finds each
 * child by id and builds the instance through the constructor. Each method first asks
 * PatchRedirectCenter for a redirector keyed by the class number and the method's own index, and
 * if one is returned, the whole call goes to it instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SingleMatchFirstTabItemBinding implements ViewBinding {
  /**
   * This is the inflated root. bind passes the same view again as tabNameContainer, so both fields
   * point to one FrameLayout.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView filterCountTv;

  @NonNull
  public ImageView filterItemArrow;

  @NonNull
  public FrameLayout tabNameContainer;

  @NonNull
  public TextView tabNameTv;

  @NonNull
  public View tabSelectedIndicatorView;

  public SingleMatchFirstTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterCountTv, @NonNull ImageView filterItemArrow,
      @NonNull FrameLayout tabNameContainer, @NonNull TextView tabNameTv,
      @NonNull View tabSelectedIndicatorView) {
    // If a redirector is returned, it gets this instance and every argument, and this body leaves
    // all fields unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16712, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, filterCountTv, filterItemArrow,
          tabNameContainer, tabNameTv, tabSelectedIndicatorView);
      return;
    }
    this.rootView = rootView;
    this.filterCountTv = filterCountTv;
    this.filterItemArrow = filterItemArrow;
    this.tabNameContainer = tabNameContainer;
    this.tabNameTv = tabNameTv;
    this.tabSelectedIndicatorView = tabSelectedIndicatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both methods return the same view; the View return type
    // satisfies the ViewBinding interface.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16712, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16712, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SingleMatchFirstTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16712, (short) 3);
    if (redirector != null) {
      return (SingleMatchFirstTabItemBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMatchFirstTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16712, (short) 4);
    if (redirector != null) {
      // Only this index boxes its arguments in an Object array, with the flag as a Boolean; the
      // other indices pass arguments directly.
      return (SingleMatchFirstTabItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only so it can supply the root's layout params. Attaching is done by
    // hand below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_match_first_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMatchFirstTabItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16712, (short) 5);
    if (redirector != null) {
      return (SingleMatchFirstTabItemBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and any null jumps to the throw. If both the arrow and the
    // indicator are missing, for example, only filter_item_arrow is reported.
    missingId: {
      id = R.id.filter_count_tv;
      TextView filterCountTv = rootView.findViewById(id);
      if (filterCountTv == null) {
        break missingId;
      }

      id = R.id.filter_item_arrow;
      ImageView filterItemArrow = rootView.findViewById(id);
      if (filterItemArrow == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the container. If the root is not a
      // FrameLayout, this cast throws ClassCastException.
      FrameLayout tabNameContainer = (FrameLayout) rootView;

      id = R.id.tab_name_tv;
      TextView tabNameTv = rootView.findViewById(id);
      if (tabNameTv == null) {
        break missingId;
      }

      id = R.id.tab_selected_indicator_view;
      View tabSelectedIndicatorView = rootView.findViewById(id);
      if (tabSelectedIndicatorView == null) {
        break missingId;
      }

      return new SingleMatchFirstTabItemBinding((FrameLayout) rootView, filterCountTv,
          filterItemArrow, tabNameContainer, tabNameTv, tabSelectedIndicatorView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
