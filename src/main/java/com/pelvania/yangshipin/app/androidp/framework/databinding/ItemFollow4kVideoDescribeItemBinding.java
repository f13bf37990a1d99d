/*
 * Wraps the item_follow_4k_video_describe_item layout, a RelativeLayout root with a LinearLayout
 * container and two TextViews for a title and a detail. inflate builds the tree, bind checks that
 * the three children are present, and the constructor stores them along with the root. Every
 * method first asks PatchRedirectCenter for a redirector under class number 1257 and its own short
 * index, and runs its own body only if there is none.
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

public final class ItemFollow4kVideoDescribeItemBinding implements ViewBinding {
  /**
   * Holds the same object as item4kFollow4kVideoDescribeRoot, because bind passes the root view
   * for both.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LinearLayout item4kFollow4kVideoDescribeContainer;

  @NonNull
  public TextView item4kFollow4kVideoDescribeDetail;

  @NonNull
  public RelativeLayout item4kFollow4kVideoDescribeRoot;

  @NonNull
  public TextView item4kFollow4kVideoDescribeTitle;

  public ItemFollow4kVideoDescribeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout item4kFollow4kVideoDescribeContainer,
      @NonNull TextView item4kFollow4kVideoDescribeDetail,
      @NonNull RelativeLayout item4kFollow4kVideoDescribeRoot,
      @NonNull TextView item4kFollow4kVideoDescribeTitle) {
    // A hot patch may replace the body of each method
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1257, (short) 1);
    // When a redirector is present, the arguments go to it in parameter order and this body
    // assigns no field.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, item4kFollow4kVideoDescribeContainer,
          item4kFollow4kVideoDescribeDetail, item4kFollow4kVideoDescribeRoot,
          item4kFollow4kVideoDescribeTitle);
      return;
    }
    this.rootView = rootView;
    this.item4kFollow4kVideoDescribeContainer = item4kFollow4kVideoDescribeContainer;
    this.item4kFollow4kVideoDescribeDetail = item4kFollow4kVideoDescribeDetail;
    this.item4kFollow4kVideoDescribeRoot = item4kFollow4kVideoDescribeRoot;
    this.item4kFollow4kVideoDescribeTitle = item4kFollow4kVideoDescribeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1257, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Going through getRoot_2 lets a redirector on either index decide the root, while getRoot_2
    // keeps the RelativeLayout type.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1257, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFollow4kVideoDescribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1257, (short) 3);
    if (redirector != null) {
      return (ItemFollow4kVideoDescribeItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent and no attach, so the inflated root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollow4kVideoDescribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1257, (short) 4);
    if (redirector != null) {
      return (ItemFollow4kVideoDescribeItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is never asked to attach. addView does that below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_follow_4k_video_describe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollow4kVideoDescribeItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1257, (short) 5);
    if (redirector != null) {
      return (ItemFollow4kVideoDescribeItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup sets id before searching, so on a break id names the missing view. The order is
    // container, detail, then title, and the first one absent is reported.
    missingId: {
      id = R.id.item_4k_follow_4k_video_describe_container;
      LinearLayout item4kFollow4kVideoDescribeContainer = rootView.findViewById(id);
      if (item4kFollow4kVideoDescribeContainer == null) {
        break missingId;
      }

      id = R.id.item_4k_follow_4k_video_describe_detail;
      TextView item4kFollow4kVideoDescribeDetail = rootView.findViewById(id);
      if (item4kFollow4kVideoDescribeDetail == null) {
        break missingId;
      }

      // The root cast sits between the detail and title lookups. A wrong root type therefore
      // raises ClassCastException only after the container and detail are found, and before a
      // missing title can be reported.
      RelativeLayout item4kFollow4kVideoDescribeRoot = (RelativeLayout) rootView;

      id = R.id.item_4k_follow_4k_video_describe_title;
      TextView item4kFollow4kVideoDescribeTitle = rootView.findViewById(id);
      if (item4kFollow4kVideoDescribeTitle == null) {
        break missingId;
      }

      return new ItemFollow4kVideoDescribeItemBinding((RelativeLayout) rootView,
          item4kFollow4kVideoDescribeContainer, item4kFollow4kVideoDescribeDetail,
          item4kFollow4kVideoDescribeRoot, item4kFollow4kVideoDescribeTitle);
    }
    // getResourceName returns package:type/entry, so a missing title gives a message ending in
    // <package>:id/item_4k_follow_4k_video_describe_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
