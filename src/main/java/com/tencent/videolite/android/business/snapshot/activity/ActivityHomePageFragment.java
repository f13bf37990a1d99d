/*
 * Drives one activity's feed page: a two-column staggered waterfall list with a collapsing header
 * and a floating shoot button. Requests are built in createCustomFeedRequest from the
 * refreshContext and pageContext that doParseForNetWork stored from the previous response. On full
 * refreshes, parsing drops server waterfall cards that match a local draft by snapshotId and
 * splices the drafts in ahead of the first waterfall card. EventBus handlers, registered in
 * onCreate and unregistered in onDestroy, insert new drafts, update publishing status and delete
 * cards, and fall back to an empty-state card when no waterfall card is left. The shared fields
 * canShow, showShotButton and hasWaterFall together decide the shoot button's visibility in
 * handlePicView.
 */
package com.tencent.videolite.android.business.snapshot.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.circlepage.ui.item.CirclePageEmptyItem;
import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;
import com.tencent.videolite.android.business.framework.feed.ForceLayoutStaggeredGridLayoutManager;
import com.tencent.videolite.android.business.framework.feed.WaterFallFeedScrollListener;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.CommunityCircleHomeHeaderItemModel;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.WaterFallItemModel;
import com.tencent.videolite.android.business.framework.model.item.RichTitleItem;
import com.tencent.videolite.android.business.framework.model.item.WaterFalIItem;
import com.tencent.videolite.android.business.framework.ui.PictureView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.snapshot.activity.itemDecoration.WaterFallGradientBgItemDecoration;
import com.tencent.videolite.android.business.snapshot.activity.view.ActivityToolBarBgView;
import com.tencent.videolite.android.business.snapshot.activity.view.BottomBGView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ActivityHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ActivityHomePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.config.flags.RemoteConfig;
import app.feed.preload.PreloadStrategy;
import app.ai.digest.markdown.PageReporter2;
import app.feed.model2.SnapShotRecord;
import app.route2.ActionUtils;
import app.config.flags.AppContextHolder;
import app.snapshot.draft2.SnapshotDraftConverter;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;
import app.jalteria.BuildInfoHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import app.share2.ShareManager;
import app.snapshot.holder.DraftHolder;
import app.snapshot.holder.SnapShotInfo;
import app.snapshot.holder.StringHolder;

