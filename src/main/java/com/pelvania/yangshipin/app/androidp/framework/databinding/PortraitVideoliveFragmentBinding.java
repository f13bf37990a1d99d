/*
 * Binds the views of the portrait_videolive_fragment layout to typed fields, so callers reach each
 * child without their own id lookups. inflate inflates the layout detached, optionally adds it to
 * a parent, and hands the root to bind. bind finds each required child by id and passes them with
 * the root to the constructor, which stores them. Every method first asks PatchRedirectCenter for
 * a redirector under its own slot number; if one is returned, the whole call is delegated to it
 * and the method's own body is skipped. getRoot and getRootLayout both hand back the stored root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveDefGuideBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveHidePublishTouchView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMulTabView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveTipsView;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.business.videolive.view.LiveOptionCommentView;
import com.tencent.videolite.android.business.videolive.view.PlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.ProductView;

/**
 * Holds one reference per required view of the layout; the fields are public and non-final, so any
 * holder can reassign them after construction.
 */
public final class PortraitVideoliveFragmentBinding implements ViewBinding {
    /**
     * The inflated layout's root as a FrameLayout; bind passes this same object again as
     * portraitVideoLiveRootLayout.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LinearLayout bottomViewContainer;

    @NonNull
    public ImageView bottomViewContainerShade;

    @NonNull
    public PortraitLiveBubbleView bubbleView;

    @NonNull
    public PortraitLiveTipsView commonTipsView;

    @NonNull
    public PortraitLiveDefGuideBubbleView definitionGuideBubble;

    @NonNull
    public DetailAdView detailAdView;

    @NonNull
    public ImageView dlnaBackground;

    @NonNull
    public FrameLayout followFloatContainer;

    @NonNull
    public FloatOutsideView followGuideParent;

    @NonNull
    public PortraitLiveHidePublishTouchView hidePublishTouchView;

    @NonNull
    public ImageView ivBlurBg;

    @NonNull
    public LiveLikeLottieView likeLottieView;

    @NonNull
    public PortraitLiveGestureView likeView;

    @NonNull
    public LiveBottomPortraitView liveBottomPortraitView;

    @NonNull
    public LiveOptionCommentView liveOptionCommentView;

    @NonNull
    public LiveBuySingleVipView liveVipSmallLand;

    @NonNull
    public PortraitLiveMulTabView multabView;

    @NonNull
    public LinearLayout multiCameraTip;

    @NonNull
    public ImageView optionCommentArrow;

    @NonNull
    public LinearLayout optionCommentPanelLayout;

    @NonNull
    public FrameLayout optionCommentPanelLayoutParent;

    @NonNull
    public PlayerContainerView playerContainerView;

    @NonNull
    public PortraitLiveMsgCommentLayout portraitLiveBottomLayout;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it and rootView name one
     * object.
     */
    @NonNull
    public FrameLayout portraitVideoLiveRootLayout;

    @NonNull
    public ProductView productView;

    @NonNull
    public FrameLayout productViewParent;

    /**
     * The ViewStub fields hold the stubs themselves; bind only demands that each stub be present
     * under its id, and nothing in this class inflates them.
     */
    @NonNull
    public ViewStub redPacketRainStub;

    @NonNull
    public ViewStub stubJoinLottery;

    @NonNull
    public PortraitLiveTopView topView;

    @NonNull
    public ViewStub webViewViewStub;

