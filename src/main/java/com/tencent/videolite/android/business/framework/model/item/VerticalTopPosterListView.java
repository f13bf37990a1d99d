/*
 * Shows a horizontally scrolling strip of vertical poster cards inside a feed row and hands inline
 * playback for those cards to a shared small-player API. The feed first calls setData, which only
 * fixes layout and notifies the pager model; trueSetData then fills the strip. It either reuses
 * the models cached for the row's feed position or rebuilds them, together with a new adapter and
 * new listeners, from the item's poster list. Scroll callbacks, a delayed idle check and the
 * rebound footer all go through feedSmallPlayerApi, curSmallItem and the adapter. Paging appends
 * posters through filePagerModel.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.feed.HorizontallyFilePagerRecycleView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.StartSnapHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONAVerticalTopPosterListItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.video.lite.core.business.framework.feed.FeedItemView;
import app.video.lite.core.business.framework.pager.FilePagerModel;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.player.core.PlayerEvent;
import app.video.lite.core.player.item.SmallPlayItem;
import app.video.lite.core.smallplayer.FeedSmallPlayerApi;
import app.video.lite.core.smallplayer.PlayerApiAware;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import app.activity.RateLimiter;

/**
 * 竖版top海报 列表
 */
public class VerticalTopPosterListView extends FrameLayout implements FeedItemView, PlayerApiAware {

    /**
     * Set through setPlayerApi and null until then, so the code here checks it for null before
     * each player call.
     */
    public FeedSmallPlayerApi feedSmallPlayerApi;
    /**
     * Its tag holds the feed position whose models were last built into the adapter, which lets
     * trueSetData tell a rebind of the same row from a recycled one.
     */
    public HorizontallyFilePagerRecycleView rv;
    public SectionedItemList dataBuilder;
    public SimpleAdapter adapter;
    public ReboundLayout reboundLayout;
    public ONAVerticalTopPosterListItem item;
    public CommentBgView containerBg;
    /**
     * Used only in the scroll-idle handler to throttle repeated startAutoPlay calls.
     */
    public RateLimiter timeChecker = new RateLimiter(500); // 时间判断，500ms内不能并发两次操作
    public StartSnapHelper snapHelper = new StartSnapHelper();
    /**
     * Overwritten for every poster during a rebuild, so it ends as the last poster's ratio, or
     * 1.33 when that poster has none; updateFooterView reads it to size the footer.
     */
    public float aspectRatio = 1.33f; //宽高比例
    /**
     * maxLine and maxHeight are computed by calMaxLine and passed into each card model, so all
     * cards in the strip get the same title height.
     */
    public int maxLine = 1; // 最大行数,
    public int maxHeight = -1; // 最大行数计算出来的,
    public FilePagerModel filePagerModel;
    public static final String TAG = "VerticalTopPosterListView";
    /**
     * The same list object that trueSetData stores in the cache for the current position;
     * addMoreList takes its size as the insert start index.
     */
    public List<TopScrollVerticalSingleModel> dataList;

    public VerticalTopPosterListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VerticalTopPosterListView(
            @NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalTopPosterListView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VerticalTopPosterListView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_scroll_with_preload, this, true);
        rv = findViewById(R.id.scroll_recycler_view);
        reboundLayout = findViewById(R.id.rebound_layout);
        containerBg = findViewById(R.id.container_bg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        // With no item animator, the notifyDataSetChanged and range notifications used here update
        // rows without change animations.
        rv.setItemAnimator(null);
        dataBuilder = new SectionedItemList();
        adapter = new SimpleAdapter(rv, dataBuilder);
        rv.setAdapter(adapter);
        // -99 matches no real feed position, so the first trueSetData always takes the rebuild
        // path.
        rv.setTag(-99); // 默认给个负值
        // While a card in this strip is playing, the player view is moved along with the rebound
        // animation.
        reboundLayout.setOnAniListener(() -> {
            if (isCurItemPlaying()) {
                if (feedSmallPlayerApi != null) {
                    feedSmallPlayerApi.followScroll(true);
                }
            }
        });
        snapHelper.setStartPadding(16);
    }

