/*
 * Shows a horizontally scrolling list of covers inside a detail feed, paged in both directions,
 * and keeps the item's own model in step with what has been loaded. Each bind measures the tallest
 * cover title, binds the header title, builds a fresh RefreshManager seeded from the model's cover
 * list, then scrolls to the cover whose cid matches the highlight cid. Scrolling to either end
 * issues a mode 1001 request (earlier page, refreshContext) or a mode 1002 request (next page,
 * pageContext). parseResponse updates the shared paging state and prepends or appends the new
 * covers to the model, so a later bind rebuilds the whole list in order. Cover and title clicks
 * are posted on the default EventBus, and status events toggle a completed-title pop that locks
 * horizontal scrolling.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.model.TVDetailsCoverModel;
import com.tencent.videolite.android.business.framework.model.item.TVDetailsConverItem;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;
import com.tencent.videolite.android.datamodel.cctvjce.DetailCoverListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailCoverListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;

import app.player.videoinfo.ActionPosition;
import app.player.videoinfo.TitleTipShower;
import app.player.videoinfo.VisibleTitleTips;
import app.videodetail.holder.CoverListHolders;
import app.videodetail.holder.StatusHolder;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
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
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the list item, as the provider of its inner items and as the title tip shower; most
 * state lives in public fields that are replaced on every bind, so refreshManager and
 * layoutManager describe only the latest bound holder.
 */
