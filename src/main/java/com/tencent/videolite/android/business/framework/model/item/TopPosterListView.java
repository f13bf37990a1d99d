/*
 * Shows a horizontally scrolling row of poster cards inside a feed item, with a pull-past-the-end
 * footer that opens an action, page-by-page loading of more posters, and control of a small inline
 * player. trueSetData does the real binding: it reuses the cached card list when the
 * RecyclerView's tag already equals the feed position, and otherwise it measures text with
 * calMaxLine, builds the cards, and installs a new adapter and new listeners. When scrolling
 * stops, the scroll listener finds the first fully visible card with live data and resumes, stops
 * or pauses feedSmallPlayerApi. Later calls such as addMoreList, isCurItemPlaying and the update
 * methods use the adapter, dataList, maxLine and maxHeight set during that binding.
 */
package com.tencent.videolite.android.business.framework.model.item;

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
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.feed.HorizontallyFilePagerRecycleView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.StartSnapHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopPosterListItem;
import com.tencent.videolite.android.datamodel.cctvjce.TVChannelInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import lib.video.lite.common.ui.visibility.ViewVisibility;
import app.activity.RateLimiter;
import app.player.playable.PlayableCard;
import app.player.core.PlayerEvent;
import lib.video.lite.common.business.framework.item.FeedItemView;
import lib.video.lite.common.business.framework.pager.FilePagerModel;
import lib.video.lite.common.business.framework.report.ActionReporter;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.route2.ActionUtils;
import lib.video.lite.common.smallplayer.FeedSmallPlayerApi;
import lib.video.lite.common.smallplayer.PlayerApiAware;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class TopPosterListView extends FrameLayout implements FeedItemView, PlayerApiAware {


    public static final String TAG = "TopPosterListView";

    public static final String TAG_PRELOAD = "TopPosterListPreload";

    /**
     * Pixel width of 16dp, computed once when the class loads; in the square-corner theme it is
     * taken off the first card's text width.
     */
    public static final int DP16 = AppUtils.dip2px(16.0F);

    public ReboundLayout reboundLayout;
    public HorizontallyFilePagerRecycleView rv;
    /**
     * Cards for the bound position; the same list is stored in the caller's cache under that
     * position.
     */
    public List<TopScrollSingleModel> dataList;
    /**
     * Paging source passed to trueSetData; its noMore flag decides whether the row can rebound,
     * and its loadMore feeds addMoreList.
     */
    public FilePagerModel filePagerModel;
    public CommentBgView containerBg;

    /**
     * Created only when the cache lookup misses; a cache hit refills this existing adapter.
     */
    public SimpleAdapter adapter;

    public ONATopPosterListItem item;

    public FeedSmallPlayerApi feedSmallPlayerApi;

    public PlayableCard parentPlayItem;

    /**
     * Card last returned by findFirstPlayableItem; it receives play events and supplies the view
     * the player follows.
     */
    public PlayableCard curSmallItem;

    /**
     * maxLine and maxHeight are set by calMaxLine and passed into every card, including cards
     * added by addMoreList, so all cards in a row get the same text size; calMaxLine resets
     * maxHeight from -1 to 0.
     */
    public int maxLine = 1;
    public int maxHeight = -1;

    /**
     * Aligns cards to the start edge; trueSetData sets its start padding for each theme and
     * attaches it again.
     */
    public StartSnapHelper snapHelper = new StartSnapHelper();
    /**
     * Built with 500L; after scrolling stops, the player is resumed only when check() returns
     * true.
     */
    public RateLimiter timeChecker = new RateLimiter(500L);

    public TopPosterListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TopPosterListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopPosterListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TopPosterListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated views become children of this frame and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.item_scroll_with_preload, this, true);
        rv = findViewById(R.id.scroll_recycler_view);
        reboundLayout = findViewById(R.id.rebound_layout);
        containerBg = findViewById(R.id.container_bg);

        snapHelper.attachToRecyclerView(rv);

        // rv的tag记录当前绑定的position，tag与position相同时复用缓存数据，初始值设为-99
        rv.setTag(-99);
    }

    public void updateBg(String bgImage, String bgColor) {
        ONAViewHelper.setCommentBackground(containerBg, bgImage, bgColor, -1);
    }


    @Override
    public void setPlayableItem(PlayableCard item) {
        this.parentPlayItem = item;
    }

    @Override
    public void setPlayerApi(FeedSmallPlayerApi api) {
        feedSmallPlayerApi = api;
    }

    @Override
    public void setData(Object data, int position, List payloads) {
        // Makes the row full width and as tall as its content; the poster data itself is bound
        // later through trueSetData.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //重置一下
        if (filePagerModel != null) {
            // Resets paging so a reused view does not carry over the previous item's paging
            // progress.
            filePagerModel.reset();
        }
    }

    /**
     * Binds one feed item at the given position, either from the cache or by building everything
     * again; the caller owns the cache and shares it across bindings.
     */
    public void trueSetData(ONATopPosterListItem data, int position, HashMap<Integer, List<TopScrollSingleModel>> cache, FilePagerModel fModel) {
        item = data;
        this.filePagerModel = fModel;
        // 命中缓存就用缓存, 优化性能
        dataList = cache.get(position);
        // A cache hit needs a non-empty list and a tag equal to this position. For example, a view
        // last bound to 3 and bound to 3 again reuses its list, while a view last bound to 5 and
        // now bound to 3 rebuilds. The cast works because the tag is always set to an Integer.
        if (dataList != null && !dataList.isEmpty() && (int) rv.getTag() == position) {

            // The reuse path keeps the current layout manager, decorations, listeners and footer
            // logic, and only refills the data.
            adapter.getDataBuilder().clear().add(dataList);
            rv.getAdapter().notifyDataSetChanged();

        } else {
            dataList = new ArrayList<>();
            //计算出来一共需要展示多少行

            calMaxLine();

            if (item.topPosterList != null && !item.topPosterList.isEmpty()) {
                for (int k = 0; k < item.topPosterList.size(); k++) {
                    // calMaxLine has already run, so every card gets the row-wide line count and
                    // height. Channel info is matched by index, so posters beyond the end of
                    // tvChannelInfo get none.
                    TopScrollSingleModel m = new TopScrollSingleModel(item.topPosterList.get(k), maxLine, item.roundedCorners, maxHeight);
                    if (item.tvChannelInfo != null && k < item.tvChannelInfo.size()) {
                        m.tvChannelInfo = item.tvChannelInfo.get(k);
                    }
                    dataList.add(m);
                }
            }
            // An empty list is cached as well, but it fails the hit test, so the next binding for
            // this position rebuilds it.
            cache.put(position, dataList);

            rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // With no item animator, notifyDataSetChanged and range updates redraw cards without
            // change animations.
            rv.setItemAnimator(null);
            rv.setTag(position);

            // 清理掉历史decoration
            while (rv.getItemDecorationCount() > 0) {
                rv.removeItemDecorationAt(0);
            }
            // Earlier decorations are removed first so they do not stack; the spacing of this one
            // depends on roundedCorners.
            rv.addItemDecoration(new TopScrollPosterItemDecoration(item.roundedCorners));

            adapter = new SimpleAdapter(rv, new SectionedItemList().add(dataList));
            rv.setAdapter(adapter);

            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int area) {
                    // Only poster cards react to clicks, and the card model is read from the item
                    // view's tag.
                    if (holder.getItemViewType() != ItemViewTypes.TOP_POSTER) {
                        return;
                    }
                    TopScrollSingleModel item = (TopScrollSingleModel) holder.itemView.getTag();
                    if (item == null) {
                        return;
                    }
                    // Nothing happens when the poster has no action or its url is empty.
                    if (item.mOriginData != null && item.mOriginData.poster.action != null && !TextUtils.isEmpty(item.mOriginData.poster.action.url)) {
                        ActionUtils.dispatchAction(getContext(), item.mOriginData.poster.action);
                    }
                }
            });

            adapter.addOnViewHolderListener(new SimpleAdapter.OnViewHolderListener() {
                @Override
                public void onViewHolderCreated(RecyclerView.ViewHolder holder, int viewType) {

                    // Each new child view that can host a player gets the player API that is
                    // current when that view is created.
                    if (holder.itemView instanceof PlayerApiAware) {
                        ((PlayerApiAware) holder.itemView).setPlayerApi(feedSmallPlayerApi);
                    }
                }

                @Override
                public void onViewHolderBound(RecyclerView.ViewHolder holder, int position) {
                }
            });

            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The check runs 500 ms after scrolling stops. If a card in this row is
                        // playing: a current card without live data causes stop then resume; the
                        // current card already playing means nothing to do; otherwise the player
                        // resumes, limited by timeChecker. If no card here is playing, the player
                        // pauses.
                        HandlerUtils.postDelayed(() -> {
                            curSmallItem = findFirstPlayableItem();
                            if (feedSmallPlayerApi == null) {
                                return;
                            }
                            if (isCurItemPlaying()) {
                                if (curSmallItem != null && !curSmallItem.hasLiveData()) {
                                    feedSmallPlayerApi.stopPlay();
                                    feedSmallPlayerApi.resume();
                                    return;
                                }
                                if (feedSmallPlayerApi.isPlaying(curSmallItem)) {
                                    return;
                                }
                                if (timeChecker.check()) {
                                    feedSmallPlayerApi.resume();
                                }
                            } else {
                                if (feedSmallPlayerApi != null) {
                                    feedSmallPlayerApi.pause();
                                }
                            }

                        }, 500);


                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Scroll movement is reported to the player only while one of this row's cards
                    // is playing.
                    if(isCurItemPlaying()){
                        if (feedSmallPlayerApi != null) {
                            feedSmallPlayerApi.notifyScrolling(true);
                        }
                    }
                }
            });
        }

        // 需要动作则动作, 否则清除footer
        if (item.action != null && !TextUtils.isEmpty(item.action.url)) { // 有动作, 则加footer
            int deviceWidth = ScreenUtils.getScreenWidth();
            int remainWidth = UIHelper.getDimension(R.dimen.d19);
            // The integer division happens before the float multiply. For example, with a 1080px
            // screen and a remainWidth of 60, (1080 - 60) / 2 = 510, and 510 * 0.559 = 285.09,
            // which truncates to a 285px footer.
            int height = (int) ((deviceWidth - remainWidth) / 2 * 0.559f);
            ReboundFooter footer = new ReboundFooter(getContext());
            // Rounded cards use no footer offset; square cards offset it by 16dp.
            if (item.roundedCorners) {
                footer.setOffset(0);
            } else {
                footer.setOffset(AppUIUtils.dip2px(16.0F));
            }
            footer.setCallBack(new ReboundFooter.FooterCallBack() {
                @Override
                public void doAction() {
                    // A click is reported with the action's report params before the action is
                    // dispatched.
                    ActionReporter.reportClick(item.action.reportParams, "", "");

                    ActionUtils.dispatchAction(getContext(), item.action);
                }

                @Override
                public void impOnlyOne(boolean isImp) {

                    // Sends exposure type 1 when isImp is true and 2 otherwise.
                    ActionReporter.reportExpose(isImp ? 1 : 2, item.action.reportParams, "", "");
                }
            });

            reboundLayout.addFooterView(footer, height);
        } else { // 没动作, 则去掉历史footer
            reboundLayout.clearTriggerView();
        }

        // The rebound animation also counts as scrolling for a playing card.
        reboundLayout.setOnAniListener(() -> {
            if (isCurItemPlaying()) {
                if (feedSmallPlayerApi != null) {
                    feedSmallPlayerApi.notifyScrolling(true);
                }
            }
        });
        // The start padding is 16 for the rounded theme and 0 for the square theme.
        snapHelper.attachToRecyclerView(rv);
        if(item.roundedCorners) {
            snapHelper.setStartPadding(16);
        }else{
            snapHelper.setStartPadding(0);
        }
        setOnLoadMoreListener();
    }

    private void setOnLoadMoreListener() {
        rv.setLoadMoreListener(new HorizontallyFilePagerRecycleView.LoadMoreCallback() {
            @Override
            public boolean canRebound() {
                // Without a pager model the row can always rebound; with one, it can rebound only
                // while more pages remain.
                return filePagerModel != null ? !filePagerModel.noMore : true;

            }

            @Override
            public void onLoadMore() {
                if (TopPosterListView.this.filePagerModel != null) {
                    // Loaded models arrive through a callback and are turned into cards by
                    // addMoreList.
                    TopPosterListView.this.filePagerModel.loadMore(list -> {
                        addMoreList(list);
                    });

                }
            }
        });
    }


    // 把新加载的数据转换成海报数据, 追加到adapter里
    private void addMoreList(List<SimpleModel> list) {
        // Does nothing when the row has no cards yet or the loaded list is empty.
        if (dataList == null || Utils.isEmpty(dataList) || Utils.isEmpty(list)) {
            return;
        }
        int lastCount = dataList.size();
        List<TopScrollSingleModel> total = new ArrayList<>();
        for (SimpleModel model : list) {
            Object data = model.mOriginData;
            // Only ONATopPosterListItem payloads are expanded into cards; other models are
            // skipped.
            if (data instanceof ONATopPosterListItem) {
                ONATopPosterListItem item = (ONATopPosterListItem) data;
                ArrayList<DecorPoster> dp = item.topPosterList;
                ArrayList<TVChannelInfo> tcl = item.tvChannelInfo;
                for (int k = 0; k < dp.size(); k++) {
                    // Reuses the maxLine and maxHeight from the first binding, because calMaxLine
                    // does not run for appended posters.
                    TopScrollSingleModel m = new TopScrollSingleModel(dp.get(k), maxLine, this.item.roundedCorners, maxHeight);
                    if (tcl != null && k < tcl.size()) {
                        m.tvChannelInfo = tcl.get(k);
                    }
                    total.add(m);
                }
            }
        }

        adapter.getDataBuilder().add(total);
        adapter.notifyItemRangeInserted(lastCount, total.size());

        // 加载更多的节点样式要更新一下
        adapter.notifyItemRangeChanged(lastCount - 1, total.size() + 1);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /***
     * 计算文本 最多几行
     * 判断卡片 卡直角还是圆角 计算出路文本长度
     * 计算内部是否设置文本行数 取最大值
     * 计算文本高度
     */
    private void calMaxLine() {
        // Resets both values so a previous binding's size does not carry over; with no posters,
        // the row keeps one line and zero height.
        maxLine = 1;
        maxHeight = 0;
        int maxWidth = ScreenUtils.getScreenWidth();
        if (item.topPosterList == null || item.topPosterList.isEmpty()) {
            return;
        }
        if (item.roundedCorners) {
            //圆角主题
            int destWidth = (maxWidth - AppUIUtils.dip2px(40.0F)) / 2;

            for (int k = 0; k < item.topPosterList.size(); k++) {
                // Each poster's firstLine is read without a null check, so every poster must have
                // one.
                TextInfo textInfo = item.topPosterList.get(k).poster.firstLine;
                int lineCount = TextLineUtils.calcLineCount(textInfo, destWidth, 15, null);
                // Line count is capped by maxLines only when maxLines is positive. For example, 3
                // measured lines with maxLines 2 count as 2, and with maxLines 0 they count as 3.
                if (lineCount > textInfo.maxLines && textInfo.maxLines > 0) {//内容行数大于最大行数 直接取最大行数
                    maxLine = (int) Math.max(maxLine, textInfo.maxLines);
                } else {
                    maxLine = Math.max(maxLine, lineCount);
                }

                // A negative width only triggers a report; the measuring goes on.
                if (destWidth < 0) {
                    reportCrash(maxWidth, destWidth, k);
                }

                // maxHeight keeps the tallest measured text height across all posters.
                maxHeight = Math.max(TextLineUtils.calcHeight(textInfo, destWidth, 15, AppUIUtils.dip2px(2.0F)), maxHeight);
            }
        } else {
            //直角主题
            int destWidth = (maxWidth - AppUIUtils.dip2px(19.0F)) / 2;

            for (int k = 0; k < item.topPosterList.size(); k++) {
                TextInfo textInfo = item.topPosterList.get(k).poster.firstLine;
                // In the square theme the first card's text width is DP16 narrower than the
                // others.
                int lineCount = TextLineUtils.calcLineCount(textInfo, k == 0 ? (destWidth - DP16) : destWidth, 15, null);
                if (lineCount > textInfo.maxLines && textInfo.maxLines > 0) {//内容行数大于最大行数 直接取最大行数
                    maxLine = (int) Math.max(maxLine, textInfo.maxLines);
                } else {
                    maxLine = Math.max(maxLine, lineCount);
                }

                if (destWidth < 0) {
                    reportCrash(maxWidth, destWidth, k);
                }


                maxHeight = Math.max(TextLineUtils.calcHeight(textInfo, k == 0 ? (destWidth - DP16) : destWidth, 15, AppUIUtils.dip2px(2.0F)), maxHeight);
            }
        }
    }

    /**
     * Sends a "clck" event whose udf_kv map holds the event id, the current page (page id, stay
     * time, and referring page id), the screen width, the computed width and the poster index,
     * merged with the reporter's common params.
     */
    private void reportCrash(int maxWidth, int destWidth, int k) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", "top_poster_crash");
        Map<String, Object> curPageMap = new HashMap<>();
        Map<String, Object> refPageMap = new HashMap<>();
        refPageMap.put("pgid", PageReportHelper.getRefPageId());
        curPageMap.put("ref_pg", refPageMap);
        curPageMap.put("pg_stp", "" + PageReportHelper.getPageStayTime());
        curPageMap.put("pgid", "" + PageReportHelper.getPageId());

        params.put("cur_pg", curPageMap);
        params.put("screenWidth", maxWidth);
        params.put("width", destWidth);
        params.put("position", k);

        Map<String, Object> map = new HashMap<>();
        map.put("udf_kv", params);

        map.putAll(PageReportHelper.getReporter().getParams());

        MTAReport.reportWithKeyValues("clck", map, "");
    }

    /**
     * Passes the start time to every TopScrollPosterItem in the current adapter; returns when
     * there is no view or no items.
     */
    public void updateStartTime(long startTime) {
        if (rv == null) {
            return;
        }
        RecyclerView.Adapter a = rv.getAdapter();
        if (a instanceof SimpleAdapter) {
            List<SimpleItem> list = ((SimpleAdapter) a).getDataBuilder().getItems();
            if (list == null || list.isEmpty()) {
                return;
            }
            for (SimpleItem item : list) {
                if (item instanceof TopScrollPosterItem) {
                    ((TopScrollPosterItem) item).updateStartTime(startTime);
                }
            }
        }
    }

    /**
     * Asks each TopScrollPosterItem in the adapter to refresh its booking state; other item types
     * are skipped.
     */
    public void updateLiveCardBookStatus() {
        RecyclerView.Adapter a = rv.getAdapter();
        if (a instanceof SimpleAdapter) {
            List<SimpleItem> list = ((SimpleAdapter) a).getDataBuilder().getItems();
            if (list == null || list.isEmpty()) {
                return;
            }
            for (SimpleItem item : list) {
                if (item instanceof TopScrollPosterItem) {
                    ((TopScrollPosterItem) item).updateLiveCardBookStatus();
                }
            }
        }
    }

    /**
     * return 第一个可播放的item
     */
    public PlayableCard findFirstPlayableItem() {
        // Scans from the first visible position and stops at the first position that has no
        // laid-out view. Only cards at least 99% visible count, and the first PlayableCard with
        // live data is returned after its position is recorded with setPos.
        LogTools.logVerbose2(TAG, "findFirstPlayableItem");
        if (rv == null) {
            return null;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            LogTools.logWarn(TAG, "findFirstPlayableItem 第一个可播放Item没找到，因为firstVisibleItem为-1");
            return null;
        }

        SimpleAdapter simpleAdapter = (SimpleAdapter) rv.getAdapter();
        if (simpleAdapter == null) {
            LogTools.logWarn(TAG, "findFirstPlayableItem simpleAdapter == null");
            return null;
        }

        for (int index = firstVisibleItem; index < simpleAdapter.getItemCount(); index++) {
            View view = layoutManager.findViewByPosition(index);
            if (view == null) {
                return null;
            }
            if (ViewVisibility.getVisiblePercent(view) >= 99) {//只有完整显示，才可播放
                SimpleItem item = simpleAdapter.getItem(index);
                if (item instanceof PlayableCard) {
                    PlayableCard playableItem = (PlayableCard) item;
                    if (playableItem.hasLiveData()) {
                        item.setPos(index);
                        LogTools.logVerbose2(TAG, "找到了第一个可播放Item :" + item);
                        return playableItem;
                    } else {
                        LogTools.logVerbose2(TAG, "findFirstPlayableItem 没有下发直播数据 index=" + index);
                    }
                }
            }
        }

        LogTools.logWarn(TAG, "第一个可播放Item没找到");
        return null;
    }

    /**
     * Checks every adapter item, visible or not, and returns true as soon as the player reports
     * one of them playing; without a player API it returns false.
     */
    private boolean isCurItemPlaying() {
        if (feedSmallPlayerApi != null) {
            for (int index = 0; index < adapter.getItemCount(); index++) {
                if (adapter.getItem(index) instanceof PlayableCard) {
                    PlayableCard playableItem = (PlayableCard) adapter.getItem(index);
                    if (feedSmallPlayerApi.isPlaying(playableItem)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public View getPlayFollowView() {
        // Looks up the current card again each time, so the view returned matches what is visible
        // now.
        curSmallItem = findFirstPlayableItem();
        if (curSmallItem == null || !curSmallItem.hasLiveData()) {
            LogTools.logWarn(TAG, "getPlayView curSmallItem == null");
            return null;
        }
        return curSmallItem.getPlayView();
    }


    /**
     * Play events go only to the current card; with no current card they are logged and dropped.
     */
    public void onPlayEvent(PlayerEvent event) {
        if (curSmallItem != null) {
            curSmallItem.onPlayEvent(event);
            return;
        }
        LogTools.logWarn(TAG, "onPlayEvent curSmallItem == null");
    }


}
