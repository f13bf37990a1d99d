/*
 * Shows a vertical list of videos for one tab entry, marks the one that is playing, and pages in
 * more videos from the server. setData fills the adapter from a VideoNavigationItem and decides
 * whether the load-more footer stays. Tapping that footer runs loadMore, whose response extends
 * the nav item's list, updates its paging and appends rows. The playing vid comes from the
 * CidVidProvider and is re-applied as a selection highlight after every append and on show().
 * Adapter changes made from request callbacks are posted to the main looper.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videodetail.feed.model.TopTabLeftPicListLoadMoreModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoLeftPicModel;
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PageIdProvider;
import app.videodetail.model.CidVidProvider;
import app.videodetail.model.PagedVideoList;
import n.z.h0.a.v2.report.ParamCache;

public class ItemTopTabLeftPicRecyclerView extends ImpressionRecyclerView {

    /**
     * Source of the impression data sent by reportExpandMoreClick; when null, no click is
     * reported.
     */
    public ONARichTitleItem mRichTitleItem;
    /**
     * Passed back unchanged as parentPos in OnItemClickListener.onItemClick.
     */
    public int mIndexInTab;
    /**
     * Shared with the caller: loadMore reads its paging context, and a successful page adds its
     * videos to videoList and moves its paging forward.
     */
    public VideoNavigationItem mVideoNavItem;
    public SimpleAdapter mAdapter;
    public CidVidProvider mCurrentDataProvider;
    public String mDataKey;
    /**
     * Guards against overlapping page requests; it is set before a request is sent and cleared in
     * both the failure and success callbacks.
     */
    public boolean isLoadingMore;
    public OnItemClickListener onRecyclerViewItemClick;

    /**
     * Each constructor builds the layout manager, adapter and click handling through
     * initRecyclerView, so the adapter exists before setData is called.
     */
    public ItemTopTabLeftPicRecyclerView(Context context) {
        super(context);
        isLoadingMore = false;
        initRecyclerView(context);
    }

    public ItemTopTabLeftPicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isLoadingMore = false;
        initRecyclerView(context);
    }


    public ItemTopTabLeftPicRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isLoadingMore = false;
        initRecyclerView(context);
    }


    private void initRecyclerView(Context context) {
        setLayoutManager(new CenterLayoutManager(context, RecyclerView.VERTICAL, false));
        // A null animator turns off RecyclerView change animations, so the notifyItemChanged calls
        // made when toggling the highlight redraw rows without animating them.
        setItemAnimator(null);
        mAdapter = new SimpleAdapter(this, new SectionedItemList());
        // The list starts with a load-more footer, and setData or the paging code removes it when
        // there are no further pages.
        mAdapter.getDataBuilder().addFooterModel(new TopTabLeftPicListLoadMoreModel(), 0);
        setAdapter(mAdapter);
        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                // A tap on the footer starts paging; taps on content rows are handled in the else
                // branch.
                if (ItemViewTypes.TYPE_LOAD_MORE == holder.getItemViewType()) {
                    loadMore();
                } else {
                    // 不重复点击正在播放的选集
                    if (!isClickPosAlreadyPlaying(position)) {
                        if (onRecyclerViewItemClick != null) {
                            // Content rows are assumed to hold VideoLeftPicModel items wrapping
                            // VideoData, because generateLeftPicModels builds every content row
                            // that way.
                            SimpleModel model = ((VideoLeftPicModel) mAdapter.
                                    getDataBuilder().
                                    getItem(position).getModel());
                            onRecyclerViewItemClick.onItemClick(mIndexInTab, position, ((VideoData) model.mOriginData));
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the provider gives a non-empty vid equal to the row's vid. A row
     * whose model is not a VideoLeftPicModel never counts as playing.
     */
    private boolean isClickPosAlreadyPlaying(int position) {
        SimpleItem simpleItem = mAdapter.getDataBuilder().getItem(position);
        if (simpleItem.getModel() instanceof VideoLeftPicModel) {
            VideoLeftPicModel videoLeftPicModel = (VideoLeftPicModel) simpleItem.getModel();
            String playingVid = getCurrentPlayVid();
            return !TextUtils.isEmpty(playingVid) && TextUtils.equals(playingVid, ((VideoData) videoLeftPicModel.mOriginData).vid);
        } else {
            return false;
        }

    }

    /**
     * Sends one request for the next page, using the data key and the page context stored on
     * mVideoNavItem, so setData must have supplied a nav item with paging first.
     */
    private void loadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        DetailVideoListRequest request = new DetailVideoListRequest();
        request.dataKey = mDataKey;
        request.pageContext = mVideoNavItem.paging.pageContext;

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        super.onFailure(requestType, requestData, responseData, throwable);
                        isLoadingMore = false;
                    }

                    @Override
                    public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(requestType, requestData, responseData);
                        // Only request type 0 is turned into rows; any other type still clears the
                        // loading flag.
                        if (0 == requestType) {
                            doLoadMoreResult(responseData);
                        }
                        isLoadingMore = false;
                    }
                })
                .getRequestType();

        // The expand-more click is reported as soon as the request is sent, whatever its result.
        reportExpandMoreClick();
    }

    /**
     * Adds the page to the shared nav item and to the adapter. If the response has no paging, an
     * empty page context or a hasNextPage of 0, the footer is removed instead of storing new
     * paging values.
     */
    private void doLoadMoreResult(ResponseData responseData) {
        DetailVideoListResponse response = (DetailVideoListResponse) responseData.getResult();
        if (null == response) {
            return;
        }
        // 更新本地数据
        if (null != mVideoNavItem && null != mVideoNavItem.videoList && null != response.videoList) {
            mVideoNavItem.videoList.addAll(response.videoList);
        }
        boolean hasNext = false;
        if (null != response.paging
                && !TextUtils.isEmpty(response.paging.pageContext)
                && 0 != response.paging.hasNextPage) {
            hasNext = true;
        }
        if (hasNext) {
            mVideoNavItem.paging.pageContext = response.paging.pageContext;
            mVideoNavItem.paging.hasNextPage = response.paging.hasNextPage;
        } else {
            // The footer is cleared on the main looper, and it is posted before appendData posts
            // its own task, so it runs before the new rows are added.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.getDataBuilder().clearFooter();
                }
            });
        }
        // A null or empty videoList appends nothing, but the refresh and re-highlight still run.
        appendData(false, response.videoList);
    }

    /**
     * When isInsert2Header is true the new rows go before the existing content, otherwise after
     * it. The change runs on the main looper, then the whole adapter is refreshed and the playing
     * row is highlighted again.
     */
    public void appendData(boolean isInsert2Header, List<VideoData> appendVideoData) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isInsert2Header) {
                    mAdapter.getDataBuilder().insertContentModels(0, generateLeftPicModels(appendVideoData));
                } else {
                    mAdapter.getDataBuilder().appendContentModels(generateLeftPicModels(appendVideoData));
                }
                mAdapter.notifyDataSetChanged();
                highlightPlayingVideo(getCurrentPlayVid());
            }
        });
    }

    /**
     * Wraps each VideoData in a VideoLeftPicModel, keeping the input order; null or empty input
     * gives an empty list.
     */
    private ArrayList<VideoLeftPicModel> generateLeftPicModels(List<VideoData> videoList) {
        ArrayList<VideoLeftPicModel> viewModels = new ArrayList<>();
        if (null != videoList && videoList.size() > 0) {
            for (VideoData videoData : videoList) {
                viewModels.add(new VideoLeftPicModel(videoData));
            }
        }
        return viewModels;
    }

    /**
     * Walks every content row and sets its selected flag to whether its vid equals vid; an empty
     * or null vid clears all rows. Returns the last matching index, or -1. For example, with rows
     * A, B, C where A was selected and vid is B: row 0 is cleared and notified, row 1 is selected
     * and notified, row 2 is untouched, and 1 is returned.
     */
    public int highlightPlayingVideo(String vid) {
        if (null == getAdapter()) {
            return -1;
        }

        SimpleAdapter adapter = (SimpleAdapter) getAdapter();
        ArrayList<SimpleItem> dataItems = adapter.getDataBuilder().getContentItems();
        if (null == dataItems) {
            return -1;
        }

        int playingPos = -1;
        int size = dataItems.size();
        boolean isPlaying = false;
        for (int i = 0; i < size; ++i) {
            SimpleItem simpleItem = dataItems.get(i);
            SimpleModel model = (VideoLeftPicModel) simpleItem.getModel();
            VideoData videoData = (VideoData) model.mOriginData;
            isPlaying = !TextUtils.isEmpty(vid) && TextUtils.equals(videoData.vid, vid);
            // 只有状态发生改变才进行刷新
            if (simpleItem.isSelected() != isPlaying) {
                simpleItem.setSelected(isPlaying);
                // Only rows whose flag changed are rebound, so repeated calls with the same vid
                // cause no redraws.
                adapter.notifyItemChanged(i);
            }
            if (isPlaying) {
                playingPos = i;
            }
        }
        return playingPos;
    }

    /**
     * Adds videos pushed in from outside: a total of 1002 appends them at the end, 1001 inserts
     * them at the head, and any other value adds nothing. The footer check still runs afterwards.
     */
    public void notifyVideoDataListChange(PagedVideoList pagedVideoList) {
        if (null == mVideoNavItem
                || null == mVideoNavItem.videoList
                || null == mVideoNavItem.paging) {
            return;
        }
        if (1002 == pagedVideoList.total) {
            appendData(false, pagedVideoList.videos);
        } else if (1001 == pagedVideoList.total) {
            appendData(true, pagedVideoList.videos);
        }

        // Reads hasNextPage from the shared nav item, not from pagedVideoList.
        if (0 == mVideoNavItem.paging.hasNextPage) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.getDataBuilder().clearFooter();
                }
            });
        }
    }

    /**
     * Each call appends rows for the given list and does not clear earlier rows. The footer is
     * removed when there is no nav item, no data key, no paging, or a hasNextPage of 0, which also
     * keeps loadMore from being reached without paging data.
     */
    public void setData(CidVidProvider currentDataProvider,
                        ONARichTitleItem richTitleItem,
                        int indexInTab,
                        VideoNavigationItem videoNavItem) {

        mCurrentDataProvider = currentDataProvider;
        mRichTitleItem = richTitleItem;
        mIndexInTab = indexInTab;

        mVideoNavItem = videoNavItem;
        if (null != videoNavItem) {
            // This fills the adapter directly without a notify call.
            mAdapter.getDataBuilder().appendContentModels(generateLeftPicModels(mVideoNavItem.videoList));
            mDataKey = videoNavItem.dataKey;
            if (TextUtils.isEmpty(mDataKey)
                    || null == videoNavItem.paging
                    || 0 == videoNavItem.paging.hasNextPage) {
                mAdapter.getDataBuilder().clearFooter();
            }
        } else {
            mAdapter.getDataBuilder().clearFooter();
        }
    }

    public void setOnRecyclerViewItemClick(OnItemClickListener onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    private String getCurrentPlayVid() {
        // Null when no provider is set, which leaves no row highlighted.
        return mCurrentDataProvider == null ? null : mCurrentDataProvider.provideVid();
    }

    /**
     * Re-applies the highlight for the current playing vid, for example after the playing video
     * changed while this list was not shown.
     */
    public void show() {
        highlightPlayingVideo(getCurrentPlayVid());
    }

    /**
     * Reports a click only when the rich title item has an impression with a report key. Its
     * report params are parsed into a map, or an empty map is used, and any existing "cid" entry
     * is replaced by the cached value.
     */
    private void reportExpandMoreClick() {
        if (null == mRichTitleItem) {
            return;
        }
        Impression itemImpression = mRichTitleItem.impression;
        if (null != itemImpression && null != itemImpression.reportKey) {
            Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(itemImpression.reportParams);
            if (null == map) {
                map = new HashMap<>();
            }
            map.put("cid", ParamCache.getParam(1, "cid"));
            PageReporter2.reportClickWithParams(mRichTitleItem.impression.reportKey, PageIdProvider.getPageId(), map);
        }
    }


    /**
     * Receives this list's mIndexInTab, the tapped adapter position and that row's VideoData.
     */
    public interface OnItemClickListener {
        void onItemClick(int parentPos, int childPos, VideoData videoData);
    }
}
