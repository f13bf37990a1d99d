/*
 * Binds the cba_splendid_moments_load_more_item layout, a LinearLayout root holding a TextView
 * with id load_more_btn, to a holder with three fields. inflate builds the layout unattached,
 * optionally adds it to the parent, then calls bind. bind reuses the root as itemRootView and
 * finds the button beneath it. Every method first checks PatchRedirectCenter and, when a
 * redirector is returned, hands the call to it instead of running its own body.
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

public final class CbaSplendidMomentsLoadMoreItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout itemRootView;

  @NonNull
  public TextView loadMoreBtn;

  public CbaSplendidMomentsLoadMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRootView, @NonNull TextView loadMoreBtn) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1044, (short) 1);
    if (redirector != null) {
      // The early return leaves all three fields unassigned by this body.
      redirector.redirect((short) 1, this, rootView, itemRootView, loadMoreBtn);
      return;
    }
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.loadMoreBtn = loadMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1044, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static CbaSplendidMomentsLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1044, (short) 3);
    if (redirector != null) {
      return (CbaSplendidMomentsLoadMoreItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbaSplendidMomentsLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1044, (short) 4);
    if (redirector != null) {
      return (CbaSplendidMomentsLoadMoreItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot false keeps the returned view as the layout root that bind expects. parent is
    // only needed for layout params and for the addView below, which requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cba_splendid_moments_load_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbaSplendidMomentsLoadMoreItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1044, (short) 5);
    if (redirector != null) {
      return (CbaSplendidMomentsLoadMoreItemBinding) redirector.redirect((short) 5, rootView);
    }

    // The root is the item container itself, so itemRootView and rootView end up as the same
    // LinearLayout. A root of another type throws ClassCastException before any lookup.
    LinearLayout itemRootView = (LinearLayout) rootView;

    // Falls through to report the missing view by its resource name.
    int id;
    missingId: {
      id = R.id.load_more_btn;
      // findViewById searches the root and its descendants. A view with this id that is not a
      // TextView throws ClassCastException on assignment rather than reaching the null check.
      TextView loadMoreBtn = rootView.findViewById(id);
      if (loadMoreBtn == null) {
        break missingId;
      }

      return new CbaSplendidMomentsLoadMoreItemBinding((LinearLayout) rootView, itemRootView,
          loadMoreBtn);
    }
    // id still holds R.id.load_more_btn at this point, so getResourceName yields that resource in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