    public PortraitVideoliveFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottomViewContainer, @NonNull ImageView bottomViewContainerShade,
            @NonNull PortraitLiveBubbleView bubbleView,
            @NonNull PortraitLiveTipsView commonTipsView,
            @NonNull PortraitLiveDefGuideBubbleView definitionGuideBubble,
            @NonNull DetailAdView detailAdView, @NonNull ImageView dlnaBackground,
            @NonNull FrameLayout followFloatContainer, @NonNull FloatOutsideView followGuideParent,
            @NonNull PortraitLiveHidePublishTouchView hidePublishTouchView,
            @NonNull ImageView ivBlurBg, @NonNull LiveLikeLottieView likeLottieView,
            @NonNull PortraitLiveGestureView likeView,
            @NonNull LiveBottomPortraitView liveBottomPortraitView,
            @NonNull LiveOptionCommentView liveOptionCommentView,
            @NonNull LiveBuySingleVipView liveVipSmallLand,
            @NonNull PortraitLiveMulTabView multabView, @NonNull LinearLayout multiCameraTip,
            @NonNull ImageView optionCommentArrow, @NonNull LinearLayout optionCommentPanelLayout,
            @NonNull FrameLayout optionCommentPanelLayoutParent,
            @NonNull PlayerContainerView playerContainerView,
            @NonNull PortraitLiveMsgCommentLayout portraitLiveBottomLayout,
            @NonNull FrameLayout portraitVideoLiveRootLayout, @NonNull ProductView productView,
            @NonNull FrameLayout productViewParent, @NonNull ViewStub redPacketRainStub,
            @NonNull ViewStub stubJoinLottery, @NonNull PortraitLiveTopView topView,
            @NonNull ViewStub webViewViewStub) {
        // Slot 1 of this class's redirector table. A non-null redirector receives this and every
        // argument, and the constructor returns before assigning anything, so every field stays
        // null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1809, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bottomViewContainer, bottomViewContainerShade, bubbleView,
                    commonTipsView, definitionGuideBubble, detailAdView, dlnaBackground, followFloatContainer,
                    followGuideParent, hidePublishTouchView, ivBlurBg, likeLottieView, likeView, liveBottomPortraitView,
                    liveOptionCommentView, liveVipSmallLand, multabView, multiCameraTip, optionCommentArrow,
                    optionCommentPanelLayout, optionCommentPanelLayoutParent, playerContainerView,
                    portraitLiveBottomLayout, portraitVideoLiveRootLayout, productView, productViewParent,
                    redPacketRainStub, stubJoinLottery, topView, webViewViewStub);
            return;
        }
        // Plain assignment in parameter order. bind checks each lookup for null before calling,
        // but a direct caller of this public constructor gets no such check.
        this.rootView = rootView;
        this.bottomViewContainer = bottomViewContainer;
        this.bottomViewContainerShade = bottomViewContainerShade;
        this.bubbleView = bubbleView;
        this.commonTipsView = commonTipsView;
        this.definitionGuideBubble = definitionGuideBubble;
        this.detailAdView = detailAdView;
        this.dlnaBackground = dlnaBackground;
        this.followFloatContainer = followFloatContainer;
        this.followGuideParent = followGuideParent;
        this.hidePublishTouchView = hidePublishTouchView;
        this.ivBlurBg = ivBlurBg;
        this.likeLottieView = likeLottieView;
        this.likeView = likeView;
        this.liveBottomPortraitView = liveBottomPortraitView;
        this.liveOptionCommentView = liveOptionCommentView;
        this.liveVipSmallLand = liveVipSmallLand;
        this.multabView = multabView;
        this.multiCameraTip = multiCameraTip;
        this.optionCommentArrow = optionCommentArrow;
        this.optionCommentPanelLayout = optionCommentPanelLayout;
        this.optionCommentPanelLayoutParent = optionCommentPanelLayoutParent;
        this.playerContainerView = playerContainerView;
        this.portraitLiveBottomLayout = portraitLiveBottomLayout;
        this.portraitVideoLiveRootLayout = portraitVideoLiveRootLayout;
        this.productView = productView;
        this.productViewParent = productViewParent;
        this.redPacketRainStub = redPacketRainStub;
        this.stubJoinLottery = stubJoinLottery;
        this.topView = topView;
        this.webViewViewStub = webViewViewStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot is the ViewBinding entry point and forwards to getRootLayout, so a redirect on
        // slot 2 also changes what getRoot returns unless slot 6 is redirected first.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1809, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1809, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PortraitVideoliveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1809, (short) 3);
        if (redirector != null) {
            return (PortraitVideoliveFragmentBinding) redirector
                    .redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attach, so no layout params are generated for the root
        // and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitVideoliveFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1809, (short) 4);
        if (redirector != null) {
            return (PortraitVideoliveFragmentBinding) redirector
                    .redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; a given parent still supplies layout params for that root.
        View root = inflater
                .inflate(R.layout.portrait_videolive_fragment, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflation; a true attachToParent needs a non-null parent,
            // since parent is dereferenced here.
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached, so both inflate paths perform
        // the same lookups and raise the same exceptions.
        return bind(root);
    }

    @NonNull
    public static PortraitVideoliveFragmentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1809, (short) 5);
        if (redirector != null) {
            return (PortraitVideoliveFragmentBinding) redirector
                    .redirect((short) 5, rootView);
        }
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call straight to the
        // exception below, with id still holding the id that was not found. The return inside the
        // block runs only when every lookup succeeds. For example, if R.id.bubble_view is absent,
        // findViewById returns null, the break leaves id equal to R.id.bubble_view, and the
        // message names that resource.
        missingId:
        {
            id = R.id.bottom_view_container;
            // findViewById searches rootView and its whole subtree, so a required view may sit at
            // any depth. Lookups run in the order written and stop at the first miss, so when
            // several views are missing only the first one is reported.
            LinearLayout bottomViewContainer = rootView.findViewById(id);
            if (bottomViewContainer == null) {
                break missingId;
            }

            id = R.id.bottom_view_container_shade;
            ImageView bottomViewContainerShade = rootView.findViewById(id);
            if (bottomViewContainerShade == null) {
                break missingId;
            }

            id = R.id.bubble_view;
            PortraitLiveBubbleView bubbleView = rootView.findViewById(id);
            if (bubbleView == null) {
                break missingId;
            }

            id = R.id.common_tips_view;
            PortraitLiveTipsView commonTipsView = rootView.findViewById(id);
            if (commonTipsView == null) {
                break missingId;
            }

            id = R.id.definition_guide_bubble;
            PortraitLiveDefGuideBubbleView definitionGuideBubble = rootView.findViewById(id);
            if (definitionGuideBubble == null) {
                break missingId;
            }

            id = R.id.detail_ad_view;
            DetailAdView detailAdView = rootView.findViewById(id);
            if (detailAdView == null) {
                break missingId;
            }

            id = R.id.dlna_background;
            ImageView dlnaBackground = rootView.findViewById(id);
            if (dlnaBackground == null) {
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

            id = R.id.hide_publish_touch_view;
            PortraitLiveHidePublishTouchView hidePublishTouchView = rootView.findViewById(id);
            if (hidePublishTouchView == null) {
                break missingId;
            }

            id = R.id.iv_blur_bg;
            ImageView ivBlurBg = rootView.findViewById(id);
            if (ivBlurBg == null) {
                break missingId;
            }

            id = R.id.like_lottie_view;
            LiveLikeLottieView likeLottieView = rootView.findViewById(id);
            if (likeLottieView == null) {
                break missingId;
            }

            id = R.id.like_view;
            PortraitLiveGestureView likeView = rootView.findViewById(id);
            if (likeView == null) {
                break missingId;
            }

            id = R.id.live_bottom_portrait_view;
            LiveBottomPortraitView liveBottomPortraitView = rootView.findViewById(id);
            if (liveBottomPortraitView == null) {
                break missingId;
            }

            id = R.id.live_option_comment_view;
            LiveOptionCommentView liveOptionCommentView = rootView.findViewById(id);
            if (liveOptionCommentView == null) {
                break missingId;
            }

            id = R.id.live_vip_small_land;
            LiveBuySingleVipView liveVipSmallLand = rootView.findViewById(id);
            if (liveVipSmallLand == null) {
                break missingId;
            }

            id = R.id.multab_view;
            PortraitLiveMulTabView multabView = rootView.findViewById(id);
            if (multabView == null) {
                break missingId;
            }

            id = R.id.multi_camera_tip;
            LinearLayout multiCameraTip = rootView.findViewById(id);
            if (multiCameraTip == null) {
                break missingId;
            }

            id = R.id.option_comment_arrow;
            ImageView optionCommentArrow = rootView.findViewById(id);
            if (optionCommentArrow == null) {
                break missingId;
            }

            id = R.id.option_comment_panel_layout;
            LinearLayout optionCommentPanelLayout = rootView.findViewById(id);
            if (optionCommentPanelLayout == null) {
                break missingId;
            }

            id = R.id.option_comment_panel_layout_parent;
            FrameLayout optionCommentPanelLayoutParent = rootView.findViewById(id);
            if (optionCommentPanelLayoutParent == null) {
                break missingId;
            }

            id = R.id.player_container_view;
            PlayerContainerView playerContainerView = rootView.findViewById(id);
            if (playerContainerView == null) {
                break missingId;
            }

            id = R.id.portrait_live_bottom_layout;
            PortraitLiveMsgCommentLayout portraitLiveBottomLayout = rootView.findViewById(id);
            if (portraitLiveBottomLayout == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups, to be passed as
            // portraitVideoLiveRootLayout. A root that is not a FrameLayout throws
            // ClassCastException at this point rather than the missing-view exception, even if a
            // later view is also absent.
            FrameLayout rootView1 = (FrameLayout) rootView;

            id = R.id.product_view;
            ProductView productView = rootView.findViewById(id);
            if (productView == null) {
                break missingId;
            }

            id = R.id.product_view_parent;
            FrameLayout productViewParent = rootView.findViewById(id);
            if (productViewParent == null) {
                break missingId;
            }

            // An inflated ViewStub is removed from the hierarchy, so this lookup expects a root
            // whose stubs have not yet been inflated.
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

            id = R.id.top_view;
            PortraitLiveTopView topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.webView_view_stub;
            ViewStub webViewViewStub = rootView.findViewById(id);
            if (webViewViewStub == null) {
                break missingId;
            }

            // The root appears twice in the argument list: cast directly for rootView, and as
            // rootView1 for portraitVideoLiveRootLayout.
            return new PortraitVideoliveFragmentBinding((FrameLayout) rootView, bottomViewContainer,
                    bottomViewContainerShade, bubbleView, commonTipsView, definitionGuideBubble,
                    detailAdView, dlnaBackground, followFloatContainer, followGuideParent,
                    hidePublishTouchView, ivBlurBg, likeLottieView, likeView, liveBottomPortraitView,
                    liveOptionCommentView, liveVipSmallLand, multabView, multiCameraTip,
                    optionCommentArrow, optionCommentPanelLayout, optionCommentPanelLayoutParent,
                    playerContainerView, portraitLiveBottomLayout, rootView1, productView,
                    productViewParent, redPacketRainStub, stubJoinLottery, topView, webViewViewStub);
        }
        // getResourceName turns the stored id into its package:type/entry name for the message.
        // This line is reached only through a break, so id always holds the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException, so bind never returns a
        // binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
