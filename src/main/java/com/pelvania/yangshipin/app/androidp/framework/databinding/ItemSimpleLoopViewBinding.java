/*
 * Binds an inflated item_simple_loop_view layout: a LinearLayout root holding a
 * SimpleLoopIndicatorView and an SSViewPager. inflate creates the tree and passes the root to
 * bind. bind finds both children by id, in that order, and builds the binding, or throws
 * NullPointerException naming the first missing id. The container field is the root itself, so
 * container and rootView are the same LinearLayout. The constructor and every method first ask
 * PatchRedirectCenter for a redirector and, when one exists, return whatever it returns without
 * running the normal body.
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
import com.tencent.videolite.android.business.framework.model.view.SimpleLoopIndicatorView;

public final class ItemSimpleLoopViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public SimpleLoopIndicatorView indicatorView;

  @NonNull
  public SSViewPager ssViewPager;

  public ItemSimpleLoopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SimpleLoopIndicatorView indicatorView,
      @NonNull SSViewPager ssViewPager) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1459, (short) 1);
    if (redirector != null) {
      // The redirector receives this and the three views; the fields keep their default null
      // unless it assigns them.
      redirector.redirect((short) 1, this, rootView, container, indicatorView, ssViewPager);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.indicatorView = indicatorView;
    this.ssViewPager = ssViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1459, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates so both root getters share one path; callers that need the LinearLayout type call
    // getRoot_2 directly.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1459, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSimpleLoopViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1459, (short) 3);
    if (redirector != null) {
      return (ItemSimpleLoopViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleLoopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1459, (short) 4);
    if (redirector != null) {
      return (ItemSimpleLoopViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToParent false and then calling addView makes the returned view the new
    // root instead of the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_simple_loop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleLoopViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1459, (short) 5);
    if (redirector != null) {
      return (ItemSimpleLoopViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root serves as container without a lookup; a root that is not a LinearLayout fails
      // here with ClassCastException before either child is searched.
      LinearLayout container = (LinearLayout) rootView;

      // id is assigned before each lookup so a break leaves it naming the failed view: if
      // indicator_view is found but ss_view_pager is not, id is R.id.ss_view_pager.
      id = R.id.indicator_view;
      SimpleLoopIndicatorView indicatorView = rootView.findViewById(R.id.indicator_view);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ss_view_pager;
      SSViewPager ssViewPager = rootView.findViewById(R.id.ss_view_pager);
      if (ssViewPager == null) {
        break missingId;
      }

      return new ItemSimpleLoopViewBinding((LinearLayout) rootView, container, indicatorView,
          ssViewPager);
    }
    // Only the break paths reach this; the numeric id becomes a resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
