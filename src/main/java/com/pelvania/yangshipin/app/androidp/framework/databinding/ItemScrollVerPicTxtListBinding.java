/*
 * Gives code typed handles to a LinearLayout root and the RecyclerView inside it. The inflate
 * overloads inflate the layout and pass its root to bind. bind casts the root, looks up the single
 * RecyclerView by id, and builds the binding or throws naming the missing id. Each method first
 * asks PatchRedirectCenter for a redirector and returns its result instead when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemScrollVerPicTxtListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public LinearLayout rootView;

  /**
   * bind passes the cast root here too, so container and rootView are one object.
   */
  @androidx.annotation.NonNull
  public LinearLayout container;

  @androidx.annotation.NonNull
  public RecyclerView rvPicTxt;

  public ItemScrollVerPicTxtListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull RecyclerView rvPicTxt) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1412, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, rvPicTxt);
      // With a redirector present, this body leaves the three fields unassigned.
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.rvPicTxt = rvPicTxt;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1412, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Same object as getRootView, typed as View for the ViewBinding interface.
    return getRootView();
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1412, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemScrollVerPicTxtListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1412, (short) 3);
    if (redirector != null) {
      return (ItemScrollVerPicTxtListBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and false, the returned root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemScrollVerPicTxtListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1412, (short) 4);
    if (redirector != null) {
      return (ItemScrollVerPicTxtListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // addView below attaches only when attachToParent is true, and requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.item_scroll_ver_pic_txt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemScrollVerPicTxtListBinding bind(@androidx.annotation.NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1412, (short) 5);
    if (redirector != null) {
      return (ItemScrollVerPicTxtListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // With one lookup, the block either returns or breaks with id equal to R.id.rv_pic_txt.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException before the lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_pic_txt;
      RecyclerView rvPicTxt = rootView.findViewById(id);
      if (rvPicTxt == null) {
        break missingId;
      }

      return new ItemScrollVerPicTxtListBinding((LinearLayout) rootView, container, rvPicTxt);
    }
    // Example: a root with no rv_pic_txt descendant yields a message ending in its
    // package:id/rv_pic_txt resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
