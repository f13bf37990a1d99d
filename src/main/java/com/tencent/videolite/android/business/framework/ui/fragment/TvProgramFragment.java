/*
 * Shows one TV channel's programme list in a pull-to-refresh RecyclerView and lets the user jump
 * to a programme, return to live, or book and unbook a reminder. onCreate reads the arguments and
 * registers for EventBus. The view is built in onCreateView, and lazyLoad starts RefreshManager
 * only once both the view exists and the page is visible. Each network page is decoded into item
 * models, and dealProgramPosition then picks targetPosition, which is scrolled to the centre and
 * marked as chosen. Row clicks branch on the programme status and post player events. This
 * fragment also subscribes to those events, to clear the previous choice before a new one is
 * marked.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.RecommendActorModel;
import com.tencent.videolite.android.business.framework.model.item.TvProgramItem;
import com.tencent.videolite.android.business.framework.model.item.TvProgramModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.ProgramBookPopView;
import com.tencent.videolite.android.business.framework.ui.dialog.TvProgramDialog;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.zalrezo.event.ProgramChangeEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateChannelAndSeekBackEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateTvChannelEvent;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONALineItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;
import com.tencent.videolite.android.datamodel.model.TvProgramSourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.ui.util.ServerTimeUtils;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.impression.report.ImpressionHelper;
import app.config.flags.KvConfig;
import app.videodetail.holder.TitleFlagHolder;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import login.callback.LoginResultCallback;
import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.PrepareListener;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import com.tencent.videolite.android.reportapi.PageReportHelper;

/**
 * Most state is held in public fields that are shared between the parse callbacks, the click
 * handlers and the EventBus subscribers. targetPosition and localBookState are read and written by
 * several of these paths, so a change to one path must keep the others in step.
 */
public class TvProgramFragment extends CommonFragment {

    public static final String TAG = "TvProgramFragment";
    /**
     * Base page id for reporting; getPageId adds "_fullscr" to it in the full-screen cases.
     */
    public static final String PAGE_ID = "page_columnlist";

    public String channelId;
    public Context mContext;
    public RefreshManager mRefreshManager;
    public OperationPageFragmentBundleBean mOperationPageFragmentBundleBean;
    public String operationPageFragmentType;
    /**
     * Read from the arguments with a default of -1. returnToLive, seekBackForLive and book each
     * take a parameter with the same name, which hides this field inside those methods.
     */
    public int curPosition;
    /**
     * Compared as a string with each programme's timestamp in dealProgramPosition. It is used only
     * when mSeeBackTimestamp is empty.
     */
    public String mTimestamp;
    /**
     * Set only when the argument is present, and it takes precedence over mTimestamp when choosing
     * the row to mark.
     */
    public String mSeeBackTimestamp;
    public String pid;
    /**
     * Replaced wholesale by the response on mode 1003 and partly updated on modes 1001 and 1002.
     * createHttp attaches it to the request only for mode 1002.
     */
    public Paging paging = new Paging();
    /**
     * Copied from the clicked programme's status just before book runs. After a successful book
     * request it holds the request state, which is 1 or 0.
     */
    public int localBookState;
    /**
     * isPrepared, isVisible and mHasLoadedOnce together gate lazyLoad, so the refresh manager is
     * set up only once.
     */
    public boolean isPrepared;
    public boolean mHasLoadedOnce;
    public boolean isVisible;
    /**
     * A span in seconds. book multiplies it by 1000 before comparing it with server time in
     * milliseconds. initData substitutes 518400 when the argument is missing or zero.
     */
    public long tvMaxPlayBackTimeSec;
    /**
     * Built on the first createHttp call and reused for every later request, so fields set on it
     * persist across request modes.
     */
    public OperationPageListRequest operationPageListRequest;
    /**
     * Cleared at the start of every network parse, then filled from status-1 programmes. The same
     * list object is handed to the parent fragment.
     */
    public List<RecommendActorModel> recommendActorListModels = new ArrayList<>();
    /**
     * Compared with TvProgramSourceType ordinals. Only LANDSCAPE_LW and PORTRAIT_SW change the
     * click and styling behaviour.
     */
    public int sourceType;
    /**
     * Index of the row currently marked or anchored. The scroll-to-centre step, the bubble
     * placement and both event subscribers all read it, and the subscribers check its bounds
     * before use.
     */
    public int targetPosition = 0;

    /**
     * Start time in seconds, held as a string. A value of "0" makes dealProgramPosition select the
     * programme airing now; any other value selects the programme whose timestamp matches it.
     */
    public String tvLiveTime;
    public static final String TV_LIVE_TIME = "tv_live_time";
    public static final String TV_MAX_PLAY_BACK_TIME = "tv_max_play_back_time";

    public static final String BUBBLE_TEXT = "bubble_text";
    /**
     * Consumed once: the onEvent callback empties it after scheduling the pop view, so the bubble
     * is placed at most once per value.
     */
    public String bubbleText;
    /**
     * Running sum of vertical scroll while the pop view is visible. It keeps the bubble moving
     * with the list content.
     */
    public float bubbleTotalDy = 0;

    public static final String TIMESTAMP = "timestamp";
    public static final String SEE_BACK_TIMESTAMP = "seeback_timestamp";

    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingPlaceHolderView loadingInclude;
    public CommonEmptyView emptyInclude;
    public ProgramBookPopView programBookPopView;
    public FrameLayout frameLayout;
    public View mRootView;

