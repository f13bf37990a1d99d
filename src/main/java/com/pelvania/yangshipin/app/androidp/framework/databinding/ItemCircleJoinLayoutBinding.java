/*
 * Binds the item_circle_join_layout layout, a LinearLayout root with a TextView looked up by
 * item_circle_join_tvName. inflate creates the tree and calls bind. bind reuses the root as
 * itemCircleJoinLl, finds the text view, and builds the binding. Each method first checks
 * PatchRedirectCenter and, when a redirector is returned, delegates the whole call to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemCircleJoinLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Set by bind to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public LinearLayout itemCircleJoinLl;

  @NonNull
  public TextView itemCircleJoinTvName;

  public ItemCircleJoinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCircleJoinLl, @NonNull TextView itemCircleJoinTvName) {
    // When redirected, none of the three fields is assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1195, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, itemCircleJoinLl, itemCircleJoinTvName);
      return;
    }
    this.rootView = rootView;
    this.itemCircleJoinLl = itemCircleJoinLl;
    this.itemCircleJoinTvName = itemCircleJoinTvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1195, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1195, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCircleJoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1195, (short) 3);
    if (redirector != null) {
      return (ItemCircleJoinLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses a null parent and no attach, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleJoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1195, (short) 4);
    if (redirector != null) {
      return (ItemCircleJoinLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches directly; attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_join_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleJoinLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1195, (short) 5);
    if (redirector != null) {
      return (ItemCircleJoinLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // This cast is the only step that can fail before any id lookup. A non-LinearLayout root
      // throws ClassCastException, not the missing-view exception.
      LinearLayout itemCircleJoinLl = (LinearLayout) rootView;

      // The text view is the only view looked up by id, so it is the only id the exception below
      // can report.
      id = R.id.item_circle_join_tvName;
      TextView itemCircleJoinTvName = rootView.findViewById(id);
      if (itemCircleJoinTvName == null) {
        break missingId;
      }

      return new ItemCircleJoinLayoutBinding((LinearLayout) rootView, itemCircleJoinLl,
          itemCircleJoinTvName);
    }
    // Reached when item_circle_join_tvName is not found under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
