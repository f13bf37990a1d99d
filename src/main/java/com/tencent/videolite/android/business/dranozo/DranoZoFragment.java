package com.tencent.videolite.android.business.dranozo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.ui.RecycleViewCustomer;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.dranozo.bean.DranoZoTabBundleBean;
import com.tencent.videolite.android.business.dranozo.model.MomentIndicatorModel;
import com.tencent.videolite.android.business.dranozo.model.DranoZoDetailModel;
import com.tencent.videolite.android.business.dranozo.model.DranoZoPollModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateCurPlayCopyRightEvent;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.momentliveplayer.event.OnMomentBookPanelChangeEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.SetMomentBookDataEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.SetMomentBookStateEvent;
import com.tencent.videolite.android.component.player.momentliveplayer.event.SetDranoZoJumpEvent;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ATMNavResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReviewInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLivePollResponse;
import com.tencent.videolite.android.datamodel.model.DranoZoBundleBean;
import com.tencent.videolite.android.datamodel.model.DranoZoPlayBean;
import com.tencent.videolite.android.datamodel.model.DranoZoProgramBean;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.live.comment.ui.SeebackConstants;
import app.live.room.routing.AiShareManager;
import app.dranozo.data.DranoZoDataManager;
import app.dranozo.player.DranoZoPlayerManager;
import app.ai.digest.markdown.PageReporter2;
import com.tencent.videolite.android.basicapi.view.TextWidthUtils;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.ui.util.DebounceClickListener;
import model.ActivityHolder;
import app.config.flags.AppContextHolder;
import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.AppLifecycleNotifier;
import app.feed.model.SectionedItemList;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import ads.toast.FreeAdsManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the moment live page: a player on top, a horizontal tab indicator, and a ViewPager holding
 * one DranoZoTabFragment per tab. Only one program plays at a time. A detail load decides its
 * live status, a poll keeps that status current, and a program that cannot play is replaced
 * through findNextPlayItem.
 */