    /**
     * dy is added only while the pop view is shown. For example, scrolls of 30px and then 20px
     * translate the bubble by -50px, while scrolling with the bubble hidden leaves the sum
     * unchanged.
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (programBookPopView != null && programBookPopView.isShown()) {
                bubbleTotalDy += dy;
                programBookPopView.setTranslationY(-bubbleTotalDy);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before isPrepared is set. lazyLoad may immediately start
        // RefreshManager, which needs swipeTarget and the other views found there.
        mRootView = inflater.inflate(R.layout.fragment_common_feed, container, false);
        initView();
        isPrepared = true;
        lazyLoad();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public String getPageId() {
        // The full-screen suffix applies either when the parent is PlayerTVProgramFragment or when
        // the source type is LANDSCAPE_LW, even under another parent.
        if(this.getParentFragment() instanceof PlayerTVProgramFragment || sourceType == TvProgramSourceType.LANDSCAPE_LW.ordinal()) {
            return PAGE_ID + "_fullscr";
        }
        return PAGE_ID;
    }

    @Override
    public boolean isViewPageFragment() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before any view exists. The matching unregister call
        // is in onDestroyView.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Every key is optional. Missing strings stay null, missing ints become 0, and
            // curPosition alone defaults to -1.
            mOperationPageFragmentBundleBean = (OperationPageFragmentBundleBean) bundle.get("key_operation_page_fragment_bundle_bean");
            operationPageFragmentType = bundle.getString("key_operation_page_fragment_type");
            curPosition = bundle.getInt("key_operation_page_fragment_position", -1);
            channelId = bundle.getString("key_channel_id");
            pid = bundle.getString("key_pid");
            sourceType = bundle.getInt("key_source_type");
            mTimestamp = bundle.getString(TIMESTAMP);
            tvLiveTime = bundle.getString(TV_LIVE_TIME);
            bubbleText = bundle.getString(BUBBLE_TEXT);
            // The null check leaves mSeeBackTimestamp at its previous value when the key is
            // absent, rather than overwriting it with null.
            if (bundle.getString(SEE_BACK_TIMESTAMP) != null) {
                mSeeBackTimestamp = bundle.getString(SEE_BACK_TIMESTAMP);
            }
            tvMaxPlayBackTimeSec = bundle.getLong(TV_MAX_PLAY_BACK_TIME);
            // getLong returns 0 both for a missing key and for an explicit 0, so either case falls
            // back to the default span.
            if (tvMaxPlayBackTimeSec == 0) {
                tvMaxPlayBackTimeSec = 518400L;
            }
        }
    }

    private void initView() {
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = mRootView.findViewById(R.id.loading_include);
        emptyInclude = mRootView.findViewById(R.id.empty_include);
        programBookPopView = mRootView.findViewById(R.id.program_book_title_tip_layout);
        frameLayout = mRootView.findViewById(R.id.fl);

        // The landscape source uses a dark list and empty view, a larger empty icon and a grey
        // loading image. Every other source gets white backgrounds.
        if (sourceType == TvProgramSourceType.LANDSCAPE_LW.ordinal()) {
            swipeTarget.setBackgroundColor(getResources().getColor(R.color.black));
            emptyInclude.setBackgroundColor(getResources().getColor(R.color.black));
            emptyInclude.setIconSize(180);
            emptyInclude.setTextBlackStyle();
            loadingInclude.setImageResource(R.drawable.loading_gray_bg);
        } else {
            swipeTarget.setBackgroundColor(getResources().getColor(R.color.white));
            emptyInclude.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // With predictive item animations off, RecyclerView skips the extra pre-layout pass that
        // animates rows moving in from off screen.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        swipeTarget.setLayoutManager(linearLayoutManager);

        // Removed again in onDestroyView, so the listener does not outlive the view.
        swipeTarget.addOnScrollListener(onScrollListener);
    }

    /**
     * Called from both onCreateView and setUserVisibleHint, and whichever of the two comes second
     * starts loading. For example, if the page becomes visible before its view exists, the later
     * onCreateView triggers the load. mHasLoadedOnce prevents a second setup.
     */
    private void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            initRefreshManager();
            mHasLoadedOnce = true;
        }
    }

    public void onInvisible() {
    }

    /**
     * Loading depends on this call arriving with true, because isVisible starts false. If it is
     * never called, lazyLoad never passes its check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Wires the list, pull header, loading view and empty view into a new RefreshManager, sets the
     * parser and the listeners, and finally issues the first request with mode 1003.
     */
    public void initRefreshManager() {

        RefreshLinearHeader headerView = new RefreshLinearHeader(getActivity());

        // onProgress passes the pull distance to headerOffset so the bubble follows the header.
        // onPrepare returning false adds nothing before a refresh.
        PrepareListener refreshListener = new PrepareListener() {
            @Override
            public void onProgress(int offset) {
                headerOffset(offset);
            }

            @Override
            public boolean onPrepare() {
                return false;
            }
        };

        (mRefreshManager = new RefreshManager()).setPullListener(refreshListener).setRecyclerView(swipeTarget).setSwipeToLoadLayout(swipeToLoadLayout).setHeaderView(headerView).setLoadingView(loadingInclude).setEmptyView(emptyInclude).setShowEmpty(true).setPageCallback(new LoadCallbackAdapter() {
            // Scrolls only after mode 1003 or 1004 and only when targetPosition is above 0, so a
            // target of row 0 is never scrolled to.
            @Override
            public void refreshMoreSuccess(int mode, List list) {
                if (targetPosition > 0) {
                    if (mode == 1003 || mode == 1004) {
                        centerScrollToPosition(targetPosition);
                    }
                }
            }

            @Override
            public void loadMoreSuccess(List list) {

            }

            @Override
            public void refreshMoreFail() {

            }
        }).setLoadMoreEnabled(true).setRefreshEnabled(true).setParser(new DataParser() {
            @Override
            public void onSetRequestingCallback(boolean isRequesting) {
            }

            // Only mode 1002 assigns the paging field. Because the same request object is reused,
            // that assignment stays on it for later requests of any mode.
            @Override
            public void createHttp(RequestBuilder requestProxy, int requestMode) {
                if (operationPageListRequest == null) {
                    operationPageListRequest = createOperationPageListRequest();
                }
                if (requestMode == 1002) {
                    operationPageListRequest.paging = paging;
                }
                requestProxy.setRequest(operationPageListRequest);
            }

            // Delegates to the fragment's public doParseForNetWork, which turns the response into
            // models and sets targetPosition.
            @Override
            public boolean doParseForNetWork(int retCode, Object result, List list, DataParser.ParseResult parseResult, RequestBuilder requestProxy, int requestMode) {
                return TvProgramFragment.this.doParseForNetWork(retCode, result, list, parseResult, requestProxy, requestMode);
            }

            // No local cache is parsed; returning false leaves every load to the network.
            @Override
            public boolean doParseForLocal(int retCode, Object result, List list, DataParser.ParseResult parseResult, RequestBuilder requestProxy, int requestMode, ObjectCodec dataParserProxy) {
                return false;
            }
        }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            // Clicks are ignored once the activity is finishing or detached.
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
                LogTools.dispatchAction("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                if (getActivity() != null && (!getActivity().isFinishing())) {
                    onItemClick(viewHolder, id, position);
                }
            }
        }).setOnEventListener(new SimpleAdapter.OnEventListener() {
            // Acts only on rows of view type 31 that pass a TitleFlagHolder, and only while
            // bubbleText is non-empty. The title is set at once, and placement waits 500ms so that
            // the target row has been laid out.
            @Override
            public void onEvent(RecyclerView.ViewHolder holder, int position, int id, Object object) {
                if (holder.getItemViewType() != 31) {
                    return;
                }
                if (holder == null) {
                    return;
                }
                if (!(object instanceof TitleFlagHolder)) {
                    return;
                }
                if (TextUtils.isEmpty(bubbleText)) {
                    return;
                }
                ((TitleFlagHolder) object).title = bubbleText;
                swipeTarget.postDelayed(() -> {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
                    if (linearLayoutManager == null) {
                        return;
                    }
                    // bubbleText is cleared before the null check, so if the target row is off
                    // screen the bubble is dropped and not retried.
                    View view = linearLayoutManager.findViewByPosition(targetPosition);
                    bubbleText = "";
                    if (view == null) {
                        return;
                    }

                    // The margin is the row's screen Y minus the frame's screen Y. For example, a
                    // frame at 200px and a row at 560px give 360px. Row 0 adds 46dp to place the
                    // bubble below the row and marks it selected; other rows subtract 20dp to
                    // place it just above.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) programBookPopView.getLayoutParams();
                    int[] location = new int[2];
                    frameLayout.getLocationOnScreen(location);
                    int[] locationItem = new int[2];
                    view.getLocationOnScreen(locationItem);

                    if (targetPosition == 0) {
                        layoutParams.topMargin = locationItem[1] - location[1] + AppUtils.dip2px(46);
                        ((TitleFlagHolder) object).selected = true;
                    } else {
                        layoutParams.topMargin = locationItem[1] - location[1] - AppUtils.dip2px(20);
                        ((TitleFlagHolder) object).selected = false;
                    }

                    programBookPopView.setLayoutParams(layoutParams);
                    programBookPopView.show((TitleFlagHolder) object);
                }, 500);
            }
        });
        // The footer is disabled, although load-more remains enabled on the manager.
        mRefreshManager.setFooterEnabled(false);

        // Must follow all the setters, because it builds the adapter and the views from them.
        mRefreshManager.initComponents(false);
        mRefreshManager.refresh(1003);
    }

    /**
     * Does nothing in this class. book calls it for statuses outside 0 to 3, and onItemClick calls
     * it for container clicks on rows with status 2 or 3.
     */
    public void containerClick() {
    }

    /**
     * Does nothing in this class; dealProgramPosition schedules it 1000ms after marking a
     * seek-back row.
     */
    public void dispatchTVSeekBack() {
    }

    /**
     * Both branches post the event before updating targetPosition. EventBus delivers the
     * default-mode subscribers below synchronously on the posting thread, so this fragment's own
     * handler first clears isTvShowChoose on the old targetPosition; only then is the new position
     * chosen. Swapping the order would clear the row just selected.
     */
    public void returnToLive(TvProgramModel tvProgramModel, int curPosition) {
        // A seek time of 0 asks the player to return to live. Only LANDSCAPE_LW and PORTRAIT_SW
        // are handled; any other sourceType posts nothing and marks nothing.
        if (sourceType == TvProgramSourceType.LANDSCAPE_LW.ordinal()) {
            EventBus.getDefault().post(new UpdateChannelAndSeekBackEvent(channelId, pid, 0, SourcePlayerType.NORMAL, null));

            // With no adapter the event is still posted, but neither the row nor targetPosition is
            // updated.
            if (swipeTarget.getAdapter() != null) {
                tvProgramModel.isTvShowChoose = true;
                targetPosition = curPosition;
                swipeTarget.getAdapter().notifyItemChanged(curPosition);
            }
        } else if (sourceType == TvProgramSourceType.PORTRAIT_SW.ordinal()) {
            EventBus.getDefault().post(new UpdateTvChannelEvent(channelId, pid, 0, SourcePlayerType.NORMAL));

            if (swipeTarget.getAdapter() != null) {
                tvProgramModel.isTvShowChoose = true;
                targetPosition = curPosition;
                swipeTarget.getAdapter().notifyItemChanged(curPosition);
            }

            // In portrait, the hosting TvProgramDialog is closed once the switch has been posted.
            // The landscape branch leaves its parent open.
            if (isParentTvProgramDialog()) {
                TvProgramDialog fragment = (TvProgramDialog) getParentFragment();
                if (fragment != null) {
                    fragment.dismiss();
                }
            }

        }
    }

    /**
     * Same flow as returnToLive, but it passes ts, the programme's start time, so the player seeks
     * back to that point. The same post-then-mark ordering applies.
     */
    public void seekBackForLive(TvProgramModel tvProgramModel, long ts, int curPosition) {
        if (sourceType == TvProgramSourceType.LANDSCAPE_LW.ordinal()) {
            EventBus.getDefault().post(new UpdateChannelAndSeekBackEvent(channelId, pid, ts, SourcePlayerType.NORMAL, null));

            if (swipeTarget.getAdapter() != null) {
                tvProgramModel.isTvShowChoose = true;
                targetPosition = curPosition;
                swipeTarget.getAdapter().notifyItemChanged(curPosition);
            }
        } else if (sourceType == TvProgramSourceType.PORTRAIT_SW.ordinal()) {
            EventBus.getDefault().post(new UpdateTvChannelEvent(channelId, pid, ts, SourcePlayerType.NORMAL));

            if (swipeTarget.getAdapter() != null) {
                tvProgramModel.isTvShowChoose = true;
                targetPosition = curPosition;
                swipeTarget.getAdapter().notifyItemChanged(curPosition);
            }

            if (isParentTvProgramDialog()) {
                TvProgramDialog fragment = (TvProgramDialog) getParentFragment();
                if (fragment != null) {
                    fragment.dismiss();
                }
            }

        }
    }

    private boolean isParentTvProgramDialog() {
        // isAdded and the activity check make sure getParentFragment refers to a live host before
        // the cast that callers perform.
        return getActivity() != null && isAdded() && (getParentFragment() instanceof TvProgramDialog);
    }

    private boolean isParentTvDateAndProgramFragment() {
        return getActivity() != null && isAdded() && (getParentFragment() instanceof TvDateAndProgramFragment);
    }

    /**
     * Branches on localBookState, which onItemClick set from the row's status. Status 0 seeks
     * back, status 1 returns to live, statuses 2 and 3 send a book or unbook request, and anything
     * else goes to containerClick.
     */
    private void book(final TvProgramItem.ViewHolder holder, final TvProgramModel tvProgramModel, int curPosition) {

        if (tvProgramModel == null) {
            return;
        }

        if (localBookState == 0) {
            // If mOriginData is null both values stay 0, so the stop time is epoch 0 and the
            // expiry test below runs against it.
            long tvCallBackTime = 0;
            long tvPlayTime = 0;
            if (tvProgramModel.mOriginData != null) {
                // timestamp and duration must be decimal strings; parseLong throws on anything
                // else, and nothing in this method catches it.
                tvCallBackTime = Long.parseLong(tvProgramModel.mOriginData.timestamp);
                tvPlayTime = Long.parseLong(tvProgramModel.mOriginData.duration);
            }

            long tvStopTime = (tvCallBackTime + tvPlayTime);
            // Stop time is in seconds and server time in milliseconds. For example, a programme
            // with start 1000 and duration 600 ends at 1600s; with the default 518400s span it
            // counts as expired once server time reaches (1600 + 518400) * 1000 ms.
            if ((ServerTimeUtils.currentTimeMillis() - tvStopTime * 1000) >= tvMaxPlayBackTimeSec * 1000) {
                ToastHelper.showShortToast(mContext, "当前回看内容已过期，请观看其他内容");
            } else {
                // 跳转到回看
                seekBackForLive(tvProgramModel, tvCallBackTime, curPosition);
            }
        } else if (localBookState == 1) {
            // 直接返回直播
            returnToLive(tvProgramModel, curPosition);
        } else if (localBookState == 2 || localBookState == 3) {

            // Checked for both book states, before any login prompt or request.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastHelper.showShortToast(mContext, "当前网络不可用");
                return;
            }

            // Login is required only for state 2. State 3 goes straight to the request.
            final boolean isLogin = LoginServer.getInstance().isLoggedIn();

            if (localBookState == 2) {
                if (!isLogin) {
                    // After a successful login, book is called again with the same holder, model
                    // and position. It uses whatever localBookState holds at that moment.
                    LoginServer.getInstance().login(getActivity(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            book(holder, tvProgramModel, curPosition);
                        }
                    });
                    return;
                }
                // While the push guide is not suppressed, this shows the notification permission
                // dialog and returns, so no book request is sent on this click.
                if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
                    if (getActivity() != null) {
                        NotificationPermissionHelper2.showNotificationPermissionDialog(getActivity(), null);
                    }
                    return;
                }

            }
            // type 0 and a state mapped from the row: status 2 sends state 1 and status 3 sends
            // state 0.
            final BookActionRequest request = new BookActionRequest();
            request.type = 0;
            request.state = localBookState == 2 ? 1 : 0;
            request.dataKey = tvProgramModel.mOriginData.dataKey;
            request.belong_channel = channelId;
            final BookActionRequest finalRequest = request;
            // Bound to the fragment lifecycle, so the callback is tied to that lifecycle and not
            // only to the request.
            HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).build().bindLifecycle(getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
                @Override
                public void onSuccess(int retCode, RequestData httpRequest, ResponseData channelError) {
                    super.onSuccess(retCode, httpRequest, channelError);
                    // The response is expected to be a BookActionResponse. A null result leaves
                    // the row unchanged.
                    final BookActionResponse actionResponse = (BookActionResponse) channelError.getResult();
                    if (actionResponse == null) {
                        return;
                    }

                    // A non-zero errCode shows the server's errMsg and keeps the old state. The
                    // status and text change only on success.
                    if (mContext != null && holder != null) {
                        if (actionResponse.errCode != 0) {
                            LogTools.logWarn(TAG, "BookActionRequest errCode:" + actionResponse.errCode);
                            ToastHelper.showShortToast(mContext, actionResponse.errMsg);
                            return;
                        }

                        // Toggles the row. Request state 1 sets status 3 and state 0 sets status
                        // 2, so a status-2 row becomes 3 and a status-3 row becomes 2.
                        localBookState = finalRequest.state;
                        tvProgramModel.mOriginData.status = (localBookState == 0) ? 2 : 3;

                        // The label follows the new state: the has_subscribe string when booked
                        // (state 1), the subscribe string otherwise.
                        if (localBookState == 1) {
                            tvProgramModel.mOriginData.statusInfo.text = StringUtils.getString(R.string.has_subscribe);
                        } else {
                            tvProgramModel.mOriginData.statusInfo.text = StringUtils.getString(R.string.subscribe);
                        }

                        // 通知预约状态的变化
                        SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                        event.dataKey = finalRequest.dataKey;

                        // When the data key carries a program_id report parameter, its value is
                        // sent as extraDataKey alongside the raw key.
                        if (!TextUtils.isEmpty(event.dataKey) && event.dataKey.contains("program_id")) {
                            Map<String, String> params = ImpressionHelper.parseReportParams(finalRequest.dataKey);
                            if (params != null)
                                event.extraDataKey = params.get("program_id");
                        }
                        // isBookedOrCanceled is 1 when the request state was 0 and 0 when it was
                        // 1.
                        event.isBookedOrCanceled = localBookState == 0 ? 1 : 0;
                        EventBus.getDefault().post(event);
                        // The result is shown on status_tv when the programme has a non-empty
                        // previousInfo poster list, and on tv_no_more_look_back otherwise.
                        if (tvProgramModel.mOriginData.previousInfo != null && tvProgramModel.mOriginData.previousInfo.albumPosters != null && tvProgramModel.mOriginData.previousInfo.albumPosters.size() > 0) {

                            final TextView textView = (TextView) holder.itemView.findViewById(R.id.status_tv);
                            notifyBookStateChanged(textView, actionResponse.bookCode, actionResponse.bookTxt, localBookState);

                        } else {
                            final TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_no_more_look_back);
                            notifyBookStateChanged(textView, actionResponse.bookCode, actionResponse.bookTxt, localBookState);
                        }
                    } else {
                        LogTools.logWarn(TAG, "BookActionRequest: mContext is null or holder is null");
                    }
                }

                @Override
                public void onFailure(int retCode, RequestData httpRequest, ResponseData channelError, Throwable exception) {
                    super.onFailure(retCode, httpRequest, channelError, exception);
                }
            }).send();
        } else {
            containerClick();
        }
    }

    /**
     * Sends a type 1, state 0 request for the given key. The outcome changes no UI or state here;
     * a non-zero errCode is only logged.
     */
    final void cancelSubscribe(String dataKey) {
        BookActionRequest request = new BookActionRequest();
        request.type = 1;
        request.state = 0;
        request.dataKey = dataKey;
        request.belong_channel = channelId;
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).build().bindLifecycle(getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int retCode, RequestData httpRequest, ResponseData channelError) {
                super.onSuccess(retCode, httpRequest, channelError);
                BookActionResponse actionResponse = (BookActionResponse) channelError.getResult();
                if (actionResponse != null && actionResponse.errCode != 0) {
                    LogTools.logWarn(TAG, "BookActionRequest errCode:" + actionResponse.errCode);
                }
            }

            @Override
            public void onFailure(int retCode, RequestData httpRequest, ResponseData channelError, Throwable exception) {
                super.onFailure(retCode, httpRequest, channelError, exception);
            }
        }).send();
    }

    /**
     * Only rows of view type 31 are handled. For any other view type or view id, tvProgramModel
     * stays null and the click does nothing. The row's model is read from the item view's tag.
     */
    private void onItemClick(final RecyclerView.ViewHolder holder, int viewId, int position) {
        TvProgramModel tvProgramModel = null;
        if (holder.getItemViewType() == 31) {
            // Reports the click, then falls through to book using the row's current status.
            if (viewId == R.id.status_tv) {
                tvProgramModel = (TvProgramModel) holder.itemView.getTag();

                Impression impression = tvProgramModel.mOriginData.impression;
                reportBackClick(holder.itemView.findViewById(R.id.status_tv), impression, tvProgramModel.mOriginData.status);
            } else if (viewId == R.id.rl_more) {
                ArrayList<SimpleItem> mModel = mRefreshManager.getDataHolder().getItems();
                if (mModel != null && mModel.size() > 0) {
                    for (int i = 0; i < mModel.size(); i++) {
                        Object tvProgramModel2 = mModel.get(i).getModel();
                        if (tvProgramModel2 instanceof TvProgramModel) {
                            if (position != i) {
                                ((TvProgramModel) tvProgramModel2).isShow = false;
                                mRefreshManager.getAdapterWrapper().getAdapter().notifyItemChanged(i);
                            }
                        }
                    }
                }

                tvProgramModel = (TvProgramModel) holder.itemView.getTag();
                tvProgramModel.isShow = !tvProgramModel.isShow;
                mRefreshManager.getAdapterWrapper().getAdapter().notifyItemChanged(position);
                return;
            } else if (viewId == R.id.tv_no_more_look_back) {
                tvProgramModel = (TvProgramModel) holder.itemView.getTag();
                Impression impression = tvProgramModel.mOriginData.impression;
                reportBackClick(holder.itemView.findViewById(R.id.tv_no_more_look_back), impression, tvProgramModel.mOriginData.status);
            } else if (viewId == R.id.container) {
                tvProgramModel = (TvProgramModel) holder.itemView.getTag();
                if (tvProgramModel.mOriginData.status == 2 || tvProgramModel.mOriginData.status == 3) {
                    containerClick();
                    return;
                }
            }
        }

        if (tvProgramModel == null) {
            return;
        }

        // Rows with status 4 take no action on click.
        if (tvProgramModel.mOriginData.status == 4) {
            return;
        }

        // Must be set before book, which branches on this field and not on the model directly.
        localBookState = tvProgramModel.mOriginData.status;
        book((TvProgramItem.ViewHolder) holder, tvProgramModel, position);
    }

    /**
     * Status 0 is tagged "reminisce" and statuses 2 and 3 "reservation". Any other status is
     * reported without an element id being set here.
     */
    private void reportBackClick(View view, Impression impression, int buttonStatus) {
        if (view != null) {
            if (buttonStatus == 0) {
                PageReportHelper.getInstance().setElementId(view, "reminisce");
            } else if (buttonStatus == 2 || buttonStatus == 3) {
                PageReportHelper.getInstance().setElementId(view, "reservation");
            }

            Map<String, String> params = ImpressionHelper.parseReportParams(impression.reportParams);
            if (params != null) {
                // column_state is the opposite of the status: status 2 reports "3" and status 3
                // reports "2".
                if (buttonStatus == 2) {
                    params.put("column_state", "3");
                } else if (buttonStatus == 3) {
                    params.put("column_state", "2");
                }
            }
            PageReportHelper.getInstance().setElementParams(view, params);
            PageReportHelper.getInstance().reportClick(view);
        }
    }

    /**
     * Without a bundle bean or its navTabInfo, the request goes out with no dataKey or type set.
     */
    private OperationPageListRequest createOperationPageListRequest() {
        OperationPageListRequest request = new OperationPageListRequest();
        if (mOperationPageFragmentBundleBean != null) {
            if (mOperationPageFragmentBundleBean.navTabInfo != null) {
                request.dataKey = mOperationPageFragmentBundleBean.navTabInfo.tabDataKey;
                request.type = operationPageFragmentType;
            }
        }
        return request;
    }

    /**
     * Clears the recommendation list before anything else, so a failed parse leaves it empty
     * rather than stale.
     */
    public boolean doParseForNetWork(int retCode, Object result, List list, DataParser.ParseResult parseResult, RequestBuilder requestProxy, int requestMode) {
        recommendActorListModels.clear();

        // A non-zero transport code fails the parse with no error code or message.
        if (retCode != 0) {
            parseResult.success = false;
            return false;
        }
        ResponseData channelResult = (ResponseData) result;
        OperationPageListResponse response = (OperationPageListResponse) channelResult.getResult();

        // A server-side errCode is passed through as the error code, with errorType 2.
        if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorType = 2;
            return false;
        }

        // Mode 1001 takes only refreshContext and mode 1002 only pageContext. Mode 1003 replaces
        // the whole paging object, and mode 1004 leaves it untouched.
        if (requestMode == 1001) {
            paging.refreshContext = response.paging.refreshContext;
        } else if (requestMode == 1002) {
            paging.pageContext = response.paging.pageContext;
        } else if (requestMode == 1003) {
            paging = response.paging;
        }

        mRefreshManager.setHasNextPage(response.paging.hasNextPage == 1);
        // Empty data counts as success only for mode 1002 with hasNextPage 0. Every other empty
        // response fails with -2000.
        if (Utils.isEmpty(response.data)) {
            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
                parseResult.success = true;
                return true;
            } else {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            }
        }
        // Each template item is decoded on its own; items that fail to decode are skipped and the
        // rest are kept.
        for (int index = 0; index < response.data.size(); index++) {
            TemplateItem item = response.data.get(index);
            ObjectCodec dataPaser = mRefreshManager.getDataParserProxy();
            LogTools.logDebug(TAG, "doParseForNetWork  index: " + index + "  itemType = " + item.itemType);
            ItemServerInfo itemModel = doParseItem(dataPaser, item);
            if (itemModel != null) {
                itemModel.setServerId(item.groupId);
                itemModel.setAllowDuplicate(item.duplicate == 1);

                // In landscape, decoded itemType 4 rows are restyled in place with a dark
                // background and zero side margins. Their data is cast to ONALineItem.
                if (sourceType == TvProgramSourceType.LANDSCAPE_LW.ordinal()) {
                    if( item.itemType == 4) {
                        if (itemModel instanceof SimpleModel) {
                            ((ONALineItem) ((SimpleModel) itemModel).mOriginData).bgColor= "#1c1c1d";
                            // 改变分割线左右间距样式
                            ((ONALineItem) ((SimpleModel) itemModel).mOriginData).layoutInfo.leftMargin= 0;
                            ((ONALineItem) ((SimpleModel) itemModel).mOriginData).layoutInfo.rightMargin= 0;
                        }
                    }
                }

                // The model is added before its sourceType and pid are set. The list holds the
                // same object, so those fields still reach the adapter.
                list.add(itemModel);

                if (itemModel instanceof TvProgramModel) {
                    ((TvProgramModel) itemModel).sourceType = sourceType;
                    ((TvProgramModel) itemModel).pid = pid;

                    addRecommendModel(itemModel);
                }
            }

        }

        // Runs once the list is complete. The indexes it stores in targetPosition are positions
        // within this list.
        dealProgramPosition(list);

        // Only status-1 programmes contribute actors, so most pages post nothing to the parent.
        if (!recommendActorListModels.isEmpty()) {
            initRecommendActorModelData();
        }

        // Reached when data was present but every item decoded to null. Error -2001 separates this
        // case from the -2000 returned for an empty response.
        if (list.size() == 0) {
            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
                parseResult.success = true;
                return true;
            } else {
                parseResult.success = false;
                parseResult.errorCode = -2001;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            }
        }

        parseResult.success = true;
        return true;
    }

    /**
     * Decodes using the itemType as a string key. Any Throwable is logged and turned into null,
     * which the caller drops.
     */
    public ItemServerInfo doParseItem(ObjectCodec dataPaser, TemplateItem item) {
        ItemServerInfo itemModel = null;
        try {
            itemModel = (ItemServerInfo) dataPaser.decode(item, "" + item.itemType);
        } catch (Throwable thr) {
            LogTools.logError(TAG, "parse error  itemType = " + item.itemType);
        }
        return itemModel;
    }

    /**
     * Rebinds every row so that text can be measured again.
     */
    public void updateFontScale() {
        if (swipeTarget != null && swipeTarget.getAdapter() != null) {
            swipeTarget.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Default thread mode, so this runs on the posting thread, including when this fragment posts
     * the event itself. Only the row at the old targetPosition is unmarked, and the bounds check
     * guards against a stale index after the data changes.
     */
    @Subscribe
    public void updateTvChannelEvent(UpdateTvChannelEvent event) {
        if (swipeTarget == null || swipeTarget.getAdapter() == null) {
            return;
        }

        int targetPos = targetPosition;
        if (targetPos >= 0 && targetPos < mRefreshManager.getDataHolder().getItemCount()) {
            if (mRefreshManager.getDataHolder().getItem(targetPos).getModel() instanceof TvProgramModel) {
                ((TvProgramModel) mRefreshManager.getDataHolder().getItem(targetPos).getModel()).isTvShowChoose = false;
                swipeTarget.getAdapter().notifyItemChanged(targetPos);
            }
        }
    }

    /**
     * Mirrors updateTvChannelEvent for seek-back events and clears the mark on the old
     * targetPosition. Unlike that handler, it reads swipeTarget without a null check.
     */
    @Subscribe
    public void updateChannelAndSeekBackEvent(UpdateChannelAndSeekBackEvent event) {
        if (swipeTarget.getAdapter() != null) {
            int targetPos = targetPosition;
            if (targetPos >= 0 && targetPos < mRefreshManager.getDataHolder().getItemCount()) {
                if (mRefreshManager.getDataHolder().getItem(targetPos).getModel() instanceof TvProgramModel) {
                    ((TvProgramModel) mRefreshManager.getDataHolder().getItem(targetPos).getModel()).isTvShowChoose = false;
                    swipeTarget.getAdapter().notifyItemChanged(targetPos);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取缓存时间戳，如果当前时间比缓存时间多5分钟以上，则重新刷新
        String time = (String) KvConfig.REFRESH_TIMESTAMP.get();
        // The stored value is milliseconds. For example, a stored 1,000,000 and a current
        // 1,400,000 differ by 400,000, which is over 300,000, so mode 1004 runs.
        if (!TextUtils.isEmpty(time)) {
            try {
                long seekBackTime = Long.parseLong(time);
                if (seekBackTime != -1) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - seekBackTime > 300000) {
                        if (mRefreshManager != null) {
                            mRefreshManager.refresh(1004);
                        }
                    }
                    // Cleared after any parsed value other than -1, even when no refresh ran. An
                    // unparsable value is only printed and stays stored.
                    KvConfig.REFRESH_TIMESTAMP.put("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivered on the main thread, because notifyState changes models and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgramChangeEvent(ProgramChangeEvent event) {
        if (event != null) {
            notifyState(event.time);
        }

    }

    /**
     * startTime is in seconds and is matched against each programme's timestamp. A value of 0 or
     * below is ignored.
     */
    public void notifyState(long startTime) {
        if (startTime <= 0) {
            return;
        }

        if (mRefreshManager != null && mRefreshManager.getDataHolder() != null && mRefreshManager.getDataHolder().getItems() != null) {
            boolean mNeedRefresh = false;
            ArrayList<SimpleItem> mModel = mRefreshManager.getDataHolder().getItems();
            // Every programme row is visited. The matching row becomes targetPosition and is
            // marked; every other row is unmarked. If several rows match, the last one wins.
            for (int i = 0; i < mModel.size(); i++) {
                Object object = mModel.get(i).getModel();
                if (object instanceof TvProgramModel) {
                    TvProgramModel tvProgramModel = (TvProgramModel) object;

                    if (tvProgramModel.mOriginData != null &&
                            !TextUtils.isEmpty(tvProgramModel.mOriginData.timestamp) && !TextUtils.isEmpty(tvProgramModel.mOriginData.duration)) {

                        long tvCallBackTime = 0;
                        long tvPlayTime = 0;

                        tvCallBackTime = Long.parseLong(tvProgramModel.mOriginData.timestamp);
                        tvPlayTime = Long.parseLong(tvProgramModel.mOriginData.duration);

                        if (startTime == tvCallBackTime) {
                            targetPosition = i;
                            // A redraw is requested only when the matched row was not already
                            // marked. Status changes made further down in this loop do not trigger
                            // one.
                            mNeedRefresh = !tvProgramModel.isTvShowChoose;
                            tvProgramModel.isTvShowChoose = true;
                        } else {
                            tvProgramModel.isTvShowChoose = false;
                        }

                        // 已结束的节目改为回看状态
                        if ((tvCallBackTime + tvPlayTime) < ServerTimeUtils.currentTimeMillis() / 1000) {
                            // Ended programmes are switched to status 0 with the review label, but
                            // only if they already carry non-empty status text. For example, start
                            // 1000 and duration 600 end at 1600s, so server time 1,601,000 ms
                            // counts as ended.
                            if (tvProgramModel.mOriginData.statusInfo != null && !TextUtils.isEmpty(tvProgramModel.mOriginData.statusInfo.text)) {
                                tvProgramModel.mOriginData.statusInfo.text = getResources().getString(R.string.tv_dialog_fragment_immediately_review);
                                tvProgramModel.mOriginData.status = 0;
                            }
                        }
                    }
                }
            }

            if (mNeedRefresh) {
                mRefreshManager.getAdapterWrapper().getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only programmes with status 1 and a non-null recommendation list add actors. Each actor is
     * wrapped in a RecommendActorModel.
     */
    private void addRecommendModel(ItemServerInfo itemModel) {
        TvProgramModel tvProgramModel = (TvProgramModel) itemModel;
        ONATVProgramItem programItem = tvProgramModel.mOriginData;
        if (programItem != null) {
            ArrayList<FollowActorItem> recommendList = programItem.recommendFollowActorList;
            if (recommendList != null && programItem.status == 1) {

                for (int i = 0; i < recommendList.size(); i++) {
                    FollowActorItem item = recommendList.get(i);
                    RecommendActorModel recommendActorModel = new RecommendActorModel(item);
                    recommendActorListModels.add(recommendActorModel);
                }
            }
        }
    }

    /**
     * Works in two stages. A non-empty tvLiveTime first marks the live or matching row. Then a
     * seek-back timestamp, a plain timestamp, or, failing both, the currently airing programme
     * sets targetPosition; a seek-back timestamp also unmarks the rows it does not match.
     */
    private void dealProgramPosition(List list) {
        // 寻找已播放的节目，判断应该定位在哪个节目上
        if (!TextUtils.isEmpty(tvLiveTime)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof TvProgramModel) {
                    TvProgramModel tvProgramModel = (TvProgramModel) list.get(i);
                    try {
                        // A bad number in tvLiveTime or in a row makes that row throw; it is
                        // logged and skipped, and the loop moves on.
                        long liveTime = Long.parseLong(tvLiveTime);
                        long startTime = Long.parseLong(tvProgramModel.mOriginData.timestamp);
                        long duration = Long.parseLong(tvProgramModel.mOriginData.duration);

                        // 为0，则表示是直播，如果是直播，返回list中的正在直播的节目
                        if (liveTime == 0) {
                            long curTime = System.currentTimeMillis() / 1000;
                            // The window is half-open. For example, start 1000 and duration 600
                            // cover seconds 1000 to 1599, so at second 1600 the next programme is
                            // chosen.
                            if ((curTime >= startTime) && (curTime < startTime + duration)) {
                                targetPosition = i;
                                tvProgramModel.isTvShowChoose = true;
                            }
                        } else {
                            if (liveTime == startTime) {
                                targetPosition = i;
                                tvProgramModel.isTvShowChoose = true;
                            }
                        }
                    } catch (Exception e) {
                        LogTools.logDebug(TAG, "string date to timestamp error:" + e);
                    }
                }
            }
        }

        // 判断是否需要选中数据并定位
        if (!TextUtils.isEmpty(mSeeBackTimestamp)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof TvProgramModel) {
                    TvProgramModel tvProgramModel = (TvProgramModel) list.get(i);

                    // Besides the check mark, the matching row also gets the bubble and background
                    // flags, and every other programme row is unmarked.
                    if (mSeeBackTimestamp.equals(tvProgramModel.mOriginData.timestamp)) {
                        targetPosition = i;
                        tvProgramModel.isShowBubble = true;
                        tvProgramModel.isShowBgColor = true;
                        tvProgramModel.isTvShowChoose = true;
                    } else {
                        tvProgramModel.isTvShowChoose = false;
                    }
                }
            }

            // Runs the dispatchTVSeekBack hook 1000ms later, after the list has been handed back.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchTVSeekBack();
                }
            }, 1000);

        } else if (!TextUtils.isEmpty(mTimestamp)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof TvProgramModel) {
                    TvProgramModel tvProgramModel = (TvProgramModel) list.get(i);

                    if (mTimestamp.equals(tvProgramModel.mOriginData.timestamp)) {
                        targetPosition = i;
                        tvProgramModel.isShowBubble = true;

                        // For programmes whose status is not 1, the anchor and background flags
                        // are added to the bubble.
                        if (tvProgramModel.mOriginData.status != 1) {
                            tvProgramModel.isAnchorFromSearch = true;
                            tvProgramModel.isShowBgColor = true;
                        }
                    }
                }
            }
        } else if (TextUtils.isEmpty(tvLiveTime)) {
            // targetPosition survives between parses, so a non-zero value from an earlier page
            // skips this search. The chosen row is only scrolled to, not marked.
            if (targetPosition <= 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (!(list.get(i) instanceof TvProgramModel)) {
                        continue;
                    }
                    TvProgramModel tvProgramModel = (TvProgramModel) list.get(i);
                    long curTime = System.currentTimeMillis() / 1000;
                    try {
                        long startTime = Long.parseLong(tvProgramModel.mOriginData.timestamp);
                        long duration = Long.parseLong(tvProgramModel.mOriginData.duration);
                        if ((curTime >= startTime) && (curTime < startTime + duration)) {
                            targetPosition = i;
                            break;
                        }
                    } catch (Exception e) {
                        LogTools.logDebug(TAG, "string date to timestamp error:" + e);
                    }
                }
            }
        }
    }

    private void headerOffset(int offset) {
        // The pull offset is subtracted from the scroll sum. For example, a sum of 50px and a pull
        // of 80px give a translation of +30px, moving the bubble down with the header.
        if (programBookPopView != null && programBookPopView.isShown()) {
            programBookPopView.setTranslationY(-(bubbleTotalDy - offset));
        }
    }

    /**
     * Waits 200ms for layout. For example, a 1200px list and a 180px row give an offset of 510px,
     * which centres the row. If the row is not laid out, the estimate uses 62dp as the row height.
     */
    private void centerScrollToPosition(final int position) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeTarget != null) {
                    // 取不到条目时按62dp的高度估算偏移
                    int toOffset = (swipeTarget.getHeight() - AppUtils.dip2px(62)) / 2;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
                    if (linearLayoutManager == null) {
                        return;
                    }

                    View view = linearLayoutManager.findViewByPosition(position);
                    if (view != null) {
                        toOffset = (swipeTarget.getHeight() - view.getMeasuredHeight()) / 2;
                    }
                    linearLayoutManager.scrollToPositionWithOffset(position, toOffset);
                }
            }
        }, 200);
    }

    /**
     * 通知预约状态的变化
     *
     * @param statusView 状态按钮
     * @param bookCode  预约结果码
     * @param str       预约提示信息
     * @param bookState 预约状态
     */
    private void notifyBookStateChanged(final TextView statusView, final String bookCode, final String str, final int bookState) {
        if (statusView == null)
            return;
        // Posted to the handler so the toast and the report parameters are applied after the
        // network callback returns.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(str)) {
                    ToastHelper.showShortToast(mContext, str);
                }

                // The findback_result parameter with the server's bookCode is attached only when
                // the new state is 0.
                if(bookState == 0) {
                    Map<String, String> params = new HashMap<>();
                    params.put("findback_result", bookCode);
                    PageReportHelper
                            .getInstance()
                            .setElementParams(statusView, params);
                }

            }
        });
    }

    /**
     * Posted so it runs after the parse. It passes the shared list itself, which the next
     * doParseForNetWork clears and refills. Only TvDateAndProgramFragment or TvProgramDialog
     * parents receive it.
     */
    public void initRecommendActorModelData() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (getParentFragment() != null) {
                    if (isParentTvDateAndProgramFragment()) {
                        TvDateAndProgramFragment fragment = (TvDateAndProgramFragment) getParentFragment();
                        fragment.initRecommendActorModelData(recommendActorListModels);
                    } else if (isParentTvProgramDialog()) {
                        TvProgramDialog fragment = (TvProgramDialog) getParentFragment();
                        fragment.initRecommendActorModelData(recommendActorListModels);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Teardown order: detach the scroll listener, cancel any in-flight request, empty the data
        // and redraw, and finally stop EventBus delivery before the base class runs.
        if (swipeTarget != null) {
            swipeTarget.removeOnScrollListener(onScrollListener);
        }
        if (mRefreshManager != null) {
            mRefreshManager.cancelRequest();
            if (mRefreshManager.getDataHolder() != null) {
                mRefreshManager.getDataHolder().clear();
            }

            if (mRefreshManager.getAdapterWrapper() != null) {
                mRefreshManager.getAdapterWrapper().getAdapter().notifyDataSetChanged();
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
