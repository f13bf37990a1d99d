/*
 * Binds the views of the live-room fragment layout to typed fields, so callers reach each child
 * without doing their own lookups. Callers start at one of the two inflate methods or at bind.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and hands
 * the root to bind. bind finds every required child by id and passes them all to the constructor.
 * A lookup that comes back null stops binding and throws with the resource name of that id, and
 * every method first asks PatchRedirectCenter for a redirector and, when one is returned, hands
 * the whole call to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.banner.view.LoopBannerView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.business.videolive.view.LiveBeforeTimeView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveBuyVipView;
import com.tencent.videolite.android.business.videolive.view.LiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.LiveTopView;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.PlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Implements ViewBinding, so getRoot is the entry point that generic binding code uses. The fields
 * are public and non-final, and the constructor fills each one from the views bind finds; rootView
 * and videoLiveRoot both receive the root itself.
 */
public final class VideoliveBusinessLayoutVideoliveFragmentBinding implements ViewBinding{
  
  /**
   * The layout's root. bind casts the view it was given to RelativeLayout and stores it here and
   * in videoLiveRoot, so both fields point at the same object, and getRoot returns it.
   */
  @NonNull
  public RelativeLayout rootView;
  
  // room background
  
  @NonNull
  public LiteImageView backgroundView;
  
  @NonNull
  public FrameLayout bannerLayout;
  
  @NonNull
  public RelativeLayout bottomLayout;
  
  @NonNull
  public View bottomTopView;
  
  @NonNull
  public LiveBottomView bottomView;
  
  // 纯页面提示View
  
  @NonNull
  public CommonTipsView commonTipsView;
  
  @NonNull
  public DetailAdView detailAdView;
  
  @NonNull
  public FrameLayout flPlayer;
  
  @NonNull
  public FrameLayout floatContainer;
  
  @NonNull
  public FrameLayout floatH5Container;
  
  /**
   * floatH5Parent and followGuideParent share the FloatOutsideView type but are separate views,
   * found under different ids: float_h5_parent and follow_guide_parent.
   */
  @NonNull
  public FloatOutsideView floatH5Parent;
  
  @NonNull
  public FrameLayout followFloatContainer;
  
  @NonNull
  public FloatOutsideView followGuideParent;
  
  @NonNull
  public LinearLayout h5MultiCameraEnter;
  
  @NonNull
  public ImageView h5MultiCameraEnterIcon;
  
  @NonNull
  public TextView h5MultiCameraEnterTv;
  
  @NonNull
  public ImageView ivProVerticalBack;
  
  @NonNull
  public ImageView liveBannerClose;
  
  @NonNull
  public LoopBannerView liveBannerView;
  
  @NonNull
  public LiveBeforeTimeView liveBeforeTimeView;
  
  /**
   * 非单点付费
   */
  @NonNull
  public LiveBuyVipView liveBuyVipView;
  
  // Host topview
  
  @NonNull
  public HostTopView liveHostTop;
  
  /**
   * 单点付费
   */
  @NonNull
  public LiveBuySingleVipView liveSingleBuyVipView;
  
  /**
   * 多机位相关
   */
  @NonNull
  public LinearLayout llMultiTip;
  
  @NonNull
  public LinearLayout llMultiVideo;
  
  @NonNull
  public LinearLayout llMultiVideoHor;
  
  @NonNull
  public LiveInteractiveLoopLayout loopBannerLayout;
  
  @NonNull
  public View maskView;
  
  @NonNull
  public RelativeLayout multiCameraContainer;
  
  @NonNull
  public MultiCameraSelectView multiCameraSelectView;
  
  @NonNull
  public View multiCameraSelectViewDivider;
  
  /**
   * Declared as QuataVanPlayerContainerView, not PlayerContainerView like playerContainerView
   * below. bind's lookup must find that exact type under multi_player_container_view, or the typed
   * assignment fails with ClassCastException.
   */
  @NonNull
  public QuataVanPlayerContainerView multiPlayerContainerView;
  
