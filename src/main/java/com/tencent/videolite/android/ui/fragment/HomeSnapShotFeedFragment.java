/*
 * Adds a floating picture view, which opens the snapshot publish page, on top of an inherited home
 * feed, and keeps sub-channel state in a presenter. Every model from cache or network passes
 * through handleModel. It stores the sub-channel list in the presenter and gives waterfall and
 * activity list models that list plus a reference back to this fragment. The picture view is shown
 * only when the presenter's current sub-channel has viewType 1 and both remote config values are
 * "1". It hides while the user scrolls down and comes back after enough upward scrolling or 2
 * seconds of idle. A static flag lets requests carry coldLaunch "1" until a cold-launch request
 * has been seen while the fragment is visible.
 */
package com.tencent.videolite.android.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.ActivityListItemModel;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.framework.model.WaterFallListModel;
import com.tencent.videolite.android.business.framework.model.item.ActivityListItem;
import com.tencent.videolite.android.business.framework.model.item.SubChannelListItem;
import com.tencent.videolite.android.business.framework.model.item.WaterFallListItem;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.business.framework.ui.PictureView;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubChannelListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallListItem;
import com.tencent.videolite.android.ui.fragment.persenter.homesanpshot.HomeSnapShotContract;
import com.tencent.videolite.android.ui.fragment.persenter.homesanpshot.HomeSnapShotPresenter;

import java.util.List;
import java.util.Map;

import app.pagelist.state.DataParser;
import app.feed.model.SimpleItem;
import app.feed.model2.CountHolder;
import app.feed.model2.IndexHolder;
import app.feed.server.ItemServerInfo;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.GrayItemHelper;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;

import org.greenrobot.eventbus.ThreadMode;

public class HomeSnapShotFeedFragment extends HomeFeedFragment implements HomeSnapShotContract.View {

    /**
     * Used as the log tag when the result of a sub-channel page selection is logged.
     */
    public static final String TAG = "HomeSnapShotModel";

    /**
     * Refers to the same list object held in the latest waterfall model's origin data, so clearing
     * it here also empties that model's list.
     */
    public List<ONAWaterfallItem> waterfallItemList;

    public List<ONAActivityItem> activityItemList;

    public PictureView pictureView;
    public HomeSnapShotContract.Presenter presenter;

    /**
     * Static, so it is shared by every instance of this fragment in the process; once set, every
     * later request from any instance is sent with coldLaunch "0".
     */
    public static boolean hasRequest = false;

    public String config;

    public String indexConfig;

    /**
     * Computed once in the constructor, with "1" passed as the fallback for both keys; picture
     * view visibility requires it to be true.
     */
    public boolean canShow;

    public HomeSnapShotFeedFragment() {
        super();
        // The presenter holds the current sub-channel item and list that handleModel, isWaterFall
        // and the click and page-selection handlers read and write.
        presenter = new HomeSnapShotPresenter(this);
        config = RemoteConfig.getStringOr("shoupai_post_config", "shoupai_post_config", "1");
        indexConfig = RemoteConfig.getStringOr("shoupai_post_config", "index_post_config", "1");
        canShow = config.equals("1") && indexConfig.equals("1");
    }

    @Override
    public void findView() {
        super.findView();
        // The layout from getLayoutId must contain this view, because the scroll handlers and the
        // delayed runnable call it directly.
        pictureView = mRootView.findViewById(R.id.picture_view);
        pictureView.setPageId(getPageId());
        pictureView.setAction(ActionUtils.createBaseUrlBuilder("SnapshotPublishActivity").getUrl());
    }

    @Override
    public boolean getEnableFooter() {
        // Together with the null loading-more model, this keeps this feed from showing a footer or
        // load-more row through the base fragment.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_snap_shot_common_feed;
    }

    @Override
    public LoadingMoreModel getLoadingMoreModel() {
        return null;
    }

    @Override
    public void checkFirstLoad() {
        // Runs at most once per instance, and only after the refresh manager exists.
        if (!hasFirstLoad && mRefreshManager != null) {
            LogTools.logInfo2("FeedCache", "checkFirstLoad channelTitle = " + getChannelTitle() + ",needReqFeedDataFromNet = " + needReqFeedDataFromNet + ",hashCode = " + hashCode());
            mRefreshManager.loadFromCache(new RefreshManager.CacheDataCallback() {
                @Override
                public void onCacheDataReady(final List<SimpleModel> list, Map<String, String> reportKey) {
                    // Cached models go through handleModel, just like network models, so the
                    // presenter and the item lists are filled before the cached list is used.
                    for (SimpleModel model : list) {
                        handleModel(model);
                    }
                    // The gray state is read from the cache's "is_gray" report key only if none is
                    // set yet, and it is registered for this channel before it is applied to the
                    // list.
                    if (grayStateEnum == null) {
                        grayStateEnum = GrayStateEnum.getState(reportKey.get("is_gray"));
                        GrayManager.getInstance().setGrayState(mChannelId, grayStateEnum);
                        doSwitchGray();
                    }
                    GrayItemHelper.applyGrayState(list, grayStateEnum);
                }
            });
            // The network request uses mode 1003, one of the modes that doParseForNetWork answers
            // by refreshing the picture view.
            if (needReqFeedDataFromNet) {
                mRefreshManager.requestWithMode(1003);
            }
            hasFirstLoad = true;
        }
    }

