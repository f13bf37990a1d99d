/*
 * Shows a horizontally paged strip of live-stream cards that share one player, and grows the
 * selected card from a small peek-style layout into a full-width "big" layout. setData builds two
 * parallel lists from the list item: raw stream entries for the RecyclerView adapter and
 * PlayViewItem wrappers that the shared ZalreZoApi player plays and reports events on. Page
 * changes from PagingScrollHelper update curSelect and the indicator, then stop or resume the
 * player. Player events come back through handlePlayEvent, which marks completion, queues the next
 * items, advances pages or starts the grow animation. Two main-looper handlers hold delayed work
 * that every scroll, page change and detach cancels.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.basiccomponent.ui.RoofSlideLinearLayout;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.BigListRecycleView;
import com.tencent.videolite.android.business.framework.model.view.IndicatorView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.PagingScrollHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigLiveItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigLiveListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.model.ZalreZoProgressBean;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;
import com.tencent.videolite.android.datamodel.model.VideoSoundBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;

import app.timer.dialog.OffsetAnimator;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.feed.model2.PlaceholderModel;
import app.impression.report.ExpandMoreReporter;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import model.Fader;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import app.player.playable.PlayableCardInfo;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Container that acts as a DataReceiver for its parent card and as a PlayFollowable, so the player
 * can follow the selected child's play area. curSelect, isBigStyleMode and shapeType are shared by
 * the adapter, the sizing logic and the event handling, so they must be updated together.
 */
public class TVBigLiveListView extends RoofSlideLinearLayout implements DataReceiver, PlayFollowable {

    public static final String TAG = "TVBigLiveListView";

    /**
     * Player shared by all children; when it is null, every player call in this class is skipped.
     */
    public ZalreZoApi zalreZoApi;

    public CommentBgView containerBg;
    public BigListRecycleView recyclerView;
    public IndicatorView indicatorView;
    public VideoListAdapter videoListAdapter;

    public ReboundLayout rebound_layout;
    public ReboundFooter footer;

    /**
     * Computed once at class load. In small style this is each card's right gap; with totalSpace
     * it sets how much of the next card peeks in.
     */
    public static int itemSpace = AppUIUtils.dip2px(4);
    /**
     * The amount a small card grows by in the grow animation, so it reaches the full big-style
     * width. Example at 3 px per dp: 12 + 30 = 42 px.
     */
    public static int totalSpace = itemSpace + AppUIUtils.dip2px(10);

    /**
     * Index-aligned with playableItemList: entry i of both lists describes the same stream, and
     * both are rebuilt together in setData.
     */
    public ArrayList<ONATVLiveStreamInfoWithPanel> dataList = new ArrayList<>();
    public ArrayList<PlayViewItem> playableItemList = new ArrayList<>();
    public ONATVBigLiveListItem onatvBigLiveListItem;
    /**
     * Must be set through setPlayableItem before setData, because each PlayViewItem copies this
     * reference when it is built.
     */
    public PlayableCard parentPlayItem;
    /**
     * False means peek layout with a gap after each card; true means each page is one full-width
     * card. Card shape "1" never sets it.
     */
    public boolean isBigStyleMode = false;
    /**
     * Adapter position of the page currently treated as selected; it indexes both lists and the
     * indicator.
     */
    public int curSelect = 0;
    public PagingScrollHelper pagingScrollHelper;

    /**
     * Holds the delayed grow-animation task; cleared on drag, page start, page stop and detach so
     * a stale view does not grow.
     */
    public Handler largeAniDelayHandler = new Handler(Looper.getMainLooper());
    public Handler moveNextDelayHandler = new Handler(Looper.getMainLooper());
    /**
     * Divisor of the usable-height value; the result is the footer height.
     */
    public float proportion = 1.7772512F;
    /**
     * "1" selects the card style with 16dp outer edges and 8dp gaps, which also turns off the grow
     * animation and big mode.
     */
    public String shapeType = "";

    public TVBigLiveListView(Context context) {
        super(context);
        init(context);
    }

    public TVBigLiveListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TVBigLiveListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Per-stream playable wrapper handed to the shared player. It forwards position, play view and
     * colors to the parent card and routes player events back to handlePlayEvent with its own
     * position and bound view.
     */
    public class PlayViewItem extends SimpleViewItem<ONATVLiveStreamInfoWithPanel> implements PlayableCardInfo, FeedReportProvider {

        public PlayableCard parentPlayItem;
        public boolean playComplete = false;
        public int position;
        public ONATVLiveStreamInfoWithPanel videoItem;
        public VideoItemView videoItemView;

