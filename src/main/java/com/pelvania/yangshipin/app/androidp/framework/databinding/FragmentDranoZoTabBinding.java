/*
 * Gives typed access to the view pager and indicator list of the fragment_moment_live_tab layout,
 * whose root is a LinearLayout. inflate builds the view tree and passes its root to bind, which
 * looks up both children and hands them to the constructor, or throws if either is missing. Before
 * doing its own work, each method checks PatchRedirectCenter for a redirector keyed to this class
 * and method slot and, when one exists, returns its result instead.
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
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.ui.RecycleViewCustomer;

public final class FragmentDranoZoTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public SSViewPager feedViewPager;

  @NonNull
  public RecycleViewCustomer indicatorRecyclerView;

  /**
   * Stores the three views as given; when a redirector is returned the method exits first and the
   * fields stay unset.
   */
  public FragmentDranoZoTabBinding(@NonNull LinearLayout rootView,
      @NonNull SSViewPager feedViewPager,
      @NonNull RecycleViewCustomer indicatorRecyclerView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1124, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, feedViewPager, indicatorRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.feedViewPager = feedViewPager;
    this.indicatorRecyclerView = indicatorRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1124, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentDranoZoTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1124, (short) 3);
    if (redirector != null) {
      return (FragmentDranoZoTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDranoZoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1124, (short) 4);
    if (redirector != null) {
      return (FragmentDranoZoTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches the view itself; attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_moment_live_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDranoZoTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1124, (short) 5);
    if (redirector != null) {
      return (FragmentDranoZoTabBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order, feed_view_pager first, so when both children are missing the
    // message names feed_view_pager.
    missingId: {
      id = R.id.feed_view_pager;
      SSViewPager feedViewPager = rootView.findViewById(id);
      if (feedViewPager == null) {
        break missingId;
      }

      id = R.id.indicator_recycler_view;
      RecycleViewCustomer indicatorRecyclerView = rootView.findViewById(id);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after both lookups succeed.
      return new FragmentDranoZoTabBinding((LinearLayout) rootView, feedViewPager,
          indicatorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