import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityHomePageFragment extends CommonFeedFragment {
    public static final String TAG = "ActivityHomePageFragment";
    public TextView title;
    public String activityId;
    public ActivityToolBarBgView activityToolBarBgView;
    public BottomBGView bottomBGView;
    public ViewGroup titleRl;
    public String activityName;
    public ImageView shareIconWhite;
    public PictureView pictureView;
    /**
     * Starts at 55dp and is recomputed from the measured header height in
     * updateToolBarHeightWithTopView. It is the scroll distance at which the header counts as
     * fully collapsed: title shown and toolbar background fully opaque.
     */
    public float defaultScrollOffset = UIHelper.dpToPx(AppContextHolder.getContext(), 55f);
    public String url;
    public ShareItem shareItem;
    public ActivityHomePageRequest activityHomePageRequest;
    /**
     * -1 marks the header as not yet measured, so the first real measurement always differs and
     * gets applied.
     */
    public int mToolBarHeight = -1;
    public int lastOffset;
    public boolean showShotButton;
    /**
     * Draft cards for this activity. They are reloaded on pull-down, initial load and mode 1004,
     * and appended to by insertLocalFreshWaterFallItem. Server cards with a matching snapshotId
     * are skipped against this list.
     */
    public List<WaterFallItemModel> localWaterFallItemModels;
    /**
     * Cleared when a parse or a deletion leaves no waterfall card. It is set again only when a
     * draft is inserted.
     */
    public boolean hasWaterFall = true;
    /**
     * Not a running sum: onScrolled overwrites it with the scroll offset clamped to
     * defaultScrollOffset.
     */
    public int totalDy = 0;
    public String pageId = "";
    public String config;
    public boolean canShow;

    public ActivityHomePageFragment() {
        // Read once per instance. getCirclePageEmptyModel re-checks the same string to decide
        // whether the empty card offers a publish button.
        config = RemoteConfig.getStringOr("shoupai_post_config", "shoupai_post_config", "1");
        canShow = config.equals("1");
    }

    /**
     * Runs from onCreate before EventBus registration, so draft events can already be filtered by
     * activityId. Without arguments, activityId stays null and pageId stays "".
     */
    private void initData() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (null != bundle) {
            activityId = bundle.getString("activityId", "");
            pageId = bundle.getString("pageId", "");
        }
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_home_page;
    }

    @Override
    public void findView() {
        super.findView();
        title = (TextView) mRootView.findViewById(R.id.title);
        bottomBGView = (BottomBGView) mRootView.findViewById(R.id.bg_view);
        shareIconWhite = (ImageView) mRootView.findViewById(R.id.share_icon_white);
        pictureView = mRootView.findViewById(R.id.picture_view);
        // The picture view carries the page id, which handlePicView also uses when reporting the
        // button's impression.
        pictureView.setPageId(getPageId());
        activityToolBarBgView = (ActivityToolBarBgView) mRootView.findViewById(R.id.tool_bar_bg_view);
        titleRl = mRootView.findViewById(R.id.title_rl);
        // 标题栏消费点击事件
        titleRl.setOnClickListener(v -> {

        });
        ImageView backIconWhite = (ImageView) mRootView.findViewById(R.id.back_icon_white);
        // shareItem is null until handleResponseInfo stores the response's item;
        // handleResponseInfo makes this icon visible only when sharing is allowed and the share
        // API is available.
        shareIconWhite.setOnClickListener(view -> {
            ShareUtils.share(getActivity(), shareItem);
        });
        ReportCenter.getReportProvider().setElementId(shareIconWhite, "share");
        backIconWhite.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    /**
     * Applies header data from a full-refresh response. The work is posted through HandlerUtils,
     * so view changes run as a queued task rather than inside the parse call.
     */
    private void handleResponseInfo(ActivityHomePageResponse response) {
        HandlerUtils.post(() -> {
            if (null != response) {
                UIHelper.setViewVisibility(swipe_to_load_layout, View.VISIBLE);
                if (null != activityToolBarBgView) {
                    UIHelper.setViewVisibility(activityToolBarBgView, View.VISIBLE);
                    activityToolBarBgView.showUrl(response.bgImg);
                }
                UIHelper.setViewVisibility(bottomBGView, View.VISIBLE);
                bottomBGView.loadBgImage(response.bgImg);
                shareItem = response.shareItem;
                if (shareItem.canShare) {
                    if (ShareManager.getShareApi().isAvailable()) {
                        UIHelper.setViewVisibility(shareIconWhite, View.VISIBLE);
                    }
                }
                if (null != response.title) {
                    UIHelper.setViewVisibility(title, View.VISIBLE);
                    ONAViewHelper.bindTextInfo(title, response.title);
                    // Publish deep link carrying activityId and the title text. It becomes the
                    // shoot button's action, so tapping the button opens publishing pre-filled for
                    // this activity.
                    url = ActionUtils.createBaseUrlBuilder("SnapshotPublishActivity")
                            .addParam("activityId", activityId)
                            .addParam("activityName", response.title.text).build();
                    pictureView.setAction(url);
                }
                // The title was just made visible; this call hides it again unless totalDy already
                // reaches defaultScrollOffset, so header state always matches the current scroll.
                handleTitleByOffset(swipe_target);
            }
        });
    }


    @Override
    public void initView() {
        if (swipe_target != null) {
            // Two spans laid out vertically. The ForceLayout variant is handed the RecyclerView
            // itself.
            StaggeredGridLayoutManager layoutManager = new ForceLayoutStaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL, swipe_target);
            swipe_target.setLayoutManager(layoutManager);
            if (getContext() != null) {
                WaterFallGradientBgItemDecoration decoration = new WaterFallGradientBgItemDecoration(getContext());
                swipe_target.addItemDecoration(decoration);
            }
        }
    }

    @Override
    public RefreshLinearHeader getRefreshLinearHeader() {
        RefreshLinearHeader headerView = new RefreshLinearHeader(this.getActivity());
        // The pull header is 100dp tall, and its loading row is pushed down by a 60dp top margin.
        UIHelper.setLayoutSize(headerView, -100, AppUIUtils.dip2px(100f));
        UIHelper.setMargins(headerView.getLoadingLl(), -100, AppUIUtils.dip2px(60f), -100, -100);
        return headerView;
    }

    @Override
    public void initRefreshManager() {
        // setLoadListener attaches the load-more listener only if swipe_target already holds a
        // StaggeredGridLayoutManager at this point, as initView installs.
        setLoadListener();
        super.initRefreshManager();
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public Object createCustomFeedRequest(int refreshMode) {
        // One request object is reused for every call, and only its contexts change by mode.
        // Pull-down (1001) sends refreshContext, load-more (1002) sends pageContext, and initial
        // loading (1003) sends neither. Any other mode keeps the contexts left by the previous
        // call.
        activityHomePageRequest = createFeedListRequest(refreshMode);
        // doParseForNetWork replaces this map with the server's map, which may be null, so it is
        // recreated before refresh_type is put in.
        if (activityHomePageRequest.businessContextMap == null) {
            activityHomePageRequest.businessContextMap = new HashMap<>();
        }
        if (refreshMode == 1001) {
            activityHomePageRequest.refreshContext = refreshContext;
            activityHomePageRequest.pageContext = "";
            activityHomePageRequest.businessContextMap.put("refresh_type", "pull_down");
        } else if (refreshMode == 1002) {
            activityHomePageRequest.refreshContext = "";
            activityHomePageRequest.pageContext = pageContext;
            activityHomePageRequest.businessContextMap.put("refresh_type", "load_more");
        } else if (refreshMode == 1003) {
            activityHomePageRequest.refreshContext = "";
            activityHomePageRequest.pageContext = "";
            activityHomePageRequest.businessContextMap.put("refresh_type", "init_loading");
        }
        return activityHomePageRequest;
    }

    public ActivityHomePageRequest createFeedListRequest(final int refreshMode) {
        // Returns the cached request when there is one. activityId is written only when the
        // request is first created.
        ActivityHomePageRequest request = activityHomePageRequest;
        if (null == activityHomePageRequest) {
            request = new ActivityHomePageRequest();
            request.activityId = activityId;
        }
        return request;
    }

    @Override
    public boolean doParseForNetWork(final int nRet, final Object resp, final List remoteDatas,
                                     final DataParser.ParseResult parseResult, final RequestBuilder requestBuilder,
                                     final int refreshMode) {
        // A non-zero nRet marks the parse failed and returns false without touching paging or list
        // state.
        if (nRet == 0) {
            ResponseData responseData = (ResponseData)resp;
            ActivityHomePageResponse rsp = (ActivityHomePageResponse)responseData.getResult();
            //无数据
            if (rsp == null && refreshMode != 1002) {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无内容";
                parseResult.errorType = 1;
                //活动不见了字段，去其他页面看看
                mRefreshManager.setEmptyTip("活动不见了去其他页面看看");
                return false;
            }
            // All three modes store both contexts, so the next pull-down and the next load-more
            // both continue from this response.
            if (refreshMode == 1001) {
                pageContext = rsp.paging.pageContext;
                refreshContext = rsp.paging.refreshContext;
            } else if (refreshMode == 1002) {
                refreshContext = rsp.paging.refreshContext;
                pageContext = rsp.paging.pageContext;
            } else if (refreshMode == 1003) {
                refreshContext = rsp.paging.refreshContext;
                pageContext = rsp.paging.pageContext;
            }
            if (getActivity() != null && rsp != null) {
                ((CommonActivity)getActivity()).setShareItem(rsp.shareItem);
            }
            // The server's business context is echoed on the next request, with refresh_type added
            // into it by createCustomFeedRequest.
            activityHomePageRequest.businessContextMap = rsp.businessContextMap;
            // 设置是否有下一页
            mRefreshManager.setLoadMoreEnabled2(rsp.paging.hasNextPage == 1);
            if (Utils.isEmpty(rsp.data)) {
                // 没有更多数据
                if (rsp.paging.hasNextPage == 0 && refreshMode == 1002) {
                    parseResult.success = true;
                    return true;
                } else {
                    parseResult.success = false;
                    parseResult.errorCode = -2000;
                    parseResult.errorMsg = "暂无内容";
                    parseResult.errorType = 1;
                    //活动不见了字段，去其他页面看看
                    mRefreshManager.setEmptyTip("活动不见了去其他页面看看");
                    return false;
                }
            } else {
                ONAWaterfallListItem onaWaterfallListItem = new ONAWaterfallListItem();
                onaWaterfallListItem.waterfallList = new ArrayList<>();

                // Full refreshes reload the drafts so the loop below can skip duplicates.
                // Load-more pages reuse the list from the last full refresh plus any drafts
                // inserted since.
                if (refreshMode == 1001
                        || refreshMode == 1003
                        || refreshMode == 1004) {
                    localWaterFallItemModels = SnapshotDraftConverter.getWaterFallItemsByActId(activityId);
                }

                for (int i = 0; i < rsp.data.size(); i++) {
                    TemplateItem itemObjOld = rsp.data.get(i);
                    // Each template item goes through the shared model parser, and null results
                    // are dropped. The server id comes from groupId, and duplicate == 1 permits
                    // duplicates.
                    ItemServerInfo serverInfoOld = doParseItem(mRefreshManager.getModelParser(), itemObjOld);
                    if (null != serverInfoOld) {
                        serverInfoOld.setServerId(itemObjOld.groupId);
                        serverInfoOld.setAllowDuplicate(itemObjOld.duplicate == 1);
                        if (serverInfoOld instanceof CommunityCircleHomeHeaderItemModel) {
                            ((CommunityCircleHomeHeaderItemModel)serverInfoOld).isFromActivity = true;
                        }
                        // A server card whose snapshotId matches a local draft is skipped, because
                        // the draft card is spliced in or already shown instead.
                        if (serverInfoOld instanceof WaterFallItemModel && inLocalWaterFallItemModels(
                                (WaterFallItemModel)serverInfoOld)) {
                            continue;
                        }
                        remoteDatas.add(serverInfoOld);
                    }
                }
                // Full refresh only. activityName and showShotButton are set here before
                // getCirclePageEmptyModel and handlePicView read them below. The drafts are
                // inserted after the server items are collected, so the insert index sees the
                // final order.
                if (refreshMode == 1001
                        || refreshMode == 1003
                        || refreshMode == 1004) {
                    if (null != rsp.title) {
                        activityName = rsp.title.text;
                    }
                    handleResponseInfo(rsp);
                    showShotButton = rsp.showShotButton;
                    addLocalWaterFallItems(remoteDatas);
                }
                // The list can be empty here even with data, for example a load-more page whose
                // cards all match drafts. With hasNextPage 0 that ends loading successfully;
                // otherwise it is error -2001.
                if (remoteDatas.size() == 0) {
                    if (rsp.paging.hasNextPage == 0 && refreshMode == 1002) {
                        parseResult.success = true;
                        return true;
                    } else {
                        parseResult.success = false;
                        parseResult.errorCode = -2001;
                        parseResult.errorMsg = "暂无内容";
                        parseResult.errorType = 1;
                        //活动不见了字段，去其他页面看看
                        mRefreshManager.setEmptyTip("活动不见了,去其他页面看看");
                        return false;
                    }

                }
                // On full refreshes, a page with only non-waterfall items (such as the header)
                // gets an empty-state card appended, and hasWaterFall is cleared so the shoot
                // button hides.
                if (refreshMode != 1002) {
                    boolean hasWaterFallModel = false;
                    for (Object obj : remoteDatas) {
                        if (obj instanceof WaterFallItemModel) {
                            hasWaterFallModel = true;
                            break;
                        }
                    }
                    if (!hasWaterFallModel) {
                        remoteDatas.add(getCirclePageEmptyModel());
                        hasWaterFall = false;
                    }
                    handlePicView();
                }
                parseResult.success = true;
            }
        } else {
            parseResult.success = false;
        }
        return nRet == 0;
    }

    /**
     * The button needs all three flags: remote config, the server's showShotButton and a waterfall
     * on the page. The impression is reported from the button's own queue, after it is made
     * visible.
     */
    private void handlePicView() {
        /**
         * 处理拍照按钮的展示逻辑，需要判断
         * 1.有没有瀑布流
         * 2.是否应该展示这个悬浮按钮
         */
        HandlerUtils.post(() -> {
            UIHelper.setViewVisibility(pictureView, canShow && showShotButton && hasWaterFall ? View.VISIBLE : View.GONE);
            if (UIHelper.isVisible(pictureView)) {
                pictureView.post(() -> PageReporter2.reportImpression("snapshot_post", getPageId()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertLocalFreshWaterFallItem(DraftHolder draftHolder) {
        if (draftHolder == null || draftHolder.getDraft() == null) {
            return;
        }
        GoShootDraft draft = draftHolder.getDraft();
        if (draft != null && TextUtils.equals(draft.getActId(), activityId)) {
            List<SimpleItem> feedData = mRefreshManager.getDataHelper().getItems();
            if (feedData != null && feedData.size() > 0) {
                int insertIndex = 0;
                int index = -1;
                // insertIndex stops at the first waterfall row, or at the list size if there is
                // none. index records where an empty-state card sits before it. Example: [header,
                // empty] gives insertIndex 2 and index 1. [header, title, W1] gives insertIndex 2
                // and index -1, so the draft becomes the first card.
                for (SimpleItem simpleItem : feedData) {
                    if (simpleItem instanceof CirclePageEmptyItem) {
                        index = insertIndex;
                    }
                    if (simpleItem instanceof WaterFalIItem) {
                        break;
                    }
                    insertIndex++;
                }
                WaterFallItemModel model = SnapshotDraftConverter.toWaterFallItem(draft);
                if (localWaterFallItemModels == null) {
                    localWaterFallItemModels = new ArrayList<>();
                }
                // Recording the draft makes a later server copy with the same snapshotId be
                // skipped by inLocalWaterFallItemModels.
                localWaterFallItemModels.add(model);
                mRefreshManager.getDataHelper().insertItem(insertIndex, model);
                //去掉无数据的空页面
                if (index != -1) {
                    mRefreshManager.getDataHelper().removeItem(index);
                    int position = getTitlePosition(getFeedData());
                    //顶部没有标题就加一个
                    if (position == -1) {
                        SimpleModel richTitleItem = getRichTitleItem();
                        mRefreshManager.getDataHelper().insertItem(index, richTitleItem);
                    }
                }
                mRefreshManager.getViewHelper().getAdapter().notifyDataSetChanged();
                empty_include.setVisibility(View.GONE);
                hasWaterFall = true;
                handlePicView();
            }
            // With no next page, the footer status is refreshed so the end-of-list footer shows
            // after the inserted draft.
            if (!mRefreshManager.isLoadMoreEnabled()) {
                mRefreshManager.getViewHelper().updateFooterStatus(2);
            }
        }
    }

    /**
     * Drafts go just before the first waterfall card, or at the end when there is none. Example:
     * [header, W1, W2] gives index 1, so the list becomes [header, D1, D2, W1, W2]. They are
     * inserted only when at least one item precedes that point, so index 0 or -1 adds nothing.
     */
    private void addLocalWaterFallItems(List<Object> dataList) {
        if (Utils.isEmpty(localWaterFallItemModels)) {
            return;
        }
        int localDataInsertIndex = getLocalDataInsertIndex(dataList);
        if (localDataInsertIndex > 0) {
            dataList.addAll(localDataInsertIndex, localWaterFallItemModels);
        }
    }

    /**
     * Returns -1 for a null or empty list. Otherwise it returns the first waterfall model's index,
     * or the list size when none exists.
     */
    private int getLocalDataInsertIndex(List<Object> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return -1;
        }
        int insertIndex = 0;
        for (; insertIndex < dataList.size(); insertIndex++) {
            Object obj = dataList.get(insertIndex);
            if (obj instanceof WaterFallItemModel) {
                break;
            }
        }
        return insertIndex;
    }

    /**
     * Matching uses a non-empty snapshotId only. A card without one is never treated as a
     * duplicate.
     */
    private boolean inLocalWaterFallItemModels(WaterFallItemModel waterFallItemModel) {
        if (waterFallItemModel == null
                || waterFallItemModel.mOriginData == null
                || TextUtils.isEmpty(waterFallItemModel.mOriginData.snapshotId)
                || Utils.isEmpty(localWaterFallItemModels)) {
            return false;
        }

        for (WaterFallItemModel snapshotItem : localWaterFallItemModels) {
            if (TextUtils.equals(snapshotItem.mOriginData.snapshotId,
                    waterFallItemModel.mOriginData.snapshotId)) {
                return true;
            }
        }
        return false;
    }

    private void setLoadListener() {
        if (null == swipe_target) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = swipe_target.getLayoutManager();
        List<PreloadStrategy> list = PreloadStrategy.createStrategies();
        // 处理上拉加载
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The scroll listener decides when to load more using the preload strategies. The call
            // is posted to swipe_target so the request starts after the current scroll callback
            // returns.
            swipe_target
                    .addOnScrollListener(new WaterFallFeedScrollListener((StaggeredGridLayoutManager)layoutManager,
                            list) {
                        @Override
                        public void onLoadMore() {
                            if (null != swipe_target) {
                                swipe_target.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ActivityHomePageFragment.this.onLoadMore();
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * 上拉加载
     */
    final void onLoadMore() {
        // The flag and the in-flight check keep repeated triggers during one scroll to at most one
        // load-more request at a time.
        if (mRefreshManager != null && mRefreshManager
                .isLoadMoreEnabled() && !mRefreshManager.isRequesting()) {
            mRefreshManager.requestWithMode(1002);
            LogTools.dispatchAction("SimpleTracer", "PreloadStrategy", "",
                    "************startRefresh************\n\n\n");
        } else {
            LogTools.dispatchAction("SimpleTracer", "PreloadStrategy", "",
                    "mRefreshManager == null || !mRefreshManager"
                            + ".isDataHasMore() || mRefreshManager.isRequesting() ");
        }
    }

    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
        // Brings back the bottom background, which processFailed hides on an empty or error page.
        UIHelper.setViewVisibility(bottomBGView, View.VISIBLE);
    }

    @Override
    public void doAfterProcessSuccess() {
        // Every successful processing pass ends in a full adapter refresh.
        mRefreshManager.getViewHelper().getAdapter().notifyDataSetChanged();
    }

    @Override
    public String getLoadMoreEmptyTips() {
        return mContext.getString(R.string.no_more_data_title);
    }

    @Override
    public void performanceMonitor() {
        // One listener does three jobs: performance scene tracking, header collapse driven by
        // totalDy, and hiding and showing the shoot button.
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BuildInfoHolder.getInfo().endScene(this.getClass().getSimpleName(), 128);
                } else {
                    BuildInfoHolder.getInfo().beginScene(this.getClass().getSimpleName(), 128);
                }
                // Once scrolling stops, the button reappears after 2 seconds. Any movement (dy !=
                // 0) cancels that pending show.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    HandlerUtils.removeCallbacks(runnable);
                    HandlerUtils.postDelayed(runnable, 2000);
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm != null) {
                    View firstVisiableItemView = lm.findViewByPosition(0);
                    // When item 0 has scrolled out of the layout, the header is treated as fully
                    // collapsed. Otherwise the offset is clamped. Example: with
                    // defaultScrollOffset 300 and an offset of 120, totalDy is 120 and the toolbar
                    // alpha becomes 0.4.
                    if (firstVisiableItemView == null) {
                        totalDy = (int)defaultScrollOffset;
                    } else {
                        totalDy = (int)Math.min(recyclerView.computeVerticalScrollOffset(), defaultScrollOffset);
                    }
                }
                updateToolBarHeightWithTopView();
                int firstItemPos = 0;
                if (lm instanceof StaggeredGridLayoutManager) {
                    // Takes the first span's first visible position. setHeadStyle runs only when
                    // that position changes.
                    firstItemPos = ((StaggeredGridLayoutManager)lm).findFirstVisibleItemPositions(null)[0];
                }

                if (firstItemPos != topVisibleItemPosition) {
                    topVisibleItemPosition = firstItemPos;
                    setHeadStyle(firstItemPos);
                }

                handleTitleByOffset(recyclerView);
                if (dy != 0) {
                    HandlerUtils.removeCallbacks(runnable);
                }
                if (dy > 0) {
                    // Scrolling down hides the button only while the list can still move down, so
                    // at the bottom it keeps its state. An upward move of more than 50px per
                    // callback shows it at once.
                    if (recyclerView.canScrollVertically(1)) {
                        pictureView.hide();
                    }
                } else if (dy < -50) {
                    pictureView.show();
                }
            }
        });
    }


    /**
     * A single shared instance, so the removeCallbacks calls in onScrolled and
     * onScrollStateChanged can cancel the pending postDelayed.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pictureView.show();
        }
    };


    private void updateToolBarHeightWithTopView() {
        //获取当前头部的View (第0个item对应的view)
        if (null != swipe_target) {
            // The two posts wait for layout and then for item 0's measure pass before its height
            // is read. Nothing happens when item 0 is not laid out.
            swipe_target.post(() -> {
                if (null == swipe_target) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = swipe_target.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                View view = layoutManager.findViewByPosition(0);
                if (view == null) {
                    return;
                }
                view.post(() -> {
                    int heightTemp = view.getMeasuredHeight();
                    if (mToolBarHeight != heightTemp) {
                        mToolBarHeight = heightTemp;
                        //减去相关状态栏，标题栏等的高度
                        defaultScrollOffset = heightTemp - AppUIUtils.dip2px(56f) - AppUIUtils.dip2px(12f) - UIHelper
                                .getStatusBarHeight(AppContextHolder.getContext());
                        // Both backgrounds are resized to the header height only when that height
                        // changes.
                        UIHelper.setLayoutSize(activityToolBarBgView, -100, mToolBarHeight);
                        UIHelper.setLayoutSize(bottomBGView, -100, mToolBarHeight);
                    }
                });
            });
        }
    }

    private void handleTitleByOffset(RecyclerView recyclerView) {
        if (null != recyclerView) {
            //偏移量达到header变化部分的最大距离时，展示标题和不透明的背景
            if (totalDy >= defaultScrollOffset) {
                if (null != title && title.getVisibility() != View.VISIBLE) {
                    title.setVisibility(View.VISIBLE);
                }
                activityToolBarBgView.setAlpha(1f);
                activityToolBarBgView.scrollTo(0, (int)defaultScrollOffset);
                bottomBGView.scrollTo(0, (int)defaultScrollOffset);
            } else {
                //未缩放到最大距离的时候，计算背景的透明度，根据偏移量设置，隐藏标题
                activityToolBarBgView.setAlpha(1f * totalDy / defaultScrollOffset);
                activityToolBarBgView.scrollTo(0, totalDy);
                bottomBGView.scrollTo(0, totalDy);
                UIHelper.setViewVisibility(title, View.GONE);
            }
        }
    }

    private void doScaleHeaderImg(int offset) {
        // Consecutive zero offsets are skipped so an idle header does not re-layout. A pivotY of 0
        // makes the stretch grow downward from the top edge.
        if (lastOffset == offset && lastOffset == 0) {
            return;
        }
        bottomBGView.setPivotY(0);
        updateFirstVIew(offset, bottomBGView, mToolBarHeight);
        lastOffset = offset;
    }

    /**
     * 首页Header offset 变化
     *
     * @param offset Header偏移值
     */
    @Override
    public void onHeaderOffset(int offset) {
        super.onHeaderOffset(offset);
        doScaleHeaderImg(offset);
    }

    /**
     * 更新第一张图
     *
     * @param offset      偏移值
     * @param bg          背景
     * @param toolBarSize toolbar 高度
     */
    public void updateFirstVIew(float offset, View bg, float toolBarSize) {
        if (null == bg) {
            return;
        }
        try {
            // 缩放图片
            float offsetMax = toolBarSize;
            // The scale is 1 + offset / toolBarSize / 10. Example: offset 120 with toolBarSize 600
            // gives 1.02. Math.min caps only the infinite result that float division gives when
            // toolBarSize is zero.
            float scaleSize = Math.min(offset / offsetMax / 10 + 1, Integer.MAX_VALUE);
            bg.setScaleX(scaleSize);
            bg.setScaleY(scaleSize);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
        // The height grows by the pull offset. Returning to offset 0 triggers a fresh header
        // measurement.
        UIHelper.setLayoutSize(bg, -100, (int)(toolBarSize + offset));
        if (offset == 0) {
            updateToolBarHeightWithTopView();
        }
    }

    @Override
    public boolean processFailed(ListRefreshHelper helper, List<?> addedItems, DataParser.ParseResult parseResult,
                                 int refreshMode) {
        // An empty page, or any error of type 1, replaces the whole page with the empty view and
        // hides every header element. Other failures go to the manager's default handling. The
        // method reports handled in both cases.
        if (addedItems.isEmpty() || (parseResult.errorType == 1)) {
            if ((1001 == refreshMode) || (1003 == refreshMode) || (1004 == refreshMode)) {
                refreshFailNoMode();
            }
            HandlerUtils.post(() -> {
                UIHelper.setViewVisibility(swipe_to_load_layout, View.GONE);
                UIHelper.setViewVisibility(bottomBGView, View.GONE);
                UIHelper.setViewVisibility(activityToolBarBgView, View.GONE);
                UIHelper.setViewVisibility(shareIconWhite, View.GONE);
                UIHelper.setViewVisibility(title, View.GONE);
                UIHelper.setViewVisibility(pictureView, View.GONE);
            });
            mRefreshManager.showEmptyOrError(parseResult.errorMsg, "", parseResult.errorType);
        } else {
            mRefreshManager.handleRefreshFailed(helper, (List<SimpleModel>) addedItems, parseResult, refreshMode);
        }
        return true;
    }

    @Override
    public void refreshFailNoMode() {
        // The network-failure text is applied only when empty_include is already in mode 3, the
        // same mode number passed to setText.
        if (empty_include.getMode() == 3) {
            empty_include.setText("没网络信号了", "网络异常,点击重试", 3);
        }
    }

    @Override
    public LoadingMoreModel getLoadingMoreModel() {
        LoadingMoreModel model = new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing),
                getLoadMoreEmptyTips(), mContext.getString(R.string.refresh_footer_retry),
                1, true);
        return model;
    }

    /**
     * postId is compared with each card's snapshotId. After removal, tryAddEmptyModel may swap the
     * title row for the empty card before the adapter is refreshed. Exceptions are only logged.
     */
    public void deleteCardByPostId(String postId) {
        ArrayList<SimpleItem> list = getFeedData();
        if (Utils.isEmpty(list)) {
            return;
        }
        try {
            int index = getPositionByPostId(list, postId);
            if (index < 0) {
                return;
            }
            mRefreshManager.getDataHelper().removeItem(index);
            tryAddEmptyModel();
            mRefreshManager.getViewHelper().getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    /**
     * Only waterfall rows are checked, and the first match wins.
     */
    private int getPositionByPostId(ArrayList<SimpleItem> list, String postId) {
        for (int i = 0; i < list.size(); i++) {
            SimpleItem simpleItem = list.get(i);
            if (simpleItem instanceof WaterFalIItem) {
                WaterFallItemModel model = (WaterFallItemModel)simpleItem.getModel();
                if (model.mOriginData.snapshotId != null && model.mOriginData.snapshotId
                        .equals(postId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The empty card's action reuses the publish deep link with the current activityName. The
     * publish button and its prompt appear only when both the server flag and the remote config
     * allow shooting. Otherwise it suggests other activities.
     */
    private CirclePageEmptyModel getCirclePageEmptyModel() {
        CirclePageEmptyModel circlePageEmptyModel = new CirclePageEmptyModel("");

        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("SnapshotPublishActivity")
                .addParam("activityId", activityId)
                .addParam("activityName", activityName)
                .build();

        circlePageEmptyModel.action = action;
        boolean equals = config.equals("1");
        if (showShotButton && equals) {
            circlePageEmptyModel.buttonTitle = "立即发布";
            circlePageEmptyModel.message = "快来抢首发吧";
        } else {
            circlePageEmptyModel.message = "去其他活动看看吧";
        }
        circlePageEmptyModel.isNeedLogin = true;
        circlePageEmptyModel.title = "暂无内容";
        // The card height fills the screen minus 300dp.
        circlePageEmptyModel.height = UIHelper.getScreenHeight() - AppUIUtils.dip2px(300);
        circlePageEmptyModel.drawable = getResources().getDrawable(R.drawable.icon_user_page_empty);
        circlePageEmptyModel.mode = 1;
        return circlePageEmptyModel;
    }

    @Override
    public void setPreloadListener() {

    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepublishStatus(SnapShotRecord model) {
        // The record's timestamp is the key matched against each card's draftId.
        if (model != null && model.timestamp != null) {
            updatePublishingStatusById(model.timestamp, model.snapshotId, model.displayStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishStatus(SnapShotInfo model) {
        // getSnapshotId() is matched against draftId, and getTitle() is what gets written as the
        // card's snapshot id.
        if (model != null && model.getSnapshotId() != null) {
            updatePublishingStatusById(model.getSnapshotId(), model.getTitle(), model.getStatus());
        }
    }

    /**
     * Every waterfall row whose draftId equals postId is updated. A non-empty snapId is stored and
     * the card's action URL is rebuilt with mockActionUrl. The status is pushed to the item only
     * when it changes. longValue() compares by value, not by Long identity.
     */
    private void updatePublishingStatusById(Long postId, String snapId, SnapShotDisplayStatus status) {
        List<SimpleItem> list = mRefreshManager.getDataHelper().getItems();
        if (list == null || list.size() == 0) {
            return;
        }
        Iterator<SimpleItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            SimpleItem simpleItem = iterator.next();
            if (simpleItem instanceof WaterFalIItem) {
                WaterFalIItem item = (WaterFalIItem)simpleItem;
                WaterFallItemModel dataModel = item.getModel();
                Long draftId = dataModel.draftId;
                if (draftId != null && draftId.longValue() == postId.longValue()) {
                    if (!TextUtils.isEmpty(snapId)) {
                        dataModel.mOriginData.snapshotId = snapId;
                        dataModel.mockActionUrl();
                    }
                    if (dataModel.publishingStatus != status) {
                        dataModel.publishingStatus = status;
                        item.updatePublishingStatus(status);
                    }
                }
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEventMethod(StringHolder stringHolder) {
        if (stringHolder == null) {
            return;
        }
        if (!TextUtils.isEmpty(stringHolder.getText())) {
            deleteCardByPostId(stringHolder.getText());
        }
    }

    /**
     * When the last waterfall row is gone, the title row is removed and the empty-state card
     * appended. hasWaterFall is cleared so the shoot button hides.
     */
    private void tryAddEmptyModel() {
        ArrayList<SimpleItem> feedData = getFeedData();
        if (Utils.isEmpty(feedData)) {
            return;
        }
        boolean hasWaterFallModel = false;
        for (SimpleItem simpleItem : feedData) {
            if (simpleItem instanceof WaterFalIItem) {
                hasWaterFallModel = true;
                break;
            }
        }
        if (!hasWaterFallModel) {
            int titlePosition = getTitlePosition(feedData);
            mRefreshManager.getDataHelper().removeItem(titlePosition);
            mRefreshManager.getViewHelper().getAdapter().notifyItemRemoved(titlePosition);
            CirclePageEmptyModel circlePageEmptyModel = getCirclePageEmptyModel();
            mRefreshManager.getDataHelper().addItem(circlePageEmptyModel);
            hasWaterFall = false;
            handlePicView();
        }


    }

    /**
     * Returns the index of the first rich title row, or -1.
     */
    private int getTitlePosition(ArrayList<SimpleItem> feedData) {
        if (Utils.isEmpty(feedData)) {
            return -1;
        }
        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem simpleItem = feedData.get(i);
            if (simpleItem instanceof RichTitleItem) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取Title model
     */
    private SimpleModel getRichTitleItem() {
        ONARichTitleItem item = new ONARichTitleItem();
        TextInfo leftInfo = new TextInfo();
        leftInfo.text = "活动内容";
        leftInfo.textSize = "16";
        leftInfo.textColor = "#1D1B28";
        item.leftTitleInfo = leftInfo;
        RichTitleItem richTitleItem = new RichTitleItem(item);
        return new SimpleModel<ONARichTitleItem>(item) {
            @Override
            public SimpleItem createItem() {
                return richTitleItem;
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page draws under a transparent status bar, so the title row is pushed down by the
        // status bar height, the same height that defaultScrollOffset subtracts.
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
        UIHelper.setMargins(titleRl, -100, UIHelper.getStatusBarHeight(AppContextHolder.getContext()),
                -100, -100);
    }

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != mRefreshManager) {
            // The first load uses mode 1003, which sends neither context and counts as a full
            // refresh during parsing.
            mRefreshManager.requestWithMode(1003);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before registration so handlers that filter by activityId see the value
        // from the arguments.
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