        public PlayViewItem(ONATVLiveStreamInfoWithPanel videoItem, PlayableCard parentPlayItem) {
            super(videoItem);
            this.videoItem = videoItem;
            this.parentPlayItem = parentPlayItem;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setVideoItemView(VideoItemView videoItemView) {
            this.videoItemView = videoItemView;
        }

        @Override
        public Object getImpression() {
            return null;
        }

        @Override
        public String getPlayKey() {
            return null;
        }

        /**
         * Builds the player's video descriptor from the stream entry; it returns null when there
         * is no stream or stream id, which means this item has nothing to play.
         */
        @Override
        public Object getVideoInfo(HashMap<String, Object> hashMap) {
            VideoInfoWrapper videoInfo = null;
            ONATVLiveStreamInfo liveStreamInfo = videoItem.liveStreamInfo;

            // The later constructor call reads liveStreamInfo.poster without a check, so a stream
            // with an id is expected to carry a poster.
            if (liveStreamInfo != null && liveStreamInfo.streamInfo != null && !TextUtils.isEmpty(liveStreamInfo.streamInfo.streamId)) {
                TopicPlayerItem topicPlayerItem = null;
                // Only the first topic entry is used; an empty list or a null first entry leaves
                // the topic item null.
                if (liveStreamInfo.topicEntryItemList != null && liveStreamInfo.topicEntryItemList.size() > 0 && liveStreamInfo.topicEntryItemList.get(0) != null) {
                    topicPlayerItem = liveStreamInfo.topicEntryItemList.get(0).topicPlayerItem;
                }

                String channelId = "";
                // The channel id comes from the caller's map and stays "" when the map, the key or
                // the value is missing or empty.
                if (hashMap != null && hashMap.get(PlayerInfoBean.CHANNEL_ID) != null
                        && !Utils.isEmpty((String) hashMap.get(PlayerInfoBean.CHANNEL_ID))) {
                    channelId = (String) hashMap.get(PlayerInfoBean.CHANNEL_ID);
                }
                videoInfo = new VideoInfoWrapper(liveStreamInfo.pid, liveStreamInfo.streamInfo, liveStreamInfo.poster.poster, true, liveStreamInfo.shareItem,
                        liveStreamInfo.favoriteItem, liveStreamInfo.reportItem, liveStreamInfo.followActorItem, null,
                        topicPlayerItem, liveStreamInfo.castItem, liveStreamInfo.poster.decorList,
                        videoItem.action, liveStreamInfo.liveStartTime, liveStreamInfo.liveEndTime,
                        liveStreamInfo.vipPowerItem,
                        channelId, videoItem.matchScoreState);
                // Matches getPlayableCardType below, so the descriptor and the card report the
                // same type.
                videoInfo.playableCardType = 2;
                // An optional "play_act_source" entry must be an Integer; any other type fails the
                // cast.
                if (hashMap != null) {
                    Object obj = hashMap.get("play_act_source");
                    if (obj != null) {
                        videoInfo.playActSource = (Integer) obj;
                    }
                }
            }

            return videoInfo;
        }

        @Override
        public DataReceiver onCreateView(ViewGroup parent) {
            return null;
        }

        @Override
        public boolean canOutViewPlay() {
            return false;
        }

        @Override
        public int getPlayerStyle() {
            return 0;
        }

        @Override
        public int getPlayableCardType() {
            return 2;
        }

        /**
         * Casts without an instanceof check, so the parent card must be a SimpleItem whenever the
         * player asks for a position.
         */
        @Override
        public int getPos() {
            return ((SimpleItem) parentPlayItem).getPos();
        }

        /**
         * All children draw the player into the parent card's play view instead of a view of their
         * own.
         */
        @Override
        public View getPlayView(ViewGroup group) {
            return parentPlayItem.getPlayView(group);
        }

        /**
         * Returns null when any link in the poster chain is missing, so no report event is made
         * for that stream.
         */
        @Override
        public ReportInfo getFeedReportInfo() {
            if (mModel.liveStreamInfo != null && mModel.liveStreamInfo.poster != null && mModel.liveStreamInfo.poster.poster != null) {
                return ImpressionHelper.createReportEvent(mModel.liveStreamInfo.poster.poster.impression);
            }
            return null;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        /**
         * position and videoItemView are the values set at the last bind; before the first bind
         * they are 0 and null.
         */
        @Override
        public void onPlayEvent(PlayerEvent event) {
            handlePlayEvent(position, event, videoItemView);
        }

        /**
         * This and the next two getters take colors from the parent and return "" when it is not a
         * SimpleItem.
         */
        @Override
        public String getTintColor() {
            if (parentPlayItem instanceof SimpleItem) {
                return ((SimpleItem) parentPlayItem).getTintColor();
            }
            return "";
        }

        @Override
        public String getBgColor() {
            if (parentPlayItem instanceof SimpleItem) {
                return ((SimpleItem) parentPlayItem).getBgColor();
            }
            return "";
        }

        @Override
        public String getBgImage() {
            if (parentPlayItem instanceof SimpleItem) {
                return ((SimpleItem) parentPlayItem).getBgImage();
            }
            return "";
        }
    }

    /**
     * Item view that wraps one TVBigLiveView. Its width always comes from getItemSizeInfo, so it
     * follows the current style mode each time it is created or rebound.
     */
    public class VideoItemView extends FrameLayout {
        public TVBigLiveView tvBigLiveView;

        public VideoItemView(@NonNull Context context) {
            super(context);
            init(context);
        }

        /**
         * The width is fixed in pixels from the current size info; the height wraps the content.
         */
        private void init(Context context) {
            tvBigLiveView = new TVBigLiveView(context);
            ItemSizeInfo sizeInfo = getItemSizeInfo();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sizeInfo.showWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = sizeInfo.rightMargin;
            addView(tvBigLiveView, layoutParams);
            tvBigLiveView.setBigVideoViewType(1);
        }

        /**
         * Width is recomputed on each call, so a rebind after a style switch picks up the new
         * mode's width as well as the margins.
         */
        public void setMargin(int left, int right) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvBigLiveView.getLayoutParams();
            ItemSizeInfo sizeInfo = getItemSizeInfo();
            layoutParams.width = sizeInfo.showWidth;
            layoutParams.rightMargin = right;
            layoutParams.leftMargin = left;
            tvBigLiveView.setLayoutParams(layoutParams);
        }

        /**
         * Sets only the width; used frame by frame during the grow animation, before the rebind
         * that follows changeToBigStyle.
         */
        public void setShowWidth(int width) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvBigLiveView.getLayoutParams();
            layoutParams.width = width;
            tvBigLiveView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Adapter over dataList. Binding also links the matching PlayViewItem to the view, which is
     * how player events find the on-screen card.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<TVBigLiveListView.VideoListAdapter.VideoItemViewHolder> {

        @NonNull
        @Override
        public TVBigLiveListView.VideoListAdapter.VideoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VideoItemView view = new VideoItemView(parent.getContext());
            TVBigLiveListView.VideoListAdapter.VideoItemViewHolder holder = new TVBigLiveListView.VideoListAdapter.VideoItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final @NonNull TVBigLiveListView.VideoListAdapter.VideoItemViewHolder holder, final int position) {

            final VideoItemView videoItemView = holder.videoItemView;

            int leftMargin = 0, rightMargin = 0;
            //规则化左右的间距，如果为卡片样式需要单独处理样式
            if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
                // Example with three cards in shape "1": position 0 gets 16dp left and 8dp right,
                // position 1 gets 0 and 8dp, position 2 gets 0 and 16dp.
                rightMargin = position != getItemCount() - 1 ? AppUtils.dip2px(8) : AppUtils.dip2px(16);
                leftMargin = position == 0 ? AppUtils.dip2px(16) : AppUtils.dip2px(0);
            } else {
                // In small style every card except the last gets itemSpace on the right; in big
                // style all margins are 0, so pages sit edge to edge.
                if (!isBigStyleMode && position != getItemCount() - 1) {
                    rightMargin = itemSpace;
                }
            }
            videoItemView.setMargin(leftMargin, rightMargin);

            //zalreZoApi != null 内部公用同一个播放器
            if (zalreZoApi != null) {
                videoItemView.tvBigLiveView.setPlayerApi(zalreZoApi);
            }

            // Wraps the raw entry in a fresh ONATVBigLiveItem on each bind because TVBigLiveView
            // takes that type.
            ONATVLiveStreamInfoWithPanel videoItem = dataList.get(position);
            ONATVBigLiveItem onatvBigLiveItem = new ONATVBigLiveItem();
            onatvBigLiveItem.liveStreamInfo = videoItem;

            // Recycled views move between positions, so position and view are rewritten on every
            // bind to keep player events pointing at the right card.
            PlayViewItem playViewItem = playableItemList.get(position);
            playViewItem.setPosition(position);
            playViewItem.setVideoItemView(videoItemView);
            videoItemView.tvBigLiveView.setPlayableItem(playViewItem);
            videoItemView.tvBigLiveView.setData(onatvBigLiveItem);
            videoItemView.tvBigLiveView.setShapeType(shapeType);
            // A tap on the play button of the selected card schedules the grow animation after one
            // second and hides the shared player's view.
            videoItemView.tvBigLiveView.setOnPlayClickListener(new TVBigLiveView.OnPlayClickListener() {
                @Override
                public void onClick() {
                    checkDelayShowLargeAnimation(videoItemView);
                    if (zalreZoApi != null) {
                        zalreZoApi.setVisible(false);
                    }
                }

                // Taps count only on the selected page, so a card that is peeking in cannot start
                // playback.
                @Override
                public boolean canClick() {
                    return holder != null && holder.getAdapterPosition() == curSelect;
                }
            });
            videoItemView.tvBigLiveView.updateLiveCardBookStatus();
            // The tag marks this view as bound to a stream; updateLiveCardBookStatus checks it
            // before updating.
            videoItemView.setTag(videoItem);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class VideoItemViewHolder extends RecyclerView.ViewHolder {

            public VideoItemView videoItemView;

            public VideoItemViewHolder(View itemView) {
                super(itemView);
                videoItemView = (VideoItemView) itemView;
            }
        }
    }

