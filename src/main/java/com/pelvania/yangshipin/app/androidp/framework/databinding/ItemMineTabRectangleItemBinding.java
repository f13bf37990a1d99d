/*
 * Holds typed references to nine views of the item_mine_tab_rectangle_item layout so callers can
 * use them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by ID, stops at the first one missing, and hands all
 * references to the constructor. Every method first asks PatchRedirectCenter for a redirector
 * under its own slot number. If one is returned, the method delegates the whole call to it instead
 * of running the body below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMineTabRectangleItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so only a root of that type can be bound; like
   * every field here it is public and not final.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public LiteImageView ivGridRedDot;

  @NonNull
  public LiteImageView ivRectIcon;

  @NonNull
  public ConstraintLayout llContainer;

  @NonNull
  public TextView tvFirstLine;

  @NonNull
  public TextView tvGridRedDot;

  @NonNull
  public TextView tvGridRedDotNum;

  @NonNull
  public TextView tvPoints;

  @NonNull
  public TextView tvSecondLine;

  public ItemMineTabRectangleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiteImageView ivGridRedDot, @NonNull LiteImageView ivRectIcon,
      @NonNull ConstraintLayout llContainer, @NonNull TextView tvFirstLine,
      @NonNull TextView tvGridRedDot, @NonNull TextView tvGridRedDotNum,
      @NonNull TextView tvPoints, @NonNull TextView tvSecondLine) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 1);
    // When a redirector exists the constructor returns before any assignment below runs.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivGridRedDot, ivRectIcon, llContainer,
          tvFirstLine, tvGridRedDot, tvGridRedDotNum, tvPoints, tvSecondLine);
      return;
    }
    this.rootView = rootView;
    this.ivGridRedDot = ivGridRedDot;
    this.ivRectIcon = ivRectIcon;
    this.llContainer = llContainer;
    this.tvFirstLine = tvFirstLine;
    this.tvGridRedDot = tvGridRedDot;
    this.tvGridRedDotNum = tvGridRedDotNum;
    this.tvPoints = tvPoints;
    this.tvSecondLine = tvSecondLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 6);
    // Fulfils ViewBinding by delegating to getRoot_2, so a redirector on slot 2 still applies when
    // slot 6 has none.
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemMineTabRectangleItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 3);
    if (redirector != null) {
      return (ItemMineTabRectangleItemBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the caller
    // supplies them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTabRectangleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 4);
    if (redirector != null) {
      return (ItemMineTabRectangleItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // and bind needs the layout's own root; the parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_mine_tab_rectangle_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTabRectangleItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 5);
    if (redirector != null) {
      return (ItemMineTabRectangleItemBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any lookup that returns null leaves this labelled block early; the block returns only when
    // all eight views are found.
    missingId: {
      id = R.id.iv_grid_red_dot;
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the tree satisfies the check.
      LiteImageView ivGridRedDot = rootView.findViewById(id);
      if (ivGridRedDot == null) {
        break missingId;
      }

      id = R.id.iv_rect_icon;
      LiteImageView ivRectIcon = rootView.findViewById(id);
      if (ivRectIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = rootView.findViewById(id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_grid_red_dot;
      TextView tvGridRedDot = rootView.findViewById(id);
      if (tvGridRedDot == null) {
        break missingId;
      }

      id = R.id.tv_grid_red_dot_num;
      TextView tvGridRedDotNum = rootView.findViewById(id);
      if (tvGridRedDotNum == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = rootView.findViewById(id);
      if (tvSecondLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMineTabRectangleItemBinding((ConstraintLayout) rootView, ivGridRedDot,
          ivRectIcon, llContainer, tvFirstLine, tvGridRedDot, tvGridRedDotNum, tvPoints,
          tvSecondLine);
    }
    // getResourceName gives the full package:type/entry form of the ID, so a missing tv_points
    // yields a message ending in id/tv_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
