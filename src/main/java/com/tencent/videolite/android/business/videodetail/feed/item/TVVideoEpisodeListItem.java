/*
 * Shows a horizontally scrolling strip of episode cards under a rich title header inside a detail
 * feed card, and pages in more episodes in either direction as the user scrolls. For a full bind,
 * bindView first measures title lines. It then rebuilds the header only if its serialized content
 * changed. Next it creates a fresh RefreshManager seeded from the model's video list, and finally
 * highlights and scrolls to the episode whose vid matches the model's highlight vid. Page requests
 * reuse one DetailVideoListRequest and choose the forward or backward cursor from the shared
 * Paging. Parsed responses update those cursors, append or prepend to the model's video list under
 * the lock, and are inserted at the matching end of the adapter. Binds that carry action payloads
 * only re-center and refresh single children.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.business.videodetail.feed.model.TVVideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelEpisodeRichTitleView;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsVideoSquareListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.GsonUtil;
import app.config.flags.AppContextHolder;
import app.feed.model.ActionPayload;
import app.feed.model.ItemListProvider;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.player.videoinfo.TitleTipShower;
import app.player.videoinfo.VisibleTitleTips;
import app.videodetail.item.ItemCallback;
import app.videodetail.holder.ListModelEvent;
import app.videodetail.holder.StatusHolder;
import app.videodetail.holder.VideoListEvent;
import app.videodetail.model.PagedVideoList;

/**
 * Serves as the feed item, as the list provider exposing its child items, as the callback that
 * receives selection changes from elsewhere, and as the source of completed-title tips; all four
 * roles read the fields below, which reflect the most recently bound holder.
 */
