/*
 * Binds the fragment_common_feed layout, whose root is a LinearLayout, to eight typed fields,
 * among them a program-book tip view, a recycler view inside a swipe-to-load container, and empty
 * and loading views. Callers use inflate, which inflates the layout and passes its root to bind,
 * or call bind directly on an existing root. bind resolves seven children by id in a fixed order
 * and constructs the binding, and getRoot returns the root. Every method first consults
 * PatchRedirectCenter with this class's number and its own index, and defers entirely to a
 * redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.ProgramBookPopView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentCommonFeedBinding implements ViewBinding {
  /**
   * Holds the layout root as given to bind, exposed through getRoot.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public FrameLayout fl;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ProgramBookPopView programBookTitleTipLayout;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentCommonFeedBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull FrameLayout fl,
      @NonNull View headerSpaceView, @NonNull LoadingPlaceHolderView loadingInclude,
      @NonNull ProgramBookPopView programBookTitleTipLayout,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // With a redirector for index 1, the constructor returns before any field is assigned, so the
    // fields stay at their defaults unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1116, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, fl, headerSpaceView,
          loadingInclude, programBookTitleTipLayout, swipeTarget, swipeToLoadLayout);
      return;
    }
    // In the normal path, every argument comes from bind, which has already rejected nulls.
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.fl = fl;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.programBookTitleTipLayout = programBookTitleTipLayout;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot casts a redirector's answer to LinearLayout, so a redirector must return that type.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1116, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentCommonFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1116, (short) 3);
    if (redirector != null) {
      return (FragmentCommonFeedBinding) redirector.redirect((short) 3, inflater);
    }
    // This delegates with a null parent and no attaching, so the root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1116, (short) 4);
    if (redirector != null) {
      return (FragmentCommonFeedBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is used only to generate the root's layout params, because attaching is always
    // false in this call. Attaching happens just below, so the value given to bind is the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_common_feed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView is called on null and
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonFeedBinding bind(@NonNull View rootView) {
    // If a redirector handles index 5, bind returns its result without checking for any views.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1116, (short) 5);
    if (redirector != null) {
      return (FragmentCommonFeedBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null result jumps straight to the throw, bypassing the constructor, with id naming
    // the view that failed. For example, if empty_include, fl and header_space_view are found but
    // loading_include is not, id is R.id.loading_include and the later lookups are skipped.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      // program_book_title_tip_layout must be present like every other view here, so a layout
      // without it fails bind.
      id = R.id.program_book_title_tip_layout;
      ProgramBookPopView programBookTitleTipLayout = rootView.findViewById(id);
      if (programBookTitleTipLayout == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new FragmentCommonFeedBinding((LinearLayout) rootView, emptyInclude, fl, headerSpaceView,
          loadingInclude, programBookTitleTipLayout, swipeTarget, swipeToLoadLayout);
    }
    // The failing id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