  @NonNull
  public LiveNoticeView noticeLayout;
  
  @NonNull
  public FrameLayout operationViewContainer;
  
  @NonNull
  public PlayerContainerView playerContainerView;
  
  @NonNull
  public ProVerticalVideoAd proAd;
  
  // 互动紅包雨
  @NonNull
  public ViewStub redPacketRainStub;
  
  /**
   * Holds the ViewStub itself, as do redPacketRainStub, stubProduct and webViewViewStub. Once a
   * stub is inflated, it removes itself from the hierarchy and is replaced by its layout, so the
   * inflated view comes from the return value of ViewStub.inflate, not from this field.
   */
  @NonNull
  public ViewStub stubJoinLottery;
  
  @NonNull
  public ViewStub stubProduct;
  
  // 标签切换
  
  @NonNull
  public RecyclerView tabRecycleView;
  
  // 标签切换
  
  @NonNull
  public SSViewPager tabViewPager;
  
  @NonNull
  public FrameLayout top;
  
  @NonNull
  public LiveTopView topView;
  
  @NonNull
  public LiteImageView topViewBg;
  
  @NonNull
  public FrameLayout topViewBgMask;
  
  // user enter room tip view
  
  @NonNull
  public LiveVisitTipsViewGroup userEnterRoomTipView;
  
  @NonNull
  public RelativeLayout videoLiveRoot;
  
  // webView
  
  @NonNull
  public ViewStub webViewViewStub;
  
