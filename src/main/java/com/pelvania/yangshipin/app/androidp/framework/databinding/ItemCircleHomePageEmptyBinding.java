/*
 * Wraps the item_circle_home_page_empty layout, whose root is a LinearLayout holding one
 * CommunityEmptyView with the id container. inflate builds the tree and hands its root to bind.
 * bind finds the empty view and passes both views to the constructor. Each method first asks
 * PatchRedirectCenter for a redirector; if one exists, the call is handed to it and the local body
 * does not run.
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
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;

public final class ItemCircleHomePageEmptyBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CommunityEmptyView container;

  public ItemCircleHomePageEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityEmptyView container) {
    // With a redirector present, this constructor returns before assigning rootView and container.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCircleHomePageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 3);
    if (redirector != null) {
      return (ItemCircleHomePageEmptyBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates to the three-argument form with a null parent, so the inflated root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleHomePageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 4);
    if (redirector != null) {
      return (ItemCircleHomePageEmptyBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is always false here; the manual addView below does the attaching. A true
    // attachToParent with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.item_circle_home_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleHomePageEmptyBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 5);
    if (redirector != null) {
      return (ItemCircleHomePageEmptyBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // id is recorded first so the exception below can name it if the lookup returns null.
      id = R.id.container;
      CommunityEmptyView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCircleHomePageEmptyBinding((LinearLayout) rootView, container);
    }
    // Only reached when the container lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