    @Override
    public void setPreloadListener() {

    }

    @Override
    public boolean doProcessFromCacheSuccess(final ListRefreshHelper refreshHelper, List<?> dataList, List<?> list, int refreshMode, Map<String, String> reportKey) {

        // Null or empty lists are skipped, and entries that are not SimpleModel are ignored.
        if (!Utils.isEmpty(list)) {
            for (Object model : list) {
                if (model instanceof SimpleModel) {
                    handleModel((SimpleModel) model);
                }
            }
        }
        return super.doProcessFromCacheSuccess(refreshHelper, dataList, list, refreshMode, reportKey);
    }

    @Override
    public boolean doParseForNetWork(int reqType, Object rsp, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int refreshMode) {
        boolean result = super.doParseForNetWork(reqType, rsp, list, parseResult, requestBuilder, refreshMode);

        // Only refresh modes 1001, 1003 and 1004 trigger a visibility update; it is posted so it
        // runs after this parse call returns.
        if (1001 == refreshMode || 1003 == refreshMode || 1004 == refreshMode) {
            HandlerUtils.post(() -> handlePicView());
        }
        return result;
    }

    @Override
    public void handleModel(ItemServerInfo model) {
        super.handleModel(model);

        if (model instanceof SubChannelListModel) {
            // Assumes the model's origin data is an ONASubChannelListItem; its list replaces the
            // presenter's list.
            presenter.replaceSubChannelList(((ONASubChannelListItem) ((SubChannelListModel) model).mOriginData).subChannelItemList);
        } else if (model instanceof WaterFallListModel) {
            ((WaterFallListModel) model).list = presenter.getSubChannelList();
            ((WaterFallListModel) model).fragment = this;
            waterfallItemList = ((ONAWaterfallListItem) ((WaterFallListModel) model).mOriginData).waterfallList;
            // Keeps the activity list empty once a waterfall model arrives, e.g. activity then
            // waterfall leaves only waterfallItemList with items.
            if (activityItemList != null) {
                activityItemList.clear();
            }
        } else if (model instanceof ActivityListItemModel) {
            ((ActivityListItemModel) model).list = presenter.getSubChannelList();
            ((ActivityListItemModel) model).fragment = this;
            activityItemList = ((ONAActivityListItem) ((ActivityListItemModel) model).mOriginData).activityItemList;
            // Mirror of the waterfall branch: an activity model empties the waterfall list, which
            // is shared with the earlier waterfall model's data.
            if (waterfallItemList != null) {
                waterfallItemList.clear();
            }
        }
    }

    private void handlePicView() {
        // For example, a current sub-channel with viewType 1 and both configs "1" gives VISIBLE;
        // viewType 2 or either config other than "1" gives GONE.
        UIHelper.setViewVisibility(pictureView, isWaterFall() && this.canShow ? View.VISIBLE : View.GONE);
        if (UIHelper.isVisible(pictureView)) {
            pictureView.show();
            // The impression is reported only when the inner image view is also visible after
            // show().
            if (UIHelper.isVisible(pictureView.getImageView())) {
                PageReporter2.reportImpression("snapshot_post", getPageId());
            }
        }
    }

    private boolean isWaterFall() {
        // A null current sub-channel counts as not waterfall, so scroll handling then leaves the
        // picture view alone.
        return presenter.getCurSubChannelItem() != null && presenter.getCurSubChannelItem().viewType == 1;
    }

    @Override
    public void performanceMonitor() {
        super.performanceMonitor();
        // The listener is attached only when the list view is a NestedRecycleView; other list
        // types keep the base behaviour.
        if (swipe_target instanceof NestedRecycleView) {
            ((NestedRecycleView) swipe_target).setListener(listener);
        }
    }

    @Override
    public void handleNestedScroll() {
        super.handleNestedScroll();
        // After base handling, nested scrolling is switched off on a NestedRecycleView target.
        if (swipe_target instanceof NestedRecycleView) {
            ((NestedRecycleView) swipe_target).setNestedScroll(false);
        }
    }

    @Override
    public void handleRequest(FeedListRequest request) {
        Map<String, String> clientContextMap = request.clientContextMap;
        // Requests without a client context map get no coldLaunch entry at all.
        if (clientContextMap != null) {
            // Only the first request after launch is marked as a cold launch
            if (!hasRequest) {
                clientContextMap.put("coldLaunch", "1");
            } else {
                clientContextMap.put("coldLaunch", "0");
            }
        }
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        if (mFeedListRequest != null) {
            Map<String, String> clientContextMap = mFeedListRequest.clientContextMap;
            // hasRequest becomes true only when the request held at visibility time was itself
            // sent as a cold launch.
            if (clientContextMap != null && "1".equals(clientContextMap.get("coldLaunch"))) {
                hasRequest = true;
            }
        }
    }