public class TVVideoEpisodeListItem
        extends SimpleItem<TVVideoEpisodeListModel>
        implements ItemListProvider, ItemCallback, TitleTipShower {

    public int defaultCount;
    /**
     * Number of title lines each episode card reserves; it starts at 1, updateMaxLine only ever
     * raises it, and it is copied into every episode model built afterwards, so cards in one strip
     * share a height.
     */
    public int maxLine;
    /**
     * One request object reused for every page; its dataKey is fixed in the constructor and only
     * pageContext changes per call in createHttp.
     */
    public DetailVideoListRequest request;
    /**
     * Snapshot of the adapter's content items, refreshed by selectCurrentEpisode and syncItemList;
     * it is null until the first full bind finds an adapter, and it is what getItems hands out.
     */
    public ArrayList<SimpleItem> items;
    /**
     * Forward and backward page cursors: pageContext and hasNextPage drive next-page loads,
     * refreshContext and hasPrePage drive previous-page loads.
     */
    public Paging paging;

    /**
     * Guards the writes to the model's video list and paging inside parseDetailResponse.
     */
    public Object lock = new Object();

    /**
     * Replaced on every full bind, so scroll callbacks, loadMoreIfNeeded and onItemSelected act on
     * the manager created for the latest bound holder.
     */
    public RefreshManager refreshManager;
    /**
     * Assigned from each ViewHolder constructor, so it holds the layout manager of the most
     * recently created holder.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Last holder passed to bindView; onItemSelected uses it and does nothing while it is null.
     */
    public ViewHolder currentHolder;

    /**
     * Falls back to an empty Paging when the model has none, so later reads of hasNextPage and
     * hasPrePage see zero, which blocks loading in both directions. When the model's paging
     * exists, the field and the model refer to the same object.
     */
    public TVVideoEpisodeListItem(TVVideoEpisodeListModel mModel) {
        super(mModel);
        defaultCount = 5;
        maxLine = 1;
        paging = mModel.mOriginData.paging;
        ensurePaging();
        request = new DetailVideoListRequest();
        request.dataKey = mModel.mOriginData.dataKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_item_detail_video_episode_list;
    }

    @Override
    public int getViewType() {
        return 36;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        currentHolder = vh;
        updateMaxLine(vh);
        bindRichTitle(vh);
        bindEpisodeList(vh, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Passes whatever layout manager and refresh manager the latest bind left behind, which are
     * null before any bind.
     */
    @Override
    public void findChildAndShowCompletedTitleTip() {
        VisibleTitleTips.showVisibleTitleTips(layoutManager, refreshManager);
    }

    /**
     * Views of one card, plus a flag that lets the item freeze horizontal scrolling of the strip.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public ImpressionRecyclerView swipe_target;
        public SwipeToLoadLayout swipe_to_load_layout;
        public LoadingFlashView loading_include;
        public CommonEmptyView empty_include;
        public FrameLayout richTitleView;
        public VideoCompletedTitlePopView completedTitlePopView;

        /**
         * Read by the custom layout manager on every scroll query; updateCompletedTitlePop sets it
         * false while the completed-title pop view is shown.
         */
        public boolean canScrollHorizontally = true;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            swipe_target = itemView.findViewById(R.id.swipe_target);
            swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
            swipe_to_load_layout.setNotCancelSlideIntercept();
            loading_include = itemView.findViewById(R.id.loading_include);
            empty_include = itemView.findViewById(R.id.empty_include);
            richTitleView = itemView.findViewById(R.id.rich_title_view);
            completedTitlePopView = itemView.findViewById(R.id.complete_video_title_tip_layout);
            // The anonymous manager reads canScrollHorizontally live, so toggling the flag takes
            // effect on the next touch without a rebind; the manager is also stored in the outer
            // layoutManager field.
            layoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return canScrollHorizontally;
                }
            };
            swipe_target.setLayoutManager(layoutManager);
        }
    }

    /**
     * Rebuilds the header only when needed. If the current child already shows a title and third
     * line whose Gson JSON equals the model's, it returns early. Both third lines being null
     * counts as equal. A null stored title, a mismatch on either part, or any exception during the
     * comparison falls through to a full rebuild.
     */
    private void bindRichTitle(ViewHolder vh) {
        ONARichTitleItem title = mModel.mOriginData.title;
        if (title == null) {
            return;
        }

        try {
            View child = vh.richTitleView.getChildAt(0);
            if (child instanceof ModelEpisodeRichTitleView) {
                ModelEpisodeRichTitleView child1 = (ModelEpisodeRichTitleView) child;
                ONARichTitleItem titleItem = child1.getTitleItem();
                boolean equals = false;
                if (titleItem != null) {
                    equals = TextUtils.equals(GsonUtil.getGson().toJson(titleItem),
                            GsonUtil.getGson().toJson(title));
                }

                TextInfo thirdLine = child1.getThirdLine();
                boolean equals2 = false;
                if (thirdLine != null && mModel.mOriginData.thirdLine != null) {
                    equals2 = TextUtils.equals(GsonUtil.getGson().toJson(thirdLine),
                            GsonUtil.getGson().toJson(mModel.mOriginData.thirdLine));
                } else if (thirdLine == null && mModel.mOriginData.thirdLine == null) {
                    equals2 = true;
                }

                if (equals && equals2) {
                    return;
                }
            }
        } catch (Exception e) {
        }

        int itemHeight = title.height;
        // A height of zero leaves the container's current height unchanged.
        if (itemHeight != 0) {
            UIHelper.setLayoutSize(vh.container, -100, itemHeight);
        }

        String bgColorStr = title.bgColor;
        vh.container.setBackgroundColor(ColorUtils.parseColor(bgColorStr));

        // Old children are removed before adding, so after this step richTitleView holds exactly
        // one title view, which the check above inspects at index 0.
        vh.richTitleView.removeAllViews();
        ModelEpisodeRichTitleView titleViewNew = new ModelEpisodeRichTitleView(vh.richTitleView.getContext());
        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height constants.
        vh.richTitleView.addView(titleViewNew, -1, -2);
        titleViewNew.bind(title, mModel.mOriginData.thirdLine, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the header posts the whole list model as an event before the click is
                // reported.
                ListModelEvent.postListModel(mModel);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Takes one of two paths. With matching action payloads, only the affected children are
     * touched and the strip keeps its manager. Otherwise the strip gets a new RefreshManager and
     * is scrolled to the highlighted episode.
     */
    private void bindEpisodeList(ViewHolder vh, int position, List payloads) {
        List<ActionPayload> actionPayloads = ActionPayload.filterByType(position, payloads);
        if (!actionPayloads.isEmpty()) {
            for (ActionPayload ap : actionPayloads) {
                // The first payload element is the child index; if it is in range and that child
                // is selected, the strip centers it and records it as this item's sub-position,
                // which checkLoadMoreAtCurrent later reads.
                int index = (int) ap.getItem(0);
                if (!Utils.isEmpty(items) && index < items.size()) {
                    if (items.get(index).isSelected()) {
                        RecyclerHelper.scrollToCenter(vh.swipe_target, index, 100);
                        setSubPos(index);
                    }
                }
                // The child is notified with a new payload carrying its index, so it can apply a
                // partial update instead of a full rebind.
                ActionPayload pl = ActionPayload.create(index, 0);
                vh.swipe_target.getAdapter().notifyItemChanged(index, pl);
            }
            return;
        }

        // initRefreshManager adds a new scroll listener on each full bind; clearing first leaves
        // only one, otherwise every stale listener would also fire page requests.
        vh.swipe_target.clearOnScrollListeners();
        initRefreshManager(vh);

        // The default offset of 64 dp applies when the selected model cannot be read. A known
        // uiType centers the card instead. With a 1080 px narrow side and d48 at 144 px, uiType 1
        // or 3 gives (1080 - 144) / 2 = 468. Other types use a card width of (1080 - 144) / 2.5 =
        // 374, giving (1080 - 374) / 2 = 353.
        int childPosition = selectCurrentEpisode(vh);
        int offset = AppUIUtils.dip2px(64);
        int screenWidth = UIHelper.getScreenMinSide(vh.itemView.getContext());
        if (childPosition != -1) {
            if (refreshManager != null && refreshManager.getDataBuilder() != null) {
                SimpleItem selectedItem = refreshManager.getDataBuilder().getItem(childPosition);
                if (selectedItem != null) {
                    Object object = selectedItem.getModel();
                    if (object instanceof VideoEpisodeModel) {
                        VideoEpisodeModel model = (VideoEpisodeModel) object;
                        if (model.uiType == 1) {
                            offset = (screenWidth - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2;
                        } else if (model.uiType == 3) {
                            offset = (screenWidth - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2;
                        } else {
                            offset = (screenWidth - (int) ((screenWidth - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5)) / 2;
                        }
                    }
                }
            }

            // If the selected child is already laid out, its current left edge wins, so the scroll
            // keeps it where it is instead of jumping.
            final View viewByPosition = vh.swipe_target.getLayoutManager().findViewByPosition(childPosition);
            if (viewByPosition != null) {
                offset = viewByPosition.getLeft();
            }
        }
        scrollToSelected(vh, offset);
    }

    private boolean isLargeLayout() {
        return mModel.mOriginData.uiType == 1;
    }

    /**
     * Marks each episode item selected or not by comparing its vid with the model's highlight vid.
     * Returns the index of the match, or -1 when there is no adapter, no data builder or no match.
     * The index counts every content item, including non-episode types. If several items match,
     * the last one wins.
     */
    private int selectCurrentEpisode(ViewHolder viewHolder) {
        RecyclerView recyclerView = viewHolder.swipe_target;
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            return -1;
        }

        SectionedItemList sectionedItemList = adapter.getDataBuilder();

        if (sectionedItemList == null) {
            return -1;
        }

        items = adapter.getDataBuilder().getContentItems();

        int childPosition = -1;
        int index = 0;

        for (SimpleItem item : sectionedItemList.getContentItems()) {
            if (item.getViewType() == ItemViewTypes.EPISODE_ITEM_TYPE || item.getViewType() == ItemViewTypes.EPISODE_LARGE_ITEM_TYPE) {
                VideoEpisodeModel videoEpisodeModel = (VideoEpisodeModel) item.getModel();
                VideoData videoData = videoEpisodeModel.mOriginData;
                boolean isSelected = videoData.vid.equals(mModel.getHighlightVid());

                if (isSelected) {
                    item.setSelected(true);
                    childPosition = index;
                } else {
                    item.setSelected(false);
                }
            }
            index++;
        }

        return childPosition;
    }

    /**
     * Recomputes the selection, returns without scrolling when nothing is selected, and otherwise
     * places the selected item at the given left offset.
     */
    private void scrollToSelected(ViewHolder vh, int left) {
        int childPosition = selectCurrentEpisode(vh);
        if (childPosition == -1) {
            return;
        }
        // selected item is already the first visible one, return;
        if (((LinearLayoutManager) vh.swipe_target.getLayoutManager()).findFirstVisibleItemPosition() <= childPosition
                && ((LinearLayoutManager) vh.swipe_target.getLayoutManager()).findFirstVisibleItemPosition() >= childPosition) {
            return;
        }

        ((LinearLayoutManager) vh.swipe_target.getLayoutManager()).scrollToPositionWithOffset(childPosition, left);
    }

    /**
     * Wires a fresh RefreshManager to the holder's views each time it runs, then seeds it with
     * episode models built from the model's full video list and applies them. Because
     * parseDetailResponse also writes loaded pages into that list, a rebind restores every page
     * loaded so far. Refresh is off, load-more is on, and the preload count is 5.
     */
    private void initRefreshManager(ViewHolder vh) {
        vh.swipe_target.addOnScrollListener(new LinearOnScrollListener(
                (LinearLayoutManager) vh.swipe_target.getLayoutManager()) {
            // Scrolling near the end requests the next page only while the cursor says one exists;
            // near the start, onLoadLastPage requests the previous page under the same rule.
            @Override
            public void onLoadMore() {
                if (refreshManager != null) {
                    if (paging.hasNextPage == 1) {
                        refreshManager.requestWithMode(1002);
                    }
                }
            }

            @Override
            public void onLoadLastPage() {
                super.onLoadLastPage();
                if (refreshManager != null) {
                    if (paging.hasPrePage == 1) {
                        refreshManager.requestWithMode(1001);
                    }
                }
            }
        });

        // With no item animator, the bulk refresh after a prepend and the range insert after an
        // append apply without animation.
        vh.swipe_target.setItemAnimator(null);

        LoadCallbackAdapter lis = new LoadCallbackAdapter() {
            @Override
            public void refreshMoreSuccess(List loadedDatas) {
                // Posting defers syncItemList to a later task, so items is read from the data
                // builder only after the insert that triggered this callback has finished.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        syncItemList(vh);
                    }
                });
            }

            @Override
            public void loadMoreSuccess(List loadedDatas) {
                super.loadMoreSuccess(loadedDatas);
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        syncItemList(vh);
                    }
                });
            }
        };

        refreshManager = new RefreshManager();
        refreshManager.setRecyclerView(vh.swipe_target)
                .setSwipeToLoadLayout((SwipeToLoadLayout) vh.swipe_to_load_layout)
                .setLoadingView(vh.loading_include)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getAppContext()))
                .setEmptyView(vh.empty_include)
                .setLoadCallback(lis)
                .setPreloadCount(5)
                .setLoadMoreSupported(true)
                .setRefreshSupported(false)
                .setDataParser(new DataParser() {
                    // mode 1002 loads the next page, mode 1001 the previous one
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {
                        // Any mode other than 1001 and 1002 sends the request with whichever
                        // pageContext was set last.
                        if (mode == 1002) {
                            request.pageContext = paging.pageContext;
                        } else if (mode == 1001) {
                            if (paging.hasPrePage == 0) {
                                // 没有上一页的数据，不要发请求
                                requestBuilder.setPayload(null);
                                return;
                            }
                            request.pageContext = paging.refreshContext;
                        }
                        requestBuilder.setPayload(request);
                    }

                    @Override
                    public boolean doParseForLocal(int resultCode, Object response, List result,
                                                   ParseResult parseResult, RequestBuilder requestBuilder,
                                                   int requestMode, ObjectCodec codec) {
                        return false;
                    }

                    @Override
                    public boolean doParseForNetWork(int resultCode, Object response, List result, ParseResult parseResult,
                                                     RequestBuilder requestBuilder, int requestMode) {
                        return parseDetailResponse(resultCode, response, result, parseResult, requestBuilder, requestMode);
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper helper, List<?> oldData,
                                                  List<?> newData, int requestMode) {
                        // A previous page is inserted at index 0, and the strip scrolls to
                        // newData.size(), where the formerly first item now sits: with 5 items
                        // prepended, old position 0 becomes 5. A next page goes after the
                        // oldData.size() existing items: with 10 old and 5 new, positions 10 to 14
                        // are reported as inserted.
                        if (1001 == requestMode) {
                            refreshManager.getDataBuilder().insertContentModels(0, (List<VideoEpisodeModel>) newData);
                            vh.swipe_target.getAdapter().notifyDataSetChanged();
                            vh.swipe_target.scrollToPosition(newData.size());
                        } else if (1002 == requestMode) {
                            refreshManager.getDataBuilder().insertContentModels(oldData.size(), (List<VideoEpisodeModel>) newData);
                            vh.swipe_target.getAdapter().notifyItemRangeInserted(oldData.size(), newData.size());
                        }

                        // After the insert, the matching callback is invoked directly so that
                        // items gets resynced; mode 1003 receives the same callback as 1001 but
                        // inserts nothing in this method.
                        if (1001 == requestMode || 1003 == requestMode) {
                            lis.refreshMoreSuccess(newData);
                        } else if (1002 == requestMode) {
                            lis.loadMoreSuccess(newData);
                        }
                        return true;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List<?> data, ParseResult parseResult, int requestMode) {
                        return true;
                    }
                }).setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int type) {
                        // The click position indexes the data builder, and only episode models
                        // post a video event, carrying this item's own position and the child
                        // position.
                        Object object = refreshManager.getDataBuilder().getItem(position).getModel();
                        if (object instanceof VideoEpisodeModel) {
                            VideoData videoData = ((VideoEpisodeModel) object).mOriginData;
                            VideoListEvent.postVideoEvent(videoData, (BaseVideoListModel) mModel, getPos(), position);
                        }
                    }
                })
                .setOnEventListener(new SimpleAdapter.OnEventListener() {
                    @Override
                    public void onEvent(RecyclerView.ViewHolder holder, int position, int type, Object event) {
                        // Only StatusHolder events toggle the completed-title pop view; other
                        // event types are ignored.
                        if (vh != null) {
                            if (event instanceof StatusHolder) {
                                updateCompletedTitlePop(vh, (StatusHolder) event);
                            }
                        }
                    }
                });
        refreshManager.initComponents(false);
        refreshManager.getDataBuilder().appendContentModels(buildEpisodeItems());
        refreshManager.applyDataBuilder(refreshManager.getDataBuilder());
    }

    /**
     * Turns a network result into episode models and updates the cursors and the model's stored
     * list along the way. A nonzero transport code fails at once. A nonzero errCode also fails,
     * copying errCode and errMsg into parseResult with errorType 2.
     */
    private boolean parseDetailResponse(int resultCode, Object response, List result,
                                        DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int requestMode) {
        if (resultCode != 0) {
            parseResult.success = false;
            return false;
        }

        DetailVideoListResponse res = ((DetailVideoListResponse) (((ResponseData) response).getResult()));

        if (res.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = res.errCode;
            parseResult.errorMsg = res.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }

        // Only the cursor for the requested direction moves: mode 1002 updates the forward cursor,
        // and any other mode updates the backward one.
        if (requestMode == 1002) {
            paging.pageContext = res.paging.pageContext;
            paging.hasNextPage = res.paging.hasNextPage;
        } else {
            paging.refreshContext = res.paging.refreshContext;
            paging.hasPrePage = res.paging.hasPrePage;
        }

        // Load-more availability follows the response's hasNextPage flag.
        refreshManager.setLoadMoreEnabled2(res.paging.hasNextPage == 1);

        // An empty video list counts as success only when a next-page request has reached the end
        // (hasNextPage 0); anything else fails with error code -2000 and errorType 1.
        if (Utils.isEmpty(res.videoList)) {
            if (res.paging.hasNextPage == 0 && requestMode == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        final List<VideoEpisodeModel> episodeItemModels = new ArrayList<>();
        for (VideoData VideoData : res.videoList) {
            VideoEpisodeModel videoEpisodeModel = new VideoEpisodeModel(VideoData);
            // Each model gets the card's uiType and the current maxLine, the same as in
            // buildEpisodeItems, so loaded cards and seeded cards look alike.
            videoEpisodeModel.uiType = ((ONATVDetailsVideoSquareListItem) mModel.mOriginData).uiType;
            videoEpisodeModel.maxLine = maxLine;
            episodeItemModels.add(videoEpisodeModel);
        }

        // Keeps the model's list in step with the adapter: next pages are appended and other pages
        // are prepended in response order, so a later initRefreshManager rebuilds the same
        // sequence.
        synchronized (lock) {
            if (requestMode == 1002) {
                mModel.mOriginData.videoList.addAll(res.videoList);
                mModel.mOriginData.paging.pageContext = res.paging.pageContext;
                mModel.mOriginData.paging.hasNextPage = res.paging.hasNextPage;
            } else {
                mModel.mOriginData.videoList.addAll(0, res.videoList);
                mModel.mOriginData.paging.refreshContext = res.paging.refreshContext;
                mModel.mOriginData.paging.hasPrePage = res.paging.hasPrePage;
            }
        }

        result.addAll(episodeItemModels);

        // Applies the same end-of-list rule as above when result is still empty, failing with
        // error code -2001.
        if (result.size() == 0) {
            if (res.paging.hasNextPage == 0 && requestMode == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        parseResult.success = true;
        return true;
    }

    /**
     * Returns an immutable empty list for null or empty input; otherwise returns one model per
     * video, each carrying the current maxLine.
     */
    private List<VideoEpisodeModel> buildEpisodeModels(List<VideoData> videoDatas) {
        if (videoDatas == null || videoDatas.size() <= 0) {
            return Collections.emptyList();
        }
        List<VideoEpisodeModel> episodeModels = new ArrayList<>();
        for (int i = 0; i < videoDatas.size(); i++) {
            VideoEpisodeModel videoEpisodeModel = new VideoEpisodeModel(videoDatas.get(i));
            videoEpisodeModel.maxLine = maxLine;
            episodeModels.add(videoEpisodeModel);
        }
        return episodeModels;
    }

    private void ensurePaging() {
        if (paging == null) {
            paging = new Paging();
        }
    }

    /**
     * Builds the seed models from the model's whole video list, each carrying the card's uiType
     * and the current maxLine.
     */
    public List<? extends SimpleModel> buildEpisodeItems() {
        List<VideoEpisodeModel> models = new ArrayList<>();
        for (VideoData VideoData : mModel.mOriginData.videoList) {
            VideoEpisodeModel videoEpisodeModel = new VideoEpisodeModel(VideoData);
            videoEpisodeModel.uiType = ((ONATVDetailsVideoSquareListItem) mModel.mOriginData).uiType;
            videoEpisodeModel.maxLine = maxLine;
            models.add(videoEpisodeModel);
        }
        return models;
    }

    /**
     * Measures each video's first title line, with 14 as the text size argument, against a width
     * of (narrow screen side - d48) / 2.5. maxLine is raised to the largest count found, capped
     * per title by its maxLines when that is positive. Example: a 1080 px side and 144 px d48 give
     * a 374 px width. A title needing 3 lines with maxLines 2 lifts maxLine to at least 2, and one
     * needing 2 lines with maxLines 0 lifts it to 2.
     */
    private int updateMaxLine(ViewHolder vh) {
        int firstTitleTextView = (int) (
                (UIHelper.getScreenMinSide(vh.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5);
        if (mModel.mOriginData.videoList != null && mModel.mOriginData.videoList.size() > 0) {
            for (int i = 0; i < mModel.mOriginData.videoList.size(); i++) {
                if (mModel.mOriginData.videoList.get(i) == null
                        || mModel.mOriginData.videoList.get(i).poster == null
                        || mModel.mOriginData.videoList.get(i).poster.poster == null) {
                    // The scan stops at the first entry missing its poster data and keeps whatever
                    // maximum it had reached.
                    return maxLine;
                }

                TextInfo title = mModel.mOriginData.videoList.get(i).poster.poster.firstLine;
                int l = TextLineUtils.measureLineCount(title, firstTitleTextView, 14);
                if (l > title.maxLines && title.maxLines > 0) {
                    this.maxLine = (int) Math.max(this.maxLine, title.maxLines);
                } else {
                    maxLine = Math.max(this.maxLine, l);
                }
            }
        }
        return maxLine;
    }

    @Override
    public Object getImpression() {
        return mModel.mOriginData.impression;
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        return items;
    }

    @Override
    public int resolveIndex(String vid) {
        return 0;
    }

    /**
     * Applies a page of videos loaded elsewhere to this strip, returning early when no holder,
     * view, adapter or manager exists yet. A total of 1002 appends after the current item count;
     * any other value prepends and refreshes the whole adapter.
     */
    @Override
    public void onItemSelected(PagedVideoList pagedVideoList) {
        if (currentHolder == null) {
            return;
        }
        RecyclerView swipe_target = currentHolder.swipe_target;
        if (swipe_target == null) {
            return;
        }
        SimpleAdapter adapter = (SimpleAdapter) swipe_target.getAdapter();
        if (refreshManager == null || adapter == null) {
            return;
        }
        List<VideoEpisodeModel> items = buildEpisodeModels(pagedVideoList.videos);
        if (pagedVideoList.total == 1002) {
            int count = adapter.getItemCount();
            refreshManager.getDataBuilder().appendContentModels(items);
            adapter.notifyItemRangeInserted(count, items.size());
        } else {
            // 刷新是新插入到队列最前面的
            refreshManager.getDataBuilder().insertContentModels(0, items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the items snapshot from the adapter's data builder, leaving it untouched when the
     * adapter or the builder is missing.
     */
    private void syncItemList(ViewHolder holder) {
        SimpleAdapter simpleAdapter = (SimpleAdapter) holder.swipe_target.getAdapter();
        if (simpleAdapter == null) {
            return;
        }

        if (simpleAdapter.getDataBuilder() == null) {
            return;
        }

        items = simpleAdapter.getDataBuilder().getContentItems();
    }

    /**
     * Uses the sub-position recorded when a payload bind centered a selected child.
     */
    public void checkLoadMoreAtCurrent() {
        loadMoreIfNeeded(getSubPos());
    }

    /**
     * Requests the next page when fewer than 5 content items lie past the given position and no
     * request is in flight. With 20 items, position 16 leaves 4, so it loads if hasNextPage is 1.
     * Position 15 leaves 5, so it does not load.
     */
    public void loadMoreIfNeeded(int position) {
        if (refreshManager != null && !refreshManager.isRequesting()) {
            if (refreshManager.getDataBuilder().getContentCount() - position < 5) {
                if (paging.hasNextPage == 1) {
                    refreshManager.requestWithMode(1002);
                }
            }
        }
    }

    /**
     * While the pop view is visible, the strip's horizontal scrolling is frozen through the holder
     * flag; hiding the pop view releases it.
     */
    private void updateCompletedTitlePop(ViewHolder holder, StatusHolder statusHolder) {
        if (statusHolder.visible) {
            holder.canScrollHorizontally = false;
            holder.completedTitlePopView.show(statusHolder);
        } else {
            holder.canScrollHorizontally = true;
            holder.completedTitlePopView.hide();
        }
    }
}