    /**
     * Carries no content; it forces full width and wrap-content height, and the posters arrive
     * later through trueSetData.
     */
    @Override
    public void setData(Object data, int position, List payloads) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (filePagerModel != null) {
            filePagerModel.onBind();
        }
    }

    /**
     * Reuse example: a row first bound at position 3 caches its list under 3 and tags rv with 3; a
     * later bind at 3 with a non-empty cache refills the existing adapter. A bind at 5 while the
     * tag is 3 rebuilds even if the cache holds 5, and overwrites that entry.
     */
    public void trueSetData(ONAVerticalTopPosterListItem data, int position, HashMap<Integer, List<TopScrollVerticalSingleModel>> cache, FilePagerModel filePagerModel) {
        item = data;
        this.filePagerModel = filePagerModel;
        dataList = cache.get(position);
        // The cast is valid because the tag is only ever set to an int, first -99 and then a
        // position.
        if (dataList != null && !dataList.isEmpty() && (int) rv.getTag() == position) {
            // Keeps the existing adapter, layout manager and listeners and only swaps the item
            // data.
            adapter.getDataBuilder().clear().addAll(dataList);
            rv.getAdapter().notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            // Must run before the models are created, because each model receives maxLine and
            // maxHeight.
            calMaxLine();
            if (item.verticalTopPosterList != null && !item.verticalTopPosterList.isEmpty()) {
                for (int i = 0; i < item.verticalTopPosterList.size(); i++) {
                    DecorPoster decorPoster = item.verticalTopPosterList.get(i);
                    // An aspect ratio of 0 counts as missing and falls back to 1.33.
                    if (decorPoster != null && decorPoster.poster != null && decorPoster.poster.aspectRatio != 0) {
                        aspectRatio = item.verticalTopPosterList.get(i).poster.aspectRatio;
                    } else {
                        aspectRatio = 1.33f;
                    }
                    // A model is added for every list entry, including a null DecorPoster.
                    TopScrollVerticalSingleModel model = new TopScrollVerticalSingleModel(decorPoster, maxLine, maxHeight);
                    dataList.add(model);
                }
            }
            cache.put(position, dataList);
            rv.setTag(position);
            // The rebuild installs a fresh layout manager and adapter, so scroll state from the
            // previous position is dropped, and the listeners below are registered on the new
            // adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext(), RecyclerView.HORIZONTAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setItemAnimator(null);
            adapter = new SimpleAdapter(rv, new SectionedItemList().addAll(dataList));
            rv.setAdapter(adapter);
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder viewHolder, int index, int type) {
                    // Only the single vertical poster type reacts; the model is read back from the
                    // item view's tag, and the action is dispatched only when its url is
                    // non-empty.
                    if (viewHolder.getItemViewType() == ItemViewTypes.TOP_SCROLL_VERTICAL_SINGLE) {
                        TopScrollVerticalSingleModel mdData = (TopScrollVerticalSingleModel) viewHolder.itemView.getTag();
                        if (mdData != null) {
                            DecorPoster decorPoster = (DecorPoster) mdData.mOriginData;
                            if (decorPoster != null && decorPoster.poster != null && decorPoster.poster.action != null && !TextUtils.isEmpty(decorPoster.poster.action.url)) {
                                ActionUtils.dispatchAction(viewHolder.itemView.getContext(), decorPoster.poster.action);
                            }
                        }
                    }
                }
            });
            adapter.addOnViewHolderListener(new SimpleAdapter.OnViewHolderListener() {
                @Override
                public void onViewHolderCreated(RecyclerView.ViewHolder viewHolder, int viewType) {
                    // Each card view that accepts a player API gets the value feedSmallPlayerApi
                    // holds when the view holder is created.
                    if (viewHolder.itemView instanceof PlayerApiAware) {
                        ((PlayerApiAware) viewHolder.itemView).setPlayerApi(feedSmallPlayerApi);
                    }
                }

                @Override
                public void onViewHolderBound(RecyclerView.ViewHolder viewHolder, int position) {
                }
            });
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Runs 500 ms after scrolling stops and refreshes curSmallItem first. If a
                        // card here is playing and the first fully visible card has no live data,
                        // playback is stopped and autoplay restarted. If the playing card is
                        // already curSmallItem, nothing happens; otherwise autoplay starts at most
                        // once per 500 ms. When nothing here is playing, the player is told the
                        // scroll went idle.
                        HandlerUtils.postDelayed(() -> {
                            curSmallItem = findFirstPlayableItem();
                            if (feedSmallPlayerApi == null) {
                                return;
                            }
                            if (isCurItemPlaying()) {
                                if (curSmallItem != null && !curSmallItem.hasLiveData()) {
                                    feedSmallPlayerApi.stopPlay();
                                    feedSmallPlayerApi.startAutoPlay();
                                    return;
                                }
                                if (feedSmallPlayerApi.isPlaying(curSmallItem)) {
                                    return;
                                }
                                // 同个任务超过500ms才会重做
                                if (timeChecker.canRun()) {
                                    feedSmallPlayerApi.startAutoPlay();
                                }
                            } else {
                                if (feedSmallPlayerApi != null) {
                                    feedSmallPlayerApi.onScrollIdle();
                                }
                            }

                        }, 500);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // While a card here plays, each scroll step makes the player view follow.
                    if (isCurItemPlaying()) {
                        if (feedSmallPlayerApi != null) {
                            feedSmallPlayerApi.followScroll(true);
                        }
                    }
                }
            });
        }
        // These three steps run on both the reuse and the rebuild path, so the footer, snapping
        // and paging always point at the current rv and item.
        updateFooterView();
        snapHelper.attachToRecyclerView(rv);
        setOnLoadMoreListener();
    }

    /**
     * onLoadMore passes the loaded page to addMoreList. canRebound is true when no pager model is
     * set or it has no more pages, which lets the rebound footer engage instead of loading.
     */
    private void setOnLoadMoreListener() {
        rv.setLoadMoreListener(new HorizontallyFilePagerRecycleView.LoadMoreCallback() {

            @Override
            public void onLoadMore() {
                if (filePagerModel != null) {
                    filePagerModel.loadMore(list -> addMoreList(list));
                }
            }


            @Override
            public boolean canRebound() {
                if (filePagerModel != null) {
                    return !filePagerModel.hasMore;
                }
                return true;
            }
        });
    }

    /**
     * 是否当前的item，正在播放,
     */
    private boolean isCurItemPlaying() {
        // Scans every adapter item linearly, so its cost grows with the item count; it runs on
        // every onScrolled call.
        if (feedSmallPlayerApi == null) {
            return false;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof SmallPlayItem) {
                SmallPlayItem smallPlayItem = (SmallPlayItem) adapter.getItem(i);
                if (feedSmallPlayerApi.isPlaying(smallPlayItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载更多的数据
     */

    private void addMoreList(List<SimpleModel> dataList) {
        // Returns early if trueSetData has not run yet or the page is empty.
        if (this.dataList == null) {
            return;
        }
        if (Utils.isEmpty(dataList)) {
            return;
        }
        // Example: with 6 models shown and two incoming items of 3 posters each, the start index
        // is 6 and 6 rows are inserted at positions 6 to 11.
        int start = this.dataList.size();
        List<TopScrollVerticalSingleModel> subList = new ArrayList<>();
        for (SimpleModel simpleModel : dataList) {
            // Only entries whose origin data is a poster-list item are expanded; each poster
            // becomes one card model using the current maxLine and maxHeight, which are not
            // recomputed here.
            if (simpleModel.mOriginData instanceof ONAVerticalTopPosterListItem) {
                ONAVerticalTopPosterListItem item = (ONAVerticalTopPosterListItem) simpleModel.mOriginData;
                ArrayList<DecorPoster> verticalTopPosterList = item.verticalTopPosterList;
                int size = verticalTopPosterList.size();
                for (int i = 0; i < size; i++) {
                    subList.add(new TopScrollVerticalSingleModel(verticalTopPosterList.get(i), maxLine, maxHeight));
                }
            }
        }
        adapter.getDataBuilder().addAll(subList);
        adapter.notifyItemRangeInserted(start, subList.size());
        adapter.notifyItemRangeChanged(start, subList.size());
    }

    private void calMaxLine() {
        // The reset means an empty poster list leaves one line and zero height.
        maxHeight = 0;
        maxLine = 1;
        if (item.verticalTopPosterList == null || item.verticalTopPosterList.isEmpty()) {
            return;
        }
        // Falls back to the screen width when the context is not an Activity.
        int containerWidth = getContext() instanceof Activity ? ScreenUtils.getWindowWidth((Activity) getContext()) : ScreenUtils
                .getScreenWidth();
        // 屏幕的尺寸减去两边的边距
        containerWidth = containerWidth - TopScrollVerticalPosterItem.SET_LAYOUT_LEFT - TopScrollVerticalPosterItem.SET_LAYOUT_RIGHT * 2;
        // 屏幕的14分之五
        containerWidth = containerWidth / 14 * 5;
        // Integer division comes before multiplying, so the card width truncates; for example,
        // 1000 px after margins gives 1000 / 14 = 71 and 71 * 5 = 355.
        for (int i = 0; i < item.verticalTopPosterList.size(); i++) {
            DecorPoster decorPoster = item.verticalTopPosterList.get(i);
            if (decorPoster == null || decorPoster.poster == null || decorPoster.poster.firstLine == null) {
                continue;
            }
            TextInfo textInfo = decorPoster.poster.firstLine;
            // The line count is taken at text size 15 and capped by maxLines only when maxLines is
            // positive; for example, 3 measured lines with maxLines 2 gives 2, and with maxLines 0
            // it stays 3.
            int tempLine = TextLineUtils.getLineCount(textInfo, containerWidth, 15, null);
            if (tempLine > textInfo.maxLines && textInfo.maxLines > 0) {
                tempLine = (int) textInfo.maxLines;
            }
            maxLine = Math.max(maxLine, tempLine);
            // 最大行数计算出来的高度
            maxHeight = Math.max(TextLineUtils.getTextHeight(textInfo, containerWidth, 15, AppUIUtils.dip2px(2)), maxHeight);
        }
    }

    /**
     * Starts at the first visible position and returns the first card that is at least 99%
     * visible, is a SmallPlayItem and has live data, after storing that card's index as its
     * position; scanning stops before the last adapter position.
     */
    public SmallPlayItem findFirstPlayableItem() {
        LogTools.logVerbose2(TAG,
                "findFirstPlayableItem");
        if (rv == null) {
            return null;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            LogTools.logInfo2(TAG,
                    "findFirstPlayableItem 第一个可播放Item没找到，因为firstVisibleItem为-1");
            return null;
        }
        SimpleAdapter simpleAdapter = (SimpleAdapter) rv.getAdapter();
        if (simpleAdapter == null) {
            LogTools.logInfo2(TAG,
                    "findFirstPlayableItem simpleAdapter == null");
            return null;
        }
        // 从第一个可见的开始逐个检测
        for (int index = firstVisiblePosition; index < simpleAdapter.getItemCount() - 1; index ++) {
            View childAt = layoutManager.findViewByPosition(index);
            // A position with no laid-out view ends the search rather than being skipped.
            if (childAt == null) {
                // 越界或者没找到
                return null;
            }
            // 一定是满足满足99%以上的
            if (ViewUtils.getVisiblePercent(childAt) < 99) {
                continue;
            }
            SimpleItem item = simpleAdapter.getItem(index);
            if (item instanceof SmallPlayItem) {
                SmallPlayItem smallPlayItem = (SmallPlayItem) item;
                if (smallPlayItem.hasLiveData()) {
                    item.setPos(index);
                    LogTools.logVerbose2(TAG,
                            "找到了第一个可播放Item :" + item);
                    return smallPlayItem;
                } else {
                    LogTools.logVerbose2(TAG,
                            "findFirstPlayableItem 没有下发直播数据 index=" + index);
                }
            }
        }
        LogTools.logInfo2(TAG,
                "第一个可播放Item没找到");
        return null;
    }

    @Override
    public View getPlayFollowView() {
        // Refreshes curSmallItem as a side effect, and onPlayEvent forwards to that value.
        curSmallItem = findFirstPlayableItem();
        if (curSmallItem != null && curSmallItem.hasLiveData()) {
            return curSmallItem.getPlayView();
        }
        LogTools.logInfo2(TAG,
                "getPlayView curSmallItem == null");
        return null;
    }

    /**
     * Forwards to whichever card the latest findFirstPlayableItem call chose, from here or from
     * the scroll-idle handler.
     */
    public void onPlayEvent(PlayerEvent playEvent) {
        if (curSmallItem != null) {
            curSmallItem.onPlayEvent(playEvent);
        } else {
            LogTools.logInfo2(TAG,
                    "onPlayEvent curSmallItem == null");
        }
    }

    private void updateFooterView() {
        final Context context = reboundLayout.getContext();
        // The footer appears only when the row item has an action with a url; otherwise any
        // earlier trigger view is removed.
        if (item.action == null || TextUtils.isEmpty(item.action.url)) {
            reboundLayout.clearTriggerView();
            return;
        }
        ReboundFooter view = getReboundFooter(context);
        int containerWidth = context instanceof Activity ? ScreenUtils.getWindowWidth((Activity) context) : ScreenUtils
                .getScreenWidth();
        // 屏幕的尺寸减去两边的边距
        containerWidth = containerWidth - TopScrollVerticalPosterItem.SET_LAYOUT_LEFT - TopScrollVerticalPosterItem.SET_LAYOUT_RIGHT * 2;
        // 屏幕的14分之五
        containerWidth = containerWidth / 14 * 5;
        // The footer height is the card width times aspectRatio; for example, 355 * 1.33 = 472.15,
        // which truncates to 472. On the reuse path aspectRatio keeps its value from the last
        // rebuild.
        int footerHeight = (int) (containerWidth * aspectRatio);
        reboundLayout.addFooterView(view, footerHeight);
    }

    @NonNull
    private ReboundFooter getReboundFooter(Context context) {
        ReboundFooter view = new ReboundFooter(context);
        view.setCallBack(new ReboundFooter.CallBack() {
            @Override
            public void doAction() {
                // Reads item.action when the footer fires, so it uses the item most recently
                // bound, reports the click first and then dispatches.
                ReportUtils.reportClick(item.action.reportParams, "", "");
                ActionUtils.dispatchAction(context, item.action);
            }

            @Override
            public void impOnlyOne(boolean isUp) {
                // The exposure type is 1 when isUp is true and 2 otherwise.
                ReportUtils.reportExposure((isUp ? 1 : 2), item.action.reportParams, "", "");
            }
        });
        return view;
    }

    @Override
    public void setPlayableItem(SmallPlayItem smallPlayItem) {
        // Only stored; this view reads its value nowhere.
        parentPlayItem = smallPlayItem;
    }

    @Override
    public void setPlayerApi(FeedSmallPlayerApi feedSmallPlayerApi) {
        this.feedSmallPlayerApi = feedSmallPlayerApi;
    }

    /**
     * 设置纯色背景或图片背景
     * imageUrl 图片背景的url
     * backgroundColor模块背景色
     */
    public void updateBg(String imageUrl, String backgroundColor) {
        // Hands both values and -1 straight to the helper, which applies them to the background
        // view.
        ONAViewHelper.setCommentBackground(containerBg, imageUrl, backgroundColor, -1);
    }

    public SmallPlayItem parentPlayItem;
    public SmallPlayItem curSmallItem;
}
