/*
 * Binds the portrait live multi-tab layout, a ConstraintLayout root holding a view pager and a tab
 * RecyclerView, to typed fields. inflate inflates the layout and passes the root to bind. bind
 * looks up both children by id and throws, naming the first one missing, before the constructor
 * stores them. Each method first checks PatchRedirectCenter under a fixed class number and its own
 * method index. If a redirector is returned, the method hands the call to it and skips its own
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class PortraitLiveMultabBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public SSViewPager multabViewPager;

  @NonNull
  public RecyclerView tabRecyclerView;

  public PortraitLiveMultabBinding(@NonNull ConstraintLayout rootView,
      @NonNull SSViewPager multabViewPager, @NonNull RecyclerView tabRecyclerView) {
    // When a redirector exists it receives this instance and the three views, and the assignments
    // below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1796, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, multabViewPager, tabRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.multabViewPager = multabViewPager;
    this.tabRecyclerView = tabRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1796, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout, so a redirector on that method also decides what getRoot
    // returns.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1796, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitLiveMultabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1796, (short) 3);
    if (redirector != null) {
      return (PortraitLiveMultabBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent and no attaching: the root gets no parent layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitLiveMultabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1796, (short) 4);
    if (redirector != null) {
      return (PortraitLiveMultabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is always false so inflate returns the layout root and not the parent; attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_live_multab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitLiveMultabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1796, (short) 5);
    if (redirector != null) {
      return (PortraitLiveMultabBinding) redirector.redirect((short) 5, rootView);
    }
    // Tracks the id being looked up, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.multab_view_pager;
      SSViewPager multabViewPager = rootView.findViewById(id);
      if (multabViewPager == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout; it
      // runs only after both lookups succeed.
      return new PortraitLiveMultabBinding((ConstraintLayout) rootView, multabViewPager,
          tabRecyclerView);
    }
    // For example, if tab_recycler_view is absent, id still holds R.id.tab_recycler_view, and its
    // full package:type/entry name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
