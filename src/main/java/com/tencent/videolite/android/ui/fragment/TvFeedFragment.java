/*
 * Drives a feed page whose main card is a horizontal list of live streams: it builds paged feed
 * requests, turns each response into list items, and tracks which stream in that card is selected.
 * The selected stream id is resolved in a fixed order: a user click, then the schema bean from
 * arguments, then a value persisted in KvConfig. The same order is applied when the request is
 * built, when the ad is picked and when the list card is parsed. Lifecycle callbacks start and
 * pause a periodic tick, register and drop observers, and pause playback when the page leaves the
 * foreground. Player events, EventBus messages and picture-in-picture changes write shared fields
 * such as startTimeStamp, maxPlayBackTime and clickPid, which later requests and the bottom dialog
 * read.
 */
package com.tencent.videolite.android.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.TvFirstHeadSelectedEvent;
import com.tencent.videolite.android.business.framework.model.TvScrollHeadEvent;
import com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.business.framework.model.item.TVCircleCardListModel;
import com.tencent.videolite.android.business.framework.model.item.TVLiveListItem;
import com.tencent.videolite.android.business.framework.model.item.TvLiveListModel;
import com.tencent.videolite.android.business.framework.netdata.OperationPageListModel;
import com.tencent.videolite.android.business.framework.ui.dialog.TvBottomDialog;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playerevents.TVRefreshReLoadEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.PlayerToLiveEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateTvTitleNameEvent;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.TvProgramObserver;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TVCircleCardListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TVCircleCardListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.DranoZoPlayBean;
import com.tencent.videolite.android.datamodel.model.TvPositoinBean;
import com.tencent.videolite.android.datamodel.model.TvSchemaBean;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;
import com.tencent.videolite.android.feedplayerapi.attachlogic.AttachLayerLiteImpl;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgFeedFragment;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgTabFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads.toast.FreeAdsManager;
import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.ActivityMonitor;
import app.ad.load.AdLoaderProxy;
import app.ai.digest.markdown.FeedRefreshStartEvent;
import app.ai.digest.markdown.GrayItemHelper;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.ai.digest.markdown.TimeUtil;
import app.ai.digest.markdown.ViewThemeSwitcher;
import app.config.flags.KvConfig;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.model2.BannerModel;
import app.feed.player.detail.PlayerBase;
import app.feed.server.ItemServerInfo;
import app.home.cache.LiveCardParamBuilder;
import app.home.feed.GrayStateHolder;
import app.home.feed.HomeRefreshHelper;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.like.core.extra.LikeMarker;
import n.z.h0.a.lottery.view.LotteryPresenter;
import app.net.util.NetworkUtil;
import app.operation.OperationPageCache;
import app.pagelist.state.DataParser;
import app.personalcenter.placeholder.PersonalCenterHelper;
import app.player.callback.HeaderChangeHost;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import core.widget.popup.bubble.view.control.PopupController;
import n.z.h0.a.share.ScreenShotShareHelper;
import app.split.SplitScreenHelper;
import app.task.registry.HttpEngine;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.ui.util.DeviceUtils;
import app.ui.util.ServerTimeClock;
import app.ui.util.TickManager;
import app.ui.util.UriUtils2;
import login.callback.LoginCallback;
import model.Rotator;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;

import org.cybergarage.R;
import org.greenrobot.eventbus.ThreadMode;

public class TvFeedFragment extends CommonBgFeedFragment {
    public static final String CHANNEL_ID = "channel_id";
    public static final String SHOW_LIST_PID = "show_list_pid";
    public static final String TV_LIVE_TIME = "tv_live_time";

