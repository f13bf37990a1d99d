package com.tencent.videolite.android.business.videolive;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.model.LiveNavTabModel;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView.LiveBottomListener;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr.LivePlayerListener;

import app.feed.model.SectionedItemList;
import app.share.model.ShareItem2;
import app.live.room.routing.AiShareManager;
import app.live.comment.ui.LiveBackgroundStyle;
import app.config.flags.KvConfig;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import ads.toast.FreeAdsManager;
import app.common.ObserverHub;
import app.live.comment.portrait.ReportParamsFactory;
import live.detail.report.unfold.UnfoldViewCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Live room fragment: owns the player manager, the nav tabs, the notice and bottom views, and
 * overlays inflated from ViewStubs. Every method first asks PatchRedirectCenter for a redirector
 * under key 5862 and its own short id, and the listener below uses key 5826. These ids must stay
 * distinct per method.
 */
public class VideoLiveFragment extends CommonFragment implements LiveBottomListener, ObserverHub.Observer2, ReportParamsFactory {

    public int mutexId;
    public UnfoldViewCallback interactiveBannerBridge;
    public VideoLiveBundleBean bundleBean;
    public View rootView;
    public LiveDetailResponse liveDetailResponse;
    public ViewGroup playContainer;
    public ViewGroup followFloatContainer;
    public LiveNoticeView noticeView;
    public LiveBottomView bottomView;

    public LivePlayerMgr livePlayerMgr;
    public SimpleAdapter tabSimpleAdapter;
    public SSViewPager tabViewPager;

    public boolean hasSetBackgroundStyle;

    public List<LiveNavTabModel> liveNavTabModels;
    public LiveInteractiveLoopLayout liveInteractiveLoopLayout;

    public JoinLotteryView joinLotteryView;
    // 商品推单区域
    public View productParentView;
    public ProductView productView;
    // 参与抢红包雨
    public RedPacketRainView redPacketRainView;

    public FloatOutsideView followGuideParent;


    private void initAfterPlayerMgr() {
        // When a redirector is returned, it receives the call and the body below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 82);
        if (redirector != null) {
            redirector.redirect((short) 82, this);
            return;
        }
        // Needs livePlayerMgr, so it must run after initLivePlayerMgr; liveInteractiveLoopLayout
        // must also be set by then.
        liveInteractiveLoopLayout.setPlayerReporter(livePlayerMgr.getPlayerReporter());
    }