    /**
     * Inflates the layout, wires the rebound footer, the paging helper and the scroll listener.
     * Page size is set here from the small-style, non-card size info, which also fills
     * smallStyleItemSizeInfo before any grow animation can read it.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_live_top_list, this, true);

        containerBg = findViewById(R.id.container_bg);
        recyclerView = findViewById(R.id.live_video_list_view);
        rebound_layout = findViewById(R.id.rebound_layout);
        // Any rebound drag puts the cover back and tells the player its page is no longer
        // selected.
        rebound_layout.setCallBack(new ReboundLayout.ScrollCallback() {
            @Override
            public void onScroll() {
                if (zalreZoApi != null) {
                    zalreZoApi.showCover();
                    zalreZoApi.onPageUnselected();
                }
            }
        });

        indicatorView = findViewById(R.id.indicator);
        videoListAdapter = new VideoListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Paging steps by totalWidth, that is the card width plus its gap, so each fling lands one
        // card further along.
        pagingScrollHelper = new PagingScrollHelper();
        pagingScrollHelper.attachToRecyclerView(recyclerView);
        pagingScrollHelper.setPageSize(getItemSizeInfo().totalWidth);
        pagingScrollHelper.setPageChangeListener(new PagingScrollHelper.PageChangeListener() {
            @Override
            public void onPageChange(int index, boolean isStopScroll, Object curItem) {
                updateSelectIndex(index);
                // Work done only when scrolling settles: pending delayed tasks are dropped, the
                // player is stopped if it is playing one of these items, then it is resumed, or
                // when there is no player a finished card shows its finish view.
                if (isStopScroll) {
                    moveNextDelayHandler.removeCallbacksAndMessages(null);
                    largeAniDelayHandler.removeCallbacksAndMessages(null);
                    if (isCurItemPlaying() && zalreZoApi != null) {
                        zalreZoApi.stopPlay();
                    }
                    // index comes from the paging helper and is assumed to be within
                    // playableItemList.
                    PlayViewItem playViewItem = playableItemList.get(index);
                    if (zalreZoApi != null) {
                        zalreZoApi.resumePlayback();
                    } else if (playViewItem.playComplete) {
                        TVBigLiveView bigLiveView = getCurSelectView();
                        if (bigLiveView != null) {
                            bigLiveView.showPlayFinishView();
                        }
                    }
                }

                // Runs on every page change, settled or not, so exposure reporting follows the
                // selection.
                report();
            }

            // A new page gesture drops any queued grow or move-next work meant for the old page.
            @Override
            public void onStartPage(int index, int itemCount) {
                updateSelectIndex(index);
                moveNextDelayHandler.removeCallbacksAndMessages(null);
                largeAniDelayHandler.removeCallbacksAndMessages(null);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When idle and playing, the size-update task is reposted once and the grow
                // animation is scheduled for the now-selected view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    HandlerUtils.removeCallbacks(updatePlayViewSizeRunnable);
                    if (isCurItemPlaying()) {
                        HandlerUtils.post(updatePlayViewSizeRunnable);

                        checkDelayShowLargeAnimation();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    largeAniDelayHandler.removeCallbacksAndMessages(null);
                    moveNextDelayHandler.removeCallbacksAndMessages(null);
                }
            }

            // Any horizontal movement while one of these items plays allows the player to scroll
            // with the list.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (isCurItemPlaying()) {
                    if (zalreZoApi != null) {
                        zalreZoApi.setScrollable(true);
                    }
                }
            }
        });
    }

    /**
     * Version used after scrolling: it finds the view at curSelect and skips quietly if that view
     * is not laid out.
     */
    private void checkDelayShowLargeAnimation() {
        if (!isBigStyleMode) {
            VideoItemView curItemView = getSelectItemView();
            if (curItemView != null) {
                checkDelayShowLargeAnimation(curItemView);
            }
        }
    }