    public static final String TITLE_KEY = "title_key";
    public static final String TAB_DATA_KEY = "tab_dataKey";
    public static final String TIMESTAMP = "timestamp";
    public static final String SEE_BACK_TIMESTAMP = "seeback_timestamp";
    public static final String BUBBLE_TEXT = "bubble_text";
    public static final String TV_MAX_PLAY_BACK_TIME = "tv_max_play_back_time";
    public static final String DIALOG_FRAGMENT = "TvShowListDialog";
    /**
     * Minimum gap in milliseconds of elapsed real time between two accepted board_show_tex clicks.
     * onItemClick compares against lastClickTime. onShowTvListDialog also stamps lastClickTime, so
     * a click just after a deep link schedules the dialog is ignored.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1200;
    public static final String eventName = "TvFeedFragment";
    public static final String USER_CLICK_PID = "user_click_pid";
    public static final String SCHEMA_PID = "schema_pid";
    public static final String SERVER_PID = "server_pid";
    /**
     * visibleState takes one of these two values. topSwitch sets VISIBLE_BY_TOP_SWITCH, and the
     * next resumeTV consumes it by requesting mode 1004 and falling back to VISIBLE_DEFAULT.
     */
    public static final int VISIBLE_DEFAULT = 0;
    public static final int VISIBLE_BY_TOP_SWITCH = 1;
    public static final int PAUSING_BY_HOST = 10;
    public LotteryPresenter mDetailExpandListener;
    public TvLiveListModel mTvLiveListModel;
    public long lastClickTime = 0;
    /**
     * Index into the stream list, read from KvConfig for the two known channel ids in onItemClick.
     * It is only used to fill titleText, and only when it is below the list size.
     */
    public int lastTitlePosition;
    public TvBottomDialog tvBottomDialog;
    /**
     * Written only in refreshMoreSuccess, where it becomes true; hasLoadDataFinish exposes it to
     * the host.
     */
    public boolean mHasLoadDataFinish = false;
    /**
     * Set by a PersonalCenterHelper event and consumed by refreshByPersonalCofSwitch the next time
     * the page becomes visible, so the reload waits until the user can see it.
     */
    public boolean needRefreshByPersonalCofSwitch;
    public OnLoadFinishListener mOnLoadFinishListener;
    public int visibleState;
    /**
     * Guards checkFirstLoad so the initial mode 1003 request is issued once. createFeedListRequest
     * also reads it and posts PlayerToLiveEvent only for requests after that first one.
     */
    public boolean hasFirstLoad = false;
    /**
     * Title text of the selected stream. It is filled lazily in onItemClick when empty and
     * overwritten by onClickTvLiveBottom.
     */
    public String titleText;
    /**
     * 拦截点击播放
     */
    public boolean interceptEnterDetailPage = false;
    /**
     * Highest-priority selected pid, written when the user scrolls or picks a head item.
     * createFeedListRequest, checkLastPid and onParseTvLiveListModel each check it before the
     * schema bean and the stored values.
     */
    public String clickPid = "";
    /**
     * Fallback pid sent as USER_CLICK_PID when neither clickPid nor a schema pid exists. It is
     * reloaded from KvConfig only for the two known channel ids; for any other channel it keeps
     * its previous value, which starts as "".
     */
    public String lastTitlePid = "";
    /**
     * Deep-link parameters, taken from the "TV_SCHEMA" argument in onCreate or rebuilt in
     * onNewArguments. onShowTvListDialog clears it 3 seconds after showing the dialog, so later
     * requests fall back to the stored pid.
     */
    public TvSchemaBean mTvSchemaBean;
    public boolean mInPip;
    /**
     * One Bundle reused by every dialog that noDoubleAction shows. Each show overwrites the same
     * five keys before setArguments.
     */
    public Bundle bundleTitle = new Bundle();
    /**
     * Used only when KvConfig holds no TvPositoinBean yet: it becomes the new bean's map. Later
     * writes go through the stored bean's own map instead.
     */
    public HashMap<String, String> saveMap = new HashMap<>();
    /**
     * Deferred selection created by changeTVLiveListItemIndex while no list item exists yet.
     * refreshMoreSuccess moves it to postedRunnable and posts it 1 second later.
     */
    public Runnable pendingRunnable = null;
    public Runnable postedRunnable = null;
    public boolean changeToMedia;
    public AdLoaderProxy tvAdPresenter;
    /**
     * Start of the program the player has seeked back into, or 0 when playing live. It is reset to
     * 0 on every list-card parse. A non-zero value makes refreshOperationPageListData request that
     * time and is passed to the dialogs as TV_LIVE_TIME.
     */
    public long startTimeStamp;
    public long maxPlayBackTime;
    /**
     * From the "isSearch" argument. When true, onViewBound and handleGrayTheme skip all gray
     * theming.
     */
    public boolean isSearch;
    /**
     * True from onDetailFragmentExpandStart until onDetailFragmentCollapseEnd. While it is true,
     * selectFromTab does nothing.
     */
    public boolean inSmoothPage;
    public int mTitleBarColor;
    /**
     * Created lazily by updateData and shared by visibility, orientation and click handlers, which
     * pause and resume it. onDestroy stops it.
     */
    public TickScheduler iTick;
    public String pipSeekBackTime = "";
    /**
     * Limits the single-pay expiry toast in showToast to one display per fragment instance.
     */
    public boolean isNeedShowToast = true;
    public boolean isResume = false;
    /**
     * Id of the last program reported by the program listener. buildPlayBean puts it into the
     * result returned to the caller activity.
     */
    public String lastProgramId = "";
    /**
     * Last network response with errCode 0 at the transport level. Its businessContextMap is
     * echoed into the next request, and setAdData reads its adInfo.
     */
    public FeedListResponse feedListResponse;
    /**
     * Free-ad toast text taken from the response. showToast displays it once, guarded by a
     * KvConfig flag, and then clears it.
     */
    public String freeToast;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int type, String msg) {
            LogTools.dispatchAction("SimpleTracer", "TvFeedFragmentLogin", "Login", "onLogin");
        }

        @Override
        public void onLogout(LoginType loginType, int type) {
            // A logout reloads the feed with mode 1003, except while the activity is in
            // picture-in-picture, where the list is not on screen.
            if (mRefreshManager != null && !PipControllerUtils.isInPip(getActivity())) {
                mRefreshManager.requestWithMode(1003);
            }
        }

        @Override
        public void onRefresh(LoginType loginType, int type) {
            LogTools.dispatchAction("SimpleTracer", "TvFeedFragmentLogin", "Login", "onRefresh");
        }
    };

    /**
     * Run on every tick of iTick: refreshes the operation-page cache entry for the current pid,
     * then the start time shown by each live card.
     */
    public TickTask tickCallback = new TickTask() {
        @Override
        public void onTick() {
            updateShowItem();
            updateStartTime2LiveCard();
        }
    };

    public int mDefaultTopColor;

    /**
     * Called when the playing program changes. It is registered in onFragmentVisible and
     * unregistered in onFragmentInvisible, so only the visible page reacts.
     */
    public TvProgramObserver.TvProgramChangeListener listener = wrapper -> {
        if (wrapper == null) {
            return;
        }
        long startTimeStamp = wrapper.startTimeStamp;
        // In seek-back mode the server clock is pinned to the new program's start time. When
        // playing live, a saved time of 0 clears that pin.
        if (mZalreZoApi != null
                && mZalreZoApi.getPlaySession() != null
                && mZalreZoApi.getPlaySession().getPlayerContext() != null
                && mZalreZoApi.getPlaySession().getPlayerContext().isSeekBackStatus()) {
            ServerTimeClock.setSavedTime(startTimeStamp);
        } else {
            ServerTimeClock.setSavedTime(0);
        }

        LogTools.dispatchAction("SimpleTracer", "TvFeedFragment", "TvProgramChangeListener",
                "onChange time " + startTimeStamp + "  name " + wrapper.program + "  pid " +
                        getCurrentPid() + "  programId " + wrapper.id);

        // Fetches the circle card that matches the new program. updateCircleCardList swaps it into
        // the list when the response arrives.
        setProgramRequest(getCurrentPid(), wrapper.id);
        lastProgramId = wrapper.id;
        // The title update waits 1 second and looks the list item up again when it runs, because a
        // reload in between can replace the item.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getTVLiveListItem() != null) {
                    getTVLiveListItem().updateTitle(wrapper.program);
                }
            }
        }, 1000);

    };

    /**
     * Registered in onCreate and unregistered in onDestroy. Entering landscape closes the bottom
     * dialog and pauses the tick; returning to portrait resumes the tick.
     */
    public ActivityLifecycleNotifier.ActivityLifecycleObserver mLifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
        @Override
        public void onEnterLandScape(Activity activity) {
            dismissTvBottomDialog();
            if (iTick != null) {
                iTick.pause();
            }
        }

        @Override
        public void onEnterPortrait(Activity activity) {
            if (iTick != null) {
                iTick.resume();
            }
        }
    };

    /**
     * Lighter tick registered with TickManager in onResume and removed in onStop. It only
     * refreshes live-card start times.
     */
    public TickTask livetickCallback = new TickTask() {
        @Override
        public void onTick() {
            updateStartTime2LiveCard();
        }
    };

    /**
     * Hooks every view holder the adapter creates or binds, so header listeners and gray theming
     * apply to rows added after the first load as well.
     */
    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        if (mRefreshManager != null) {
            SimpleAdapter adapter = (SimpleAdapter) mRefreshManager.getContentProxy().getAdapter();
            adapter.addOnViewHolderListener(new SimpleAdapter.ViewHolderListener() {
                @Override
                public void onViewCreated(RecyclerView.ViewHolder holder, int viewType) {
                    if (holder.itemView instanceof HeaderChangeHost) {
                        ((HeaderChangeHost) holder.itemView).setOnChangeHeaderListener(onChangeHeaderListener);
                    }
                }

                @Override
                public void onViewBound(RecyclerView.ViewHolder holder, int viewType) {
                    if (isSearch) {
                        return;
                    }
                    // Global gray tints every row except the loop board. Framework gray tints only
                    // rows of GRAY_ITEM_TYPE. Any other state applies the identity theme, which
                    // clears a tint left on a recycled view.
                    if (GrayStateEnum.isGlobalGray(grayStateEnum)) {
                        ViewThemeSwitcher.applyGrayThemeIfNotLoopBoard(holder.itemView);
                    } else if (GrayStateEnum.isFrameworkGray(grayStateEnum) && holder.getItemViewType() == ItemViewTypes.GRAY_ITEM_TYPE) {
                        ViewThemeSwitcher.applyGrayTheme(holder.itemView);
                    } else {
                        ViewThemeSwitcher.applyIdentityTheme(holder.itemView);
                    }
                }
            });
        }
    }


    /**
     * When the parent does not consume the back press, the activity result is set before the
     * activity finishes, so the caller can restore the seek-back position.
     */
    @Override
    public boolean handleOnBack() {
        boolean isBack = super.handleOnBack();
        if (!isBack) {
            addPositionDataIntent(getActivity());
        }
        return isBack;
    }

    /**
     * Only in seek-back mode is a play bean set as RESULT_OK. In live mode the result is left
     * untouched.
     */
    private void addPositionDataIntent(Activity activity) {
        if (activity != null) {
            if (mZalreZoApi != null && mZalreZoApi.getPlayerContext() != null &&
                    mZalreZoApi.getPlayerContext().getVideoInfo() != null &&
                    mZalreZoApi.getPlayerContext().isSeekBackStatus()) {
                VideoInfo videoInfo = mZalreZoApi.getPlayerContext().getVideoInfo();
                Intent intent = new Intent();
                intent.putExtra("playBeanKey", buildPlayBean(videoInfo));
                activity.setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * The bean key is the vid and stream id joined with no separator: vid "a1" and stream "s9"
     * give "a1s9". Both the position and the total position of the current video are recorded.
     */
    private DranoZoPlayBean buildPlayBean(@NonNull VideoInfo videoInfo) {
        String key = videoInfo.getVid() + videoInfo.getStreamId();
        DranoZoPlayBean playBean = new DranoZoPlayBean(key, videoInfo.getLiveStatus());
        playBean.setSeekBackTimeStamp(videoInfo.getCurrentPosition());
        playBean.setCurSeekBackTimeStamp(videoInfo.getCurrentTotalPosition());
        playBean.setProgramId(lastProgramId);
        return playBean;
    }

    /**
     * Selects the stream whose pid matches and scrolls the player into view. With no list item
     * loaded yet, the work is stored in pendingRunnable and replaces any earlier pending
     * selection; refreshMoreSuccess posts it later.
     */
    private void changeTVLiveListItemIndex(String pid) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                TVLiveListItem item = getTVLiveListItem();
                if (item == null) {
                    return;
                }
                TvLiveListModel model = item.getModel();
                for (int i = 0; i < model.mOriginData.tvLiveList.size(); ++i) {
                    ONATVLiveStreamInfo oneTVLiveStreamInfo = model.mOriginData.tvLiveList.get(i);
                    // pid must not be null. Both callers check this before calling.
                    if (oneTVLiveStreamInfo.pid.equals(pid)) {
                        model.curSelectIndex = i;
                        updatePlay();
                        break;
                    }
                }
            }
        };
        if (getTVLiveListItem() != null) {
            runnable.run();
        } else {
            pendingRunnable = runnable;
        }
    }

    /**
     * Chooses the pid whose ads are loaded, in the usual priority. For example, with clickPid ""
     * and lastTitlePid "" and curSelectIndex 1, it returns the pid of the list's second entry. An
     * index outside the list yields "".
     */
    private String checkLastPid(TvLiveListModel itemInfo) {
        if (!TextUtils.isEmpty(clickPid)) {
            return clickPid;
        } else if (!TextUtils.isEmpty(lastTitlePid)) {
            return lastTitlePid;
        } else if (itemInfo.mOriginData != null && !Utils.isEmpty(itemInfo.mOriginData.tvLiveList)) {
            int pos = itemInfo.curSelectIndex;
            int size = itemInfo.mOriginData.tvLiveList.size();
            if (pos >= 0 && pos < size) {
                return itemInfo.mOriginData.tvLiveList.get(itemInfo.curSelectIndex).pid;
            }
        }
        return "";
    }

    /**
     * Creates the tick on first visibility with an initial delay of 0 and a period of 5 seconds,
     * and resumes it on every later visibility. isVisible is not read.
     */
    private void updateData(boolean isVisible) {
        if (iTick == null) {
            iTick = TickFactory.newFallbackTick();
            iTick.addListener(tickCallback);
            iTick.schedule(0, 5, TimeUnit.SECONDS);
        }
        iTick.resume();
    }

    /**
     * Forwards the pause flag to the list item's refresh state. createCustomFeedRequest sets it to
     * true for pull-down requests, and refresh success or failure clears it.
     */
    private void setRefreshState(boolean isPause) {
        if (getTVLiveListItem() != null) {
            getTVLiveListItem().setRefreshManagerState(isPause);
        }
    }

    /**
     * Requires both the user-visible hint and isResume, which onResume sets and onStop clears.
     */
    private boolean isRealUserVisible() {
        return getUserVisibleHint() && isResume;
    }

    @Override
    public void initRefreshManager() {
        super.initRefreshManager();
        if (mFeedFragmentBundleBean.channelItem != null &&
                !TextUtils.isEmpty(mFeedFragmentBundleBean.channelItem.id) && mRefreshManager != null) {
            // Installs a channel-scoped cache proxy, only when the channel id is known and the
            // manager exists.
            mRefreshManager.setCacheProxy(new TvFeedFragment$PagingCallback(this, mRefreshManager, mFeedFragmentBundleBean.channelItem.id));

        }

        if (loadDataOnCreate) {
            LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "", "first load data");
            // Loads at once when the page is configured to load on creation; otherwise the first
            // load waits for onFragmentVisible.
            checkFirstLoad();
        }
        // Switches the pull-to-refresh animation to its white variant over a background image,
        // gray mode or a happening channel. Channels for which isCCTVOrWeiShiChannelOrK is true
        // keep the default animation.
        if (refreshLinearHeader != null && !isCCTVOrWeiShiChannelOrK()) {
            if (hasBackGroundImg() || GrayStateEnum.isFrameworkGray(grayStateEnum) || isHappeningChannel()) {
                refreshLinearHeader.setWhiteAnimationFile();
            }
        }
        if (empty_include != null) {
            empty_include.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mRefreshManager != null) {
            mRefreshManager.setEnableRefresh(true);
        }
        // Sets the initial list margin with animation once the activity exists.
        updateMargin(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds the adapter for the new configuration unless the player currently fills the
        // screen.
        if (mRefreshManager != null && !PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
            PlayerLayoutHelper.refreshAdapter(getActivity(), mRefreshManager.getAdapter());
        }
        if (PopupController.getInstance().isShowing()) {
            PopupController.getInstance().dismiss();
        }
        // On fold devices returning to portrait outside picture-in-picture, the player container
        // is resized 600 ms later. This happens only if the page is still really visible then.
        if (DeviceUtils.isFoldDevice() && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                && !PipControllerUtils.isInPip(getActivity())) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getTVLiveListItem() != null && isRealUserVisible()) {
                        getTVLiveListItem().updatePlayerContainerSize();
                        LogTools.logInfo2("TvFeedFragment", "onConfigurationChanged  updatePlayerContainerSize");
                    }
                }
            }, 600);
        }
    }

    /**
     * Stores network booking results in the shared status center, then refreshes every live card.
     * A null or empty map returns early, which includes the onFail path, so a failure leaves the
     * existing statuses as they were.
     */
    final void dispatchBookStatus2LiveCard(Map<String, Integer> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        HomeLiveCardBookStatusCenter.updateFromNet(map);
        updateBookStatus2LiveCard();
    }

    /**
     * Each successful processing pass triggers a new booking-status fetch for the cards now in the
     * list.
     */
    @Override
    public void doAfterProcessSuccess() {
        requestAndUpdateLiveCardBookStatus();
    }

    /**
     * 收集LiveCard卡片ID，根据ID从网络请求订阅状态
     */
    private void requestAndUpdateLiveCardBookStatus() {
        // 未登录不请求订阅
        if (!LoginServer.getInstance().isLoggedIn()) {
            // Logged out, the stored statuses are cleared and pushed to the cards instead of
            // making a request.
            HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
            updateBookStatus2LiveCard();
            return;
        }
        // The collected ids come back under two keys, "pid" and "programId". Each list is
        // requested separately, and either may be missing.
        HashMap<String, ArrayList<String>> pid2ProgramIdListMap = LiveCardParamBuilder.collectLiveCardIds(getFeedData());
        if (pid2ProgramIdListMap == null || pid2ProgramIdListMap.size() <= 0) {
            return;
        }
        ArrayList<String> pidList = pid2ProgramIdListMap.get("pid");
        if (pidList != null) {
            requestBookStatus(pidList);
        }
        ArrayList<String> programIdList = pid2ProgramIdListMap.get("programId");
        if (programIdList != null) {
            requestProgramIdBookStatus(programIdList);
        }
    }

    /**
     * Id of the in-flight pid booking request. A positive value is cancelled before a new request
     * starts, so only the latest result reaches the cards; 0 means none was sent.
     */
    public int lastBookStatusRequestId;

    private void requestBookStatus(ArrayList<String> pidList) {
        if (pidList == null || pidList.size() == 0) {
            return;
        }
        if (lastBookStatusRequestId > 0) {
            HttpEngine.cancel(lastBookStatusRequestId);
        }
        lastBookStatusRequestId = HomeLiveCardBookRequestUtil.requestBookStatus(pidList, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
            @Override
            public void onResult(Map<String, Integer> result) {
                dispatchBookStatus2LiveCard(result);
            }

            @Override
            public void onFail() {
                dispatchBookStatus2LiveCard(null);
            }
        });
    }

    /**
     * Same cancel-before-send rule as lastBookStatusRequestId, for the programId booking request.
     */
    public int lastBookProgramIdStatusRequestId;

    private void requestProgramIdBookStatus(ArrayList<String> programIdList) {
        if (programIdList == null || programIdList.size() == 0) {
            return;
        }
        if (lastBookProgramIdStatusRequestId > 0) {
            HttpEngine.cancel(lastBookProgramIdStatusRequestId);
        }
        lastBookProgramIdStatusRequestId = HomeLiveCardBookRequestUtil.requestProgramBookStatus(programIdList, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
            @Override
            public void onResult(Map<String, Integer> result) {
                dispatchBookStatus2LiveCard(result);
            }

            @Override
            public void onFail() {
                dispatchBookStatus2LiveCard(null);
            }
        });
    }

    private List<String> getPid4RequestBookStatus() {
        List<SimpleItem> feedDataList = getFeedData();
        if (feedDataList == null || feedDataList.size() == 0) {
            return null;
        }
        List<String> pids = new ArrayList<>();
        for (int i = 0; i < feedDataList.size(); i++) {
            SimpleItem item = feedDataList.get(i);
            if (item instanceof LiveCardBookApi) {
                List<String> livePidList = ((LiveCardBookApi) item).findLiveCardPidList();
                if (livePidList != null && livePidList.size() > 0) {
                    pids.addAll(livePidList);
                }
            }
        }
        return pids;
    }

    /**
     * Asks every item implementing LiveCardBookApi to redraw its booking state. Callers update the
     * status center first, so the cards read fresh values.
     */
    private void updateBookStatus2LiveCard() {
        List<SimpleItem> feedDataList = getFeedData();
        if (feedDataList == null || feedDataList.size() == 0) {
            return;
        }
        for (int i = 0; i < feedDataList.size(); i++) {
            SimpleItem item = feedDataList.get(i);
            if (item instanceof LiveCardBookApi) {
                ((LiveCardBookApi) item).updateLiveCardBookStatus();
            }
        }

    }

    /**
     * Live cards receive the current time in whole seconds: 123456 ms becomes 123 s. An empty feed
     * skips the loop.
     */
    private void updateStartTime2LiveCard() {
        List<SimpleItem> feedDataList = getFeedData();
        if (feedDataList == null || feedDataList.size() == 0) {
            return;
        }
        long nowSeconds = System.currentTimeMillis() / 1000L;
        for (int i = 0; i < feedDataList.size(); i++) {
            SimpleItem item = feedDataList.get(i);
            if (item instanceof LiveCardBookApi) {
                ((LiveCardBookApi) item).updateStartTime(nowSeconds);
            }
        }
    }

    /**
     * Does nothing until the list item reports a pid, so ticks before the first load are no-ops.
     */
    private void updateShowItem() {
        String currentPid = getCurrentPid();
        if (TextUtils.isEmpty(currentPid)) {
            return;
        }
        refreshOperationPageListData(currentPid);
    }

    /**
     * Reuses the cache entry for this channel and pid, or creates one. With a seek-back start time
     * it is marked needRefresh and stamped with that time; live, it is stamped now with
     * needRefresh false. The entry is stored before refresh so later ticks find it.
     */
    private void refreshOperationPageListData(String pid) {
        OperationPageListModel operationPageListModel = OperationPageCache.get(mFeedListRequest.channelId, pid);
        if (operationPageListModel == null) {
            operationPageListModel = new OperationPageListModel(pid);
        }
        if (startTimeStamp != 0) {
            operationPageListModel.needRefresh = true;
            operationPageListModel.timestamp = startTimeStamp;
        } else {
            operationPageListModel.needRefresh = false;
            operationPageListModel.timestamp = System.currentTimeMillis();
        }
        OperationPageCache.put(mFeedListRequest.channelId, pid, operationPageListModel);
        operationPageListModel.refresh();
    }

    /**
     * Returns "" when no list item is loaded, so callers can use equals and isEmpty without a null
     * check.
     */
    private String getCurrentPid() {
        TVLiveListItem item = getTVLiveListItem();
        String currentPid = "";
        if (item != null) {
            currentPid = item.getCurrentPid();
        }
        return currentPid;
    }

    @Override
    public String getFeedListRqScene() {
        return "tv_feed";
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    /**
     * Builds every feed request. The mode decides which paging contexts are sent and which
     * refresh_type tag goes into clientContextMap. The businessContextMap from the previous
     * response is echoed back.
     */
    @Override
    public Object createCustomFeedRequest(int mode) {
        mFeedListRequest = createFeedListRequest(mode);
        // Modes 1001, 1003 and 1004 announce a refresh start; load-more (1002) does not.
        if (mode == 1001 || mode == 1003 || mode == 1004) {
            EventBus.getDefault().post(new FeedRefreshStartEvent());
        }
        if (mode == 1001) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = "";
            // Only a pull-down pauses the list item's own refresh state; refreshSuccess or
            // refreshFail undoes it 1 second later.
            setRefreshState(true);
        } else if (mode == 1002) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = pageContext;
        } else if (mode == 1003) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = "";
        }
        if (mFeedListRequest.clientContextMap == null) {
            mFeedListRequest.clientContextMap = new HashMap<>();
        }
        // 1002 is tagged "load_more" and 1001 "pull_down". Every other mode, including 1003 and
        // 1004, is tagged "init_loading".
        if (mode == 1002) {
            mFeedListRequest.clientContextMap.put("refresh_type", "load_more");
        } else if (mode == 1001) {
            mFeedListRequest.clientContextMap.put("refresh_type", "pull_down");
        } else {
            mFeedListRequest.clientContextMap.put("refresh_type", "init_loading");
        }
        if (feedListResponse != null && feedListResponse.businessContextMap != null) {
            mFeedListRequest.businessContextMap = feedListResponse.businessContextMap;
        }
        LogTools.logInfo2("TvFeedFragment",
                "mFeedListRequest channelId: " + mFeedListRequest.channelId + " scene:  "
                        + mFeedListRequest.scene + " clientContextMap: " + mFeedListRequest.clientContextMap
                        + " clickId: " + clickPid);
        return mFeedListRequest;
    }

    /**
     * Fills the channel id and one pid entry. The pid is clickPid under USER_CLICK_PID, else the
     * schema pid under SCHEMA_PID, else lastTitlePid under USER_CLICK_PID, even when that is
     * empty.
     */
    public FeedListRequest createFeedListRequest(int mode) {
        if (hasFirstLoad) {
            EventBus.getDefault().post(new PlayerToLiveEvent());
        }
        FeedListRequest request = new FeedListRequest();
        request.channelId = mFeedFragmentBundleBean.channelItem.id;
        // Only mode 1003 sends the channel's feed data key map.
        if (mode == 1003) {
            request.dataKeyMap = new HashMap<>();
            request.dataKeyMap = mFeedFragmentBundleBean.channelItem.feedDataKeyMap;
        }
        request.clientContextMap = new HashMap<>();
        if (!TextUtils.isEmpty(clickPid)) {
            request.clientContextMap.put(USER_CLICK_PID, clickPid);
        } else if (mTvSchemaBean != null && !TextUtils.isEmpty(mTvSchemaBean.pid)) {
            request.clientContextMap.put(SCHEMA_PID, mTvSchemaBean.pid);
        } else {
            String key = mFeedFragmentBundleBean.channelItem.id;
            if (!TextUtils.isEmpty(key)) {
                // Only these two channel ids reload lastTitlePid from KvConfig.
                if ("500102".equals(key)) {
                    lastTitlePid = (String) KvConfig.TV_500102_TITLE_PID.get();
                } else if ("500105".equals(key)) {
                    lastTitlePid = (String) KvConfig.TV_500105_TITLE_PID.get();
                }
            }
            request.clientContextMap.put(USER_CLICK_PID, lastTitlePid);
        }
        request.scene = getFeedListRqScene();
        return request;
    }

    /**
     * Null while no list item exists. Otherwise the item locates its player view inside
     * swipe_target.
     */
    final View getPlayView() {
        if (getTVLiveListItem() == null) {
            return null;
        }
        return getTVLiveListItem().getPlayView(swipe_target);
    }

    /**
     * Persists the castable streams for the two known channel ids, each in its own KvConfig list.
     * Other channels persist nothing.
     */
    private void saveTvList(TvLiveListModel itemInfo) {
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            if ("500102".equals(mFeedFragmentBundleBean.channelItem.id)) {
                ArrayList<ONATVLiveStreamInfo> list = getTvLiveListCanCast(itemInfo.mOriginData.tvLiveList);
                KvConfig.tvLiveList.save(list);
            } else {
                if ("500105".equals(mFeedFragmentBundleBean.channelItem.id)) {
                    ArrayList<ONATVLiveStreamInfo> list = getTvLiveListCanCast(itemInfo.mOriginData.tvLiveList);
                    KvConfig.weiLiveList.save(list);
                }
            }
        }
    }

    /**
     * Keeps list order. For three streams whose canCast flags are true, false, true, the result
     * holds the first and third.
     */
    private ArrayList<ONATVLiveStreamInfo> getTvLiveListCanCast(ArrayList<ONATVLiveStreamInfo> tvLiveList) {
        ArrayList<ONATVLiveStreamInfo> itemList = new ArrayList<>();
        for (ONATVLiveStreamInfo info : tvLiveList) {
            if (info.castItem.canCast) {
                itemList.add(info);
            }
        }
        return itemList;
    }

    /**
     * Ads are off only when the host activity's simple name is SearchTVActivity and the schema
     * bean asks to enter picture-in-picture.
     */
    private boolean isShowAd() {
        if (getActivity() != null && "SearchTVActivity".equals(getActivity().getClass().getSimpleName())) {
            if (mTvSchemaBean != null && mTvSchemaBean.needEnterPip) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles clicks on the stream board (view type 33) and the login button row (view type 20).
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int pos, int view_id) {
        if (holder.getItemViewType() == 33) {
            TvLiveListModel tvLiveListModel = (TvLiveListModel) holder.itemView.getTag();
            // Fills titleText once from the stored title position. The lookup is skipped when the
            // stored index is not below the list size.
            if (TextUtils.isEmpty(titleText)) {
                String channel_id = mFeedFragmentBundleBean.channelItem.id;
                if (!TextUtils.isEmpty(channel_id)) {
                    if ("500102".equals(channel_id)) {
                        lastTitlePosition = (Integer) KvConfig.TV_500102_TITLE_POSITION.get();
                    } else if ("500105".equals(channel_id)) {
                        lastTitlePosition = (Integer) KvConfig.TV_500105_TITLE_POSITION.get();
                    }
                }

                if (tvLiveListModel.mOriginData != null && tvLiveListModel.mOriginData.tvLiveList.size() > 0) {
                    if (lastTitlePosition < tvLiveListModel.mOriginData.tvLiveList.size()) {
                        titleText = tvLiveListModel.mOriginData.tvLiveList.get(lastTitlePosition).followActorItem.actorItem.nickName.text;
                    }
                }
            }
            if (view_id == com.example.evvivo.R.id.board_bottom) {
                onClickTvLiveBottom(tvLiveListModel, pos, view_id);
            } else if (view_id == com.example.evvivo.R.id.board_show_tex) {
                long currentTime = SystemClock.elapsedRealtime();
                long delTime = currentTime - lastClickTime;
                // Debounce example: with lastClickTime 5000 ms, a click at 5900 ms (gap 900) is
                // dropped, and one at 6300 ms (gap 1300) is accepted and becomes the new
                // lastClickTime.
                if (delTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    noDoubleAction(tvLiveListModel, pos);
                }
            }
        } else if (holder.getItemViewType() == 20) {
            if (view_id == com.example.evvivo.R.id.first_button) {
                LoginServer.getInstance().login(getActivity(), "", 1, LoginPageType.LOGIN_DIALOG);
            }
        } else if (holder.getItemViewType() != 47 && holder.getItemViewType() != 49) {
            holder.getItemViewType();
        }
    }

    /**
     * Sets interceptEnterDetailPage before delegating, so any detail-page check during this event
     * sees true. refreshSuccess or refreshFail clears it 1 second later.
     */
    @Override
    public void onItemEvent(RecyclerView.ViewHolder holder, int pos, int view_id, Object data) {
        interceptEnterDetailPage = true;
        super.onItemEvent(holder, pos, view_id, data);
        if (mRefreshManager == null) {
            return;
        }
        if (holder.getItemViewType() == 33) {
            if (data instanceof TvScrollHeadEvent) {
                if (view_id == com.example.evvivo.R.id.board_head) {
                    if (mRefreshManager.getDataSource().getItem(pos) instanceof TVLiveListItem) {
                        TVLiveListItem tvLiveListItem = (TVLiveListItem) mRefreshManager.getDataSource().getItem(pos);
                        if (tvLiveListItem == null) {
                            return;
                        }
                        TvLiveListModel tvLiveListModel = tvLiveListItem.getModel();
                        TvScrollHeadEvent tvScrollHeadEvent = (TvScrollHeadEvent) data;
                        // Only a user-driven scroll moves curSelectIndex. The item's sub-position
                        // wins over the event index when it is set.
                        if (tvScrollHeadEvent.fromUser) {
                            if (tvLiveListItem.getSubPos() != -1) {
                                tvLiveListModel.curSelectIndex = tvLiveListItem.getSubPos();
                            } else {
                                tvLiveListModel.curSelectIndex = tvScrollHeadEvent.index;
                            }
                        }
                        // Posted so the header page change runs after the current event dispatch
                        // has finished.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    tvLiveListItem.updateHeadPage(tvScrollHeadEvent.index);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The scrolled-to pid becomes clickPid, which the 1004 reload below sends
                        // as USER_CLICK_PID.
                        clickPid = tvLiveListModel.mOriginData.tvLiveList.get(tvScrollHeadEvent.index).pid;
                        String source_id = mFeedFragmentBundleBean.channelItem.id;
                        if (!TextUtils.isEmpty(source_id)) {
                            if ("500102".equals(source_id)) {
                                KvConfig.TV_500102_TITLE_PID.set(clickPid);
                            } else if ("500105".equals(source_id)) {
                                KvConfig.TV_500105_TITLE_PID.set(clickPid);
                            }
                        }

                        // Records channel id to pid in the shared position bean; findSavePid reads
                        // it back on the next parse.
                        TvPositoinBean tvPositoinBean = KvConfig.TV_POSITION_BEAN.get();
                        if (tvPositoinBean != null) {
                            tvPositoinBean.map.put(source_id, clickPid);
                            KvConfig.TV_POSITION_BEAN.save(tvPositoinBean);
                        } else {
                            TvPositoinBean bean = new TvPositoinBean();
                            saveMap.put(source_id, clickPid);
                            bean.map = saveMap;
                            KvConfig.TV_POSITION_BEAN.save(bean);

                        }
                        //重载所有节目
                        mRefreshManager.requestWithMode(1004);
                    }
                }
            } else if (data instanceof BannerModel) { //重载所有节目
                if (view_id == com.example.evvivo.R.id.board_head) {
                    mRefreshManager.requestWithMode(1004);
                }
            } else if (data instanceof TvFirstHeadSelectedEvent) {
                // Selecting the first head records and persists the pid like a scroll does, but
                // triggers no reload.
                if (view_id == com.example.evvivo.R.id.board_head) {
                    // Rejects a position beyond the loaded content before casting the item.
                    if (mRefreshManager.getDataSource() == null || pos >= mRefreshManager.getDataSource().getContentCount()) {
                        return;
                    }
                    TVLiveListItem tvLiveListItem = (TVLiveListItem) mRefreshManager.getDataSource().getItem(pos);
                    if (tvLiveListItem == null) {
                        return;
                    }
                    TvLiveListModel tvLiveListModel = tvLiveListItem.getModel();
                    TvFirstHeadSelectedEvent adapterEvent = (TvFirstHeadSelectedEvent) data;
                    clickPid = tvLiveListModel.mOriginData.tvLiveList.get(adapterEvent.index).pid;
                    String key = mFeedFragmentBundleBean.channelItem.id;
                    if (!TextUtils.isEmpty(key)) {
                        if ("500102".equals(key)) {
                            KvConfig.TV_500102_TITLE_PID.set(clickPid);
                        } else if ("500105".equals(key)) {
                            KvConfig.TV_500105_TITLE_PID.set(clickPid);
                        }
                    }

                    TvPositoinBean tvPositoinBean = KvConfig.TV_POSITION_BEAN.get();
                    if (tvPositoinBean != null) {
                        tvPositoinBean.map.put(key, clickPid);
                        KvConfig.TV_POSITION_BEAN.save(tvPositoinBean);

                    } else {
                        TvPositoinBean bean = new TvPositoinBean();
                        saveMap.put(key, clickPid);
                        bean.map = saveMap;
                        KvConfig.TV_POSITION_BEAN.save(bean);
                    }
                }
            }
        }
    }

    /**
     * Acts only when the row at pos reports a sub-position. That index becomes the selection and
     * is persisted as both position and pid for the two known channels, and as a pid in the
     * position bean for any channel.
     */
    private void onClickTvLiveBottom(TvLiveListModel itemInfo, int pos, int view_id) {
        if (pos >= itemInfo.mOriginData.tvLiveList.size()) {
            return;
        }
        if (mRefreshManager != null && mRefreshManager.getDataSource() != null
                && mRefreshManager.getDataSource().getItem(pos) != null
                && mRefreshManager.getDataSource().getItem(pos).getSubPos() != -1) {
            itemInfo.curSelectIndex = mRefreshManager.getDataSource().getItem(pos).getSubPos();
            titleText = itemInfo.mOriginData.tvLiveList.get(itemInfo.curSelectIndex).followActorItem.actorItem.nickName.text;
            String clickId = itemInfo.mOriginData.tvLiveList.get(itemInfo.curSelectIndex).pid;
            String source_from = mFeedFragmentBundleBean.channelItem.id;
            if (!TextUtils.isEmpty(source_from)) {
                if ("500102".equals(source_from)) {
                    KvConfig.TV_500102_TITLE_POSITION.set(itemInfo.curSelectIndex);
                    KvConfig.TV_500102_TITLE_PID.set(itemInfo.mOriginData.tvLiveList.get(itemInfo.curSelectIndex).pid);
                } else if ("500105".equals(source_from)) {
                    KvConfig.TV_500105_TITLE_POSITION.set(itemInfo.curSelectIndex);
                    KvConfig.TV_500105_TITLE_PID.set(itemInfo.mOriginData.tvLiveList.get(itemInfo.curSelectIndex).pid);
                }
            }
            TvPositoinBean tvPositoinBean = KvConfig.TV_POSITION_BEAN.get();
            if (tvPositoinBean != null) {
                tvPositoinBean.map.put(source_from, clickId);
                KvConfig.TV_POSITION_BEAN.save(tvPositoinBean);
            } else {
                TvPositoinBean bean = new TvPositoinBean();
                saveMap.put(source_from, clickId);
                bean.map = saveMap;
                KvConfig.TV_POSITION_BEAN.save(bean);
            }

            interceptEnterDetailPage = true;
            // Rebinds just this row with payload 2, so the row can update in place instead of
            // being fully rebound.
            swipe_target.getAdapter().notifyItemChanged(pos, 2);

            // Pausing then resuming restarts the tick schedule after a new stream is chosen.
            if (iTick != null) {
                iTick.pause();
                iTick.resume();
            }
        }
    }

    /**
     * Sends player commands 14 and 13 and recenters the player first. A dialog is created only
     * when none is visible, so repeated taps do not stack dialogs.
     */
    private void noDoubleAction(TvLiveListModel itemInfo, int pos) {
        mZalreZoApi.setFeedCallback(PlayerCommand.obtain(14, null));
        mZalreZoApi.setFeedCallback(PlayerCommand.obtain(13, null));
        updatePlay();
        if (getFragmentManager() == null || mRefreshManager == null) {
            return;
        }
        if (tvBottomDialog == null || !tvBottomDialog.isVisible()) {
            tvBottomDialog = new TvBottomDialog();
            itemInfo.mShow = true;
            String findTitle = findSearchCurrentTitle(getCurrentPid());
            bundleTitle.putString(TITLE_KEY, findTitle);
            bundleTitle.putString(SHOW_LIST_PID, getCurrentPid());
            bundleTitle.putString(CHANNEL_ID, mFeedFragmentBundleBean.channelItem.id);
            bundleTitle.putString(TV_LIVE_TIME, "" + startTimeStamp);
            bundleTitle.putLong(TV_MAX_PLAY_BACK_TIME, maxPlayBackTime);
            tvBottomDialog.setArguments(bundleTitle);
            if (getActivity() != null && !getActivity().isFinishing()) {
                tvBottomDialog.show(getFragmentManager(), DIALOG_FRAGMENT);
            }
            // Rebinds the row with payload 1 after mShow is set; the dismiss listener rebinds it
            // again once mShow is false.
            mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(pos, 1);
            tvBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (itemInfo != null) {
                        itemInfo.mShow = false;
                    }
                    if (mRefreshManager != null) {
                        mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(pos, 1);
                    }
                    tvBottomDialog = null;
                }
            });
            // Hands over the player API after the dialog is shown.
            tvBottomDialog.setZalreZoApi(mZalreZoApi);
        }
    }

    /**
     * Opens the list dialog 1.1 seconds after a deep link, unless the page is in landscape by then
     * or has no fragment manager. lastClickTime is stamped first, so a board click in that window
     * counts as a repeat.
     */
    private void onShowTvListDialog() {
        lastClickTime = SystemClock.elapsedRealtime();
        HandlerUtils.postDelayed(() -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return;
            }
            if (getFragmentManager() == null) {
                return;
            }
            tvBottomDialog = new TvBottomDialog();
            // A local Bundle, separate from the bundleTitle field; it is left empty when no schema
            // bean exists.
            Bundle bundleTitle = new Bundle();

            if (mTvSchemaBean != null) {
                String findTitle = findSearchCurrentTitle(mTvSchemaBean.pid);
                bundleTitle.putString(TITLE_KEY, findTitle);
                bundleTitle.putString(SHOW_LIST_PID, mTvSchemaBean.pid);
                bundleTitle.putString(CHANNEL_ID, mTvSchemaBean.channel);
                bundleTitle.putString(TAB_DATA_KEY, mTvSchemaBean.tabDataKey);
                bundleTitle.putString(TIMESTAMP, mTvSchemaBean.timestamp);
                bundleTitle.putString(SEE_BACK_TIMESTAMP, mTvSchemaBean.seeBackTimestamp);
                bundleTitle.putString(TV_LIVE_TIME, "" + startTimeStamp);
                bundleTitle.putString(BUBBLE_TEXT, mTvSchemaBean.bubbleText);
            }
            tvBottomDialog.setArguments(bundleTitle);
            tvBottomDialog.setZalreZoApi(mZalreZoApi);
            if (getActivity() != null && !getActivity().isFinishing()) {
                tvBottomDialog.show(getFragmentManager(), DIALOG_FRAGMENT);
            }
            // 3 seconds after showing, the schema bean is dropped here and in the dialog, so later
            // requests stop sending SCHEMA_PID.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvBottomDialog != null) {
                        mTvSchemaBean = null;
                        tvBottomDialog.setTvSchemaBean(mTvSchemaBean);
                    }
                }
            }, 3000);
        }, 1100);
    }

    /**
     * Searches the cached list model, not the adapter, for the stream with this pid and returns
     * its nickname text, or "" when absent. pid must not be null.
     */
    private String findSearchCurrentTitle(String pid) {
        if (mTvLiveListModel != null) {
            if (mTvLiveListModel.mOriginData != null) {
                ArrayList<ONATVLiveStreamInfo> list = mTvLiveListModel.mOriginData.tvLiveList;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (pid.equals(list.get(i).pid)) {
                            return mTvLiveListModel.mOriginData.tvLiveList.get(i).followActorItem.actorItem.nickName.text;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns the pid stored for this channel: null when the map lacks the channel, "" when the
     * bean or map is missing or empty. Callers test both with TextUtils.isEmpty.
     */
    private String findSavePid(TvPositoinBean bean) {
        if (bean != null) {
            HashMap<String, String> map = bean.map;
            String source_id = mFeedFragmentBundleBean.channelItem.id;
            if (map != null && map.size() > 0) {
                return map.get(source_id);
            }
        }
        return "";
    }

    /**
     * Validates the response, updates paging, server time and gray state, then parses each
     * template item into listData. The return value and extraResultInfo.success agree; error codes
     * and types tell the base class which failure occurred.
     */
    @Override
    public boolean doParseForNetWork(
            int errCode, Object origin, List listData, DataParser.ParseResult extraResultInfo, RequestBuilder requestBuilder,
            int mode) {
        if (errCode == 0 && mRefreshManager != null) {
            ResponseData tvPageListResponseResponseData = (ResponseData) origin;
            feedListResponse = (FeedListResponse) tvPageListResponseResponseData.getResult();
            // An error reported inside the response body fails with errorType 2 before any state
            // is touched.
            if (feedListResponse.errCode != 0) {
                extraResultInfo.success = false;
                extraResultInfo.errorCode = feedListResponse.errCode;
                extraResultInfo.errorMsg = feedListResponse.errMsg + " errorcode=" + extraResultInfo
                        .errorCode;
                extraResultInfo.errorType = 2;
                return false;
            }
            handleGrayTheme(feedListResponse);
            // 1001 and 1003 take both paging contexts, 1002 only the page context, and 1004 keeps
            // the previous ones.
            if (mode == 1001) {
                refreshContext = feedListResponse.paging.refreshContext;
                pageContext = feedListResponse.paging.pageContext;
            } else if (mode == 1002) {
                pageContext = feedListResponse.paging.pageContext;
            } else if (mode == 1003) {
                refreshContext = feedListResponse.paging.refreshContext;
                pageContext = feedListResponse.paging.pageContext;
            }
            mFeedListRequest.businessContextMap = feedListResponse.businessContextMap;
            if (feedListResponse.businessContextMap != null) {
                String timestamp = feedListResponse.businessContextMap.get("timestamp");
                if (!TextUtils.isEmpty(timestamp)) {
                    // The server timestamp is in seconds and is converted to milliseconds: "12"
                    // becomes 12000. With no timestamp, the local clock is used.
                    long ts = Long.parseLong(timestamp) * 1000;
                    ServerTimeClock.syncServerTime(ts);
                } else {
                    ServerTimeClock.syncServerTime(System.currentTimeMillis());
                }
            } else {
                ServerTimeClock.syncServerTime(System.currentTimeMillis());
            }

            // Load-more stays enabled only while the server reports hasNextPage == 1.
            mRefreshManager.setLoadMoreEnabled2(feedListResponse.paging.hasNextPage == 1);
            if (Utils.isEmpty(feedListResponse.data)) {
                // An empty page is success only for a load-more with no next page. Anything else
                // fails with -2000.
                if (feedListResponse.paging.hasNextPage == 0 && mode == 1002) {
                    //没有更多了，
                    extraResultInfo.success = true;
                    return true;
                }
                extraResultInfo.success = false;
                extraResultInfo.errorCode = -2000;
                extraResultInfo.errorMsg = "\u6682\u65e0\u6570\u636e";
                extraResultInfo.errorType = 1;
                return false;
            } else {
                for (int i = 0; i < feedListResponse.data.size(); i++) {
                    TemplateItem templateItem = feedListResponse.data.get(i);
                    ObjectCodec codec = mRefreshManager.getObjectCodec();
                    LogTools.logDebug2(TvFeedFragment.class.getSimpleName(), "doParseForNetWork  index: " + i + "  itemType = " + templateItem.itemType);
                    ItemServerInfo itemInfo = doParseItem(codec, templateItem);
                    if (itemInfo != null) {
                        itemInfo.setServerId(templateItem.groupId);
                        itemInfo.setAllowDuplicate(templateItem.duplicate == 1);
                        // Item type 33 goes through setAdData, which may return null and so drop
                        // the item.
                        if (templateItem.itemType == 33) {
                            itemInfo = setAdData(mode, itemInfo, templateItem);
                        }
                        if (itemInfo != null) {
                            listData.add(itemInfo);
                        }
                    }
                }
            }

            // Data was present, but every item failed to decode or was dropped. This gives -2001,
            // kept apart from the -2000 of an empty response.
            if (listData.isEmpty()) {
                if (feedListResponse.paging.hasNextPage == 0 && mode == 1002) {
                    //没有更多了，
                    extraResultInfo.success = true;
                    return true;
                }

                extraResultInfo.success = false;
                extraResultInfo.errorCode = -2001;
                extraResultInfo.errorMsg = "\u6682\u65e0\u6570\u636e";
                extraResultInfo.errorType = 1;
                return false;
            }
            GrayItemHelper.applyGrayState(listData, grayStateEnum);
            extraResultInfo.success = true;
            // Full loads keep their items as firstPageItems and apply the item data keys;
            // load-more pages do not.
            if (mode == 1001 || mode == 1004 || mode == 1003) {
                try {
                    firstPageItems = (ArrayList) listData;
                } catch (Exception e) {
                    LogTools.logError("TvFeedFragment", "firstPageItems: " + e.getMessage());
                }
                handleItemDataKey(tvPageListResponseResponseData);
            }
            return true;
        } else {
            extraResultInfo.success = false;
            return false;
        }
    }

    /**
     * Cached pages supply the gray state only while none is known. A network response sets it
     * first through handleGrayTheme, and later cache hits keep that value.
     */
    @Override
    public boolean doProcessFromCacheSuccess(ListRefreshHelper cacheResult, List<?> list, List<?> itemList, int mode,
            Map<String, String> map) {
        if (grayStateEnum == null) {
            grayStateEnum = GrayStateEnum.getState(map.get("is_gray"));
            GrayManager.getInstance().setGrayState(mChannelId, grayStateEnum);
            if (mIsFragmentVisibility) {
                GrayManager.getInstance().setGrayState("TAB_TV", grayStateEnum);
            }
            GrayItemHelper.applyGrayState(itemList, grayStateEnum);
            doSwitchGray();
        }
        return super.doProcessFromCacheSuccess(cacheResult, list, itemList, mode, map);
    }

    /**
     * Picks the list container, attaches the ad and pause ad for the pid from checkLastPid, stores
     * the free-ad toast and persists the castable streams. Any result that is not a
     * TvLiveListModel is returned without changes.
     */
    private ItemServerInfo setAdData(int mode, ItemServerInfo itemInfo, TemplateItem templateItem) {
        ItemServerInfo info = onParseTvLiveListModel(templateItem, (TvLiveListModel) itemInfo, mode);
        if (info instanceof TvLiveListModel) {
            if (isShowAd()) {
                TvLiveListModel itemInfo1 = (TvLiveListModel) info;
                String lastId = checkLastPid(itemInfo1);
                itemInfo1.adItemInfo = tvAdPresenter.getAdItemInfo(lastId, feedListResponse.adInfo, mode);
                //播放控制暂停广告
                if (feedListResponse.adInfo != null && feedListResponse.adInfo.pid2Ads != null) {
                    // The pause ad is the first entry of the list stored under key "4" for that
                    // pid. A missing map, key or empty list leaves pauseAdItem null.
                    Map<String, ArrayList<AdItem>> map = feedListResponse.adInfo.pid2Ads.get(lastId);
                    if (map != null) {
                        ArrayList<AdItem> ads = map.get("4");
                        if (ads != null && ads.size() > 0) {
                            itemInfo1.pauseAdItem = ads.get(0);
                        } else {
                            itemInfo1.pauseAdItem = null;
                        }
                    } else {
                        itemInfo1.pauseAdItem = null;
                    }
                } else {
                    itemInfo1.pauseAdItem = null;
                }
            } else {
                ((TvLiveListModel) info).pauseAdItem = null;
            }
            // freeToast is replaced only by a non-empty value, so an earlier unshown toast
            // survives responses without one.
            if ((feedListResponse.adInfo != null) && (feedListResponse.adInfo.vipPowerItem != null) &&
                    !TextUtils.isEmpty(feedListResponse.adInfo.vipPowerItem.freeAdToast)) {
                freeToast = feedListResponse.adInfo.vipPowerItem.freeAdToast;
            }
            saveTvList((TvLiveListModel) info);
        }
        return info;
    }

    /**
     * Decodes with the codec keyed by the item type as a string. Any Throwable is logged and
     * yields null, and doParseForNetWork then skips the item.
     */
    @Override
    public ItemServerInfo doParseItem(ObjectCodec codec, TemplateItem itemData) {
        ItemServerInfo itemInfo = null;
        try {
            itemInfo = (ItemServerInfo) codec.decode(itemData, "" + itemData.itemType);
        } catch (Throwable e) {
            LogTools.logError("TvFeedFragment", "parse error  itemType = " + itemData.itemType);
        }
        return itemInfo;
    }

    @Override
    public void updateHomeTabBg() {
        Fragment parent = getParentFragment();
        if (parent instanceof TVTabFragment) {
            TVTabFragment tvTabFragment = (TVTabFragment) parent;
            if (mFeedFragmentBundleBean != null) {
                // Reports the scroll distance to the parent tab so it can update the header
                // background for this channel.
                tvTabFragment.onScrolled(totalDy, mFeedFragmentBundleBean.channelItem);
            }
        }
    }

    /**
     * True only when the parent's current channel id equals this page's channel id. Every link in
     * that chain must be non-null.
     */
    private boolean isCurrentVisible(TVTabFragment parent) {
        return parent != null
                && parent.mCurrentChannelItem != null
                && mFeedFragmentBundleBean != null
                && mFeedFragmentBundleBean.channelItem != null
                && parent.mCurrentChannelItem.id.equals(mFeedFragmentBundleBean.channelItem.id);
    }

    @Override
    public void onHeaderOffset(int offset) {
        super.onHeaderOffset(offset);
        Fragment parent = getParentFragment();
        if (parent instanceof TVTabFragment) {
            TVTabFragment tvTabFragment = (TVTabFragment) parent;
            if (mFeedFragmentBundleBean != null) {
                tvTabFragment.onHeaderOffset(offset, mFeedFragmentBundleBean.channelItem);
            }
        }
    }

    @Override
    public boolean oneChannelNeedIntercept() {
        Fragment fragment = getParentFragment();
        // False when the parent is not a TVTabFragment.
        return fragment instanceof TVTabFragment ? ((TVTabFragment) fragment).oneChannelNeedIntercept() : false;
    }

    /**
     * Uses the attach margin only when the first view is a loop board and the channel has neither
     * a background nor a perspective loop. All other cases fall back to the default top margin.
     */
    public void updateMargin(boolean animation) {
        if (oneChannelNeedIntercept()) {
            return;
        }
        boolean headIsLoopItem = realFirstViewIsLoop();
        boolean isCCTVOrWSChannel = hasBackGround();
        boolean isKChannel = hasPerspectiveLoop();
        if (headIsLoopItem && !isCCTVOrWSChannel && !isKChannel) {
            updateAttachMargin(animation);
        } else {
            UIHelper.setMargins(swipe_to_load_layout, -100, swipeLayoutTopMargin, -100, -100);
        }
    }

    /**
     * Recomputes the margin only when the progress value has changed since the last call.
     */
    public void updateProgress() {
        float current = getModifyProgress();
        mCurrentProgress = current;
        if (mLastProgress == current) {
            return;
        }
        updateMargin(true);
        mLastProgress = mCurrentProgress;
    }

    @Override
    public void refreshFail(final int mode, DataParser.ParseResult result) {
        super.refreshFail(mode, result);
        // After 1 second, detail entry is allowed again and the list item's refresh pause is
        // lifted.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                interceptEnterDetailPage = false;
                setRefreshState(false);
            }
        }, 1000);
    }

    @Override
    public void refreshFailNoMode() {
        super.refreshFailNoMode();
        setRefreshState(false);
    }

    @Override
    public void refreshSuccess() {
        super.refreshSuccess();
        // Resets the top color to c2, and pushes it to the parent only when the list has no loop
        // item and this page is the visible tab.
        mDefaultTopColor = getResources().getColor(R.color.c2);
        Fragment parent = getParentFragment();
        if (parent instanceof TVTabFragment) {
            TVTabFragment tvTabFragment = (TVTabFragment) parent;
            if (noLoopItem()) {
                mDefaultTopColor = getResources().getColor(R.color.c2);
                if (getUserVisibleHint() && isCurrentVisible(tvTabFragment)) {
                    tvTabFragment.updateDefaultTopColor(mDefaultTopColor);
                }
            }
            if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
                HomeRefreshHelper.getInstance().recordRefreshTime(mFeedFragmentBundleBean.channelItem.id);
            }
            // Offline, the parent background is reset with empty image arguments.
            if (!NetworkUtil.isNetworkReady()) {
                ((CommonBgTabFragment) parent).updateHomeBg(mFeedFragmentBundleBean.channelItem, "", "");
            }
        }
        mCurrentProgress = 0;
        // The margin is recomputed without animation only when the list sits at the top.
        if (totalDy == 0) {
            updateMargin(false);
        }
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                interceptEnterDetailPage = false;
                // The leave-stop check runs after refresh unless the window is in split-screen.
                if (!SplitScreenHelper.isInSplitMode(getContext())) {
                    onLeaveStop();
                }
                setRefreshState(false);
            }
        }, 1000);
    }

    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
        mHasLoadDataFinish = true;
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinish();
        }
        if (getParentFragment() instanceof BaseTabFragment) {
            ((BaseTabFragment) getParentFragment()).refreshHotWords(null);
        }
        // The deferred selection is posted 1 second after load, with detail entry intercepted
        // meanwhile. Keeping it in postedRunnable lets onDestroy cancel it.
        if (pendingRunnable != null) {
            interceptEnterDetailPage = true;
            HandlerUtils.postDelayed(pendingRunnable, 1000);
            postedRunnable = pendingRunnable;
            pendingRunnable = null;
        }
        onLoopItemViewVisible();
    }

    @Override
    public void refreshMoreSuccess(int type, List listData) {
        super.refreshMoreSuccess(type, listData);
        onLoopItemViewVisible();
    }

    @Override
    public void onRefreshMoreLoading() {
        // With a next item queued, the player is told a reload is coming and stopped, unless it is
        // casting.
        if (mZalreZoApi != null && mZalreZoApi.hasNext()) {
            mZalreZoApi.getPlayerContext().getGlobalEventBus().post(new TVRefreshReLoadEvent());
            if (mZalreZoApi.getPlayerContext().isCasting()) {
                return;
            }
            mZalreZoApi.stopPlay();
        }
    }

    /**
     * Reloads once with mode 1004 and flips the flag back to false. The flag is consumed even when
     * no refresh manager exists.
     */
    private void refreshByPersonalCofSwitch() {
        if (needRefreshByPersonalCofSwitch) {
            if (mRefreshManager != null) {
                mRefreshManager.requestWithMode(1004);
            }
            needRefreshByPersonalCofSwitch = !needRefreshByPersonalCofSwitch;
        }
    }

    private void updatePlay() {
        // Scrolls the first row to the center before asking the list item to reselect.
        RecyclerHelper.scrollToCenter(swipe_target, 0, 100);
        selectFromTab();
    }

    @Override
    public boolean interceptEnterDetailPage() {
        return interceptEnterDetailPage;
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    /**
     * The detail-page hooks map onto the presenter: expand start hides it, expand end shows it,
     * collapse start refreshes it, and collapse end destroys it.
     */
    @Override
    public void onDetailFragmentExpandStart() {
        super.onDetailFragmentExpandStart();
        inSmoothPage = true;
        if (mDetailExpandListener != null) {
            mDetailExpandListener.onHide();
        }
    }

    @Override
    public void onDetailFragmentExpandEnd() {
        super.onDetailFragmentExpandEnd();
        if (mDetailExpandListener != null) {
            mDetailExpandListener.onShow();
        }
    }

    @Override
    public void onDetailFragmentCollapseEnd() {
        super.onDetailFragmentCollapseEnd();
        inSmoothPage = false;
        if (mDetailExpandListener != null) {
            mDetailExpandListener.onDestroy();
        }
    }

    @Override
    public void onDetailFragmentCollapseStart() {
        super.onDetailFragmentCollapseStart();
        if (mDetailExpandListener != null) {
            mDetailExpandListener.onRefresh();
        }
    }

    public void setDetailExpandListener(LotteryPresenter lotteryPresenter) {
        this.mDetailExpandListener = lotteryPresenter;
    }

    public boolean hasLoadDataFinish() {
        return mHasLoadDataFinish;
    }

    public void setOnLoadFinishListener(OnLoadFinishListener mOnLoadFinishListener) {
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    public void topSwitch() {
        visibleState = VISIBLE_BY_TOP_SWITCH;
    }

    /**
     * Runs after 100 ms, and is skipped while an attach animation is running. It scrolls to the
     * top, resets the loop background and header state, then issues a pull-down request.
     */
    @Override
    public void onActiveRefresh() {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AttachLayerLiteImpl.isAnimating) {
                    return;
                }
                if (swipe_target != null) {
                    swipe_target.scrollToPosition(0);
                }
                updateLoopBgProgress(0);
                if (totalDy != 0) {
                    totalDy = 0;
                    updateHomeTabBg();
                }
                if (mRefreshManager != null) {
                    //重载所有节目
                    mRefreshManager.requestWithMode(1001);
                }
            }
        }, 100);
    }

    /**
     * After a top switch the whole list reloads once; otherwise the existing list item just
     * resumes playback.
     */
    private void resumeTV() {
        if (visibleState == VISIBLE_BY_TOP_SWITCH) {
            if (mRefreshManager != null) {
                //重载所有节目
                mRefreshManager.requestWithMode(1004);
            }
            visibleState = VISIBLE_DEFAULT;
        } else {
            TVLiveListItem tvLiveListItem = getTVLiveListItem();
            if (tvLiveListItem != null) {
                tvLiveListItem.resumeTv();
            }
        }
    }

    /**
     * Order matters: the program listener and first load come first, then the tick and playback
     * resume. The page id and screenshot channel are set next, then loop-board visibility, and
     * last any pending reload requested while the page was hidden.
     */
    @Override
    public void onFragmentVisible(boolean isFirstVisible) {
        super.onFragmentVisible(isFirstVisible);
        TvProgramObserver.getInstance().registerListener(listener);
        checkFirstLoad();
        updateData(isFirstVisible);
        resumeTV();
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            PageIdProvider.setCurrentPageId("page_tv_" + mFeedFragmentBundleBean.channelItem.id);
            ScreenShotShareHelper.tvChannel = mFeedFragmentBundleBean.channelItem.id;
        }
        if (totalDy != 0) {
            updateHomeTabBg();
        }
        onLoopItemViewVisible();
        refreshByPersonalCofSwitch();
    }

    @Override
    public void onFragmentInvisible(boolean isCompleteInvisible) {
        // Undoes onFragmentVisible: the program listener is removed, the tick paused and the loop
        // board told it is hidden.
        super.onFragmentInvisible(isCompleteInvisible);
        TvProgramObserver.getInstance().unregisterListener(listener);
        if (iTick != null) {
            iTick.pause();
        }
        if (loopBoardItem != null) {
            loopBoardItem.invisible();
        }
    }

    /**
     * The first visible call, or initRefreshManager, issues mode 1003 once. Later calls do
     * nothing, and before the refresh manager exists the flag stays false so a later call can
     * still load.
     */
    public void checkFirstLoad() {
        if (!hasFirstLoad && mRefreshManager != null) {
            LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "", "checkFirstLoad load:" + this);
            mRefreshManager.requestWithMode(1003);
            hasFirstLoad = true;
        }
    }

    public void changePipMode(boolean isPipMode) {
        if (mZalreZoApi != null && mZalreZoApi.getAttachLayer() != null) {
            mZalreZoApi.getAttachLayer().updateScreenMode(isPipMode, getTVLiveListItem());
            // The player margin is 0 in picture-in-picture and 6 dp otherwise, sent as a float
            // with command 4.
            int margin = isPipMode ? 0 : AppUtils.dip2px(6.0F);
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(4, (float) margin));
        }
    }

    /**
     * Ignores 0 and ColorUtils.INVALID. Otherwise it stores the color and forwards it to the loop
     * color listener only when the page is visible and about to be selected.
     */
    @Override
    public void onHeaderColorChange(int defaultTopColor, boolean animation) {
        super.onHeaderColorChange(defaultTopColor, animation);
        if (defaultTopColor == 0 || defaultTopColor == ColorUtils.INVALID) {
            return;
        }
        mTitleBarColor = defaultTopColor;
        setHeadSpaceViewColor(0);
        if (fragmentVisible && mWillSelect) {
            if (mOnLoopColorChangeListener != null) {
                mOnLoopColorChangeListener.onHeaderVisibilityChanged(defaultTopColor, animation);
            }
        }
    }

    public int getTitleBarColor() {
        return mTitleBarColor;
    }

    /**
     * New arguments first close any open dialog, then select the requested pid. A schema bean and
     * a delayed dialog are created only when a tab data key and at least one timestamp are
     * present.
     */
    @Override
    public void onNewArguments(@Nullable Bundle args) {
        super.onNewArguments(args);
        dismissTvBottomDialog();
        if (args != null) {
            String show_list_pid = args.getString("pid");
            pipSeekBackTime = args.getString("tv_pip_back_time");
            if (show_list_pid != null) {
                changeTVLiveListItemIndex(show_list_pid);
            }
            String tab_dataKey = args.getString(TAB_DATA_KEY);
            String seeBackTimestamp = args.getString(SEE_BACK_TIMESTAMP);
            String timestamp = args.getString(TIMESTAMP);
            String bubbleText = args.getString(BUBBLE_TEXT);
            if (!TextUtils.isEmpty(tab_dataKey) &&
                    (!TextUtils.isEmpty(seeBackTimestamp) || !TextUtils.isEmpty(timestamp))) {
                mTvSchemaBean = new TvSchemaBean();
                mTvSchemaBean.pid = show_list_pid;
                mTvSchemaBean.channel = args.getString("channel");
                mTvSchemaBean.tabDataKey = tab_dataKey;
                mTvSchemaBean.seeBackTimestamp = seeBackTimestamp;
                mTvSchemaBean.timestamp = timestamp;
                mTvSchemaBean.bubbleText = bubbleText;
                onShowTvListDialog();
            }
        }
    }

    private void dismissTvBottomDialog() {
        if (tvBottomDialog != null) {
            tvBottomDialog.dismiss();
        }
    }

    /**
     * Ignored when the player is not on live TV. Entering picture-in-picture closes the dialog and
     * applies pip layout. Leaving it when mInPip is false does nothing. Leaving it otherwise
     * restores the layout now if the play view exists, else after the next global layout.
     */
    public void onPictureInPictureModeChange(boolean isPipMode) {
        if (mZalreZoApi != null && mZalreZoApi.getPlayerContext() != null && !mZalreZoApi.getPlayerContext().isTvLive()) {
            return;
        }

        if (isPipMode) {
            dismissTvBottomDialog();
        } else if (!mInPip) {
            return;
        }
        mInPip = isPipMode;

        if (isPipMode) {
            changePipMode(true);
        } else {
            View playView = getPlayView();
            if (playView != null) {
                changePipMode(false);
                return;
            }
            if (swipe_target == null) {
                return;
            }
            // One-shot listener: it removes itself on the first layout pass, then restores the
            // non-pip layout.
            swipe_target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (swipe_target != null) {
                        swipe_target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    changePipMode(false);
                }
            });
        }
    }

    /**
     * Dispatches by player event type. Some types update shared state (14, 15), others forward
     * player commands (102, 110, 111), trigger a reload (109) or show a toast (9, 16).
     */
    @Override
    public void onPlayerEvent(PlayerEvent playerEvent, PlayableCard playableCard) {
        super.onPlayerEvent(playerEvent, playableCard);
        //seek事件
        if (playerEvent.getType() == 14) {
            if (playerEvent.getData() != null) {
                SeekBackViewDataModel.TVProgramWrapper wrapper = (SeekBackViewDataModel.TVProgramWrapper) playerEvent.getData();
                String currentPid = getCurrentPid();
                // A seek reported for another pid resets startTimeStamp to 0, so stale program
                // times are not sent for the current stream.
                if (currentPid.equals(wrapper.pid)) {
                    startTimeStamp = wrapper.startTimeStamp;
                } else {
                    startTimeStamp = 0;
                }
            }
        } else if (playerEvent.getType() == 15) {
            if (playerEvent.getData() != null) {
                maxPlayBackTime = (Long) playerEvent.getData();
            }
        } else if (playerEvent.getType() == 102) {
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(13, null));
        } else if (playerEvent.getType() == 109) {
            mRefreshManager.requestWithMode(1004);
        } else if (playerEvent.getType() == 9) {
            // With a schema bean that requests pip, command 106 is sent once with the seek-back
            // time, and then the flag and time are cleared. Without a schema bean, the toast logic
            // runs.
            if (mTvSchemaBean != null) {
                if (mTvSchemaBean.needEnterPip) {
                    mZalreZoApi.setFeedCallback(PlayerCommand.obtain(106, mTvSchemaBean.seeBackTimestamp));
                    mTvSchemaBean.needEnterPip = false;
                    mTvSchemaBean.seeBackTimestamp = "";
                }
            } else {
                showToast(playerEvent, playableCard);
            }
        } else if (playerEvent.getType() == 111) {
            TvProgramDataBean tvProgramDataBean = new TvProgramDataBean();
            tvProgramDataBean.zalreZoApi = mZalreZoApi;
            tvProgramDataBean.pid = getCurrentPid();
            tvProgramDataBean.channel = mFeedFragmentBundleBean.channelItem.id;
            tvProgramDataBean.maxPlayBackTime = maxPlayBackTime;
            tvProgramDataBean.tvLiveTime = "" + startTimeStamp;
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(107, tvProgramDataBean));
        } else if (playerEvent.getType() == 110) {
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(14, null));
            mZalreZoApi.setFeedCallback(PlayerCommand.obtain(13, null));
        } else if (playerEvent.getType() == 16) {
            showToast(playerEvent, playableCard);
        }
    }

    /**
     * Shown only outside picture-in-picture. The free-ad toast takes priority and is shown once,
     * recorded in KvConfig. Otherwise the single-pay expiry toast is shown once per fragment, else
     * a vid or definition power toast, each at most once as recorded in KvConfig.
     */
    private void showToast(PlayerEvent playerEvent, PlayableCard playableCard) {
        if (!PipControllerUtils.isInPip(getActivity())) {
            if (!TextUtils.isEmpty(freeToast) && !(Boolean) KvConfig.FREE_AD_TOAST_SHOWN.get()) {
                KvConfig.FREE_AD_TOAST_SHOWN.set(true);
                FreeAdsManager.getInstance().display(freeToast);
                freeToast = "";
            } else if (playableCard != null && playableCard.getVideoInfo(null) != null) {
                if (playableCard.getVideoInfo(null) instanceof VideoInfoWrapper) {
                    VideoInfoWrapper cardWrapper = (VideoInfoWrapper) playableCard.getVideoInfo(null);
                    if (playerEvent.getData() != null && playerEvent.getData() instanceof VideoInfo) {
                        ScreenShotShareHelper.pid = cardWrapper.pid;
                        VideoInfo data = (VideoInfo) playerEvent.getData();
                        if (data != null && data.getCheckVidInfo() != null && data.getCheckVidInfo().isResult()
                                && data.isSinglePayVideo() && data.getCheckVidInfo().getEnd_time() != 0) {
                            if (isNeedShowToast) {
                                isNeedShowToast = false;
                                FreeAdsManager.getInstance().display("\u5f53\u524d\u4ed8\u8d39\u5185\u5bb9\u8bf7\u5728" + TimeUtil.formatDate(data
                                        .getCheckVidInfo().getEnd_time()) + "\u524d\u89c2\u770b");
                            }
                        } else if (data != null && cardWrapper != null && cardWrapper.vipPowerItem != null) {
                            if (data.isShowVipPop() == 1 &&
                                    !TextUtils.isEmpty(cardWrapper.vipPowerItem.vidPowerToast) &&
                                    !(Boolean) KvConfig.VID_POWER_TOAST_SHOWN.get()) {
                                KvConfig.VID_POWER_TOAST_SHOWN.set(true);
                                FreeAdsManager.getInstance().display(cardWrapper.vipPowerItem.vidPowerToast);
                            } else if (data.isShowVipPop() == 2
                                    && !TextUtils.isEmpty(cardWrapper.vipPowerItem.definitionPowerToast) &&
                                    !(Boolean) KvConfig.DEFINITION_POWER_TOAST_SHOWN.get()) {
                                KvConfig.DEFINITION_POWER_TOAST_SHOWN.set(true);
                                FreeAdsManager.getInstance().display(cardWrapper.vipPowerItem.definitionPowerToast);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the circle card for this pid and program. Only a response with errCode 0 changes
     * the list; failures are not handled.
     */
    private void setProgramRequest(String pid, String programId) {
        TVCircleCardListRequest request = new TVCircleCardListRequest();
        request.channelId = pid;
        request.programId = programId;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int taskId, RequestData requestData, ResponseData response) {
                        TVCircleCardListResponse data = (TVCircleCardListResponse) response.getResult();
                        if (data.errCode == 0) {
                            updateCircleCardList(data, pid, programId);
                        }
                    }
                })
                .send();
    }

    /**
     * Replaces, at the same index, each circle card whose channel or program differs from the
     * request, and tags the new model with both ids. Cards that already match are left alone.
     */
    final void updateCircleCardList(TVCircleCardListResponse responseData, String pid, String programId) {
        if (mRefreshManager == null) {
            return;
        }
        SectionedItemList items = mRefreshManager.getDataSource();
        if (items == null || items.getContentItems() == null) {
            return;
        }
        for (int i = 0; i < items.getContentItems().size(); ++i) {
            SimpleItem simpleItem = items.getContentItems().get(i);
            if (simpleItem.getModel() instanceof TVCircleCardListModel) {
                TVCircleCardListModel circleCardListModel = (TVCircleCardListModel) simpleItem.getModel();
                if (!pid.equals(circleCardListModel.getChannelId()) || !programId.equals(circleCardListModel.getProgramId())) {
                    TemplateItem item = responseData.data;
                    SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(item, "" + item.itemType);
                    if (model instanceof TVCircleCardListModel) {
                        TVCircleCardListModel newCircleCardListModel = (TVCircleCardListModel) model;
                        newCircleCardListModel.setChannelId(pid);
                        newCircleCardListModel.setProgramId(programId);
                    }
                    items.removeContentItem(simpleItem);
                    items.insertContentModel(i, model);
                    if (mRefreshManager != null && mRefreshManager.getContentProxy() != null && mRefreshManager.getContentProxy().getAdapter() != null) {
                        mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * For each stream present in both lists, copies title, stream and poster from the new model
     * into the old one. It returns at once when either is null or both are the same object.
     */
    private void transformTvLiveListModel(TvLiveListModel oldDataModel, TvLiveListModel newDataModel) {
        if (oldDataModel == null || newDataModel == null || oldDataModel == newDataModel) {
            return;
        }
        List<ONATVLiveStreamInfo> oldDataList = oldDataModel.mOriginData.tvLiveList;
        List<ONATVLiveStreamInfo> newDataList = newDataModel.mOriginData.tvLiveList;
        for (ONATVLiveStreamInfo oldData : oldDataList) {
            for (ONATVLiveStreamInfo newData : newDataList) {
                if (oldData.pid.equals(newData.pid)) {
                    oldData.titleInfo = newData.titleInfo;
                    oldData.streamInfo = newData.streamInfo;
                    oldData.poster = newData.poster;
                }
            }
        }
    }

    /**
     * Mode 1004, or a parse with no server pid, reuses the cached model and bumps its refreshId. A
     * server pid or no cache adopts the new model. The new data is then copied into the cache and
     * the selection resolved.
     */
    public ItemServerInfo onParseTvLiveListModel(TemplateItem templateItem, TvLiveListModel dataModel, int mode) {
        if (dataModel != null) {
            TvLiveListModel parseDataContainer;
            String serverPid = templateItem.dataKeyMap.get(SERVER_PID);
            if (mode == 1004) {
                if (mTvLiveListModel != null) {
                    mTvLiveListModel.refreshId++;
                    parseDataContainer = mTvLiveListModel;
                } else {
                    mTvLiveListModel = dataModel;
                    parseDataContainer = dataModel;
                }
            } else if (!TextUtils.isEmpty(serverPid) || mTvLiveListModel == null) {
                mTvLiveListModel = dataModel;
                parseDataContainer = dataModel;
            } else {
                mTvLiveListModel.refreshId++;
                parseDataContainer = mTvLiveListModel;
            }
            transformTvLiveListModel(mTvLiveListModel, dataModel);
            try {
                startTimeStamp = 0;
                ServerTimeClock.setSavedTime(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int index = 0;
            // The stored pid is the default; clickPid, the schema pid, or the per-channel title
            // pid for the two known channels overrides it in that order.
            String savePosition = findSavePid(KvConfig.TV_POSITION_BEAN.get());
            if (!TextUtils.isEmpty(clickPid)) {
                savePosition = clickPid;
            } else if (mTvSchemaBean != null && !TextUtils.isEmpty(mTvSchemaBean.pid)) {
                savePosition = mTvSchemaBean.pid;
            } else if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
                String key = mFeedFragmentBundleBean.channelItem.id;
                if (!TextUtils.isEmpty(key)) {
                    if ("500102".equals(key)) {
                        savePosition = (String) KvConfig.TV_500102_TITLE_PID.get();
                    } else if ("500105".equals(key)) {
                        savePosition = (String) KvConfig.TV_500105_TITLE_PID.get();
                    }
                }
            }
            LogTools.logInfo2(TvFeedFragment.class.getSimpleName(), "onParseTvLiveListModel: clickId  " + clickPid + " savePosition: " + savePosition);
            if (mTvLiveListModel != null && mTvLiveListModel.mOriginData != null) {
                // Example: for pids [p1, p2, p3], a saved pid "p9" is not found, so serverPid "p3"
                // gives index 2. If neither is found, index stays 0.
                int position = getLastFromServer(mTvLiveListModel.mOriginData.tvLiveList, savePosition);
                if (position == -1) {
                    int serverPosition = getLastFromServer(mTvLiveListModel.mOriginData.tvLiveList, serverPid);
                    if (serverPosition != -1) {
                        index = serverPosition;
                    }
                } else {
                    index = position;
                }
                parseDataContainer.curSelectIndex = index;
                parseDataContainer.channelId = mFeedListRequest.channelId;
                if (mTvSchemaBean != null) {
                    parseDataContainer.seeBackTimestamp = mTvSchemaBean.seeBackTimestamp;
                    parseDataContainer.unique_id = mTvSchemaBean.unique_id;
                }
                return parseDataContainer;
            }
        }
        return null;
    }

    /**
     * Index of the first stream with this pid. It returns -1 for an empty id or no match.
     */
    private int getLastFromServer(ArrayList<ONATVLiveStreamInfo> stationInfos, String lastId) {
        int index = -1;
        if (TextUtils.isEmpty(lastId)) {
            return index;
        }
        for (int i = 0; i < stationInfos.size(); i++) {
            if (lastId.equals(stationInfos.get(i).pid)) {
                return i;
            }
        }
        return index;
    }

    @Subscribe
    public void onBookStateChangedEvent(SearchBookStateChangedEvent event) {
        // Events that arrive after the fragment or its activity is going away are ignored.
        if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        // Lowercasing lets the query keys match regardless of case. A program_id value wins over
        // pid; with neither, nothing changes.
        String lowerCaseDataKey = event.dataKey.toLowerCase();
        // 优先取 program_id
        String programId = UriUtils2.getQueryValue(lowerCaseDataKey, "program_id");
        if (TextUtils.isEmpty(programId)) {
            programId = UriUtils2.getQueryValue(lowerCaseDataKey, "pid");
        }
        if (TextUtils.isEmpty(programId)) {
            return;
        }
        // A flag of 0 is stored as status 2 and any other value as 1, then all cards are redrawn.
        HomeLiveCardBookStatusCenter.updateFromUserClick(programId, (event.isBookedOrCanceled == 0 ? 2 : 1));
        updateBookStatus2LiveCard();
    }

    @Subscribe
    public void onPersonalCofSwitchEvent(PersonalCenterHelper messageEvent) {
        needRefreshByPersonalCofSwitch = true;
    }

    /**
     * Rebinds every row on the main thread, only while the page is user-visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(LikeMarker msg) {
        if (getUserVisibleHint()) {
            if (mRefreshManager != null) {
                mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
            }
        }
    }

    public ShareItem getShareItem() {
        if (mZalreZoApi != null && mZalreZoApi.getPlayerContext() != null
                && mZalreZoApi.getPlayerContext().getVideoInfo() != null
                && mZalreZoApi.getPlayerContext().isTvLive()) {
            return mZalreZoApi.getPlayerContext().getVideoInfo().getShareItem();
        }
        return null;
    }

    /**
     * Pauses playback when the top activity is neither HomeActivity nor SearchTVActivity and a
     * next item is queued. In split-screen both activities must be outside pip; otherwise only the
     * top activity is checked.
     */
    public void onLeaveStop() {
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity == null) {
            return;
        }
        String simpleName = activity.getClass().getSimpleName();
        if (!"HomeActivity".equals(simpleName) && !"SearchTVActivity".equals(simpleName)) {
            if (mZalreZoApi != null && mZalreZoApi.hasNext()) {
                if (SplitScreenHelper.isInSplitMode(getActivity())) {
                    if (!PipControllerUtils.isInPip(activity) && !PipControllerUtils.isInPip(getActivity())) {
                        mZalreZoApi.pausePlay(PlayerState.PAUSING_BY_HOST);
                    }
                    return;
                }
                if (!PipControllerUtils.isInPip(activity)) {
                    mZalreZoApi.pausePlay(PlayerState.PAUSING_BY_HOST);
                }
            }
        }
    }

    @Subscribe
    public void onLeaveStopTVEvent(Rotator event) {
        // Pauses on this event unless the activity is in pip or split-screen.
        if (mZalreZoApi != null
                && mZalreZoApi.getPlaySession() != null
                && mZalreZoApi.hasNext()) {
            if (PipControllerUtils.isInPip(getActivity())
                    || SplitScreenHelper.isInSplitMode(getActivity())) {
                return;
            }
            mZalreZoApi.pausePlay(PlayerState.PAUSING_BY_HOST);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The leave-stop check waits 1 second, so a quick return does not pause playback, and
        // split-player handling may intercept it.
        HandlerUtils.postDelayed(() -> {
            if (AESplitPlayers.interceptLeaveOnStop(this)) {
                return;
            }
            onLeaveStop();
        }, 1000);
    }

    @Subscribe
    public void onPlayerExitCastStateEvent(PlayerBase event) {
        // Marks that the page was casting; onResume then reloads with 1004 while the feed player
        // is still casting.
        if (mZalreZoApi.getPlayerContext().isCasting()) {
            changeToMedia = true;
        }
    }

    @Subscribe
    public void onUpdateTvTitleName(UpdateTvTitleNameEvent event) {
        if (getTVLiveListItem() != null && mZalreZoApi != null) {
            getTVLiveListItem().updateTitle(event.getName());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @Subscribe
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PRELOAD_VIDEO_NUM is static, so this affects every ZalreZoFragment in the process.
        ZalreZoFragment.PRELOAD_VIDEO_NUM = 1;//电视台预加载一个视频
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTvSchemaBean = (TvSchemaBean) bundle.getSerializable("TV_SCHEMA");
            if (mTvSchemaBean != null) {
                if (mTvSchemaBean.pid != null) {
                    // The list card is not loaded yet, so this selection is queued as
                    // pendingRunnable.
                    changeTVLiveListItemIndex(mTvSchemaBean.pid);
                }
                if (!TextUtils.isEmpty(mTvSchemaBean.tabDataKey) &&
                        (!TextUtils.isEmpty(mTvSchemaBean.timestamp) ||
                                !TextUtils.isEmpty(mTvSchemaBean.seeBackTimestamp))) {
                    onShowTvListDialog();
                }
            }
            isSearch = bundle.getBoolean("isSearch");
        }
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        ActivityLifecycleNotifier.getInstance().registerObserver(mLifeCycle);
        // Created last in onCreate; setAdData relies on it once network responses arrive.
        tvAdPresenter = new AdLoaderProxy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (swipe_target != null && mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            // Channels matched by isKChannel or the channel-list checks get a white list
            // background; all others are transparent so the page background shows.
            if (isKChannel() || ChannelItemListWrapper.isCCTVChannel(mFeedFragmentBundleBean.channelItem.id)
                    || ChannelItemListWrapper.isWeiShiChannel(mFeedFragmentBundleBean.channelItem.id)) {
                swipe_target.setBackgroundColor(Color.WHITE);
            } else {
                swipe_target.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        mDefaultTopColor = getResources().getColor(R.color.c2);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HandlerUtils.removeCallbacks(pendingRunnable);
        // The deferred selection needs this page's view: it is dropped with the page, whether
        // posted by refreshMoreSuccess already or still waiting for a response that comes later.
        HandlerUtils.removeCallbacks(postedRunnable);
        pendingRunnable = null;
        // The listener is removed before the tick stops, so no tick reaches this fragment
        // afterwards.
        if (iTick != null) {
            iTick.removeListener(tickCallback);
            iTick.stop();
        }
        EventBus.getDefault().unregister(this);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        // Drops every cached operation page for this channel.
        if (mFeedListRequest != null) {
            OperationPageCache.remove(mFeedListRequest.channelId);
        }
        ActivityLifecycleNotifier.getInstance().unregisterObserver(mLifeCycle);
        TickManager.remove(tickCallback, false);
    }

    @Override
    public String getPageId() {
        // Builds the same id that onFragmentVisible passes to PageIdProvider.
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            return "page_tv_" + mFeedFragmentBundleBean.channelItem.id;
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        // Releases the loop board and the color listener before the view hierarchy goes away.
        if (loopBoardItem != null) {
            loopBoardItem.onDestroy();
        }
        mOnLoopColorChangeListener = null;
        super.onDestroyView();
    }

    public void selectFromTab() {
        if (inSmoothPage) {
            return;
        }
        TVLiveListItem tvLiveListItem = getTVLiveListItem();

        if (tvLiveListItem != null) {
            tvLiveListItem.selectFromTab();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Playback is rechecked only when scrolling settles to idle.
        TVLiveListItem tvLiveListItem = getTVLiveListItem();
        if (tvLiveListItem != null) {
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                tvLiveListItem.checkPlay();
            }
        }
    }

    public int getDefaultTopColor() {
        return mDefaultTopColor;
    }

    /**
     * Reads the gray flag from the item data keys, records it for this channel and also for the TV
     * tab when visible, then applies it. Search pages and responses without item data keys are
     * skipped.
     */
    public void handleGrayTheme(FeedListResponse feedListResponse) {
        if (feedListResponse == null || feedListResponse.itemDataKeyMap == null || swipe_target == null) {
            return;
        }
        if (isSearch) {
            return;
        }
        grayStateEnum = GrayStateEnum.getState(feedListResponse.itemDataKeyMap.get("is_gray"));
        GrayManager.getInstance().setGrayState(mChannelId, grayStateEnum);
        if (mIsFragmentVisibility) {
            GrayManager.getInstance().setGrayState("TAB_TV", grayStateEnum);
        }
        doSwitchGray();
    }

    public void postChangeViewTheme() {
        // Posted so visibility is checked when the message runs, not when the gray state changed.
        HandlerUtils.post(() -> {
            if (mIsFragmentVisibility) {
                EventBus.getDefault().post(new GrayStateHolder(grayStateEnum));
            }
        });
    }

    /**
     * Notifies listeners first, then themes the header views and on-screen rows. Offscreen rows
     * are handled later by onViewBound.
     */
    @Override
    public void doSwitchGray() {
        postChangeViewTheme();
        if (swipe_target == null) return;
        final int childCount = swipe_target.getChildCount();
        if (GrayStateEnum.isFrameworkGray(grayStateEnum)) {
            ViewThemeSwitcher.applyGrayTheme(headSpaceView);
            ViewThemeSwitcher.applyGrayTheme(refreshLinearHeader);
            if (GrayStateEnum.isGlobalGray(grayStateEnum)) {
                for (int i = 0; i < childCount; i++) {
                    ViewThemeSwitcher.applyGrayThemeIfNotLoopBoard(swipe_target.getChildAt(i));
                }
                return;
            }
        } else {
            ViewThemeSwitcher.applyIdentityTheme(headSpaceView);
            ViewThemeSwitcher.applyIdentityTheme(refreshLinearHeader);
            for (int i = 0; i < childCount; i++) {
                ViewThemeSwitcher.applyIdentityTheme(swipe_target.getChildAt(i));
            }
            return;
        }
    }

    /**
     * Scans the content items on each call and returns the first TVLiveListItem, or null before
     * load.
     */
    public TVLiveListItem getTVLiveListItem() {
        TVLiveListItem tvLiveListItem = null;
        if (mRefreshManager != null && mRefreshManager.getDataSource() != null && mRefreshManager.getDataSource().getContentItems() != null) {
            ArrayList<SimpleItem> list = mRefreshManager.getDataSource().getContentItems();
            for (int i = 0; i < list.size(); i++) {
                SimpleItem simpleItem = list.get(i);
                if (simpleItem instanceof TVLiveListItem) {
                    tvLiveListItem = (TVLiveListItem) simpleItem;
                    break;
                }
            }
        }
        return tvLiveListItem;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing isResume makes isRealUserVisible false until the next onResume.
        isResume = false;
        TickManager.remove(livetickCallback, false);
    }

    /**
     * Caches the first loop board found, so onFragmentInvisible and onDestroyView can reach it,
     * and marks it visible.
     */
    public void onLoopItemViewVisible() {
        List<SimpleItem> items = getFeedData();
        if (items != null && items.size() > 0) {
            for (SimpleItem simpleItem : items) {
                if (simpleItem instanceof LoopBoardItem) {
                    loopBoardItem = (LoopBoardItem) simpleItem;
                    loopBoardItem.onVisible();
                    return;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the casting check so isRealUserVisible is true for any work posted from here.
        isResume = true;
        if (mZalreZoApi != null && mRefreshManager != null && mZalreZoApi.getPlaySession() != null && mZalreZoApi.getPlayerContext().isCasting() && mZalreZoApi.getPageType() == SmoothPlayerPageType.Feed) {
            if (changeToMedia) {
                mRefreshManager.requestWithMode(1004);
            }
        }
        updateBookStatus2LiveCard();
        TickManager.register(livetickCallback);
    }

    /**
     * Notified each time refreshMoreSuccess runs.
     */
    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

}
