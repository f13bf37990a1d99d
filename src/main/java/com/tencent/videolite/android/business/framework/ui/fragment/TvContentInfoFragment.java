/*
 * Shows one channel's program schedule as a pull-to-refresh list and lets the user jump back to a
 * past program, return to live play, or book and cancel a program. Loading starts only once the
 * view exists and the fragment is visible; a RefreshManager then drives requests through an inner
 * DataParser, which builds a reused OperationPageListRequest and passes each response to
 * doParseForNetWork. Parsing decodes each TemplateItem, collects recommended actors, and marks the
 * program to highlight from the bundle's live time, see-back timestamp or plain timestamp, storing
 * its index in targetPosition for the scroll and bubble code. Row clicks go through onBookClick to
 * book, which either sends player commands through the parent TvBottomDialog or posts a booking
 * request and updates the row. A ProgramChangeEvent from the event bus re-marks programs across
 * the loaded list.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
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
import com.tencent.videolite.android.business.framework.ui.dialog.TvBottomDialog;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.TvProgramContentFragment;
import com.tencent.videolite.android.component.player.zalrezo.event.ProgramChangeEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateTvTitleNameEvent;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;

import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.eventbus.index.log.api.LogHelper;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.PrepareListener;
import refresh.ui.api.RequestBuilder;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.impression.report.ImpressionHelper;
import app.videodetail.holder.TitleFlagHolder;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.ServerTimeClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on the default EventBus between onCreate and onDestroy, so the fragment
 * receives ProgramChangeEvent only while it exists. Most fields are public and shared between the
 * parse callbacks, the click handlers and delayed runnables, so their values depend on which of
 * these ran last.
 */
public class TvContentInfoFragment extends CommonFragment {

    public static final String TAG = "TvDialogFragment";

    public View   mRootView;
    /**
     * Program start time from the bundle. When no see-back timestamp is present, the item whose
     * start timestamp equals this string gets the bubble.
     */
    public String mTimestamp;
    /**
     * See-back start time from the bundle. It is assigned only when the bundle holds a non-null
     * value, and it takes priority over mTimestamp when picking the highlighted row.
     */
    public String mSeeBackTimestamp;
    /**
     * Target live time as a string. "0" means pick the program airing now; any other number must
     * equal an item's start timestamp exactly.
     */
    public String tvLiveTime;
    /**
     * Text for the floating bubble. It is cleared after the bubble is positioned once, so a later
     * bind of the same row does not show it again.
     */
    public String bubbleText;
    /**
     * Status of the last clicked program, written by onBookClick and read by book and its network
     * callback. After a successful booking call it holds the request state, 1 or 0, and no longer
     * the item status.
     */
    public int    localBookState;
    /**
     * Limit for how far back a program may be replayed, in seconds. It is compared against end
     * time in book.
     */
    public long   tvMaxPlayBackTimeSec;

    /**
     * Recommended actors collected during one parse. The list is cleared at the start of every
     * doParseForNetWork call, so it only reflects the latest page.
     */
    public List<RecommendActorModel> recommendActorListModels = new ArrayList<>();

    public OperationPageFragmentBundleBean mOperationPageFragmentBundleBean;

    public RefreshManager mRefreshManager;

    public SwipeToLoadLayout     swipeToLoadLayout;
    public LoadingPlaceHolderView loadingInclude;
    public CommonEmptyView        emptyInclude;
    public ImpressionRecyclerView swipeTarget;
    public ProgramBookPopView     programBookPopView;
    public FrameLayout            frameLayout;

    /**
     * Built once on first request and reused for every later request in this fragment.
     */
    public OperationPageListRequest operationPageListRequest;

    public Context mContext;

    /**
     * Tab index taken from the bundle, -1 when absent. It is passed to the parent dialog along
     * with recommended actors.
     */
    public int    curPosition;
    public String operationPageFragmentType;

    public static final String PAGE_ID                          = "page_columnlist";
    public static final String BUBBLE_TEXT                      = "bubble_text";
    public static final String TV_LIVE_TIME                     = "tv_live_time";
    public static final String TV_MAX_PLAY_BACK_TIME            = "tv_max_play_back_time";
    public static final String TIMESTAMP                        = "timestamp";
    public static final String SEE_BACK_TIMESTAMP               = "seeback_timestamp";
    public static final int    SCROLL_DURATION                  = 100;
    /**
     * Index of the row to highlight. It is written by dealProgramPosition and notifyState and is
     * not reset between parses, so an old index can remain if a new page matches nothing.
     */
    public              int    targetPosition                   = 0;
    /**
     * Running sum of list scroll deltas while the bubble is shown. It keeps the bubble aligned
     * with its row as content moves.
     */
    public              float  bubbleTotalDy                    = 0f;

    /**
     * Paging state sent with requests in mode 1002. Mode 1003 responses replace the whole object,
     * while modes 1001 and 1002 update one context field each.
     */
    public Paging paging = new Paging();

    public String channelId;

    public TvContentInfoFragment() {
    }

