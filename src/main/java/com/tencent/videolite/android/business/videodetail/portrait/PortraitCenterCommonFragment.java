package com.tencent.videolite.android.business.videodetail.portrait;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.page.PageSwitchObserver;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitModel;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitClearModeGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitLongPressGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.portrait.widget.PortraitLayoutManager;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.ui.FullNavPortraitVideoListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.NavPortraitDetailVideoListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.NewPortraitDetail724NewsListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitDetailVideoListDialog;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.PortraitBundleBean;
import java.util.List;
import java.util.Map;
import app.videodetail.portrait.PortraitVideoDataCenter;
import videodetail.portrait.item.PortraitVideoItem;
import portrait.player.PortraitPlayerHelper;
import portrait.preload.PortraitPreloadManager;
import app.video.preload.PortraitPreloadListener;
import videodetail.portrait.player.PlayerSpeedCache;
import app.feed.model.SimpleItem;
import login.callback.LoginCallback;
import app.ui.util.DeviceUtils;
import app.ui.util.NumberParser;
import app.touch.ToggleListener;

public class PortraitCenterCommonFragment extends CommonFragment
        implements PortraitVideoDataObserver.Callback, CoCreationIcc {

    public static String TAG;

    public static final long ANIM_DURATION = 2000L;

    public VideoInfo firstVideoInfo;

    public ImpressionRecyclerView recyclerView;

    public long starTime;

    public long endTime;

    public PortraitLayoutManager portraitLayoutManager;

    public SwipeToLoadLayout swipeToLoadLayout;

    public RefreshManager mRefreshManager;

    public LoadingMoreModel loadingMoreModel;

    public ImageView ivBack;

    public View rootView;
    public List<NavItem> navItemList;
    public PortraitDetailVideoListDialog portraitDetailVideoListDialog;
    public NavPortraitDetailVideoListDialog navPortraitDetailVideoListDialog;
    public FullNavPortraitVideoListDialog fullNavPortraitVideoListDialog;

    public PortraitPreloadManager preloadManager;

    public String mVideoTraceId;

    public int mPlayableCardType;

    public String mFrom;

    public String requestServerFrom;
    public String serverFrom;

    public String refreshContext;
    public String pageContext;
    public byte hasNextPage;
    public byte hasPrePage;
    public int currentMode;
    public boolean isFirstFeedVideoShow;
    public boolean isFirstFlag;
    public boolean isVisible;
    public boolean isLoginChange;
    public boolean isLoadSuccess;
    public String mUrl;
    public int lastPosition;
    public PortraitVideoListRequest mFeedListRequest;
    public Map<String, String> mExpansionMap;

    public String mBundleCid;
    public String mBundleVid;
    public String mBundleLid;
    public String mBundleSid;

    public Activity mActivity;

    public ViewGroup mActivityContentView;

    public CommonActivity.BackPressProxy mBackPressProxy;

    public VideoData currentVideoData;
    public int currentPortraitDetailFrgHashCode;
    public String currentPlayingVid;
    public PortraitView currentPortraitView;

    public CommonEmptyView emptyView;

    public String target_id;
    public String parent_id;
    public String object_id;
    public String object_type;
    public String comment_id;
    public String commentClick;
    public String actionType;
    public String showMoreVideoList;
    public String jumpComment;
    public VideoCommentDialog videoCommentDialog;
    public PublishCommentViewFragment publishCommentPopupWindow;
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    public NewPortraitDetail724NewsListDialog portraitDetail724NewsListDialog;
    public boolean isFromCPPage;
    public int scrollToPos;
    public int requestPosition;
    public boolean firstScrollToOtherPos;
    public PortraitGuideView guideView;
    public ObjectAnimator objectAnimator;
    public PortraitBundleBean portraitBundleBean;
    public ViewGroup portraitContainer;
    public ViewGroup portraitTopContainer;

    public boolean needUpdateVideoInfo;

    public String initDataKey;
    public boolean canLoopPlay;
    public ToggleListener seekBarInterceptListener;
    public boolean leftScrollEnable;
    public boolean requestMoreFail;
    public boolean needReload;
    public VideoInfo quickVideoInfo;
    public long quickPortraitSeekTo;
    public boolean needHideQuickPortrait;
    public PortraitLongPressGuideView portraitLongPressGuideView;
    public PortraitClearModeGuideView portraitClearModeGuideView;
    public PortraitVideoListRequest portraitVideoListRequest;
    public LoginCallback mLoginCallback;
    public PortraitPreloadListener onPageScrollListener;

    // Every method first defers to a hot-patch redirector when one is registered.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 151);
        if (redirector != null) {
            redirector.redirect((short) 151);
        } else {
            TAG = "Portrait_PortraitCenterCommonFragment";
        }
    }

    /**
     * Returns the shared full-screen overlay for the portrait player, creating it inside the
     * activity's content frame on first use. Mode 1 puts it below the player area, mode 2 near the
     * bottom of the screen, mode 3 offsets it 60dp from the left, and mode 4 covers the whole
     * content frame. Any other mode keeps match_parent with no margins on creation and leaves the
     * margins unchanged on later calls.
     */
    private ViewGroup getFloatViewContainer(int layoutMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 86);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 86, this, layoutMode);
        }
        // Nothing is created or re-laid out while the host is missing or finishing. In that case
        // the method returns whatever container already exists, which may be null.
        if (!(getHostActivity() == null || getHostActivity().isFinishing())) {
            FrameLayout frameLayout =
                    (FrameLayout) getHostActivity().findViewById(android.R.id.content);
            if (this.portraitContainer == null) {
                this.portraitContainer =
                        new FrameLayout(getHostActivity());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(-1, -1);
                if (layoutMode == 1) {
                    layoutParams.topMargin = getTopMargin();
                    layoutParams.leftMargin = 0;
                } else if (layoutMode == 3) {
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = AppUIUtils.dip2px(60.0f);
                } else if (layoutMode == 2) {
                    // Mode 2 leaves 428dp at the bottom. For example, a 2400px screen at density 3
                    // gives 2400 - 1284 = 1116px of top margin.
                    layoutParams.topMargin =
                            UIHelper.getContextScreenHeight(
                                    getHostActivity()) - AppUIUtils.dip2px(428.0f);
                    layoutParams.leftMargin = 0;
                } else if (layoutMode == 4) {
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = 0;
                }
                frameLayout.addView(this.portraitContainer, layoutParams);
            } else {
                // The container is reused, so a new mode only rewrites its margins. The view stays
                // in the same parent.
                FrameLayout.LayoutParams layoutParams2 =
                        (FrameLayout.LayoutParams) this.portraitContainer.getLayoutParams();
                if (layoutMode == 1) {
                    layoutParams2.topMargin = getTopMargin();
                    layoutParams2.leftMargin = 0;
                } else if (layoutMode == 3) {
                    layoutParams2.topMargin = 0;
                    layoutParams2.leftMargin = AppUIUtils.dip2px(60.0f);
                } else if (layoutMode == 2) {
                    layoutParams2.topMargin =
                            UIHelper.getContextScreenHeight(
                                    getHostActivity()) - AppUIUtils.dip2px(428.0f);
                    layoutParams2.leftMargin = 0;
                } else if (layoutMode == 4) {
                    layoutParams2.topMargin = 0;
                    layoutParams2.leftMargin = 0;
                }
                this.portraitContainer.setLayoutParams(layoutParams2);
            }
        }
        // Brought to front on every call so views added to the content frame since the last call
        // do not cover it.
        if (this.portraitContainer != null) {
            this.portraitContainer.bringToFront();
        }
        return this.portraitContainer;
    }

    /**
     * Returns the strip above or beside the float container that closes the open list dialogs when
     * tapped. Size is set only when the strip is first created, so calling again with another mode
     * does not resize it.
     */
    private ViewGroup getPortraitTopContainer(int layoutMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 87);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 87, this, layoutMode);
        }
        if (!(getHostActivity() == null || getHostActivity().isFinishing())) {
            FrameLayout frameLayout =
                    (FrameLayout)
                            getHostActivity().findViewById(android.R.id.content);
            if (this.portraitTopContainer == null) {
                this.portraitTopContainer =
                        new FrameLayout(getHostActivity());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(-1, -1);
                // Mode 1 matches the player height from getTopMargin(), and mode 2 matches the top
                // margin used by the float container. Mode 3 is full height and stops 315dp short
                // of the right edge. Any other mode covers the whole content frame.
                if (layoutMode == 1) {
                    layoutParams.height = getTopMargin();
                } else if (layoutMode == 2) {
                    layoutParams.height =
                            UIHelper.getContextScreenHeight(
                                    getHostActivity()) - AppUIUtils.dip2px(428.0f);
                } else {
                    if (layoutMode == 3) {
                        layoutParams.height = -1;
                        layoutParams.rightMargin = AppUIUtils.dip2px(315.0f);
                    }
                }
                frameLayout.addView(this.portraitTopContainer, layoutParams);
            }
            // The listener is reattached on every call while the host is alive, including calls
            // that reuse an existing strip.
            this.portraitTopContainer.setOnClickListener(
                    new View.OnClickListener() {
                        {
                            IPatchRedirector redirector2 =
                                    PatchRedirectCenter.getRedirector(5567, (short) 1);
                            if (redirector2 != null) {
                                redirector2.redirect(
                                        (short) 1,
                                        this,
                                        PortraitCenterCommonFragment.this);
                            }
                        }

                        @Override
                        public void onClick(View v) {
                            IPatchRedirector redirector2 =
                                    PatchRedirectCenter.getRedirector(5567, (short) 2);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 2, this, v);
                                return;
                            }
                            // Dialogs are hidden before the click is passed to the event
                            // collector.
                            PortraitCenterCommonFragment.this.hideDialog();
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
        }
        return this.portraitTopContainer;
    }

    // 16:9 player height from the shorter screen side; a fixed height on foldables and tablets.
    private int getTopMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 88);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 88, this);
        }
        if (!DeviceUtils.isFoldDevice()
                && !DeviceUtils.isTabletScreen()) {
            return (int) (UIHelper.getMinScreenSide(getHostActivity()) * 9 / 16.0f);
        }
        return AppUIUtils.dip2px(200.0f);
    }

    /**
     * Replaces the whole feed with an AI "next" response and switches the page to mode 1003. If
     * the adapter or its data builder is null, only the request and mode are updated and the list
     * keeps its old items.
     */
    private void handelAiNextData(
            PortraitVideoListResponse portraitVideoListResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 108);
        if (redirector != null) {
            redirector.redirect((short) 108, this, portraitVideoListResponse);
            return;
        }
        mFeedListRequest = portraitVideoListRequest;
        currentMode = 1003;
        SimpleAdapter<SimpleModel> adapter =
                (SimpleAdapter) recyclerView.getAdapter();
        if (!(adapter == null || adapter.getDataBuilder() == null)) {
            // The per-page speed cache is keyed by this fragment's hash code and dropped along
            // with the old items.
            PlayerSpeedCache.getInstance().removeSpeed(getPortraitDetailFrgHashCode());
            adapter.getDataBuilder().clear();
            // The refresh manager keeps its own items and paging cache. Both are emptied so the
            // next load-more starts from the new response's contexts, not the old feed's.
            if (mRefreshManager.getDataHolder().getDataBuilder() != null) {
                mRefreshManager.getDataHolder().getDataBuilder().clear();
                if (mRefreshManager.getDataHolder().getDataBuilder().getItemList() != null) {
                    mRefreshManager.getDataHolder().getDataBuilder().getItemList().clear();
                }
                if (mRefreshManager.getDataHolder().getPagingCache() != null) {
                    mRefreshManager.getDataHolder().getPagingCache().clear();
                }
            }
            refreshContext = portraitVideoListResponse.paging.refreshContext;
            pageContext = portraitVideoListResponse.paging.pageContext;
            boolean r2 = false;
            hasPrePage = portraitVideoListResponse.paging.hasPrePage;
            // Load-more is on only when hasNextPage is exactly 1. Top loading follows hasPrePage
            // == 1 further down.
            mRefreshManager.setLoadMoreEnabled(
                    portraitVideoListResponse.paging.hasNextPage == 1);
            // The data center is keyed by the same hash code, so other parts of the page read this
            // request and paging for the new feed.
            PortraitVideoDataCenter.getInstance().setRequest(
                    getPortraitDetailFrgHashCode(), portraitVideoListRequest);
            PortraitVideoDataCenter.getInstance().setPaging(
                    getPortraitDetailFrgHashCode(), portraitVideoListResponse.paging);
            PortraitVideoDataCenter.getInstance().applyResponseForPage(
                    getPortraitDetailFrgHashCode(),
                    1003,
                    portraitVideoListResponse);
            for (int i2 = 0; i2 < portraitVideoListResponse.data.size(); i2++) {
                TemplateItem templateItem =
                        portraitVideoListResponse.data.get(i2);
                // needEnterPip is read again for each item, but the bean flag is cleared after the
                // first pass. Only the first item can enter picture-in-picture or receive the
                // bean's play position.
                boolean needEnterPip = portraitBundleBean != null
                        ? portraitBundleBean.needEnterPip : false;
                VideoInfo videoInfo =
                        PortraitPlayerHelper.templateToVideoInfoWithPip(
                                templateItem,
                                portraitVideoListResponse.autoPlayNextVideo,
                                needEnterPip);
                // The play position is used only when it is non-empty and all digits, so
                // Long.parseLong cannot be handed a sign or other text.
                if (needEnterPip
                        && !TextUtils.isEmpty(portraitBundleBean.playPosition)
                        && NumberParser.isDigitsOnly(portraitBundleBean.playPosition)) {
                    videoInfo.setCurrentPosition(
                            Long.parseLong(portraitBundleBean.playPosition));
                }
                if (portraitBundleBean != null) {
                    portraitBundleBean.needEnterPip = false;
                }
                if (videoInfo != null) {
                    videoInfo.addPlayerReportParam(
                            "unique_id", mVideoTraceId);
                    // On the final page the last item is marked as having no next video.
                    if (portraitVideoListResponse.paging != null
                            && portraitVideoListResponse.paging.hasNextPage == 0
                            && i2 == portraitVideoListResponse.data.size() - 1) {
                        videoInfo.setHasNext(false);
                    }
                    // firstVideoInfo is set only when item 0 converts to a non-null VideoInfo.
                    // Otherwise it keeps its previous value.
                    if (i2 == 0) {
                        firstVideoInfo = videoInfo;
                    }
                    // Items whose template converts to null are skipped and get no model, so
                    // adapter positions can be fewer than response indexes.
                    SimpleModel<VideoInfo> portraitModel =
                            new PortraitModel(videoInfo) {
                                {
                                    IPatchRedirector redirector2 =
                                            PatchRedirectCenter.getRedirector(5570, (short) 1);
                                    if (redirector2 != null) {
                                        redirector2.redirect(
                                                (short) 1,
                                                this,
                                                PortraitCenterCommonFragment.this,
                                                videoInfo);
                                    }
                                }

                                @Override
                                public SimpleItem createItem() {
                                    IPatchRedirector redirector2 =
                                            PatchRedirectCenter.getRedirector(5570, (short) 2);
                                    if (redirector2 != null) {
                                        return (SimpleItem)
                                                redirector2.redirect((short) 2, this);
                                    }
                                    PortraitVideoItem portraitVideoItem =
                                            (PortraitVideoItem) super.createItem();
                                    // The item receives the host fragment and a "tag_wrapper"
                                    // extra pointing back to this model.
                                    portraitVideoItem.setHostFragment(
                                            PortraitCenterCommonFragment.this.getFragment());
                                    portraitVideoItem.setExtra("tag_wrapper", this);
                                    return portraitVideoItem;
                                }
                            };
                    portraitModel.setServerId(templateItem.groupId);
                    boolean z2 = true;
                    // Duplicates are allowed only when the server sends duplicate == 1. Any other
                    // value, including 0, disallows them.
                    if (templateItem.duplicate != 1) {
                        z2 = false;
                    }
                    portraitModel.setAllowDuplicate(z2);
                    adapter.getDataBuilder().add(portraitModel);
                }
            }
            if (!(mRefreshManager == null || mRefreshManager.getDataHolder() == null)) {
                RefreshManager refreshManager = mRefreshManager;
                if (hasPrePage == 1) {
                    r2 = true;
                }
                refreshManager.getTopLoadHelper().setEnabled(r2);
            }
            // Both the simple adapter and the refresh manager's adapter are notified, since each
            // holds its own view of the data.
            adapter.notifyChanged(adapter.getDataBuilder());
            mRefreshManager.getDataHolder().getAdapter().notifyDataSetChanged();
            // Scrolling happens only after notifying the adapters, so the target position exists
            // in the new list.
            if (needScroll()) {
                scrollToPosAndLoadVideo();
            }
        }
    }

    /**
     * Closes each list dialog that is currently showing. It then reports the swipe layout as
     * visible again to the page-switch observer so exposure reporting resumes on the feed.
     */
    private void hideDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 102);
        if (redirector != null) {
            redirector.redirect((short) 102, this);
            return;
        }
        // Both nav dialogs are closed with hideAnimation(false), unlike the plain list dialog,
        // which uses hide().
        if (!(navPortraitDetailVideoListDialog == null || !navPortraitDetailVideoListDialog.isShowing())) {
            navPortraitDetailVideoListDialog.hideAnimation(false);
        }
        if (!(fullNavPortraitVideoListDialog == null || !fullNavPortraitVideoListDialog.isShowing())) {
            fullNavPortraitVideoListDialog.hideAnimation(false);
        }
        if (!(portraitDetailVideoListDialog == null || !portraitDetailVideoListDialog.isShowing())) {
            portraitDetailVideoListDialog.hide();
        }
        if (!(
                portraitDetail724NewsListDialog == null
                        || !portraitDetail724NewsListDialog.isVisible())) {
            // dismissAllowingStateLoss lets the 724 list close even after the activity has saved
            // its state, where a plain dismiss would throw.
            portraitDetail724NewsListDialog.dismissAllowingStateLoss();
        }
        PageSwitchObserver.getInstance().onPageViewVisible(swipeToLoadLayout);
    }

    /**
     * Returns true only for dialog data with at least one item and an itemListType of 1 or 2. A
     * null video or null list counts as not full.
     */
    private boolean isFullList(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 44);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 44, this, videoInfo);
        }
        if (videoInfo == null
                || videoInfo.getPortraitDialogData() == null
                || videoInfo.getPortraitDialogData().itemList == null
                || videoInfo.getPortraitDialogData().itemList.size() <= 0
                || (videoInfo.getPortraitDialogData().itemListType != 1
                        && videoInfo.getPortraitDialogData().itemListType != 2)) {
            return false;
        }
        return true;
    }

    /**
     * Turns off seeking to the schema position for the view's current video, so that position is
     * not applied again on a later play. A null view or video is ignored.
     */
    private void clearSchemaPosition(PortraitView portraitView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, portraitView);
            return;
        }
        if (portraitView != null
                && portraitView.getCurrentVideoInfo() != null) {
            VideoInfo currentVideoInfo = portraitView.getCurrentVideoInfo();
            if (currentVideoInfo.isAllowSeekToSchemaPosition()) {
                currentVideoInfo.setAllowSeekToSchemaPosition(false);
            }
        }
    }
}