    /**
     * Posted on the main thread after scrolling and animation so the player can reposition itself
     * once layout has settled.
     */
    public Runnable updatePlayViewSizeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCurItemPlaying()) {
                if (zalreZoApi != null) {
                    zalreZoApi.onPageUnselected();
                }
            }
        }
    };

    /**
     * Schedules the grow one second later; in big mode nothing is scheduled, and every scroll or
     * page-change path clears the handler, so the task fires only if the page stays still.
     */
    private void checkDelayShowLargeAnimation(final VideoItemView curItemView) {
        if (!isBigStyleMode) {
            largeAniDelayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLargeAnimation(curItemView);
                }
            }, 1000);
        }
    }

    private TVBigLiveView getCurSelectView() {
        VideoItemView videoItemView = getSelectItemView();
        if (videoItemView != null) {
            return videoItemView.tvBigLiveView;
        }
        return null;
    }

    private View getCurSelectViewLayout() {
        VideoItemView videoItemView = getSelectItemView();
        if (videoItemView != null) {
            return videoItemView.tvBigLiveView.getPlayFollowView();
        }
        return null;
    }

    /**
     * Computes a fresh size record from the current mode. Example at 3 px per dp with a usable
     * value U of 1080: big gives show = total = 1080; shape "1" gives show 1080 - 96 = 984 and
     * total 984 + 24 = 1008; small gives show 1080 - 42 = 1038, total 1050 and right margin 12.
     */
    private ItemSizeInfo getItemSizeInfo() {
        ItemSizeInfo sizeInfo = new ItemSizeInfo();
        if (isBigStyleMode) {
            sizeInfo.showWidth = sizeInfo.totalWidth = ScreenSizeUtil.getUsableHeight(getContext());
        } else {
            if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
                // Shape "1" subtracts the two 16dp outer edges and pages by width plus the 8dp
                // gap; the margins themselves are set per position in onBindViewHolder.
                int contentWidth = ScreenSizeUtil.getUsableHeight(getContext()) - AppUtils.dip2px(32);
                sizeInfo.showWidth = contentWidth;
                // 卡片左右间距8dp，首尾间距16dp
                sizeInfo.rightMargin = 0;
                sizeInfo.totalWidth = contentWidth + AppUtils.dip2px(8);
            } else {
                // Leaving room for totalSpace is what lets part of the next card show in small
                // style.
                int contentWidth = ScreenSizeUtil.getUsableHeight(getContext()) - totalSpace;
                sizeInfo.showWidth = contentWidth;
                sizeInfo.totalWidth = contentWidth + itemSpace;
                sizeInfo.rightMargin = itemSpace;
                // Stores the small-style record that the grow animation starts from; only this
                // branch writes it.
                smallStyleItemSizeInfo = sizeInfo;
            }
        }
        return sizeInfo;
    }

    /**
     * Exposure report for the selected stream: element id and params are attached to the card's
     * cover view and an exposure pass is run.
     */
    private void report() {
        TVBigLiveView bigLiveView = getCurSelectView();

        // curSelect is checked against the model's list because report can run after the list
        // changes.
        if (onatvBigLiveListItem != null && onatvBigLiveListItem.liveStreamInfoList != null && curSelect < onatvBigLiveListItem.liveStreamInfoList.size()) {
            ONATVLiveStreamInfoWithPanel live = onatvBigLiveListItem.liveStreamInfoList.get(curSelect);
            if (live != null && live.liveStreamInfo != null && live.liveStreamInfo.poster != null && live.liveStreamInfo.poster.poster != null) {
                Impression impression = live.liveStreamInfo.poster.poster.impression;
                View view = bigLiveView != null ? bigLiveView.getBigVideoViewCover() : null;
                // Returns without reporting when the selected view is off-screen, has no cover, or
                // the stream has no impression.
                if (bigLiveView == null || impression == null || view == null) {
                    return;
                }
                Map<String, String> params = ImpressionHelper.parseReportParams(impression.reportParams);
                report(impression.reportKey, view, params);
            }
        }
    }

    /**
     * The element id and params must be set on the view before traverseExposure runs so that pass
     * includes them.
     */
    private void report(String reportKey, Object view, Map<String, String> params) {
        ReportCenter.getReportProvider().setElementId(view, reportKey);
        ReportCenter.getReportProvider().setElementParams(view, params);
        ReportCenter.getReportProvider().traverseExposure();
    }

    public int getCurSelectPos() {
        return curSelect;
    }

    /**
     * Routes an event from the shared player to the selected card; it does nothing when that
     * card's view is not laid out.
     */
    public void handleZalreZoEvent(PlayerEvent event) {
        int curSelectPos = getCurSelectPos();
        VideoItemView curItemView = getSelectItemView();
        if (curItemView != null) {
            handlePlayEvent(curSelectPos, event, curItemView);
        }
    }

    /**
     * Returns null when the selected position is not attached, for example during a jump or before
     * the first layout.
     */
    private VideoItemView getSelectItemView() {
        int curSelectPos = getCurSelectPos();
        VideoItemView curItemView = (VideoItemView) ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(curSelectPos);
        return curItemView;
    }

    /**
     * Reacts to events by numeric type. pos indexes playableItemList, and videoItemView is the
     * view bound for that position, which may be stale if it has since been recycled.
     */
    public void handlePlayEvent(int pos, PlayerEvent event, final VideoItemView videoItemView) {
        PlayViewItem playViewItem = playableItemList.get(pos);
        // Type 4 marks the item complete, then either moves on to the next item or, for the last
        // item, handles the end of the strip.
        if (event.getType() == 4) {
            int itemCount = playableItemList.size();
            playViewItem.playComplete = true;
            // For any item but the last, the player view is hidden so the card's own finish view
            // can show.
            if (pos < itemCount - 1) {
                if (zalreZoApi != null) {
                    zalreZoApi.setVisible(false);
                }
                // Auto-advance happens only when this flag is set and the player reports
                // completion. Example with pos 1: selection becomes 2, the list scrolls there in
                // 300 ms, and 800 ms later the old card shows its finish view and launchPlay runs
                // on card 2.
                if (PlayerFlags.isPlaybackSuppressed() && zalreZoApi != null && zalreZoApi.isCompleted()) {
                    int index = pos + 1;
                    updateSelectIndex(index);
                    pagingScrollHelper.smoothScrollToPage(index, 300L, null);
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoItemView.tvBigLiveView.showPlayFinishView();
                            launchPlay(2);
                        }
                    }, 800);
                } else {
                    videoItemView.tvBigLiveView.showPlayFinishView();
                }
            } else {
                // With the observer enabled, a one-shot listener switches to big style when the
                // portrait callback fires and removes itself right after, so it runs at most once.
                if (PlayerScreenStyleObserver.isEnabled()) {
                    PlayerScreenStyleObserver.getInstance().addListener(new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
                        @Override
                        public void enterPortraitSW(Context mActivity) {
                            changeToBigStyle();
                            PlayerScreenStyleObserver.getInstance().removeListener(this);
                        }
                    });
                } else {
                    videoItemView.tvBigLiveView.showPlayFinishView();
                }
                // The player view stays visible only when the player says playback completed.
                if (zalreZoApi != null) {
                    zalreZoApi.setVisible(zalreZoApi.isCompleted());
                }
            }
        } else if (event.getType() == 2) {
            ZalreZoProgressBean playProgressBean = (ZalreZoProgressBean) event.getData();
            if (isBigStyleMode && playProgressBean != null && playProgressBean.totalTime > 0) {
                long curTime = playProgressBean.currentTime;
                long halfTime = playProgressBean.totalTime / 2;
            }
        } else if (event.getType() == 6) {
            VideoSoundBean videoSoundBean = (VideoSoundBean) event.getData();
            // Type 6 with sound state 0 grows the card at once, without the one-second delay.
            if (videoSoundBean.soundState == 0 && !isBigStyleMode) {
                showLargeAnimation(videoItemView);
            }
        } else if (event.getType() == 7) {
            if (!isBigStyleMode) {
                showLargeAnimation(videoItemView);
            }
        } else if (event.getType() == 1) {
            // Type 1 clears completion so a later page settle will not show the finish view for
            // this item.
            playViewItem.playComplete = false;

            // Hands the player the following items as its queue and schedules the grow animation
            // for the playing card.
            List<PlayableCard> vidClsList = findNextPlayItem(pos);

            if (zalreZoApi != null) {
                zalreZoApi.setPlayList(vidClsList);
            }

            checkDelayShowLargeAnimation(videoItemView);
        } else if (event.getType() == 102) {
            if (isCurItemPlaying()) {
                changeToBigStyle();
            }
        } else if (event.getType() == 10 || event.getType() == 105 || event.getType() == 104) {

        } else if (event.getType() == 107) {
            // Type 107 stops the card's pending request and the shared player; type 5 below stops
            // only the request.
            if (videoItemView != null && videoItemView.tvBigLiveView != null) {
                videoItemView.tvBigLiveView.stopRequest();
            }
            if (zalreZoApi != null) {
                zalreZoApi.stopPlay();
            }
        } else if (event.getType() == 5) {
            if (videoItemView != null && videoItemView.tvBigLiveView != null) {
                videoItemView.tvBigLiveView.stopRequest();
            }
        } else if (event.getType() == 113) {
            // 更新item UI
            if (videoItemView != null && videoItemView.tvBigLiveView != null) {
                // Type 113 is passed on to the card so it can update its own UI.
                videoItemView.tvBigLiveView.handlePlayEvent(event);
            }
        }
    }

    /**
     * True when the shared player's source is the parent card or any child item, checked one by
     * one with isSameSource; false without a player.
     */
    private boolean isCurItemPlaying() {
        if (zalreZoApi != null) {
            boolean isTopicPlaying = zalreZoApi.isSameSource(parentPlayItem);
            if (!isTopicPlaying) {
                for (int i = 0; i < playableItemList.size(); i++) {
                    PlayViewItem curItem = playableItemList.get(i);
                    if (zalreZoApi.isSameSource(curItem)) {
                        return true;
                    }
                }
            }
            return isTopicPlaying;
        }

        return false;
    }

    /**
     * Starts playback on the card at curSelect, not at the completed position, and hides the
     * player view only if the launch succeeded.
     */
    public void launchPlay(int launchType) {
        moveNextDelayHandler.removeCallbacksAndMessages(null);
        TVBigLiveView bigLiveView = getCurSelectView();
        if (bigLiveView == null) {
            return;
        }
        boolean isSucc = bigLiveView.launchPlay(launchType, false);
        if (isSucc) {
            if (zalreZoApi != null) {
                zalreZoApi.setVisible(false);
            }
        }
    }

    /**
     * Returns up to three items after pos. Example with six items: pos 1 gives items 2, 3, 4; pos
     * 4 gives item 5 only; the last position gives an empty list.
     */
    private List<PlayableCard> findNextPlayItem(int pos) {
        List<PlayableCard> vidClsList = new ArrayList<>();
        int maxCount = 3;
        int count = 0;
        int itemCount = playableItemList.size();
        for (int i = pos + 1; i < itemCount; i++) {
            if (count < maxCount) {
                vidClsList.add(playableItemList.get(i));
                count++;
            } else {
                break;
            }
        }
        return vidClsList;
    }

    /**
     * Keeps curSelect and the indicator in step; every selection change goes through here.
     */
    private void updateSelectIndex(int selectIndex) {
        this.curSelect = selectIndex;
        indicatorView.setSelect(selectIndex);
    }

    public CommentBgView getContainerBg() {
        return containerBg;
    }

    /**
     * Switches to one-card-per-page layout while keeping the selected card in view. With shape "1"
     * the mode flag stays false, so sizes and margins stay in card style and only the rest of the
     * steps run.
     */
    private void changeToBigStyle() {
        if (TextUtils.isEmpty(shapeType) || !"1".equals(shapeType)) {
            isBigStyleMode = true;
        }
        if (videoListAdapter != null) {
            videoListAdapter.notifyDataSetChanged();
        }
        // Page size must follow the rebind because the page width changes with the mode; the
        // current page and the scroll position are then restored to curSelect.
        pagingScrollHelper.setPageSize(getItemSizeInfo().totalWidth);
        pagingScrollHelper.setCurrentPage(curSelect);
        recyclerView.scrollToPosition(curSelect);
        indicatorView.setVisibility(View.VISIBLE);
        updateSelectIndex(curSelect);

        // Roof sliding is turned off in big mode and turned on again by resetToSmallStyle and
        // resetCurrent.
        setRoofSlideEnable(false);

        if (zalreZoApi != null) {
            zalreZoApi.setFeedCallback(PlayerCommand.obtain(4, 0f));
        }

        // The footer is resized to the usable-height value divided by proportion; -100 is passed
        // as the width argument to setLayoutSize.
        float height = (float) ScreenSizeUtil.getUsableHeight(getContext()) / proportion;
        UIHelper.setLayoutSize(footer, -100, (int) height);
    }

    /**
     * Returns to small style on the first page with the indicator hidden; setData calls this on
     * every new data set.
     */
    public void resetToSmallStyle() {
        updateSelectIndex(0);
        isBigStyleMode = false;
        pagingScrollHelper.setPageSize(getItemSizeInfo().totalWidth);
        pagingScrollHelper.setCurrentPage(0);
        recyclerView.scrollToPosition(0);
        indicatorView.setVisibility(View.GONE);

        setRoofSlideEnable(true);
    }

    /**
     * Restores layout and paging for the current selection without changing the mode, then reports
     * after the next layout pass so the cover view exists.
     */
    public void resetCurrent() {
        updateSelectIndex(curSelect);
        pagingScrollHelper.setPageSize(getItemSizeInfo().totalWidth);
        pagingScrollHelper.setCurrentPage(curSelect);
        recyclerView.scrollToPosition(curSelect);

        setRoofSlideEnable(true);

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    /**
     * Starting width for the grow animation; it is filled by getItemSizeInfo in small, non-card
     * mode.
     */
    public ItemSizeInfo smallStyleItemSizeInfo;

    /**
     * Guards against a second grow animation starting while one runs; it is cleared in
     * onLargeAnimationEnd.
     */
    public boolean isAnimating = false;

    /**
     * Grows the selected small card by totalSpace over 200 ms, then switches to big style. Returns
     * false in big mode, in shape "1" (where only the indicator is shown), or while already
     * animating.
     */
    private boolean showLargeAnimation(VideoItemView curItemView) {
        if (isBigStyleMode) return false;
        if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
            UIHelper.setViewVisibility(indicatorView, View.VISIBLE);
            return false;
        }
        if (isAnimating) {
            return false;
        }
        isAnimating = true;

        // Paging is locked during the animation so a fling cannot change the selection mid-grow;
        // onLargeAnimationEnd unlocks it.
        pagingScrollHelper.setScrollEnabled(false);
        //最后一个先内部动画，再切换
        if (curSelect == playableItemList.size() - 1) {
            // The last card has nothing after it to overlap, so the list itself scrolls by
            // totalSpace while the card widens, keeping it aligned as it grows.
            pagingScrollHelper.smoothScrollBy(totalSpace, 0, 200, new PagingScrollHelper.PageAnimationListener() {
                @Override
                public void onScroll(int offsetX, int duration) {
                    adjustVideoItemViewLarge(curItemView, offsetX, totalSpace);
                }

                @Override
                public void onEnd() {
                    onLargeAnimationEnd(curItemView);
                }
            });
        } else {//要提前变大了，再切换为大图逻辑
            // Other cards widen over the gap and the next card's peek without scrolling. Example:
            // 1038 + 42 = 1080, the big-style width at the same density.
            OffsetAnimator.animateOffset(0, totalSpace, 200, new OffsetAnimator.OffsetListener() {
                @Override
                public void onOffSet(int offset) {
                    adjustVideoItemViewLarge(curItemView, offset, totalSpace);
                }

                @Override
                public void onEnd() {
                    onLargeAnimationEnd(curItemView);
                }
            });
        }
        return true;
    }

    /**
     * Order matters: the flag is cleared before changeToBigStyle, the size-update task runs after
     * the rebind so the player gets the final size, and paging is unlocked last.
     */
    private void onLargeAnimationEnd(VideoItemView curItemView) {
        if (isCurItemPlaying()) {
            HandlerUtils.removeCallbacks(updatePlayViewSizeRunnable);
            HandlerUtils.post(updatePlayViewSizeRunnable);
        }
        isAnimating = false;
        changeToBigStyle();
        HandlerUtils.post(updatePlayViewSizeRunnable);
        pagingScrollHelper.setScrollEnabled(true);
    }

    /**
     * Each frame sets the card to the small width plus the current offset and asks the player to
     * reposition while it is playing here; spaceSize is not read.
     */
    private void adjustVideoItemViewLarge(VideoItemView curItemView, int offset, int spaceSize) {
        curItemView.setShowWidth(smallStyleItemSizeInfo.showWidth + offset);
        if (isCurItemPlaying()) {
            if (zalreZoApi != null) {
                zalreZoApi.onPageUnselected();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Drops all delayed work, unlocks paging in case an animation was cut short, and unregisters
     * from EventBus; setData registers again.
     */
    @Override
    public void onDetachedFromWindow() {
        largeAniDelayHandler.removeCallbacksAndMessages(null);
        moveNextDelayHandler.removeCallbacksAndMessages(null);
        if (pagingScrollHelper != null) {
            pagingScrollHelper.setScrollEnabled(true);
        }

        EventBus.getDefault().unregister(this);

        super.onDetachedFromWindow();
    }

    /**
     * Entry point for new list data; it expects an ONATVBigLiveListItem whose liveStreamInfoList
     * is non-null, since addAll on null throws.
     */
    @Override
    public void setData(Object data) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The same object passed again only rebinds the visible cards and keeps the selection, the
        // mode and the footer.
        if (data == onatvBigLiveListItem && videoListAdapter != null) {
            videoListAdapter.notifyDataSetChanged();
            return;
        }

        ONATVBigLiveListItem item = (ONATVBigLiveListItem) data;
        onatvBigLiveListItem = (ONATVBigLiveListItem) data;
        dataList.clear();
        dataList.addAll(item.liveStreamInfoList);
        playableItemList.clear();
        // One wrapper per entry, each built with the parent card set at this moment.
        for (int i = 0; i < dataList.size(); i++) {
            PlayViewItem playViewItem = new PlayViewItem(dataList.get(i), parentPlayItem);
            playableItemList.add(playViewItem);
        }
        recyclerView.setAdapter(videoListAdapter);

        if (parentPlayItem instanceof SimpleItem) {
            indicatorView.setThemeAndBg(((SimpleItem) parentPlayItem).getBgColor());
        }
        indicatorView.setCount(dataList.size());

        // A new data set always starts in small style on page 0 with paging enabled.
        resetToSmallStyle();

        pagingScrollHelper.setScrollEnabled(true);

        recyclerView.scrollToPosition(0);

        //查看更多追加
        if (item.action != null && !TextUtils.isEmpty(item.action.url)) {
            // A new footer is made each time a "more" action is present; its click reports and
            // dispatches the list item's action.
            footer = new ReboundFooter(rebound_layout.getContext());
            footer.setCallBack(new ReboundFooter.FooterCallback() {
                @Override
                public void doAction() {
                    ExpandMoreReporter.reportExpandMoreClick(onatvBigLiveListItem.action.reportParams, "", "");
                    ActionUtils.dispatchAction(rebound_layout.getContext(), onatvBigLiveListItem.action);
                }

                @Override
                public void impOnlyOne(boolean isShow) {
                    ExpandMoreReporter.reportExpandMoreImpression(isShow ? 1 : 2, onatvBigLiveListItem.action.reportParams, "", "");
                }
            });
            // Footer height is the small-style card width (usable value minus totalSpace) divided
            // by proportion.
            float height = (float) (ScreenSizeUtil.getUsableHeight(getContext()) - totalSpace) / proportion;
            rebound_layout.addFooterView(footer, (int) height);
        } else {
            // Without an action URL any earlier trigger view is cleared, so a recycled view does
            // not keep a stale footer.
            rebound_layout.clearTriggerView();
        }
    }

    /**
     * Posted to the main thread so the player repositions after the feed becomes visible, only
     * while it plays one of these items.
     */
    @Subscribe
    public void onFeedFragmentVisible(PlaceholderModel fragmentVisibleEvent) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (isCurItemPlaying()) {
                    if (zalreZoApi != null) {
                        zalreZoApi.onPageUnselected();
                    }
                }
            }
        });
    }

    /**
     * Cancels any queued move to the next card when the event arrives.
     */
    @Subscribe
    public void onLeaveLiveFeedEvent(Fader leaveEvent) {
        if (moveNextDelayHandler != null) {
            moveNextDelayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setPlayableItem(PlayableCard item) {
        parentPlayItem = item;
    }

    @Override
    public void setPlayerApi(ZalreZoApi zalreZoApi) {
        this.zalreZoApi = zalreZoApi;
    }

    public void setShapeType(String type) {
        this.shapeType = type;
    }

    @Override
    public View getPlayFollowView() {
        return getCurSelectViewLayout();
    }

    /**
     * Pixel sizes for one card: totalWidth is the paging step, showWidth the card width,
     * rightMargin the gap after it.
     */
    public class ItemSizeInfo {
        public int totalWidth;
        public int showWidth;
        public int rightMargin;
    }

    /**
     * Refreshes booking state only on attached children that carry a stream tag; off-screen cards
     * update when they are next bound.
     */
    public void updateLiveCardBookStatus() {
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof VideoItemView) {
                VideoItemView videoItemView = (VideoItemView) child;
                if (videoItemView.tvBigLiveView != null
                        && videoItemView.getTag() instanceof ONATVLiveStreamInfoWithPanel) {
                    videoItemView.tvBigLiveView.updateLiveCardBookStatus();
                }
            }
        }
    }

    /**
     * 更新开播时间
     *
     * @param liveExposuresStartTime
     */
    public void updateStartTime(long liveExposuresStartTime) {
        // Pushes the start time to attached children only; cards bound later do not get it from
        // this call.
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof VideoItemView) {
                VideoItemView videoItemView = (VideoItemView) child;
                if (videoItemView.tvBigLiveView != null) {
                    videoItemView.tvBigLiveView.updateLiveStartTime(liveExposuresStartTime);
                }
            }
        }
    }
}
