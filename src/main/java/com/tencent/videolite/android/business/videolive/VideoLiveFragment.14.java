package com.tencent.videolite.android.business.videolive;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.videolive.model.LiveDetailModel;
import com.tencent.videolite.android.business.videolive.model.LiveNavTabModel;
import com.tencent.videolite.android.business.videolive.model.LivePollModel;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.activity.ConsumableBackManager;
import app.config.flags.KvConfig;
import app.player.videoinfo.FloatH5Dialog;
import app.live.detail.ad.LiveDetailAd;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.comment.ui.SeebackConstants;
import live.detail.report.unfold.UnfoldViewCallback;
import app.live.state.FlagHolder;
import app.live.interactive.WindowRect;
import app.quatavan.player.QuataVanPlayerMgr;
import app.ws.receiver.JceMessageReceiver;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.ReportParamsFactory;
import ads.toast.FreeAdsManager;

public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.ConfigObserver, ReportParamsFactory {
    public LiveBottomView bottomView;
    public boolean isFirstVisible = true;
    public int liveStatus = 0;
    public boolean hasLoadDetailSuc = false;
    public CommonTipsView commonTipsView;
    public boolean isClickNoticeClose = true;
    public String noticeText = "";
    public List<LiveNavTabModel> liveNavTabModels = new ArrayList<>();
    public int lastTabIndex = 0;
    /**
     * A value of -1 means no comment tab is present in the current tab list.
     */
    public int commentTabIndex = -1;
    /**
     * A value of -1 means no description tab is present.
     */
    public int descriptionTabIndex = -1;
    public List<Class<? extends Fragment>> fragmentClassList = new ArrayList<>();
    public Map<String, String> expansionMap = new HashMap<>();
    public Bundle bundleInfo = new Bundle();
    public boolean shouldReportStart = false;
    public boolean hasInitFollowGuideDialog = false;
    public String toastContent = "";
    public String definitionToast = "";
    public String vidToast = "";
    public boolean isShowMultiVideoBtn = false;
    public boolean isMultiVideo = false;
    public boolean isLand = false;
    public boolean isFirstOri = true;
    public boolean isNeedShowToast = true;
    public boolean isFirstSelected = true;
    public boolean hasSwitchCamera = false;


    /**
     * This is a one-shot listener. It removes itself after the first return to portrait, so
     * handlePortraitEntered runs once per registration.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener afterPlayerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitSW(Context context) {
            super.enterPortraitSW(context);
            handlePortraitEntered(VideoLiveFragment.this);
            // 返回竖屏后移除监听
            PlayerScreenStyleObserver.getInstance().removeListener(this);
        }
    };
    public Map<String, String> playerReportMap = new HashMap<>();
    public UnfoldViewCallback interactiveBannerBridge = new UnfoldViewCallback() {
        @Override
        public void showVoteDialog(@Nullable String voteId) {
            x.d.a.a_2.f().q(new FlagHolder(false));
            VideoLiveFragment.this.openVoteDialog(voteId);
        }

        @Override
        public void enterUnfoldState() {
            // The call does nothing when no interactive banner exists.
            if (getInteractiveBanner() == null) {
                return;
            }
            VideoLiveFragment.this.getInteractiveBanner().unfoldEntryView();
        }

        @Override
        public void updateJoinLotteryViewFromLocation(@NonNull WindowRect location) {
            getJoinLotteryView().setEntryViewLocation(location);
        }
    };
    public QuataVanPlayerMgr.OnPlayersChangedListener onUpdateListListener = this::dispatchPlayersChanged;
    public QuataVanPlayerMgr.OnMainStreamChangedListener quataVanPlayerListener = this::dispatchMainStreamChanged;
    public LiveDetailModel.LoadCallback onDetailLoadListener = new LiveDetailModel.LoadCallback() {
        @Override
        public void onError(int errorCode) {
            // The end time is recorded on failure too. SystemClock.elapsedRealtime() is monotonic,
            // so changes to the wall clock cannot skew the timing in the report map.
            getPlayerReportMap().put("live_detail_request_end", SystemClock.elapsedRealtime() + "");
            // The error view only appears while no load has succeeded yet. A failed refresh after
            // a success keeps the existing content on screen.
            if (!hasLoadDetailSuc) {
                commonTipsView.setTextBlackStyle();
                commonTipsView.showErrorOrNoNet(!LiveBackgroundStyle.isPortraitStyleActivity(getContext()));
            }
            // The pending first-show loading view is dismissed on both the error and success
            // paths, so it never stays up after a request finishes.
            if (isPendingFirstShow() && getPendingLoadingView() != null) {
                getPendingLoadingView().dismiss();
                setPendingFirstShow(false);
            }
        }

        @Override
        public void onSuccess(LiveDetailResponse response) {
            LogTools.F("livestartplay", "onLoadSuc");
            // Only the first successful load swaps the tips view for the content. Later refreshes
            // leave the visible content as it is.
            if (!hasLoadDetailSuc) {
                commonTipsView.hideView();
                getContentView().setVisibility(View.VISIBLE);
                hasLoadDetailSuc = true;
            }

            // An intercepted response stops here, before the request end time is recorded, the
            // detail is stored or the pending response is cleared. The tips view is already hidden
            // by then, so the content shows even when the UI update is held back.
            if (shouldInterceptNotify(response)) {
                LogTools.F("VideoLiveFragment", "interceptNotifyUi: ");
                notifyIntercepted(response);
                return;
            }
            getPlayerReportMap().put("live_detail_request_end", SystemClock.elapsedRealtime() + "");

            setLiveDetail(response);

            if (getLiveDetailAd() != null) {
                // The ad slot is set only when the detail carries stream info. loadAd still runs
                // without it.
                if (getLiveDetail().liveOnInfo != null && getLiveDetail().liveOnInfo.streamInfo != null) {
                    getLiveDetailAd().setAdSlot(getLiveInfo().pid);
                }
                getLiveDetailAd().loadAd(response.type2Ads, response.isAdOn);
                if (response.vipInfo != null) {
                    getLiveDetailAd().setSuppressed(response.vipInfo.isVip);
                }
                getLiveDetailAd().setLiveStreamInfo(null);
                getLiveDetailAd().setAdDisabled(getLivePlayerMgr().isAdDisabled());
            }

            if (getLiveDetail() != null && getLiveDetail().vipPowerItem != null) {
                if (getActivity() != null) {
                    ((CommonActivity) getActivity()).setShareItem(getLiveDetail().shareItem);
                }

                // The free-ad toast is queued, and FreeAdsManager suppressed, only while the
                // showVipFreeAd flag reads false.
                if (!TextUtils.isEmpty(getLiveDetail().vipPowerItem.freeAdToast)) {
                    //没有显示过就显示
                    if (!(Boolean) KvConfig.showVipFreeAd.get()) {
                        FreeAdsManager.getInstance().suppress();
                        setToastContent(getLiveDetail().vipPowerItem.freeAdToast);
                    }
                }
                //没有显示过就显示
                if (!(Boolean) KvConfig.vipUserPlayVipVideo.get())
                    setVidToast(getLiveDetail().vipPowerItem.vidPowerToast);
                if (!(Boolean) KvConfig.vipUserPlayVipDefinition.get())
                    setDefinitionToast(getLiveDetail().vipPowerItem.definitionPowerToast);
            }
            refreshLiveTabs();
            refreshFloatState();
            refreshAdState();


            int status;
            bottomView.setVisibility(View.VISIBLE);
            // 赋值bottomView
            bottomView.setPid(getLiveInfo().pid);
            bottomView.setData(response);
            bottomView.setPlayerReporter(getLivePlayerMgr().getPlayerReporter());
            // 赋值liveInfoView
            getLiveInfoView().setPid(getLiveInfo().pid);
            // The server status is mapped once by SeebackConstants. The same mapped value goes to
            // the player manager, updateLiveStatus and the pending loading view.
            status = SeebackConstants.mapSeebackType(response.liveStatus);
            getLiveInfoView().setData(response);

            // The status and lottie type are set before onDetailLoaded, so the player manager sees
            // them when it reacts to the loaded detail.
            getLivePlayerMgr().setLiveStatus(status);
            if (getLiveDetail() != null && !TextUtils.isEmpty(getLiveDetail().lottieType)) {
                getLivePlayerMgr().setLottieType(getLiveDetail().lottieType);
            }
            updateLiveStatus(status);
            getLivePlayerMgr().onDetailLoaded();
            updatePlayerDetail(getLiveDetail());
            if (isPendingFirstShow() && getPendingLoadingView() != null) {
                getPendingLoadingView().setStatus(status);
                getPendingLoadingView().dismiss();
                setPendingFirstShow(false);
            }

            if (!TextUtils.isEmpty(response.subscribeShareDataKey)) {
                SubscribeConfigManager.getInstance().requestSubscribeConfig(response.subscribeShareDataKey, getLiveInfo().pid);
            }
            // The pending response is cleared only after a full, uninterrupted success.
            setPendingResponse(null);
        }
    };
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position, false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // onTabSettled fires only when scrolling goes idle on the target tab. Pages passed
            // during a multi-page jump do not trigger it.
            if (state == ViewPager.SCROLL_STATE_IDLE && currentTabIndex == targetTabIndex) {
                onTabSettled();
            }
        }
    };

    public boolean isFirst = true;

    public LivePollModel.ResponseListener onPollListener = new PollCallback(this);

    /**
     * Both views are null-checked because this runnable can run after they are gone.
     */
    public Runnable autoHideOptionCommentRunnable = new Runnable() {
        @Override
        public void run() {
            if (getOptionCommentPanel() != null && bottomView != null) {
                getOptionCommentPanel().showOptionCommentPanel(false);
                bottomView.setCommentWordAlpha(false);
            }
        }
    };

    public LiveDetailAd.LiveAdListener adListener = new LiveDetailAd.LiveAdListener() {

        @Override
        public void onAdPaused() {
            if (getLivePlayerMgr() != null) {
                getLivePlayerMgr().handleAdPause();
            }
        }

        @Override
        public void onLiveRestore() {
            // If an ad is pending when the live stream restores, that ad is resumed instead of
            // just being made visible.
            if (isAdPending()) {
                resumePendingAd();
            } else {
                setAdVisible(true);
            }
        }

        @Override
        public void onLiveJump(LiveStreamInfo info) {
            // 切换直播间，清除广告页的请求与标识
            setPendingAdInfo(null);
            switchLive(info, false);
        }

        @Override
        public void onAdBack() {
            // Finishing is skipped when the activity is gone or already finishing, so finish is
            // not requested twice.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }


        @Override
        public void onAdResumed() {
            onAdResumedInternal();
        }

        @Override
        public void onAdEnd() {
            if (getLiveDetailAd() != null) {
                getLiveDetailAd().markSkipped();
            }
        }

    };

    public boolean needDoMultiVideoAnim = false;

    /**
     * The back press is consumed while the subscribe-share view, the join-lottery view or the
     * red-packet rain is showing.
     */
    public ConsumableBackManager.ConsumeListener onListener = () -> isSubscribeShareViewShowing() || isJoinLotteryShowing() || isRedPacketRainShowing();


    public ViewGroup commentContainer = null;

    public FloatH5Dialog.Releasable floatBallListener = new FloatH5Dialog.Releasable() {
        @Override
        public void destroy() {
            // The dialog reference is dropped when the dialog releases itself, so a destroyed
            // instance is not reused.
            floatH5DialogIns = null;
        }
    };

    public JceMessageReceiver wsMsgReceiver = new JceMessageReceiver<LiveMsgReadResponse>(LiveMsgReadResponse.class) {
        @Override
        public void onOpen() {
            if (getLiveMsgManager() != null) {
                getLiveMsgManager().onConnected();
            }
        }

        @Override
        public void onClose() {
            if (getLiveMsgHelper() != null) {
                getLiveMsgHelper().onDisconnected();
            }
        }

        @Override
        public void deliver(LiveMsgReadResponse msg) {
            onMsgRead(msg);
        }

        public void onMsgRead(LiveMsgReadResponse msg) {
            if (getLiveMsgHelper() != null) {
                getLiveMsgHelper().onMsgRead(msg);
            }
        }
    };
}
