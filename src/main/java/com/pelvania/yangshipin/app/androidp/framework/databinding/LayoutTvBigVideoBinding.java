/*
 * Binds the layout_tv_big_video layout, whose root is a CommentBgView, to eleven fields. These are
 * three ViewStubs, the BigVideoView, the bottom operation and share tip views, and several
 * container layouts. Inflation goes through the three-argument inflate, which builds the view
 * tree, attaches it by hand if asked, and passes it to bind. bind looks up each child in turn and
 * fails on the first one it cannot find. Each method checks PatchRedirectCenter for a redirector
 * first and, if one is returned, leaves the result to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.BigVideoView;
import com.tencent.videolite.android.business.framework.model.view.ShareBottomTipsView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;

public final class LayoutTvBigVideoBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public ViewStub bigVideoLiveView;

  @NonNull
  public ViewStub bigVideoTvGuideView;

  @NonNull
  public BigVideoView bigVideoView;

  @NonNull
  public BottomOperationsView bottomOperation;

  @NonNull
  public FrameLayout bottomView;

  @NonNull
  public LinearLayout container;

  /**
   * Holds the same object as rootView, because bind fills it with the root rather than looking up
   * a child.
   */
  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public ViewStub fullVersionView;

  @NonNull
  public ShareBottomTipsView shareBottomTips;

  @NonNull
  public LinearLayout subContainer;

  public LayoutTvBigVideoBinding(@NonNull CommentBgView rootView,
      @NonNull ViewStub bigVideoLiveView, @NonNull ViewStub bigVideoTvGuideView,
      @NonNull BigVideoView bigVideoView, @NonNull BottomOperationsView bottomOperation,
      @NonNull FrameLayout bottomView, @NonNull LinearLayout container,
      @NonNull CommentBgView containerBg, @NonNull ViewStub fullVersionView,
      @NonNull ShareBottomTipsView shareBottomTips, @NonNull LinearLayout subContainer) {
    // A redirected constructor leaves all eleven fields unassigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1591, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bigVideoLiveView, bigVideoTvGuideView, bigVideoView,
          bottomOperation, bottomView, container, containerBg, fullVersionView, shareBottomTips, subContainer);
      return;
    }
    this.rootView = rootView;
    this.bigVideoLiveView = bigVideoLiveView;
    this.bigVideoTvGuideView = bigVideoTvGuideView;
    this.bigVideoView = bigVideoView;
    this.bottomOperation = bottomOperation;
    this.bottomView = bottomView;
    this.container = container;
    this.containerBg = containerBg;
    this.fullVersionView = fullVersionView;
    this.shareBottomTips = shareBottomTips;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1591, (short) 6);
    if (redirector != null) return (View)redirector.redirect((short) 6, this);
    // Delegates to getRootLayout, so a redirector for that method also covers getRoot.
    return getRootLayout();
  }

  @NonNull
  public CommentBgView getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1591, (short) 2);
    if (redirector != null) return (CommentBgView)redirector.redirect((short) 2, this);
    return rootView;
  }

  @NonNull
  public static LayoutTvBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1591, (short) 3);
    if (redirector != null) return (LayoutTvBigVideoBinding)redirector.redirect((short) 3, inflater);
    // No parent and no attachment, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1591, (short) 4);
    if (redirector != null) return (LayoutTvBigVideoBinding)redirector.redirect((short) 4,
        new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    // Inflated with attachToParent false, so the addView below is the only attach step; parent is
    // still supplied for its layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_tv_big_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvBigVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1591, (short) 5);
    if (redirector != null) return (LayoutTvBigVideoBinding)redirector.redirect((short) 5, rootView);
    int id;
    // Lookups run in a fixed order and each assigns id first, so the error path reports the first
    // missing view. For example, with big_video_view absent, the two stub lookups pass and the
    // message names big_video_view.
    missingId: {
      id = R.id.big_video_live_view;
      ViewStub bigVideoLiveView = rootView.findViewById(id);
      if (bigVideoLiveView == null) {
        break missingId;
      }

      id = R.id.big_video_tv_guide_view;
      ViewStub bigVideoTvGuideView = rootView.findViewById(id);
      if (bigVideoTvGuideView == null) {
        break missingId;
      }

      id = R.id.big_video_view;
      BigVideoView bigVideoView = rootView.findViewById(id);
      if (bigVideoView == null) {
        break missingId;
      }

      id = R.id.bottom_operation;
      BottomOperationsView bottomOperation = rootView.findViewById(id);
      if (bottomOperation == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      FrameLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as containerBg, so no child id is needed. The cast
      // fails with ClassCastException if the root is of another type.
      CommentBgView containerBg = (CommentBgView) rootView;

      id = R.id.full_version_view;
      ViewStub fullVersionView = rootView.findViewById(id);
      if (fullVersionView == null) {
        break missingId;
      }

      id = R.id.share_bottom_tips;
      ShareBottomTipsView shareBottomTips = rootView.findViewById(id);
      if (shareBottomTips == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = rootView.findViewById(id);
      if (subContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and containerBg end up referring to one
      // object.
      return new LayoutTvBigVideoBinding((CommentBgView) rootView, bigVideoLiveView,
          bigVideoTvGuideView, bigVideoView, bottomOperation, bottomView, container, containerBg,
          fullVersionView, shareBottomTips, subContainer);
    }
    // id still holds the last id assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
