/*
 * Wraps the item_join_state layout so callers reach its root LinearLayout and the join status
 * TextView without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind, which checks for the one required child and constructs the binding. Every method first
 * asks PatchRedirectCenter for a redirector; if one comes back, the method forwards its arguments
 * and returns that result instead of running its own body.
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

public final class ItemJoinStateBinding implements ViewBinding {
  /**
   * Holds the same object as container, because bind passes the root view for both.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView joinStatus;

  public ItemJoinStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView joinStatus) {
    // A hot patch may replace any method body through the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1294, (short) 1);
    if (redirector != null) {
      // On this path this constructor assigns no fields, so they stay null unless the forwarded
      // call sets them.
      redirector.redirect((short) 1, this, rootView, container, joinStatus);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.joinStatus = joinStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1294, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemJoinStateBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1294, (short) 3);
    if (redirector != null) {
      return (ItemJoinStateBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent means the inflater has no layout params to generate for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1294, (short) 4);
    if (redirector != null) {
      return (ItemJoinStateBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With parent given and attach false, the inflater builds layout params from parent without
    // attaching. Attaching happens below, only on request. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_join_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinStateBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1294, (short) 5);
    if (redirector != null) {
      return (ItemJoinStateBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id always holds the last ID tried, so a break out of this block reports exactly the absent
    // child. The cast throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.join_status;
      TextView joinStatus = rootView.findViewById(id);
      if (joinStatus == null) {
        break missingId;
      }

      return new ItemJoinStateBinding((LinearLayout) rootView, container, joinStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
