/*
 * Binds the views of the fragment_match_list layout, whose root is a FrameLayout, to sixteen typed
 * public fields plus the root. The inflate overloads create the tree and pass it to bind. bind
 * looks up each child by id in a fixed order, stops at the first missing one with a
 * NullPointerException naming it, and otherwise builds the binding through the constructor. Each
 * method first asks PatchRedirectCenter for a redirector and, if one is returned, delegates the
 * call to it and returns without running its own body. getRoot and getRootLayout yield the same
 * FrameLayout.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.ui.view.PeltaVioFloatBallView;

public final class FragmentMatchListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView batchSubscribeMatchBtn;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public ImageView filterResetImg;

  @NonNull
  public TextView filterResetTv;

  @NonNull
  public TextView filterResultTv;

  /**
   * Typed as plain View, so bind accepts any kind of view under header_space_view; swipeTargetBg
   * is handled the same way.
   */
  @NonNull
  public View headerSpaceView;

  @NonNull
  public LinearLayout layoutFilterReset;

  @NonNull
  public RelativeLayout layoutFilterResult;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ViewStub loginLayout;

  @NonNull
  public PeltaVioFloatBallView matchFloatBall;

  @NonNull
  public LinearLayout matchListContainer;

  @NonNull
  public ViewStub stubViewMatchDigest;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public View swipeTargetBg;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentMatchListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView batchSubscribeMatchBtn, @NonNull CommonEmptyView emptyInclude,
      @NonNull ImageView filterResetImg, @NonNull TextView filterResetTv,
      @NonNull TextView filterResultTv, @NonNull View headerSpaceView,
      @NonNull LinearLayout layoutFilterReset, @NonNull RelativeLayout layoutFilterResult,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ViewStub loginLayout,
      @NonNull PeltaVioFloatBallView matchFloatBall, @NonNull LinearLayout matchListContainer,
      @NonNull ViewStub stubViewMatchDigest, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull View swipeTargetBg, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // A returned redirector receives all seventeen views and the fields stay unassigned; the
    // assignments below run only when getRedirector returns null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16664, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, batchSubscribeMatchBtn, emptyInclude, filterResetImg, filterResetTv, filterResultTv, headerSpaceView, layoutFilterReset, layoutFilterResult, loadingInclude, loginLayout, matchFloatBall, matchListContainer, stubViewMatchDigest, swipeTarget, swipeTargetBg, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.batchSubscribeMatchBtn = batchSubscribeMatchBtn;
    this.emptyInclude = emptyInclude;
    this.filterResetImg = filterResetImg;
    this.filterResetTv = filterResetTv;
    this.filterResultTv = filterResultTv;
    this.headerSpaceView = headerSpaceView;
    this.layoutFilterReset = layoutFilterReset;
    this.layoutFilterResult = layoutFilterResult;
    this.loadingInclude = loadingInclude;
    this.loginLayout = loginLayout;
    this.matchFloatBall = matchFloatBall;
    this.matchListContainer = matchListContainer;
    this.stubViewMatchDigest = stubViewMatchDigest;
    this.swipeTarget = swipeTarget;
    this.swipeTargetBg = swipeTargetBg;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16664, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRootLayout, so a redirector returned for that method's index also decides
    // what getRoot returns.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16664, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16664, (short) 3);
    if (redirector != null) {
      return (FragmentMatchListBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16664, (short) 4);
    if (redirector != null) {
      return (FragmentMatchListBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, attachToParent});
    }
    // attachToRoot is passed as false so the parent only provides layout params; the view is added
    // by addView only when attachToParent is true. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16664, (short) 5);
    if (redirector != null) {
      return (FragmentMatchListBinding) redirector.redirect((short) 5, rootView);
    }
    // id is reassigned before every lookup, so when a lookup breaks out of the labelled block it
    // still holds the id that failed, and the error path reads it.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null, so when several views are
      // missing only the first one in this sequence is reported.
      id = R.id.batch_subscribe_match_btn;
      ImageView batchSubscribeMatchBtn = rootView.findViewById(id);
      if (batchSubscribeMatchBtn == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.filter_reset_img;
      ImageView filterResetImg = rootView.findViewById(id);
      if (filterResetImg == null) {
        break missingId;
      }

      id = R.id.filter_reset_tv;
      TextView filterResetTv = rootView.findViewById(id);
      if (filterResetTv == null) {
        break missingId;
      }

      id = R.id.filter_result_tv;
      TextView filterResultTv = rootView.findViewById(id);
      if (filterResultTv == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.layout_filter_reset;
      LinearLayout layoutFilterReset = rootView.findViewById(id);
      if (layoutFilterReset == null) {
        break missingId;
      }

      id = R.id.layout_filter_result;
      RelativeLayout layoutFilterResult = rootView.findViewById(id);
      if (layoutFilterResult == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      // loginLayout and stubViewMatchDigest are bound as ViewStub, so bind expects both stubs not
      // yet expanded; after ViewStub.inflate a stub leaves the tree and binding such a tree fails.
      id = R.id.login_layout;
      ViewStub loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.match_float_ball;
      PeltaVioFloatBallView matchFloatBall = rootView.findViewById(id);
      if (matchFloatBall == null) {
        break missingId;
      }

      id = R.id.match_list_container;
      LinearLayout matchListContainer = rootView.findViewById(id);
      if (matchListContainer == null) {
        break missingId;
      }

      id = R.id.stub_view_match_digest;
      ViewStub stubViewMatchDigest = rootView.findViewById(id);
      if (stubViewMatchDigest == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_target_bg;
      View swipeTargetBg = rootView.findViewById(id);
      if (swipeTargetBg == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast requires a FrameLayout
      // root and throws ClassCastException for any other root type.
      return new FragmentMatchListBinding((FrameLayout) rootView, batchSubscribeMatchBtn,
          emptyInclude, filterResetImg, filterResetTv, filterResultTv, headerSpaceView,
          layoutFilterReset, layoutFilterResult, loadingInclude, loginLayout, matchFloatBall,
          matchListContainer, stubViewMatchDigest, swipeTarget, swipeTargetBg, swipeToLoadLayout);
    }
    // Example: if swipe_target_bg is the first view missing, id is R.id.swipe_target_bg and
    // getResourceName turns it into the full resource name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
