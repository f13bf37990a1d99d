/*
 * Shows the player's full-screen episode picker, built from the detail data center with the
 * playing video highlighted. show() calls bindDataCenter, which either re-highlights the existing
 * list when the play key is unchanged or fetches an episode selector. In the second case it picks
 * layoutStyle, installs a new layout manager and adapter, and fills them through bindVideoList and
 * buildModels. Clicks return through the adapter listener to onItemClick, which opens the chosen
 * video or cover and then closes the overlay. Bus and observer registrations made in the
 * constructor and attachToLayer are undone by release.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.TVDetailsCoverModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FSVideoEpisodeHoriListItem;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FSVideoEpisodeItem;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeHoriListModel;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeModel;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FullScreenCoverModel;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import app.net.util.NetworkUtil;
import app.videodetail.layer.DataCenterRefEvent;
import app.videodetail.model.AbstractVideoPresenter;
import app.videodetail.model.CidVidProvider;
import app.videodetail.model.IndexedTag;
import app.videodetail.model.NamedCount;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;
import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

import org.greenrobot.eventbus.Subscribe;

/**
 * 全屏分集列表
 */
public class OfflineFSVideoEpisodePanel extends BasePanel implements VideoDetailDataObserver.DataObserverListener {

    /**
     * Play key of the current video when the list was last built; bindDataCenter compares against
     * it to avoid rebuilding the list for the same video.
     */
    public String playKey;
	/**
	 * Column count of the GridLayoutManager used when layoutStyle is 1.
	 */
	public static final int GRID_SPAN_COUNT = 8;

    public static final String TAG = "FSVideoEpisodePanel";
    public VideoDetailDataCenter dataCenter;
    public ImpressionRecyclerView recyclerView;
    public CommonEmptyView emptyView;
    public SimpleAdapter adapter;
    public TextView titleView;
    public RecyclerView.ItemDecoration itemDecoration;
    public Paging paging;
    /**
     * Copied from the episode selector's total in bindDataCenter, with 2 mapped to 0: 1 gives the
     * 8-column grid, 0, 2 and 4 a vertical list, and 2 alone also selects the cover-plus-strip
     * models.
     */
    public int layoutStyle = 0;
    /**
     * Fed from the swipe layout's touch listener; only a single tap reacts, by hiding the panel.
     */
    public GestureDetector gestureDetector;
    public SwipeToLoadLayout swipeLayout;

    public OfflineFSVideoEpisodePanel(PlayerContext playerContext, int panelId, Layer layer,
                                      VideoDetailDataCenter dataCenter) {
        super(playerContext, panelId, layer);
        gestureDetector = new GestureDetector(mPlayerContext.getContext(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning false leaves the tap unconsumed, so the views underneath still receive
                // it.
                hidePanel();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // Registers the @Subscribe handlers below; release unregisters them.
        getEventBus().register(this);
        this.dataCenter = dataCenter;
        // findView must run before initView, which attaches listeners and the decoration to the
        // views looked up there.
        findView();
        initView();
    }

    private void findView() {
        titleView = (TextView) mPanelView.findViewById(R.id.mTvTitle);
        recyclerView = mPanelView.findViewById(R.id.swipe_target);
        swipeLayout = mPanelView.findViewById(R.id.swipe_to_load_layout);
        emptyView = mPanelView.findViewById(R.id.empty_include);
        // The empty view starts hidden.
        UIHelper.setViewVisibility(emptyView, View.GONE);
        swipeLayout.setNotCancelSlideIntercept();
    }

    private void hidePanel() {
        // Closing goes through a visibility event for the selection overlay on the global bus, so
        // every caller shares one close path.
        mPlayerContext.getGlobalEventBus()
                .post(new OverlayVisibilityEvent(LayerType.OVERLAY_VIDEO_SELECTION, false));
    }

    /**
     * Position of the current cover among the cover models, set by buildModels in horizontal mode;
     * -1 means no cover matched and the strip is appended at the end.
     */
    public int highlightIndex = -1;

    /**
     * Walks the content items, marks the episode whose vid equals the data center's current vid as
     * selected and clears the rest, and returns that episode's position; a horizontal strip item's
     * position is returned whenever one appears. Example: items [A, B, C] with B current returns
     * 1. Returns -1 when the data center, adapter or item list is missing, or when nothing
     * matched.
     */
    private int highlightItem() {
        if (dataCenter == null) {
            return -1;
        }

        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return -1;
        }

        SectionedItemList sectionedItemList = adapter.getDataBuilder();
        if (sectionedItemList == null) {
            return -1;
        }

        int recyclerIndex = 0, retIndex = -1;
        for (SimpleItem n : sectionedItemList.getContentItems()) {
            if (n.getViewType() == ItemViewTypes.FS_VIDEO_EPISODE) {
                // The casts require every FS_VIDEO_EPISODE item to be an FSVideoEpisodeItem whose
                // model wraps VideoData.
                if (dataCenter != null && ((VideoData) (((FSVideoEpisodeModel) (((FSVideoEpisodeItem) n).getModel())).mOriginData)).vid
                        .equals(dataCenter.getCurrentVid())) {
                    retIndex = recyclerIndex;
                    n.setSelected(true);
                } else {
                    n.setSelected(false);
                }
            } else if (n.getViewType() == ItemViewTypes.FS_VIDEO_EPISODE_HORI_LIST) {
                retIndex = recyclerIndex;
            }
            recyclerIndex++;
        }

        // The selection flags reach the screen only after this notify, which uses the field
        // adapter, while the read above used the RecyclerView's adapter.
        if (this.adapter != null) {
            this.adapter.notifyChanged(sectionedItemList);
        }

        return retIndex;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // A tap on the panel background closes it and reports the click to EventCollector.
        mPanelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Each item gets 8dp below and 4dp on each side, so neighbouring cells end up 4 + 4 = 8dp
        // apart horizontally, matching the vertical gap.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = AppUIUtils.dpToPx(view.getContext(), 8);
                outRect.left = AppUIUtils.dpToPx(view.getContext(), 4);
                outRect.right = AppUIUtils.dpToPx(view.getContext(), 4);
            }
        };
        recyclerView.addItemDecoration(itemDecoration);