    @Override
    public void onActiveRefresh() {
        // Skip one active refresh when the flag is set, and reset the flag
        if ((Boolean) KvConfig.publishNewSnapshot.get()) {
            KvConfig.publishNewSnapshot.set(false);
            return;
        }
        super.onActiveRefresh();
    }

    @Override
    public void onItemClicks(RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
        super.onItemClicks(viewHolder, position, subPosition);

        // Base click handling still runs for a null holder; only the sub-channel handling is
        // skipped.
        if (viewHolder == null) return;

        Object obj = viewHolder.itemView.getTag();
        if (obj instanceof SubChannelListModel) {

            // A waterfall item takes precedence: when one exists it is updated and the method
            // returns, so an activity list item is updated only when no waterfall item is present.
            WaterFallListItem waterFallListItem = getWaterFallListItem();
            if (waterFallListItem != null) {
                SubChannelListModel model = (SubChannelListModel) obj;
                waterFallListItem.setCurItem(model.curPosition);
                // The tapped tab's sub-channel item and list are saved in the presenter, so
                // isWaterFall and later models use the new tab.
                presenter.saveCurSubChanelItem(model.curSubChannelItem);
                presenter.saveSubChannelList(((ONASubChannelListItem) model.mOriginData).subChannelItemList);
                return;
            }

            ActivityListItem activityListItem = getActivityListItem();
            if (activityListItem != null) {
                SubChannelListModel model = (SubChannelListModel) obj;
                activityListItem.setCurItem(model.curPosition);
                presenter.saveCurSubChanelItem(model.curSubChannelItem);
                presenter.saveSubChannelList(((ONASubChannelListItem) model.mOriginData).subChannelItemList);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelectedEvent(IndexHolder indexHolder) {
        SubChannelListItem subChannelListItem = getSubChannelListItem();

        if (subChannelListItem != null) {
            // The page index comes from the event; only a result of 1 saves the new sub-channel
            // state and refreshes the picture view, and other results are only logged.
            int reslt = subChannelListItem.onPageSelected(indexHolder.index);
            LogTools.logDebug2(TAG, "subChannelListItem.onPageSelected result: " + reslt);
            if (reslt == 1) {
                presenter.saveCurSubChanelItem(((SubChannelListModel) subChannelListItem.getModel()).curSubChannelItem);
                presenter.saveSubChannelList(((ONASubChannelListItem) ((SubChannelListModel) subChannelListItem.getModel()).mOriginData).subChannelItemList);

                handlePicView();
            }
        }
    }

    public WaterFallListItem getWaterFallListItem() {
        // Linear scan of the feed that returns the first match, or null when the feed holds no
        // such item; the two lookups below work the same way.
        for (SimpleItem simpleItem : getFeedData()) {
            if (simpleItem instanceof WaterFallListItem) {
                return (WaterFallListItem) simpleItem;
            }
        }
        return null;
    }

    public SubChannelListItem getSubChannelListItem() {
        for (SimpleItem simpleItem : getFeedData()) {
            if (simpleItem instanceof SubChannelListItem) {
                return (SubChannelListItem) simpleItem;
            }
        }
        return null;
    }

    public ActivityListItem getActivityListItem() {
        for (SimpleItem simpleItem : getFeedData()) {
            if (simpleItem instanceof ActivityListItem) {
                return (ActivityListItem) simpleItem;
            }
        }
        return null;
    }

    /**
     * Sums upward (negative) scroll distance since the last downward move; a downward move resets
     * it to 0.
     */
    public int scrollDy = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (isWaterFall()) {
            // Any scroll cancels a pending delayed show, so the view does not reappear in the
            // middle of a scroll.
            HandlerUtils.removeCallbacks(runnable);
            // Hide the picture view while scrolling down; show it again after scrolling up far enough
            if (dy > 0) {
                scrollDy = 0;
                pictureView.hide();
            } else {
                scrollDy += dy;
                // Example: dy -20 then -40 gives -60, which is below -50, so the view shows; a +5
                // in between resets the sum and hides the view again.
                if (scrollDy < -50) {
                    pictureView.show();
                }
            }
        }
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Checked again when it runs, because the current sub-channel may have changed during
            // the 2 second delay.
            if (isWaterFall()) {
                pictureView.show();
            }
        }
    };

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removing first keeps at most one show pending, due 2000 ms after the latest idle
            // state.
            HandlerUtils.removeCallbacks(runnable);
            HandlerUtils.postDelayed(runnable, 2000);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaterFeedOnScrollStateChanged(CountHolder countHolder) {
        // Bus events carry a scroll state in their count field, so scrolling reported from
        // elsewhere drives the same hide and delayed-show logic on the main thread.
        onScrollStateChanged(countHolder.count);
    }
}