public class TVDetailsCoverListItem extends SimpleItem<TVDetailsCoverListItemModel>
        implements ItemListProvider, TitleTipShower {
    public static final String         TAG = "TVDetailsCoverListItem";
    /**
     * Monitor held in parseResponse while the model's cover list and paging fields are changed.
     */
    public              Object         lock;
    /**
     * Rebuilt on every bind by setupRefreshManager; the scroll listener, the data parser and
     * findChildAndShowCompletedTitleTip all read this field, so they act on the newest manager.
     */
    public              RefreshManager refreshManager;
    /**
     * Adapter position of the highlighted cover from the last scrollToHighlight, or -1 when no
     * cover's cid matches.
     */
    public              int            highlightIndex;
    /**
     * Cached content items of the inner adapter, refreshed by findHighlightedIndex and after each
     * successful page load; stays null until the first bind.
     */
    public              ArrayList<SimpleItem> items;
    /**
     * Set by each ViewHolder constructor, so it refers to the layout manager of the holder created
     * last.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Paging cursors for both directions; createHttp reads them to build requests and
     * parseResponse overwrites the side that matches the request mode.
     */
    public Paging              paging;

    /**
     * One request object reused for every page; dataKey is fixed at construction and only
     * pageContext changes per call.
     */
    public DetailCoverListRequest request;
    /**
     * Title line count applied to every cover model; it starts at 1 and computeMaxTitleLines only
     * ever raises it, so it never shrinks across binds.
     */
    public int                    maxTitleLines;

    public TVDetailsCoverListItem(@NonNull TVDetailsCoverListItemModel model) {
        super(model);
        lock = new Object();
        highlightIndex = -1;
        maxTitleLines = 1;
        paging = model.mOriginData.paging;
        // Replaces a missing paging with an empty one so the scroll listener and createHttp can
        // read its fields without a null check.
        ensurePaging();
        request = new DetailCoverListRequest();
        request.dataKey = model.mOriginData.dataKey;
    }

    /**
     * Looks up the inner list views and installs a horizontal layout manager whose scrolling can
     * be switched off through canScrollHorizontally.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup                  container;
        public ImpressionRecyclerView     swipeTarget;
        public SwipeToLoadLayout          swipeToLoadLayout;
        public LoadingFlashView           loadingInclude;
        public CommonEmptyView            emptyInclude;
        public ModelRichTitleView         richTitleView;
        /**
         * Read by the layout manager below on each scroll query; updateCompletedTitlePop flips it.
         */
        public boolean                    canScrollHorizontally;
        public VideoCompletedTitlePopView completedTitlePopView;

        public ViewHolder(View itemView) {
            super(itemView);
            canScrollHorizontally = true;
            container = itemView.findViewById(R.id.details_video_top_pic_list_container);
            swipeTarget = itemView.findViewById(R.id.swipe_target);
            swipeToLoadLayout = itemView.findViewById(R.id.swipe_to_load_layout);
            swipeToLoadLayout.setNotCancelSlideIntercept();
            loadingInclude = itemView.findViewById(R.id.loading_include);
            emptyInclude = itemView.findViewById(R.id.empty_include);
            richTitleView = itemView.findViewById(R.id.rich_title_view);
            completedTitlePopView = itemView.findViewById(R.id.complete_video_title_tip_layout);
            // horizontal scrolling is locked while the completed-title pop is shown
            layoutManager = new LinearLayoutManager(container.getContext(),
                    LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return canScrollHorizontally;
                }
            };
            swipeTarget.setLayoutManager(layoutManager);
        }
    }

    /**
     * Turns a cover-list response into TVDetailsCoverModel entries for the refresh manager and
     * records failures in parseResult. Mode 1002 is a next-page load and every other mode is
     * treated as an earlier-page load; the mode decides which paging cursor is updated and whether
     * covers are appended to or prepended on the model's list. Returning true with an empty result
     * marks the end of the list rather than an error.
     */
    private boolean parseResponse(int code,
                                  Object responseObject,
                                  List resultList,
                                  DataParser.ParseResult parseResult,
                                  RequestBuilder nextRequest,
                                  int requestMode) {
        // A nonzero transport code fails without touching paging or the model.
        if (code != 0) {
            parseResult.success = false;
            return false;
        }

        ResponseData      responseData   = (ResponseData) responseObject;
        DetailCoverListResponse response       = (DetailCoverListResponse) responseData.getResult();

        // Server-side errors use errorType 2 and append the code to the message; errCode 5 gives
        // "<errMsg> errorcode=5".
        if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }

        // Only the cursor for the direction just loaded is replaced, so loading earlier pages
        // never moves the next-page cursor, and the other way round.
        if (requestMode == 1002) {
            paging.pageContext = response.paging.pageContext;
            paging.hasNextPage = response.paging.hasNextPage;
        } else {
            paging.refreshContext = response.paging.refreshContext;
            paging.hasPrePage = response.paging.hasPrePage;
        }

        // Load more stays enabled only while the server reports hasNextPage == 1, whatever the
        // request mode.
        refreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        // An empty page ends paging quietly only when it is a next-page load with hasNextPage ==
        // 0; any other empty response is reported as error -2000 with errorType 1.
        if (Utils.isEmpty(response.coverList)) {
            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        // Each model gets the current maxTitleLines, so titles in new pages keep the height used
        // by the covers already shown.
        List<TVDetailsCoverModel> tmpList = new ArrayList<>();
        for (CoverData coverData : response.coverList) {
            TVDetailsCoverModel model = new TVDetailsCoverModel(coverData);
            model.mOriginData = coverData;
            model.setMaxLine(maxTitleLines);
            tmpList.add(model);
        }

        // Mirrors the page into the model's own cover list and paging: next pages go at the end
        // and earlier pages at index 0. This keeps the model's list in the same order as the
        // adapter, which the click handler relies on when it indexes coverList by adapter
        // position. It also lets buildCoverModels restore every loaded page on the next bind.
        synchronized (lock) {
            if (requestMode == 1002) {
                ((ONATVDetailsCoverListItem) mModel.mOriginData).coverList.addAll(
                        response.coverList);
                ((ONATVDetailsCoverListItem) mModel.mOriginData).paging.pageContext = response.paging.pageContext;
                ((ONATVDetailsCoverListItem) mModel.mOriginData).paging.hasNextPage = response.paging.hasNextPage;
            } else {
                ((ONATVDetailsCoverListItem) mModel.mOriginData).coverList.addAll(0,
                        response.coverList);
                ((ONATVDetailsCoverListItem) mModel.mOriginData).paging.refreshContext = response.paging.refreshContext;
                ((ONATVDetailsCoverListItem) mModel.mOriginData).paging.hasPrePage = response.paging.hasPrePage;
            }
        }
        resultList.addAll(tmpList);
        // Repeats the end-of-list rule, with error -2001, for the case where nothing was added to
        // the result list.
        if (resultList.size() == 0) {
            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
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

    private void ensurePaging() {
        if (paging == null) {
            paging = new Paging();
        }
    }

    /**
     * Builds one model per cover the model currently holds, including pages mirrored in by
     * parseResponse, each set to maxTitleLines; used to seed a freshly built RefreshManager.
     */
    private List<? extends SimpleModel> buildCoverModels() {
        List<TVDetailsCoverModel> models = new ArrayList<>();
        for (CoverData coverData : mModel.mOriginData.coverList) {
            TVDetailsCoverModel coverModel = new TVDetailsCoverModel(coverData);
            coverModel.setMaxLine(maxTitleLines);
            models.add(coverModel);
        }
        return models;
    }

    /**
     * Raises maxTitleLines to the most title lines any cover needs at the width of one cover, and
     * returns it. The width assumes 2.5 covers fit across the screen's short side less the d48
     * margin; a 1080 px side and a 120 px margin give (1080 - 120) / 2.5 = 384 px.
     */
    private int computeMaxTitleLines(@NonNull TVDetailsCoverListItem.ViewHolder holder) {
        int w = (int) ((UIHelper.getScreenMinSide(holder.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(
                R.dimen.d48)) / 2.5);
        // With no covers the current value is kept.
        if (mModel.mOriginData.coverList == null || mModel.mOriginData.coverList.size() <= 0) {
            return maxTitleLines;
        }
        int count = 0;
        for (int i = 0; i < mModel.mOriginData.coverList.size(); i++) {
            if (mModel.mOriginData.coverList.get(i) != null
                    && mModel.mOriginData.coverList.get(i).poster != null
                    && mModel.mOriginData.coverList.get(i).poster.poster != null) {

                TextInfo firstLine = mModel.mOriginData.coverList.get(
                        i).poster.poster.firstLine;

                // Measures the first title line at width w, passing 14 to TextLineUtils.
                count =
                        TextLineUtils.measureLineCount(
                                firstLine,
                                w,
                                14);

                // A positive maxLines on the text caps the measured count: 3 measured lines with
                // maxLines 2 count as 2, while 3 lines with maxLines 0 count as 3. Either way
                // maxTitleLines keeps the larger of its old value and this one.
                if (count > firstLine.maxLines && firstLine.maxLines > 0) {
                    maxTitleLines = (int) Math.max(maxTitleLines, firstLine.maxLines);
                } else {
                    maxTitleLines = Math.max(maxTitleLines, count);
                }
            } else {
                // The scan stops at the first cover without poster data, so covers after it are
                // not measured.
                return maxTitleLines;
            }
        }
        return maxTitleLines;
    }


    /**
     * Marks the cover whose cid equals the model's highlight cid as selected, deselects every
     * other cover, and returns its position. The index counts every content item, not only covers,
     * so it is an adapter position. If several covers share the cid the last one wins; -1 means no
     * match or no adapter yet.
     */
    private int findHighlightedIndex(@NonNull ViewHolder holder) {
        int result = -1;
        SimpleAdapter adapter = (SimpleAdapter) holder.swipeTarget.getAdapter();
        if (adapter == null) {
            return result;
        }
        SectionedItemList sectionedItemList = adapter.getDataBuilder();
        if (sectionedItemList == null) {
            return result;
        }
        // Also refreshes the cached items returned by getItems.
        items = adapter.getDataBuilder().getContentItems();
        List<SimpleItem> itemList = sectionedItemList.getContentItems();
        int index = 0;
        for (SimpleItem item : itemList) {
            if (item.getViewType() == ItemViewTypes.TV_DETAILS_COVER) {
                if (((CoverData) ((TVDetailsCoverModel) ((TVDetailsConverItem) item).getModel()).mOriginData).cid
                        .equals(mModel.getHighlightCid())) {
                    item.setSelected(true);
                    result = index;
                } else {
                    item.setSelected(false);
                }
            }
            index++;
        }
        return result;
    }

    /**
     * Builds a new RefreshManager for this holder, wires paging in both directions through the
     * scroll listener and the data parser, and seeds it with the covers already in the model.
     * Pull-to-refresh is off, and load more is on with a preload count of 5. It runs on every
     * bind, so rebindRefresh must clear the old scroll listener first.
     */
    private void setupRefreshManager(@NonNull ViewHolder holder) {

        holder.swipeTarget.addOnScrollListener(
                new LinearOnScrollListener((LinearLayoutManager) holder.swipeTarget.getLayoutManager()) {
                    @Override
                    public void onLoadLastPage() {
                        super.onLoadLastPage();
                        if (refreshManager != null && paging != null
                                && paging.hasPrePage == 1) {
                            refreshManager.requestWithMode(1001);
                        }
                    }

                    @Override
                    public void onLoadMore() {
                        if (refreshManager != null && paging != null
                                && paging.hasNextPage == 1) {
                            refreshManager.requestWithMode(1002);
                        }
                    }
                });

        // Turns off item animations for the inner list, so inserted pages and the jump after
        // prepending appear without animated moves.
        holder.swipeTarget.setItemAnimator(null);

        // After each successful load, the item cache is refreshed in a posted runnable, so
        // getItems reflects the adapter after processSuccess has inserted the new models.
        LoadCallbackAdapter loadCallback =
                new LoadCallbackAdapter() {
                    @Override
                    public void loadMoreSuccess(List list) {
                        super.loadMoreSuccess(list);
                        HandlerUtils.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        updateItemsFromAdapter(holder);
                                    }
                                });
                    }

                    @Override
                    public void refreshMoreSuccess(List list) {
                        HandlerUtils.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        updateItemsFromAdapter(holder);
                                    }
                                });
                    }
                };
        (refreshManager = new RefreshManager())
                        .bindRecyclerView(holder.swipeTarget)
                        .bindSwipeToLoadLayout(holder.swipeToLoadLayout)
                        .bindLoadingView(holder.loadingInclude)
                        .setRefreshHeader(new NoAnimHeader(AppContextHolder.getAppContext()))
                        .bindEmptyView(holder.emptyInclude)
                        .setLoadCallback(loadCallback)
                        .setPreloadCount(5)
                        .setLoadMoreEnabled(true)
                        .setRefreshEnabled(false)
                        .setDataParser(
                                new DataParser() {
                                    @Override
                                    public void createHttp(RequestBuilder builder, int requestMode) {
                                        if (requestMode == 1002) {
                                            request.pageContext = paging.pageContext;
                                        } else if (requestMode == 1001) {
                                            // With no earlier page the payload is set to null
                                            // instead of the request.
                                            if (paging.hasPrePage == 0) {
                                                builder.setPayload(null);
                                                return;
                                            }
                                            request.pageContext = paging.refreshContext;
                                        }

                                        builder.setPayload(request);
                                    }

                                    @Override
                                    public boolean doParseForNetWork(
                                            int code,
                                            Object responseObject,
                                            List resultList,
                                            ParseResult parseResult,
                                            RequestBuilder nextRequest,
                                            int requestMode) {
                                        return parseResponse(code, responseObject, resultList,
                                                parseResult,
                                                nextRequest,
                                                requestMode);
                                    }

                                    @Override
                                    public boolean doParseForLocal(int type,
                                                                   Object data,
                                                                   List resultList,
                                                                   ParseResult parseResult,
                                                                   RequestBuilder nextRequest,
                                                                   int requestMode,
                                                                   ObjectCodec objectCodec) {
                                        return false;
                                    }

                                    @Override
                                    public boolean processSuccess(
                                            ListRefreshHelper helper,
                                            List oldDataList,
                                            List needAddDataList,
                                            int requestMode) {
                                        if (1001 == requestMode) {
                                            refreshManager
                                                    .getModelBuilder()
                                                    .insertContentModels(0, needAddDataList);
                                            holder.swipeTarget.getAdapter().notifyDataSetChanged();
                                            holder.swipeTarget.scrollToPosition(
                                                    needAddDataList.size());
                                        } else if (1002 == requestMode) {
                                            refreshManager
                                                    .getModelBuilder()
                                                    .insertContentModels(
                                                            oldDataList.size(), needAddDataList);
                                            holder.swipeTarget
                                                    .getAdapter()
                                                    .notifyItemRangeInserted(oldDataList.size(),
                                                            needAddDataList.size());
                                        }
                                        // Mode 1003 reaches refreshMoreSuccess too, though no
                                        // models are inserted for it above.
                                        if (1001 == requestMode
                                                || 1003 == requestMode) {
                                            loadCallback.refreshMoreSuccess(needAddDataList);
                                        } else if (1002 == requestMode) {
                                            loadCallback.loadMoreSuccess(needAddDataList);
                                        }
                                        return true;
                                    }

                                    @Override
                                    public boolean processFailed(
                                            ListRefreshHelper helper,
                                            List recyclerModelList,
                                            ParseResult parseResult,
                                            int requestMode) {
                                        // Failures get no extra handling here; the error details
                                        // are already in parseResult.
                                        return true;
                                    }
                                })
                        .setOnItemClickListener(
                                new SimpleAdapter.OnItemListener() {
                                    @Override
                                    public void onClick(RecyclerView.ViewHolder holder,
                                                        int outerPosition,
                                                        int innerPosition) {
                                        if (mModel.mOriginData.coverList != null
                                                && mModel.mOriginData.coverList.size()
                                                > outerPosition) {
                                            CoverData coverItem = ((ONATVDetailsCoverListItem) mModel.mOriginData).coverList.get(
                                                    outerPosition);
                                            EventBus.getDefault()
                                                    .post(
                                                            new ActionPosition(
                                                                    coverItem.poster.poster.action,
                                                                    ((ONATVDetailsCoverListItem) mModel.mOriginData).listType));
                                        }
                                    }
                                })
                        .setOnEventListener(
                                new SimpleAdapter.OnEventListener() {
                                    @Override
                                    public void onEvent(
                                            RecyclerView.ViewHolder eventHolder,
                                            int outerPosition,
                                            int innerPosition,
                                            Object data) {
                                        // Status events from a cover drive the completed-title pop
                                        // on this item's holder, not on the cover's own holder.
                                        if (holder != null && data instanceof StatusHolder) {
                                            updateCompletedTitlePop(
                                                    holder, (StatusHolder) data);
                                        }
                                    }
                                });
        // Sets up the manager without an initial load, then shows the covers the model already
        // holds.
        refreshManager.initComponents(false);
        refreshManager.getModelBuilder().addContentModels(buildCoverModels());
        refreshManager.applyModelBuilder(refreshManager.getModelBuilder());
    }

    /**
     * Binds the header title; a click posts a CoverItemHolder wrapping this item's model and
     * reports the click to EventCollector.
     */
    private void bindRichTitle(@NonNull TVDetailsCoverListItem.ViewHolder holder) {
        holder.richTitleView.bindTitleItem(mModel.mOriginData.title, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CoverListHolders.CoverItemHolder(mModel));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void rebindRefresh(@NonNull TVDetailsCoverListItem.ViewHolder holder) {
        // Removing old scroll listeners first keeps a rebound holder from firing page requests
        // once for every earlier bind.
        holder.swipeTarget.clearOnScrollListeners();
        setupRefreshManager(holder);
    }

    /**
     * Scrolls so the highlighted cover starts at an offset that leaves equal room on both sides of
     * it within the screen's short side. With a 1080 px side and a 384 px cover, paddingLeft is
     * (1080 - 384) / 2 = 348, so the cover spans 348 to 732. Nothing moves when no cover is
     * highlighted or when it is already the first visible item.
     */
    private void scrollToHighlight(@NonNull TVDetailsCoverListItem.ViewHolder holder) {
        int sideWidth = UIHelper.getScreenMinSide(holder.itemView.getContext());
        int viewWidth = (int) ((sideWidth - UIHelper.getDimensionPixelSizeById(
                R.dimen.d48)) / 2.5);
        int paddingLeft = (sideWidth - viewWidth) / 2;
        highlightIndex = findHighlightedIndex(holder);
        if (highlightIndex == -1) {
            return;
        }
        int firstVisibleItem =
                ((LinearLayoutManager) holder.swipeTarget.getLayoutManager())
                        .findFirstVisibleItemPosition();
        if (firstVisibleItem == highlightIndex) {
            return;
        }
        ((LinearLayoutManager) holder.swipeTarget.getLayoutManager()).scrollToPositionWithOffset(
                highlightIndex, paddingLeft);
    }

    /**
     * Showing the pop locks horizontal scrolling through the holder's flag, and hiding it unlocks
     * scrolling again.
     */
    private void updateCompletedTitlePop(@NonNull TVDetailsCoverListItem.ViewHolder holder,
                                         StatusHolder status) {
        if (status.visible) {
            holder.canScrollHorizontally = false;
            holder.completedTitlePopView.show(status);
        } else {
            holder.canScrollHorizontally = true;
            holder.completedTitlePopView.hide();
        }
    }

    /**
     * Refreshes the item cache from the adapter; when the adapter or its data builder is missing,
     * the previous cache is kept.
     */
    private void updateItemsFromAdapter(ViewHolder holder) {
        SimpleAdapter adapter = (SimpleAdapter) holder.swipeTarget.getAdapter();
        if (adapter == null) {
            return;
        }
        SectionedItemList sectionedItemList = adapter.getDataBuilder();
        if (sectionedItemList == null) {
            return;
        }
        items = adapter.getDataBuilder().getContentItems();
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        return items;
    }

    @Nullable
    @Override
    public Object getImpression() {
        // The impression is returned only when the model also has a cover list.
        if (mModel.mOriginData.coverList != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }

    @Override
    public int getViewType() {
        return 35;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new TVDetailsCoverListItem.ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        TVDetailsCoverListItem.ViewHolder h = (TVDetailsCoverListItem.ViewHolder) holder;
        computeMaxTitleLines(h);
        bindRichTitle(h);
        rebindRefresh(h);
        scrollToHighlight(h);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_video_top_pic_list;
    }

    @Override
    public void findChildAndShowCompletedTitleTip() {
        if (mModel != null && mModel.mOriginData != null) {
            if (TVDetailsCoverListItemModel.TYPE_RELATED != mModel.mOriginData.listType &&
                    TVDetailsCoverListItemModel.TYPE_NEW_RELATED != mModel.mOriginData.listType) {
                VisibleTitleTips.showVisibleTitleTips(layoutManager, refreshManager);
            }
        }
    }
}
