/*
 * Binds the fragment_pai_pic_txt layout, whose root is a LinearLayout, to typed fields. The fields
 * cover a detail header and bottom view, empty and loading placeholders, a spacer, a list and its
 * swipe-to-load container. inflate builds the view tree and hands its root to bind, which finds
 * the seven children by id, throws on the first one absent, and constructs the binding. bind can
 * also be called directly on a root inflated elsewhere. Each method first checks for a patch
 * redirector under its own index and, if one exists, returns its result instead of running the
 * body below.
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.snapshot.SnapshotPicTxtDetailBottomView;
import com.tencent.videolite.android.business.snapshot.SnapshotPicTxtDetailHeadView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

/**
 * ViewBinding for {@code R.layout.fragment_pai_pic_txt}
 */
public final class FragmentPaiPicTxtBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind fills it by casting the given root, so this binding
   * only forms when the top-level view is a LinearLayout.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public SnapshotPicTxtDetailBottomView detailBottomBox;

  @NonNull
  public SnapshotPicTxtDetailHeadView detailHeadView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentPaiPicTxtBinding(@NonNull LinearLayout rootView,
      @NonNull SnapshotPicTxtDetailBottomView detailBottomBox,
      @NonNull SnapshotPicTxtDetailHeadView detailHeadView, @NonNull CommonEmptyView emptyInclude,
      @NonNull View headerSpaceView, @NonNull LoadingPlaceHolderView loadingInclude,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // A non-null redirector receives this and all eight arguments, and the constructor returns
    // early, so none of the fields below is written by it in that case.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, detailBottomBox, detailHeadView, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.detailBottomBox = detailBottomBox;
    this.detailHeadView = detailHeadView;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Reads through getRootView rather than the field, so a redirect on index 2 applies here too
    // when index 6 is not redirected.
    return getRootView();
  }

  @NonNull
  public static FragmentPaiPicTxtBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 3);
    if (redirector != null) {
      return (FragmentPaiPicTxtBinding) redirector.redirect((short) 3, inflater);
    }
    // Without a parent, the root's layout_ attributes are not turned into layout parameters. Use
    // the three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiPicTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 4);
    if (redirector != null) {
      return (FragmentPaiPicTxtBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attaching is done by the explicit addView so that the inflater returns the layout's own root
    // for bind. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pai_pic_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiPicTxtBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 5);
    if (redirector != null) {
      return (FragmentPaiPicTxtBinding) redirector.redirect((short) 5, rootView);
    }
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Lookup order runs from detail_bottom_box to swipe_to_load_layout. Only the first missing id
    // is reported, and views after it are never looked up.
    missingId: {
      id = R.id.detail_bottom_box;
      SnapshotPicTxtDetailBottomView detailBottomBox = rootView.findViewById(id);
      if (detailBottomBox == null) {
        break missingId;
      }

      id = R.id.detail_head_view;
      SnapshotPicTxtDetailHeadView detailHeadView = rootView.findViewById(id);
      if (detailHeadView == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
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

      // The LinearLayout cast runs only after all seven children were found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new FragmentPaiPicTxtBinding((LinearLayout) rootView, detailBottomBox, detailHeadView,
          emptyInclude, headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // Example: for a root holding every child except header_space_view, the fourth check breaks,
    // id stays R.id.header_space_view, and the message ends in id/header_space_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