    /**
     * Reports a separate page id with "_fullscr" appended when the parent is
     * TvProgramContentFragment, so both hosts use distinct ids.
     */
    @Override
    public String getPageId() {
        if (getParentFragment() instanceof TvProgramContentFragment) {
            return PAGE_ID + "_fullscr";
        }
        return PAGE_ID;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; registering twice on the same
        // bus would throw, so it stays in onCreate and not in view callbacks.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Inflates the shared feed layout, binds views, then marks the fragment prepared. Calling
     * lazyLoad here covers the case where the visible hint arrived before the view existed.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common_feed, container, false);
        mRootView = rootView;
        initView();

        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    /**
     * The visibility flag is the second gate for lazyLoad. If this is never called with true, no
     * request is ever sent, because isVisible starts false.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Rechecks a stored refresh timestamp in milliseconds each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        String refreshTime = (String) KvConfig.REFRESH_TIMESTAMP.get();
        if (!TextUtils.isEmpty(refreshTime)) {
            try {
                long lastTime = Long.parseLong(refreshTime);
                // Any parsed value other than -1 is cleared after the check, even when less than
                // five minutes have passed, so one stored timestamp triggers at most one refresh.
                // A value that fails to parse is caught and left in place.
                if (lastTime != -1) {
                    //超过5分钟重新请求
                    if (System.currentTimeMillis() - lastTime > 300000 && mRefreshManager != null) {
                        mRefreshManager.requestWithMode(1004);
                    }
                    KvConfig.REFRESH_TIMESTAMP.put("");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Set once the view hierarchy exists. Along with isVisible it decides whether lazyLoad may
     * create the RefreshManager.
     */
    public boolean isPrepared;

    /*
     * 只有在isVisible = true && isPrepared = true的时候
     * 才去加载数据
     */
    public boolean isVisible;

    /**
     * Keeps initRefreshManager to a single run per fragment instance, even though visibility
     * toggles many times.
     */
    public boolean mHasLoadedOnce;

