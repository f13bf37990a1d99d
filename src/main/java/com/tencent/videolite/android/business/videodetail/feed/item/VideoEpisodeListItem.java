/*
 * Shows a horizontally scrolling strip of episodes inside a feed item, backed by a RefreshManager
 * that loads earlier and later pages from the network. The constructor captures the model's paging
 * cursor and request key. bindView records the holder, finds the full-version index, wires scroll
 * listeners, builds a RefreshManager seeded with the model's current videos, styles the
 * full-version button and scrolls the highlighted episode into view. Network pages pass through
 * parseNetworkResponse, which updates the item's paging and the model's paging and video list
 * under dataLock; processSuccess then inserts the parsed models into the data holder. Episode and
 * full-version clicks record a sub-position and forward to the item's click listener.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeModel;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.videodetail.item.ItemCallback;
import app.videodetail.model.PagedVideoList;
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
import app.config.flags.AppContextHolder;
import app.gesture.TextViewHelper;

/**
 * Feed item whose view hosts its own nested list. onItemSelected feeds pages into that list from
 * outside, and the nested content items cached in itemList are exposed through getItems and
 * setItemList.
 */
public class VideoEpisodeListItem extends SimpleItem<VideoEpisodeListModel> implements ItemListProvider, ItemCallback {

    /**
     * Cached content items of the nested adapter, refreshed by selectHighlightedEpisode and
     * syncItemList. The payload path of bindView reads it to decide whether a changed index is
     * selected; it is null until a full bind finds an adapter.
     */
    public ArrayList<SimpleItem> itemList;
    /**
     * One request object is reused for every page; only pageContext changes between calls, and
     * createHttp sets it from the paging cursor.
     */
    public DetailVideoListRequest listRequest;
    /**
     * Replaced on every full bind. Until the first one, onItemSelected, the scroll triggers and
     * loadMoreIfNeeded all return without doing anything.
     */
    public RefreshManager refreshManager;
    /**
     * Starts as the model's own paging object, or as a fresh Paging when the model has none, so it
     * is the same instance as the model's cursor whenever the model supplied one.
     */
    public Paging paging;
    /**
     * Guards the model's videoList between the scan in findFullVideoIndex and the inserts in
     * parseNetworkResponse.
     */
    public Object dataLock;
    /**
     * The holder from the most recent bind; onItemSelected works through it and stops early while
     * it is null.
     */
    public ViewHolder itemHolder;

    /**
     * Serves both as the RefreshManager preload threshold and as the limit in loadMoreIfNeeded:
     * with 20 items held and sub-position 16, 20 - 16 = 4 < 5, so a next page is requested.
     */
    public static final int LOAD_MORE_THRESHOLD = 5;

