/*
 * Shows a horizontally scrolling strip of video poster items inside a detail feed row, and loads
 * further pages before or after the current ones as the user scrolls toward either end. Each full
 * bind of the row goes through three steps in order. It measures the title line count, builds a
 * fresh RefreshManager seeded with the model's videos, and scrolls the highlighted video into
 * place. Network pages are parsed into poster models and added to both the adapter and the row
 * model's videoList and paging, so a rebind starts from all pages loaded so far. Payload binds
 * only move the selection highlight and skip the rebuild.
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
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoMixTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicModel;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.player.videoinfo.VisibleTitleTips;
import app.player.videoinfo.TitleTipShower;
import app.videodetail.holder.ListModelEvent;
import app.videodetail.holder.StatusHolder;
import app.videodetail.holder.VideoListEvent;
import app.videodetail.item.ItemCallback;
import app.videodetail.model.PagedVideoList;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import refresh.ui.api.ListRefreshHelper;
import app.feed.model.SectionedItemList;
import app.feed.model.ItemListProvider;
import app.feed.model.SimpleItem;
import app.feed.model.ActionPayload;
import com.tencent.videolite.android.datamodel.constants.ViewTypes;

/**
 * 详情页横向滑动的视频图片列表，支持向前、向后分页加载
 */
public class DetailsVideoMixTopPicListItem extends SimpleItem<DetailsVideoMixTopPicListModel>
        implements ItemListProvider, ItemCallback, TitleTipShower {

    public static final String TAG = "DetailsVideoMixTopPicListItem";
    /**
     * Points at the RefreshManager data builder's own item list, not a copy; it is refreshed after
     * loads and highlight updates and returned by getItems.
     */
    public ArrayList<SimpleItem> itemList;
    /**
     * Title line count passed to every poster model; it starts at 1 and is only ever raised, never
     * lowered, by computeMaxLine.
     */
    public int maxLine = 1;
    /**
     * Replaced with a new instance on every full bind, so callbacks that check it for null do
     * nothing until the first full bind.
     */
    public RefreshManager refreshManager;
    /**
     * Same object as the row model's paging when that exists, because the constructor assigns the
     * reference; otherwise a new empty Paging.
     */
    public Paging paging;
    /**
     * A single request object reused for every page load; only its pageContext changes between
     * calls, while dataKey is fixed at construction.
     */
    public DetailVideoListRequest request;
    /**
     * Guards the changes parseNetworkData makes to the row model's videoList and paging.
     */
    public Object lock = new Object();
    /**
     * Written by each ViewHolder constructor, so it holds the layout manager of the most recently
     * created holder.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Set on every bind; onItemSelected uses it to reach the adapter outside a bind.
     */
    public ViewHolder boundHolder;

    /**
     * Holds the strip's views and a horizontal layout manager whose scrolling can be switched off
     * while a full-title tip is shown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public SwipeToLoadLayout swipeToLoadLayout;
        public LoadingFlashView loadingInclude;
        public CommonEmptyView emptyInclude;
        public ImpressionRecyclerView swipeTarget;
        public ModelRichTitleView richTitleView;
        public VideoCompletedTitlePopView completedTitlePopView;
        public boolean canScrollHorizontally = true; // 是否允许水平滚动

        /**
         * Looks up the child views and installs a horizontal, non-reversed layout manager on the
         * inner RecyclerView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            swipeToLoadLayout = itemView.findViewById(R.id.swipe_to_load_layout);
            swipeToLoadLayout.setNotCancelSlideIntercept();
            loadingInclude = itemView.findViewById(R.id.loading_include);
            emptyInclude = itemView.findViewById(R.id.empty_include);
            swipeTarget = itemView.findViewById(R.id.swipe_target);
            richTitleView = itemView.findViewById(R.id.rich_title_view);
            completedTitlePopView = itemView.findViewById(R.id.complete_video_title_tip_layout);
            // The anonymous manager reads canScrollHorizontally on every call, so toggling the
            // flag takes effect at once, without reinstalling the manager.
            layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return ViewHolder.this.canScrollHorizontally;
                }
            };
            swipeTarget.setLayoutManager(layoutManager);
        }
    }

    /**
     * Copies the row's paging and dataKey. The videoList itself is turned into poster models
     * later, in initRefreshManager.
     */
    public DetailsVideoMixTopPicListItem(DetailsVideoMixTopPicListModel model) {
        super(model);
        paging = model.mOriginData.paging;
        ensurePaging();
        request = new DetailVideoListRequest();
        request.dataKey = model.mOriginData.dataKey;
    }

    /**
     * Keeps paging non-null, because the scroll listener and createHttp read its flags without
     * checking.
     */
    private void ensurePaging() {
        if (paging == null) {
            paging = new Paging();
        }
    }

    /**
     * A click on the title posts the whole row model as an event and also reports the click to
     * EventCollector.
     */
    private void bindTitleView(ViewHolder viewHolder) {
        viewHolder.richTitleView.bindTitleItem(mModel.mOriginData.title, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListModelEvent.postListModel(mModel);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Uses the layoutManager field, which belongs to the most recently constructed ViewHolder,
     * together with the current refreshManager.
     */
    @Override
    public void findChildAndShowCompletedTitleTip() {
        VisibleTitleTips.showVisibleTitleTips(layoutManager, refreshManager);
    }

    /**
     * 计算所有条目标题的最大行数
     *
     * @return 最大行数
     */
    private int computeMaxLine(ViewHolder viewHolder) {
        // Each poster is 1/2.5 of the screen width minus the d48 margin. With a 1080 px screen and
        // a 144 px margin: (1080 - 144) / 2.5 = 374.4, truncated to 374 px.
        int width = (int) ((UIHelper.getContextScreenWidth(viewHolder.itemView.getContext()) - UIHelper.getDimenPx(R.dimen.d48)) / 2.5);

        if (null != mModel.mOriginData.videoList && mModel.mOriginData.videoList.size() > 0) {
            for (int i = 0; i < mModel.mOriginData.videoList.size(); i++) {
                // The first video lacking poster data stops the scan, so videos after it are not
                // measured.
                if (mModel.mOriginData.videoList.get(i) == null || mModel.mOriginData.videoList.get(i).poster == null || mModel.mOriginData.videoList.get(i).poster.poster == null) {
                    return maxLine;
                }
                TextInfo temp = mModel.mOriginData.videoList.get(i).poster.poster.firstLine;
                // Measures the first title line at text size 14 within the poster width.
                int tempMaxLine = TextLineUtils.measureLineCount(temp, width, 14);
                long maxLines = temp.maxLines;
                // A positive maxLines caps the measurement. For example, if the title measures 3
                // lines and maxLines is 2, maxLine becomes max(maxLine, 2); with maxLines 0 the
                // full 3 lines count.
                if (tempMaxLine > maxLines && maxLines > 0) {
                    maxLine = (int) Math.max(maxLine, maxLines);
                } else {
                    maxLine = Math.max(maxLine, tempMaxLine);
                }
            }
        }
        return maxLine;
    }

    /**
     * Returns early if the inner RecyclerView or its layout manager is missing; otherwise it
     * rebuilds all loading machinery for this holder.
     */
    private void initRefreshManager(ViewHolder viewHolder) {
        if (viewHolder == null || viewHolder.swipeTarget == null || viewHolder.swipeTarget.getLayoutManager() == null) {
            return;
        }
        // Clears listeners first so that a rebind does not stack a second pagination listener on a
        // recycled view.
        viewHolder.swipeTarget.clearOnScrollListeners();
        viewHolder.swipeTarget.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) viewHolder.swipeTarget.getLayoutManager()) {
            // A load starts only when the server reported a next page (hasNextPage 1) or a
            // previous page (hasPrePage 1).
            @Override
            public void onLoadMore() {
                if (refreshManager != null && paging.hasNextPage == 1) {
                    refreshManager.loadData(1002);
                }
            }

            @Override
            public void onLoadLastPage() {
                if (refreshManager != null && paging.hasPrePage == 1) {
                    refreshManager.loadData(1001);
                }
            }
        });
        // With no item animator, whole-list refreshes after prepending do not animate.
        viewHolder.swipeTarget.setItemAnimator(null);

        // Both callbacks defer refreshItemList through HandlerUtils.post, so itemList is read
        // after the current insert finishes.
        LoadCallbackAdapter loadCallback = new LoadCallbackAdapter() {

            @Override
            public void loadMoreSuccess(List list) {
                super.loadMoreSuccess(list);

                // 加载更多成功后刷新条目列表
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshItemList(viewHolder);
                    }
                });
            }

            @Override
            public void refreshMoreSuccess(List list) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshItemList(viewHolder);
                    }
                });
            }
        };
        refreshManager = new RefreshManager();
        refreshManager
                .setRecyclerView(viewHolder.swipeTarget)
                .setSwipeToLoadLayout(viewHolder.swipeToLoadLayout)
                .setLoadingView(viewHolder.loadingInclude)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getContext()))
                .setEmptyView(viewHolder.emptyInclude)
                .setLoadCallback(loadCallback)
                .setPreloadCount(5).setLoadMoreEnabled(true)
                .setRefreshEnabled(false)
                .setDataParser(new DataParser() {
                    // mode 1001 加载上一页，1002 加载下一页
                    @Override
                    public void createHttp(RequestBuilder builder, int mode) {
                        // For mode 1002 the request uses the next-page context. For mode 1001 it
                        // uses refreshContext. Any other mode reuses whatever pageContext was set
                        // last.
                        if (mode == 1002) {
                            request.pageContext = paging.pageContext;
                        } else if (mode == 1001) {
                            // A null request is set, and the method returns, when no previous page
                            // exists.
                            if (paging.hasPrePage == 0) {
                                // 没有上一页
                                builder.setRequest(null);
                                return;
                            }
                            request.pageContext = paging.refreshContext;
                        }
                        builder.setRequest(request);
                    }

                    @Override
                    public boolean doParseForNetWork(int mode, Object response, List adapterDataList, ParseResult info, RequestBuilder builder, int reqCount) {
                        return DetailsVideoMixTopPicListItem.this.parseNetworkData(mode, response, adapterDataList, info, builder, reqCount);
                    }

                    @Override
                    public boolean doParseForLocal(int mode, Object localObj, List adapterDataList, ParseResult info, RequestBuilder builder, int reqCount, ObjectCodec cacheCodec) {

                        // No local cache is parsed, so every page comes from the network.
                        return false;
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper requestHelper, List<?> oldDataList, List<?> newDataList, int mode) {

                        // Previous pages are inserted at index 0 and the whole adapter is
                        // refreshed. Next pages are appended at the old size, and only that range
                        // is announced.
                        if (1001 == mode) {
                            //加载上一页
                            refreshManager.getDataBuilder().insertModels(0, (List) newDataList);
                            viewHolder.swipeTarget.getAdapter().notifyDataSetChanged();
                            // Scrolls to the item that was first before the insert, now at index
                            // newDataList.size(), so the visible content does not jump. For
                            // example, after 4 items are prepended, the old first item sits at 4.
                            viewHolder.swipeTarget.scrollToPosition(newDataList.size());
                        } else if (1002 == mode) {
                            //加载更多
                            refreshManager.getDataBuilder().insertModels(oldDataList.size(), (List) newDataList);
                            viewHolder.swipeTarget.getAdapter().notifyItemRangeInserted(oldDataList.size(), newDataList.size());
                        }
                        // Modes 1001 and 1003 report through refreshMoreSuccess, and mode 1002
                        // through loadMoreSuccess; both paths re-read itemList.
                        if (1001 == mode || 1003 == mode) {
                            loadCallback.refreshMoreSuccess(newDataList);
                        } else if (1002 == mode) {
                            loadCallback.loadMoreSuccess(newDataList);
                        }
                        // Returning true means the inserts here replace any default handling of
                        // the new data.
                        return true;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper requestHelper, List<?> oldDataList, ParseResult info, int mode) {

                        // Failures are reported as handled, so nothing else is inserted or changed
                        // here on a failed load.
                        return true;
                    }
                })
                .setOnItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int dataPosition, int viewId) {
                        // Only poster items post a video event, carrying the clicked video, the
                        // row model, this row's position and the clicked index.
                        SimpleItem builder = refreshManager.getDataBuilder().getItem(dataPosition);
                        if (builder instanceof DetailsVideoTopPicItem) {
                            DetailsVideoTopPicModel topPicModel = ((DetailsVideoTopPicItem) builder).getModel();
                            VideoListEvent.postVideoEvent(topPicModel.mOriginData, mModel, getPos(), dataPosition);
                        }
                    }
                })
                .setOnEventListener(new SimpleAdapter.OnEventListener() {
                    @Override
                    public void onEvent(RecyclerView.ViewHolder holder, int dataPos, int event, Object data) {
                        if (null == viewHolder) {
                            return;
                        }
                        // Only StatusHolder payloads are handled; they show or hide the full-title
                        // tip.
                        if (data instanceof StatusHolder) {
                            onTitleTipEvent(viewHolder, (StatusHolder) data);
                        }
                    }
                });
        // First load is off because the strip starts from the videos already in the row model,
        // added on the next line.
        refreshManager.setFirstLoadEnabled(false);
        // Uses the maxLine value that computeMaxLine set earlier in bindView.
        refreshManager.getDataBuilder().addModels(getTopPicModels());

        itemList = refreshManager.getDataBuilder().getItems();
        refreshManager.setDataBuilder(refreshManager.getDataBuilder());
    }

    /**
     * Wraps each video of the row model in a poster model sharing the current maxLine. A null
     * videoList would throw here.
     */
    public List<? extends SimpleModel> getTopPicModels() {
        List<DetailsVideoTopPicModel> topPicModels = new ArrayList<>();
        for (VideoData temp : mModel.mOriginData.videoList) {
            DetailsVideoTopPicModel topPicModel = new DetailsVideoTopPicModel(temp);
            topPicModel.maxLine = maxLine;
            topPicModels.add(topPicModel);
        }
        return topPicModels;
    }

    /**
     * Scrolls so the highlighted poster keeps its current left edge. If its view is not laid out,
     * it is placed at the centring padding instead.
     */
    private void scrollToHighlight(ViewHolder viewHolder) {
        int screenWidth = UIHelper.getContextScreenWidth(viewHolder.itemView.getContext());
        int width = (int) ((screenWidth - UIHelper.getDimenPx(R.dimen.d48)) / 2.5);
        // Centring padding for one poster. Continuing the example: (1080 - 374) / 2 = 353 px on
        // each side.
        int leftRightPadding = (screenWidth - width) / 2;
        int targetPosition = updateHighlight(viewHolder);
        int targetPositionLeft = leftRightPadding;
        if (targetPosition != -1) {
            View targetView = viewHolder.swipeTarget.getLayoutManager().findViewByPosition(targetPosition);
            if (targetView != null) {
                targetPositionLeft = targetView.getLeft();
            }
        }
        // No poster matched the highlight vid, so the scroll position stays as it is.
        if (targetPosition == -1) {
            return;
        }

        // 目标位置已是第一个可见项时不滚动
        if (((LinearLayoutManager) viewHolder.swipeTarget.getLayoutManager()).findFirstVisibleItemPosition() > targetPosition
                || ((LinearLayoutManager) viewHolder.swipeTarget.getLayoutManager()).findFirstVisibleItemPosition() < targetPosition) {
            ((LinearLayoutManager) viewHolder.swipeTarget.getLayoutManager()).scrollToPositionWithOffset(targetPosition, targetPositionLeft);
        }
    }

    /**
     * 显示或隐藏完整标题提示，显示时禁止水平滚动
     *
     * @param viewHolder holder 数据
     * @param data       标题提示事件
     */
    private void onTitleTipEvent(ViewHolder viewHolder, StatusHolder data) {
        // While the tip is visible, horizontal scrolling is disabled so the strip cannot move
        // under it; hiding the tip turns scrolling back on.
        if (data.visible) {
            viewHolder.canScrollHorizontally = false;
            viewHolder.completedTitlePopView.show(data);
            return;
        }
        viewHolder.canScrollHorizontally = true;
        viewHolder.completedTitlePopView.hide();
    }

    /**
     * 设置高亮
     *
     * @return 高亮条目的位置，没有时为 -1
     */
    private int updateHighlight(ViewHolder viewHolder) {
        // Marks each poster as selected or not by comparing its vid with the row model's highlight
        // vid, and also refreshes itemList.
        SimpleAdapter adapter = (SimpleAdapter) viewHolder.swipeTarget.getAdapter();

        if (adapter == null) {
            // 未正确设置adapter
            return -1;
        }
        SectionedItemList refreshDataBuilder = adapter.getDataBuilder();

        if (refreshDataBuilder == null) {
            // 未正确设置数据源
            return -1;
        }
        int target = -1;
        itemList = adapter.getDataBuilder().getItems();
        List<SimpleItem> embrasureItems = refreshDataBuilder.getItems();
        // 遍历本地数据，填入高亮信息
        for (int i = 0; i < embrasureItems.size(); i++) {
            SimpleItem item = embrasureItems.get(i);
            // Only items of view type TOP_PIC are cast and marked; other items keep their state.
            if (item.getViewType() == ViewTypes.TOP_PIC) {
                DetailsVideoTopPicItem topPicItem = (DetailsVideoTopPicItem) item;
                VideoData temp = topPicItem.getModel().mOriginData;
                // If several posters share the vid, all of them are selected and the last index is
                // returned.
                if (temp.vid.equals(mModel.getHighlightVid())) {
                    topPicItem.setSelected(true);
                    target = i;
                } else {
                    topPicItem.setSelected(false);
                }
            }
        }
        return target;
    }

    /**
     * Re-reads the adapter's current item list after a page load; it does nothing when the adapter
     * or its data builder is missing.
     */
    private void refreshItemList(ViewHolder viewHolder) {
        SimpleAdapter adapter = (SimpleAdapter) viewHolder.swipeTarget.getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter.getDataBuilder() == null) {
            return;
        }
        itemList = adapter.getDataBuilder().getItems();
    }

    /**
     * Turns a page response into poster models in adapterDataList. It fills info with success or
     * error details, and returns false on any failure.
     */
    private boolean parseNetworkData(int errorCode, Object response, List adapterDataList, DataParser.ParseResult info, RequestBuilder builder, int mode) {
        if (errorCode != 0) {
            info.success = false;
            return false;
        }
        // The response is expected to be a ResponseData wrapping a DetailVideoListResponse; any
        // other type fails the cast.
        DetailVideoListResponse res = (DetailVideoListResponse) ((ResponseData) response).getResult();
        if (res.errCode != 0) {
            //失败或者无数据了
            info.success = false;
            info.errorCode = res.errCode;
            info.errorMsg = res.errMsg + " errorcode=" + info.errorCode;
            info.errorType = 2;
            return false;
        }
        // Only the paging fields for the loaded direction are updated. The more-data flag on the
        // next line always follows hasNextPage, whatever the direction.
        if (mode == 1002) {
            paging.pageContext = res.paging.pageContext;
            paging.hasNextPage = res.paging.hasNextPage;
        } else {
            paging.pageContext = res.paging.refreshContext;
            paging.hasPrePage = res.paging.hasPrePage;
        }
        refreshManager.setHasMoreData(res.paging.hasNextPage == 1);
        if (Utils.isEmpty(res.videoList)) {
            //数据为空
            if (res.paging.hasNextPage == 0 && mode == 1002) {
                info.success = true;
                return true;
            }
            info.success = false;
            info.errorCode = -2000;
            info.errorMsg = "\u6682\u65e0\u6570\u636e";
            info.errorType = 1;
            return false;
        }
        List<DetailsVideoTopPicModel> topPicModels = new ArrayList<>();
        for (VideoData temp : res.videoList) {
            DetailsVideoTopPicModel topPicModel = new DetailsVideoTopPicModel(temp);
            topPicModel.maxLine = maxLine;
            topPicModels.add(topPicModel);
        }
        // Also grows the row model's videoList, at the end or at the front, and updates its
        // paging, so a later full bind shows every loaded page.
        synchronized (lock) {
            if (mode == 1002) {
                mModel.mOriginData.videoList.addAll(res.videoList);
                mModel.mOriginData.paging.pageContext = res.paging.pageContext;
                mModel.mOriginData.paging.hasNextPage = res.paging.hasNextPage;
            } else {
                mModel.mOriginData.videoList.addAll(0, res.videoList);
                mModel.mOriginData.paging.refreshContext = res.paging.refreshContext;
                mModel.mOriginData.paging.hasPrePage = res.paging.hasPrePage;
            }
        }
        // The models are only added to adapterDataList here; processSuccess later inserts them
        // into the data builder.
        adapterDataList.addAll(topPicModels);
        if (adapterDataList.size() == 0) {
            if (res.paging.hasNextPage == 0 && mode == 1002) {
                info.success = true;
                return true;
            }
            info.success = false;
            info.errorCode = -2001;
            info.errorMsg = "\u6682\u65e0\u6570\u636e";
            info.errorType = 1;
            return false;
        }
        info.success = true;
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_video_top_pic_list;
    }

    @Override
    public int getViewType() {
        return 54;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * A non-empty payload for this position only updates the highlight and returns. Without one,
     * the row is fully rebound: title, a new refresh manager, then the scroll to the highlight.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        ViewHolder viewHolder = (ViewHolder) holder;
        this.boundHolder = viewHolder;
        // Runs before initRefreshManager so that the initial poster models get the measured line
        // count.
        computeMaxLine(viewHolder);
        List<ActionPayload> list = ActionPayload.filterByType(position, payload);
        if (!list.isEmpty()) {
            // 批量处理
            for (ActionPayload embrasureUpdatePayload : list) {
                // 处理高亮
                int highlightPosition;
                // Item 0 of the payload is the highlight index; null is treated as 0.
                if (embrasureUpdatePayload.getItem(0) == null) {
                    highlightPosition = 0;
                } else {
                    highlightPosition = (Integer) embrasureUpdatePayload.getItem(0);
                }
                // Scrolls only when the index is in range and that poster is already selected. The
                // 100 is passed through to RecyclerHelper, and the index is recorded with
                // setSubPos.
                if (!Utils.isEmpty(itemList) && highlightPosition < itemList.size()
                        && itemList.get(highlightPosition).isSelected()) {
                    RecyclerHelper.smoothScrollToPosition(viewHolder.swipeTarget, highlightPosition, 100);
                    setSubPos(highlightPosition);
                }
                // The poster at that index is notified with a new payload, so it can redraw its
                // selection without a full rebind.
                ActionPayload embrasureUpdatePayload1 = ActionPayload.create(highlightPosition, 0);
                viewHolder.swipeTarget.getAdapter().notifyItemChanged(highlightPosition, embrasureUpdatePayload1);
            }
            return;
        }
        bindTitleView(viewHolder);
        initRefreshManager(viewHolder);
        scrollToHighlight(viewHolder);
    }

    /**
     * Returns 0 for every vid.
     */
    @Override
    public int resolveIndex(String vid) {
        return 0;
    }

    /**
     * Adds an externally loaded batch of videos to the strip. It does nothing until a holder is
     * bound and the refresh manager and adapter exist.
     */
    @Override
    public void onItemSelected(PagedVideoList videos) {
        if (boundHolder == null || boundHolder.swipeTarget == null) {
            return;
        }
        SimpleAdapter adapter = (SimpleAdapter) boundHolder.swipeTarget.getAdapter();

        if (refreshManager == null || adapter == null) {
            //数据未初始化
            return;
        }

        List<DetailsVideoTopPicModel> topPicModelList = toTopPicModels(videos.videos);
        // When total equals 1002 the batch is appended and only the new range is announced.
        // Otherwise it is inserted at the front and the whole adapter is refreshed. The row
        // model's videoList and paging are left unchanged.
        if (videos.total == 1002) {
            int currentSize = adapter.getItemCount();
            refreshManager.getDataBuilder().addModels(topPicModelList);
            adapter.notifyItemRangeInserted(currentSize, topPicModelList.size());
        } else {
            refreshManager.getDataBuilder().insertModels(0, topPicModelList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one poster model per video, each using the current maxLine.
     */
    private List<DetailsVideoTopPicModel> toTopPicModels(List<VideoData> vGetAtListReklVideos) {
        if (vGetAtListReklVideos == null || vGetAtListReklVideos.size() <= 0) {
            // A null or empty input gives the shared immutable empty list, so callers must not add
            // to the result.
            return Collections.EMPTY_LIST;
        }
        List<DetailsVideoTopPicModel> dataList = new ArrayList<>();
        for (int i = 0; i < vGetAtListReklVideos.size(); i++) {
            DetailsVideoTopPicModel toModel = new DetailsVideoTopPicModel(vGetAtListReklVideos.get(i));
            toModel.maxLine = maxLine;
            dataList.add(toModel);
        }
        return dataList;
    }

    /**
     * Returns null until the first full bind sets itemList.
     */
    @Override
    public ArrayList<SimpleItem> getItems() {
        return itemList;
    }

    @Override
    public Object getImpression() {
        return null;
    }
}