    /**
     * Returns early until both the view is ready and the fragment is visible, then builds the
     * RefreshManager once. The order matters: initRefreshManager needs views bound by initView.
     */
    private void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (mHasLoadedOnce) {
            return;
        }
        initRefreshManager();
        mHasLoadedOnce = true;
    }

    public void onInvisible() {

    }

    /**
     * Reads all arguments into fields. It runs in onCreate, so these values are ready before any
     * request or parse uses them. With no arguments every field keeps its default, and
     * tvMaxPlayBackTimeSec stays 0.
     */
    private void initData() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOperationPageFragmentBundleBean = (OperationPageFragmentBundleBean) bundle.get(
                    "key_operation_page_fragment_bundle_bean");
            operationPageFragmentType = bundle.getString(
                    "key_operation_page_fragment_type");
            curPosition = bundle.getInt("key_operation_page_fragment_position",
                    -1);
            channelId = bundle.getString("key_channel_id");
            mTimestamp = bundle.getString(TIMESTAMP);
            tvLiveTime = bundle.getString(TV_LIVE_TIME);
            bubbleText = bundle.getString(BUBBLE_TEXT);
            // The see-back field is only overwritten with a real value, so a missing key never
            // replaces a value that is already there.
            if (bundle.getString(SEE_BACK_TIMESTAMP) != null) {
                mSeeBackTimestamp = bundle.getString(SEE_BACK_TIMESTAMP);
            }
            // Bundle.getLong returns 0 for a missing key, so both an absent and an explicit zero
            // limit fall back to 6 × 24 × 60 × 60 = 518400 seconds.
            tvMaxPlayBackTimeSec = bundle.getLong(TV_MAX_PLAY_BACK_TIME);
            if (tvMaxPlayBackTimeSec == 0) {
                tvMaxPlayBackTimeSec = 6 * 24 * 60 * 60; //默认六天
            }
        }
    }

    /**
     * Binds the list and overlay views. The bubble and the frame used to position it share the
     * same root.
     */
    private void initView() {
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = mRootView.findViewById(R.id.loading_include);
        emptyInclude = mRootView.findViewById(R.id.empty_include);
        programBookPopView = mRootView.findViewById(R.id.program_book_title_tip_layout);
        frameLayout = mRootView.findViewById(R.id.fl);
        // Vertical list whose layout manager refuses horizontal scrolling.
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll deltas are ignored while the bubble is hidden, so bubbleTotalDy only
                // counts movement made while it was on screen.
                if (programBookPopView == null || !programBookPopView.isShown()) {
                    return;
                }
                //滚动高度
                bubbleTotalDy += dy;
                // Negative translation moves the bubble up by the total scrolled. For example, 150
                // px of downward scrolling gives a translation of -150, keeping it over its row.
                programBookPopView.setTranslationY(-bubbleTotalDy);
            }
        });
    }

    /**
     * Wires the list, refresh header, loading and empty views, the parser, and the click and event
     * listeners into one RefreshManager. It then sends the first request in mode 1003, whose parse
     * replaces the whole paging object.
     */
    public void initRefreshManager() {
        final RefreshLinearHeader header = new RefreshLinearHeader(getActivity());
        PrepareListener pullListener = new PrepareListener() {
            @Override
            public boolean onPrepare() {
                // Returning false here adds no extra preparation before a pull refresh.
                return false;
            }

            // Pull progress moves the bubble together with the header via headerOffset.
            @Override
            public void onProgress(int progress) {
                headerOffset(progress);
            }
        };
        mRefreshManager = new RefreshManager();
        mRefreshManager.setPullListener(pullListener)
                .setRecyclerView(swipeTarget)
                .setRefreshLayout(swipeToLoadLayout)
                .setHeader(header)
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setRefreshEnabled(true)
                .setPageCallback(
                        new LoadCallbackAdapter() {
                            @Override
                            public void refreshMoreSuccess(List list) {
                                // After a successful refresh the highlighted row is scrolled
                                // toward the middle. Index 0 is already at the top and is skipped.
                                if (targetPosition > 0) {
                                    centerScrollToPosition(targetPosition);
                                }
                            }

                            @Override
                            public void loadMoreSuccess(List list) {
                            }

                            @Override
                            public void refreshMoreFail() {
                            }
                        })
                .setShowEmpty(true)
                .setAutoLoadMore(true)
                .setParser(new DataParser() {

                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {
                        // The request object is created lazily and reused, so every mode sends the
                        // same dataKey and type.
                        if (operationPageListRequest == null) {
                            operationPageListRequest = createOperationPageListRequest();
                        }
                        // Paging is attached only in mode 1002. The field keeps its reference on
                        // later requests because it is never cleared.
                        if (mode == 1002) {
                            operationPageListRequest.paging = paging;
                        }
                        requestBuilder.setPayload(operationPageListRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int code, Object netResponse, List dataList,
                            ParseResult parseResult, RequestBuilder requestBuilder, int mode) {
                        return TvContentInfoFragment.this.doParseForNetWork(code, netResponse, dataList,
                                parseResult, requestBuilder, mode);
                    }

                    // Local cache parsing is not supported; returning false means nothing is read
                    // from local storage.
                    @Override
                    public boolean doParseForLocal(int code, Object response, List dataList,
                            ParseResult parseResult, RequestBuilder requestBuilder, int mode,
                            ObjectCodec codec) {
                        return false;
                    }

                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {
                    }
                })
                .setItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
                        LogTools.dispatchAction("SimpleTracer", "OnItemListener", "",
                                "OnItemListener :: onClick - position: " + position + ", id:" + id);
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        onBookClick(viewHolder, id, position);
                    }
                })
                .setItemEventListener(new SimpleAdapter.OnEventListener() {
                    // Reacts only to rows of view type 31 whose event object is a TitleFlagHolder,
                    // and only while bubbleText is non-empty. It places the bubble next to the
                    // highlighted row.
                    @Override
                    public void onEvent(RecyclerView.ViewHolder viewHolder, int position,
                            int action, Object obj) {
                        if (viewHolder.getItemViewType() != 31) {
                            return;
                        }
                        if (viewHolder == null || !(obj instanceof TitleFlagHolder)
                                || TextUtils.isEmpty(bubbleText)) {
                            return;
                        }
                        ((TitleFlagHolder) obj).title = bubbleText;
                        // A 500 ms delay lets the list lay out the row before its screen position
                        // is read; without it findViewByPosition can return null.
                        swipeTarget.postDelayed(() -> {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
                            if (layoutManager == null) {
                                return;
                            }
                            // Uses targetPosition, not the event's position, so the bubble sits by
                            // the highlighted program. bubbleText is cleared before the null
                            // check, so even a failed lookup uses up the text.
                            View itemView = layoutManager.findViewByPosition(targetPosition);
                            bubbleText = "";
                            if (itemView == null) {
                                return;
                            }
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) programBookPopView.getLayoutParams();
                            int[] loc = new int[2];
                            frameLayout.getLocationOnScreen(loc);
                            int[] itemLoc = new int[2];
                            itemView.getLocationOnScreen(itemLoc);

                            // Top margin is the row's screen offset inside the frame, shifted down
                            // by 46 dp for the first row and up by 20 dp otherwise. For example, a
                            // row 300 px below the frame top at index 2 gives 300 px minus 20 dp
                            // in pixels. The selected flag follows the same split.
                            if (targetPosition == 0) {
                                layoutParams.topMargin = (itemLoc[1] - loc[1]) + AppUtils.dip2px(
                                        46);
                                ((TitleFlagHolder) obj).selected = true;
                            } else {
                                layoutParams.topMargin = (itemLoc[1] - loc[1]) - AppUtils.dip2px(
                                        20);
                                ((TitleFlagHolder) obj).selected = false;
                            }

                            programBookPopView.setLayoutParams(layoutParams);
                            programBookPopView.show((TitleFlagHolder) obj);
                        }, 500);
                    }
                });
        // Components must be initialised before the first request so the parser and views are
        // attached.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);
    }

    /**
     * While pulling, the bubble moves back down by the pull distance. For example, 120 px scrolled
     * and a 40 px pull give a translation of -(120 - 40) = -80.
     */
    private void headerOffset(int progress) {
        if (programBookPopView == null || !programBookPopView.isShown()) {
            return;
        }
        programBookPopView.setTranslationY(-(bubbleTotalDy - progress));
    }

    /**
     * dataKey and type are filled only when the bundle bean and its navTabInfo exist; otherwise
     * the request goes out with both left unset.
     */
    private OperationPageListRequest createOperationPageListRequest() {
        OperationPageListRequest request = new OperationPageListRequest();
        if (mOperationPageFragmentBundleBean != null
                && mOperationPageFragmentBundleBean.navTabInfo != null) {
            String tabId = mOperationPageFragmentBundleBean.navTabInfo.tabDataKey;
            request.dataKey = tabId;
            request.type = operationPageFragmentType;
        }
        return request;
    }

    /**
     * Turns one list response into items for dataList and fills parseResult. A transport failure
     * gives success false with no error code; a server errCode gives errorType 2 with that code;
     * an empty list gives code -2000 or -2001 with errorType 1. Empty data in mode 1002 with
     * hasNextPage 0 counts as success with nothing added.
     */
    public boolean doParseForNetWork(int nCode, Object netResponse, List dataList,
            DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int mode) {
        // Cleared first so actors from a previous page are not sent to the parent again.
        recommendActorListModels.clear();
        if (nCode != 0) {
            parseResult.success = false;
            return false;
        } else {
            ResponseData responseData = (ResponseData) netResponse;
            OperationPageListResponse response = (OperationPageListResponse) responseData.getResult();
            int errCode = response.errCode;
            if (errCode == 0) {
                // Mode 1001 updates only refreshContext, 1002 only pageContext, and 1003 swaps in
                // the response's paging object. The next mode-1002 request uses whatever this
                // leaves.
                if (mode == 1001) {
                    paging.refreshContext = response.paging.refreshContext;
                } else if (mode == 1002) {
                    paging.pageContext = response.paging.pageContext;
                } else if (mode == 1003) {
                    paging = response.paging;
                }
                // Load-more stays on only while the server reports hasNextPage as exactly 1.
                mRefreshManager.setLoadMoreEnabled(response.paging.hasNextPage == 1);
                if (Utils.isEmpty(response.data)) {
                    if (response.paging.hasNextPage == 0 && mode == 1002) { //没有更多数据了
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
                // Each item is decoded by its itemType. Items that fail to decode are skipped, so
                // dataList can end up shorter than response.data or empty.
                for (int i = 0; i < response.data.size(); i++) {
                    TemplateItem item = (TemplateItem) response.data.get(i);
                    ObjectCodec objectCodec = mRefreshManager.getObjectCodec();
                    LogTools.logDebug(TAG, "doParseForNetWork  index: " + i + "  itemType = " + item.itemType);
                    ItemServerInfo serverInfo = doParseItem(objectCodec, item);
                    if (serverInfo == null) {
                        continue;
                    }
                    // The groupId becomes the server id, and duplicates are allowed only when
                    // item.duplicate is 1.
                    serverInfo.setServerId(item.groupId);
                    serverInfo.setAllowDuplicate(item.duplicate == 1);
                    dataList.add(serverInfo);
                    //解析节目内嵌推荐主播
                    if (serverInfo instanceof TvProgramModel) {
                        addRecommendModel(serverInfo);
                    }
                }
                // The highlight is chosen after all items are in dataList, so indices match the
                // final list order for this page.
                dealProgramPosition(dataList);
                if (!recommendActorListModels.isEmpty()) {
                    initRecommendActorModelData();
                }
                // A non-empty response that decoded to nothing is reported with its own code,
                // -2001, to tell it apart from an empty response, -2000.
                if (dataList.isEmpty()) {
                    if (response.paging.hasNextPage == 0 && mode == 1002) { //没有更多数据了
                        parseResult.success = true;
                        return true;
                    } else {
                        parseResult.success = false;
                        parseResult.errorCode = -2001;
                        parseResult.errorMsg = "暂无数据";
                        parseResult.errorType = 1;
                        return false;
                    }
                } else {
                    parseResult.success = true;
                    return true;
                }
            } else {
                // A non-zero server errCode is passed through as the error code with errorType 2.
                parseResult.success = false;
                parseResult.errorCode = errCode;
                parseResult.errorType = 2;
                return false;
            }
        }
    }

    /**
     * Returns null for any Throwable raised by decoding, after logging the item type, so one bad
     * template never aborts the whole page.
     */
    public ItemServerInfo doParseItem(ObjectCodec objectCodec, TemplateItem item) {
        ItemServerInfo serverInfo = null;
        try {
            // The codec key is the item type as a decimal string; for example, type 31 looks up
            // "31".
            serverInfo = (ItemServerInfo) objectCodec.decode(item, "" + item.itemType);
        } catch (Throwable throwable) {
            LogTools.logError(TAG, "parse error  itemType = " + item.itemType);
        }
        return serverInfo;
    }

    /**
     * Adds one RecommendActorModel per follow-actor entry of a program item. Only items with
     * origin data, a non-null actor list and status 1 contribute.
     */
    private void addRecommendModel(ItemServerInfo serverInfo) {
        TvProgramModel tvProgramModel = (TvProgramModel) serverInfo;
        Object mOriginData = tvProgramModel.mOriginData;
        if (mOriginData == null) {
            return;
        }

        ArrayList<FollowActorItem> recommendFollowActorList = ((ONATVProgramItem) mOriginData).recommendFollowActorList;

        if (recommendFollowActorList == null || ((ONATVProgramItem) mOriginData).status != 1) {
            return;
        }
        for (int j = 0; j < recommendFollowActorList.size(); j++) {
            FollowActorItem followActorItem = recommendFollowActorList.get(j);
            recommendActorListModels.add(new RecommendActorModel(followActorItem));
        }

    }

    /**
     * Marks which program to highlight and records its index in targetPosition. The live-time pass
     * runs first and the see-back pass runs second, so a see-back match overrides it and clears
     * isTvShowChoose on every non-matching program. The timestamp pass runs only when there is no
     * see-back value. When several items match, the last one wins.
     */
    private void dealProgramPosition(List dataList) {
        if (!TextUtils.isEmpty(tvLiveTime)) {
            for (int i = 0; i < dataList.size(); i++) {
                Object itemData = dataList.get(i);
                if (itemData instanceof TvProgramModel) {
                    TvProgramModel dataModel = (TvProgramModel) itemData;
                    long targetTime;
                    try {
                        //获取tvLiveTime 转换为时间戳
                        targetTime = Long.parseLong(tvLiveTime);
                        //获取每个item的开始时间
                        long itemStartTime = Long.parseLong(((ONATVProgramItem) dataModel.mOriginData).timestamp);
                        //获取每个item的持续时长
                        long itemDuration = Long.parseLong(((ONATVProgramItem) dataModel.mOriginData).duration);
                        // A target of 0 picks the program whose range [start, start + duration)
                        // contains the current second. For example, start 1000 and duration 1800
                        // matches at second 2000 but not at 2800.
                        if (targetTime == 0) {
                            //直播 => 用当前时间+持续时长 是否在targetTime这个时间内
                            long currentTime = System.currentTimeMillis() / 1000;
                            if (currentTime >= itemStartTime
                                    && currentTime < itemStartTime + itemDuration) {
                                targetPosition = i;
                                dataModel.isTvShowChoose = true;
                            }
                            continue;
                        }
                        // Any other target must equal the start timestamp exactly; nearby times do
                        // not match. Parse failures for one item are logged and that item is
                        // skipped.
                        if (targetTime == itemStartTime) {
                            targetPosition = i;
                            dataModel.isTvShowChoose = true;
                        }
                    } catch (Exception ex) {
                        LogTools.logDebug(TAG, "string date to timestamp error:" + ex);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(mSeeBackTimestamp)) {
            for (int i = 0; i < dataList.size(); i++) {
                Object itemData = dataList.get(i);
                if (itemData instanceof TvProgramModel) {
                    TvProgramModel dataModel = (TvProgramModel) itemData;
                    // Compares strings, so the bundle value must be formatted exactly like the
                    // item timestamp.
                    if (mSeeBackTimestamp.equals(((ONATVProgramItem) dataModel.mOriginData).timestamp)) {
                        targetPosition = i;
                        dataModel.isShowBubble = true;
                        dataModel.isTvShowChoose = true;
                    } else {
                        //脏数据重置
                        dataModel.isTvShowChoose = false;
                    }
                }
            }
            // Seeks the player one second after parsing; the delay gives the parent dialog time to
            // show, since dispatchTVSeekBack does nothing unless it is showing.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchTVSeekBack();
                }
            }, 1000);
        } else if (!TextUtils.isEmpty(mTimestamp)) {
            for (int i = 0; i < dataList.size(); i++) {
                Object itemData = dataList.get(i);
                if (itemData instanceof TvProgramModel) {
                    TvProgramModel dataModel = (TvProgramModel) itemData;
                    if (mTimestamp.equals(((ONATVProgramItem) dataModel.mOriginData).timestamp)) {
                        targetPosition = i;
                        dataModel.isShowBubble = true;
                        // Non-live matches from a plain timestamp also get the anchor and
                        // background flags; a live match gets only the bubble.
                        if (((ONATVProgramItem) dataModel.mOriginData).status != 1) {
                            //非直播节目，气泡和item背景给上特殊颜色
                            dataModel.isAnchorFromSearch = true;
                            dataModel.isShowBgColor = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends player command 15 with the see-back timestamp as a long. It does nothing unless the
     * parent dialog exists and is showing, and the timestamp must parse as a long.
     */
    public void dispatchTVSeekBack() {
        TvBottomDialog tvBottomDialog = (TvBottomDialog) getParentFragment();
        if (tvBottomDialog == null || tvBottomDialog.getDialog() == null || !tvBottomDialog.getDialog().isShowing()) {
            return;
        }

        ZalreZoApi zalreZoApi = tvBottomDialog.getZalreZoApi();
        if (zalreZoApi != null) {
            zalreZoApi.setFeedCallback(PlayerCommand.obtain(
                    15,
                    Long.parseLong(mSeeBackTimestamp)));
        }
    }

    /**
     * Posts to the handler so the parent is updated after parsing returns. The dialog check runs
     * at that later time, so a dialog closed in between receives nothing.
     */
    public void initRecommendActorModelData() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (isParentTvBottomDialog()) {
                    TvBottomDialog tvBottomDialog = (TvBottomDialog) getParentFragment();
                    if (tvBottomDialog != null && tvBottomDialog.getDialog() != null
                            && tvBottomDialog.getDialog().isShowing()) {
                        tvBottomDialog.initRecommendActorModelData(curPosition, recommendActorListModels);
                    }
                }
            }
        });
    }

    /**
     * Handles clicks inside program rows of view type 31. The more button toggles the row's
     * expanded state and returns. The status and playback labels report the click and go on to
     * book. The row container goes on only when status is neither 2 nor 3. Any other id or view
     * type leaves tvProgramModel null and stops at the status-4 check.
     */
    private void onBookClick(RecyclerView.ViewHolder viewHolder, int id, int position) {
        View statusTv = null;
        TvProgramModel tvProgramModel = null;
        if (viewHolder.getItemViewType() == 31) {
            if (id == R.id.more_wrap) {
                ArrayList<SimpleItem> dataSource = mRefreshManager.getDataSource().getItems();
                if (dataSource != null && dataSource.size() > 0) {
                    for (int k = 0; k < dataSource.size(); k++) {
                        Object workModel = dataSource.get(k).getModel();
                        if (workModel instanceof TvProgramModel) {
                            // Collapses every other program row so at most one stays expanded,
                            // refreshing each one individually.
                            if (position != k) {
                                ((TvProgramModel) workModel).isShow = false;
                                mRefreshManager.getAdapter().notifyItemChanged(k);
                            }
                        }
                    }
                }
                // The row's model is read from the item view tag, so the bound holder must set
                // that tag to a TvProgramModel.
                TvProgramModel tvProgramModelCurrent = (TvProgramModel) viewHolder.itemView.getTag();
                tvProgramModelCurrent.isShow = !tvProgramModelCurrent.isShow;
                mRefreshManager.getAdapter().notifyItemChanged(position);
                //点击更多按钮层化上报
                Impression impression = ((ONATVProgramItem) tvProgramModelCurrent.mOriginData).impression;
                reportMoreClick(viewHolder.itemView.findViewById(R.id.more_wrap), impression);
                return;
            } else if (id == R.id.status_tv) {
                tvProgramModel = (TvProgramModel) viewHolder.itemView.getTag();
                statusTv = viewHolder.itemView.findViewById(R.id.status_tv);

                Impression impression = ((ONATVProgramItem) tvProgramModel.mOriginData).impression;
                //底部标签点击上报层化上报
                statusTv = viewHolder.itemView.findViewById(R.id.status_tv);
                reportBackClick(statusTv, impression, ((ONATVProgramItem) tvProgramModel.mOriginData).status);
            } else if (id == R.id.you_huikan) {
                tvProgramModel = (TvProgramModel) viewHolder.itemView.getTag();
                statusTv = viewHolder.itemView.findViewById(R.id.you_huikan);
                Impression impression = ((ONATVProgramItem) tvProgramModel.mOriginData).impression;
                //底部标签点击上报层化上报
                statusTv = viewHolder.itemView.findViewById(R.id.you_huikan);
                reportBackClick(statusTv, impression, ((ONATVProgramItem) tvProgramModel.mOriginData).status);
            } else if (id == R.id.container) {
                tvProgramModel = (TvProgramModel) viewHolder.itemView.getTag();
                if (((ONATVProgramItem) tvProgramModel.mOriginData).status == 2
                        || ((ONATVProgramItem) tvProgramModel.mOriginData).status == 3) {
                    return;
                }
            }
        }
        // Status 4 rows take no action even after the click was reported.
        if (tvProgramModel == null || ((ONATVProgramItem) tvProgramModel.mOriginData).status == 4) {
            return;
        }

        // Whichever label was clicked, book receives the status_tv view.
        statusTv = viewHolder.itemView.findViewById(R.id.status_tv);
        localBookState = ((ONATVProgramItem) tvProgramModel.mOriginData).status;
        // A logged-out user clicking a status-2 row sees the login dialog first; book runs only
        // from the success callback, using the captured model and view.
        if (!LoginServer.getInstance().isLoggedIn() && localBookState == 2) {
            final TvProgramModel finalTvProgramModel = tvProgramModel;
            final View finalStatusTv = statusTv;
            LoginServer.getInstance()
                    .login(getActivity(), "", 1,
                            LoginPageType.LOGIN_DIALOG,
                            new LoginResultCallback() {
                                @Override
                                public void onSuccess(LoginType loginType) {
                                    super.onSuccess(loginType);
                                    book((TvProgramItem.ViewHolder) viewHolder, finalTvProgramModel,
                                            finalStatusTv);
                                }
                            });
            return;
        }
        book((TvProgramItem.ViewHolder) viewHolder, tvProgramModel, statusTv);
    }

    /**
     * Acts on localBookState. Status 0 seeks back after an expiry check, status 1 returns to live,
     * and status 2 or 3 sends a booking request with state 1 or 0. While the push guide is not
     * suppressed, a status-2 click only opens the notification permission dialog and sends
     * nothing.
     */
    private void book(TvProgramItem.ViewHolder viewHolder, TvProgramModel tvProgramModel,
            View statusTv) {
        if (tvProgramModel == null) {
            return;
        }
        if (localBookState == 2 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            if (getActivity() != null) {
                NotificationPermissionHelper2.showNotificationPermissionDialog(getActivity(),
                        null);
            }
            return;
        }
        if (localBookState == 0) { //回看状态点击，跳转回看
            // Times here are seconds while the clock is compared in milliseconds. For example,
            // with end time 1,000,000 s and the default 518,400 s limit, replay is refused once
            // the server clock reaches 1,518,400,000 ms.
            long startTime =
                    tvProgramModel.mOriginData == null ? 0 : Long.parseLong(
                            ((ONATVProgramItem) tvProgramModel.mOriginData).timestamp);
            long endTime = tvProgramModel.mOriginData == null ? 0 : startTime + Long.parseLong(
                    ((ONATVProgramItem) tvProgramModel.mOriginData).duration);

            //回看最大时间控制
            if ((ServerTimeClock.getCurrentTime() - endTime * 1000)
                    >= tvMaxPlayBackTimeSec * 1000) {
                ToastHelper.showShortToast(mContext, "当前回看内容已过期，请观看其他内容");
                return;
            }

            seekBackOnBookState0(tvProgramModel, startTime);
        } else if (localBookState == 1) { //直播状态点击,返回直播
            returnLiveOnBookState1();
        } else if (localBookState == 2 || localBookState == 3) {
            // Status 2 maps to request state 1 and status 3 to state 0; the program's dataKey and
            // the bundle channel id identify what is booked.
            BookActionRequest bookActionRequest = new BookActionRequest();
            bookActionRequest.type = 0;
            bookActionRequest.state = localBookState == 2 ? 1 : 0;
            bookActionRequest.dataKey = ((ONATVProgramItem) tvProgramModel.mOriginData).dataKey;
            bookActionRequest.belong_channel = channelId;
            // The request is bound to this fragment's lifecycle; the callback checks mContext and
            // the holder before touching the row.
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setTag(bookActionRequest)
                    .setStatePending()
                    .setLifecycle(this.getLifecycle())
                    .setCallback(
                            new BaseRequest.RequestCallback() {
                                @Override
                                public void onSuccess(int nCode, RequestData requestData,
                                        ResponseData responseData) {
                                    super.onSuccess(nCode, requestData, responseData);
                                    final BookActionResponse bookActionResponse =
                                            (BookActionResponse) responseData.getResult();
                                    // A null result returns quietly, and a non-zero errCode shows
                                    // the server message and leaves status unchanged.
                                    if (bookActionResponse == null) {
                                        return;
                                    }
                                    if (mContext != null && viewHolder != null) {
                                        if (bookActionResponse.errCode != 0) {
                                            LogTools.logInfo(TAG,
                                                    "BookActionRequest errCode:" + bookActionResponse.errCode);
                                            ToastHelper.showShortToast(mContext,
                                                    bookActionResponse.errMsg);
                                            return;
                                        }
                                        // On success the item status flips: state 1 sets status 3
                                        // with the subscribed text, and state 0 sets status 2 with
                                        // the subscribe text, so the next click sends the opposite
                                        // state.
                                        localBookState = bookActionRequest.state;
                                        ((ONATVProgramItem) tvProgramModel.mOriginData).status =
                                                localBookState != 0 ? 3 : 2;
                                        if (localBookState == 1) {
                                            ((ONATVProgramItem) tvProgramModel.mOriginData).statusInfo.text =
                                                    StringUtils.getString(R.string.has_subscribe);
                                        } else {
                                            ((ONATVProgramItem) tvProgramModel.mOriginData).statusInfo.text =
                                                    StringUtils.getString(R.string.subscribe);
                                        }
                                        // 发送Event通知预约状态改变
                                        SearchBookStateChangedEvent bookStateChanged =
                                                new SearchBookStateChangedEvent();
                                        bookStateChanged.dataKey = bookActionRequest.dataKey;
                                        // When the dataKey contains "program_id", its report
                                        // params are parsed and that value becomes the event's
                                        // extraDataKey.
                                        if (!TextUtils.isEmpty(bookStateChanged.dataKey)
                                                && bookStateChanged.dataKey.contains("program_id")) {
                                            Map<String, String> params =
                                                    ImpressionHelper.parseReportParams(
                                                            bookActionRequest.dataKey);
                                            if (params != null) {
                                                bookStateChanged.extraDataKey = params.get(
                                                        "program_id");
                                            }
                                        }
                                        // The flag is 1 after a cancel (state 0) and 0 after a
                                        // booking (state 1).
                                        bookStateChanged.isBookedOrCanceled =
                                                localBookState == 0 ? 1 : 0;
                                        EventBus.getDefault().post(bookStateChanged);
                                        // Rows whose previousInfo has at least one album poster
                                        // update the status_tv label; all others update the
                                        // you_huikan label.
                                        if (((ONATVProgramItem) tvProgramModel.mOriginData).previousInfo != null &&
                                                ((ONATVProgramItem) tvProgramModel.mOriginData).previousInfo.albumPosters != null
                                                && ((ONATVProgramItem) tvProgramModel.mOriginData).previousInfo.albumPosters.size() > 0) {
                                            TextView statusView = (TextView) viewHolder.itemView.findViewById(
                                                    R.id.status_tv);
                                            notifyBookStateChanged(statusView, localBookState);
                                        } else {
                                            TextView statusView = (TextView) viewHolder.itemView.findViewById(
                                                    R.id.you_huikan);
                                            notifyBookStateChanged(statusView, localBookState);
                                        }
                                    } else {
                                        LogTools.logInfo(TAG,
                                                "BookActionRequest: mContext is null or holder is null");
                                    }
                                }

                                // A failed booking request has no handling beyond the base class,
                                // so the row keeps its old status.
                                @Override
                                public void onFailure(int nCode, RequestData requestData,
                                        ResponseData responseData, Throwable throwable) {
                                    super.onFailure(nCode, requestData, responseData, throwable);
                                }
                            })
                    .getRequestType();
        }
    }

    /**
     * Seeks the parent player to startTime with command 9, closes the dialog and posts the program
     * title. It does nothing when the dialog is not showing or has no ZalreZoApi.
     */
    public void seekBackOnBookState0(TvProgramModel tvProgramModel, long startTime) {
        TvBottomDialog tvBottomDialog = (TvBottomDialog) getParentFragment();
        if (tvBottomDialog == null || tvBottomDialog.getDialog() == null || !tvBottomDialog.getDialog().isShowing()) {
            return;
        }
        ZalreZoApi zalreZoApi = tvBottomDialog.getZalreZoApi();
        if (zalreZoApi != null) {
            // When casting DRM video to a device for which isCCTVDevice() is false, it only shows
            // a remote-config toast and does not seek.
            if (zalreZoApi.getPlayerContext() != null && zalreZoApi.getPlayerContext().isCasting()
                    && zalreZoApi.getPlayerContext().getVideoInfo() != null
                    && zalreZoApi.getPlayerContext().getVideoInfo().isDRM()
                    && !DlnaPlayMgr.getInstance().getPlayDevice().isCCTVDevice()) {
                String dlnaVersionTips = RemoteConfig.getStringOr(
                        "drm_popup", "cast_screen_toast",
                        "“由于版权限制，请使用「星河电视投屏助手」投屏");
                ToastHelper.showLongToast(getActivity(), dlnaVersionTips);
                return;
            }
            // The command is sent before the dialog is dismissed, so it goes out while the dialog
            // is still attached.
            zalreZoApi.setFeedCallback(
                    PlayerCommand.obtain(9, startTime));
            tvBottomDialog.dismissAllowingStateLoss();
            EventBus.getDefault()
                    .post(
                            new UpdateTvTitleNameEvent(
                                    ((ONATVProgramItem) tvProgramModel.mOriginData).titleInfo.text));
        }
    }

    /**
     * Sends command 104 with no argument to the parent player after dismissing the dialog, only
     * while the dialog is showing.
     */
    public void returnLiveOnBookState1() {
        TvBottomDialog tvBottomDialog = (TvBottomDialog) getParentFragment();
        if (tvBottomDialog == null || tvBottomDialog.getDialog() == null || !tvBottomDialog.getDialog().isShowing()) {
            return;
        }
        ZalreZoApi zalreZoApi = tvBottomDialog.getZalreZoApi();
        if (zalreZoApi != null) {
            tvBottomDialog.dismissAllowingStateLoss();
            zalreZoApi.setFeedCallback(PlayerCommand.obtain(104, null));
        }
    }

    /**
     * The parameter shadows the field, so the value captured at call time is used even if the
     * field changes before the post runs. A value of 1 shows the booked toast and text; anything
     * else shows the cancel toast and text.
     */
    private void notifyBookStateChanged(final TextView status, final int localBookState) {
        if (status == null) {
            return;
        }

        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (localBookState == 1) {
                    Toast.makeText(mContext, StringUtils.getString(R.string.book_success),
                            Toast.LENGTH_LONG).show();
                    status.setText(StringUtils.getString(R.string.has_subscribe));
                } else {
                    Toast.makeText(mContext, StringUtils.getString(R.string.book_cancel),
                            Toast.LENGTH_LONG).show();
                    status.setText(StringUtils.getString(R.string.subscribe));
                }
            }
        });
    }

    /**
     * Tags the clicked label for reporting: status 0 gets "reminisce", status 2 or 3 gets
     * "reservation", and any other status keeps its existing element id.
     */
    private void reportBackClick(View view, Impression impressionInfo, int status) {
        if (view != null) {
            if (status == 0) {
                ReportCenter.getReportProvider().setElementId(view, "reminisce");
            } else if (status == 2 || status == 3) {
                ReportCenter.getReportProvider().setElementId(view, "reservation");
            }

            Map<String, String> params = ImpressionHelper.parseReportParams(impressionInfo.reportParams);

            if (params != null) {
                // column_state is written as "3" for status 2 and "2" for status 3; other statuses
                // add no column_state.
                if (status == 2) {
                    params.put("column_state", "3");
                } else if (status == 3) {
                    params.put("column_state", "2");
                }
            }
            ReportCenter.getReportProvider().setElementParams(view, params);
            // Exposure binding is skipped inside TvBottomDialog and done only in other hosts.
            if (!isParentTvBottomDialog()) {
                ReportCenter.getReportProvider().bindExposure(view);
            }
        }
    }

    /**
     * Tags the more button as "column_unfold" with the program's report params.
     */
    private void reportMoreClick(View view, Impression impressionInfo) {
        if (view != null) {
            ReportCenter.getReportProvider().setElementId(view, "column_unfold");
            Map<String, String> params = ImpressionHelper.parseReportParams(impressionInfo.reportParams);
            ReportCenter.getReportProvider().setElementParams(view, params);
        }
    }

    /**
     * Returns false whenever the fragment is detached, which stops recommended-actor updates after
     * teardown.
     */
    private boolean isParentTvBottomDialog() {
        if (getActivity() != null && isAdded()) {
            return getParentFragment() instanceof TvBottomDialog;
        }
        return false;
    }

    /**
     * Closes the parent dialog only while it is showing; dismissAllowingStateLoss lets this run
     * even after state is saved.
     */
    private void dismissDialog() {
        DialogFragment tvBottomDialog = (TvBottomDialog) getParentFragment();
        if (tvBottomDialog != null && tvBottomDialog.getDialog() != null && tvBottomDialog.getDialog().isShowing()) {
            tvBottomDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean isViewPageFragment() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown so no event is delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so notifyState can update the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgramChangeEvent(ProgramChangeEvent event) {
        if (event != null) {
            LogTools.logInfo("onGetVipSuccessEvent", "onProgramChangeEvent");
            notifyState(event.time);
        }
    }

    /**
     * Re-marks programs for a new play time in seconds. Time 0 selects the program airing now, an
     * exact start match selects that program, and programs starting earlier than time with
     * non-empty status text become status 0 with the review label and are unselected. For example,
     * with time 5000, a program starting at 3600 is switched to review, one at 5000 is selected
     * and one at 7200 is untouched.
     */
    public void notifyState(long time) {
        ArrayList<SimpleItem> dataSource = mRefreshManager.getDataSource().getItems();
        if (dataSource != null && dataSource.size() > 0) {
            for (int k = 0; k < dataSource.size(); k++) {
                Object workModel = dataSource.get(k).getModel();
                if (workModel instanceof TvProgramModel) {
                    TvProgramModel tvProgramModel = (TvProgramModel) workModel;
                    // One program with null origin data ends the whole method, so the adapter is
                    // not refreshed for any row.
                    if (tvProgramModel.mOriginData == null) {
                        return;
                    }
                    long startTime;
                    long duration;
                    startTime = Long.parseLong(((ONATVProgramItem) tvProgramModel.mOriginData).timestamp);
                    duration = Long.parseLong(((ONATVProgramItem) tvProgramModel.mOriginData).duration);
                    LogHelper.logInfo("onGetVipSuccessEvent",
                            ((ONATVProgramItem) tvProgramModel.mOriginData).timestamp + "   名字： " + ((ONATVProgramItem) tvProgramModel.mOriginData).titleInfo.text + "    回看时间" + time);
                    if (time == 0) {
                        //获取当前时间戳
                        long currentTime = System.currentTimeMillis() / 1000;
                        if (currentTime >= startTime
                                && currentTime < startTime + duration) {
                            targetPosition = k;
                            tvProgramModel.isTvShowChoose = true;
                        }
                    } else if (time == startTime) {
                        targetPosition = k;
                        tvProgramModel.isTvShowChoose = true;
                    } else {
                        // Rows that are not matched keep their earlier isTvShowChoose flag unless
                        // this branch clears it.
                        if (Long.parseLong(((ONATVProgramItem) tvProgramModel.mOriginData).timestamp) < time) {
                            if (((ONATVProgramItem) tvProgramModel.mOriginData).statusInfo != null && !TextUtils.isEmpty(
                                    ((ONATVProgramItem) tvProgramModel.mOriginData).statusInfo.text)) {
                                ((ONATVProgramItem) tvProgramModel.mOriginData).statusInfo.text = getResources().getString(R.string.tv_dialog_fragment_immediately_review);
                                ((ONATVProgramItem) tvProgramModel.mOriginData).status = 0;
                                tvProgramModel.isTvShowChoose = false;
                            }
                        }
                    }

                }
            }
            // A full dataset refresh is needed because many rows can change in one pass.
            mRefreshManager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * After 200 ms, scrolls so the row's top sits at half the list height. For example, a 1200 px
     * list puts the row's top 600 px below the list top. The delay lets the refreshed items lay
     * out first.
     */
    private void centerScrollToPosition(int position) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeTarget != null) {
                    int viewHeight = swipeTarget.getHeight() / 2;
                    LinearLayoutManager layoutManager =
                            (LinearLayoutManager) swipeTarget.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position,
                                viewHeight);
                    }
                }
            }
        }, 200);
    }

}
