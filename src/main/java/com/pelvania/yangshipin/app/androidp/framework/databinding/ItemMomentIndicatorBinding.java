/*
 * Binds the item_moment_indicator layout: a RelativeLayout root plus a TextView and a plain View
 * found by ID, with the root also stored as container. inflate builds the tree and hands its root
 * to bind. bind checks the two IDs in order and throws with the name of the first one missing.
 * Every method first consults PatchRedirectCenter and delegates the call when a redirector is
 * returned.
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

public final class ItemMomentIndicatorBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView channelTv;

  @NonNull
  public RelativeLayout container;

  /**
   * Typed as plain View, so a view of any class carrying the divider ID is accepted.
   */
  @NonNull
  public View divider;

  public ItemMomentIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView channelTv, @NonNull RelativeLayout container, @NonNull View divider) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1340, (short) 1);
    // An early return here leaves all four fields unassigned.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, channelTv, container, divider);
      return;
    }
    this.rootView = rootView;
    this.channelTv = channelTv;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1340, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating keeps a redirector on the typed getter effective for callers that use the
    // ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1340, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemMomentIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1340, (short) 3);
    if (redirector != null) {
      return (ItemMomentIndicatorBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1340, (short) 4);
    if (redirector != null) {
      return (ItemMomentIndicatorBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so bind receives the layout root, not the parent; the parent, if
    // given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_moment_indicator, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentIndicatorBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1340, (short) 5);
    if (redirector != null) {
      return (ItemMomentIndicatorBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Lookup order decides which error is raised: a missing channel_tv is reported before the
      // root's type is checked by the cast below.
      id = R.id.channel_tv;
      TextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; otherwise container and
      // rootView are the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ItemMomentIndicatorBinding((RelativeLayout) rootView, channelTv, container,
          divider);
    }
    // id holds channel_tv or divider here, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
