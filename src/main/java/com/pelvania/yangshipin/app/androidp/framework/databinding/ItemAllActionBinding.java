/*
 * Binds the item_all_action layout, whose LinearLayout root holds a single AllActionView, and
 * keeps both as fields. inflate builds the tree, and bind fetches the one child by id, throwing
 * with its resource name if it is absent. The constructor and every method first check
 * PatchRedirectCenter under 1170 with second keys 1 to 5, and defer to any redirector returned.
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
import com.tencent.videolite.android.downloadvideo.manage.allaction.AllActionView;

public final class ItemAllActionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public AllActionView allActionView;

  public ItemAllActionBinding(@NonNull LinearLayout rootView,
      @NonNull AllActionView allActionView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1170, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, allActionView);
        return;
    }

    this.rootView = rootView;
    this.allActionView = allActionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1170, (short) 2);
    if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, this);
    }

    return rootView;
  }

  @NonNull
  public static ItemAllActionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1170, (short) 3);
    if (redirector != null) {
        return (ItemAllActionBinding) redirector.redirect((short) 3, inflater);
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1170, (short) 4);
    if (redirector != null) {
        return (ItemAllActionBinding) redirector.redirect((short) 4, inflater, parent, Boolean.valueOf(attachToParent));
    }

    // attachToParent is always passed to the inflater as false so that bind receives the layout's
    // own root. If the inflater attached the view, it would return the parent instead.
    View root = inflater.inflate(R.layout.item_all_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllActionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1170, (short) 5);
    if (redirector != null) {
        return (ItemAllActionBinding) redirector.redirect((short) 5, rootView);
    }

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all_action_view;
      // findViewById also matches the root itself, so this check passes if the root carries
      // all_action_view. The root is still cast to LinearLayout when the object is built.
      AllActionView allActionView = rootView.findViewById(id);
      if (allActionView == null) {
        break missingId;
      }

      return new ItemAllActionBinding((LinearLayout) rootView, allActionView);
    }
    // This point is reached only when the lookup above returned null, with id still holding
    // R.id.all_action_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