        // Returning false keeps the swipe layout's own touch handling; the detector only observes
        // the events.
        swipeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * 竖向网格
     */
    
    private boolean isGrid() {
        return layoutStyle == 1;
    }

    /**
     * 竖向 1列
     */
    
    private boolean isLinear() {
        // Style 2 counts as linear here and also as horizontal in isHorizontalMode.
        return layoutStyle == 0 || layoutStyle == 2 || layoutStyle == 4;
    }

    /**
     * The four observer callbacks below are empty; data changes reach this panel only through
     * onCurrentPlayDataChanged.
     */
    @Override
    public void refreshCurrentVideo(String vid) {

    }

    @Override
    public void syncTopTabSelectedChange(NamedCount namedCount) {

    }

    @Override
    public void syncVideoData(PagedVideoList result) {

    }

    @Override
    public void syncPlayingPosChange(IndexedTag indexedTag) {

    }

    /**
     * Moves the highlight to the newly playing video. For styles 0 and 1 it reselects through
     * highlightItem and centres that row; for style 2 it refreshes and centres each horizontal
     * strip item, which reads the current vid through its provider. Does nothing until an adapter
     * with content exists.
     */
    @Override
    public void onCurrentPlayDataChanged() {
        if (adapter == null) {
            return;
        }

        SectionedItemList sectionedItemList = adapter.getDataBuilder();
        if (sectionedItemList == null || Utils.isEmpty(sectionedItemList.getContentItems())) {
            return;
        }

        if (isVerticalStyle()) {
            int index = highlightItem();
            // -1 means the playing video is not in this list, so the scroll position is left
            // alone.
            if (index == -1) {
                return;
            }

            RecyclerHelper.scrollToCenter(recyclerView, index, 100);
            adapter.notifyChanged(sectionedItemList);
        }

        if (isHorizontalMode()) {
            int position = 0, contentStartIndex = 0;
            for (SimpleItem simpleItem : sectionedItemList.getContentItems()) {
                if (simpleItem.getViewType() == ItemViewTypes.FS_VIDEO_EPISODE_HORI_LIST) {
                    contentStartIndex = position;
                    adapter.notifyItemChanged(contentStartIndex);
                    RecyclerHelper.scrollToCenter(recyclerView, contentStartIndex, 100);
                }
                position++;
            }
        }
    }