public class DranoZoFragment extends CommonFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final String TAG = "DranoZo_DranoZoFragment";
    /**
     * Passed to setOffscreenPageLimit, so the pager keeps up to two tab pages alive on each side
     * of the selected one.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 2;

    /**
     * Spacing added once per tab in useAverageStrategy: 20 dp, converted to pixels when the class
     * loads.
     */
    public static final int TAB_SPACE = AppUIUtils.dip2px(20);

    /**
     * Used both to measure tab titles in useAverageStrategy and as the text size of the
     * empty-content title in liveErrorStatusChanged. The loading title uses 12 instead.
     */
    public static final int DEFAULT_TEXT_SIZE = 14;

    /**
     * Scroll time used only when switchNavTab recenters the indicator. Every other recentering
     * call passes 0, so it jumps at once.
     */
    public static final int SCROLL_DURATION = 100;
    /**
     * Passed to the detail model on every load. This class never writes to it; it only hands it
     * on.
     */
    public Map<String, String> expansionMap = new HashMap<>();
    /**
     * Gets live_type and live_pid when a review or time-shift video loads, and is handed to both
     * the detail model and the player manager. resetData does not clear it, so its entries carry
     * over to the next program.
     */
    public Map<String, String> playerReportMap = new HashMap<>();
    /**
     * Filled from the detail response in onSuccess3 and shown at most once when a definition
     * animation ends. It is emptied right after it is displayed.
     */
    public String toastContent = "";
    public String definitionToast = "";
    /**
     * Same one-shot pattern as toastContent: vidToast is shown when the VIP pop state is 1 and
     * definitionToast when it is 2. Each is emptied after display.
     */
    public String vidToast = "";
    /**
     * One-shot flag for the paid-content toast. Nothing in this class sets it back to true, so
     * that toast appears at most once per fragment instance.
     */
    public boolean isNeedShowToast = true;
    public View rootView;
    public View playerRootView;
    public DranoZoBundleBean dranoZoBundleBean;
    public CommonEmptyView commonEmptyView;
    public DranoZoPlayerManager livePlayerMgr;
    public CenterLayoutManager linearLayoutManager;
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    public ViewGroup playerContainer;
    public RecycleViewCustomer indicatorRecyclerView;
    public SSViewPager feedViewPager;
    public ArrayList<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();
    public ArrayList<ONAATMTabItem> channelList = new ArrayList<>();
    public ArrayList<MomentIndicatorModel> mIndicatorModelList = new ArrayList<>();
    public ArrayList<Bundle> bundles = new ArrayList<>();
    public SimpleAdapter mIndicatorAdapter;
    public SimplePagerAdapter mFeedAdapter;

    //直播下面的值 START
    public String pid;
    public SuperLiveDetailResponse liveDetailResponse;
    public String liveId;
    public String type;
    public String programId;
    /**
     * Mapped status of the current program, with 0 meaning not decided yet. onLiveStatusChange
     * compares each new detail result against it. A poll result that differs from it triggers a
     * new detail load.
     */
    public int liveStatus;
    /**
     * Status from the previous onLiveStatusChange call. The status handlers use 0 here to tell a
     * first load of a program from a change during play.
     */
    public int lastLiveStatus;
    public VideoInfo curLiveVideoInfo;
    /**
     * Stream currently handed to the player. loadOnLineVideo and clearSwitchLiveStream compare its
     * streamId to avoid reloading the same stream.
     */
    public LiveStreamInfo curLiveStreamInfo;
    /**
     * Play position bean returned by the detail page. It is passed to the player when a stream
     * loads, and cleared by resetData and by doJump.
     */
    public DranoZoPlayBean playBean;
    public SuperLivePollResponse livePollResponse;
    public DranoZoDetailModel liveDetailModel;//详情数据加载管理类
    public DranoZoPollModel livePollModel;
    public DranoZoProgramBean programBean;
    public ATMNavResponse atmNavResponse;

    public LinearLayout llTitle;
    public ImageView ivBack;
    public TextView tvTitle;
    public ImageView ivShare;
    public ImageView ivBg;
    public View titleLayout;
    public View errorLayout;
    public View loadingAnim;
    public TextView loadingTitle;
    public View loadingTitleTips;

    /**
     * Index of the selected tab in both channelList and the pager. initFeedFragmentData sets it
     * from the default tab, and switchNavTab updates it.
     */
    public int lastSelectPosition = 0;
    /**
     * Program index chosen while the player was in landscape. It waits here until enterPortraitSW
     * applies it to the tab fragment.
     */
    public boolean isNeedResetPosition = false;
    public int timeTabPosition = 0;
    /**
     * Stays true until the first detail load or the first cast resume. While true,
     * fetchDefaultPlayInfo checks whether a cast session can be resumed instead of loading detail.
     */
    public boolean isFirstRequest = true;
    public ActivityResultLauncher activityResultLauncher;

    public DranoZoDataManager.ProgramChangeListener onPlayingDataChangedListener = new DranoZoDataManager.ProgramChangeListener() {

        @Override
        public void onPlayingProgramChanged(DranoZoProgramBean bean) {
            // Runs before the null checks below, so a program without a title still switches
            // playback; the checks only guard the log line.
            fetchDefaultPlayInfo(bean);
            if (bean.getOnaatmProgramItem() == null || bean.getOnaatmProgramItem().centerInfo == null
                    || bean.getOnaatmProgramItem().centerInfo.title == null) {
                return;
            }
            LogTools.logInfo(TAG, "dataChanged: tabId: " + bean.getTabId() + " secondTabId: " + bean.getSecondTabId()
                    + " id: " + bean.getOnaatmProgramItem().id + " name: " + bean.getOnaatmProgramItem().centerInfo.title.text);
        }

        @Override
        public void onTabChanged(String tabId, String secondTabId) {
            LogTools.logInfo(TAG, "requestNextPageData");
        }
    };

    public DranoZoDataManager.ProgramIndexListener onPageChangedListener = new DranoZoDataManager.ProgramIndexListener() {

        @Override
        public void onProgramIndexSelected(int index) {
            // In landscape the tab list is not switched now. The index is stored and the flag set,
            // and the portrait listener applies it later. In portrait it goes straight to the tab
            // fragment at lastSelectPosition.
            if (livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null
                    && livePlayerMgr.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                timeTabPosition = index;
                isNeedResetPosition = true;
                return;
            }
            LogTools.logInfo(TAG, "pageChanged");
            timeTabPosition = index;
            isNeedResetPosition = false;
            ((DranoZoTabFragment) mFeedAdapter.getItem(lastSelectPosition)).switchViewPager(index);
        }
    };

    public PlayerScreenStyleObserver.PlayerScreenStyleListener mPlayerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {

        @Override
        public void enterPortraitSW(android.content.Context context) {
            // 横屏时切换的节目位置，回到竖屏后再同步到列表
            playerCenterScrollToPosition(lastSelectPosition);
            // Runs 500 ms later, so the fragment may have been detached or its activity finished
            // in the meantime, and both are checked again. The flag is cleared even when the
            // adapter is missing, so a stale index is never applied on a later rotation.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (isNeedResetPosition && mFeedAdapter != null) {
                        ((DranoZoTabFragment) mFeedAdapter.getItem(lastSelectPosition)).switchViewPager(timeTabPosition);
                    }
                    isNeedResetPosition = false;
                }
            }, 500L);
        }
    };

    //生命周期
    public ActivityLifecycleNotifier.ActivityLifecycleObserver lifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
        @Override
        public void onResume(Activity activity) {
            super.onResume(activity);
            // The notifier reports every activity, so only this page's activity counts. While
            // casting nothing reloads. Otherwise a reload needs the app in the foreground and a
            // program already chosen.
            if (activity == getActivity()) {
                if (isInCast()) {
                    return;
                }
                boolean isForeground = AppLifecycleNotifier.getInstance().isForeground();
                LogTools.logInfo(TAG, "onResume isForeground = " + isForeground + ",programBean = " + programBean);
                if (isForeground && programBean != null) {
                    reloadDetailData();
                }
            }
        }
    };
    public DranoZoPlayerManager.DranoZoPlayerCallback onPlayListener = new DranoZoPlayerManager.DranoZoPlayerCallback() {
        @Override
        public void onTimeOut() {
            // Requests detail again without resetting liveStatus. If the mapped status is
            // unchanged, no status handler reruns, and onLiveStatusChange only restarts the poll.
            showLoading();
            loadDetailData();
        }

        @Override
        public void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState animationState) {
            // At most one toast per animation end, in this order: the free-ad toast, then the
            // paid-content toast for single-pay videos with a nonzero end time, then the VIP video
            // toast (pop state 1), then the definition toast (pop state 2).
            if (animationState == DefinitionAnimationEvent.AnimationState.END) {
                if (!TextUtils.isEmpty(toastContent)) {
                    // Setting this flag makes onSuccess3 stop capturing freeAdToast, so the
                    // free-ad toast is taken from a detail response only until it has been shown
                    // once.
                    KvConfig.showVipFreeAd.set(true);
                    FreeAdsManager.getInstance().display(toastContent);
                    //  曝光打点
                    reportFreeAds();
                    toastContent = "";
                } else if (livePlayerMgr != null) {
                    if (livePlayerMgr.getPlayerContext() != null && livePlayerMgr.getPlayerContext().getVideoInfo() != null && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo() != null && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo().isResult() && livePlayerMgr.getPlayerContext().getVideoInfo().isSinglePayVideo()
                            && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo().getEnd_time() != 0L) {
                        //单点付费视频 且不是免费观看的视频
                        if (isNeedShowToast) {
                            isNeedShowToast = false;
                            FreeAdsManager.getInstance().display("正在为您播放付费内容");
                        }
                    } else if (livePlayerMgr.getVipPopState() == 1 && !TextUtils.isEmpty(vidToast)) {
                        //非单点VIP付费视频时才提示
                        if (livePlayerMgr.getPlayerContext() == null || livePlayerMgr.getPlayerContext().getVideoInfo() == null || livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo() == null || !livePlayerMgr.getPlayerContext().getVideoInfo().isSingleVipVideo()) {
                            // With this flag set, onSuccess3 no longer copies vidPowerToast, so
                            // this toast cannot return on later detail loads.
                            KvConfig.vipUserPlayVipVideo.set(true);
                            FreeAdsManager.getInstance().display(vidToast);
                            vidToast = "";
                        }
                    } else if (livePlayerMgr.getVipPopState() == 2 && !TextUtils.isEmpty(definitionToast)) {
                        //VIP去播放 码率是VIPtoast
                        KvConfig.vipUserPlayVipDefinition.set(true);
                        // The flag set just above stops onSuccess3 from capturing
                        // definitionPowerToast again.
                        FreeAdsManager.getInstance().display(definitionToast);
                        definitionToast = "";
                    }
                }
            }
        }

        @Override
        public void onCastVideoStateChanged(boolean casting) {
            // While casting, jump info pointing at the current tab and program is handed to the
            // cast controller. When casting ends, that jump info is cleared.
            if (casting) {
                updateCastPage();
            } else {
                ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(null);
            }
        }

        @Override
        public void onJumpDetailPage() {
            doJumpDetailPage();
        }

        @Override
        public void onSWMoreClick(PlayerContext playerContext) {
            // The share item gets a tag with scene 2, item type 2 and the current pid.
            // getShareItem is called twice here, and each call rewrites the share id from the
            // currently playing program.
            Map<String, Object> tag = new HashMap<>();
            tag.put("scene", "2");
            tag.put("item_type", "2");
            tag.put("item_id", pid);

            ShareExtraInfo shareExtraInfo = AiShareManager.buildShareExtraInfo(pid);
            if (getShareItem() != null) {
                getShareItem().setTag(tag);
            }
            ShareUtils.shareWithChannelList(
                    getActivity(),
                    getShareItem(),
                    null,
                    null,
                    shareExtraInfo);
        }

        @Override
        public void onCameraInfoDismiss() {
            if (livePollResponse == null || livePollResponse.shiftPointInfoMap == null) {
                return;
            }
            // Switches to the stream of the first non-null shift point in the map's iteration
            // order, then stops; later entries are never looked at.
            for (LiveShiftPointInfo item : livePollResponse.shiftPointInfoMap.values()) {
                if (item == null) {
                    continue;
                }
                clearSwitchLiveStream(item.streamInfo);
                return;
            }
        }

        @Override
        public void onPlayCompleted() {
            // Cast playback is ended before moving on, so the next program does not start on the
            // cast device.
            if (livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null && livePlayerMgr.getPlayerContext().isCasting()) {
                livePlayerMgr.postGlobalEvent(new QuitCastVideoEvent(true));
            }
            findNextPlayItem();
        }

        @Override
        public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
            onPlayerScreenStyleChanged(event);
        }
    };
    //数据已经加载
    public DranoZoDetailModel.LoadListener onDetailLoadListener = new DranoZoDetailModel.LoadListener() {

        @Override
        public void onSuccess3(SuperLiveDetailResponse detailResponse) {
            LogTools.logInfo(TAG, "onLoadSuc");
            // pid comes from this response and is reused by the share tags, the book event and the
            // report map.
            liveDetailResponse = detailResponse;
            pid = liveDetailResponse.livePid;
            if (liveDetailResponse != null && liveDetailResponse.vipPowerItem != null) {
                // vip免费观看弹框已经展示了，不需要再次弹出
                if (!TextUtils.isEmpty(liveDetailResponse.vipPowerItem.freeAdToast) && !KvConfig.showVipFreeAd.get()) {
                    FreeAdsManager.getInstance().suppress();
                    toastContent = liveDetailResponse.vipPowerItem.freeAdToast;
                }
                if (!KvConfig.vipUserPlayVipVideo.get()) {
                    vidToast = liveDetailResponse.vipPowerItem.vidPowerToast;
                }
                if (!KvConfig.vipUserPlayVipDefinition.get()) {
                    definitionToast = liveDetailResponse.vipPowerItem.definitionPowerToast;
                }
            }
            int errStatus = SeebackConstants.mapSeebackType(detailResponse.liveStatus);
            // hideLoading has to run before onLiveStatusChange. On a first load with status 6,
            // liveErrorStatusChanged shows the title layout again with the empty message, and
            // hiding it afterwards would remove that message.
            hideLoading();
            onLiveStatusChange(errStatus);
            livePlayerMgr.disableCasting();
        }

        @Override
        public void onFailure3(int errCode) {
            LogTools.logInfo(TAG, "onLoadFail errCode = " + errCode);
            // The error layout's click listener calls reloadDetailData, which serves as the retry.
            showErrorLayout();
            hideLoading();
        }
    };
    public DranoZoPollModel.PollListener onPollListener = new DranoZoPollModel.PollListener() {
        @Override
        public void onResponse(int errCode, SuperLivePollResponse response) {
            // Failed polls are ignored and the previous livePollResponse is kept.
            if (errCode != 0 || response == null) {
                return;
            }
            livePollResponse = response;
            int errStatus = SeebackConstants.mapSeebackType(response.liveStatus);
            // Example: liveStatus 1 and the poll maps to 2. A fresh detail load is requested, and
            // the branches below still run in this same call with the poll's status.
            if (errStatus != liveStatus) {
                loadDetailData();
            }
            handleCopyRight();
            if (errStatus == 1) {
                // The book key comes from the last detail response, and the server and start times
                // come from this poll.
                livePlayerMgr.postGlobalEvent(new SetMomentBookDataEvent(liveDetailResponse.bookDataKey, response.serverTime, response.liveStartTime));
            } else if (errStatus == 2) {
                livePlayerMgr.updateShiftPoints(response.shiftPointInfoMap, true);
            } else if (errStatus == 5 && SeebackConstants.mapSeebackType(response.liveStatus) == 5) {
                livePlayerMgr.updatePlayBackDuration(response.liveShiftInfo);
                livePlayerMgr.updateShiftPoints(response.shiftPointInfoMap, true);
            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogTools.logInfo(TAG, "onCreateView");
        // init must run before initPlayerMgr, because the player manager is built on
        // playerContainer, which init looks up.
        rootView = inflater.inflate(R.layout.layout_dranozo_fragment, container, false);
        init();
        initData();
        LogTools.logInfo(TAG, "onCreateView init");
        initPlayerMgr();
        // 初始化完成才能请求数据
        requestData();
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here keeps the launcher ahead of the STARTED state, which AndroidX requires
        // for registerForActivityResult.
        registerActivityResult();
    }

    private void registerActivityResult() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a RESULT_OK carrying a serializable DranoZoPlayBean under playBeanKey replaces
            // playBean. Any other result leaves it null, as doJump left it.
            if (null != result && Activity.RESULT_OK == result.getResultCode()) {
                Intent data = result.getData();
                if (null != data && null != data.getExtras()) {
                    Object object = data.getExtras().getSerializable("playBeanKey");
                    if (object instanceof DranoZoPlayBean) {
                        playBean = (DranoZoPlayBean) object;
                    }
                }
            }
        });
    }

    private void init() {
        commonEmptyView = rootView.findViewById(R.id.empty_include);
        loadingTitle = rootView.findViewById(R.id.title);
        loadingTitleTips = rootView.findViewById(R.id.loading_title_tips);
        loadingAnim = rootView.findViewById(R.id.loading_anim);
        llTitle = rootView.findViewById(R.id.ll_title_view);
        ivBack = rootView.findViewById(R.id.iv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivShare = rootView.findViewById(R.id.iv_share);
        ivBg = rootView.findViewById(R.id.iv_bg);
        playerContainer = rootView.findViewById(R.id.player_container_view);
        playerRootView = rootView.findViewById(R.id.player_root_view);
        // Rounds the player corners with a 6 dp radius.
        UIHelper.setRoundRectOutline(playerRootView, AppUtils.dip2px(6));
        titleLayout = rootView.findViewById(R.id.title_layout);
        errorLayout = rootView.findViewById(R.id.error_layout);
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadDetailData();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Sizes the loading panel to 16:9 of the screen width minus 16 dp on each side. Example:
        // 1080 px at density 3 gives 1080 − 96 = 984 wide and (int)(984 × 0.5625) = 553 high.
        int width = AppUtils.getScreenWidth() - AppUtils.dip2px(16) * 2;
        int height = (int) ((float) width * 0.5625f);
        UIHelper.setLayoutSize(titleLayout, width, height);
        indicatorRecyclerView = rootView.findViewById(R.id.indicator_recycler_view);
        feedViewPager = rootView.findViewById(R.id.feed_view_pager);
        linearLayoutManager = new CenterLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false);
        indicatorRecyclerView.setLayoutManager(linearLayoutManager);
        // Without an item animator, the notifyItemChanged calls in switchNavTab redraw the tab
        // rows without the default change animation.
        indicatorRecyclerView.setItemAnimator(null);
        feedViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
        // Pushes the title row down by the status bar height so it starts below the status bar
        // area.
        params.topMargin = AppUtils.getStatusBarHeight(getContext());
        llTitle.setLayoutParams(params);
        // Both buttons go through this fragment's onClick, which dispatches by view id, behind a
        // debounce wrapper.
        ivBack.setOnClickListener(new DebounceClickListener(this));
        ivShare.setOnClickListener(new DebounceClickListener(this));
        ReportCenter.getReportProvider().bindExposure(ivShare);
        commonEmptyView.setOnRefreshListener(new CommonEmptyView.OnRefreshListener() {
            @Override
            public void onRefresh(int refreshType) {
                // Refresh reruns the whole navigation request from a handler post.
                HandlerUtils.post(() -> requestData());
            }
        });

    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is registered and no bundle bean is read. requestData then
        // substitutes an empty DranoZoBundleBean.
        if (bundle == null) {
            return;
        }
        dranoZoBundleBean = (DranoZoBundleBean) bundle.getSerializable("bundle_key");
        lastSelectPosition = 0;
        // The shared data manager and presenter are cleared before this page adds its listeners,
        // so it starts with empty shared state.
        DranoZoDataManager.getInstance().clear();
        DranoZoPresenter.getInstance().reset();
        DranoZoDataManager.getInstance().addListener(onPlayingDataChangedListener);
        DranoZoDataManager.getInstance().setSelectionListener(onPageChangedListener);
        PlayerScreenStyleObserver.getInstance().addListener(mPlayerScreenStyleListener);
        //监听生命周期
        ActivityLifecycleNotifier.getInstance().registerObserver(lifeCycle);
        EventBus.getDefault().register(this);
    }

    private void initPlayerMgr() {
        livePlayerMgr = new DranoZoPlayerManager(playerContainer, this);
        livePlayerMgr.setCallback(onPlayListener);
    }

    private boolean isInCast() {
        return livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null
                && livePlayerMgr.getPlayerContext().isCasting();
    }

    private void fetchDefaultPlayInfo(DranoZoProgramBean targetDetail) {
        // updateProgramBean stops the player and the poll even when it returns false. A rejected
        // program therefore leaves nothing playing from the previous one.
        if (!updateProgramBean(targetDetail)) {
            return;
        }
        if (isFirstRequest) {
            DlnaController.PageJumpInfo jumpInfo = new DlnaController.PageJumpInfo(1, getActivity().getClass(), dranoZoBundleBean);
            // On the first request, if the cast controller accepts a jump back to this page and
            // bundle, casting resumes and no detail is loaded. Otherwise control falls through to
            // reloadDetailData.
            if (ServiceRegistry.getInstance(DlnaController.class).isJumpAllowed(jumpInfo)) {
                livePlayerMgr.resumeCastMode();
                isFirstRequest = false;
                return;
            }
        } else {
            // On later programs an active cast switches the player to the DLNA player and updates
            // the jump info before detail loads.
            if (livePlayerMgr.getPlayerContext() != null && livePlayerMgr.getPlayerContext().isCasting()) {
                livePlayerMgr.postGlobalEvent(new MediaPlayerSwitchEvent(MediaPlayerSwitchEvent.MediaPlayerType.DLNA_PLAYER));
                updateCastPage();
            }
        }
        reloadDetailData();
    }

    private void reloadDetailData() {
        // liveStatus goes back to 0 but lastLiveStatus is kept. Example: resumed while in status
        // 4, so liveStatus 0 and lastLiveStatus 4. Detail returns 4, which counts as a change, so
        // notifyLiveStatusChange runs and liveReviewStatusChanged reloads the review video.
        liveStatus = 0;
        curLiveVideoInfo = null;
        curLiveStreamInfo = null;
        showLoading();
        loadDetailData();
    }

    /**
     * Returns false for a null target, leaving programBean unchanged. For a program without a
     * liveID it records the program, then moves on through findNextPlayItem. It returns true only
     * after liveId, programId and type are copied from the program item.
     */
    private boolean updateProgramBean(DranoZoProgramBean targetDetail) {
        resetData();
        livePlayerMgr.stop();
        if (livePollModel != null) {
            livePollModel.stopPoll();
        }
        if (targetDetail == null || targetDetail.getOnaatmProgramItem() == null) {
            return false;
        }
        if (TextUtils.isEmpty(targetDetail.getOnaatmProgramItem().liveID)) {
            programBean = targetDetail;
            LogTools.logInfo(TAG, "updateProgramBean liveID is null");
            // findNextPlayItem calls back into this method, so programs without a liveID are
            // skipped in a chain. The chain ends when selectProgram gives null or a program that
            // has a liveID.
            findNextPlayItem();
            return false;
        }
        programBean = targetDetail;
        livePlayerMgr.setProgramBean(targetDetail);
        liveId = programBean.getOnaatmProgramItem().liveID;
        programId = programBean.getOnaatmProgramItem().id;
        type = programBean.getOnaatmProgramItem().relatedContentType;
        return true;
    }

    private void resetData() {
        liveStatus = 0;
        // Unlike reloadDetailData, this also zeroes lastLiveStatus, so the next detail result for
        // a new program counts as a first load.
        lastLiveStatus = 0;
        curLiveVideoInfo = null;
        curLiveStreamInfo = null;
        playBean = null;
        if (livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null) {
            livePlayerMgr.getPlayerContext().setVideoInfo(null);
            livePlayerMgr.getPlayerContext().getPlayerInfo().reset();
            livePlayerMgr.getPlayerContext().getPlayerHierarchy().reset();
        }
    }

    //开始查询直播接口
    private void loadDetailData() {
        if (liveDetailModel == null) {
            liveDetailModel = new DranoZoDetailModel();
        }
        // Parameters are set on every call because liveId, type and programId change with each
        // program. The model itself is created once and reused.
        liveDetailModel.setParams(liveId, type, "", expansionMap, playerReportMap, programId);
        liveDetailModel.setListener(onDetailLoadListener);
        liveDetailModel.loadData();
        isFirstRequest = false;
    }

    private void findNextPlayItem() {
        LogTools.logInfo(TAG, "findNextPlayItem");
        // The current programBean is passed so the data manager can choose what follows it. The
        // result goes through updateProgramBean with the same null and liveID rules.
        updateProgramBean(DranoZoDataManager.getInstance().selectProgram(programBean));
    }

    private void onLiveStatusChange(int newStatus) {
        //类型不一样
        if (newStatus != liveStatus) {
            //上一次不是初始状态时，通知节目列表刷新
            if (lastLiveStatus != 0) {
                notifyLiveStatusChange();
            }
            setDranoZoData();
            // The player manager gets the new response before any handler builds a stream from it.
            livePlayerMgr.setDetailResponse(liveDetailResponse);
            LogTools.logInfo(TAG, "onLiveStatusChange live status change liveStatus:" + newStatus);
            // Set before the handlers run. A handler that moves to another program resets both
            // statuses through resetData, but the two lines after this block still run: the poll
            // restarts with this response's key and lastLiveStatus becomes newStatus.
            liveStatus = newStatus;
            if (newStatus == 1) {//直播未直播
                liveBeforeStatusChanged();
            } else if (newStatus == 2) {//直播中
                liveOnStatusChanged();
            } else if (newStatus == 3) {//直播后
                liveAfterStatusChanged();
            } else if (newStatus == 4) {//直播点播状态
                liveReviewStatusChanged();
            } else if (newStatus == 5) {//直播时移状态
                liveTimeShiftStatusChanged();
            } else if (newStatus == 6) {
                liveErrorStatusChanged();
            }
            if (newStatus == 1) {
                // The book panel event is true only for status 1 and false for every other status.
                livePlayerMgr.postGlobalEvent(new OnMomentBookPanelChangeEvent(true));
            } else {
                livePlayerMgr.postGlobalEvent(new OnMomentBookPanelChangeEvent(false));
            }
        }
        // Runs for every detail result, even an unchanged status, so each reload restarts the
        // poll.
        startLivePoll(liveDetailResponse.pollDataKey);
        lastLiveStatus = newStatus;
    }

    // 通知可点播的id个资源位更新数据
    private void notifyLiveStatusChange() {
        ArrayList<String> programIdList = new ArrayList<>();
        ArrayList<String> secondTabIdList = new ArrayList<>();
        // Asks the presenter to refresh only the current program, inside its tab and second-level
        // tab.
        programIdList.add(programBean.getOnaatmProgramItem().id);
        secondTabIdList.add(programBean.getSecondTabId());
        LogTools.logInfo(TAG, "postNextPollRunnable notifyLiveStatusChange");
        DranoZoPresenter.getInstance()
                .requestPrograms(programBean.getTabId(), secondTabIdList, programIdList, false);
    }

    //设置底部跳转信息
    private void setDranoZoData() {
        // The jump event is posted only when the program has non-empty jump text. It carries the
        // detail response's target URL.
        if (programBean != null && programBean.getOnaatmProgramItem() != null && programBean.getOnaatmProgramItem().jumpText != null && !TextUtils.isEmpty(programBean.getOnaatmProgramItem().jumpText.text)) {
            livePlayerMgr.postGlobalEvent(new SetDranoZoJumpEvent(programBean.getOnaatmProgramItem().jumpText.text, liveDetailResponse.targetLiveUrl));
        }
    }

    private void liveOnStatusChanged() {
        loadOnLineVideo(liveDetailResponse.liveOnInfo);
    }

    private void loadOnLineVideo(LiveOnInfo liveOnInfo) {
        if (liveOnInfo == null || liveOnInfo.streamInfo == null) {
            return;
        }
        if (liveOnInfo.streamInfo.streamId == null) {
            return;
        }
        String streamId = liveOnInfo.streamInfo.streamId;
        // A stream with the same streamId as the current one is not reloaded. reloadDetailData and
        // resetData null curLiveStreamInfo, which forces a rebuild.
        if (curLiveStreamInfo == null || !curLiveStreamInfo.streamId.equals(streamId)) {
            LogTools.logInfo(TAG, "start load,pid = " + pid);
            curLiveVideoInfo = livePlayerMgr.buildLiveVideoInfo(liveDetailResponse, liveOnInfo.streamInfo, getShareItem(), null, playerReportMap);
            curLiveStreamInfo = livePlayerMgr.applyStreamInfo(curLiveVideoInfo, liveOnInfo.streamInfo, playBean);
        }
    }

    private void liveBeforeStatusChanged() {
        LiveBeforeInfo liveBeforeInfo = liveDetailResponse.liveBeforeInfo;
        if (liveBeforeInfo == null) {
            return;
        }
        // Before the live start the player is asked for portrait, and the book state, poster and
        // ids are posted to it.
        livePlayerMgr.postGlobalEvent(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        livePlayerMgr.postGlobalEvent(new SetMomentBookStateEvent(pid, liveBeforeInfo.bookState, liveDetailResponse.posterUrl, liveId));
    }

    private void liveErrorStatusChanged() {
        livePlayerMgr.postGlobalEvent(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        // On a first load there is nothing else to try, so the loading panel becomes a static
        // empty-content message with no animation or tips. After an earlier status, playback moves
        // to the next program instead.
        if (lastLiveStatus == 0) {
            loadingTitle.setText("暂无可播内容");
            loadingTitle.requestLayout();
            loadingTitle.setTextSize(DEFAULT_TEXT_SIZE);
            UIHelper.setViewVisibility(titleLayout, View.VISIBLE);
            UIHelper.setViewVisibility(loadingAnim, View.GONE);
            UIHelper.setViewVisibility(loadingTitleTips, View.GONE);
        } else {
            findNextPlayItem();
        }
    }

    private void liveAfterStatusChanged() {
        findNextPlayItem();

    }

    private void liveReviewStatusChanged() {
        // A review video plays only on a first load or when the program was already in review.
        // Example: lastLiveStatus 2 and new status 4 skips to the next program.
        if (lastLiveStatus == 0 || lastLiveStatus == 4) {
            loadReviewVideo();
        } else {
            findNextPlayItem();
        }
    }

    private void liveTimeShiftStatusChanged() {
        if (lastLiveStatus == 0 || lastLiveStatus == 5) {
            loadTimeShiftVideo();
        } else {
            findNextPlayItem();
        }
    }

    private void loadReviewVideo() {
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        LiveReviewInfo liveReviewInfo = liveDetailResponse.liveReviewInfo;
        if (liveReviewInfo == null) {
            return;
        }
        // Tags the player report with live_type 4 and the pid, then switches stream mode before
        // loading the replay.
        playerReportMap.put("live_type", "4");
        playerReportMap.put("live_pid", pid);
        String vid = liveReviewInfo.vid;
        livePlayerMgr.switchStream();
        livePlayerMgr.loadReplayVideo(liveDetailResponse, vid, liveReviewInfo.videoInfo, liveDetailResponse.screenFlag, getShareItem(), liveDetailResponse.posterUrl, playerReportMap, playBean);
    }

    private void loadAfterVideo() {
        findNextPlayItem();
    }

    private void loadTimeShiftVideo() {
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        LiveShiftInfo rsp = liveDetailResponse.liveShiftInfo;
        if (rsp == null) {
            return;
        }
        if (rsp.streamInfo == null || rsp.streamInfo.streamId == null) {
            return;
        }
        // Same tagging as loadReviewVideo with live_type 3. curLiveStreamInfo takes what
        // buildShiftStreamInfo returns, so clearSwitchLiveStream compares later switches against
        // it.
        playerReportMap.put("live_type", "3");
        playerReportMap.put("live_pid", pid);
        livePlayerMgr.switchStream();
        curLiveStreamInfo = livePlayerMgr.buildShiftStreamInfo(liveDetailResponse, rsp, liveDetailResponse.screenFlag, getShareItem(), null, playerReportMap, playBean);
    }

    @Override
    public void onDestroyView() {
        //销毁的时候告诉播放器
        if (livePollModel != null) {
            // Undoes what initData and loading set up: the poll stops, the player is told, and the
            // data-manager, screen-style, lifecycle and EventBus registrations are removed.
            livePollModel.stopPoll();
        }
        livePlayerMgr.onVideoBack();
        DranoZoDataManager.getInstance().removeListener(onPlayingDataChangedListener);
        PlayerScreenStyleObserver.getInstance().removeListener(mPlayerScreenStyleListener);
        //回收生命周期
        ActivityLifecycleNotifier.getInstance().unregisterObserver(lifeCycle);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Subscribe
    public void onInnerJumpPauseEvent(ActivityHolder activityHolder) {
        // Only this page's activity counts. The poll resumes through onResume, where
        // reloadDetailData leads to onLiveStatusChange and startLivePoll.
        if (activityHolder.activity != getActivity()) {
            return;
        }
        LogTools.logInfo(TAG, "onInnerJumpPauseEvent");
        if (livePollModel != null) {
            livePollModel.stopPoll();
        }
    }

    private DranoZoPlayBean createDranoZoPlayBean() {
        // Returns null without a player context or video. Otherwise the id is the vid and stream
        // id joined, for example "v1" and "s9" give "v1s9", paired with liveStatus.
        DranoZoPlayBean bean = null;
        if (livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null) {
            VideoInfo video = livePlayerMgr.getPlayerContext().getVideoInfo();
            if (video == null) {
                return null;
            }
            String id = video.getVid() + video.getStreamId();
            bean = new DranoZoPlayBean(id, liveStatus);
        }
        return bean;
    }

    private void startLivePoll(String pollKey) {
        // With an empty key no poll runs; any earlier poll was already stopped by
        // updateProgramBean.
        if (TextUtils.isEmpty(pollKey)) {
            LogTools.logInfo(TAG, "startLivePoll pollDataKey is empty");
            return;
        }
        if (livePollModel == null) {
            livePollModel = new DranoZoPollModel();
        }
        String key = pollKey;
        if (!pollKey.equals(livePollModel.getPollDataKey())) {
            livePollModel.setPollDataKey(key);
        }
        livePollModel.setListener(onPollListener);
        // Stopping before starting restarts the schedule, so repeated detail loads never stack two
        // polls.
        livePollModel.stopPoll();
        livePollModel.startPoll();
    }

    private void showErrorLayout() {
        UIHelper.setViewVisibility(errorLayout, View.VISIBLE);
        // Before layout the width is 0 and the size is left alone. Otherwise the height is 9/16 of
        // the player width, for example 984 gives (int)553.5 = 553.
        int screenWidth = playerRootView.getWidth();
        LogTools.logInfo(TAG, "showErrorLayout width = " + screenWidth);
        if (screenWidth != 0) {
            UIHelper.setLayoutSize(errorLayout, -100, (int) (screenWidth * 9 / 16f));
        }
    }

    private void hideErrorLayout() {
        UIHelper.setViewVisibility(errorLayout, View.GONE);
    }

    private void showLoading() {
        // Reads programBean and its item without a check, so it must run only after
        // updateProgramBean has set them. A missing title returns before the error layout is
        // hidden.
        if (programBean.getOnaatmProgramItem().centerInfo == null || programBean.getOnaatmProgramItem().centerInfo.title == null) {
            return;
        }
        hideErrorLayout();
        // In landscape only the error layout is hidden, and the loading panel stays out of the
        // fullscreen player.
        if (isLandscapeStyle()) {
            return;
        }
        loadingTitle.setText(programBean.getOnaatmProgramItem().centerInfo.title.text);
        loadingTitle.setTextSize(12);
        loadingTitle.requestLayout();
        UIHelper.setViewVisibility(loadingAnim, View.VISIBLE);
        UIHelper.setViewVisibility(loadingTitleTips, View.VISIBLE);
        UIHelper.setViewVisibility(titleLayout, View.VISIBLE);
    }

    private void hideLoading() {
        UIHelper.setViewVisibility(titleLayout, View.GONE);

    }

    private boolean isLandscapeStyle() {
        return livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null
                && livePlayerMgr.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        // Back finishes the host activity. Share sends the rewritten share item and reports a
        // click. Every click is passed to EventCollector.
        if (id == R.id.iv_back) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.iv_share) {
            ShareUtils.share(getActivity(), getShareItem());
            PageReporter2.reportClickWithParams(
                    "share",
                    "page_live_schedule",
                    new HashMap<>()
            );
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    private ShareItem getShareItem() {
        if (atmNavResponse == null || atmNavResponse.shareItem == null) {
            return null;
        }
        // Example: shareId "x?a=1&defaultTabID=7&k=2" splits into "x?a=1&" and "7&k=2". The result
        // is "x?a=1&defaultTabID=" plus the playing tab id, "&locateProgramID=" and the program
        // id. Everything after the marker is dropped. Without the marker, both parameters are
        // appended with a leading "&".
        if (ShareUtils.canShareItem(atmNavResponse.shareItem)) {
            String shareId = atmNavResponse.shareItem.shareId;
            DranoZoProgramBean bean = DranoZoDataManager.getInstance().getPlayingProgramBean();
            if (!TextUtils.isEmpty(shareId) && bean != null && bean.getOnaatmProgramItem() != null) {
                String[] split = shareId.split("defaultTabID=");
                if (split.length > 1) {
                    shareId = split[0] + "defaultTabID=" + bean.getTabId() + "&locateProgramID=" + bean.getOnaatmProgramItem().id;
                } else {
                    shareId = shareId + "&defaultTabID=" + bean.getTabId() + "&locateProgramID=" + bean.getOnaatmProgramItem().id;
                }
                // The rewrite is stored back into the shared response. Later calls find the marker
                // and replace everything after it, so the parameters never pile up.
                atmNavResponse.shareItem.shareId = shareId;
            }
            LogTools.logInfo(TAG, "shareId: " + shareId);
            return atmNavResponse.shareItem;
        }
        return null;
    }

    private void onPlayerScreenStyleChanged(PlayerScreenStyleChangedEvent event) {
        // Landscape drops the player's side margins and hides the title row. Portrait restores 16
        // dp margins, shows the title row and reapplies the transparent status bar.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            UIHelper.setMargins(playerRootView, 0, -100, 0, -100);
            UIHelper.setViewVisibility(llTitle, View.GONE);
        } else {
            UIHelper.setMargins(playerRootView, AppUtils.dip2px(16), -100, AppUtils.dip2px(16), -100);
            UIHelper.setViewVisibility(llTitle, View.VISIBLE);
            FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
        }
    }

    private void updateCastPage() {
        FragmentActivity activity = getActivity();
        // The bundle points at the current tab and program, so a return from the cast controller
        // reopens this page on them.
        DranoZoBundleBean bean = new DranoZoBundleBean();
        if (programBean != null) {
            bean.defaultTabID = programBean.getTabId();
            if (programBean.getOnaatmProgramItem() != null) {
                bean.locateProgramID = programBean.getOnaatmProgramItem().id;
            }
        }
        if (activity != null) {
            DlnaController.PageJumpInfo jumpInfo = new DlnaController.PageJumpInfo(1, activity.getClass(), bean);
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(jumpInfo);
        }
    }

    private void doJumpDetailPage() {
        // Nothing happens without a target URL. The URL gets status-specific parameters and is
        // stored back into the response's Action, so a later jump starts from the extended URL.
        if (liveDetailResponse == null || liveDetailResponse.targetLiveUrl == null || TextUtils.isEmpty(liveDetailResponse.targetLiveUrl.url)) {
            return;
        }
        Action action = liveDetailResponse.targetLiveUrl;
        if (livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null && livePlayerMgr.getPlayerContext().getVideoInfo() != null) {
            VideoInfo videoInfo = livePlayerMgr.getPlayerContext().getVideoInfo();
            if (liveStatus == 2 && livePlayerMgr.getPlayerContext().isLiveProgressBarStatus()) {
                //直播时移/直播回看带参数
                long timeStamp = videoInfo.getCurrentTotalPosition() / 1000;
                String dataUrl = ActionUtils.createUrlBuilder(action.url)
                        .appendParam("seeback_timestamp", timeStamp + "")
                        .appendParam("cur_seeback_timestamp", videoInfo.getCurrentPosition() + "")
                        .build();
                action.url = dataUrl;
            } else if (liveStatus == 5) {
                //直播时移跳转详情页带参数
                if (videoInfo.getMobLivePlayBackStartTime() > 0 && videoInfo.getCurrentPosition() > 0) {
                    long timeStamp = (videoInfo.getMobLivePlayBackStartTime() + videoInfo.getCurrentPosition()) / 1000;
                    String dataUrl = ActionUtils.createUrlBuilder(action.url)
                            .appendParam("seeback_timestamp", timeStamp + "")
                            .build();
                    action.url = dataUrl;
                }
            } else if (liveStatus == 4) {
                //直播点播跳转详情页带参数
                String dataUrl = ActionUtils.createUrlBuilder(action.url)
                        .appendParam("vod_seeback_timestamp", getCurrentTimeStamp())
                        .build();
                action.url = dataUrl;
            }
            doJump(action);
        } else {
            // Without video info the action is dispatched directly, not through the result
            // launcher, so no play bean comes back.
            ActionUtils.dispatchAction(getContext(), action);
        }
    }

    private String getCurrentTimeStamp() {
        // Falls back to "0" when there is no player video.
        String startTime = "0";
        if (livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null && livePlayerMgr.getPlayerContext().getVideoInfo() != null) {
            startTime = livePlayerMgr.getPlayerContext().getVideoInfo().getCurrentPosition() + "";
        }
        return startTime;
    }

    private void doJump(Action action) {
        if (action == null) {
            return;
        }
        LogTools.logInfo(TAG, "doJumpDetailPage url = " + action.url);
        Intent mIntent = SchemeRouter.createJumpIntent(getContext(), action.url);
        // playBean is cleared after launch, so only a bean returned by the detail page is used on
        // the next load.
        activityResultLauncher.launch(mIntent);
        playBean = null;

    }

    private void handleCopyRight() {
        if (!TextUtils.equals(type, "2")) {
            return;
        }
        if ((liveStatus != 2 && liveStatus != 5)
                || livePlayerMgr.getPlayerContext() == null) {
            return;
        }
        PlayerState state;
        int copyRight;
        if (liveStatus == 2) {
            copyRight = livePollResponse.copyright;
        } else {
            copyRight = getLiveShiftCopyRight();
        }
        if (copyRight == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_ONLY_VOICE.ordinal() || copyRight == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_VIDEO.ordinal()) {
            livePlayerMgr.postGlobalEvent(new UpdateCurPlayCopyRightEvent(2, copyRight));
        } else {
            if (!PlayerState.isStopState(livePlayerMgr.getPlayerContext().getPlayerInfo().getState())) {
                livePlayerMgr.getPlayerContext().getMediaPlayerApi().stopPlay();
            }
            state = PlayerState.ERROR_PLAYER_CLIENT;
            String msg = AppContextHolder.getAppContext().getString(R.string.player_module_no_copyright_error_tip);
            if (copyRight == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_CONTENT_CAN_NOT_PLAY.ordinal()) {
                msg = AppContextHolder.getAppContext().getString(R.string.player_module_no_copyright_content_error_tip);
            }
            String action = "";
            // The return-to-live action text is set only while the live progress bar is active;
            // otherwise the action stays empty.
            if (livePlayerMgr.getPlayerContext().isLiveProgressBarStatus()) {
                action = AppContextHolder.getAppContext().getString(R.string.player_module_error_return_to_live);
            } else {
                if (copyRight == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_CONTENT_CAN_NOT_PLAY.ordinal()) {
                    msg = AppContextHolder.getAppContext().getString(R.string.player_module_no_copyright_content_error_tip);
                }
            }
            livePlayerMgr.getPlayerContext().getPlayerInfo().setState(state);
            PlayerErrorInfo playerErrorInfo = new PlayerErrorInfo(10200, 1234502, state, msg, action);
            livePlayerMgr.getPlayerContext().getPlayerInfo().setPlayerErrorInfo(playerErrorInfo);
            livePlayerMgr.getPlayerContext().getGlobalEventBus().post(new UpdatePlayerStateEvent(state));
            //发送播放状态事件
            EventBus.getDefault().post(new PlayerStateEvent(livePlayerMgr.getPlayerContext().getPlayerInfo().getState()));
        }
    }

    private int getLiveShiftCopyRight() {
        if (livePollResponse != null && livePollResponse.liveShiftInfo != null) {
            LogTools.logInfo(TAG, "getLiveShiftCopyRight = " + livePollResponse.liveShiftInfo.timeShiftReviewFlag);
            return livePollResponse.liveShiftInfo.timeShiftReviewFlag;
        } else {
            // Without time-shift info the value falls back to the video ordinal, which
            // handleCopyRight treats as playable.
            return SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_VIDEO.ordinal();
        }
    }

    private void reportFreeAds() {
        Map<String, Object> properties = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "toast_vip"); //事件标识
        udf_kv.put("scene", "0"); //场景标识
        // The page data ends up inside udf_kv under cur_pg. The common parameters are added last,
        // so they overwrite any key of the same name, udf_kv included.
        properties.put("udf_kv", udf_kv);
        Map<String, Object> udf_page = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getCurPageId());//上一层页面ID
        udf_page.put("ref_pg", refPage);
        udf_page.put("pg_stp", ReportCenter.getPageDepth() + "");
        udf_page.put("pgid", "page_liveplay");  //页面ID
        udf_kv.put("cur_pg", udf_page);
        properties.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", properties, "");
    }

    private boolean useAverageStrategy() {
        float totalWidth = 0f;
        for (ONAATMTabItem item : channelList) {
            // Example: titles 100, 120 and 90 px wide plus 3 × 60 px spacing (20 dp at density 3)
            // give 490. 489 ≤ 1080, so the tabs share the width evenly.
            totalWidth += TextWidthUtils.getTextWidth(item.name, DEFAULT_TEXT_SIZE);
        }
        totalWidth += channelList.size() * TAB_SPACE;
        if (totalWidth - 1 <= AppUtils.getScreenWidth()) {
            return true;
        } else {
            return false;
        }
    }

    private void initFeedFragmentData() {
        // Builds one DranoZoTabFragment per tab. dranoZoBundleBean is set by requestData and
        // atmNavResponse by handleTabData before this runs.
        mFeedFragmentClassList.clear();
        bundles = new ArrayList<>();
        if (channelList != null && !channelList.isEmpty()) {
            for (int i = 0; i < channelList.size(); i++) {
                ONAATMTabItem item = channelList.get(i);
                mFeedFragmentClassList.add(DranoZoTabFragment.class);
                Bundle bundle = new Bundle();
                DranoZoTabBundleBean dranoZoTabBundleBean = new DranoZoTabBundleBean();
                dranoZoTabBundleBean.setTabId(item.id);
                dranoZoTabBundleBean.setTabName(item.name.text);
                dranoZoTabBundleBean.setLocateProgramID(dranoZoBundleBean.locateProgramID);
                // defaultTab == 1 marks the initially selected tab. When several tabs carry it,
                // the loop keeps the last one as lastSelectPosition.
                dranoZoTabBundleBean.setDefaultTabId(item.defaultTab == 1);
                dranoZoTabBundleBean.setFvsMap(item.fvsMap);
                // Without a sub-tab map, each tab page gets no sub-tab items.
                if (atmNavResponse.subTabMap != null) {
                    dranoZoTabBundleBean.setOnaatmTabItems(atmNavResponse.subTabMap.get(item.id));
                }
                bundle.putSerializable(DranoZoTabBundleBean.DataKey, dranoZoTabBundleBean);
                bundles.add(bundle);
                if (item.defaultTab == 1) {
                    lastSelectPosition = i;
                }
            }
            mFeedAdapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
            mFeedAdapter.setArgs(bundles);
            feedViewPager.setAdapter(mFeedAdapter);
            feedViewPager.addOnPageChangeListener(this);
            // The pager is moved first and the indicator recentered at once, both on the default
            // tab.
            switchViewPager(lastSelectPosition);
            centerScrollToPosition(lastSelectPosition);
        }
    }

    private void requestData() {
        // An empty bean lets the request run with null default-tab and program ids.
        // initFeedFragmentData also reads this bean.
        if (dranoZoBundleBean == null) {
            dranoZoBundleBean = new DranoZoBundleBean();
        }
        DranoZoPresenter.getInstance().requestNavigation(dranoZoBundleBean.defaultTabID, dranoZoBundleBean.locateProgramID, new DranoZoPresenter.NavListener() {
            @Override
            public void onError(int errorCode) {
                UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE);
                // The default state is set in a later post, after the view has been made visible.
                HandlerUtils.post(() -> {
                    if (commonEmptyView != null) {
                        commonEmptyView.showDefaultState();
                    }
                });
            }

            @Override
            public void onSuccess(ATMNavResponse response) {
                UIHelper.setViewVisibility(commonEmptyView, View.GONE);
                atmNavResponse = response;
                handleTabData();
            }
        });
    }

    private void handleTabData() {
        if (atmNavResponse == null) {
            return;
        }
        // The navigation reply may arrive after the page is gone, so nothing is built then.
        if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //设置顶部数据
        if (!TextUtils.isEmpty(atmNavResponse.optColor)) {
            ivBack.setColorFilter(Color.parseColor(atmNavResponse.optColor), PorterDuff.Mode.SRC_IN);
            tvTitle.setTextColor(Color.parseColor(atmNavResponse.optColor));
            ivShare.setColorFilter(Color.parseColor(atmNavResponse.optColor), PorterDuff.Mode.SRC_IN);

        }
        if (!TextUtils.isEmpty(atmNavResponse.title)) {
            tvTitle.setText(atmNavResponse.title);
        }
        if (atmNavResponse != null && ShareUtils.canShareItem(atmNavResponse.shareItem)) {
            UIHelper.setViewVisibility(ivShare, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(ivShare, View.INVISIBLE);
        }
        // The same drawable serves as placeholder, error image and fallback for a null image URL.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_moment_live_bg)
                .error(R.drawable.icon_moment_live_bg)
                .fallback(R.drawable.icon_moment_live_bg);
        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(atmNavResponse.image)
                .into(ivBg);
        initNavTab();
        initFeedFragmentData();
    }

    private void initNavTab() {
        if (channelList != null) {
            channelList.clear();
        } else {
            channelList = new ArrayList<>();
        }
        if (atmNavResponse.tabs == null || atmNavResponse.tabs.isEmpty()) {
            return;
        }
        channelList.addAll(atmNavResponse.tabs);
        DranoZoDataManager.getInstance().setTabItemMap(atmNavResponse.subTabMap);
        // With a single tab the indicator strip is hidden, but its model and adapter are still
        // built.
        if (channelList.size() == 1) {
            UIHelper.setViewVisibility(indicatorRecyclerView, View.GONE);
        }
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i) != null) {
                // useAverageStrategy measures every title again for each model, and each model
                // also gets the tab count.
                MomentIndicatorModel model = new MomentIndicatorModel(channelList.get(i), channelList.size(), useAverageStrategy());
                mIndicatorModelList.add(model);
            }
        }

        mIndicatorAdapter = new SimpleAdapter(indicatorRecyclerView,
                new SectionedItemList().appendContentModels(mIndicatorModelList));
        indicatorRecyclerView.setAdapter(mIndicatorAdapter);

        mIndicatorAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int dataPosition, int dataSubPosition) {
                // Out-of-range taps are ignored. The pager switch then drives the highlight
                // through onPageSelected. The click is reported only when the tab has a name.
                if (dataPosition < 0 || dataPosition >= channelList.size()) {
                    return;
                }
                switchViewPager(dataPosition);
                if (channelList.get(dataPosition) == null || channelList.get(dataPosition).name == null) {
                    return;
                }
                report("sub_tab_bar", channelList.get(dataPosition).name.text, channelList.get(dataPosition).id);

            }
        });
    }

    private void switchViewPager(int dataPosition) {
        // When the item changes, the pager calls onPageSelected, which updates the tab highlight.
        feedViewPager.setCurrentItem(dataPosition);
    }

    private void switchNavTab(int dataPosition) {
        // The defaultTab field serves as the selection flag on the shared tab items. Example from
        // 0 to 2: item 0 gets 0, item 2 gets 1, rows 0 and 2 redraw, and lastSelectPosition
        // becomes 2.
        RecyclerHelper.scrollToCenter(indicatorRecyclerView, dataPosition, SCROLL_DURATION);
        if (lastSelectPosition >= 0 && lastSelectPosition < channelList.size()) {
            channelList.get(lastSelectPosition).defaultTab = 0;
        }
        channelList.get(dataPosition).defaultTab = 1;
        mIndicatorAdapter.notifyItemChanged(lastSelectPosition);
        mIndicatorAdapter.notifyItemChanged(dataPosition);
        lastSelectPosition = dataPosition;
    }

    private void centerScrollToPosition(int dataPosition) {
        if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Skips the jump until both the indicator and the pager adapter exist.
        if (indicatorRecyclerView == null || mFeedAdapter == null) {
            return;
        }
        RecyclerHelper.scrollToCenter(indicatorRecyclerView, dataPosition, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((DranoZoTabFragment) mFeedAdapter.getItem(position)).setFirst(true);
        // setFirst(true) on the chosen tab fragment comes before the indicator is moved and
        // lastSelectPosition updated.
        LogTools.logInfo(TAG, "onPageSelected: " + position);
        switchNavTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    final void playerCenterScrollToPosition(int dataPosition) {
        // Posted, and then checked again for a live fragment and an adapter. The tab fragment at
        // the given position recenters its own list after the indicator moves.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (indicatorRecyclerView == null || mFeedAdapter == null) {
                    return;
                }
                RecyclerHelper.scrollToCenter(indicatorRecyclerView, dataPosition, 0);
                DranoZoTabFragment dranoZoTabFragment = (DranoZoTabFragment) mFeedAdapter.getItem(dataPosition);
                dranoZoTabFragment.centerScrollToPosition();
            }
        });
    }

    private void report(String eventID, String name, String id) {
        // Sends the tab name and id as a click event on the schedule page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab_name", name);
        params.put("tab_id", id);
        PageReporter2.reportClickWithParams(
                eventID,
                "page_live_schedule",
                params
        );
    }

    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent requestRenameEvent) {
        // A non-rename event builds and shows the dialog only while the activity is alive and a
        // fragment manager exists. A rename event drops the dialog reference.
        if (requestRenameEvent != null && !requestRenameEvent.isRename) {
            editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(requestRenameEvent.deviceUdn, requestRenameEvent.oldName, requestRenameEvent.isCloudDevice, null);
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (getFragmentManager() == null) {
                    return;
                }
                editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
            } else {
                return;
            }
        } else {
            editDlnaDeviceNameDialog = null;
        }
    }

    private void clearSwitchLiveStream(LiveStreamInfo liveStreamInfo) {
        // Does nothing when the same stream is already current. Otherwise it records the new
        // stream and has the player resolve it.
        if (curLiveStreamInfo != null && curLiveStreamInfo.streamId.equals(liveStreamInfo.streamId)) {
            return;
        }
        curLiveStreamInfo = liveStreamInfo;
        livePlayerMgr.resolveStreamInfo(liveStreamInfo);
    }
}
