/*
 * Renders a feed row holding a title and a horizontally scrolling, pageable strip of video poster
 * items, built as a nested RecyclerView driven by a RefreshManager. On a full bind it measures
 * title line counts into maxLine, binds the title, rebuilds the RefreshManager with models made
 * from the row's origin data, and scrolls to the highlighted video. A bind with payloads only
 * re-notifies single inner items. Scrolling near either end requests mode 1002 (next page,
 * pageContext) or 1001 (previous page, refreshContext). parseNetworkResult stores the returned
 * cursors in the shared Paging object and writes new videos back into the origin data, and
 * processSuccess inserts them at the matching end of the strip.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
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
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.player.videoinfo.TitleTipShower;
import app.player.videoinfo.VisibleTitleTips;
import app.videodetail.holder.ListModelEvent;
import app.videodetail.holder.StatusHolder;
import app.videodetail.holder.VideoListEvent;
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

public class DetailsVideoTopPicListItem extends SimpleItem<DetailsVideoTopPicListModel> implements ItemListProvider, ItemCallback, TitleTipShower {
    public final static String TAG = "DetailsVideoTopPicListItem";
    /**
     * Set from the ViewHolder constructor, so it holds the horizontal manager of the most recently
     * created holder; findChildAndShowCompletedTitleTip reads it.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Replaced by a new instance on every full bind in setupRefreshManager; it stays null until
     * the first full bind, and the scroll and select handlers check for that.
     */
    public RefreshManager refreshManager;
    /**
     * Paging cursors for both directions: pageContext/hasNextPage for mode 1002 and
     * refreshContext/hasPrePage for the other modes. It is read by createHttp and the scroll
     * listener and written by parseNetworkResult.
     */
    public Paging paging;
    /**
     * One request object is reused for every page load, so a pageContext set for one request stays
     * until createHttp overwrites it.
     */
    public DetailVideoListRequest dataRequest;
    /**
     * Monitor taken in parseNetworkResult while the origin data's video list and paging are
     * changed.
     */
    public Object lock = new Object();
    /**
     * Largest title line count seen so far. It starts at 1 and only grows, because computeMaxLine
     * always takes Math.max with the current value. Each new poster model copies it.
     */
    public int maxLine = 1;
    /**
     * Holder from the latest bindView; onItemSelected uses it to reach the inner adapter.
     */
    public ViewHolder viewHolder;
    /**
     * Mirror of the inner adapter's content items. It is reassigned from the data builder after
     * setup, in selectHighlightedItem and after each successful load, and getItems returns it.
     */
    public ArrayList<SimpleItem> dataList;

    /**
     * Wraps each VideoData in a poster model that carries the current maxLine. A null or empty
     * input gives the shared immutable Collections.emptyList().
     */
    private List<DetailsVideoTopPicModel> toModels(List<VideoData> videos) {
        if (videos != null && videos.size() > 0) {
            ArrayList<DetailsVideoTopPicModel> list = new ArrayList<>();
            for (int i = 0; i < videos.size(); i++) {
                DetailsVideoTopPicModel model = new DetailsVideoTopPicModel(videos.get(i));
                model.maxLine = maxLine;
                list.add(model);
            }
            return list;
        }
        return Collections.emptyList();
    }

    /**
     * Parses one page response for the DataParser. It returns false with parseResult filled on a
     * non-zero result code, on a server errCode (errorType 2) or on an empty list (errorCode
     * -2000, errorType 1). Otherwise it adds models to the dataList parameter, which is not the
     * field.
     */
    private boolean parseNetworkResult(int resultCode, Object response, List dataList, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int requestMode) {
        if (resultCode != 0) {
            parseResult.success = false;
            return false;
        }
        // The response is assumed to be a ResponseData whose result is a DetailVideoListResponse;
        // any other type fails the cast.
        ResponseData httpData = (ResponseData) response;
        DetailVideoListResponse commPaging = (DetailVideoListResponse) httpData.getResult();
        if (commPaging.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = commPaging.errCode;
            parseResult.errorMsg = commPaging.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }

        // Only the cursor for the direction just loaded is updated. For example, a mode 1002 reply
        // moves pageContext forward and leaves refreshContext as it was for the next 1001 request.
        if (requestMode == 1002) {
            paging.pageContext = commPaging.paging.pageContext;
            paging.hasNextPage = commPaging.paging.hasNextPage;
        } else {
            paging.refreshContext = commPaging.paging.refreshContext;
            paging.hasPrePage = commPaging.paging.hasPrePage;
        }
        // Auto load-more follows the server's hasNextPage in every mode, including previous-page
        // replies.
        refreshManager.setLoadMoreEnabled2(commPaging.paging.hasNextPage == 1);
        // An empty page counts as success only when it is a next-page request and the server says
        // there is no next page. This ends paging quietly instead of showing the empty/error
        // state.
        if (Utils.isEmpty(commPaging.videoList)) {
            if (commPaging.paging.hasNextPage == 0) {
                if (requestMode == 1002) {
                    parseResult.success = true;
                    return true;
                }
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }
        // Models copy maxLine as it is now, so line counts measured later do not reach posters
        // already built.
        List<DetailsVideoTopPicModel> models = new ArrayList<>();
        for (VideoData data : commPaging.videoList) {
            DetailsVideoTopPicModel model = new DetailsVideoTopPicModel(data);
            model.maxLine = maxLine;
            models.add(model);
        }
        // The origin data keeps the full list that was loaded, so a later rebind via
        // buildModelList recreates every page. Next pages are appended and previous pages are
        // prepended at index 0, matching processSuccess.
        synchronized (lock) {
            if (requestMode == 1002) {
                ((ONADetailsVideoTopPicListItem) mModel.mOriginData).videoList.addAll(commPaging.videoList);
                ((ONADetailsVideoTopPicListItem) mModel.mOriginData).paging.pageContext = commPaging.paging.pageContext;
                ((ONADetailsVideoTopPicListItem) mModel.mOriginData).paging.hasNextPage = commPaging.paging.hasNextPage;
            } else {
                ((ONADetailsVideoTopPicListItem) mModel.mOriginData).videoList.addAll(0, commPaging.videoList);
                ((ONADetailsVideoTopPicListItem) mModel.mOriginData).paging.refreshContext = commPaging.paging.refreshContext;
                ((ONADetailsVideoTopPicListItem) mModel.mOriginData).paging.hasPrePage = commPaging.paging.hasPrePage;
            }
        }

        // Hands the new models to the caller's list; processSuccess later receives them as
        // newModelList.
        dataList.addAll(models);
        if (dataList.size() == 0) {
            if (commPaging.paging.hasNextPage == 0) {
                if (requestMode == 1002) {
                    parseResult.success = true;
                    return true;
                }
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
     * Gives the item its own Paging when the origin data carries none, so later code can
     * dereference paging without a null check.
     */
    private void initPaging() {
        if (paging == null) {
            paging = new Paging();
        }
    }

    /**
     * paging is the origin data's own Paging object when one exists, so cursor writes in
     * parseNetworkResult also show up on the model. dataKey is copied once into the reused
     * request.
     */
    public DetailsVideoTopPicListItem(DetailsVideoTopPicListModel model) {
        super(model);
        this.paging = model.mOriginData.paging;
        initPaging();
        dataRequest = new DetailVideoListRequest();
        this.dataRequest.dataKey = model.mOriginData.dataKey;
    }

    @Override
    public int getViewType() {
        // Fixed view type id for this row in the outer adapter.
        return 37;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The row keeps the holder it was bound to; onItemSelected and later payload binds rely on
        // this reference.
        viewHolder = (ViewHolder) holder;
        // Runs before setupRefreshManager so that buildModelList stamps the measured maxLine on
        // every model. The return value is not needed because the field is updated.
        computeMaxLine(viewHolder);
        // A payload bind only refreshes inner items and returns early, so the title, the
        // RefreshManager and the scroll position are left untouched.
        List<ActionPayload> actionPayloads = ActionPayload.filterByType(position, payloads);
        if (!actionPayloads.isEmpty()) {
            for (ActionPayload payload : actionPayloads) {
                int index;
                // A payload without a first item means index 0.
                if (payload.getItem(0) == null) {
                    index = 0;
                } else {
                    index = (int) payload.getItem(0);
                }
                // Only a selected item is centred (RecyclerHelper.scrollToCenter with 100 as
                // passed) and recorded through setSubPos. The bounds check skips indexes past the
                // mirrored list.
                if (!Utils.isEmpty(dataList) && index < dataList.size() && dataList.get(index).isSelected()) {
                    RecyclerHelper.scrollToCenter(viewHolder.swipe_target, index, 100);
                    setSubPos(index);
                }
                // Each inner item at the index is notified with its own ActionPayload, whether or
                // not it was selected, so it can redraw its selection state.
                ActionPayload payload1 = ActionPayload.create(index, 0);
                viewHolder.swipe_target.getAdapter().notifyItemChanged(index, payload1);
            }
            return;
        }

        bindTitle(viewHolder);
        setupRefreshManager(viewHolder);
        scrollToHighlighted(viewHolder);
    }

    /**
     * Measures each video's first title line at size 14 within the width (screen min side − d48) /
     * 2.5. For example, 1080 and 144 px give 374. A count above a positive textInfo.maxLines is
     * capped to that limit, so 3 lines with maxLines 2 add 2. The first video with a null poster
     * chain stops the loop and returns what has been gathered so far.
     */
    private int computeMaxLine(ViewHolder holder) {
        int maxLineEnable = (int) ((UIHelper.getScreenMinSide(holder.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5);
        if (mModel.mOriginData.videoList != null && mModel.mOriginData.videoList.size() > 0) {
            for (int i = 0; i < mModel.mOriginData.videoList.size(); i++) {
                if (mModel.mOriginData.videoList.get(i) == null
                        || mModel.mOriginData.videoList.get(i).poster == null
                        || mModel.mOriginData.videoList.get(i).poster.poster == null) {
                    return maxLine;
                }
                TextInfo textInfo = mModel.mOriginData.videoList.get(i).poster.poster.firstLine;

                int lineCount = TextLineUtils.measureLineCount(textInfo, maxLineEnable, 14);
                if (lineCount > textInfo.maxLines && textInfo.maxLines > 0) {
                    maxLine = (int) Math.max(maxLine, textInfo.maxLines);
                } else {
                    maxLine = Math.max(maxLine, lineCount);
                }
            }
        }
        return maxLine;
    }

    /**
     * Marks each poster item selected when its vid equals the model's highlight vid and clears all
     * the others. It returns the content index of the last match, counting items of every type, or
     * -1 when there is no adapter, no data builder or no match. It also resyncs dataList.
     */
    private int selectHighlightedItem(ViewHolder holder) {
        int index = -1;
        SimpleAdapter adapter = (SimpleAdapter) holder.swipe_target.getAdapter();
        if (adapter == null) {
            return -1;
        }
        SectionedItemList items = adapter.getDataBuilder();
        if (items == null) {
            return -1;
        }
        dataList = adapter.getDataBuilder().getContentItems();

        int i = 0;
        for (SimpleItem item : items.getContentItems()) {
            if (item.getViewType() == ItemViewTypes.DETAILS_VIDEO_TOP_PIC) {
                if (((VideoData) ((DetailsVideoTopPicItem) item).getModel().mOriginData).vid.equals(mModel.getHighlightVid())) {
                    item.setSelected(true);
                    index = i;
                } else {
                    item.setSelected(false);
                }
            }
            i++;
        }
        return index;
    }


    /**
     * Rebuilds the whole paging machinery for the holder. It needs the layout manager that the
     * ViewHolder constructor sets.
     */
    private void setupRefreshManager(ViewHolder itemHolder) {
        if (itemHolder == null || itemHolder.swipe_target == null || itemHolder.swipe_target.getLayoutManager() == null)
            return;
        // Removes listeners from an earlier bind so that each edge reached fires only one request.
        itemHolder.swipe_target.clearOnScrollListeners();
        itemHolder.swipe_target.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) itemHolder.swipe_target.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // A request is sent only when the server has said the page in that direction
                // exists (flag == 1).
                if (refreshManager != null) {
                    if (paging.hasNextPage == 1) {
                        refreshManager.requestWithMode(1002);
                    }
                }
            }

            @Override
            public void onLoadLastPage() {
                if (refreshManager != null) {
                    if (paging.hasPrePage == 1) {
                        refreshManager.requestWithMode(1001);
                    }
                }
            }
        });

        // Disables item animations for the strip; inserting pages and scrolling happen without
        // them.
        itemHolder.swipe_target.setItemAnimator(null);
        LoadCallbackAdapter loadCallback = new LoadCallbackAdapter() {
            @Override
            public void loadMoreSuccess(List loadData) {
                super.loadMoreSuccess(loadData);
                // The list resync is posted to run later rather than done at once, so the data
                // builder insert and adapter notify in processSuccess are finished first.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDataListFor(itemHolder);
                    }
                });
            }

            @Override
            public void refreshMoreSuccess(List loadData) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDataListFor(itemHolder);
                    }
                });
            }
        };
        (refreshManager = new RefreshManager())
                .setRecyclerView(itemHolder.swipe_target)
                .setSwipeToLoadLayout(itemHolder.swipe_to_load_layout)
                .setLoadingView(itemHolder.loading_include)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getAppContext()))
                .setEmptyView(itemHolder.empty_include)
                .setLoadCallback(loadCallback)
                .setPreloadCount(5)
                .setAutoLoadMore(true)
                .setPullRefreshEnabled(false)
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int requestType) {
                        // Only 1002 and 1001 change the request's pageContext; any other type
                        // sends the request with whatever context it still holds.
                        if (requestType == 1002) {
                            getRequestOf().pageContext = paging.pageContext;
                        } else if (requestType == 1001) {
                            // With no previous page the payload is set to null and the request
                            // object is not attached.
                            if (paging.hasPrePage == 0) {
                                requestBuilder.setPayload(null);
                                return;
                            }
                            getRequestOf().pageContext = paging.refreshContext;
                        }
                        requestBuilder.setPayload(getRequestOf());
                    }

                    @Override
                    public boolean doParseForNetWork(int resultCode, Object response, List dataList,
                                                     ParseResult parseResult, RequestBuilder requestBuilder, int requestType) {
                        return parseNetworkData(resultCode, response, dataList, parseResult, requestBuilder, requestType);
                    }

                    @Override
                    public boolean doParseForLocal(int resultCode, Object response, List dataList, ParseResult parseResult, RequestBuilder requestBuilder, int requestType, ObjectCodec objectCodec) {
                        // No local or cached parsing: each page comes from the network.
                        return false;
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper helper, List<?> oldModelList,
                                                  List<?> newModelList, int refreshMode) {
                        // For 1001 the new models are inserted at the front. After a full notify
                        // the list scrolls to position newModelList.size(), which is the item that
                        // was first before. For example, 8 new items bring position 8 into view.
                        if (1001 == refreshMode) {
                            getRefreshManager().getDataBuilder().insertContentModels(0, (List<SimpleModel>) newModelList);
                            itemHolder.swipe_target.getAdapter().notifyDataSetChanged();
                            itemHolder.swipe_target.scrollToPosition(newModelList.size());
                        } else if (1002 == refreshMode) {
                            // For 1002 the new models are appended after the old ones and only
                            // that range is notified. For example, 20 old and 10 new notify
                            // positions 20 to 29.
                            getRefreshManager().getDataBuilder().insertContentModels(oldModelList.size(), (List<SimpleModel>) newModelList);
                            itemHolder.swipe_target.getAdapter().notifyItemRangeInserted(oldModelList.size(), newModelList.size());
                        }
                        // Mode 1003 inserts nothing here but still runs the refresh callback,
                        // which resyncs dataList.
                        if (1001 == refreshMode || 1003 == refreshMode) {
                            loadCallback.refreshMoreSuccess(newModelList);
                        } else if (1002 == refreshMode) {
                            loadCallback.loadMoreSuccess(newModelList);
                        }

                        return true;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List<?> loadedModelList, DataParser.ParseResult parseResult, int refreshMode) {
                        // Failures report true and take no further action here.
                        return true;
                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int pos, int type) {
                        // pos indexes the inner data builder. Only poster items post a video
                        // event, with the video, this row's model, the row's outer position and
                        // the inner position.
                        SimpleItem item = getRefreshManager().getDataBuilder().getItem(pos);
                        if (item instanceof DetailsVideoTopPicItem) {
                            VideoListEvent.postVideoEvent(((DetailsVideoTopPicModel) ((DetailsVideoTopPicItem) item).getModel()).mOriginData, (BaseVideoListModel) getModelOf(), getPos(), pos);
                        }

                    }
                })
                .setOnEventListener(new SimpleAdapter.OnEventListener() {
                    @Override
                    public void onEvent(RecyclerView.ViewHolder holder, int pos, int actionId, Object param) {
                        if (itemHolder != null) {
                            // Only StatusHolder params drive the completed-title pop; other events
                            // are ignored.
                            if (param instanceof StatusHolder) {
                                dispatchTitlePopState(itemHolder, (StatusHolder) param);
                            }
                        }
                    }
                });
        // Seeds the new manager with models built from the origin data, which already holds every
        // page loaded earlier. It then points dataList at those items before binding the data
        // builder to the adapter.
        refreshManager.initComponents(false);
        refreshManager.getDataBuilder().appendContentModels(buildModelList());
        dataList = refreshManager.getDataBuilder().getContentItems();
        refreshManager.bindDataBuilder(refreshManager.getDataBuilder());
    }

    private void bindTitle(ViewHolder holder) {
        // The title click posts this row's model as a list event and reports the click to
        // EventCollector.
        holder.richTitleView.bindTitleItem(mModel.mOriginData.title, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListModelEvent.postListModel((BaseVideoListModel) getModelForClick());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void scrollToHighlighted(final ViewHolder holder) {
        int itemWidth = UIHelper.getScreenMinSide(holder.itemView.getContext());
        // Left offset that centres one poster of width (W − d48) / 2.5. For example, W 1080 and
        // d48 144 px give (1080 − 374) / 2 = 353.
        final int itemDecoration = (itemWidth - (int) ((itemWidth - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5)) / 2;

        // The selection marks are updated before the early returns, so highlight state changes
        // even when no scroll happens.
        int index = selectHighlightedItem(holder);
        if (index != -1) {
            // If the highlighted view is already laid out, its current left edge is kept as the
            // offset so the strip does not jump. Otherwise the centring offset is used.
            View view1 = holder.swipe_target.getLayoutManager().findViewByPosition(index);
            if (view1 != null) {
                itemWidth = view1.getLeft();
            } else {
                itemWidth = itemDecoration;
            }
        } else {
            itemWidth = itemDecoration;
        }
        if (index == -1) {
            return;
        }
        // The two comparisons together hold only when the first visible position equals the index;
        // in that case the list is not moved.
        if (((LinearLayoutManager) holder.swipe_target.getLayoutManager()).findFirstVisibleItemPosition() <= index && ((LinearLayoutManager) holder.swipe_target.getLayoutManager()).findFirstVisibleItemPosition() >= index) {
            return;
        }
        // 定位列表
        ((LinearLayoutManager) holder.swipe_target.getLayoutManager()).scrollToPositionWithOffset(index, itemWidth);
    }

    private void dispatchTitlePopState(ViewHolder holder, StatusHolder statusHolder) {
        updateCompletedTip(holder, statusHolder);
    }

    /**
     * While the pop is visible, horizontal scrolling of the strip is turned off through the holder
     * flag that its layout manager reads. Hiding the pop turns scrolling back on.
     */
    private void updateCompletedTip(ViewHolder holder, StatusHolder statusHolder) {
        if (statusHolder.visible) {
            holder.canScrollHorizontally = false;
            holder.completedTitlePopView.show(statusHolder);
        } else {
            holder.canScrollHorizontally = true;
            holder.completedTitlePopView.hide();
        }
    }

    /**
     * Points dataList at the inner adapter's current content items; it does nothing if the adapter
     * or its data builder is missing.
     */
    private void syncDataList(ViewHolder viewHolder) {
        SimpleAdapter adapter = (SimpleAdapter) viewHolder.swipe_target.getAdapter();
        if (adapter == null) {
            return;
        }
        SectionedItemList itemList = adapter.getDataBuilder();
        if (itemList == null) {
            return;
        }
        dataList = adapter.getDataBuilder().getContentItems();
    }

    private LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    private LinearLayoutManager setLayoutManager(LinearLayoutManager layoutManager) {
        return this.layoutManager = layoutManager;
    }

    private RefreshManager getRefreshManager() {
        return refreshManager;
    }

    private void refreshDataListFor(ViewHolder viewHolder) {
        syncDataList(viewHolder);
    }

    @Override
    public int resolveIndex(String s) {
        // Always resolves to index 0, whatever the argument.
        return 0;
    }

    @Override
    public void onItemSelected(PagedVideoList pagedVideoList) {
        if (viewHolder != null && viewHolder.swipe_target != null) {
            SimpleAdapter adapter = (SimpleAdapter) viewHolder.swipe_target.getAdapter();
            if (refreshManager == null || adapter == null) {
                return;
            }
            List<DetailsVideoTopPicModel> list = toModels(pagedVideoList.videos);
            if (pagedVideoList.total == 1002) {
                int count = adapter.getItemCount();
                refreshManager.getDataBuilder().appendContentModels(list);
                adapter.notifyItemRangeInserted(count, list.size());

            } else {
                refreshManager.getDataBuilder().insertContentModels(0, list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        return dataList;
    }

    @Override
    public Object getImpression() {
        // This row reports no impression data of its own.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Uses the layout manager of the latest holder and the current refresh manager.
     */
    @Override
    public void findChildAndShowCompletedTitleTip() {
        VisibleTitleTips.showVisibleTitleTips(layoutManager, refreshManager);
    }

    /**
     * Builds one poster model per video in the origin data, each with the current maxLine.
     */
    public List<? extends SimpleModel> buildModelList() {
        List<DetailsVideoTopPicModel> list = new ArrayList<>();
        for (VideoData data : mModel.mOriginData.videoList) {
            DetailsVideoTopPicModel model = new DetailsVideoTopPicModel(data);
            model.maxLine = maxLine;
            list.add(model);
        }
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_video_top_pic_list;
    }

    /**
     * Both accessors hand the same row model to the click and event paths.
     */
    Object getModelForClick() {
        return mModel;
    }

    Object getModelOf() {
        return mModel;
    }

    DetailVideoListRequest getRequestOf() {
        return dataRequest;
    }


    /**
     * Forwards to parseNetworkResult with the same arguments.
     */
    private boolean parseNetworkData(int resultCode, Object response, List dataList, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int requestType) {
        return parseNetworkResult(resultCode, response, dataList, parseResult, requestBuilder, requestType);
    }

    /**
     * Inner holder for the row layout. canScrollHorizontally is the flag the completed-title pop
     * toggles to freeze the strip.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public SwipeToLoadLayout swipe_to_load_layout;
        public LoadingFlashView loading_include;
        public CommonEmptyView empty_include;
        public ImpressionRecyclerView swipe_target;
        public ModelRichTitleView richTitleView;
        public VideoCompletedTitlePopView completedTitlePopView;
        public boolean canScrollHorizontally = true;

        public ViewHolder(View itemView) {
            super(itemView);
            swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
            swipe_to_load_layout.setNotCancelSlideIntercept();
            loading_include = itemView.findViewById(R.id.loading_include);
            empty_include = itemView.findViewById(R.id.empty_include);
            swipe_target = itemView.findViewById(R.id.swipe_target);
            richTitleView = itemView.findViewById(R.id.rich_title_view);
            completedTitlePopView = itemView.findViewById(R.id.complete_video_title_tip_layout);
            // The horizontal layout manager asks the flag on each scroll check, so a change takes
            // effect without rebinding. It is also stored on the outer item as layoutManager.
            setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return canScrollHorizontally;
                }
            });
            swipe_target.setLayoutManager(getLayoutManager());
        }
    }
}
