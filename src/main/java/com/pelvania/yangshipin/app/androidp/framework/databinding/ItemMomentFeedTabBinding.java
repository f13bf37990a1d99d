/*
 * Binds the item_moment_feed_tab layout: a LinearLayout root holding two TextViews found by ID.
 * The root is stored twice, as rootView and as container, because bind uses the root itself for
 * container rather than searching for it. inflate creates the tree and passes the root to bind,
 * which throws with the name of the first missing TextView. Each method asks PatchRedirectCenter
 * for a redirector first and delegates to it when one is returned.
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

public final class ItemMomentFeedTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Whenever the binding comes from bind, this is the same object as rootView.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView tvName;

  @NonNull
  public TextView tvTime;

  public ItemMomentFeedTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1339, (short) 1);
    // Returning here skips all four assignments.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, tvName, tvTime);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1339, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1339, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemMomentFeedTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1339, (short) 3);
    if (redirector != null) {
      return (ItemMomentFeedTabBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentFeedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1339, (short) 4);
    if (redirector != null) {
      return (ItemMomentFeedTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.item_moment_feed_tab, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentFeedTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1339, (short) 5);
    if (redirector != null) {
      return (ItemMomentFeedTabBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Taken from the root with no lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before any ID is checked.
      LinearLayout container = (LinearLayout) rootView;

      // id is set before each lookup so the error path below can name whichever view was missing.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMomentFeedTabBinding((LinearLayout) rootView, container, tvName, tvTime);
    }
    // Reached only through a break, with id equal to tv_name or tv_time, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