    @Subscribe
    public void onControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // No title update happens while the player is in the VIDEO_PREPARED state.
        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.VIDEO_PREPARED) {
            return;
        }
        VideoInfo video = mPlayerContext.getVideoInfo();
        if (video == null) {
            return;
        }
        // The episode string is shown only when the video is in status 1; otherwise the previous
        // title stays.
        if (video.isInStatus(1)) {
            titleView.setText(video.getEpisodeStr());
        }
    }

    /**
     * 条目点击响应
     *
     * @param subPos     点击的子视图 id
     */
    private void onItemClick(final RecyclerView.ViewHolder viewHolder, int position, int subPos) {
        // Dispatches on the view type of the clicked row. Every type, handled or not, ends in
        // hidePanel, but the early returns here leave the panel open.
        if (adapter == null) {
            return;
        }

        final SectionedItemList sectionedItemList = adapter.getDataBuilder();
        // position is checked against the content size before getItem is called.
        if (sectionedItemList == null || Utils.isEmpty(sectionedItemList.getContentItems()) || position >= sectionedItemList
                .getContentItems().size()) {
            return;
        }

        SimpleItem current = sectionedItemList.getItem(position);
        if (current == null) {
            return;
        }

        if (viewHolder.getItemViewType() == ItemViewTypes.FS_VIDEO_EPISODE) {
            // Only one episode stays selected: all flags are cleared before the clicked row is
            // set.
            for (SimpleItem s : sectionedItemList.getContentItems()) {
                s.setSelected(false);
            }

            ((SimpleItem) sectionedItemList.getContentItems().get(position)).setSelected(true);
            adapter.notifyChanged(sectionedItemList);
            // Selection is updated first because openVideoDetail navigates only later, from the
            // presenter's onEnter callback.
            openVideoDetail(((FSVideoEpisodeModel) ((SimpleItem) sectionedItemList.getContentItems().get(position)).getModel()).mOriginData);
            VideoDetailDataObserver.getVideoObserver();
        } else if (viewHolder.getItemViewType() == ItemViewTypes.FULL_SCREEN_COVER) {
            final CoverData mCoverData = ((FullScreenCoverModel) current.getModel()).mOriginData;
            final Action action = new Action();
            // A cover click builds a detail URL with the cover's lid and cid, isFullScreen=1 and
            // uiType equal to layoutStyle, and a second builder pass appends new_page=true.
            action.url = ActionUtils.createBaseUrlBuilder("VideoDetailActivity")
					.addParam("lid",
							mCoverData.lid).addParam("cid", mCoverData.cid).addParam("isFullScreen", 1)
					.addParam("uiType", layoutStyle).build();
            action.url = ActionUtils.createUrlBuilder(action.url).addParam("new_page", "true").build();
            

            // The action is dispatched only while hosted in VideoDetailActivity; elsewhere the
            // click only closes the panel.
            if (mPlayerContext.getActivity() instanceof VideoDetailActivity) {
                ActionUtils.dispatchAction(mPlayerContext.getActivity(), action);
            }
        } else if (viewHolder.getItemViewType() == ItemViewTypes.FS_VIDEO_EPISODE_HORI_LIST) {
            // Only clicks on the strip's inner list are handled. getSubPos gives the tapped
            // episode inside it, and -1 or an index past the end of the list is ignored.
            if (subPos == R.id.video_selection_list) {
                final FSVideoEpisodeHoriListItem currentItem = (FSVideoEpisodeHoriListItem) current;
                final FSVideoEpisodeHoriListModel model = (FSVideoEpisodeHoriListModel) currentItem.getModel();
                int i = currentItem.getSubPos();
                if (i != -1 && i < ((List) model.mOriginData).size()) {
                    if (mPlayerContext.getActivity() instanceof VideoDetailActivity) {
                        openVideoDetail(((List<VideoData>) model.mOriginData).get(i));
                    }
                    VideoDetailDataObserver.getVideoObserver();
                }
            }
        }

        // Reached for every view type, so any click that passes the checks above closes the panel.
        hidePanel();
    }

    /**
     * 触发点击条目内部或横向列表子点击元素的响应
     */
    private void onListPayload(int pos, int subViewId, Object payload) {
        // Forwards only payloads from the horizontal strip's inner list, and only while a data
        // center is bound.
        if (dataCenter == null) {
            return;
        }

        if (subViewId == R.id.video_selection_list) {
            handleListPayload(pos, payload);
        }
    }

    /**
     * Returns a grid for style 1, a vertical list for 0, 2 and 4, and null for any other style,
     * which leaves the RecyclerView without a layout manager.
     */
    private RecyclerView.LayoutManager provideLayoutManager() {
        if (isGrid()) {
            return new GridLayoutManager(mPlayerContext.getContext(), GRID_SPAN_COUNT, GridLayoutManager.VERTICAL,
                    false);
        } else if (isLinear()) {
            return new LinearLayoutManager(mPlayerContext.getContext(), LinearLayoutManager.VERTICAL, false);
        }

        return null;
    }

    // onListPayload的帮助方法
    private void handleListPayload(int pos, Object payload) {
        // Requires a video list model for the stored playKey and an Integer payload; anything else
        // is dropped.
        if (dataCenter == null || dataCenter.getVideoListModel(playKey) == null) {
            return;
        }

        if (!(payload instanceof Integer)) {
            return;
        }

        Integer payloadInt = (Integer) payload;
        // payload 的值只被读取，目前不做处理
        payloadInt.intValue();
        payloadInt.intValue();
    }

    /**
     * 打开视频详情
     */
    private void openVideoDetail(VideoData data) {
        // Needs the clicked data and player video info with a play type. It asks the data center
        // to download the clicked vid under the current cid, and only the presenter's onEnter
        // callback builds and dispatches the detail action. Without a data center nothing happens.
        if (data == null || mPlayerContext == null || mPlayerContext.getVideoInfo() == null
                || mPlayerContext.getVideoInfo().getPlayType() == null) {
            return;
        }
        if (dataCenter != null) {
			dataCenter.downloadVideo(mPlayerContext.getVideoInfo().getCid(), data.vid, new AbstractVideoPresenter() {

				@Override
				public void onEnter() {
					Action action = new Action();
					// Unlike the cover click, this action carries vid instead of lid and has no
					// new_page flag.
					action.url = ActionUtils.createBaseUrlBuilder("VideoDetailActivity")
							.addParam("vid", data.vid)
							.addParam("cid", mPlayerContext.getVideoInfo().getCid()).addParam("isFullScreen", 1)
							.addParam("uiType", layoutStyle).build();
					ActionUtils.dispatchAction(mPlayerContext.getActivity(), action);
				}
			});
		}
    }

    /**
     * Converts video data into adapter models; with no data center bound the result is empty. In
     * horizontal mode it emits one FullScreenCoverModel per cover of the server tag, plus one
     * strip model holding all the episodes. Otherwise it emits one FSVideoEpisodeModel per video,
     * with its ui style copied from layoutStyle.
     */
    private List<SimpleModel> buildModels(List<VideoData> videoDataList) {
        List<SimpleModel> result = new ArrayList<>();
        if (dataCenter == null) {
            return result;
        }

        if (isHorizontalMode()) {
            int vodStartIndex = 0;
            if (dataCenter.getCoverDataList(dataCenter.getServerTag()) != null) {
                for (TVDetailsCoverModel n : dataCenter.getCoverDataList(dataCenter.getServerTag())) {
                    if (((CoverData) (n.mOriginData)).cid.equals(dataCenter.getCurrentCid())) {
                        highlightIndex = vodStartIndex;
                    }
                    vodStartIndex++;
                    result.add(new FullScreenCoverModel((CoverData) (n.mOriginData)));
                }
            }

            FSVideoEpisodeHoriListModel model = new FSVideoEpisodeHoriListModel(videoDataList);
            // The strip reads the current cid and vid lazily through this provider and falls back
            // to empty strings once the data center is gone.
            model.setHighlightVidProvider(new CidVidProvider() {
				@Override
				public String provideCid() {
					return dataCenter != null ? dataCenter.getCurrentCid() : "";
				}

				@Override
				public String provideVid() {
					return dataCenter != null ? dataCenter.getCurrentVid() : "";
				}
			});
            // Example: covers [X, Y, Z] with Y current give highlightIndex 1 and size 3, so the
            // strip is inserted at index 2, between Y and Z; with no match it is appended after Z.
            if (highlightIndex == -1) {
                result.add(model);
            } else if (result.size() > highlightIndex) {
                result.add(highlightIndex + 1, model);
            }
        } else {
            for (VideoData data : videoDataList) {
                FSVideoEpisodeModel m = new FSVideoEpisodeModel(data);
                // Style 4, or any other value, keeps the model's default ui style.
                if (layoutStyle == 1) {
                    m.setUiStyle(1);
                } else if (layoutStyle == 0) {
                    m.setUiStyle(0);
                } else if (layoutStyle == 2) {
                    m.setUiStyle(2);
                }
                result.add(m);
            }
        }

        return result;
    }

    /**
     * Fills or refreshes the panel from the given data center. After release, or without a player
     * context, it returns silently; a null center closes the panel.
     */
    private void bindDataCenter(VideoDetailDataCenter centerHost) {
        if (hasReleased() || mPlayerContext == null) {
            return;
        }

        if (centerHost == null) {
            hidePanel();
            return;
        }

        dataCenter = centerHost;
        // When the play key matches the last build, the list is already filled, so only the
        // highlight and the scroll position are refreshed. If no item matches, the list is rebuilt
        // below.
        if (!Utils.isEmpty(playKey)) {
            if (dataCenter.getCurrentVideo() != null && !TextUtils.isEmpty(
                    dataCenter.getCurrentVideo().getPlayKey()) && dataCenter.getCurrentVideo().getPlayKey()
                    .equals(playKey)) {
                // This local shadows the highlightIndex field, which it does not change.
                int highlightIndex = highlightItem();
                if (highlightIndex != -1) {
                    recyclerView.scrollToPosition(highlightIndex);
                    return;
                }
            }
        }

        // A selector that is missing or holds only one video closes the panel instead of showing a
        // list.
        VideoListResult videoListResult = centerHost.createEpisodeSelector();
        if (videoListResult != null && videoListResult.hasMultipleVideos()) {
            // A style of 2 from the selector becomes 0, the one-column list.
            layoutStyle = videoListResult.total;
			if (layoutStyle == 2) {
				layoutStyle = 0;
			}
            // Recorded before binding so that a later show for the same video takes the fast path
            // above.
            playKey = dataCenter.getCurrentVideo().getPlayKey();

            // A fresh layout manager and adapter replace any earlier ones, so a rebuild never
            // appends to an old list.
            recyclerView.setLayoutManager(provideLayoutManager());
            adapter = new SimpleAdapter(recyclerView, new SectionedItemList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder viewHolder, int position, int subViewId) {
                    super.onClick(viewHolder, position, subViewId);
                    onItemClick(viewHolder, position, subViewId);
                }
            });
            bindVideoList(videoListResult.videos);
        } else {
            hidePanel();
        }
    }

    private boolean isVerticalStyle(){
        return layoutStyle == 1 || layoutStyle == 0;
    }

    private boolean isHorizontalMode(){
        return layoutStyle == 2;
    }

    private List<SimpleModel> buildModelList(ArrayList<VideoData> videoData) {
        List<SimpleModel> models = new ArrayList<>();
        models.addAll(buildModels(videoData));
        return models;
    }

    private void bindVideoList(ArrayList<VideoData> videoData) {
        // Horizontal mode removes all scroll listeners. Other modes add an EpisodeScrollListener,
        // which needs a LinearLayoutManager; GridLayoutManager is a subclass of it.
        if (isHorizontalMode()) {
            recyclerView.clearOnScrollListeners();
        } else {
            recyclerView.addOnScrollListener(
                    new EpisodeScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        }

        // With no item animator, the selection refreshes from notifyChanged redraw without change
        // animations.
        recyclerView.setItemAnimator(null);
        Runnable scrollTo = new Runnable() {
            @Override
            public void run() {
                // Each run recomputes and reapplies the selection, then jumps there without smooth
                // scrolling; it does nothing when no item matches.
                int currentPosition = highlightItem();
                if (currentPosition == -1) {
                    return;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(currentPosition);
                }
            }
        };

        if (adapter != null) {
            // The new models are appended to the adapter's section list, and the whole set is
            // redrawn.
            adapter.getDataBuilder().appendContentModels(buildModelList(videoData));
            adapter.notifyDataSetChanged();
        }

        // 延迟两次定位到高亮条目
        HandlerUtils.postDelayed(scrollTo, 100);
        HandlerUtils.postDelayed(scrollTo, 500);
    }

    @Override
    public void attachToLayer(Layer layer) {
        super.attachToLayer(layer);
        // This registration is what makes onCurrentPlayDataChanged fire; release removes it.
        VideoDetailDataObserver.getDataObserver().registerObserver(this);
    }

    //更新全局DateCenter
    @Subscribe
    public void onUpdateVideoDetailDataCenterRefEvent(DataCenterRefEvent e) {
        // Only the reference changes; the list is rebuilt from it on the next show.
        dataCenter = e.dataCenter;
    }

    @Override
    public void release() {
        super.release();

        getEventBus().unregister(this);
        VideoDetailDataObserver.getDataObserver().unregisterObserver(this);
        // View teardown is posted to run later, while the bus and observer registrations and
        // dataCenter are cleared right away.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.removeAllViews();
                recyclerView.setAdapter(null);
                recyclerView.removeItemDecoration(itemDecoration);
            }
        });

        dataCenter = null;
    }

    @Override
    public void show() {
        super.show();

        // On mobile data the panel shows without binding, so its list is neither built nor
        // refreshed.
        if (NetworkUtil.isMobileDataConnected()) {
            return;
        }
        // Binds from whichever data center is current, which may be one swapped in by
        // DataCenterRefEvent.
        bindDataCenter(dataCenter);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Any screen style change closes an open panel.
        if (isShowing()) {
            hidePanel();
        }
    }

}