  /**
   * Stores the views it is given without checking them against each other. bind is the method that
   * takes all of them from one root, so building a binding by hand puts that consistency on the
   * caller.
   */
  public VideoliveBusinessLayoutVideoliveFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LiteImageView backgroundView, @NonNull FrameLayout bannerLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull View bottomTopView,
      @NonNull LiveBottomView bottomView, @NonNull CommonTipsView commonTipsView,
      @NonNull DetailAdView detailAdView, @NonNull FrameLayout flPlayer,
      @NonNull FrameLayout floatContainer, @NonNull FrameLayout floatH5Container,
      @NonNull FloatOutsideView floatH5Parent, @NonNull FrameLayout followFloatContainer,
      @NonNull FloatOutsideView followGuideParent, @NonNull LinearLayout h5MultiCameraEnter,
      @NonNull ImageView h5MultiCameraEnterIcon, @NonNull TextView h5MultiCameraEnterTv,
      @NonNull ImageView ivProVerticalBack, @NonNull ImageView liveBannerClose,
      @NonNull LoopBannerView liveBannerView, @NonNull LiveBeforeTimeView liveBeforeTimeView,
      @NonNull LiveBuyVipView liveBuyVipView, @NonNull HostTopView liveHostTop,
      @NonNull LiveBuySingleVipView liveSingleBuyVipView, @NonNull LinearLayout llMultiTip,
      @NonNull LinearLayout llMultiVideo, @NonNull LinearLayout llMultiVideoHor,
      @NonNull LiveInteractiveLoopLayout loopBannerLayout, @NonNull View maskView,
      @NonNull RelativeLayout multiCameraContainer,
      @NonNull MultiCameraSelectView multiCameraSelectView,
      @NonNull View multiCameraSelectViewDivider,
      @NonNull QuataVanPlayerContainerView multiPlayerContainerView,
      @NonNull LiveNoticeView noticeLayout, @NonNull FrameLayout operationViewContainer,
      @NonNull PlayerContainerView playerContainerView, @NonNull ProVerticalVideoAd proAd,
      @NonNull ViewStub redPacketRainStub, @NonNull ViewStub stubJoinLottery,
      @NonNull ViewStub stubProduct, @NonNull RecyclerView tabRecycleView,
      @NonNull SSViewPager tabViewPager, @NonNull FrameLayout top, @NonNull LiveTopView topView,
      @NonNull LiteImageView topViewBg, @NonNull FrameLayout topViewBgMask,
      @NonNull LiveVisitTipsViewGroup userEnterRoomTipView,
      @NonNull RelativeLayout videoLiveRoot, @NonNull ViewStub webViewViewStub) {
    // Hotfix hook: a registered patch replaces the method body
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1846, (short) 1);
    // With a redirector present, this instance and the full argument list are forwarded, and the
    // method returns before any field is set, so what the fields hold then depends on the
    // redirector.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backgroundView, bannerLayout, bottomLayout,
          bottomTopView, bottomView, commonTipsView, detailAdView, flPlayer, floatContainer,
          floatH5Container, floatH5Parent, followFloatContainer, followGuideParent,
          h5MultiCameraEnter, h5MultiCameraEnterIcon, h5MultiCameraEnterTv, ivProVerticalBack,
          liveBannerClose, liveBannerView, liveBeforeTimeView, liveBuyVipView, liveHostTop,
          liveSingleBuyVipView, llMultiTip, llMultiVideo, llMultiVideoHor, loopBannerLayout,
          maskView, multiCameraContainer, multiCameraSelectView, multiCameraSelectViewDivider,
          multiPlayerContainerView, noticeLayout, operationViewContainer, playerContainerView,
          proAd, redPacketRainStub, stubJoinLottery, stubProduct, tabRecycleView, tabViewPager,
          top, topView, topViewBg, topViewBgMask, userEnterRoomTipView, videoLiveRoot,
          webViewViewStub);
      return;
    }
    // Field copies in parameter order. No lookup or null check happens here, so the @NonNull
    // markings rest on the checks done in bind.
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bannerLayout = bannerLayout;
    this.bottomLayout = bottomLayout;
    this.bottomTopView = bottomTopView;
    this.bottomView = bottomView;
    this.commonTipsView = commonTipsView;
    this.detailAdView = detailAdView;
    this.flPlayer = flPlayer;
    this.floatContainer = floatContainer;
    this.floatH5Container = floatH5Container;
    this.floatH5Parent = floatH5Parent;
    this.followFloatContainer = followFloatContainer;
    this.followGuideParent = followGuideParent;
    this.h5MultiCameraEnter = h5MultiCameraEnter;
    this.h5MultiCameraEnterIcon = h5MultiCameraEnterIcon;
    this.h5MultiCameraEnterTv = h5MultiCameraEnterTv;
    this.ivProVerticalBack = ivProVerticalBack;
    this.liveBannerClose = liveBannerClose;
    this.liveBannerView = liveBannerView;
    this.liveBeforeTimeView = liveBeforeTimeView;
    this.liveBuyVipView = liveBuyVipView;
    this.liveHostTop = liveHostTop;
    this.liveSingleBuyVipView = liveSingleBuyVipView;
    this.llMultiTip = llMultiTip;
    this.llMultiVideo = llMultiVideo;
    this.llMultiVideoHor = llMultiVideoHor;
    this.loopBannerLayout = loopBannerLayout;
    this.maskView = maskView;
    this.multiCameraContainer = multiCameraContainer;
    this.multiCameraSelectView = multiCameraSelectView;
    this.multiCameraSelectViewDivider = multiCameraSelectViewDivider;
    this.multiPlayerContainerView = multiPlayerContainerView;
    this.noticeLayout = noticeLayout;
    this.operationViewContainer = operationViewContainer;
    this.playerContainerView = playerContainerView;
    this.proAd = proAd;
    this.redPacketRainStub = redPacketRainStub;
    this.stubJoinLottery = stubJoinLottery;
    this.stubProduct = stubProduct;
    this.tabRecycleView = tabRecycleView;
    this.tabViewPager = tabViewPager;
    this.top = top;
    this.topView = topView;
    this.topViewBg = topViewBg;
    this.topViewBgMask = topViewBgMask;
    this.userEnterRoomTipView = userEnterRoomTipView;
    this.videoLiveRoot = videoLiveRoot;
    this.webViewViewStub = webViewViewStub;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Index 2 selects the redirect for getRoot. The redirected result is cast to RelativeLayout,
    // so a redirector must return that type or the call throws ClassCastException.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1846, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    // The field set by the constructor. When the binding was built by bind, this is the same
    // object as videoLiveRoot.
    return rootView;
  }
  
  @NonNull
  public static VideoliveBusinessLayoutVideoliveFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1846, (short) 3);
    if (redirector != null) {
      return (VideoliveBusinessLayoutVideoliveFragmentBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and attachToParent false, so the tree is built on its own and the
    // caller adds getRoot() to a container itself. With no parent, the inflater has no container
    // to build layout params from, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static VideoliveBusinessLayoutVideoliveFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1846, (short) 4);
    if (redirector != null) {
      // Unlike the other redirects, the arguments go as one Object array, with the boolean boxed
      // by Boolean.valueOf.
      return (VideoliveBusinessLayoutVideoliveFragmentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false even when attaching, so the parent is only used to build
    // layout params for the root. The root is then added by hand below, which keeps the returned
    // view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.videolive_business_layout_videolive_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }
  
  @NonNull
  public static VideoliveBusinessLayoutVideoliveFragmentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1846, (short) 5);
    if (redirector != null) {
      return (VideoliveBusinessLayoutVideoliveFragmentBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id of the current lookup. It is set before each findViewById, so after a break it
    // still names the view that was not found.
    int id;
    // A labeled block used as an early exit: any null lookup breaks out to the throw after the
    // block. Only the path where every lookup succeeds reaches the return inside it.
    missingId: {
      // Lookups run in field order. Each findViewById result goes into a typed local, so a view of
      // a different class under that id raises ClassCastException instead of reaching the null
      // check. For example, if background_view is present but banner_layout is absent, id ends as
      // R.id.banner_layout and the message names that resource.
      id = R.id.background_view;
      LiteImageView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }
      
      id = R.id.banner_layout;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }
      
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      
      id = R.id.bottom_top_view;
      View bottomTopView = rootView.findViewById(id);
      if (bottomTopView == null) {
        break missingId;
      }
      
      id = R.id.bottom_view;
      LiveBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }
      
      id = R.id.common_tips_view;
      CommonTipsView commonTipsView = rootView.findViewById(id);
      if (commonTipsView == null) {
        break missingId;
      }
      
      id = R.id.detail_ad_view;
      DetailAdView detailAdView = rootView.findViewById(id);
      if (detailAdView == null) {
        break missingId;
      }
      
      id = R.id.fl_player;
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }
      
      id = R.id.float_container;
      FrameLayout floatContainer = rootView.findViewById(id);
      if (floatContainer == null) {
        break missingId;
      }
      
      id = R.id.float_h5_container;
      FrameLayout floatH5Container = rootView.findViewById(id);
      if (floatH5Container == null) {
        break missingId;
      }
      
      id = R.id.float_h5_parent;
      FloatOutsideView floatH5Parent = rootView.findViewById(id);
      if (floatH5Parent == null) {
        break missingId;
      }
      
      id = R.id.follow_float_container;
      FrameLayout followFloatContainer = rootView.findViewById(id);
      if (followFloatContainer == null) {
        break missingId;
      }
      
      id = R.id.follow_guide_parent;
      FloatOutsideView followGuideParent = rootView.findViewById(id);
      if (followGuideParent == null) {
        break missingId;
      }
      
      id = R.id.h5_multi_camera_enter;
      LinearLayout h5MultiCameraEnter = rootView.findViewById(id);
      if (h5MultiCameraEnter == null) {
        break missingId;
      }
      
      id = R.id.h5_multi_camera_enter_icon;
      ImageView h5MultiCameraEnterIcon = rootView.findViewById(id);
      if (h5MultiCameraEnterIcon == null) {
        break missingId;
      }
      
      id = R.id.h5_multi_camera_enter_tv;
      TextView h5MultiCameraEnterTv = rootView.findViewById(id);
      if (h5MultiCameraEnterTv == null) {
        break missingId;
      }
      
      id = R.id.iv_pro_vertical_back;
      ImageView ivProVerticalBack = rootView.findViewById(id);
      if (ivProVerticalBack == null) {
        break missingId;
      }
      
      id = R.id.live_banner_close;
      ImageView liveBannerClose = rootView.findViewById(id);
      if (liveBannerClose == null) {
        break missingId;
      }
      
      id = R.id.live_banner_view;
      LoopBannerView liveBannerView = rootView.findViewById(id);
      if (liveBannerView == null) {
        break missingId;
      }
      
      id = R.id.live_before_time_view;
      LiveBeforeTimeView liveBeforeTimeView = rootView.findViewById(id);
      if (liveBeforeTimeView == null) {
        break missingId;
      }
      
      id = R.id.live_buy_vip_view;
      LiveBuyVipView liveBuyVipView = rootView.findViewById(id);
      if (liveBuyVipView == null) {
        break missingId;
      }
      
      id = R.id.live_host_top;
      HostTopView liveHostTop = rootView.findViewById(id);
      if (liveHostTop == null) {
        break missingId;
      }
      
      id = R.id.live_single_buy_vip_view;
      LiveBuySingleVipView liveSingleBuyVipView = rootView.findViewById(id);
      if (liveSingleBuyVipView == null) {
        break missingId;
      }
      
      id = R.id.ll_multi_tip;
      LinearLayout llMultiTip = rootView.findViewById(id);
      if (llMultiTip == null) {
        break missingId;
      }
      
      id = R.id.ll_multi_video;
      LinearLayout llMultiVideo = rootView.findViewById(id);
      if (llMultiVideo == null) {
        break missingId;
      }
      
      id = R.id.ll_multi_video_hor;
      LinearLayout llMultiVideoHor = rootView.findViewById(id);
      if (llMultiVideoHor == null) {
        break missingId;
      }
      
      id = R.id.loop_banner_layout;
      LiveInteractiveLoopLayout loopBannerLayout = rootView.findViewById(id);
      if (loopBannerLayout == null) {
        break missingId;
      }
      
      id = R.id.mask_view;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }
      
      id = R.id.multi_camera_container;
      RelativeLayout multiCameraContainer = rootView.findViewById(id);
      if (multiCameraContainer == null) {
        break missingId;
      }
      
      id = R.id.multi_camera_select_view;
      MultiCameraSelectView multiCameraSelectView = rootView.findViewById(id);
      if (multiCameraSelectView == null) {
        break missingId;
      }
      
      id = R.id.multi_camera_select_view_divider;
      View multiCameraSelectViewDivider = rootView.findViewById(id);
      if (multiCameraSelectViewDivider == null) {
        break missingId;
      }
      
      id = R.id.multi_player_container_view;
      QuataVanPlayerContainerView multiPlayerContainerView = rootView.findViewById(id);
      if (multiPlayerContainerView == null) {
        break missingId;
      }
      
      id = R.id.notice_layout;
      LiveNoticeView noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }
      
      id = R.id.operation_view_container;
      FrameLayout operationViewContainer = rootView.findViewById(id);
      if (operationViewContainer == null) {
        break missingId;
      }
      
      id = R.id.player_container_view;
      PlayerContainerView playerContainerView = rootView.findViewById(id);
      if (playerContainerView == null) {
        break missingId;
      }
      
      id = R.id.pro_ad;
      ProVerticalVideoAd proAd = rootView.findViewById(id);
      if (proAd == null) {
        break missingId;
      }
      
      // A ViewStub lookup only succeeds before the stub is inflated, because an inflated stub
      // leaves the hierarchy. bind therefore expects a freshly inflated tree, or one whose stubs
      // have not been touched.
      id = R.id.red_packet_rain_stub;
      ViewStub redPacketRainStub = rootView.findViewById(id);
      if (redPacketRainStub == null) {
        break missingId;
      }
      
      id = R.id.stub_join_lottery;
      ViewStub stubJoinLottery = rootView.findViewById(id);
      if (stubJoinLottery == null) {
        break missingId;
      }
      
      id = R.id.stub_product;
      ViewStub stubProduct = rootView.findViewById(id);
      if (stubProduct == null) {
        break missingId;
      }
      
      // tabRecycleView and tabViewPager are found independently. Nothing here links the
      // RecyclerView to the pager, so any syncing between them is done by the code that uses this
      // binding.
      id = R.id.tab_recycle_view;
      RecyclerView tabRecycleView = rootView.findViewById(id);
      if (tabRecycleView == null) {
        break missingId;
      }
      
      id = R.id.tab_view_pager;
      SSViewPager tabViewPager = rootView.findViewById(id);
      if (tabViewPager == null) {
        break missingId;
      }
      
      id = R.id.top;
      FrameLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      
      id = R.id.top_view;
      LiveTopView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      
      id = R.id.top_view_bg;
      LiteImageView topViewBg = rootView.findViewById(id);
      if (topViewBg == null) {
        break missingId;
      }
      
      id = R.id.top_view_bg_mask;
      FrameLayout topViewBgMask = rootView.findViewById(id);
      if (topViewBgMask == null) {
        break missingId;
      }
      
      id = R.id.user_enter_room_tip_view;
      LiveVisitTipsViewGroup userEnterRoomTipView = rootView.findViewById(id);
      if (userEnterRoomTipView == null) {
        break missingId;
      }
      
      // The root is not looked up by id but cast directly. Binding a root that is not a
      // RelativeLayout fails here with ClassCastException, before the last lookup runs.
      RelativeLayout videoLiveRoot = (RelativeLayout) rootView;
      
      // webView_view_stub is checked after the cast, so a missing stub is only reported for a root
      // that is a RelativeLayout.
      id = R.id.webView_view_stub;
      ViewStub webViewViewStub = rootView.findViewById(id);
      if (webViewViewStub == null) {
        break missingId;
      }
      
      // The root is passed twice, as rootView and again as videoLiveRoot. This return is reached
      // only when none of the lookups above returned null.
      return new VideoliveBusinessLayoutVideoliveFragmentBinding((RelativeLayout) rootView,
          backgroundView, bannerLayout, bottomLayout, bottomTopView, bottomView, commonTipsView,
          detailAdView, flPlayer, floatContainer, floatH5Container, floatH5Parent,
          followFloatContainer, followGuideParent, h5MultiCameraEnter, h5MultiCameraEnterIcon,
          h5MultiCameraEnterTv, ivProVerticalBack, liveBannerClose, liveBannerView,
          liveBeforeTimeView, liveBuyVipView, liveHostTop, liveSingleBuyVipView, llMultiTip,
          llMultiVideo, llMultiVideoHor, loopBannerLayout, maskView, multiCameraContainer,
          multiCameraSelectView, multiCameraSelectViewDivider, multiPlayerContainerView,
          noticeLayout, operationViewContainer, playerContainerView, proAd, redPacketRainStub,
          stubJoinLottery, stubProduct, tabRecycleView, tabViewPager, top, topView, topViewBg,
          topViewBgMask, userEnterRoomTipView, videoLiveRoot, webViewViewStub);
    }
    // Reached only through a break. id still holds the id of the failed lookup, and
    // getResourceName turns it into the package:type/entry form used in the message.
    // getResourceName itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means bind's own path never hands back a binding
    // that is missing one of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
