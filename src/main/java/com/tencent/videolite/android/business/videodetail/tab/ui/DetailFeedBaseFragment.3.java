package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.model.item.CPCircleItemModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.item.TVDetailsCoverListItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailFollowActorModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsPastCoverListModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseCoverListModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPCircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailFollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsIntroduction;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsPastCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VipPowerItem;
import com.tencent.videolite.android.datamodel.model.JumpCommentBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.util.FullScreens;
import java.util.List;

import app.eventbus.index.ApiProvider;
import ads.toast.FreeAdsManager;
import app.config.flags.KvConfig;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;

/**
 * Base fragment for the video detail feed. It turns the detail response into list models,
 * registers them with the detail data center, and manages the comment, cast and toast state.
 */
public class DetailFeedBaseFragment extends CommonFragment
        implements CidVidProvider,
        RecyclerRefreshListener,
        VideoDetailDataObserver.DataObserverListener,
        VideoDetailDataObserver.VideoUpdateListener,
        CoCreationIcc {

    public static final String eventName = DetailFeedBaseFragment.class.getSimpleName();
    public View commentShade;
    public ImpressionRecyclerView swipeTarget;

    public DetailCommentView commentView;
    public VideoDetailsResponse detailResponse;
    public VideoDetailBundleBean mVideoDetailBundleBean;
    public RefreshManager mRefreshManager;
    public ViewGroup mFloatViewContainer;
    public VideoDetailDataCenter mVideoDetailDataCenter;
    public boolean isCastPage = false;// 是否是投屏界面
    public boolean isPause = false; // UI资源是否可见
    public String toastContent;
    public String vidToast;
    public String definitionToast;
    public int playerHeight;

    public int myFavritePostion;

    /**
     * Lazily adds one full-size overlay to the activity content view and places it just below the
     * player. When full screen is on, the status bar height is added. For example, a 600px player
     * with a 72px status bar gives a 672px top margin.
     */
    private ViewGroup getFloatViewContainer() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mFloatViewContainer == null) {
                mFloatViewContainer = new FrameLayout(getActivity());
                FrameLayout s = (FrameLayout) getActivity().findViewById(android.R.id.content);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = playerHeight;
                if (FullScreens.isEnabled()) {
                    params.topMargin += UIHelper.getStatusBarHeight(getContext());
                }

                s.addView(mFloatViewContainer, params);
            } else {
                // On later calls, only the margin is updated, so the overlay follows changes in
                // player height.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFloatViewContainer.getLayoutParams();
                layoutParams.topMargin = playerHeight;
                if (FullScreens.isEnabled()) {
                    layoutParams.topMargin += UIHelper.getStatusBarHeight(getContext());
                }
                mFloatViewContainer.setLayoutParams(layoutParams);
            }
        }
        // Brought to the front on every call so the overlay draws above views added to the content
        // view after it.
        mFloatViewContainer.bringToFront();
        return mFloatViewContainer;
    }

    private void getGlobalSwitch() {

        // 关闭评论
        if (!ApiProvider.getFeatureConfig().isCommentEnabled()) {
            // 没有评论
            commentView.setVisibility(View.GONE);
            commentShade.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a three-way answer: false means the request failed and result already holds the
     * failure, null means the caller should go on parsing. A non-zero transport code fails without
     * setting an error code; a server errCode fails with errorType 2 and the code appended to the
     * message.
     */
    @Nullable
    private Boolean getResponse(int resultCode, ResponseData data, DataParser.ParseResult result) {
        if (resultCode != 0) {
            result.success = false;
            return false;
        }
        detailResponse = (VideoDetailsResponse) data.getResult();
        if (detailResponse != null && detailResponse.errCode != 0) {
            result.success = false;
            result.errorCode = detailResponse.errCode;
            result.errorMsg = detailResponse.errMsg + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        return null;
    }

    private void getSwitchFromDetailResponse(VideoDetailsResponse detailResponse) {

        // The comment view is set up before the switch check, so it is configured even when
        // comments are off.
        setCommentView(detailResponse.videoData.commentIconInfo, true);

        // With comments switched off, the share item and any pending jump to comments are skipped
        // too.
        if (!getCommentSwitch(detailResponse.videoData.commentIconInfo)) {
            return;
        }


        if (getActivity() != null && detailResponse != null) {
            ((CommonActivity) getActivity()).setShareItem(detailResponse.videoData.shareItem);
        }
        // A jump to a specific comment takes precedence over a plain comment click. Both run 300ms
        // later rather than straight away.
        if (!TextUtils.isEmpty(mVideoDetailBundleBean.jumpComment)) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JumpCommentBean jumpCommentBean =
                            new JumpCommentBean(
                                    mVideoDetailBundleBean.parent,
                                    mVideoDetailBundleBean.commentId,
                                    mVideoDetailBundleBean.actionType,
                                    "0");

                    jumpComment(jumpCommentBean);
                }
            }, 300);
        } else if (!TextUtils.isEmpty(mVideoDetailBundleBean.commentClick)) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpComment(null);
                }
            }, 300);
        }

    }


    /**
     * 是否是投屏界面
     */
    private void handleCastVideo(boolean isCast) {
        // Only on the cast page is the bundle vid replaced by the video currently being cast. The
        // data center then gets the updated bundle, provided both exist.
        isCastPage = isInCastPage(isCast);
        if (!isCastPage) {
            return;
        }
        VideoInfo videoInfo = DlnaPlayMgr.getInstance().getCurVideoInfo();
        if (videoInfo == null) {
            return;
        }
        mVideoDetailBundleBean.vid = videoInfo.getVid();
        if (mVideoDetailDataCenter == null) {
            return;
        }
        mVideoDetailDataCenter.setCurrentVideoFromBundle(mVideoDetailBundleBean);

    }

    @Nullable
    private Boolean handleDataIfEmptyList(List itemServerInfoList, DataParser.ParseResult result, int loadType) {
        // An empty page is a success only on load type 1002 when the server reports no next page,
        // so running out of items is not shown as an error. Any other empty list fails with -2001
        // and errorType 1. Null means the list has items and parsing continues.
        if (itemServerInfoList.size() == 0) {
            if (detailResponse.paging.hasNextPage == 0 && loadType == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2001;
            result.errorMsg = "\u6682\u65e0\u6570\u636e";
            result.errorType = 1;
            return false;
        }
        return null;
    }

    @Nullable
    private Boolean handleEmptyDataIfNeed(final DataParser.ParseResult result, int loadType) {
        // Same rule as handleDataIfEmptyList, applied to the raw response data and failing with
        // -2000 instead of -2001.
        if (Utils.isEmpty(detailResponse.data)) {
            if (detailResponse.paging.hasNextPage == 0 && loadType == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "\u6682\u65e0\u6570\u636e";
            result.errorType = 1;
            return false;
        }
        return null;
    }


    private void handleResponseData(List result) {
        if (this.detailResponse != null && this.detailResponse.data != null) {
            // 处理上次观看与追剧指引之间的关系
            this.setFollowGuideFirstVideo();

            if (detailResponse != null) {
                VipPowerItem vipPowerItem = detailResponse.vipPowerItem;
                if (vipPowerItem != null) {
                    // The free-ad toast replaces the VIP video and definition toasts. It is shown
                    // only while the config flag is off and the UI is visible, and the free-ads
                    // toast manager is suppressed first.
                    if (!TextUtils.isEmpty(vipPowerItem.freeAdToast) && !(boolean) KvConfig.showVipFreeAd.getValue()) {
                        if (!isPause) {
                            FreeAdsManager.getInstance().suppress();
                            toastContent = detailResponse.vipPowerItem.freeAdToast;
                        }
                    } else {
                        if (!isPause) {
                            if (!(boolean) KvConfig.vipUserPlayVipVideo.getValue()) {
                                vidToast = detailResponse.vipPowerItem.vidPowerToast;
                            }
                            if (!(boolean) KvConfig.vipUserPlayVipDefinition.getValue()) {
                                definitionToast = detailResponse.vipPowerItem.definitionPowerToast;
                            }
                        }
                    }
                    // The bottom-toast flag is stored even while paused. Only the toast text is
                    // held back.
                    mVideoDetailDataCenter.setShowBottomToast(detailResponse.vipPowerItem.isShowBottomToast);
                }
            }

            for (int i = 0; i < detailResponse.data.size(); i++) {
                ItemServerInfo serverInfo = null;
                TemplateItem itemRaw = detailResponse.data.get(i);
                ObjectCodec objectCodec = mRefreshManager.getObjectCodec();
                // A decode failure is only logged; serverInfo stays null, so that template is left
                // out of the result and the loop moves on.
                try {
                    // The codec picks the model type from itemType passed as a string key, so the
                    // casts below by itemType depend on that mapping.
                    serverInfo = (ItemServerInfo) objectCodec.decode(itemRaw, itemRaw.itemType + "");
                } catch (Throwable t) {
                    LogTools.logVerbose2(eventName, "parse error  itemType = " + itemRaw.itemType);
                }

                if (serverInfo != null) {
                    serverInfo.setServerId(itemRaw.groupId);
                    // Only duplicate == 1 allows duplicates; any other value is treated as not
                    // allowed.
                    serverInfo.setAllowDuplicate(itemRaw.duplicate == 1);

                    // The model is added before the type-specific setup below. That setup changes
                    // the same object, so the added entry still picks it up.
                    result.add(serverInfo);

                    if (serverInfo instanceof BaseVideoListModel) {
                        BaseVideoListModel optionVideoListModel = (BaseVideoListModel) serverInfo;
                        ((BaseVideoListModel) serverInfo).setHighlightVidProvider(this);
                        mVideoDetailDataCenter.putVideoListModel(optionVideoListModel.getDataKey(), optionVideoListModel);
                    }

                    if (serverInfo instanceof BaseCoverListModel) {
                        BaseCoverListModel optionCoverListModel = (BaseCoverListModel) serverInfo;
                        mVideoDetailDataCenter.putCoverListModel(optionCoverListModel.getDataKey(), optionCoverListModel);
                    }

                    //  处理feed流中的cpQuan，不响应点击跳转
                    if (itemRaw.itemType == 96) {
                        CPCircleItemModel model = (CPCircleItemModel) serverInfo;
                        model.isFromVideoPage = true;
                        ONACPCircleItem modelData = (ONACPCircleItem) model.mOriginData;
                        // Clearing the action keeps the circle card in the video page from jumping
                        // anywhere when tapped.
                        modelData.action = null;
                    }

                    // 提供高亮CID获取
                    if (itemRaw.itemType == 35) {
                        TVDetailsCoverListItemModel detailsCoverListModel = (TVDetailsCoverListItemModel) serverInfo;
                        detailsCoverListModel.setHighlightCidProvider(this);
                        mVideoDetailDataCenter.putCoverListItem(((ONATVDetailsCoverListItem) detailsCoverListModel.mOriginData).dataKey,
                                detailsCoverListModel, false);
                    }

                    // 提供高亮CID获取
                    if (itemRaw.itemType == 67) {
                        DetailsPastCoverListModel detailsPastCoverListModel = (DetailsPastCoverListModel) serverInfo;
                        detailsPastCoverListModel.setHighlightCidProvider(this);
                        mVideoDetailDataCenter.putPastCoverListModel(((ONADetailsPastCoverListItem) detailsPastCoverListModel.mOriginData).dataKey,
                                detailsPastCoverListModel, false);
                    }

                    // 设置点赞、收藏，点赞数、分享数、收藏数等数据
                    if (itemRaw.itemType == 10) {
                        DetailsIntroductionModel introductionModel = (DetailsIntroductionModel) serverInfo;
                        // Sharing is allowed when either the share item or the forward item
                        // permits it.
                        introductionModel.shareSwitch = ShareUtils.canShareItem(detailResponse.videoData.shareItem) || isCanForward(detailResponse.videoData.forwardItem);
                        if (detailResponse.videoData != null) {
                            ONADetailsIntroduction introduction = (ONADetailsIntroduction) introductionModel.mOriginData;
                            introductionModel.likeItem = introduction.likeItem;

                            introductionModel.subTitle = introduction.subTitle;
                            introductionModel.subtitleList = introduction.subtitleList;
                            introductionModel.briefInfo = introduction.briefInfo;

                            introductionModel.topicEntryItems = detailResponse.videoData.topicEntryItemList;
                            // This copies the response's like item into the original data, the
                            // reverse direction from the field copies around it.
                            introduction.likeItem = detailResponse.videoData.likeItem;
                            introductionModel.favoriteItem = detailResponse.videoData.favoriteItem;
                            introductionModel.shareItem = detailResponse.videoData.shareItem;
                            introductionModel.vid = detailResponse.videoData.vid;
                            introductionModel.followActorItem = detailResponse.videoData.detailFollowItem;
                            introductionModel.followActorItems = detailResponse.videoData.followActorList;
                            introductionModel.tvGuideItem = detailResponse.videoData.tvGuideItem;
                            introductionModel.detailFollowItemHide = detailResponse.videoData.detailFollowItemHide;
                            if (needShowFollowGuideDialog()) {
                                FollowGuideMgr.getInstance().setTargetId(detailResponse.videoData.detailFollowItem.followInfo.dataKey);
                            }
                        }

                        // This is the index in detailResponse.data, so templates that failed to
                        // decode are still counted.
                        myFavritePostion = i;
                    }
                    // 主播活动
                    if (itemRaw.itemType == 52) {
                        DetailFollowActorModel introductionModel = (DetailFollowActorModel) serverInfo;
                        if (detailResponse.videoData != null) {
                            introductionModel.vid = detailResponse.videoData.vid;
                        }

                        ONADetailFollowActorItem introduction = introductionModel.mOriginData;
                        // The follow-guide target is set only when the card has a non-empty follow
                        // key and the response does not hide the follow item.
                        if (introduction != null && introduction.followActorItem != null
                                && introduction.followActorItem.followInfo != null
                                && !TextUtils.isEmpty(introduction.followActorItem.followInfo.dataKey)
                                && detailResponse.videoData != null
                                && !detailResponse.videoData.detailFollowItemHide) {

                            FollowGuideMgr.getInstance().setTargetId(introduction.followActorItem.followInfo.dataKey);

                        }
                    }

                    // 没有召回内容的兜底
                    if (itemRaw.itemType == 8) {
                        // The fallback card fills the list height minus 218dp, but never less than
                        // 300dp. For example, at density 3 a 1500px list gives 1500 - 654 = 846px,
                        // which is below 900px, so the card is 900px tall.
                        int emptyCardLength = AppUIUtils.dip2px(300);
                        SearchEmptyModel searchEmptyModel = (SearchEmptyModel) serverInfo;
                        searchEmptyModel.customWidth = swipeTarget.getWidth();
                        searchEmptyModel.customHeight = swipeTarget.getHeight() - AppUIUtils.dip2px(218);
                        if (searchEmptyModel.customHeight < emptyCardLength) {
                            searchEmptyModel.customHeight = emptyCardLength;
                        }
                    }

                }
            }

        }

    }

    /**
     * True only when the ad id is non-empty.
     */
    private boolean hasAd() {
        return !TextUtils.isEmpty(getAdId());
    }

    private boolean hasRecommendItem() {
        // False when no response has been received yet.
        return detailResponse != null && detailResponse.hasRecommendItem;
    }

}