    private void initBackgroundStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 105);
        if (redirector != null) {
            redirector.redirect((short) 105, this);
            return;
        }
        // Runs once: the flag is set only after the style has been stored and the avatar reloaded.
        if (hasSetBackgroundStyle) {
            return;
        }
        // Only backgroundStyle 1 selects style 1; 0 and any other value fall back to 0.
        // liveDetailResponse must be non-null here.
        if (liveDetailResponse.backgroundStyle == 1) {
            LiveBackgroundStyle.setBackgroundStyle(bundleBean.pid, 1);
        } else {
            LiveBackgroundStyle.setBackgroundStyle(bundleBean.pid, 0);
        }
        // bottomView may not exist yet; in that case only the style is stored.
        if (bottomView != null) {
            bottomView.loadAvatar();
        }
        hasSetBackgroundStyle = true;
    }

    public boolean hasInitFollowGuideDialog = false;

    private void initFollowGuideDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 126);
        if (redirector != null) {
            redirector.redirect((short) 126, this);
            return;
        }
        // The flag is set before the guide is shown, so a repeated call does nothing. When the
        // activity is gone or finishing, the flag stays false and a later call can try again.
        if (!hasInitFollowGuideDialog && getActivity() != null && !getActivity().isFinishing()) {
            hasInitFollowGuideDialog = true;
            FollowGuideMgr.getInstance().showLiveGuide(getActivity(), followFloatContainer, bundleBean.pid, followGuideParent);
            // The guide is shown even without a target; setTargetId runs only when actorItem and
            // followInfo are both present.
            if (liveDetailResponse != null && liveDetailResponse.actorItem != null) {
                FollowActorItem follow = liveDetailResponse.actorItem;
                if (follow.followInfo != null)
                    FollowGuideMgr.getInstance().setTargetId(liveDetailResponse.actorItem.followInfo.dataKey);
            }
        }
    }

    private void initJoinLotteryView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // ViewStub.inflate works once, because the stub removes itself from the layout, so this
        // method must not run twice on the same rootView.
        ViewStub stub_join_lottery = rootView.findViewById(R.id.stub_join_lottery);
        joinLotteryView = (JoinLotteryView) stub_join_lottery.inflate();
        joinLotteryView.setUniqueKey(mutexId);
        joinLotteryView.setPid(bundleBean.pid);
        // livePlayerMgr must already exist.
        joinLotteryView.setPlayerReporter(livePlayerMgr.getPlayerReporter());
    }

    private void initLiveInteractiveLoopLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 84);
        if (redirector != null) {
            redirector.redirect((short) 84, this);
            return;
        }
        liveInteractiveLoopLayout.setBaseConfig(this, bundleBean, interactiveBannerBridge);
        // mutexId is the same unique key given to the lottery view, this layout and productView.
        liveInteractiveLoopLayout.setUniqueKey(mutexId);
    }

    private void initLivePlayerMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 81);
        if (redirector != null) {
            redirector.redirect((short) 81, this);
            return;
        }
        livePlayerMgr = new LivePlayerMgr(playContainer, this);
        livePlayerMgr.setLiveBundle(bundleBean);
        livePlayerMgr.setListener(new LivePlayerListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5826, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onOverlayVisibility(boolean visible) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, visible);
                }
            }

            @Override
            public void onSWMore(PlayerContext context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, context);
                    return;
                }
                MoreItemBean moreItemBean = new MoreItemBean();
                moreItemBean.setFavoriteItem(liveDetailResponse.favoriteItem);
                moreItemBean.setReportItem(liveDetailResponse.reportItem);
                moreItemBean.setVid(bundleBean.pid);
                // The timer-stop entry is offered only while the player is playing.
                if (livePlayerMgr != null && livePlayerMgr.isPlaying()) {
                    moreItemBean.setHasTimerStop(true);
                } else {
                    moreItemBean.setHasTimerStop(false);
                }
                // Speed play is offered only when the context has no stream id and is not casting.
                boolean showSpeed = TextUtils.isEmpty(context.getStreamId()) && !context.isCasting();
                moreItemBean.setShowSpeedPlay(showSpeed);
                ArrayList<ShareItem2> channelList = MoreUtils.buildMoreItemList(getContext(), moreItemBean, true, null, null, context);
                Map<String, String> extMap = new HashMap<>();
                // The share item is tagged with these values only when both the response and its
                // shareItem are non-null.
                extMap.put("scene", "2");
                extMap.put("item_type", "2");
                extMap.put("item_id", bundleBean.pid);

                ShareExtraInfo videoAISearchShareExtraInfo = AiShareManager.buildShareExtraInfo(bundleBean.pid);

                if (liveDetailResponse != null && liveDetailResponse.shareItem != null) {
                    liveDetailResponse.shareItem.setTag(extMap);
                }
                ShareUtils.shareWithChannelList(getActivity(), liveDetailResponse.shareItem, channelList, null, videoAISearchShareExtraInfo);
            }

            @Override
            public void onCastStateChanged(boolean casted) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, casted);
                    return;
                }
                //包间投屏 回调监听
                if (casted) {
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        DlnaController.PageJumpInfo jumpInfo = new DlnaController.PageJumpInfo(1,
                                activity.getClass(), bundleBean);
                        ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(jumpInfo);
                    }
                } else {
                    resetCastState();
                    refreshPlayerState();
                    ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(null);
                }
            }

            @Override
            public void onSelectCamera(LiveStreamInfo streamInfo) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, streamInfo);
                    return;
                }
                // The new stream is set on clearScreenModel before it is reset.
                if (clearScreenModel != null) {
                    clearScreenModel.setStreamInfo(streamInfo);
                }
                if (clearScreenModel != null) {
                    clearScreenModel.reset();
                }
                // The selection is stored before updateSelectedStream and the camera list update
                // run.
                selectedStreamInfo = streamInfo;
                multiCameraSelectView.setSelectStreamInfo(selectedStreamInfo);

                updateSelectedStream();

                livePlayerMgr.updateCameraList(multiCameraInfoModel.getCameraList(), selectedCameraId, cameraFlag);

                // Shift points and the suspender entry are reapplied only after a poll response
                // has arrived.
                if (livePollResponse != null) {
                    livePlayerMgr.updateShiftPoints(livePollResponse.shiftPointInfoMap, false);
                    livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
                }

                refreshPlayerState();
            }

            @Override
            public void onStartLoadMultiCamera() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 11);
                if (redirector != null) {
                    redirector.redirect((short) 11, this);
                    return;
                }
                if (multiCameraInfoModel != null) {
                    multiCameraInfoModel.startLoad();
                }
            }

            @Override
            public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 8);
                if (redirector != null) {
                    redirector.redirect((short) 8, this, event);
                }
            }

            @Override
            public void onPlaying() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 6);
                if (redirector != null) {
                    redirector.redirect((short) 6, this);
                }
            }

            @Override
            public void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState animationState) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 10);
                if (redirector != null) {
                    redirector.redirect((short) 10, this, animationState);
                    return;
                }
                // Only the END state of the definition animation shows a toast, and at most one
                // per call. The order is: a pending toastContent first, then the paid-content
                // notice, then the VIP video toast, then the VIP definition toast.
                if (animationState == DefinitionAnimationEvent.AnimationState.END) {
                    if (!TextUtils.isEmpty(toastContent)) {
                        KvConfig.showVipFreeAd.setValue(Boolean.TRUE);
                        FreeAdsManager.getInstance().display(toastContent);
                        dismissDefinitionHint();
                        // Each toast text is cleared after it is shown, so it appears once.
                        toastContent = "";
                    } else if (livePlayerMgr != null) {
                        // The paid-content notice needs a successful check result, a single-pay
                        // video and a nonzero end_time. payToastPending makes it one-shot.
                        if (livePlayerMgr.getPlayerContext() != null
                                && livePlayerMgr.getPlayerContext().getVideoInfo() != null
                                && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo() != null
                                && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo().isResult()
                                && livePlayerMgr.getPlayerContext().getVideoInfo().isSinglePayVideo()
                                && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo().getEnd_time() != 0) {
                            if (payToastPending) {
                                payToastPending = false;
                                FreeAdsManager.getInstance().display("正在为您播放付费内容");
                            }
                        } else if (livePlayerMgr.getVipPlayType() == 1 && !TextUtils.isEmpty(vidToast)) {
                            // The VIP video toast is held back when the current video is a single
                            // VIP video that has check info.
                            if (playerContext == null || playerContext.getVideoInfo() == null || playerContext.getVideoInfo().getCheckVidInfo() == null
                                    || !playerContext.getVideoInfo().isSingleVipVideo()
                            ) {
                                KvConfig.vipUserPlayVipVideo.setValue(Boolean.TRUE);
                                FreeAdsManager.getInstance().display(vidToast);
                                vidToast = "";
                            }
                        } else if (livePlayerMgr.getVipPlayType() == 2 && !TextUtils.isEmpty(definitionToast)) {
                            KvConfig.vipUserPlayVipDefinition.setValue(Boolean.TRUE);
                            FreeAdsManager.getInstance().display(definitionToast);
                            definitionToast = "";
                        }
                    }
                }
            }

            @Override
            public void onCameraInfoDismiss() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 7);
                if (redirector != null) {
                    redirector.redirect((short) 7, this);
                    return;
                }
                // With no model, or a missing or empty camera list, nothing happens; otherwise the
                // first camera's stream is used.
                if (multiCameraInfoModel == null || multiCameraInfoModel.getCameraList() == null || multiCameraInfoModel.getCameraList().size() <= 0) {
                    return;
                }
                switchStream(multiCameraInfoModel.getCameraList().get(0).streamInfo);
                refreshPlayerState();
            }

            @Override
            public void onShowMultiVideoDialog() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 9);
                if (redirector != null) {
                    redirector.redirect((short) 9, this);
                    return;
                }
                applyScreenMode(ScreenMode.FULL_SCREEN);
            }

            @Override
            public void onShoppingEntranceClick() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 12);
                if (redirector != null) {
                    redirector.redirect((short) 12, this);
                    return;
                }
                showShopping();
            }

            @Override
            public void onRequestShowSharePoster() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 13);
                if (redirector != null) {
                    redirector.redirect((short) 13, this);
                    return;
                }
                shareSubscribe(SubscribeShareApi.Source.SHARE);
            }
        });

        // Full screen is forced only when the bundle flag equals 1.
        if (bundleBean != null && bundleBean.forceFullScreen == 1) {
            livePlayerMgr.forceFullScreen();
        }
    }

    // 展示样式
    final void initNoticeBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this);
            return;
        }
        // The notice theme follows whether the current tab is the comment tab.
        noticeView.applyTheme(lastTabIndex == commentTabIndex);
    }

    public int lastTabIndex;
    /**
     * These stay 0 until initNavTab assigns them.
     */
    public int commentTabIndex, descriptionTabIndex;

    private void initNavTab(List<LiveTabInfo> tabList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 49);
        if (redirector != null) {
            redirector.redirect((short) 49, this, tabList);
            return;
        }
        if (tabList == null) {
            return;
        }
        // The offscreen limit equals the tab count, so every tab page is kept alive.
        tabViewPager.setOffscreenPageLimit(tabList.size());
        // Old models and adapter content are cleared first, so a repeated call replaces the tabs
        // instead of appending to them.
        liveNavTabModels.clear();
        SectionedItemList sectionedItemList = tabSimpleAdapter.getDataBuilder();
        sectionedItemList.clearContent();
        // 所有tab名称拼接
        StringBuilder tabNames = new StringBuilder();
        // Names are joined with no separator and null entries are skipped; for example, tabs "A"
        // and "B" give "AB". Every model receives the joined string.
        for (LiveTabInfo liveTabInfo : tabList) {
            if (liveTabInfo != null) {
                tabNames.append(liveTabInfo.tabName);
            }
        }
        // Indices are positions in tabList with nulls counted, while liveNavTabModels holds only
        // the non-null entries. If no tab is selected, lastTabIndex keeps its previous value.
        boolean reset = false;
        for (int i = 0; i < tabList.size(); i++) {
            LiveTabInfo i_tabInfo = tabList.get(i);
            if (i_tabInfo == null) {
                continue;
            }
            // 只选中第一个标记为选中的tab
            if (!reset && i_tabInfo.select) {
                reset = true;
                lastTabIndex = i;
                // liveDetailResponse must be non-null here.
                liveNavTabModels.add(new LiveNavTabModel(i_tabInfo, true, tabList.size(), tabNames.toString(), liveDetailResponse.tabTemp, bundleBean.pid));
            } else {
                liveNavTabModels.add(new LiveNavTabModel(i_tabInfo, false, tabList.size(), tabNames.toString(), liveDetailResponse.tabTemp, bundleBean.pid));
            }
            // If several tabs share a type, the last one sets the index.
            if (i_tabInfo.tabType == 1) {
                commentTabIndex = i;
            } else if (i_tabInfo.tabType == 2) {
                descriptionTabIndex = i;
            }
        }
        // The tab strip is filled only when there is more than one tab. A single tab skips
        // switchNavTab and sets the background, notice and bottom bar directly; tabType 3 shows
        // the notice. An empty list takes neither branch.
        if (tabList.size() > 1) {
            sectionedItemList.appendContentModels(liveNavTabModels);
            switchNavTab(lastTabIndex, true);
            reportLiveTab(lastTabIndex);
        } else if (tabList.size() == 1) {
            // With a single tab, a null entry fails here, because the loop above skipped it.
            LiveTabInfo tab = tabList.get(0);
            if (tab.tabType == 1) {
                commentTabIndex = 0;
            } else if (tab.tabType == 2) {
                descriptionTabIndex = 0;
            }
            switchBackground();
            noticeVisibility(tab.tabType == 3);
            setBottomViewVisibility(View.VISIBLE);
            reportLiveTab(0);
        }
        // This runs for every non-null list, including an empty one.
        loadBackground();
        tabSimpleAdapter.notifyDataSetChanged();
    }

    private void initProductView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        ViewStub stub_product = rootView.findViewById(R.id.stub_product);
        productParentView = stub_product.inflate();
        // product_view is looked up inside the inflated parent, not in rootView. The fragment acts
        // as its report params factory.
        productView = productParentView.findViewById(R.id.product_view);
        productView.setReportParamsFactory(this);
        productView.setUniqueKey(mutexId);
    }

    private void initRedPacketRainView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        ViewStub stub_red_packet_rain = rootView.findViewById(R.id.red_packet_rain_stub);
        // Same single-inflate rule as the other stubs.
        redPacketRainView = (RedPacketRainView) stub_red_packet_rain.inflate();
        redPacketRainView.setBaseConfig(this, bundleBean.pid);
    }

}
