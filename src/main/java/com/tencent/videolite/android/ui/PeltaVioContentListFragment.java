/*
 * Shows one tab of a match schedule as a list grouped by day, and keeps that list in step with the
 * page's filters. Main, dialog, calendar and timeline filters feed createCustomFeedRequest through
 * PeltaVioRequestManager. doParseForNetWork and notifyDataChanged turn each day group into a top
 * model, item models and a bottom model, and processSuccess inserts them and scrolls to the chosen
 * day. Scrolling sends the day at the top back to the timeline through GameFilterNotifier. The
 * fragment also runs the batch-reserve button and its dialog, a login layout for the subscription
 * tab, a floating ball and a dismissible AI summary view.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.calendar.CjzCalendarDialog;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.PeltaVioRefreshHeader;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioBottomItem;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioBottomModel;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioItem;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioItemModel;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioLastSeasonItem;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioTopItem;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioTopModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.AISummaryResponse;
import com.tencent.videolite.android.datamodel.cctvjce.BatchSubscribeAPPResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameIDsToSubscribeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameListFilter;
import com.tencent.videolite.android.datamodel.cctvjce.GameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LastSeasonEntry;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterSuspendedBallItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribeGameListResponse;
import com.tencent.videolite.android.peltavio.view.MatchDigestView;
import com.tencent.videolite.android.ui.dialog.MatchFilterDialog;
import com.tencent.videolite.android.ui.view.PeltaVioFloatBallView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dialog.SafeClickListener;
import app.feed.preload.PreloadStrategy;
import com.tencent.videolite.android.business.framework.feed.FeedScrollListener;
import app.ai.digest.markdown.NotificationPermissionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;
import app.album.permission.ToastUtils;
import app.game.AiSummaryFetcher;
import app.game.GameFilterNotifier;
import app.game.PeltaVioRequestManager;
import app.game.PeltaVioUtils;
import app.game.ReserveReport;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;
import app.ui.CalendarFilterListener;
import app.match.dialog.MatchDataRepository;
import n.z.h0.a.v2.report.ReportCenter;
import app.activity.RateLimiter;
import util.date.DateUtils;

/**
 * Registered with GameFilterNotifier in onCreate and removed in onDestroyView, so the request
 * manager's subscribe callbacks reach this instance. Each callback carries a tag that is compared
 * against this fragment.
 */
public class PeltaVioContentListFragment extends PeltaVioParamsFragment implements GameFilterNotifier.SubscribeMatchObserver {
    /**
     * Equals the 0 that requestMode4Timestamp is reset to before a fresh or filter-driven load.
     * SCROLL_MODE below equals the 1 it takes once a page of groups has arrived.
     */
    public static final int INIT_OR_FILTER_MODE = 0;
    /**
     * Same 1000 ms window that onScrolled uses as a literal to throttle timeline syncs.
     */
    public static final long SCROLLED_PERIOD = 1000L;
    public static final int SCROLL_MODE = 1;
    public static final String TAG = "PeltaVioContentListFragment";
    public String aiDigestVersion;
    public ONAGameCenterSuspendedBallItem ballItem;
    public ImageView batchSubscribeMatchBtn;
    public CjzCalendarDialog calendarDialog;
    public GameListFilter filter;
    public TextView filterGameNumTv;
    public View gameFilterResultLayout;
    /**
     * Time of the last throttled sync in onScrolled. It starts at 0, so the first scroll event
     * always passes the 1000 ms check.
     */
    public long lastScrollCallTime;
    public LastSeasonEntry lastSeasonEntry;
    /**
     * Game id from the latest response. scroll2AnchorPos4ListInit scrolls to it once and then sets
     * it back to null.
     */
    public String locateGameID4OnCreate;
    public View loginRootView;
    public ViewStub loginViewStub;
    public GameListRequest mGameListRequest;
    public LoginCallback mLoginCallback;
    public MatchDigestView matchDigestView;
    public ViewStub matchDigestViewStub;
    public PeltaVioFloatBallView matchFloatBall;
    public View matchListContainerView;
    public ImageView resetFilterImg;
    public View resetFilterLayout;
    public TextView resetFilterTv;
    public String tipColor;
    /**
     * Cursor for the calendar's per-day game counts. startDate and endDate mark the first and last
     * month already fetched, and preLoadIfNecessary widens them in either direction.
     */
    public Paging gameNumPaging;
    public String startDate;
    public String endDate;
    /**
     * 0 means the next request sends the filter timestamp and a cursor of 0. notifyDataChanged
     * sets it to 1 on receiving groups, after which requests send filter timestamp 0 and page by
     * the timestamps stored in the loaded models.
     */
    public int requestMode4Timestamp;
    /**
     * Set by notifyDataChanged on any parse. setUserVisibleHint reads it to skip a reload when
     * filters are unchanged since the last load.
     */
    public boolean isLoadedData4OnCreate;
    public boolean isFragmentVisibleToUser;
    /**
     * Raised when a chosen day is not in the loaded list and a reload is needed. processSuccess
     * reads it to scroll to that day and then clears it.
     */
    public boolean isLoaded4TimeSelected;
    /**
     * True while the list scrolls because of a timeline pick. The scroll listener then does not
     * echo the position back to the timeline.
     */
    public boolean isScrolling4OnTimeFilterChange;
    /**
     * Allows the no-game toast for a chosen date to show once. processTimeFilterResponse and
     * onTimeFilterChange2TimeLineClick clear it after use.
     */
    public boolean isDialogDateFilter;
    public AiSummaryFetcher matchAiDigestHelper;

    /**
     * Starts with an empty calendar cursor, empty month bounds, request mode 0 and all load flags
     * off. Each AI summary request goes through the fetcher created here.
     */
    public PeltaVioContentListFragment() {
        this.gameNumPaging = new Paging();
        this.startDate = "";
        this.endDate = "";
        this.requestMode4Timestamp = 0;
        this.isLoadedData4OnCreate = false;
        this.isFragmentVisibleToUser = false;
        this.isLoaded4TimeSelected = false;
        this.isScrolling4OnTimeFilterChange = false;
        this.isDialogDateFilter = false;
        this.matchAiDigestHelper = new AiSummaryFetcher();
    }

    /**
     * Registers the login observer and the filter observer. onDestroyView releases both, so these
     * calls and that method need to stay paired.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        registerLoginCallback();
        GameFilterNotifier.getInstance().registerObserver(this);
    }

    @Override
    public void onDestroyView() {
        if (this.mLoginCallback != null) {
            LoginServer.getInstance().unregisterObserver2(this.mLoginCallback);
        }
        GameFilterNotifier.getInstance().unregisterObserver(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_list;
    }

    /**
     * parseTipColor runs after super.getArgs because it reads the tab items that the base
     * arguments fill in.
     */
    @Override
    public void getArgs() {
        super.getArgs();
        parseTipColor();
    }

    /**
     * In single mode the second tab's tipColor wins and the first tab's is the fallback. When
     * neither is set, tipColor stays null and getLoadingMoreModel and getRefreshLinearHeader use
     * their default styles.
     */
    private void parseTipColor() {
        if (isSingle) {
            if (this.mSecondTabItem != null && !TextUtils.isEmpty(this.mSecondTabItem.tipColor)) {
                this.tipColor = this.mSecondTabItem.tipColor;
            } else if (this.mFirstTabItem != null && !TextUtils.isEmpty(this.mFirstTabItem.tipColor)) {
                this.tipColor = this.mFirstTabItem.tipColor;
            }
        }
    }

    /**
     * Binds this layout's views and installs the click and scroll listeners. It must follow
     * super.findView, which supplies mRootView, swipe_target, loading_include and empty_include.
     */
    @Override
    public void findView() {
        super.findView();
        this.matchListContainerView = this.mRootView.findViewById(R.id.match_list_container);
        // Both the list and the loading view are pushed down 10 dp so they line up with each
        // other.
        UIHelper.setMarginTop(this.swipe_target, AppUtils.dip2px(10.0f));
        UIHelper.setMarginTop(this.loading_include, AppUtils.dip2px(10.0f));
        this.loginViewStub = (ViewStub) this.mRootView.findViewById(R.id.login_layout);
        this.matchFloatBall = (PeltaVioFloatBallView) this.mRootView.findViewById(R.id.match_float_ball);
        this.batchSubscribeMatchBtn = (ImageView) this.mRootView.findViewById(R.id.batch_subscribe_match_btn);
        this.gameFilterResultLayout = this.mRootView.findViewById(R.id.layout_filter_result);
        this.filterGameNumTv = (TextView) this.mRootView.findViewById(R.id.filter_result_tv);
        this.resetFilterLayout = this.mRootView.findViewById(R.id.layout_filter_reset);
        this.resetFilterTv = (TextView) this.mRootView.findViewById(R.id.filter_reset_tv);
        this.resetFilterImg = (ImageView) this.mRootView.findViewById(R.id.filter_reset_img);

        // The batch-reserve tap checks steps in order. Without notification permission it only
        // asks for it; logged out, it opens login. Otherwise it requests the reservable count with
        // is4Check false, so onGetNoSubscribeMatchCount goes on to the confirm dialog.
        this.batchSubscribeMatchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("item_id", PeltaVioContentListFragment.this.pageItemId);
                params.put("item_type", "game_tab");
                ReserveReport.reportReserveAllClick(PeltaVioContentListFragment.this.isSingle, params);
                if (!NotificationPermissionHelper.isNotificationEnabled()) {
                    NotificationPermissionHelper.showNotificationPermissionDialog(PeltaVioContentListFragment.this.getActivity(), null);
                } else if (LoginServer.getInstance().isLoggedIn()) {
                    PeltaVioRequestManager.requestGameIdsSubscribe(PeltaVioContentListFragment.this, PeltaVioContentListFragment.this.mFirstTabItem, PeltaVioContentListFragment.this.mSecondTabItem, PeltaVioContentListFragment.this.mMainFilterItems, PeltaVioContentListFragment.this.mDialogFilterMap, PeltaVioContentListFragment.this.getMatchIds(), PeltaVioContentListFragment.this.isSingle, false);
                } else {
                    PeltaVioContentListFragment.this.callLoginPage();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Reports the day at the top of the list to the timeline whenever the user scrolls the
        // list.
        this.swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // On SCROLL_STATE_IDLE (0), the final position is synced unless the scroll came
                // from a timeline pick. The flag is cleared here either way, so the next scroll by
                // the user syncs again.
                if (newState == 0) {
                    if (!PeltaVioContentListFragment.this.isScrolling4OnTimeFilterChange) {
                        PeltaVioContentListFragment.this.syncScrolledTimestamp2Filter(recyclerView);
                    }
                    PeltaVioContentListFragment.this.isScrolling4OnTimeFilterChange = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Throttles syncs during motion to one per 1000 ms. For example, events at 0, 400
                // and 1100 ms past the last sync produce syncs at 0 and 1100 only.
                if (!PeltaVioContentListFragment.this.isScrolling4OnTimeFilterChange) {
                    long currentTime4ScrollOrClick = System.currentTimeMillis();
                    if (currentTime4ScrollOrClick - PeltaVioContentListFragment.this.lastScrollCallTime < 1000L) {
                        return;
                    }
                    PeltaVioContentListFragment.this.lastScrollCallTime = currentTime4ScrollOrClick;
                    PeltaVioContentListFragment.this.syncScrolledTimestamp2Filter(recyclerView);
                }
            }
        });

