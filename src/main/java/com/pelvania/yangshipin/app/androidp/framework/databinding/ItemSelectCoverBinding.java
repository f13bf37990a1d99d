/*
 * Binds the item_select_cover layout, a FrameLayout root holding a LiteImageView, cover_small, and
 * a plain View, cover_unselect. inflate creates the tree and passes its root to bind. bind finds
 * both children by ID, throws NullPointerException naming the first one absent, and casts the root
 * to FrameLayout only when it builds the binding. Each method first asks the patch redirect center
 * for a redirector and, if one is returned, delegates to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSelectCoverBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView coverSmall;

  /**
   * Typed as plain View, so any view class carrying cover_unselect is accepted by bind.
   */
  @NonNull
  public View coverUnselect;

  public ItemSelectCoverBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView coverSmall,
      @NonNull View coverUnselect) {
    // When a redirector is returned, this body assigns no field, leaving all three null unless the
    // redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1456, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, coverSmall, coverUnselect);
      return;
    }
    this.rootView = rootView;
    this.coverSmall = coverSmall;
    this.coverUnselect = coverUnselect;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1456, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  /**
   * Returns the root typed as FrameLayout. getRoot exposes the same object as a plain View.
   */
  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1456, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSelectCoverBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1456, (short) 3);
    if (redirector != null) {
      return (ItemSelectCoverBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1456, (short) 4);
    if (redirector != null) {
      return (ItemSelectCoverBinding) redirector.redirect((short) 4, new Object[] { inflater, parent,  Boolean.valueOf(attachToParent)});
    }
    // A non-null parent only shapes the root's LayoutParams here. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCoverBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1456, (short) 5);
    if (redirector != null) {
      return (ItemSelectCoverBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Children are checked in the order cover_small, then cover_unselect. id holds the one being
    // tried, so a break reports exactly that one.
    missingId: {
      id = R.id.cover_small;
      LiteImageView coverSmall = rootView.findViewById(id);
      if (coverSmall == null) {
        break missingId;
      }

      id = R.id.cover_unselect;
      View coverUnselect = rootView.findViewById(id);
      if (coverUnselect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. This happens only after both
      // children were found, so a missing child is reported first.
      return new ItemSelectCoverBinding((FrameLayout) rootView, coverSmall, coverUnselect);
    }
    // For example, if cover_small is absent, the first break leaves id at cover_small and the
    // message ends with :id/cover_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
