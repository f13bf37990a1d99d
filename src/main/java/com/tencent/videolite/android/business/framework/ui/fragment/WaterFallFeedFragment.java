/*
 * Shows a two-column staggered waterfall feed or a linear activity feed, and keeps it in step with
 * local snapshot drafts. onCreate reads a bundle bean. onRefreshManagerCreate then either seeds
 * the list from items the parent fragment already holds or asks the refresh manager for a request.
 * createCustomFeedRequest builds the shared ModulePageRequest, and doParseForNetWork flattens
 * list-type responses into one model per card. Local draft models are placed at the head once and
 * also used to drop server items with the same snapshotId. EventBus subscribers, registered in
 * onCreate and unregistered in onDestroy, run on the main thread to update publishing status,
 * delete cards and insert new drafts.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.feed.FeedScrollListener;
import com.tencent.videolite.android.business.framework.feed.ForceLayoutStaggeredGridLayoutManager;
import com.tencent.videolite.android.business.framework.feed.WaterFallFeedScrollListener;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.ActivityListItemModel;
import com.tencent.videolite.android.business.framework.model.ActivityModel;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.WaterFallItemModel;
import com.tencent.videolite.android.business.framework.model.WaterFallListModel;
import com.tencent.videolite.android.business.framework.model.item.WaterFalIItem;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.snapshot.activity.itemDecoration.WaterFallItemDecoration;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallListItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.preload.PreloadStrategy;
import app.feed.model2.CountHolder;
import app.feed.model2.SnapShotRecord;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.snapshot.draft2.SnapshotDraftConverter;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.eventbus.index.log.api.LogHelper;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import app.jalteria.BuildInfoHolder;
import app.snapshot.holder.DraftHolder;
import app.snapshot.holder.SnapShotInfo;
import app.snapshot.holder.StringHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class WaterFallFeedFragment extends CommonFeedFragment {

    public static final String TAG = "WaterFallFeedFragment";
    /**
     * Static, so every instance of this fragment shares it. It turns true in onFragmentVisible
     * once a request marked coldLaunch "1" exists, and after that mode 1003 requests send "0".
     */
    public static boolean hasRequest = false;

    /**
     * Read from the arguments in onCreate. When it is null, onRefreshManagerCreate skips both
     * seeding paths.
     */
    public WaterFallFeedBundleBean fallFeedBundleBean;
    /**
     * Column count given to the staggered layout manager in initView.
     */
    public static final int spanCount = 2;

    /**
     * Created lazily by createCustomFeedRequest and reused, so anything set on one request carries
     * over to the next. doParseForNetWork writes the server's businessContextMap back into it.
     */
    public ModulePageRequest modulePageRequest;
    /**
     * Local draft cards. They are loaded when the list is seeded, grown by
     * insertLocalFreshWaterFallItem, and checked so that server items with the same snapshotId are
     * skipped.
     */
    public List<WaterFallItemModel> localWaterFallItemModels;
    /**
     * Makes insertLocalWaterFallItems prepend the drafts at most once per fragment instance,
     * however many pages are parsed.
     */
    public boolean isInsertLocalWaterFallItems = false;

    public static final int ActivityFeedType = 0;
    /**
     * A subChannelItem.viewType equal to this value selects the staggered two-column layout and
     * turns on the local-draft handling.
     */
    public static final int WaterFallFeedType = 1;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The bean is stored under the key water_fall_feed_bundle_bean. A non-empty
            // pageContext from it replaces the inherited one, so the next mode 1002 request sends
            // it.
            fallFeedBundleBean = (WaterFallFeedBundleBean) bundle.get("water_fall_feed_bundle_bean");
            if (!TextUtils.isEmpty(fallFeedBundleBean.pageContext)) {
                pageContext = fallFeedBundleBean.pageContext;
            }
        }
        // Needed for the @Subscribe methods below; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        // Both lists come from the parent fragment through VideoPageHelper, and only when the bean
        // sets needGetData. Otherwise both are null and the last branch asks the server instead.
        final List<SimpleModel> list = new ArrayList<>();
        List<ONAWaterfallItem> waterfallItems = getONAWaterFallItems();
        List<ONAActivityItem> activityItems = getONAActivityItems();
        // Waterfall items win over activity items. Drafts go in first, then every parent item
        // whose snapshotId is not a draft's. For example, drafts [D1, D2] and parent items s2
        // (same id as D2) and s3 give [D2, D1, s3].
        if (fallFeedBundleBean != null && !Utils.isEmpty(waterfallItems)) {
            localWaterFallItemModels = SnapshotDraftConverter.getAllWaterFallItems();
            insertLocalWaterFallItems(list);
            for (ONAWaterfallItem waterfallItem : waterfallItems) {
                if (inLocalWaterFallItemModels(waterfallItem)) {
                    continue;
                }
                SimpleModel simpleModel = new WaterFallItemModel(waterfallItem);
                simpleModel.setServerId(fallFeedBundleBean.serverId);
                simpleModel.setAllowDuplicate(fallFeedBundleBean.allowDuplicate);
                list.add(simpleModel);
            }
            // The prebuilt list is handed over with auto-load switched off, then loadData runs on
            // the manager's own data source. Nothing is seeded if the manager or its content proxy
            // is missing.
            if (mRefreshManager != null && mRefreshManager.getContentProxy() != null) {
                mRefreshManager.setAutoLoad(false);
                mRefreshManager.getContentProxy().setData(list);
                mRefreshManager.loadData(mRefreshManager.getDataSource());
            }
        } else if (fallFeedBundleBean != null && !Utils.isEmpty(activityItems)) {
            // Activity items are seeded the same way, but with no draft merge and no snapshotId
            // filter.
            for (ONAActivityItem activityItem : activityItems) {
                SimpleModel simpleModel = new ActivityModel(activityItem);
                simpleModel.setServerId(fallFeedBundleBean.serverId);
                simpleModel.setAllowDuplicate(fallFeedBundleBean.allowDuplicate);
                list.add(simpleModel);
            }
            if (mRefreshManager != null && mRefreshManager.getContentProxy() != null) {
                mRefreshManager.setAutoLoad(false);
                mRefreshManager.getContentProxy().setData(list);
                mRefreshManager.loadData(mRefreshManager.getDataSource());
            }
        } else {
            // Nothing to seed, so a mode 1003 request is made, the mode whose request carries the
            // coldLaunch flag.
            mRefreshManager.requestWithMode(1003);
        }
        // setLoadListener reads the RecyclerView's current layout manager, so the listener type
        // follows whatever layout initView set. With no layout manager, no load-more listener is
        // attached.
        setLoadListener();
    }

    /**
     * Each draft is inserted at index 0, so drafts end up at the head in reverse order: [D1, D2]
     * becomes [D2, D1, ...]. Each draft takes the bean's serverId and duplicate flag. The
     * once-flag is set even when there are no drafts, so later calls, including the one after
     * every network parse, add nothing. A null list returns without setting the flag.
     */
    private void insertLocalWaterFallItems(List contentModels) {
        if (contentModels == null) {
            return;
        }
        if (!isInsertLocalWaterFallItems && fallFeedBundleBean.subChannelItem.viewType == WaterFallFeedFragment.WaterFallFeedType) {
            isInsertLocalWaterFallItems = true;
            if (!Utils.isEmpty(localWaterFallItemModels)) {
                for (WaterFallItemModel itemModel : localWaterFallItemModels) {
                    itemModel.setServerId(fallFeedBundleBean.serverId);
                    itemModel.setAllowDuplicate(fallFeedBundleBean.allowDuplicate);
                    contentModels.add(0, itemModel);
                }
            }
        }
    }

    /**
     * Returns null when the bean is missing, needGetData is false, or no VideoPageHelper is
     * registered. Otherwise it returns whatever the helper gives for the parent fragment.
     */
    public List<ONAWaterfallItem> getONAWaterFallItems() {
        if (fallFeedBundleBean != null && fallFeedBundleBean.needGetData) {
            VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
            if (videoPageHelper != null) {
                return videoPageHelper.getWaterfallItems(getParentFragment());
            }
        }
        return null;
    }

    /**
     * Same lookup as getONAWaterFallItems, but for activity items.
     */
    public List<ONAActivityItem> getONAActivityItems() {
        if (fallFeedBundleBean != null && fallFeedBundleBean.needGetData) {
            VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
            if (videoPageHelper != null) {
                return videoPageHelper.getActivityItems(getParentFragment());
            }
        }
        return null;
    }

    /**
     * Compares against the snapshotId of each draft's origin item. An item with an empty
     * snapshotId, or any item when there are no drafts, is never matched and so is kept.
     */
    private boolean inLocalWaterFallItemModels(ONAWaterfallItem waterfallItem) {
        if (waterfallItem != null && !TextUtils.isEmpty(waterfallItem.snapshotId) && !Utils.isEmpty(localWaterFallItemModels)) {
            for (WaterFallItemModel itemModel : localWaterFallItemModels) {
                ONAWaterfallItem originItem = (ONAWaterfallItem) itemModel.mOriginData;
                if (TextUtils.equals(originItem.snapshotId, waterfallItem.snapshotId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Channel and module ids are refreshed from the bean on every call, and the two maps are
     * created only once. Mode 1001 sends refreshContext with an empty pageContext, and 1002 does
     * the reverse. Mode 1003 only sets coldLaunch and leaves both contexts as the previous request
     * had them. Any other mode clears both.
     */
    @Override
    public Object createCustomFeedRequest(int mode) {
        if (modulePageRequest == null) {
            modulePageRequest = new ModulePageRequest();
        }
        modulePageRequest.channelId = fallFeedBundleBean.subChannelItem.channelId;
        modulePageRequest.modId = fallFeedBundleBean.subChannelItem.modId;

        if (modulePageRequest.businessContextMap == null) {
            modulePageRequest.businessContextMap = new HashMap<>();
        }
        if (modulePageRequest.clientContextMap == null) {
            modulePageRequest.clientContextMap = new HashMap<>();
        }
        switch (mode) {
            case 1001:
                modulePageRequest.refreshContext = refreshContext;
                modulePageRequest.pageContext = "";
                break;
            case 1002:
                modulePageRequest.refreshContext = "";
                modulePageRequest.pageContext = pageContext;
                break;
            case 1003:
                // hasRequest flips only in onFragmentVisible, so every 1003 request built before
                // that point sends "1".
                if (!hasRequest) {
                    modulePageRequest.clientContextMap.put("coldLaunch", "1");
                } else {
                    modulePageRequest.clientContextMap.put("coldLaunch", "0");
                }
                break;
            default:
                modulePageRequest.refreshContext = "";
                modulePageRequest.pageContext = "";
                break;
        }

        return modulePageRequest;
    }

    /**
     * 拉取了网络数据进行解析
     *
     * @param errorCode      数据中心请求的返回码
     * @param responseData   拉到的数据
     * @param modelList      解析出来的 Model集合
     * @param parseResult    解析结果
     * @param modulePageType 向服务器请求数据的参数
     */
    @Override
    public boolean doParseForNetWork(int errorCode, Object responseData, List modelList, DataParser.ParseResult parseResult, RequestBuilder mCurPageId, int modulePageType) {

        // A non-zero request error fails the parse before any paging state is touched.
        if (errorCode != 0) {
            parseResult.success = false;
            return false;
        }
        ModulePageResponse response = (ModulePageResponse) ((ResponseData) responseData).getResult();

        // For a server-side error the message joins errMsg and the code: errMsg "x" with errCode 5
        // gives "x errorcode=5". errorType 2 sets it apart from the empty-data failures below,
        // which use 1.
        if (response.errCode != 0) {//错误
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }

        // Modes 1001 and 1003 take both contexts from the response. Mode 1002 only advances
        // pageContext and keeps the refreshContext of the last 1001 or 1003 response. Other modes
        // leave both alone.
        if (modulePageType == 1001) {
            refreshContext = response.paging.refreshContext;
            pageContext = response.paging.pageContext;
        } else if (modulePageType == 1002) {
            pageContext = response.paging.pageContext;
        } else if (modulePageType == 1003) {
            refreshContext = response.paging.refreshContext;
            pageContext = response.paging.pageContext;
        }
        // Whatever map the server returns replaces the one on the shared request, so it is sent on
        // the next request. A null map is replaced by an empty one in createCustomFeedRequest.
        modulePageRequest.businessContextMap = response.businessContextMap;

        // The value passed here is true only when hasNextPage is exactly 1.
        mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        // Empty data counts as success only on the last page of a mode 1002 load. Any other empty
        // response fails with code -2000.
        if (Utils.isEmpty(response.data)) {//数据为空
            if (response.paging.hasNextPage == 0 && modulePageType == 1002) {//没有后页
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "\u6682\u65e0\u6570\u636e";
            parseResult.errorType = 1;
            return false;
        }
        StringBuilder debug = new StringBuilder();
        // Each template item goes through doParseItem, and null results are skipped. List-type
        // models are unpacked into one model per inner item, and waterfall ones are filtered
        // against the drafts. Only the models in the last branch get a serverId and duplicate flag
        // from the template item.
        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem item = response.data.get(i);
            ItemServerInfo model = doParseItem(mRefreshManager.getPageConfig(), item);
            if (model == null) {
                continue;
            }
            // debug gathers the index and itemType of each kept item, such as "0-12 | 1-7 | ", and
            // is logged once after the loop.
            debug.append(i).append("-").append(item.itemType).append(" | ");
            LogHelper.logWarn(TAG, "doParseForNetWork  index: " + i + "  itemType = " + item.itemType + "   ServerId = " + item.groupId + "    AllowDuplicate = " + (int) item.duplicate);

            if (model instanceof WaterFallListModel) {
                WaterFallListModel waterFallListModel = (WaterFallListModel) model;
                if (!Utils.isEmpty(((ONAWaterfallListItem) waterFallListModel.mOriginData).waterfallList)) {
                    for (ONAWaterfallItem waterfallItem : ((ONAWaterfallListItem) waterFallListModel.mOriginData).waterfallList) {
                        if(inLocalWaterFallItemModels(waterfallItem)){
                            continue;
                        }
                        WaterFallItemModel itemModel = new WaterFallItemModel(waterfallItem);
                        modelList.add(itemModel);
                        handleModel(itemModel);
                    }
                }
            } else if (model instanceof ActivityListItemModel) {
                ActivityListItemModel activityListItemModel = (ActivityListItemModel) model;
                if (!Utils.isEmpty(((ONAActivityListItem) activityListItemModel.mOriginData).activityItemList)) {
                    for (ONAActivityItem activityItem : ((ONAActivityListItem) activityListItemModel.mOriginData).activityItemList) {
                        ActivityModel activityModel = new ActivityModel(activityItem);
                        modelList.add(activityModel);
                        handleModel(activityModel);
                    }
                }

            } else {
                model.setServerId(item.groupId);
                // duplicate is compared with 1, so any other value disallows duplicates.
                model.setAllowDuplicate(item.duplicate == 1);
                modelList.add(model);
                handleModel(model);
            }

        }
        // Drafts are prepended to this page only if no earlier call has inserted them.
        insertLocalWaterFallItems(modelList);
        LogTools.logDebug2(TAG, "doParseForNetWork " + debug);

        // Checked again after unpacking, because a page whose items were all skipped or held empty
        // lists has no models. It follows the same last-page rule as above but uses code -2001.
        if (modelList.size() == 0) {
            if (response.paging.hasNextPage == 0 && modulePageType == 1002) {//没有后页
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "\u6682\u65e0\u6570\u636e";
            parseResult.errorType = 1;
            return false;
        }
        parseResult.success = true;
        return true;
    }

    @Override
    public boolean shouldInitCustomData() {
        return true;
    }

    @Override
    public void findView() {
        // Views are looked up by this layout's water_fall_* ids. The empty view's icon is moved
        // down by 100dp, converted to pixels.
        swipe_target = (ImpressionRecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) mRootView.findViewById(R.id.water_fall_swipe_to_load_layout);
        loading_include = (LoadingPlaceHolderView)mRootView.findViewById(R.id.water_fall_loading_include);
        empty_include = (CommonEmptyView)mRootView.findViewById(R.id.water_fall_empty_include);
        headSpaceView = mRootView.findViewById(R.id.water_fall_header_space_view);
        swipeTargetBgView = mRootView.findViewById(R.id.water_fall_swipe_target_bg);
        empty_include.setIconTopMargin(AppUIUtils.dip2px(100.0F));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_water_fall_feed;
    }

    @Override
    public void initView() {

        // The waterfall type gets a two-column vertical staggered layout with its item decoration
        // and skips the parent's setup. Other types use the parent's initView and a white list
        // background.
        if (isWaterFall()) {
            if (swipe_target != null) {
                swipe_target.setLayoutManager(new ForceLayoutStaggeredGridLayoutManager(WaterFallFeedFragment.spanCount, StaggeredGridLayoutManager.VERTICAL, swipe_target));
                swipe_target.addItemDecoration(new WaterFallItemDecoration());
            }
        } else {
            super.initView();
            swipe_target.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void setPreloadListener() {
        // Load-more listeners are attached in setLoadListener().
    }

    /**
     * True only for a bean whose subChannelItem exists and has viewType equal to
     * WaterFallFeedType; it returns false for a null bean or subChannelItem.
     */
    private boolean isWaterFall() {
        return fallFeedBundleBean != null && fallFeedBundleBean.subChannelItem != null && fallFeedBundleBean.subChannelItem.viewType == WaterFallFeedFragment.WaterFallFeedType;
    }

    /**
     * No pull-to-refresh header is supplied, and the header is reported as not needed.
     */
    @Override
    public RefreshLinearHeader getRefreshLinearHeader() {
        return null;
    }

    @Override
    public boolean isNeedEnableHeader() {
        return false;
    }

    @Override
    public LoadingMoreModel getLoadingMoreModel() {
        // Footer texts come from string resources and getLoadMoreEmptyTips. The last argument
        // tells the footer whether the list uses the waterfall layout.
        return new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing), getLoadMoreEmptyTips(), mContext.getString(R.string.refresh_footer_retry), 1, isWaterFall());
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public void performanceMonitor() {
        // A monitoring scene begins whenever scrolling leaves the idle state and ends when it
        // returns to idle. Every state change is also posted on EventBus as a CountHolder.
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BuildInfoHolder.getInfo().endScene(this.getClass().getSimpleName(), 128);
                } else {
                    BuildInfoHolder.getInfo().beginScene(this.getClass().getSimpleName(), 128);
                }
                EventBus.getDefault().post(new CountHolder(newState));
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible position is read for either layout type. In the staggered grid
                // it is the first entry of the per-span array, which is column 0. setHeadStyle
                // runs only when that position changes.
                int visiblePosition = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    visiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] positions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                    visiblePosition = positions[0];
                }
                if (visiblePosition != topVisibleItemPosition) {
                    topVisibleItemPosition = visiblePosition;
                    setHeadStyle(topVisibleItemPosition);
                }
            }
        });
    }

    /**
     * getSnapshotId is matched against each card's draftId, and getTitle is written as the card's
     * snapshotId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishStatus(SnapShotInfo snapShotInfo) {
        if (snapShotInfo != null && snapShotInfo.getSnapshotId() != null) {
            updatePublishingStatusById(snapShotInfo.getSnapshotId(), snapShotInfo.getTitle(), snapShotInfo.getStatus());
        }
    }

    /**
     * Same update from a SnapShotRecord: its timestamp picks the draft card, and its snapshotId
     * and displayStatus are applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepublishStatus(SnapShotRecord snapShotRecord) {
        if (snapShotRecord != null && snapShotRecord.timestamp != null) {
            updatePublishingStatusById(snapShotRecord.timestamp, snapShotRecord.snapshotId, snapShotRecord.displayStatus);
        }
    }

    /**
     * Scans every loaded item without stopping at the first match, so every waterfall card whose
     * draftId equals timestamp is updated. A non-empty snapShotId is copied into the origin item
     * and mockActionUrl runs. The status reaches the item view only when it changes. timestamp
     * must not be null, and both callers check this.
     */
    private void updatePublishingStatusById(Long timestamp, String snapShotId, SnapShotDisplayStatus publishingStatus) {
        List<SimpleItem> simpleItems = mRefreshManager.getDataSource().getContentItems();
        if (simpleItems != null && simpleItems.size() != 0) {
            for (SimpleItem item : simpleItems) {
                if (item instanceof WaterFalIItem) {
                    WaterFalIItem waterFalIItem = (WaterFalIItem) item;
                    WaterFallItemModel model = (WaterFallItemModel) waterFalIItem.getModel();
                    if (model.draftId != null && model.draftId.longValue() == timestamp.longValue()) {
                        if (!TextUtils.isEmpty(snapShotId)) {
                            ((ONAWaterfallItem) model.mOriginData).snapshotId = snapShotId;
                            model.mockActionUrl();
                        }
                        if (model.publishingStatus != publishingStatus) {
                            model.publishingStatus = publishingStatus;
                            waterFalIItem.updatePublishingStatus(publishingStatus);
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes only the first card whose snapshotId equals postId. An unknown id changes nothing.
     */
    private void deleteCardByPostId(String postId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder != null && !Utils.isEmpty(simpleDataBuilder.getContentItems())) {
            int position = getPositionByPostId(simpleDataBuilder, postId);
            if (position == -1) {
                return;
            }
            deleteCardByPosition(position);
        }
    }

    /**
     * Returns the adapter's data builder, or null when the refresh manager is missing or the
     * builder has no content items.
     */
    private SectionedItemList getSimpleDataBuilder() {
        if (mRefreshManager != null) {
            SectionedItemList dataBuilder = ((SimpleAdapter) mRefreshManager.getContentProxy().getAdapter()).getDataBuilder();
            if (Utils.isEmpty(dataBuilder.getContentItems())) {
                return null;
            }
            return dataBuilder;
        }
        return null;
    }

    /**
     * Any exception from the removal or the follow-up request is caught here and goes no further
     * than the event subscriber that started it.
     */
    private void deleteCardByPosition(int position) {
        try {
            removeUninterestedItem(position);
            preloadDataIfNeed();
        } catch (Exception e) {
        }
    }

    /**
     * Refills a list shrunk by deletes. With 2 or fewer cards left, a mode 1003 request is posted
     * after 500 ms. With 3 or 4 left, a mode 1002 request is sent at once. With 5 or more, nothing
     * happens.
     */
    private void preloadDataIfNeed() {
        if (mRefreshManager != null && mRefreshManager.getDataSource() != null) {
            if (mRefreshManager.getDataSource().getContentCount() <= 2) {
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRefreshManager != null) {
                            mRefreshManager.requestWithMode(1003);
                        }
                    }
                }, 500L);
            } else if (mRefreshManager.getDataSource().getContentCount() <= 4) {
                mRefreshManager.requestWithMode(1002);
            }
        }
    }

    /**
     * Acts only with the forced-layout staggered manager. Other layouts, empty data or an
     * out-of-range position return with no change. The item is removed from the data builder
     * first, then the adapter is told that one row at that position was removed.
     */
    private void removeUninterestedItem(int position) {
        if (swipe_target == null || !(swipe_target.getLayoutManager() instanceof ForceLayoutStaggeredGridLayoutManager)) {
            return;
        }
        SimpleAdapter adapter = (SimpleAdapter) swipe_target.getAdapter();
        SectionedItemList dataBuilder = adapter.getDataBuilder();
        if (dataBuilder == null || dataBuilder.getContentCount() == 0) {
            return;
        }
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        dataBuilder.removeContentItem(adapter.getItem(position));
        adapter.notifyItemRangeRemoved(position, 1);
    }

    /**
     * Walks the content items by index and skips anything that is not a waterfall card. The first
     * card whose origin snapshotId equals postId wins, and -1 means none matched.
     */
    private int getPositionByPostId(SectionedItemList builder, String postId) {
        for (int i = 0; i < builder.getContentItems().size(); i++) {
            SimpleItem mSimpleItem = builder.getItem(i);
            if (mSimpleItem instanceof WaterFalIItem) {
                WaterFallItemModel model = (WaterFallItemModel) ((WaterFalIItem) mSimpleItem).getModel();
                ONAWaterfallItem waterfallItem = (ONAWaterfallItem) model.mOriginData;
                if (waterfallItem.snapshotId != null && TextUtils.equals(waterfallItem.snapshotId, postId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Delete events carry the snapshot id as their text. Null holders and empty text are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSnapShotPostEvent(StringHolder holder) {
        if (holder == null) {
            return;
        }
        if (!TextUtils.isEmpty(holder.getText())) {
            deleteCardByPostId(holder.getText());
        }
    }

    /**
     * Only the waterfall view type reacts. The converted draft is added to
     * localWaterFallItemModels, so later server copies with its snapshotId are skipped. It is then
     * put at content index 0 and the whole adapter is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertLocalFreshWaterFallItem(DraftHolder holder) {
        if (holder != null && holder.getDraft() != null && fallFeedBundleBean.subChannelItem.viewType == WaterFallFeedFragment.WaterFallFeedType) {
            WaterFallItemModel itemModel = SnapshotDraftConverter.toWaterFallItem(holder.getDraft());
            if (localWaterFallItemModels == null) {
                localWaterFallItemModels = new ArrayList<>();
            }
            localWaterFallItemModels.add(itemModel);
            mRefreshManager.getDataSource().insertContentModel(0, itemModel);
            //插入数据
            mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Chooses the load-more listener by layout, and both kinds get the preload strategies. Linear
     * lists use FeedScrollListener with 150L. Staggered grids use WaterFallFeedScrollListener and
     * post onLoadMore to the RecyclerView's message queue instead of calling it inside the scroll
     * callback.
     */
    private void setLoadListener() {
        RecyclerView recyclerView = swipe_target;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        List normalViews = PreloadStrategy.createStrategies();
        if (layoutManager instanceof LinearLayoutManager) {
            FeedScrollListener listener = new FeedScrollListener((LinearLayoutManager) layoutManager, normalViews, 150L) {
                @Override
                public void onLoadMore() {
                    WaterFallFeedFragment.this.onLoadMore();
                }
            };
            swipe_target.addOnScrollListener(listener);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            WaterFallFeedScrollListener listener = new WaterFallFeedScrollListener((StaggeredGridLayoutManager) layoutManager, normalViews) {
                @Override
                public void onLoadMore() {
                    swipe_target.post(new Runnable() {
                        @Override
                        public void run() {
                            WaterFallFeedFragment.this.onLoadMore();
                        }
                    });
                }
            };
            swipe_target.addOnScrollListener(listener);
        }
    }

    /**
     * Asks for the next page (mode 1002) only when load-more is enabled and no request is running,
     * so repeated triggers during a load are dropped. Both outcomes are traced through LogTools.
     */
    final void onLoadMore() {
        if (mRefreshManager != null && mRefreshManager.isLoadMoreEnabled() && !mRefreshManager.isRequesting()) {
            mRefreshManager.requestWithMode(1002);
            LogTools.dispatchAction("SimpleTracer", "PreloadStrategy", "", "************startRefresh************\n\n\n");
        } else {
            LogTools.dispatchAction("SimpleTracer", "PreloadStrategy", "", "mRefreshManager == null || !mRefreshManager.isDataHasMore() || mRefreshManager.isRequesting() ");
        }
    }

    @Override
    public void onFragmentVisible(boolean b) {
        super.onFragmentVisible(b);

        // Sets the shared static flag once this instance's request carries coldLaunch "1".
        if (modulePageRequest != null && modulePageRequest.clientContextMap != null) {
            if ("1".equals(modulePageRequest.clientContextMap.get("coldLaunch"))) {
                hasRequest = true;
            }
        }


    }

    @Override
    public void onFragmentInvisible(boolean b) {
        super.onFragmentInvisible(b);
    }

    @Override
    public void onSaveInstanceState(@NonNull @org.jetbrains.annotations.NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate, so subscriber methods stop receiving events once
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