        this.resetFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 直接调用父类实现，清空筛选条件
                PeltaVioContentListFragment.super.onDialogFilterChange(new HashMap<>());
                PeltaVioContentListFragment.super.onMainFilterChange(new ArrayList<>());
                PeltaVioContentListFragment.super.onTimeFilterChange2TimeLineClick(0L);

                // 清除当前赛事的弹窗筛选项
                PeltaVioContentListFragment.this.clearDialogFilterByMatchId(PeltaVioContentListFragment.this.getMatchIds());

                // 清除日历选择的时间
                PeltaVioContentListFragment.this.mFilterTimeStampFromCalendarDialog = 0L;
                // 通知界面更新筛选条件
                if (PeltaVioContentListFragment.this.getActivity() != null) {
                    // The update is keyed by the activity's hashCode, so only this activity's
                    // filter bar redraws with the cleared condition.
                    UiUpdateDispatcher.getInstance().dispatchUpdate(PeltaVioContentListFragment.this.getActivity().hashCode(), PeltaVioContentListFragment.this.getFilterCondition());
                }

                // Mode 0 makes the reload start from the filter timestamp, which is now cleared,
                // rather than from a cursor.
                PeltaVioContentListFragment.this.requestMode4Timestamp = 0;
                PeltaVioContentListFragment.this.resetAndRequestMatchList();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        this.empty_include.setIcon(com.example.evvivo.R.drawable.empty_white);
    }

    /**
     * How far the list has scrolled from its top, in pixels; 0 before the list exists.
     */
    public int getCurScrollHeight() {
        return swipe_target == null ? 0 : swipe_target.computeVerticalScrollOffset();
    }

    /**
     * Installs a preload-only FeedScrollListener with a RateLimiter of 10. Paging itself is left
     * to the refresh manager.
     */
    @Override
    public void setPreloadListener() {
        RecyclerView recyclerView = this.swipe_target;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            List<PreloadStrategy> strategies = PreloadStrategy.createStrategies();
            RecyclerView.OnScrollListener scrollListener = new FeedScrollListener(layoutManager, strategies, new RateLimiter(10L)) {
                // The match list pages through its refresh manager; this listener only preloads.
                @Override
                public void onLoadMore() {
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When scrolling stops, the activity is told to expand its app bar only if the
                    // list sits at offset 0, that is, at its very top.
                    boolean isScrollStateIdle = newState == 0;
                    if ((PeltaVioContentListFragment.this.getActivity() instanceof PeltaVioBaseActivity) && isScrollStateIdle) {
                        PeltaVioBaseActivity activity = (PeltaVioBaseActivity) PeltaVioContentListFragment.this.getActivity();
                        activity.setAppBarLayoutExpand4List(0 == PeltaVioContentListFragment.this.getCurScrollHeight());
                    }
                }
            };

            this.swipe_target.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Decides whether the batch-reserve button shows. The tab must have subscribe == 1, must not
     * be the subscription tab, and must have a filter applied. When logged in, the choice is
     * deferred to the server count through onGetNoSubscribeMatchCount with is4Check true. When
     * logged out, it comes from scanning the loaded games locally.
     */
    private void checkBatchSubscribeMatchBtnStatus() {
        ONAGameCenterTabItem secondTabItemFormat = this.mSecondTabItem != null ? this.mSecondTabItem : this.mFirstTabItem;
        if (secondTabItemFormat != null && secondTabItemFormat.subscribe == 1) {
            boolean showBatchSubscribeBtn = !isMySubscribe() && hasFilter();
            if (!showBatchSubscribeBtn) {
                this.batchSubscribeMatchBtn.setVisibility(8);
            } else if (LoginServer.getInstance().isLoggedIn()) {
                PeltaVioRequestManager.requestGameIdsSubscribe(this, this.mFirstTabItem, this.mSecondTabItem, this.mMainFilterItems, this.mDialogFilterMap, getMatchIds(), this.isSingle, true);
            } else {
                this.batchSubscribeMatchBtn.setVisibility(hasNoSubscribeMatch() ? 0 : 8);
            }
        } else {
            this.batchSubscribeMatchBtn.setVisibility(8);
        }

        // This check runs last, so for a type 8 tab it overrides the synchronous outcomes above.
        if (secondTabItemFormat != null && secondTabItemFormat.type == 8) {
            this.batchSubscribeMatchBtn.setVisibility(8);
        }
    }

    /**
     * Only the "project" and "team" dialog sets and the main filter list count as a filter. A map
     * holding only other keys returns false. For example, a map with just a "date" set and an
     * empty main list gives false.
     */
    private boolean hasFilter() {
        Set<String> projectSet = null;
        Set<String> teamSet = null;
        if (this.mDialogFilterMap != null) {
            projectSet = this.mDialogFilterMap.get("project");
            teamSet = this.mDialogFilterMap.get("team");
        }
        if ((projectSet != null && projectSet.size() > 0) || (teamSet != null && teamSet.size() > 0)) {
            return true;
        }
        if (this.mMainFilterItems != null && this.mMainFilterItems.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first loaded game whose entranceInfo.status is 3, and returns false for
     * a null list. A top item's original data holds only the first game of its day, as built in
     * notifyDataChanged, so each game is checked once across top and item models.
     */
    private boolean hasNoSubscribeMatch() {
        List<SimpleItem> itemList = this.mRefreshManager.getDataSource().getContentItems();
        if (itemList == null) {
            return false;
        }
        for (SimpleItem item : itemList) {
            if (item instanceof PeltaVioTopItem) {
                PeltaVioTopModel topModel = (PeltaVioTopModel) ((PeltaVioTopItem) item).getModel();
                ONAMatchGameListItem gameListItem = (ONAMatchGameListItem) topModel.mOriginData;
                if (gameListItem.gameItems != null) {
                    for (ONAMatchGameItem matchGameItem : gameListItem.gameItems) {
                        if (3 == matchGameItem.entranceInfo.status) {
                            return true;
                        }
                    }
                }
            }
            if (item instanceof PeltaVioItem) {
                PeltaVioItemModel model = (PeltaVioItemModel) ((PeltaVioItem) item).getModel();
                ONAMatchGameItem matchGameItem2 = (ONAMatchGameItem) model.mOriginData;
                if (3 == matchGameItem2.entranceInfo.status) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Login reloads the list only when this tab is visible; hidden tabs reload later through
     * setUserVisibleHint. Logout swaps in the login layout on every tab, whatever its type.
     */
    private void registerLoginCallback() {
        this.mLoginCallback = new LoginCallback() {
            @Override
            public void onLogin(LoginType loginType, int loginResultCode, String s) {
                if (PeltaVioContentListFragment.this.isFragmentVisibleToUser) {
                    PeltaVioContentListFragment.this.resetAndRequestMatchList();
                }
            }

            @Override
            public void onLogout(LoginType loginType, int loginResultCode) {
                PeltaVioContentListFragment.this.showLoginLayout();
            }
        };
        LoginServer.getInstance().registerObserver2(this.mLoginCallback);
    }

    private void callLoginPage() {
        // isInvalidFragment guards the login dialog against a finishing activity or a detached
        // fragment.
        if (!isInvalidFragment()) {
            LoginServer.getInstance().login(getActivity(), "", 1, LoginPageType.LOGIN_DIALOG);
        }
    }

    /**
     * Clears the data and notifies the adapter before hiding the list, so no stale rows remain
     * after login. A ViewStub can inflate only once, so the inflated root is cached. The button
     * listener is set again on each call and replaces the earlier one.
     */
    private void showLoginLayout() {
        this.mRefreshManager.getDataSource().clearContent();
        this.mRefreshManager.getAdapterHelper().getAdapter().notifyDataSetChanged();
        this.matchListContainerView.setVisibility(8);
        if (this.loginRootView == null) {
            this.loginRootView = this.loginViewStub.inflate();
        }
        this.loginRootView.setVisibility(0);
        this.loginRootView.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeltaVioContentListFragment.this.callLoginPage();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * A filter tab of type "date" with ui "calendar" opens the calendar; any other tab, or null,
     * opens MatchFilterDialog. A null tab passes "" as its type, and the dialog receives
     * activitySeq from this fragment.
     */
    @Override
    public void onDialogFilterClick(ONAFilterTabItem filterTabItem) {
        if (isInvalidFragment()) {
            return;
        }
        ArrayList<String> matchIds = getMatchIds();
        ArrayList<String> gameNumRequestSportIds = getGameNumRequestSportIds();
        if (filterTabItem != null && TextUtils.equals(filterTabItem.type, "date") && TextUtils.equals(filterTabItem.ui, "calendar")) {
            showDateFilterDialog(matchIds, gameNumRequestSportIds);
        } else {
            MatchFilterDialog dialog = MatchFilterDialog.newInstance(filterTabItem != null ? filterTabItem.type : "", matchIds, this.pageItemId);
            dialog.activitySeq = this.activitySeq;
            dialog.show(getParentFragmentManager(), "match_filter_dialog");
        }
    }

    /**
     * Fetches the default month of per-day counts first and stores its cursor and date range, then
     * builds the dialog on the handler. The dialog is built either way but shown only while the
     * fragment is valid. Dismissing it replaces gameNumPaging with a fresh Paging, dropping the
     * stored cursors.
     */
    private void showDateFilterDialog(final ArrayList<String> matchIds, final ArrayList<String> gameNumRequestSportIds) {
        MatchDataRepository.getInstance().fetchGameNumsDefault(matchIds, gameNumRequestSportIds, (response, code) -> {
            this.gameNumPaging = response.paging;
            this.startDate = response.startDate;
            this.endDate = response.endDate;
            HandlerUtils.post(() -> {
                this.calendarDialog = new CjzCalendarDialog(getContext(), this.pageItemId);
                this.calendarDialog.setDate(this.isSingle, response.gameNumMap, matchIds, new CalendarFilterListener(this, matchIds, gameNumRequestSportIds));
                if (!isInvalidFragment()) {
                    this.calendarDialog.show();
                }
                this.calendarDialog.setOnDismissListener(dialog -> this.gameNumPaging = new Paging());
            });
        });
    }

    // 日历翻到已加载日期范围之外时，加载前一页或后一页的比赛数
    public final void preLoadIfNecessary(Date date, ArrayList<String> matchIds, ArrayList<String> gameNumRequestSportIds) {
        if (this.gameNumPaging == null) {
            return;
        }
        int mode;
        if (this.gameNumPaging.hasPrePage == 1 && DateUtils.isMonthBefore(date, DateUtils.parseDate(this.startDate))) {
            mode = 1001;
        } else if (this.gameNumPaging.hasNextPage == 1 && DateUtils.isMonthBefore(DateUtils.parseDate(this.endDate), date)) {
            mode = 1002;
        } else {
            return;
        }
        MatchDataRepository.getInstance().fetchGameNums(matchIds, gameNumRequestSportIds, this.gameNumPaging, mode, (response, resultMode) -> {
            // Each direction updates only its own cursor and bound. A 1001 result moves
            // refreshContext, hasPrePage and startDate, and a 1002 result moves pageContext,
            // hasNextPage and endDate.
            if (resultMode == 1001) {
                this.gameNumPaging.refreshContext = response.paging.refreshContext;
                this.gameNumPaging.hasPrePage = response.paging.hasPrePage;
                this.startDate = response.startDate;
            } else if (resultMode == 1002) {
                this.gameNumPaging.pageContext = response.paging.pageContext;
                this.gameNumPaging.hasNextPage = response.paging.hasNextPage;
                this.endDate = response.endDate;
            }
            HandlerUtils.post(() -> {
                // Counts are added only if the dialog is still open, since they may arrive after
                // it has been dismissed.
                if (this.calendarDialog != null && this.calendarDialog.isShowing()) {
                    this.calendarDialog.addData(response.gameNumMap);
                }
            });
        });
    }

    /**
     * Stores the new dialog map through super, copies any China-team change into the main filter,
     * then reloads. The return value is true when that main filter entry was added or removed.
     */
    @Override
    public boolean onDialogFilterChange(Map<String, Set<String>> dialogFilterMap) {
        super.onDialogFilterChange(dialogFilterMap);
        boolean resetChinaTeamFilter = updateMainFilterByDialogFilter();
        resetAndRequestMatchList();
        return resetChinaTeamFilter;
    }

    /**
     * The second tab's main filter options take precedence over the first tab's. The result is
     * null when neither tab is set.
     */
    private List<ONAGameFilterItem> getAllMainFilterItems() {
        if (this.mSecondTabItem != null) {
            return this.mSecondTabItem.mainFilter;
        }
        if (this.mFirstTabItem != null) {
            return this.mFirstTabItem.mainFilter;
        }
        return null;
    }

    /**
     * The China-team option is the first main filter item of type 2, and its relateID is returned.
     * A null or empty list, or no type 2 item, returns null.
     */
    public static String getChinaTeamId(List<ONAGameFilterItem> mainFilterItems) {
        if (mainFilterItems != null && mainFilterItems.size() > 0) {
            for (ONAGameFilterItem item : mainFilterItems) {
                if (item.type == 2) {
                    return item.relateID;
                }
            }
        }
        return null;
    }

    // 弹窗筛选的中国队选项变化时，同步到主筛选
    private boolean updateMainFilterByDialogFilter() {
        List<ONAGameFilterItem> allMainFilterItems = getAllMainFilterItems();
        if (TextUtils.isEmpty(getChinaTeamId(allMainFilterItems))) {
            return false;
        }
        ArrayList<String> matchIds = getMatchIds();
        boolean hasChinaTeamDialogFilter = MatchDataRepository.getInstance().hasChnTeam(matchIds);
        boolean hasChinaTeamMainFilter = !TextUtils.isEmpty(getChinaTeamId(this.mMainFilterItems));
        if (hasChinaTeamDialogFilter && !hasChinaTeamMainFilter && allMainFilterItems != null) {
            for (ONAGameFilterItem item : allMainFilterItems) {
                if (item.type == 2) {
                    if (this.mMainFilterItems == null) {
                        this.mMainFilterItems = new ArrayList<>();
                    }
                    this.mMainFilterItems.add(item);
                }
            }
            syncMainFilter2CommonMatch();
            return true;
        }
        if (!hasChinaTeamDialogFilter && hasChinaTeamMainFilter) {
            Iterator<ONAGameFilterItem> it = this.mMainFilterItems.iterator();
            while (it.hasNext()) {
                if (it.next().type == 2) {
                    it.remove();
                }
            }
            syncMainFilter2CommonMatch();
            return true;
        }
        return false;
    }

    // 主筛选的中国队选项变化时，同步到弹窗筛选
    private void updateDialogFilterByMainFilter(List<ONAGameFilterItem> newMainFilterItems) {
        String chinaTeamId = getChinaTeamId(getAllMainFilterItems());
        if (TextUtils.isEmpty(chinaTeamId)) {
            return;
        }
        ArrayList<String> matchIds = getMatchIds();
        boolean hasChinaTeamDialogFilter = MatchDataRepository.getInstance().hasChnTeam(matchIds);
        boolean hasChinaTeamMainFilter = !TextUtils.isEmpty(getChinaTeamId(newMainFilterItems));
        if (hasChinaTeamMainFilter && !hasChinaTeamDialogFilter) {
            MatchDataRepository.getInstance().addTeamMember(matchIds, chinaTeamId);
            this.mDialogFilterMap = MatchDataRepository.getInstance().getTabSelections(matchIds);
            syncDialogFilter2CommonMatch();
        } else if (!hasChinaTeamMainFilter && hasChinaTeamDialogFilter) {
            MatchDataRepository.getInstance().removeTeamMember(matchIds, chinaTeamId);
            this.mDialogFilterMap = MatchDataRepository.getInstance().getTabSelections(matchIds);
            syncDialogFilter2CommonMatch();
        }
    }

    /**
     * Returning true makes the base list use createCustomFeedRequest instead of its default
     * request.
     */
    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    /**
     * Mode 1002, a load-more, hides the pull header and sends isFirstPage 0; any other mode sends
     * 1. The subscription tab builds a request without main or dialog filters. Other tabs keep the
     * built request and its filter, which notifyDataChanged passes into every model.
     */
    @Override
    public Object createCustomFeedRequest(int mode) {
        boolean isLoadMore = mode == 1002;
        int isFirstPage = isLoadMore ? 0 : 1;
        if (isLoadMore) {
            UIHelper.setViewVisibility(this.refreshLinearHeader, 8);
        }
        if (isMySubscribe()) {
            return PeltaVioRequestManager.buildSubscribeGameListRequest(this.mFirstTabItem, this.mSecondTabItem, getMatchIds(), getFilterTimestamp(), getTimestampCursor(mode), isFirstPage, this.isSingle, this.schemeParam);
        }
        GameListRequest request = PeltaVioRequestManager.buildGameListRequest(this.mFirstTabItem, this.mSecondTabItem, this.mMainFilterItems, this.mDialogFilterMap, getFilterTimestamp(), getTimestampCursor(mode), isFirstPage, getMatchIds(), this.isSingle, this.schemeParam);
        this.mGameListRequest = request;
        this.filter = request.filter;
        return request;
    }

    public GameListRequest getGameListRequest() {
        return this.mGameListRequest;
    }

    /**
     * Gives a cursor only in request mode 1 with items loaded. For 1001 it is the firstTimestamp
     * of the first top item, looking one place further when a last-season entry leads the list.
     * For 1002 it is the secondTimestamp of the last bottom item. Every other case returns 0.
     */
    private long getTimestampCursor(int mode) {
        if (this.requestMode4Timestamp == 1) {
            List<SimpleItem> items = this.mRefreshManager.getDataSource().getContentItems();
            if (items != null && items.size() > 0) {
                if (mode == 1001) {
                    SimpleItem newFirst = items.get(0);
                    if (newFirst instanceof PeltaVioTopItem) {
                        return ((PeltaVioTopModel) ((PeltaVioTopItem) newFirst).getModel()).firstTimestamp;
                    }
                    if ((newFirst instanceof PeltaVioLastSeasonItem) && (items.get(1) instanceof PeltaVioTopItem)) {
                        return ((PeltaVioTopModel) ((PeltaVioTopItem) items.get(1)).getModel()).firstTimestamp;
                    }
                    return 0L;
                } else if (mode != 1002) {
                    return 0L;
                } else {
                    SimpleItem oldLast = items.get(items.size() - 1);
                    if (oldLast instanceof PeltaVioBottomItem) {
                        return ((PeltaVioBottomModel) ((PeltaVioBottomItem) oldLast).getModel()).secondTimestamp;
                    }
                    return 0L;
                }
            }
            return 0L;
        }
        return 0L;
    }

    /**
     * Sends 0 once paging by cursor (mode 1). Otherwise a calendar pick above 0 takes precedence
     * over the timeline value, which is rounded down to the start of its day.
     */
    private long getFilterTimestamp() {
        if (this.requestMode4Timestamp == 1) {
            return 0L;
        }
        if (this.mFilterTimeStampFromCalendarDialog > 0) {
            return this.mFilterTimeStampFromCalendarDialog;
        }
        return DateUtils.getDayStart(this.mFilterTimeStamp);
    }

    /**
     * A group on the same day as mFilterTimeStamp means the chosen day exists, and nothing
     * happens. Otherwise the nearest games were served instead: a toast shows if the dialog-date
     * flag allows it, the flag is cleared, and a no-game impression is reported either way.
     */
    private void processTimeFilterResponse(List<ONAMatchGameListItem> gameListItems) {
        if (gameListItems == null || gameListItems.size() == 0) {
            return;
        }
        for (ONAMatchGameListItem gameListItem : gameListItems) {
            if (DateUtils.isSameDay(gameListItem.firstTimestamp, this.mFilterTimeStamp)) {
                return;
            }
        }
        if (this.isDialogDateFilter) {
            ToastHelper.showShortToast(getContext(), "该日期暂无比赛,已为您匹配最近的比赛");
        }
        this.isDialogDateFilter = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_id", this.pageItemId);
        params.put("item_type", "game_tab");
        PageReporter2.reportImpressionWithParams("toast_no_game", "page_game", params);
    }

    /**
     * parseResult.success reflects only the transport code, but both response types also need
     * errCode 0 before items are added. A full game list also updates the last-season entry and
     * filter count, while a subscription list only sets the locate id. Any other result type
     * returns true without adding items.
     */
    @Override
    public boolean doParseForNetWork(int isSuccess, Object result, List list, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
        ResponseData res = (ResponseData) result;
        Object msg = res.getResult();
        if (msg instanceof GameListResponse) {
            GameListResponse response = (GameListResponse) res.getResult();
            parseResult.success = isSuccess == 0;
            if (isSuccess != 0 || response == null || response.errCode != 0) {
                return false;
            }
            updateLastSeasonEntry(response.lastEntry);
            updateFilterGameNum(response.gameNum);
            this.locateGameID4OnCreate = response.locateGameID;
            notifyDataChanged(mode, list, response.matchGameLists);
        } else if (msg instanceof SubscribeGameListResponse) {
            SubscribeGameListResponse response2 = (SubscribeGameListResponse) res.getResult();
            parseResult.success = isSuccess == 0;
            if (isSuccess != 0 || response2 == null || response2.errCode != 0) {
                return false;
            }
            this.locateGameID4OnCreate = response2.locateGameID;
            notifyDataChanged(mode, list, response2.matchGameLists);
        }
        return true;
    }

    /**
     * Posted through HandlerUtils like the other view updates here. The count line shows only
     * while hasFilter is true; otherwise the layout is hidden and the count is ignored.
     */
    private void updateFilterGameNum(final long filterGameNum) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PeltaVioContentListFragment.this.hasFilter()) {
                    PeltaVioContentListFragment.this.gameFilterResultLayout.setVisibility(0);
                    PeltaVioContentListFragment.this.filterGameNumTv.setText("为您筛选出" + filterGameNum + "条赛事");
                    return;
                }
                PeltaVioContentListFragment.this.gameFilterResultLayout.setVisibility(8);
            }
        });
    }

    /**
     * A null entry keeps the previous last-season entry, so a page without one does not clear it.
     */
    private void updateLastSeasonEntry(LastSeasonEntry lastSeasonEntry) {
        if (lastSeasonEntry != null) {
            this.lastSeasonEntry = lastSeasonEntry;
        }
    }

    /**
     * Flattens each day group into list models. A group of 3 games gives a top model with game 0
     * and needShowLine true, two item models with needShowLine true then false, and a bottom
     * model: 4 rows in total. Groups without games are skipped. Any non-empty result sets request
     * mode 1 and enables load-more.
     */
    private void notifyDataChanged(int mode, List allGameItems, List<ONAMatchGameListItem> matchGameLists) {
        this.isLoadedData4OnCreate = true;
        if (!Utils.isEmpty(matchGameLists)) {
            HandlerUtils.post(() -> this.mRefreshManager.hideEmptyView());
            if (this.isLoaded4TimeSelected) {
                processTimeFilterResponse(matchGameLists);
            }
            for (ONAMatchGameListItem gameListItem : matchGameLists) {
                if (gameListItem.gameItems != null && !gameListItem.gameItems.isEmpty()) {
                    // The one-element subList is copied into a new ArrayList, so the top model
                    // does not hold a view onto the response's list.
                    List<ONAMatchGameItem> firstItem = gameListItem.gameItems.subList(0, 1);
                    ONAMatchGameListItem firstGameListItem = new ONAMatchGameListItem();
                    firstGameListItem.title = gameListItem.title;
                    firstGameListItem.gameItems = new ArrayList<>(firstItem);
                    firstGameListItem.firstTimestamp = gameListItem.firstTimestamp;
                    firstGameListItem.secondTimestamp = gameListItem.secondTimestamp;
                    PeltaVioTopModel topModel = new PeltaVioTopModel(firstGameListItem, gameListItem.firstTimestamp, gameListItem.secondTimestamp, getOrInitPageItemId(), this.filter, this.isSingle, this.schemeParam);
                    allGameItems.add(topModel);
                    List<ONAMatchGameItem> subGameItems = null;
                    if (gameListItem.gameItems.size() > 1) {
                        subGameItems = gameListItem.gameItems.subList(1, gameListItem.gameItems.size());
                    }
                    if (subGameItems == null || subGameItems.isEmpty()) {
                        topModel.needShowLine = false;
                    } else {
                        topModel.needShowLine = true;
                        for (int i = 0; i < subGameItems.size(); i++) {
                            boolean needShowLine = true;
                            if (i == subGameItems.size() - 1) {
                                needShowLine = false;
                            }
                            allGameItems.add(new PeltaVioItemModel(subGameItems.get(i), needShowLine, this.pageItemId, this.filter, this.isSingle, this.schemeParam));
                        }
                    }
                    ONASpaceItem spaceItem = new ONASpaceItem();
                    allGameItems.add(new PeltaVioBottomModel(spaceItem, gameListItem.firstTimestamp, gameListItem.secondTimestamp));
                }
            }
            this.requestMode4Timestamp = 1;
            this.mRefreshManager.setLoadMoreEnabled(true);
        } else if (mode == 1002) {
            this.mRefreshManager.setLoadMoreEnabled(false);
        } else if (mode == 1001) {
            this.mRefreshManager.setCacheAllowed(false);
        }
    }

    /**
     * On the subscription tab while logged out, it shows the login layout and, after 200 ms,
     * prompts for login only if the tab is still visible. Other tabs load at once only when
     * visible; hidden ones load from setUserVisibleHint, since isLoadedData4OnCreate is still
     * false there.
     */
    @Override
    public void onRefreshManagerCreate() {
        if (isMySubscribe() && !LoginServer.getInstance().isLoggedIn()) {
            showLoginLayout();
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PeltaVioContentListFragment.this.isFragmentVisibleToUser) {
                        PeltaVioContentListFragment.this.callLoginPage();
                    }
                }
            }, 200L);
        } else if (this.isFragmentVisibleToUser) {
            this.requestMode4Timestamp = 0;
            this.mRefreshManager.requestWithMode(1002);
        }
    }

    /**
     * In single mode with a tip color, the footer is tinted with it and uses this fragment's
     * no-more text. Any exception while building it falls back to the base footer.
     */
    @Override
    public LoadingMoreModel getLoadingMoreModel() {
        if (this.isSingle && !TextUtils.isEmpty(this.tipColor)) {
            try {
                return new LoadingMoreModel(this.mContext.getString(com.example.evvivo.R.string.refresh_footer_refreshing), getLoadMoreEmptyTips(), this.mContext.getString(com.example.evvivo.R.string.refresh_footer_retry), 1, this.tipColor, null);
            } catch (Exception e) {
                return super.getLoadingMoreModel();
            }
        }
        return super.getLoadingMoreModel();
    }

    /**
     * The header takes the tip color under the same single-mode rule as the footer.
     */
    @Override
    public RefreshLinearHeader getRefreshLinearHeader() {
        if (this.isSingle && !TextUtils.isEmpty(this.tipColor)) {
            return new PeltaVioRefreshHeader(getActivity(), this.tipColor);
        }
        return new PeltaVioRefreshHeader(getActivity());
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    /**
     * The error view replaces the list only when nothing is loaded yet; failures on a filled list
     * leave it visible. Code -800 selects the no_net texts with style 3, and any other code the
     * error texts with 2. super.processFailed runs in every case.
     */
    @Override
    public boolean processFailed(ListRefreshHelper helper, List<?> allGameItems, final DataParser.ParseResult result, int mode) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            SectionedItemList itemList = this.mRefreshManager.getDataSource();
            if (itemList == null || itemList.getContentCount() == 0) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        PeltaVioContentListFragment.this.loading_include.setVisibility(8);
                        PeltaVioContentListFragment.this.empty_include.setVisibility(0);
                        if (result.errorCode == -800) {
                            PeltaVioContentListFragment.this.empty_include.setText(PeltaVioContentListFragment.this.getResources().getString(com.example.evvivo.R.string.no_net_title), PeltaVioContentListFragment.this.getResources().getString(com.example.evvivo.R.string.no_net_tips), 3);
                        } else {
                            PeltaVioContentListFragment.this.empty_include.setText(PeltaVioContentListFragment.this.getResources().getString(com.example.evvivo.R.string.error_title), PeltaVioContentListFragment.this.getResources().getString(com.example.evvivo.R.string.error_tips), 2);
                        }
                    }
                });
            }
        }
        return super.processFailed(helper, allGameItems, result, mode);
    }

    /**
     * A first load sets items and scrolls to the chosen day or to the locate id. A 1001 result
     * prepends and a 1002 result appends. Afterwards the time-selected flag is cleared and the
     * batch button is rechecked, whichever branch ran.
     */
    @Override
    public boolean processSuccess(ListRefreshHelper helper, final List<?> allGameItems, final List<?> newGameItems, int mode) {
        hideLoading();
        if (allGameItems == null || allGameItems.isEmpty()) {
            if (newGameItems == null || newGameItems.isEmpty()) {
                this.mRefreshManager.showEmptyTips("暂无比赛", "", mode);
            } else {
                this.mRefreshManager.getAdapterHelper().setItems(newGameItems);
                if (this.isLoaded4TimeSelected) {
                    scroll2FilterTimestampPos();
                } else {
                    scroll2AnchorPos4ListInit();
                }
            }
        } else if (1001 == mode) {
            if (newGameItems == null || newGameItems.isEmpty()) {
                ToastUtils.showTextToast(getContext(), "没有更多比赛了");
            } else if (this.swipe_target != null) {
                this.mRefreshManager.getAdapterHelper().insertItems(0, newGameItems);
                if (this.swipe_target.isComputingLayout()) {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PeltaVioContentListFragment.this.mRefreshManager != null && PeltaVioContentListFragment.this.swipe_target != null) {
                                PeltaVioContentListFragment.this.handleModePull(allGameItems, newGameItems);
                            }
                        }
                    }, 100L);
                } else {
                    handleModePull(allGameItems, newGameItems);
                }
                scroll2NewDataPos();
            }
        } else if (1002 == mode) {
            if (newGameItems == null || newGameItems.isEmpty()) {
                this.mRefreshManager.getAdapterHelper().setFooterState(2);
            } else {
                // count is the old size and also the index of the first new row. For example, with
                // 10 rows, the notified range starts at 8 and covers 3 rows, rows 8 to 10: the old
                // day's tail and the first new top, which connectSameDayMatchIfNeeded may have
                // changed.
                final int count = allGameItems.size();
                this.mRefreshManager.getAdapterHelper().insertItems(count, newGameItems);
                connectSameDayMatchIfNeeded(count);
                this.mRefreshManager.getAdapterHelper().getAdapter().notifyItemRangeChanged(count - 2, 3);
                if (this.isLoaded4TimeSelected) {
                    scroll2FilterTimestampPos();
                }
            }
        }
        this.isLoaded4TimeSelected = false;
        checkBatchSubscribeMatchBtnStatus();
        return true;
    }

    /**
     * After a prepend, the first old row sits at newGameItems.size(). With 4 new rows and 10 in
     * total, the join is checked at 4, rows 2 to 9 are refreshed (8 rows), and the list jumps to
     * row 3 so the last new row stays in view.
     */
    private void handleModePull(List<?> allGameItems, List<?> newGameItems) {
        connectSameDayMatchIfNeeded(newGameItems.size());
        this.mRefreshManager.getAdapterHelper().getAdapter().notifyItemRangeChanged(newGameItems.size() - 2, allGameItems.size() - newGameItems.size() + 2);
        this.swipe_target.scrollToPosition(newGameItems.size() - 1);
    }

    // 新插入的首个比赛与前一个比赛在同一天时，合并显示
    private void connectSameDayMatchIfNeeded(int count) {
        List<SimpleItem> totalItems = this.mRefreshManager.getDataSource().getContentItems();
        if (totalItems.size() < 2) {
            return;
        }
        if (count > totalItems.size()) {
            return;
        }
        if (!(totalItems.get(count) instanceof PeltaVioTopItem)) {
            return;
        }
        PeltaVioTopItem preTop = null;
        for (int i = count - 1; i >= 0; i--) {
            if (totalItems.get(i) instanceof PeltaVioTopItem) {
                preTop = (PeltaVioTopItem) totalItems.get(i);
                break;
            }
        }
        if (preTop == null) {
            return;
        }
        PeltaVioTopItem curTop = (PeltaVioTopItem) totalItems.get(count);
        // The earlier day's time is read from its original group data and the later day's from its
        // model field; both were set from the same group's firstTimestamp in notifyDataChanged.
        long preTimestamp = ((ONAMatchGameListItem) ((PeltaVioTopModel) preTop.getModel()).mOriginData).firstTimestamp;
        long curTimestamp = ((PeltaVioTopModel) curTop.getModel()).firstTimestamp;
        if (DateUtils.isSameDay(preTimestamp, curTimestamp)) {
            if (totalItems.get(count - 2) instanceof PeltaVioTopItem) {
                ((PeltaVioTopModel) ((PeltaVioTopItem) totalItems.get(count - 2)).getModel()).needShowLine = true;
            } else if (totalItems.get(count - 2) instanceof PeltaVioItem) {
                ((PeltaVioItemModel) ((PeltaVioItem) totalItems.get(count - 2)).getModel()).needShowLine = true;
            }
            ((PeltaVioTopModel) curTop.getModel()).isHideTitle = true;
            if (totalItems.get(count - 1) instanceof PeltaVioBottomItem) {
                ((PeltaVioBottomModel) ((PeltaVioBottomItem) totalItems.get(count - 1)).getModel()).isHideTitle = true;
            }
        }
    }

    @Override
    public void onHeaderOffset(int headerOffset) {
        super.onHeaderOffset(headerOffset);
        if (headerOffset == 0 && this.refreshLinearHeader != null) {
            this.refreshLinearHeader.setVisibility(8);
        }
    }

    /**
     * With an empty list, the chosen day is loaded and processSuccess scrolls to it. If the loaded
     * rows contain it, the list scrolls there and the flag stops that scroll from syncing back.
     * Otherwise the list reloads from that day, unless load-more is off and the day lies beyond
     * the tail, meaning nothing later exists.
     */
    @Override
    public void onTimeFilterChange2TimeLineClick(long timestamp) {
        super.onTimeFilterChange2TimeLineClick(timestamp);
        if (this.swipe_target == null) {
            return;
        }
        if (isPeltaVioListEmpty()) {
            this.isLoaded4TimeSelected = true;
            resetAndRequestMatchList();
            return;
        }
        List<SimpleItem> items = this.mRefreshManager.getDataSource().getContentItems();
        PeltaVioUtils.PositionResult result = PeltaVioUtils.locateByTime(items, timestamp);
        if (result.found) {
            this.isScrolling4OnTimeFilterChange = true;
            int gotoPosition = result.index;
            if (gotoPosition >= 0 && gotoPosition < items.size()) {
                scrollAnchorPosItem2Top(gotoPosition);
            } else if (this.isDialogDateFilter) {
                ToastHelper.showShortToast(getContext(), "该日期暂无比赛,已为您匹配最近的比赛");
            }
            this.isDialogDateFilter = false;
        } else {
            if (!this.mRefreshManager.isLoadMoreEnabled() && result.fromTail) {
                return;
            }
            this.isLoaded4TimeSelected = true;
            resetAndRequestMatchList();
        }
    }

    /**
     * Walks up from the first visible row to the nearest top item and reports that day to the
     * timeline. If the first visible row is item 7 and the top at 5 is the nearest above, row 5's
     * firstTimestamp is sent. Positions outside the content range send nothing.
     */
    private void syncScrolledTimestamp2Filter(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (RecyclerViewNoBugLinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        SectionedItemList itemList = this.mRefreshManager.getDataSource();
        if (position < 0 || position >= itemList.getContentCount()) {
            return;
        }
        // 向上查找第一个可见位置所属日期的标题项
        for (; position >= 0; position--) {
            SimpleItem item = this.mRefreshManager.getDataSource().getItem(position);
            if (item instanceof PeltaVioTopItem) {
                long firstTimestamp = ((PeltaVioTopModel) ((PeltaVioTopItem) item).getModel()).firstTimestamp;
                GameFilterNotifier.getInstance().notifyTimeLineByMatchListScroll(this.activitySeq, this.currMatchTag, firstTimestamp);
                return;
            }
        }
    }

    /**
     * A missing data source counts as empty, just like an empty item list.
     */
    private boolean isPeltaVioListEmpty() {
        SectionedItemList itemList = this.mRefreshManager.getDataSource();
        if (itemList == null) {
            return true;
        }
        List<SimpleItem> totalItems = itemList.getContentItems();
        return totalItems == null || totalItems.isEmpty();
    }

    /**
     * Runs once per load. A found locate id is scrolled to the top, and the id is cleared whether
     * or not it was found.
     */
    private void scroll2AnchorPos4ListInit() {
        if (this.swipe_target == null) {
            return;
        }
        if (isPeltaVioListEmpty()) {
            return;
        }
        int targetIndex = PeltaVioUtils.findGameIndexById(this.mRefreshManager.getDataSource().getContentItems(), this.locateGameID4OnCreate);
        if (targetIndex != GameCenterTabState.notFoundIndex) {
            scrollAnchorPosItem2Top(targetIndex);
        }
        this.locateGameID4OnCreate = null;
    }

    /**
     * With load-more off, a row already fully on screen is left where it is. The check treats
     * lastPosition as exclusive. Otherwise the list jumps to the row, then 60 ms later, once it is
     * laid out, smooth-scrolls by its top plus 20 px; a row whose top is 150 moves up 170 px over
     * 600 ms.
     */
    private void scrollAnchorPosItem2Top(final int anchorPosition) {
        if (this.swipe_target == null || this.mRefreshManager == null) {
            return;
        }
        if (!this.mRefreshManager.isLoadMoreEnabled()) {
            RecyclerViewNoBugLinearLayoutManager layoutManager = (RecyclerViewNoBugLinearLayoutManager) this.swipe_target.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (anchorPosition >= firstPosition && anchorPosition < lastPosition) {
                return;
            }
        }
        RecyclerHelper.scrollToPositionIfLinear(this.swipe_target, anchorPosition);
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PeltaVioContentListFragment.this.swipe_target == null) {
                    return;
                }
                RecyclerViewNoBugLinearLayoutManager layoutManager2 = (RecyclerViewNoBugLinearLayoutManager) PeltaVioContentListFragment.this.swipe_target.getLayoutManager();
                if (layoutManager2 == null) {
                    return;
                }
                int firstPosition2 = layoutManager2.findFirstVisibleItemPosition();
                // Children are indexed from the first visible row, so the anchor's child index is
                // its position minus that row; a null child means the row is not laid out yet.
                View child = PeltaVioContentListFragment.this.swipe_target.getChildAt(anchorPosition - firstPosition2);
                if (child != null) {
                    int distance = child.getTop() + 20;
                    PeltaVioContentListFragment.this.swipe_target.smoothScrollBy(0, distance, new DecelerateInterpolator(), 600);
                }
            }
        }, 60L);
    }

    /**
     * Like scrollAnchorPosItem2Top but for the day in mFilterTimeStamp, with a 100 ms wait.
     * Scrolling by top minus 200 px leaves the day header 200 px below the list top.
     */
    private void scroll2FilterTimestampPos() {
        RecyclerView recyclerView = this.swipe_target;
        RecyclerViewNoBugLinearLayoutManager layoutManager = recyclerView != null ? (RecyclerViewNoBugLinearLayoutManager) recyclerView.getLayoutManager() : null;
        if (this.swipe_target != null && layoutManager != null) {
            final int scrollTagPos = getMatchTopItemPositionByTime(this.mFilterTimeStamp);
            if (scrollTagPos >= 0 || scrollTagPos < this.mRefreshManager.getDataSource().getContentCount()) {
                RecyclerHelper.scrollToPositionIfLinear(this.swipe_target, scrollTagPos);
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PeltaVioContentListFragment.this.swipe_target == null) {
                            return;
                        }
                        RecyclerViewNoBugLinearLayoutManager layoutManager1 = (RecyclerViewNoBugLinearLayoutManager) PeltaVioContentListFragment.this.swipe_target.getLayoutManager();
                        if (layoutManager1 == null) {
                            return;
                        }
                        int firstPosition = layoutManager1.findFirstVisibleItemPosition();
                        View child = PeltaVioContentListFragment.this.swipe_target.getChildAt(scrollTagPos - firstPosition);
                        if (child != null) {
                            int distance = child.getTop() - 200;
                            PeltaVioContentListFragment.this.swipe_target.smoothScrollBy(0, distance, new DecelerateInterpolator(), 600);
                        }
                    }
                }, 100L);
            }
        }
    }

    /**
     * 300 ms after a prepend, the list eases up 200 px over 800 ms, bringing the last prepended
     * rows into view.
     */
    private void scroll2NewDataPos() {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PeltaVioContentListFragment.this.swipe_target != null) {
                    PeltaVioContentListFragment.this.swipe_target.smoothScrollBy(0, -200, new DecelerateInterpolator(), 800);
                }
            }
        }, 300L);
    }

    /**
     * Returns the index of the first top item whose first or second timestamp falls on the given
     * day, or GameCenterTabState.unsetIndex when none does or the list is absent.
     */
    private int getMatchTopItemPositionByTime(long timestamp) {
        if (this.mRefreshManager != null) {
            List<SimpleItem> items = this.mRefreshManager.getDataSource().getContentItems();
            if (this.swipe_target != null && items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    SimpleItem curItem = items.get(i);
                    if (curItem instanceof PeltaVioTopItem) {
                        PeltaVioTopModel curModel = (PeltaVioTopModel) ((PeltaVioTopItem) curItem).getModel();
                        if (DateUtils.isSameDay(curModel.firstTimestamp, timestamp) || DateUtils.isSameDay(curModel.secondTimestamp, timestamp)) {
                            return i;
                        }
                    }
                }
            }
        }
        return GameCenterTabState.unsetIndex;
    }

    /**
     * Hides the spinner and the pull header together after any successful load. Both are
     * null-checked because the post may run after the views are gone.
     */
    private void hideLoading() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PeltaVioContentListFragment.this.loading_include != null) {
                    PeltaVioContentListFragment.this.loading_include.setVisibility(8);
                }
                if (PeltaVioContentListFragment.this.refreshLinearHeader != null) {
                    PeltaVioContentListFragment.this.refreshLinearHeader.setVisibility(8);
                }
            }
        });
    }

    private void showLoading() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PeltaVioContentListFragment.this.loading_include != null) {
                    PeltaVioContentListFragment.this.loading_include.setVisibility(0);
                }
            }
        });
    }

    @Override
    public String getLoadMoreEmptyTips() {
        return "没有更多比赛了";
    }

    /**
     * These run after super.onViewCreated because they depend on the views bound in findView.
     */
    @Override
    public void onViewCreated(@NonNull View parent, @Nullable Bundle state) {
        super.onViewCreated(parent, state);
        requestMatchAiDigest();
        updateFloatBall();
        updateFilterResultStyle();
    }

    /**
     * In single mode the tab's functional color (second tab first) tints the count text and the
     * reset text and icon. Color.parseColor throws IllegalArgumentException for a malformed
     * string, which is caught, leaving the default colors. Other pages tint only the reset icon
     * with a fixed gray.
     */
    private void updateFilterResultStyle() {
        if (this.isSingle) {
            String color = null;
            if (this.mSecondTabItem != null && !TextUtils.isEmpty(this.mSecondTabItem.functionalColor)) {
                color = this.mSecondTabItem.functionalColor;
            } else if (this.mFirstTabItem != null && !TextUtils.isEmpty(this.mFirstTabItem.functionalColor)) {
                color = this.mFirstTabItem.functionalColor;
            }
            if (!TextUtils.isEmpty(color)) {
                try {
                    int curColor = Color.parseColor(color);
                    this.filterGameNumTv.setTextColor(curColor);
                    this.resetFilterTv.setTextColor(curColor);
                    this.resetFilterImg.setColorFilter(curColor);
                } catch (Exception e) {
                }
            }
        } else {
            this.resetFilterImg.setColorFilter(Color.parseColor("#9FA2AD"));
        }
    }

    /**
     * The second tab's ball is used only if it has an image and an action URL. The first tab's
     * ball is taken without those checks, but the final check still needs an image and an action.
     * ballItem keeps any earlier value, so the first tab is consulted only while it is null.
     */
    private void updateFloatBall() {
        if (this.mSecondTabItem != null && this.mSecondTabItem.suspendedBall != null && !TextUtils.isEmpty(this.mSecondTabItem.suspendedBall.img) && this.mSecondTabItem.suspendedBall.action != null && !TextUtils.isEmpty(this.mSecondTabItem.suspendedBall.action.url)) {
            this.ballItem = this.mSecondTabItem.suspendedBall;
        }
        if (this.ballItem == null && this.mFirstTabItem != null && this.mFirstTabItem.suspendedBall != null) {
            this.ballItem = this.mFirstTabItem.suspendedBall;
        }
        if (this.ballItem != null && !TextUtils.isEmpty(this.ballItem.img) && this.ballItem.action != null) {
            this.matchFloatBall.setVisibility(0);
            Map<String, Object> params = new HashMap<>();
            params.put("item_id", this.pageItemId);
            params.put("item_type", "game_tab");
            this.matchFloatBall.bindData(this.ballItem, this.isSingle, params);
            return;
        }
        this.matchFloatBall.setVisibility(8);
    }

    /**
     * Mirrors the China-team choice into the dialog filter before reloading, so the reload sends
     * both filters in agreement.
     */
    @Override
    public void onMainFilterChange(List<ONAGameFilterItem> newMainFilterItems) {
        super.onMainFilterChange(newMainFilterItems);
        updateDialogFilterByMainFilter(newMainFilterItems);
        resetAndRequestMatchList();
    }

    /**
     * Applies a team id from the arguments as a preselected team filter in the dialog, the
     * repository and the main filter, once per SingleMatchActivity. The used flag is set even when
     * the id is empty. The early returns for non-single, subscription or missing arguments leave
     * it unset, so a later fragment may still apply the team.
     */
    @Override
    public void updateDialogFilter4Init() {
        Activity activity = getActivity();
        if (activity instanceof SingleMatchActivity) {
            SingleMatchActivity singleMatchActivity = (SingleMatchActivity) activity;
            if (singleMatchActivity.isSchemeTeamIdUsed()) {
                return;
            }
            Bundle arguments = getArguments();
            if (!this.isSingle || isMySubscribe() || arguments == null) {
                return;
            }
            String teamId = arguments.getString("team_id_key");
            if (!TextUtils.isEmpty(teamId)) {
                HashSet<String> teamSet = new HashSet<>();
                teamSet.add(teamId);
                Map<String, Set<String>> deTeamFilterMap = new HashMap<>();
                deTeamFilterMap.put("team", teamSet);
                GameFilterNotifier.getInstance().notifyDialogFilterChange(this.activitySeq, deTeamFilterMap);
                ArrayList<String> matchIds = new ArrayList<>();
                matchIds.add(this.matchID);
                MatchDataRepository.getInstance().addSelection(matchIds, "team", teamId, null);
                MatchDataRepository.getInstance().backupSelections();
                initMainFilter(this.mFirstTabItem, teamId);
                UiUpdateDispatcher.getInstance().dispatchUpdate(getActivity().hashCode(), getFilterCondition());
            }
            singleMatchActivity.setSchemeTeamIdUsed(true);
        }
    }

    /**
     * Publishes each type 2 option whose relateID equals the team id as a one-item main filter
     * list.
     */
    private void initMainFilter(ONAGameCenterTabItem initFirstTabItemFormat, String teamId) {
        for (ONAGameFilterItem item : initFirstTabItemFormat.mainFilter) {
            if (item.type == 2 && item.relateID.equals(teamId)) {
                List<ONAGameFilterItem> newMainFilterItems = new ArrayList<>();
                newMainFilterItems.add(item);
                GameFilterNotifier.getInstance().notifyMainFilterChange(this.activitySeq, newMainFilterItems);
            }
        }
    }

    /**
     * Each time this tab becomes visible: the subscription tab reloads if logged in. A tab loaded
     * with unchanged filters only resyncs the timeline after 100 ms. Any other tab takes its
     * filters from the match state and reloads. The floating ball is told whenever the tab becomes
     * visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isFragmentVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && this.mRefreshManager != null) {
            if (isMySubscribe()) {
                this.requestMode4Timestamp = 0;
                if (LoginServer.getInstance().isLoggedIn()) {
                    resetAndRequestMatchList();
                }
            } else if (this.isLoadedData4OnCreate && !isFilterChanged()) {
                if (this.mRefreshManager.getDataSource().getContentCount() > 0) {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PeltaVioContentListFragment.this.isFragmentVisibleToUser) {
                                PeltaVioContentListFragment.this.syncScrolledTimestamp2Filter(PeltaVioContentListFragment.this.swipe_target);
                            }
                        }
                    }, 100L);
                }
            } else {
                this.requestMode4Timestamp = 0;
                initPageFilterByMatchFilter();
                resetAndRequestMatchList();
            }
        }
        if (isVisibleToUser && this.matchFloatBall != null) {
            this.matchFloatBall.setUserVisibleHint();
        }
    }

    /**
     * Compares the saved state for currMatchTag with the current time, main filter and dialog map;
     * any difference is a change. With no saved state it returns false, so the tab counts as
     * unchanged.
     */
    private boolean isFilterChanged() {
        GameCenterTabState gameCenterTabState = matchFilterMap.get(this.currMatchTag);
        if (gameCenterTabState != null) {
            if (gameCenterTabState.updateTime != this.mFilterTimeStamp) {
                return true;
            }
            if (!PeltaVioBaseActivity.isSameMainFilters(gameCenterTabState.filterItems, this.mMainFilterItems)) {
                return true;
            }
            if (!PeltaVioBaseActivity.isSameFilterMap(gameCenterTabState.filterTags, this.mDialogFilterMap)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears rows and the request mode, re-enables paging and caching, cancels any in-flight
     * request and clears the requesting flag, then issues a 1002 request. With no rows and mode 0,
     * that request uses the filter timestamp and a cursor of 0. The spinner shows until
     * processSuccess hides it.
     */
    private void resetAndRequestMatchList() {
        if (this.mRefreshManager == null) {
            return;
        }
        this.requestMode4Timestamp = 0;
        this.mRefreshManager.setLoadMoreEnabled(true);
        this.mRefreshManager.setCacheAllowed(true);
        this.mRefreshManager.getDataSource().clearContent();
        this.mRefreshManager.getAdapterHelper().getAdapter().notifyDataSetChanged();
        this.mRefreshManager.cancelRequest();
        this.mRefreshManager.setRequesting(false);
        this.mRefreshManager.requestWithMode(1002);
        showMatchList();
        showLoading();
    }

    /**
     * Hides the login layout if it was ever inflated and shows the list container in its place.
     */
    private void showMatchList() {
        View loginView = this.loginRootView;
        if (loginView != null) {
            loginView.setVisibility(8);
        }
        this.matchListContainerView.setVisibility(0);
    }

    /**
     * A count of 0 or less shows a toast and hides the button rather than opening an empty dialog.
     */
    private void batchSubscribeAllMatch(long count) {
        if (count > 0) {
            subscribeAllMatch(count);
        } else {
            ToastUtils.showTextToast(getContext(), "暂无可预约的比赛");
            if (this.batchSubscribeMatchBtn != null) {
                this.batchSubscribeMatchBtn.setVisibility(8);
            }
        }
    }

    /**
     * The confirm dialog is shown directly when logged in, or after a successful login otherwise.
     */
    private void subscribeAllMatch(final long count) {
        if (LoginServer.getInstance().isLoggedIn()) {
            showSubscribeAllMatchDialog(count);
        } else {
            LoginServer.getInstance().login(getActivity(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType eLoginType) {
                    PeltaVioContentListFragment.this.showSubscribeAllMatchDialog(count);
                }
            });
        }
    }

    /**
     * BUTTON_NEGATIVE (-2) reports 0 and does nothing more. BUTTON_POSITIVE (-1) reports 1 and
     * sends the batch request with the current tabs and filters. The dialog's own show is reported
     * once it opens.
     */
    private void showSubscribeAllMatchDialog(final long count) {
        if (isInvalidFragment()) {
            return;
        }
        CommonDialog.Builder commonDialog = new CommonDialog.Builder(getContext()).setPriority(6).setContentText("将为您一键预约" + count + "场比赛，开赛前我们会通知您").setButton(-2, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, Object> params = new HashMap<>();
                params.put("item_id", PeltaVioContentListFragment.this.pageItemId);
                params.put("item_type", "game_tab");
                ReserveReport.reportToastReserveShow(0, PeltaVioContentListFragment.this.isSingle, params);
            }
        }).setButton(-1, "一键预约", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, Object> params = new HashMap<>();
                params.put("item_id", PeltaVioContentListFragment.this.pageItemId);
                params.put("item_type", "game_tab");
                ReserveReport.reportToastReserveShow(1, PeltaVioContentListFragment.this.isSingle, params);
                PeltaVioRequestManager.requestBatchSubscribe(PeltaVioContentListFragment.this, PeltaVioContentListFragment.this.mFirstTabItem, PeltaVioContentListFragment.this.mSecondTabItem, PeltaVioContentListFragment.this.mMainFilterItems, PeltaVioContentListFragment.this.mDialogFilterMap, PeltaVioContentListFragment.this.getMatchIds(), PeltaVioContentListFragment.this.isSingle);
            }
        });
        commonDialog.setWindowAnimations(1).setButtonTextSize(-1, 1).setButtonTextSize(-2, 1).show();
        Map<String, Object> params = new HashMap<>();
        params.put("item_id", this.pageItemId);
        params.put("item_type", "game_tab");
        ReserveReport.reportToastReserveClick(this.isSingle, params);
    }

    @Override
    public void onGetNoSubscribeMatchCount(Object tag, final int code, final ResponseData response, final boolean is4Check) {
        // GameFilterNotifier is shared, so every registered fragment hears each result; the tag
        // limits handling to the fragment that made the request.
        if (this != tag) {
            return;
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                GameIDsToSubscribeResponse resultData = (GameIDsToSubscribeResponse) response.getResult();
                if (code == 0 && resultData != null && resultData.errCode == 0) {
                    // is4Check true only decides the button's visibility, while false continues to
                    // the confirm dialog. Any error hides the button.
                    if (is4Check) {
                        PeltaVioContentListFragment.this.showBatchSubscribeMatchBtn(resultData.count);
                    } else {
                        PeltaVioContentListFragment.this.batchSubscribeAllMatch(resultData.count);
                    }
                } else if (PeltaVioContentListFragment.this.batchSubscribeMatchBtn != null) {
                    PeltaVioContentListFragment.this.batchSubscribeMatchBtn.setVisibility(8);
                }
            }
        });
    }

    @Override
    public void onBatchSubscribeMatch(Object tag, int code, ResponseData response, List<ONAGameFilterItem> mainFilterItems, Map<String, Set<String>> dialogFilterMap) {
        // Only a success with errCode 0 acts: it shows a toast, hides the button and reloads the
        // list so the new reservations appear. Failures are silent.
        if (this != tag) {
            return;
        }
        BatchSubscribeAPPResponse resultData = (BatchSubscribeAPPResponse) response.getResult();
        if (code == 0 && resultData != null && resultData.errCode == 0) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showTextToast(PeltaVioContentListFragment.this.getContext(), "正在努力预约比赛中，请稍后查看");
                    PeltaVioContentListFragment.this.batchSubscribeMatchBtn.setVisibility(8);
                    PeltaVioContentListFragment.this.resetAndRequestMatchList();
                }
            });
        }
    }

    /**
     * The exposure is reported only on the change from hidden to visible, so repeated checks do
     * not report it twice.
     */
    private void showBatchSubscribeMatchBtn(long number) {
        if (number > 0) {
            if (this.batchSubscribeMatchBtn.getVisibility() != 0) {
                Map<String, Object> eventData = new HashMap<>();
                eventData.put("item_id", this.pageItemId);
                eventData.put("item_type", "game_tab");
                ReserveReport.reportReserveAllShow(this.isSingle, eventData);
                this.batchSubscribeMatchBtn.setVisibility(0);
            }
        } else {
            this.batchSubscribeMatchBtn.setVisibility(8);
        }
    }

    /**
     * When a second tab exists, its type alone decides, even if the first tab is type 4.
     */
    private boolean isMySubscribe() {
        if (this.mSecondTabItem != null) {
            return 4 == this.mSecondTabItem.type;
        } else if (this.mFirstTabItem == null) {
            return false;
        } else {
            return 4 == this.mFirstTabItem.type;
        }
    }

    /**
     * True when the activity is gone or finishing, the list view is unbound, or the fragment is
     * not attached and active.
     */
    private boolean isInvalidFragment() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || this.swipe_target == null || !isAdded() || isDetached() || isRemoving();
    }

    /**
     * If the activity's initial first tab can show a summary, only a fragment on that same first
     * tab requests it and all others hide it. Otherwise canShowMatchAiDigestTab decides.
     */
    private void requestMatchAiDigest() {
        if (isInitFirstTabCanShowAiDigestAnd()) {
            if (!isCurrPageEqualInitFirstTab()) {
                hideMatchDigestView();
                return;
            } else {
                realRequestMatchAiDigest();
                return;
            }
        }
        if (canShowMatchAiDigestTab()) {
            realRequestMatchAiDigest();
        } else {
            hideMatchDigestView();
        }
    }

    /**
     * False when either tab is missing or their ids differ.
     */
    private boolean isCurrPageEqualInitFirstTab() {
        ONAGameCenterTabItem initFirstTabItem = getAlreadyInitFirstTab();
        return (initFirstTabItem == null || this.mFirstTabItem == null || !TextUtils.equals(initFirstTabItem.id, this.mFirstTabItem.id)) ? false : true;
    }

    /**
     * Records this first tab's id on the activity, so canShowMatchAiDigestTab in other fragments
     * allows only this tab. It then hides the summary on failure or when the returned version was
     * already closed, and shows it otherwise.
     */
    private void realRequestMatchAiDigest() {
        if (this.mFirstTabItem.name != null) {
            LogTools.logVerbose2("REAL_REQ_AI_DIGEST", "request tab is " + this.mFirstTabItem.name.text);
        }
        setTabId4ShowAiDigest(this.mFirstTabItem.id);
        this.matchAiDigestHelper.requestSummary(this.matchID, new AiSummaryFetcher.AiSummaryCallback() {
            @Override
            public void onSuccess(AISummaryResponse response) {
                if (isDigestVersionClosed(response.version)) {
                    hideMatchDigestView();
                } else {
                    showMatchDigestView(response);
                }
            }

            @Override
            public void onFailure() {
                hideMatchDigestView();
            }
        });
    }

    private void hideMatchDigestView() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PeltaVioContentListFragment.this.matchDigestView != null) {
                    PeltaVioContentListFragment.this.matchDigestView.setVisibility(8);
                }
            }
        });
    }

    private void showMatchDigestView(final AISummaryResponse response) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                initMatchDigestView(response);
            }
        });
    }

    /**
     * A response without summary text hides the view. The stub is inflated on first use, and the
     * report id and the version parameter are set only then. After layout, the list's top margin
     * is set to the summary's height so the list starts below it.
     */
    private void initMatchDigestView(AISummaryResponse response) {
        if (response == null || response.summary == null || TextUtils.isEmpty(response.summary.text)) {
            hideMatchDigestView();
            return;
        }
        if (matchDigestView == null) {
            matchDigestViewStub = (ViewStub) mRootView.findViewById(R.id.stub_view_match_digest);
            View inflated = matchDigestViewStub.inflate();
            matchDigestView = (MatchDigestView) inflated.findViewById(R.id.match_digest_view);

            ReportCenter.getReportProvider().setElementId(matchDigestView, "AI_summary");
            Map<String, Object> eventParam = new HashMap<>();
            eventParam.put("version", response.version);
            ReportCenter.getReportProvider().setElementParams(matchDigestView, eventParam);
        }

        this.aiDigestVersion = response.version;
        matchDigestView.setVisibility(0);
        matchDigestView.setData(response.action, response.summary, response.header, response.version);
        // 摘要布局完成后，把列表下移到摘要下方
        matchDigestView.post(new Runnable() {
            @Override
            public void run() {
                int digestViewHeight = matchDigestView.getHeight();
                UIHelper.setMargins(matchListContainerView, -100, digestViewHeight, -100, -100);
            }
        });
        // Storing the closed version per matchID makes isDigestVersionClosed hide this version,
        // and any numerically lower one, on later requests.
        matchDigestView.setCloseClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SingleMatchActivity.AI_DIGEST_CLOSED_VERSION_MAP.put(matchID, aiDigestVersion);
                closeMatchDigestViewByAnim();
            }
        });
    }

    /**
     * With no filter bar height, the summary hides at once. Otherwise the list's margin drops to 0
     * and it slides up from the summary height minus 20 dp over 450 ms. The summary fades from
     * 0.95 to 0.5 while shrinking to zero around a pivot at 10% of its width (RELATIVE_TO_SELF)
     * and an absolute y of minus the filter bar height.
     */
    private void closeMatchDigestViewByAnim() {
        if (this.matchDigestView == null || this.matchListContainerView == null) {
            return;
        }
        Activity activity = getActivity();
        int matchFilterViewHeight = 0;
        if (activity instanceof PeltaVioBaseActivity) {
            matchFilterViewHeight = ((PeltaVioBaseActivity) activity).getMatchFilterViewHeight();
        }
        if (matchFilterViewHeight == 0) {
            this.matchDigestView.setVisibility(8);
            UIHelper.setMargins(this.matchListContainerView, -100, 0, -100, -100);
            return;
        }
        UIHelper.setMargins(this.matchListContainerView, -100, 0, -100, -100);
        int digestViewHeight = this.matchDigestView.getHeight() - AppUtils.dip2px(20.0f);
        TranslateAnimation nodeAnim = new TranslateAnimation(0.0f, 0.0f, digestViewHeight, 0.0f);
        nodeAnim.setDuration(450L);
        nodeAnim.setFillAfter(true);
        nodeAnim.setInterpolator(new LinearInterpolator());

        // 摘要缩向筛选栏位置并淡出
        AlphaAnimation alphaAnim = new AlphaAnimation(0.95f, 0.5f);
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.1f, 0, -matchFilterViewHeight);
        AnimationSet boundNodeAnim = new AnimationSet(true);
        boundNodeAnim.addAnimation(alphaAnim);
        boundNodeAnim.addAnimation(scaleAnim);
        boundNodeAnim.setDuration(450L);
        boundNodeAnim.setFillAfter(false);
        boundNodeAnim.setInterpolator(new AccelerateInterpolator());

        boundNodeAnim.setAnimationListener(new AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends the summary is hidden, and shackAILogoEntranceView runs
                // only on a live PeltaVioBaseActivity.
                if (matchDigestView != null) {
                    matchDigestView.setVisibility(8);
                }
                Activity activity2 = getActivity();
                if ((activity2 instanceof PeltaVioBaseActivity) && !activity2.isFinishing() && !activity2.isDestroyed()) {
                    ((PeltaVioBaseActivity) activity2).shackAILogoEntranceView();
                }
            }
        });

        matchDigestView.startAnimation(boundNodeAnim);
        matchListContainerView.startAnimation(nodeAnim);
    }

    /**
     * True when the activity's initial first tab is an all-list or a hot tab, as defined by the
     * two type checks below.
     */
    private boolean isInitFirstTabCanShowAiDigestAnd() {
        ONAGameCenterTabItem initFirstTabItem = getAlreadyInitFirstTab();
        return isAllMatchListTab(initFirstTabItem) || isHotMatchTab(initFirstTabItem);
    }

    private boolean isAllMatchListTab(ONAGameCenterTabItem initFirstTabItem) {
        return initFirstTabItem != null && (initFirstTabItem.type == 7 || initFirstTabItem.type == 6);
    }

    private boolean isHotMatchTab(ONAGameCenterTabItem initFirstTabItem) {
        return initFirstTabItem != null && (initFirstTabItem.type == 3 || initFirstTabItem.type == 8);
    }

    private ONAGameCenterTabItem getAlreadyInitFirstTab() {
        Activity activity = getActivity();
        if (activity instanceof SingleMatchActivity) {
            return ((SingleMatchActivity) activity).getAlreadyInitFirstTab();
        }
        return null;
    }

    /**
     * Needs a matchID, single mode and a first tab of one of the four summary types. Another
     * fragment may already have claimed the summary: then this tab may request it only if it has
     * the same first tab id.
     */
    private boolean canShowMatchAiDigestTab() {
        if (TextUtils.isEmpty(matchID)) {
            return false;
        }
        boolean result = isSingle && (isAllMatchListTab(this.mFirstTabItem) || isHotMatchTab(this.mFirstTabItem));
        if (!result) {
            return false;
        }
        String tabId4ShowAiDigest = getTabId4ShowAiDigest();
        return TextUtils.isEmpty(tabId4ShowAiDigest) || TextUtils.equals(tabId4ShowAiDigest, this.mFirstTabItem.id);
    }

    private String getTabId4ShowAiDigest() {
        Activity activity = getActivity();
        if (activity instanceof SingleMatchActivity) {
            return ((SingleMatchActivity) activity).getTabId4ShowAiDigest();
        }
        return null;
    }

    private void setTabId4ShowAiDigest(String tabId4ShowAiDigest) {
        Activity activity = getActivity();
        if (activity instanceof SingleMatchActivity) {
            ((SingleMatchActivity) activity).setTabId4ShowAiDigest(tabId4ShowAiDigest);
        }
    }

    /**
     * An empty closed entry never hides. Equal strings hide, and otherwise the numbers are
     * compared. With "3" closed, version "2" or "3" hides and "5" shows. A non-numeric version
     * that differs, such as "a", throws during parsing and shows.
     */
    private boolean isDigestVersionClosed(String requestVersion) {
        String closedVersion = SingleMatchActivity.AI_DIGEST_CLOSED_VERSION_MAP.get(matchID);
        if (TextUtils.isEmpty(closedVersion)) {
            return false;
        }
        if (TextUtils.equals(requestVersion, closedVersion)) {
            return true;
        }
        try {
            int requestV = Integer.valueOf(requestVersion).intValue();
            int closeV = Integer.valueOf(closedVersion).intValue();
            if (requestV <= closeV) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
