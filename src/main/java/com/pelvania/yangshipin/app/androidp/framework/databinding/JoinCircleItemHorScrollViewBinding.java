/*
 * Binds the views of the join_circle_item_hor_scroll_view layout. Its LinearLayout root doubles as
 * container, and the tree under it must contain an enter button, a head layout, left and right
 * titles, and a RecyclerView. inflate creates the tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each child by ID and calls the constructor, which only stores
 * the views. Every method first checks PatchRedirectCenter under key 1520 and its own method
 * index, and defers to a redirector when one is registered.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class JoinCircleItemHorScrollViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public ImageView enterBtn;

  @NonNull
  public LinearLayout headLayout;

  @NonNull
  public TextView leftTitle;

  @NonNull
  public TextView rightTitle;

  /**
   * Only located here: this binding sets no adapter or layout manager, so the caller must supply
   * both before the list shows items.
   */
  @NonNull
  public RecyclerView scrollRecyclerView;

  public JoinCircleItemHorScrollViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView enterBtn,
      @NonNull LinearLayout headLayout, @NonNull TextView leftTitle, @NonNull TextView rightTitle,
      @NonNull RecyclerView scrollRecyclerView) {
    // A registered hotfix patch, if any, replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1520, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, enterBtn, headLayout, leftTitle,
          rightTitle, scrollRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.enterBtn = enterBtn;
    this.headLayout = headLayout;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
    this.scrollRecyclerView = scrollRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1520, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static JoinCircleItemHorScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1520, (short) 3);
    if (redirector != null) {
      return (JoinCircleItemHorScrollViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinCircleItemHorScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1520, (short) 4);
    if (redirector != null) {
      return (JoinCircleItemHorScrollViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent passed here only shapes layout params, because attachToRoot is false. Attaching
    // happens through addView below, so attachToParent set to true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.join_circle_item_hor_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinCircleItemHorScrollViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1520, (short) 5);
    if (redirector != null) {
      return (JoinCircleItemHorScrollViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in a fixed order: enter_btn, head_layout, left_title, right_title, then
    // scroll_recycler_view. The first one that is missing ends the search and is the only one
    // reported, even if later views are also missing.
    missingId: {
      // The cast comes before any lookup. A root that is not a LinearLayout fails here with
      // ClassCastException. A null root passes the cast and then throws NullPointerException at
      // the first findViewById.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.enter_btn;
      ImageView enterBtn = rootView.findViewById(id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.scroll_recycler_view;
      RecyclerView scrollRecyclerView = rootView.findViewById(id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      return new JoinCircleItemHorScrollViewBinding((LinearLayout) rootView, container, enterBtn,
          headLayout, leftTitle, rightTitle, scrollRecyclerView);
    }
    // getResourceName turns the int ID into its package:type/entry form. For example, a missing
    // right_title gives a message ending in id/right_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
