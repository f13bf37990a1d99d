/*
 * Binds the item_impression_scroll layout, a LinearLayout root holding an ImpressionRecyclerView.
 * inflate produces the root and passes it to bind, which reuses the root as the container field
 * and looks up only the recycler view by ID, throwing with the resource name if it is missing.
 * Every member first checks PatchRedirectCenter and, when a redirector is returned, delegates to
 * it instead of running its own body.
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

public final class ItemImpressionScrollBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Set by bind to the root view itself, so it aliases rootView for instances that bind creates.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public ImpressionRecyclerView scrollRecyclerView;

  public ItemImpressionScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImpressionRecyclerView scrollRecyclerView) {
    // If the redirector is present, the fields stay unassigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1292, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, scrollRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.scrollRecyclerView = scrollRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1292, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 supplies the LinearLayout-typed root; this override widens it to View for the
    // ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1292, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemImpressionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1292, (short) 3);
    if (redirector != null) {
      return (ItemImpressionScrollBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpressionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1292, (short) 4);
    if (redirector != null) {
      return (ItemImpressionScrollBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach false returns the inflated LinearLayout rather than the parent; when attachToParent
    // is true the manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_impression_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpressionScrollBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1292, (short) 5);
    if (redirector != null) {
      return (ItemImpressionScrollBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The container is the root cast directly, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      // This is the only lookup that can fail, so after a break id always holds the recycler
      // view's ID.
      id = R.id.scroll_recycler_view;
      ImpressionRecyclerView scrollRecyclerView = (ImpressionRecyclerView) rootView.findViewById(id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      return new ItemImpressionScrollBinding((LinearLayout) rootView, container, scrollRecyclerView);
    }
    // getResourceName converts that ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
