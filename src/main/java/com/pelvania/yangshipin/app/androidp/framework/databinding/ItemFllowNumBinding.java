/*
 * Binds the item_fllow_num layout, whose RelativeLayout root is also the follow-size container and
 * holds one TextView for the count. Either inflate overload inflates the layout, attaches it to a
 * parent only on request, and passes the root to bind. bind casts the root, looks up the text view
 * by id, and throws an exception naming that id if it is absent. Every method defers to a patch
 * redirector when the patch center returns one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemFllowNumBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * When created by bind, this refers to the same object as rootView.
   */
  @NonNull
  public RelativeLayout followSizeContainer;

  @NonNull
  public TextView followSizeNum;

  public ItemFllowNumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout followSizeContainer, @NonNull TextView followSizeNum) {
    // Hot-patch hook: a registered redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1253, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, followSizeContainer, followSizeNum);
      return;
    }
    this.rootView = rootView;
    this.followSizeContainer = followSizeContainer;
    this.followSizeNum = followSizeNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1253, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root through the typed accessor, so a redirector registered on either method can
    // intervene.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1253, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFllowNumBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1253, (short) 3);
    if (redirector != null) {
      return (ItemFllowNumBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFllowNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1253, (short) 4);
    if (redirector != null) {
      return (ItemFllowNumBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout root is inflated unattached so that it, and not the parent, is bound. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fllow_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFllowNumBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1253, (short) 5);
    if (redirector != null) {
      return (ItemFllowNumBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The cast runs before id is assigned. A root that is not a RelativeLayout throws
      // ClassCastException, which never reaches the missing-view path.
      RelativeLayout followSizeContainer = (RelativeLayout) rootView;

      // This is the only assignment to id, so every break reports follow_size_num.
      id = R.id.follow_size_num;
      TextView followSizeNum = rootView.findViewById(id);
      if (followSizeNum == null) {
        break missingId;
      }

      // The root is passed twice because it serves as both rootView and followSizeContainer.
      return new ItemFllowNumBinding(followSizeContainer, followSizeContainer, followSizeNum);
    }
    // Reached only when the count text view is missing; its numeric id is turned into a resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
