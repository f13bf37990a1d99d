/*
 * Wraps the item_mine_tab_rectangle_list layout, whose LinearLayout root holds one
 * ImpressionRecyclerView found by ID. inflate builds the tree and passes its root to bind. bind
 * looks up the list, throws if it is absent, and builds the binding through the constructor. Each
 * method first checks PatchRedirectCenter for a redirector on its own slot and hands the call over
 * when one exists.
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
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemMineTabRectangleListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImpressionRecyclerView rvRectGrid;

  public ItemMineTabRectangleListBinding(@NonNull LinearLayout rootView,
      @NonNull ImpressionRecyclerView rvRectGrid) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1338, (short) 1);
    // Returning early skips both assignments below.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, rvRectGrid);
      return;
    }
    this.rootView = rootView;
    this.rvRectGrid = rvRectGrid;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1338, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routed through getRoot_2, so slot 6 and then slot 2 are both consulted before rootView is
    // returned.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1338, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemMineTabRectangleListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1338, (short) 3);
    if (redirector != null) {
      return (ItemMineTabRectangleListBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTabRectangleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1338, (short) 4);
    if (redirector != null) {
      return (ItemMineTabRectangleListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; a
    // non-null parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.item_mine_tab_rectangle_list, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTabRectangleListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1338, (short) 5);
    if (redirector != null) {
      return (ItemMineTabRectangleListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A null lookup breaks out of this block to the error path, where id still names the view that
    // was not found.
    missingId: {
      id = R.id.rv_rect_grid;
      ImpressionRecyclerView rvRectGrid = rootView.findViewById(id);
      if (rvRectGrid == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMineTabRectangleListBinding((LinearLayout) rootView, rvRectGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
