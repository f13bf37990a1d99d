/*
 * Gives typed access to the twelve bound views of the
 * videodetail_business_layout_videodetail_fragment layout, whose FrameLayout root holds a view
 * stub, a recycler view, a view pager and several custom views. inflate builds the tree detached,
 * attaches it by hand when asked, and passes it to bind. bind looks up eleven children by id in a
 * fixed order and reuses the root for the twelfth. A missing child stops binding with a
 * NullPointerException naming its id. Each method first asks PatchRedirectCenter for a redirector
 * under this class's key and its own index, and defers to it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.ui.BigVideoTvGuideView;
import com.tencent.videolite.android.business.videodetail.PlayerContainerView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.feedplayerapi.widget.PortraitBoxView;

public final class VideodetailBusinessLayoutVideodetailFragmentBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ViewStub cbaGameStatViewStub;

  @NonNull
  public DetailAdView detailAdView;

  @NonNull
  public View divider;

  @NonNull
  public ImageView ivProVerticalBack;

  @NonNull
  public PlayerContainerView playerContainerView;

  @NonNull
  public PortraitBoxView portraitView;

  @NonNull
  public ProVerticalVideoAd proAd;

  @NonNull
  public RecyclerView tabRecyclerView;

  @NonNull
  public BigVideoTvGuideView tvGuideView;

  @NonNull
  public View vTopStatus;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public FrameLayout videoDetailRoot;

  @NonNull
  public SSViewPager viewPager;

  public VideodetailBusinessLayoutVideodetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub cbaGameStatViewStub, @NonNull DetailAdView detailAdView,
      @NonNull View divider, @NonNull ImageView ivProVerticalBack,
      @NonNull PlayerContainerView playerContainerView, @NonNull PortraitBoxView portraitView,
      @NonNull ProVerticalVideoAd proAd, @NonNull RecyclerView tabRecyclerView,
      @NonNull BigVideoTvGuideView tvGuideView, @NonNull View vTopStatus,
      @NonNull FrameLayout videoDetailRoot, @NonNull SSViewPager viewPager) {
    // When redirected, the redirector receives this and all thirteen views, and none of the fields
    // below are set.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1838, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cbaGameStatViewStub, detailAdView, divider,
          ivProVerticalBack, playerContainerView, portraitView, proAd, tabRecyclerView, tvGuideView,
          vTopStatus, videoDetailRoot, viewPager);
      return;
    }
    this.rootView = rootView;
    this.cbaGameStatViewStub = cbaGameStatViewStub;
    this.detailAdView = detailAdView;
    this.divider = divider;
    this.ivProVerticalBack = ivProVerticalBack;
    this.playerContainerView = playerContainerView;
    this.portraitView = portraitView;
    this.proAd = proAd;
    this.tabRecyclerView = tabRecyclerView;
    this.tvGuideView = tvGuideView;
    this.vTopStatus = vTopStatus;
    this.videoDetailRoot = videoDetailRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1838, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns getRootLayout's result, so a redirector on index 2 changes getRoot too unless index
    // 6 is redirected.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1838, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideodetailBusinessLayoutVideodetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1838, (short) 3);
    if (redirector != null) {
      return (VideodetailBusinessLayoutVideodetailFragmentBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent and no attach: the root gets no layout params from a parent and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideodetailBusinessLayoutVideodetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1838, (short) 4);
    if (redirector != null) {
      return (VideodetailBusinessLayoutVideodetailFragmentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false returns the FrameLayout root itself, which bind casts, rather
    // than the parent; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.videodetail_business_layout_videodetail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideodetailBusinessLayoutVideodetailFragmentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1838, (short) 5);
    if (redirector != null) {
      return (VideodetailBusinessLayoutVideodetailFragmentBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first miss, with id still holding that view's
    // id; views found earlier are dropped.
    missingId: {
      id = R.id.cba_game_stat_view_stub;
      ViewStub cbaGameStatViewStub = rootView.findViewById(id);
      if (cbaGameStatViewStub == null) {
        break missingId;
      }

      id = R.id.detail_ad_view;
      DetailAdView detailAdView = rootView.findViewById(id);
      if (detailAdView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_pro_vertical_back;
      ImageView ivProVerticalBack = rootView.findViewById(id);
      if (ivProVerticalBack == null) {
        break missingId;
      }

      id = R.id.player_container_view;
      PlayerContainerView playerContainerView = rootView.findViewById(id);
      if (playerContainerView == null) {
        break missingId;
      }

      id = R.id.portrait_view;
      PortraitBoxView portraitView = rootView.findViewById(id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.pro_ad;
      ProVerticalVideoAd proAd = rootView.findViewById(id);
      if (proAd == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_guide_view;
      BigVideoTvGuideView tvGuideView = rootView.findViewById(id);
      if (tvGuideView == null) {
        break missingId;
      }

      id = R.id.v_top_status;
      View vTopStatus = rootView.findViewById(id);
      if (vTopStatus == null) {
        break missingId;
      }

      // This step sets no id and cannot fail for a missing view, so a miss at view_pager still
      // reports view_pager; a root that is not a FrameLayout throws ClassCastException here
      // instead.
      FrameLayout videoDetailRoot = (FrameLayout) rootView;

      id = R.id.view_pager;
      SSViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields.
      return new VideodetailBusinessLayoutVideodetailFragmentBinding((FrameLayout) rootView,
          cbaGameStatViewStub, detailAdView, divider, ivProVerticalBack, playerContainerView,
          portraitView, proAd, tabRecyclerView, tvGuideView, vTopStatus, videoDetailRoot, viewPager);
    }
    // Example: if tab_recycler_view is absent but the seven earlier lookups pass, id is
    // R.id.tab_recycler_view and the message ends with its name in package:id/tab_recycler_view
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
