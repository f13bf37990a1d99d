/*
 * Binds the item_badge_list_item layout: a LinearLayout root, also kept as container, an
 * ImpressionRecyclerView grid, a ConstraintLayout title container, two arrow ImageViews and a
 * title TextView. inflate creates the tree and delegates to bind. bind finds each child by id, and
 * either builds the binding or throws naming the first child it could not find. Every method and
 * the constructor check PatchRedirectCenter first, using this class's number and a method index. A
 * returned redirector handles the call, and the body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemBadgeListItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Child found under badge_grid, the first id bind searches for.
   */
  @NonNull
  public ImpressionRecyclerView badgeGrid;

  @NonNull
  public ConstraintLayout badgeTitleContainer;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public ImageView leftArr;

  @NonNull
  public ImageView rightArr;

  @NonNull
  public TextView title;

  public ItemBadgeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImpressionRecyclerView badgeGrid,
      @NonNull ConstraintLayout badgeTitleContainer, @NonNull LinearLayout container,
      @NonNull ImageView leftArr, @NonNull ImageView rightArr, @NonNull TextView title) {
    // With a redirector present, construction is handed off and the field assignments below are
    // skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, badgeGrid, badgeTitleContainer, container,
          leftArr, rightArr, title);
      return;
    }
    this.rootView = rootView;
    this.badgeGrid = badgeGrid;
    this.badgeTitleContainer = badgeTitleContainer;
    this.container = container;
    this.leftArr = leftArr;
    this.rightArr = rightArr;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot must return View for ViewBinding. Going through getRoot_2 keeps one place that reads
    // rootView.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemBadgeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 3);
    if (redirector != null) {
      return (ItemBadgeListItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates detached and with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 4);
    if (redirector != null) {
      return (ItemBadgeListItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation always passes false, so the parent, if given, only supplies layout params.
    // Attaching happens through addView below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_badge_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeListItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1199, (short) 5);
    if (redirector != null) {
      return (ItemBadgeListItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each step assigns id before its lookup, so leaving the block by break leaves id naming the
    // child that came back null.
    missingId: {
      id = R.id.badge_grid;
      ImpressionRecyclerView badgeGrid = rootView.findViewById(id);
      if (badgeGrid == null) {
        break missingId;
      }

      id = R.id.badge_title_container;
      ConstraintLayout badgeTitleContainer = rootView.findViewById(id);
      if (badgeTitleContainer == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast only after the two lookups above succeed. A
      // root that is not a LinearLayout throws ClassCastException here, after badge_grid and
      // badge_title_container were already found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.left_arr;
      ImageView leftArr = rootView.findViewById(id);
      if (leftArr == null) {
        break missingId;
      }

      id = R.id.right_arr;
      ImageView rightArr = rootView.findViewById(id);
      if (rightArr == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemBadgeListItemBinding((LinearLayout) rootView, badgeGrid, badgeTitleContainer,
          container, leftArr, rightArr, title);
    }
    // The numeric id becomes its package:type/entry name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