    /**
     * Looks up the child views and configures the nested list once per holder: a horizontal linear
     * layout with an 8dp gap to the right of each child.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public ImpressionRecyclerView swipe_target;
        public SwipeToLoadLayout swipe_to_load_layout;
        public LoadingFlashView loading_include;
        public CommonEmptyView empty_include;
        public TextView full_version_tv;
        public ViewGroup full_version_container;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            swipe_target = view.findViewById(R.id.swipe_target);
            swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
            swipe_to_load_layout.setNotCancelSlideIntercept();
            loading_include = view.findViewById(R.id.loading_include);
            empty_include = view.findViewById(R.id.empty_include);
            full_version_tv = view.findViewById(R.id.full_version_tv);
            full_version_container = view.findViewById(R.id.full_version_container);

            // Horizontal and not reversed. The divider below and the casts in several methods of
            // the item rely on this being a LinearLayoutManager.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false);
            swipe_target.setLayoutManager(linearLayoutManager);
            RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                        // 如果是横向排列的list
                        // 则右边有一个间隔
                        outRect.right = AppUIUtils.dpToPx(view.getContext(), 8);
                    }
                }
            };
            // The decoration is added in the constructor, which runs once per holder, so rebinding
            // a recycled holder does not stack gaps.
            swipe_target.addItemDecoration(divider);

        }
    }

    /**
     * initPaging must run before anything reads paging, because the model may carry no paging
     * object. The request's dataKey is set once here, and only its pageContext changes afterwards.
     */
    public VideoEpisodeListItem(VideoEpisodeListModel model) {
        super(model);
        dataLock = new Object();
        paging = model.mOriginData.paging;
        initPaging();
        listRequest = new DetailVideoListRequest();
        listRequest.dataKey = model.mOriginData.dataKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_video_episode_list;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Reports index 0 for every string passed in.
     */
    @Override
    public int resolveIndex(String s) {
        return 0;
    }

    /**
     * Wraps each VideoData in a VideoEpisodeModel, keeping the order. Null or empty input yields
     * Collections.emptyList(), which is immutable, so callers must not add to the result. Unlike
     * buildEpisodeModels, it leaves uiType unset.
     */
    private List<VideoEpisodeModel> toEpisodeModels(List<VideoData> videoList) {
        if (videoList != null && videoList.size() > 0) {
            ArrayList<VideoEpisodeModel> arrModel = new ArrayList<>();
            for (int i = 0; i < videoList.size(); i++) {
                arrModel.add(new VideoEpisodeModel(videoList.get(i)));
            }
            return arrModel;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The action map is ignored; this item binds no actions.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {

    }

    /**
     * Pushes an externally supplied page into the nested list without a network request. It needs
     * a bound holder, an attached adapter and an existing RefreshManager, and returns silently if
     * any is missing.
     */
    @Override
    public void onItemSelected(PagedVideoList data) {
        if (itemHolder == null) {
            return;
        }
        if (itemHolder.swipe_target == null) {
            return;
        }
        SimpleAdapter adapter = (SimpleAdapter) itemHolder.swipe_target.getAdapter();
        if (refreshManager == null || adapter == null) {
            return;
        }
        List<VideoEpisodeModel> addList = toEpisodeModels(data.videos);

        // A total equal to 1002, the same value the scroll trigger uses for next pages, appends
        // the videos: with 12 items shown and 4 new ones, insertion is announced for positions 12
        // to 15. Any other total prepends the videos and redraws the whole list.
        if (data.total == 1002) {
            // 加载更多
            // 传递进来的data，就是新加的多的数据
            int insertFrom = adapter.getItemCount();
            refreshManager.getDataHolder().appendAll(addList);
            adapter.notifyItemRangeInserted(insertFrom, addList.size());

        } else {
            refreshManager.getDataHolder().insertAll(0, addList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Has two paths: a payload-only rebind that updates selection inside the nested list, and a
     * full bind that rebuilds the listeners and the RefreshManager. The holder is stored in
     * itemHolder first, so onItemSelected can reach it on either path.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        itemHolder = viewHolder;

        // Computed before either path because the full-version button and its visibility both
        // depend on it; -1 means no video is flagged as the full version.
        int fullVersionPos = findFullVideoIndex();

        final LinearLayoutManager layoutManager = (LinearLayoutManager) viewHolder.swipe_target.getLayoutManager();
        // Only payloads that match this position are handled; if none match, the method falls
        // through to the full bind.
        final List<ActionPayload> payloadList = ActionPayload.filterByType(position, payloads);
        if (!payloadList.isEmpty()) {
            // payload 更新
            for (ActionPayload act : payloadList) {
                // The first element of each payload is read as an index inside the nested list. A
                // selected item there is centred and stored as the sub-position, and then its row
                // is notified with a fresh payload.
                int index = (Integer) act.getItem(0);
                if (!Utils.isEmpty(itemList) && index < itemList.size() && itemList.get(index).isSelected()) {
                    // 选中的移动到可见区域
                    RecyclerHelper.scrollToCenter(viewHolder.swipe_target, index, 100);
                    setSubPos(index);
                }
                ActionPayload newAct = ActionPayload.create(index, 0);
                viewHolder.swipe_target.getAdapter().notifyItemChanged(index, newAct);
            }

            // Returning here skips rebuilding the listeners and the RefreshManager, so a payload
            // bind keeps the existing scroll listeners and data.
            bindFullVersionButton(viewHolder, fullVersionPos, layoutManager);
            return;
        }


        // Checked once now and again on every scroll, so the floating full-version shortcut
        // follows the first visible position.
        refreshFullVersionVisibility(viewHolder, layoutManager, fullVersionPos);
        // Clearing first drops the listeners added by earlier binds of a recycled holder,
        // including the paging listener from initRefreshManager, which is added again below.
        viewHolder.swipe_target.clearOnScrollListeners();
        viewHolder.swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                refreshFullVersionVisibility(viewHolder, layoutManager, fullVersionPos);
            }
        });

        // The default offset is 64dp. If the highlighted episode's view is already laid out, its
        // current left edge is used instead, so the later scroll keeps it where it is.
        int offset = AppUIUtils.dip2px(64f);
        // Besides returning the index, this marks the selection on the nested items. On a holder
        // with no adapter yet it returns -1 and the 64dp default stays.
        int newHigh = selectHighlightedEpisode(viewHolder);
        if (newHigh != -1) {
            View view = viewHolder.swipe_target.getLayoutManager().findViewByPosition(newHigh);
            if (view != null) {
                offset = view.getLeft();
            }
        }

        // Builds a new RefreshManager on every full bind and seeds it with the model's current
        // video list.
        initRefreshManager(viewHolder);
        bindFullVersionButton(viewHolder, fullVersionPos, layoutManager);

        viewHolder.container.setOnClickListener(getOnItemClickListener());

        // uiType 1 makes the full-version area 60dp tall and any other value 80dp; the width stays
        // 44dp in both cases.
        if (isCompactLayout()) {
            // 紧凑布局下
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dip2px(44f), AppUtils.dip2px(60f));
            viewHolder.full_version_container.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dip2px(60f));
            viewHolder.full_version_tv.setLayoutParams(textParams);

        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dip2px(44f), AppUtils.dip2px(80f));
            viewHolder.full_version_container.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dip2px(80f));
            viewHolder.full_version_tv.setLayoutParams(textParams);
        }
        // Runs after initRefreshManager, so the highlight lookup works on the adapter as it stands
        // after seeding.
        scrollToHighlightedEpisode(viewHolder, offset);
    }

    /**
     * Styles the full-version label as selected, with the highlight colour resource and bold text,
     * when the full video is the highlighted one, and plain otherwise. With position -1 the
     * styling is left as it was, and clicks are only reported to the event collector.
     */
    private void bindFullVersionButton(final ViewHolder viewHolder, final int position, final LinearLayoutManager layoutManager) {
        Context context = viewHolder.itemView.getContext();

        if (position != -1) {
            VideoData videoData = mModel.mOriginData.videoList.get(position);

            // getHighlightVid is dereferenced directly, so the model must return a non-null
            // highlight vid whenever a full video exists.
            if (mModel.getHighlightVid().equals(videoData.vid)) {
                viewHolder.full_version_tv.setTextColor(context.getResources().getColor(R.color.color_fff1253d));
                TextViewHelper.setBoldStyle(viewHolder.full_version_tv, true);
                viewHolder.full_version_tv.setSelected(true);
            } else {
                viewHolder.full_version_tv.setTextColor(context.getResources().getColor(R.color.c1));
                TextViewHelper.setBoldStyle(viewHolder.full_version_tv, false);
                viewHolder.full_version_tv.setSelected(false);
            }
        }

        viewHolder.full_version_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click scrolls the strip to the full video, stores it as the sub-position and
                // forwards to the item listener, passing the label as the source view.
                if (position != -1) {
                    layoutManager.scrollToPosition(position);
                    setSubPos(position);
                    getOnItemClickListener().onClick(viewHolder.full_version_tv);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * uiType 1 selects the compact 60dp sizes in bindView.
     */
    private boolean isCompactLayout() {
        return mModel.mOriginData.uiType == 1;
    }

    /**
     * Scans the list for the first video flagged isFullVideo == 1; flags 0,0,1,1 return 2. The
     * scan holds dataLock because parseNetworkResponse may grow the same list.
     */
    private int findFullVideoIndex() {
        synchronized (dataLock) {
            int index = 0;
            for (VideoData videoData : mModel.mOriginData.videoList) {
                if (videoData.isFullVideo == 1) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Shows the shortcut only once the full video has scrolled off the left edge. With the full
     * video at 3, a first visible position of 5 shows it, and 2 or 3 hides it. Nothing changes
     * when there is no full video or nothing is laid out yet.
     */
    private void refreshFullVersionVisibility(final ViewHolder viewHolder, final LinearLayoutManager linearLayoutManager, final int position) {
        if (position != -1 && linearLayoutManager.findFirstVisibleItemPosition() != -1) {
            if (linearLayoutManager.findFirstVisibleItemPosition() > position) {
                UIHelper.setViewVisibility(viewHolder.full_version_container, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(viewHolder.full_version_container, View.GONE);
            }
        }
    }

    /**
     * @return 默认选中的索引
     */
    private int selectHighlightedEpisode(ViewHolder holder) {
        // Marks as selected the episode items whose vid matches the highlight vid and clears all
        // other episode items. Positions count every content item, so non-episode items take
        // positions too. It returns the last matching position, or -1 when the adapter or data
        // builder is missing or nothing matches, and it refreshes itemList along the way.
        SimpleAdapter adapter = (SimpleAdapter) holder.swipe_target.getAdapter();
        if (adapter == null) {
            return -1;
        }
        SectionedItemList dataBuilder = adapter.getDataBuilder();
        if (dataBuilder == null) {
            return -1;
        }
        int index = -1;
        int idx = 0;
        itemList = adapter.getDataBuilder().getContentItems();
        List<SimpleItem> contentItems = dataBuilder.getContentItems();
        for (SimpleItem contentItem : contentItems) {
            if (contentItem.getViewType() == ItemViewTypes.VIDEO_EPISODE || contentItem.getViewType() == ItemViewTypes.VIDEO_EPISODE_ALT) {
                if (((VideoData) ((VideoEpisodeModel) contentItem.getModel()).mOriginData).vid.equals(mModel.getHighlightVid())) {
                    contentItem.setSelected(true);
                    index = idx;
                } else {
                    contentItem.setSelected(false);
                }
            }
            idx++;
        }
        return index;
    }

    private void initPaging() {
        if (paging == null) {
            paging = new Paging();
        }
    }

    /**
     * Returns early only when the first visible position equals the highlighted index. Otherwise
     * the highlighted item is placed offset pixels from the left edge.
     */
    private void scrollToHighlightedEpisode(ViewHolder holder, int offset) {
        int newHigh = selectHighlightedEpisode(holder);
        if (newHigh == -1) return;

        // 选中的移动到可见区域
        if (((LinearLayoutManager) holder.swipe_target.getLayoutManager()).findFirstVisibleItemPosition() <= newHigh && ((LinearLayoutManager) holder.swipe_target.getLayoutManager()).findFirstVisibleItemPosition() >= newHigh) {
            return;
        }
        ((LinearLayoutManager) holder.swipe_target.getLayoutManager()).scrollToPositionWithOffset(newHigh, offset);
    }

    /**
     * Re-reads the adapter's content items into itemList. The load callbacks post it through
     * HandlerUtils, so it runs after processSuccess has changed the data holder.
     */
    private void syncItemList(ViewHolder viewHolder) {
        SimpleAdapter adapter = (SimpleAdapter) viewHolder.swipe_target.getAdapter();
        if (adapter == null) {
            return;
        }
        SectionedItemList dataBuilder = adapter.getDataBuilder();
        if (dataBuilder == null) {
            return;
        }
        itemList = adapter.getDataBuilder().getContentItems();
    }

    /**
     * Wires the paging scroll triggers, the load callbacks and a DataParser into a new
     * RefreshManager, then seeds it with the model's current videos with auto-refresh turned off.
     */
    private void initRefreshManager(final ViewHolder viewHolder) {
        final RecyclerView swipe_target = viewHolder.swipe_target;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) swipe_target.getLayoutManager();
        swipe_target.addOnScrollListener(new LinearOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadLastPage() {
                super.onLoadLastPage();
                // Reaching the start requests mode 1001 only while paging reports hasPrePage == 1.
                // Reaching the end requests mode 1002 only while hasNextPage == 1.
                if (refreshManager != null && paging.hasPrePage == 1) {
                    refreshManager.requestWithMode(1001);
                }
            }

            @Override
            public void onLoadMore() {
                if (refreshManager != null && paging.hasNextPage == 1) {
                    refreshManager.requestWithMode(1002);
                }
            }
        });
        // Item animations are off, so inserted pages and changed selection are redrawn without
        // animation.
        viewHolder.swipe_target.setItemAnimator(null);

        // Both callbacks only re-cache itemList. processSuccess calls them directly after it
        // inserts data.
        LoadCallbackAdapter loadCallback = new LoadCallbackAdapter() {
            @Override
            public void loadMoreSuccess(final List loadData) {
                super.loadMoreSuccess(loadData);

                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        syncItemList(viewHolder);
                    }
                });
            }

            @Override
            public void refreshMoreSuccess(final List refreshData) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        syncItemList(viewHolder);
                    }
                });
            }
        };

        (refreshManager = new RefreshManager())
                .setRecyclerView(viewHolder.swipe_target)
                .setSwipeToLoadLayout(viewHolder.swipe_to_load_layout)
                .setLoadingView(viewHolder.loading_include)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getContext()))
                .setEmptyView(viewHolder.empty_include)
                .setLoadCallback(loadCallback)
                .setPreloadThreshold(LOAD_MORE_THRESHOLD)
                .setLoadMoreEnabled(true)
                .setRefreshEnabled(false)
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {
                        // Sets the cursor on the shared request: mode 1002 uses pageContext, mode
                        // 1001 uses refreshContext, and mode 1001 with hasPrePage == 0 gets a null
                        // payload instead. Any other mode sends the request with whatever
                        // pageContext it last held.
                        if (mode == 1002) {
                            listRequest.pageContext = paging.pageContext;
                        } else if (mode == 1001) {
                            if (paging.hasPrePage == 0) {
                                requestBuilder.setPayload(null);
                                return;
                            }
                            listRequest.pageContext = paging.refreshContext;
                        }
                        requestBuilder.setPayload(listRequest);
                    }

                    @Override
                    public boolean doParseForLocal(int resultCode, Object data, List refreshData, ParseResult result, RequestBuilder requestBuilder, int mode, ObjectCodec objectCodec) {
                        // Local parsing is not used; every local result returns false.
                        return false;
                    }

                    @Override
                    public boolean doParseForNetWork(int resultCode, Object data, List refreshData, ParseResult result, RequestBuilder requestBuilder, int mode) {
                        return parseNetworkResponse(resultCode, data, refreshData, result, requestBuilder, mode);
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper helper, List<?> list, List<?> parsedList, int mode) {
                        // Mode 1001 prepends the page and jumps to the former first item, which is
                        // now at parsedList.size(): with 6 new items it sits at 6. Mode 1002
                        // inserts after the current size of the list passed in.
                        if (1001 == mode) {
                            refreshManager.getDataHolder().insertAll(0, (List<Object>) parsedList);
                            viewHolder.swipe_target.getAdapter().notifyDataSetChanged();
                            viewHolder.swipe_target.scrollToPosition(parsedList.size());
                        } else if (1002 == mode) {
                            refreshManager.getDataHolder().insertAll(list.size(), (List<Object>) parsedList);
                            viewHolder.swipe_target.getAdapter().notifyItemRangeInserted(list.size(), parsedList.size());
                        }

                        // Mode 1003 only triggers the refresh callback and inserts nothing here.
                        // This method always reports true.
                        if (1001 == mode || 1003 == mode) {
                            loadCallback.refreshMoreSuccess(parsedList);
                        } else if (1002 == mode) {
                            loadCallback.loadMoreSuccess(parsedList);
                        }
                        return true;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> list, ParseResult result, int mode) {
                        // Failures are reported as handled, with no further action.
                        return true;
                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int type) {
                        // Every click stores its adapter position as the sub-position, but only
                        // episode view types forward to the item listener, passing the nested list
                        // as the source view.
                        int subPos = position;
                        setSubPos(subPos);
                        if (holder.getItemViewType() == ItemViewTypes.VIDEO_EPISODE
                                || holder.getItemViewType() == ItemViewTypes.VIDEO_EPISODE_ALT) {
                            getOnItemClickListener().onClick(viewHolder.swipe_target);
                        }
                    }
                });

        // With auto-refresh off, no request fires during setup. The data holder is filled from the
        // model's list and then handed back through setDataHolder.
        refreshManager.setAutoRefresh(false);
        refreshManager.getDataHolder().appendAll(buildEpisodeModels());
        refreshManager.setDataHolder(refreshManager.getDataHolder());
    }

    /**
     * Turns a response into episode models in refreshData and reports the status in result; a
     * false return marks failure. A non-zero transport code fails first. A non-zero server errCode
     * fails next, with errorType 2 and a message ending in the code.
     */
    private boolean parseNetworkResponse(int resultCode, Object data, List refreshData, DataParser.ParseResult result, RequestBuilder requestBuilder, int mode) {
        if (resultCode != 0) {
            result.success = false;
            return false;
        }
        DetailVideoListResponse response = (DetailVideoListResponse) ((ResponseData) data).getResult();
        if (response.errCode != 0) {
            result.success = false;
            result.errorCode = response.errCode;
            result.errorMsg = response.errMsg + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        // For mode 1002 the cursor takes the response's pageContext and hasNextPage. For any other
        // mode, paging.pageContext takes the response's refreshContext and hasPrePage is updated.
        if (mode == 1002) {
            paging.pageContext = response.paging.pageContext;
            paging.hasNextPage = response.paging.hasNextPage;
        } else {
            paging.pageContext = response.paging.refreshContext;
            paging.hasPrePage = response.paging.hasPrePage;
        }
        // Load-more is switched on or off from hasNextPage on every response that passes the error
        // checks, whatever the mode.
        refreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);

        // An empty page succeeds only as the last next page, that is mode 1002 with hasNextPage 0.
        // Any other empty page fails with -2000 and errorType 1.
        if (Utils.isEmpty(response.videoList)) {
            if (response.paging.hasNextPage != 0 || mode != 1002) {
                result.success = false;
                result.errorCode = -2000;
                result.errorMsg = "暂无数据";
                result.errorType = 1;
                return false;
            }
            result.success = true;
            return true;
        }
        List<VideoEpisodeModel> pageInfos = new ArrayList<>();
        for (VideoData videoData : response.videoList) {
            VideoEpisodeModel videoEpisodeModel = new VideoEpisodeModel(videoData);
            videoEpisodeModel.uiType = mModel.mOriginData.uiType;
            pageInfos.add(videoEpisodeModel);
        }
        // The model's list and paging change under dataLock, so findFullVideoIndex never scans a
        // list in the middle of an insert. Mode 1002 appends and other modes prepend, which keeps
        // buildEpisodeModels in step for the next full bind.
        synchronized (dataLock) {
            if (mode == 1002) {
                if (response.videoList != null) {
                    mModel.mOriginData.videoList.addAll(response.videoList);
                }
                mModel.mOriginData.paging.pageContext = response.paging.pageContext;
                mModel.mOriginData.paging.hasNextPage = response.paging.hasNextPage;

            } else {
                if (response.videoList != null) {
                    mModel.mOriginData.videoList.addAll(0, response.videoList);
                }
                mModel.mOriginData.paging.refreshContext = response.paging.refreshContext;
                mModel.mOriginData.paging.hasPrePage = response.paging.hasPrePage;
            }
        }
        refreshData.addAll(pageInfos);
        if (refreshData.size() == 0) {
            if (response.paging.hasNextPage != 0 || mode != 1002) {
                result.success = false;
                result.errorCode = -2001;
                result.errorMsg = "暂无数据";
                result.errorType = 1;
                return false;
            }
            result.success = true;
            return true;
        }
        result.success = true;
        return true;
    }

    /**
     * Runs the load-more check again against the stored sub-position.
     */
    public void reapplySubPosition() {
        loadMoreIfNeeded(getSubPos());
    }

    /**
     * Requests the next page when no request is in flight, fewer than LOAD_MORE_THRESHOLD items
     * lie after pos, and the cursor reports hasNextPage == 1.
     */
    public void loadMoreIfNeeded(int pos) {
        if (refreshManager == null) {
            return;
        }
        if (!refreshManager.isRequesting() &&
                (refreshManager.getDataHolder().getCount() - pos) < LOAD_MORE_THRESHOLD &&
                paging.hasNextPage == 1) {
            refreshManager.requestWithMode(1002);
        }
    }

    /**
     * Builds one model per VideoData in the model's current list and gives each the model's
     * uiType. It reads the list without taking dataLock.
     */
    public List<? extends SimpleModel> buildEpisodeModels() {
        List<SimpleModel> videoEpisodeModels = new ArrayList<>();
        for (VideoData videoData : mModel.mOriginData.videoList) {
            VideoEpisodeModel videoEpisodeModel = new VideoEpisodeModel(videoData);
            videoEpisodeModel.uiType = mModel.mOriginData.uiType;
            videoEpisodeModels.add(videoEpisodeModel);
        }
        return videoEpisodeModels;
    }


    /**
     * Reports no impression data for this item.
     */
    @Override
    public Object getImpression() {
        return null;
    }

    /**
     * Returns the cached content items, which may be null before a full bind has found an adapter.
     */
    public ArrayList<SimpleItem> getItems() {
        return itemList;
    }

    public void setItemList(ArrayList<SimpleItem> itemList) {
        this.itemList = itemList;
    }


}
