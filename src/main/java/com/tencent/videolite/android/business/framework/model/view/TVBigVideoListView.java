/*
 * Shows a horizontally paged list of big video cards that share one player through ZalreZoApi. The
 * list starts in a small style where the next card peeks in, and it animates into a big style with
 * one card per page once playback starts, sound is turned on or a card's play button is clicked.
 * setData wraps each item in a PlayViewItem, and the adapter binds each one to a VideoItemView
 * whose TVBigVideoView sends player events back through PlayViewItem.onPlayEvent into
 * handlePlayEvent. PagingScrollHelper snaps pages, and curSelect is the index that the indicator,
 * reporting and player handling all read. Call setPlayableItem before setData, because each
 * PlayViewItem copies parentPlayItem when it is built.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.basiccomponent.ui.RoofSlideLinearLayout;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.PagingScrollHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.TvGuideViewClosedEvent;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoListItem;
import com.tencent.videolite.android.datamodel.model.ZalreZoProgressBean;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;
import com.tencent.videolite.android.datamodel.model.VideoSoundBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.split.SplitScreenHelper;
import app.eventbus.index.log.api.LogHelper;
import app.feed.model.SimpleItem;
import app.config.flags.KvConfig;
import app.timer.dialog.OffsetAnimator;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.feed.model2.PlaceholderModel;
import app.impression.report.ExpandMoreReporter;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import app.player.playable.PlayableCardInfo;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;
import app.ui.util.DeviceUtils;
import app.ui.util.KeyboardUtil;

import org.greenrobot.eventbus.Subscribe;

public class TVBigVideoListView extends RoofSlideLinearLayout implements DataReceiver, PlayFollowable {

    public static final String TAG = "TVBigVideoListView";
    /**
     * Right margin between small-style cards; the card width is reduced by totalSpace, so the next
     * card peeks in by the extra amount.
     */
    public static int itemSpace = AppUIUtils.dip2px(4);
    /**
     * Width taken off a small-style card. If dip2px(4) is 12 and dip2px(10) is 30, this is 42; a
     * 1080-pixel visible height then gives a 1038-wide card and a 1050-wide page.
     */
    public static int totalSpace = itemSpace + AppUIUtils.dip2px(10);
    public BigListRecycleView recyclerView;
    public VideoListAdapter videoListAdapter;
    public IndicatorView indicatorView;
    public ONATVBigVideoListItem videoListItem;
    public ZalreZoApi zalreZoApi;
    public String playerDataKey;
    /**
     * Raw items of the current videoListItem; the adapter count and the indicator count both come
     * from its size.
     */
    public ArrayList<ONATVBigVideoItem> dataList = new ArrayList<>();
    /**
     * One PlayViewItem per entry of dataList at the same index, rebuilt on every new setData, so
     * positions can be used in either list.
     */
    public ArrayList<PlayViewItem> playableItemList = new ArrayList<>();
    public ReboundLayout rebound_layout;
    public ReboundFooter footer;
    public boolean isBigStyleMode = false;
    /**
     * Selected page index shared by the indicator, item lookup, event handling and exposure
     * reporting; written only through updateSelectIndex.
     */
    public int curSelect = 0;
    public String shapeType;
    public PlayableCard parentPlayItem;
    public LinearLayoutManager layoutManager;
    public PagingScrollHelper pagingScrollHelper;
    public CommentBgView containerBg;
    /**
     * Set in onStartPage to whether the player's source is the card where the drag began;
     * onPageChange then relaunches playback on the new card only when it is true.
     */
    public boolean isCurrentPlay;

    /**
     * Main-thread handler used only for the delayed big-style animation, so
     * removeCallbacksAndMessages(null) cancels a pending switch without touching other posts.
     */
    public Handler largeAniDelayHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否等待大小屏转换动画结束
     */
    public boolean needWaitAnimEnd;

    /**
     * Divisor applied to the visible height to get the footer height in setData, changeToBigStyle
     * and resetFooterHeight.
     */
    public float proportion = 1.7772512f;
    /**
     * Random per instance; it keys KvConfig.tvGuideClosedMap and is passed to every bound
     * TVBigVideoView.
     */
    public String instanceFlag = UUID.randomUUID().toString();

    /**
     * Posted after scrolling stops and after the big-style animation; it calls onPageUnselected
     * only while one of this list's cards is the playing source.
     */
    public Runnable updatePlayViewSizeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCurItemPlaying() && zalreZoApi != null) {
                zalreZoApi.onPageUnselected();
            }
        }
    };

    public TVBigVideoListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TVBigVideoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TVBigVideoListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set during showLargeAnimation and cleared in onLargeAnimationEnd, so that a second trigger
     * during the 200 ms animation is ignored.
     */
    public boolean isAnimating = false;

    private void init(Context context) {
        // Inflates the layout, then wires paging, the footer rebound callback and scroll listeners
        // to the shared player. Page size starts from position 0 in whatever style is current,
        // which is the small style for a new view.
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_tv_big_video_list, this, true);

        containerBg = findViewById(R.id.container_bg);

        recyclerView = findViewById(R.id.big_video_list_view);
        rebound_layout = findViewById(R.id.rebound_layout);
        // Pulling the rebound footer shows the cover and unselects the player page.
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
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        pagingScrollHelper = new PagingScrollHelper();

        pagingScrollHelper.attachToRecyclerView(recyclerView);
        // The page size must equal the item width plus its margin (totalWidth), otherwise snapping
        // drifts away from the card edges.
        pagingScrollHelper.setPageSize(getItemSizeInfo(0).totalWidth);
        // itemWidth 增加了margin的宽度
        pagingScrollHelper.setPageChangeListener(new PagingScrollHelper.PageChangeListener() {
            @Override
            public void onPageChange(int pageIndex, boolean isScroll, Object obj) {
                // Runs when a page settles: it updates the selection, posts the guide-closed event
                // at most once per instanceFlag while that flag stays in the map, and moves
                // playback to the new card.
                updateSelectIndex(pageIndex);
                // getCurBottomOperationViewVisible also stores the selected card's player key in
                // playerDataKey when the card is fully visible, so the event below carries that
                // key.
                if (getCurBottomOperationViewVisible()) {
                    HashMap<String, Boolean> map = KvConfig.tvGuideClosedMap;
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    if (!map.containsKey(instanceFlag)) {
                        map.put(instanceFlag, true);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TvGuideViewClosedEvent(playerDataKey));
                    }
                }
                // Only real swipes reach here: any pending big-style switch is cancelled, the old
                // card's playback is stopped, and playback is relaunched with mode 1 when the card
                // left was the one playing.
                if (isScroll) {
                    largeAniDelayHandler.removeCallbacksAndMessages(null);
                    if (isCurItemPlaying()) {
                        if (zalreZoApi != null) {
                            zalreZoApi.stopPlay();
                        }
                    }
                    if (isCurrentPlay) {
                        launchPlay(1);
                    }

                    // A card that already finished keeps its finish view when the user swipes back
                    // to it.
                    if (playableItemList.get(pageIndex).playComplete) {
                        BigVideoView curSelectView = getCurSelectView();
                        if (curSelectView != null) {
                            curSelectView.showPlayFinishView();
                        }
                    }
                }
                // Exposure is reported for every settled page, including non-scroll changes.
                report();
            }

            @Override
            public void onStartPage(int focusIndex, int newFocusIndex) {
                // focusIndex is the page where the gesture starts; isCurrentPlay is taken from it
                // before the page changes.
                updateSelectIndex(focusIndex);
                PlayViewItem playViewItem = playableItemList.get(focusIndex);
                if (zalreZoApi != null) {
                    isCurrentPlay = zalreZoApi.isSameSource(playViewItem);
                }
                // 滑动中进行大小转换需要停止
                largeAniDelayHandler.removeCallbacksAndMessages(null);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When scrolling stops, any queued runnable is removed before posting so only one
                // is pending, and the big-style switch is scheduled for one second later.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    HandlerUtils.removeCallbacks(updatePlayViewSizeRunnable);
                    if (isCurItemPlaying()) {
                        HandlerUtils.post(updatePlayViewSizeRunnable);
                        checkDelayShowLargeAnimation();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A new drag cancels the pending big-style switch so the layout does not
                    // change under the finger.
                    largeAniDelayHandler.removeCallbacksAndMessages(null);
                }
            }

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
     * Keeps curSelect and the indicator in step; every selection change goes through here.
     */
    private void updateSelectIndex(int index) {
        this.curSelect = index;
        indicatorView.setSelect(curSelect);
    }

    /**
     * One step of the big-style animation: the card grows from the small width by offset, and the
     * bottom padding grows in proportion. With totalSpace 42 and offset 21, prop is 0.5, so the
     * second padding is half of dip2px(16).
     */
    private void adjustVideoItemViewLarge(VideoItemView videoItemView, int offset, int totalSize) {
        videoItemView.setShowWidth(smallStyleItemSizeInfo.showWidth + offset);
        if (isCurItemPlaying()) {
            if (zalreZoApi != null) {
                zalreZoApi.onPageUnselected();
            }
        }
        float prop = (float) offset / (float) totalSize;
        videoItemView.tvBigVideoView.setBottomViewPadding(AppUIUtils.dip2px(16), (int) (prop * AppUIUtils.dip2px(16)));
    }


    /**
     * True when the player's current source is the parent card or any child PlayViewItem; false
     * whenever no player is set.
     */
    private boolean isCurItemPlaying() {
        if (zalreZoApi != null) {
            if (zalreZoApi.isSameSource(parentPlayItem)) {
                return true;
            }
            for (int i = 0; i < playableItemList.size(); i++) {
                PlayViewItem playableCard = playableItemList.get(i);
                if (zalreZoApi.isSameSource(playableCard)) {
                    return true;
                }

            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 切换到大屏样式
     */
    final void changeToBigStyle(VideoItemView videoItemView) {
        if (videoItemView == null) {
            return;
        }
        if (TextUtils.isEmpty(shapeType) || !"1".equals(shapeType)) {
            isBigStyleMode = true;
        }
        videoListAdapter.notifyDataSetChanged();
        pagingScrollHelper.setPageSize(getItemSizeInfo(curSelect).totalWidth);
        pagingScrollHelper.setCurrentPage(curSelect);
        recyclerView.scrollToPosition(curSelect);
        indicatorView.setVisibility(VISIBLE);
        updateSelectIndex(curSelect);
        setRoofSlideEnable(false);
        if (zalreZoApi != null) {
            if (!TextUtils.isEmpty(shapeType) && "1".equals(shapeType) && videoItemView != null) {
                if (videoItemView.tvBigVideoView != null) {
                    videoItemView.tvBigVideoView.setPlayerVideoRound();
                } else {
                    PlayerCommand command = PlayerCommand.obtain(4, 0f);
                    zalreZoApi.setFeedCallback(command);
                }
            } else {
                PlayerCommand command = PlayerCommand.obtain(4, 0f);
                zalreZoApi.setFeedCallback(command);
            }
        }
        // The footer is resized from the full visible height here, while setData first sizes it
        // from the height minus totalSpace.
        float footHeight = (ScreenSizeUtil.getVisibleHeight(((Activity) getContext())) / proportion);
        UIHelper.setLayoutSize(footer, -100, (int) footHeight);
    }

    public ItemSizeInfo smallStyleItemSizeInfo;

    /**
     * Builds a new ItemSizeInfo on each call. Big style is one visible-height page with no
     * margins. shapeType "1" takes dip2px(32) off the width and uses 16dp outer margins with 8dp
     * gaps. The default small style takes totalSpace off and adds itemSpace on the right. Only the
     * default small branch updates smallStyleItemSizeInfo, which the animation uses as its
     * starting width.
     */
    private ItemSizeInfo getItemSizeInfo(int position) {
        ItemSizeInfo itemSizeInfo = new ItemSizeInfo();
        if (isBigStyleMode) {
            itemSizeInfo.showWidth = ScreenSizeUtil.getVisibleHeight(((Activity) getContext()));
            itemSizeInfo.totalWidth = itemSizeInfo.showWidth;
        } else {
            if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
                //轮播图间距是16
                itemSizeInfo.showWidth = ScreenSizeUtil.getVisibleHeight(((Activity) getContext())) - AppUtils.dip2px(32);
                itemSizeInfo.totalWidth = itemSizeInfo.showWidth + AppUtils.dip2px(8);
                if (position == 0) {
                    itemSizeInfo.leftMargin = AppUtils.dip2px(16);
                } else {
                    itemSizeInfo.leftMargin = AppUtils.dip2px(0);
                }

                // The last card gets the 16dp right margin so the trailing edge matches the
                // leading one.
                if (position == playableItemList.size() - 1) {
                    itemSizeInfo.rightMargin = AppUtils.dip2px(16);
                } else {
                    itemSizeInfo.rightMargin = AppUtils.dip2px(8);
                }
            } else {
                itemSizeInfo.showWidth = ScreenSizeUtil.getVisibleHeight(((Activity) getContext())) - totalSpace;
                itemSizeInfo.totalWidth = itemSizeInfo.showWidth + itemSpace;
                itemSizeInfo.leftMargin = 0;
                itemSizeInfo.rightMargin = itemSpace;
                smallStyleItemSizeInfo = itemSizeInfo;
            }
        }
        return itemSizeInfo;
    }

    /**
     * Starts the small-to-big animation and returns true, or returns false if the list is already
     * big, uses shapeType "1" (it only shows the indicator) or is mid-animation. Paging is
     * disabled until onLargeAnimationEnd turns it back on.
     */
    private boolean showLargeAnimation(VideoItemView videoItemView) {
        if (isBigStyleMode) {
            return false;
        }
        if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
            indicatorView.setVisibility(VISIBLE);
            return false;
        }
        if (isAnimating) {
            return false;
        }
        isAnimating = true;
        pagingScrollHelper.setScrollEnabled(false);
        // The last card has no next card, so the list is scrolled by totalSpace while the card
        // grows; other cards grow in place through OffsetAnimator. Either way the card ends at
        // smallWidth + totalSpace, which equals the big-style width.
        if (curSelect == playableItemList.size() - 1) {
            pagingScrollHelper.smoothScrollBy(totalSpace, 0, 200, new PagingScrollHelper.PageAnimationListener() {
                @Override
                public void onScroll(int scrolledTo, int scrollTotal) {
                    adjustVideoItemViewLarge(videoItemView, scrolledTo, totalSpace);
                }

                @Override
                public void onEnd() {
                    onLargeAnimationEnd(videoItemView);
                }
            });
        } else {
            OffsetAnimator.animateOffset(0, totalSpace, 200, new OffsetAnimator.OffsetListener() {
                @Override
                public void onOffSet(int offset) {
                    adjustVideoItemViewLarge(videoItemView, offset, totalSpace);
                }

                @Override
                public void onEnd() {
                    onLargeAnimationEnd(videoItemView);
                }
            });
        }
        return true;
    }

    /**
     * Finishes the animation: it refreshes the player page, switches the layout with
     * changeToBigStyle, and re-enables paging. If a type 1 play event arrived while the list was
     * small, the deferred detail fragment is opened here once and the flag is cleared.
     */
    private void onLargeAnimationEnd(VideoItemView videoItemView) {
        if (isCurItemPlaying()) {
            HandlerUtils.removeCallbacks(updatePlayViewSizeRunnable);
            HandlerUtils.post(updatePlayViewSizeRunnable);
        }
        isAnimating = false;
        changeToBigStyle(videoItemView);
        // isCurItemPlaying is checked again here because changeToBigStyle has rebound the cards in
        // between.
        if (!isCurItemPlaying()) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (zalreZoApi != null) {
                        zalreZoApi.onPageUnselected();
                    }
                }
            });
        }
        HandlerUtils.post(updatePlayViewSizeRunnable);
        pagingScrollHelper.setScrollEnabled(true);
        if (needWaitAnimEnd && videoItemView != null && videoItemView.tvBigVideoView != null && isCurItemPlaying()) {
            videoItemView.tvBigVideoView.handleExpandDetailFragment(null);
            needWaitAnimEnd = false;
        }
    }

    @Override
    public void setPlayerApi(ZalreZoApi zalreZoApi) {
        this.zalreZoApi = zalreZoApi;
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        // Stored for later setData calls; PlayViewItems that already exist keep the card they were
        // built with.
        this.parentPlayItem = playableItem;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public CommentBgView getContainerBg() {
        return containerBg;
    }

    public void showPortraitDetailFragment() {
        BigVideoView curSelectView = getCurSelectView();
        if (curSelectView != null) {
            curSelectView.showPortraitDetailFragment();
        }
    }

    /**
     * 获取当前选中的view
     */
    final BigVideoView getCurSelectView() {
        VideoItemView selectItemView = getSelectItemView();
        if (selectItemView != null) {
            return (BigVideoView) selectItemView.tvBigVideoView.getPlayFollowView();
        }
        return null;
    }

    /**
     * 获取当前选中的位置
     */
    public int getCurSelectPos() {
        return curSelect;
    }


    /**
     * 获取当前展现的item
     */
    @Override
    public View getPlayFollowView() {
        return getCurSelectView();
    }

    public String getPlayerDataKey() {
        return playerDataKey;
    }

    public String getInstanceFlag() {
        return instanceFlag;
    }

    /**
     * Returns whether the selected card's TVBigVideoView is fully visible. When it is,
     * playerDataKey is updated from that card as a side effect.
     */
    public boolean getCurBottomOperationViewVisible() {
        VideoItemView selectItemView = getSelectItemView();
        if (selectItemView != null) {
            if (selectItemView.tvBigVideoView.isViewFullyVisible()) {
                playerDataKey = selectItemView.tvBigVideoView.getPlayerDataKey();
            }
            return selectItemView.tvBigVideoView.isViewFullyVisible();
        }
        return false;
    }

    /**
     * Handles a player event for the current selection rather than for the card that raised it;
     * nothing happens when the selected card has no view.
     */
    public void handleZalreZoEvent(PlayerEvent event) {
        int position = getCurSelectPos();
        VideoItemView videoItemView = getSelectItemView();
        if (videoItemView != null) {
            handlePlayEvent(position, event, videoItemView);
        }
    }

    /**
     * 获取当前item 的view
     */
    private VideoItemView getSelectItemView() {
        int curSelectPos = getCurSelectPos();
        // findViewByPosition returns only attached views, so the cast result is null for positions
        // that are not laid out.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        VideoItemView curSelectItemView = (VideoItemView) layoutManager
                .findViewByPosition(curSelectPos);
        return curSelectItemView;
    }

    /**
     * Tags the view with an element id and parameters, then asks the report provider to walk
     * exposures.
     */
    private void report(String key, Object targetView, Map<String, String> params) {
        ReportCenter.getReportProvider().setElementId(targetView, key);
        ReportCenter.getReportProvider().setElementParams(targetView, params);
        ReportCenter.getReportProvider().traverseExposure();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check avoids registering twice when the view is attached again.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        resetFooterHeight();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending big-style switches are dropped and paging is re-enabled, so a detach during an
        // animation does not leave scrolling locked for the next attach.
        largeAniDelayHandler.removeCallbacksAndMessages(null);
        if (pagingScrollHelper != null) {
            pagingScrollHelper.setScrollEnabled(true);
        }
        super.onDetachedFromWindow();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFeedFragmentVisible(PlaceholderModel event) {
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

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only real size or position changes refresh the playing page.
        if (changed) {
            if (isCurItemPlaying()) {
                if (zalreZoApi != null) {
                    zalreZoApi.onPageUnselected();
                }
            }
        }
    }

    @Override
    public void setData(Object data) {
        if (data == videoListItem && videoListAdapter != null) {
            videoListAdapter.notifyDataSetChanged();
            return;
        }
        videoListItem = (ONATVBigVideoListItem) data;
        dataList.clear();
        dataList.addAll(videoListItem.bigVideoListItem);
        playableItemList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            PlayViewItem playViewItem = new PlayViewItem(dataList.get(i), parentPlayItem);
            playableItemList.add(playViewItem);
        }
        recyclerView.setAdapter(videoListAdapter);
        // Indicator colours come from the parent card only when it is a SimpleItem.
        if (parentPlayItem instanceof SimpleItem) {
            indicatorView.setThemeAndBg(((SimpleItem) parentPlayItem).getBgColor());
        }
        indicatorView.setCount(dataList.size());

        resetToSmallStyle();
        pagingScrollHelper.setScrollEnabled(true);
        recyclerView.scrollToPosition(0);

        if (videoListItem.action != null && !TextUtils.isEmpty(videoListItem.action.url)) {
            footer = new ReboundFooter(rebound_layout.getContext());
            footer.setCallBack(new ReboundFooter.FooterCallback() {

                @Override
                public void doAction() {
                    ExpandMoreReporter.reportExpandMoreClick(videoListItem.action.reportParams, "", "");
                    ActionUtils.dispatchAction(rebound_layout.getContext(), videoListItem.action);
                }

                @Override
                public void impOnlyOne(boolean isOnlyOne) {
                    ExpandMoreReporter.reportExpandMoreImpression(isOnlyOne ? 1 : 2, videoListItem.action.reportParams, "", "");
                }
            });
            // Footer height is the small-style card width divided by proportion; for a 1080
            // visible height and totalSpace 42 that is 1038 / proportion.
            float footHeight = ((ScreenSizeUtil.getVisibleHeight(((Activity) getContext())) - totalSpace) / proportion);
            rebound_layout.addFooterView(footer, (int) footHeight);
        } else {
            // Without an action url any footer left from earlier data is removed.
            rebound_layout.clearTriggerView();
        }
    }

    /**
     * Realigns paging with curSelect after a size change. In split-screen mode it waits 500 ms,
     * then recomputes the page size from position 0 and refreshes the player page. Exposure is
     * reported after the next layout pass.
     */
    public void resetCurrent(int x) {
        updateSelectIndex(curSelect);
        pagingScrollHelper.setPageSize(getItemSizeInfo(curSelect).totalWidth);
        if (SplitScreenHelper.isInSplitMode(getContext())) {
            resetAEPosition();
        } else {
            pagingScrollHelper.scrollToPage(curSelect, null);
        }
        resetPosition();

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    private void resetAEPosition() {
        postDelayed(() -> {
            pagingScrollHelper.setPageSize(getItemSizeInfo(0).totalWidth);
            resetPosition();
            updatePlayViewSizeRunnable.run();
        }, 500);
    }

    private void resetPosition() {
        // setCurrentPage and scrollToPosition both run so that the helper's page index and the
        // list's offset agree.
        pagingScrollHelper.setCurrentPage(curSelect);
        recyclerView.scrollToPosition(curSelect);
        setRoofSlideEnable(true);
    }

    /**
     * Returns to page 0 in small style with the indicator hidden. The adapter is not notified
     * here, so existing cards keep their widths until they are rebound.
     */
    public void resetToSmallStyle() {
        updateSelectIndex(0);
        isBigStyleMode = false;
        pagingScrollHelper.setPageSize(getItemSizeInfo(0).totalWidth);
        pagingScrollHelper.setCurrentPage(0);
        recyclerView.scrollToPosition(0);
        indicatorView.setVisibility(GONE);
        setRoofSlideEnable(true);
    }

    /**
     * Reacts to a player event for the card at position; positions outside playableItemList are
     * ignored. Types 4, 2, 6, 7, 1, 102, 104, 107, 112 and 113 each have their own branch below;
     * types 10 and 105 are accepted and ignored.
     */
    public void handlePlayEvent(int position, PlayerEvent event, VideoItemView videoItemView) {
        if (playableItemList == null) {
            return;
        }
        if (position >= playableItemList.size()) {
            return;
        }
        PlayViewItem playViewItem = playableItemList.get(position);
        // Type 4 marks the card complete. For a card that is not the last, the player is hidden,
        // and when PlayerFlags.isPlaybackSuppressed() is true and the player reports completion,
        // the list advances one page: an instant jump in landscape, a 300 ms smooth scroll
        // otherwise.
        if (event.getType() == 4) {
            int totalCard = playableItemList.size();
            playViewItem.playComplete = true;
            if (position < totalCard - 1) {
                if (zalreZoApi != null) {
                    zalreZoApi.setVisible(false);
                }
                if (PlayerFlags.isPlaybackSuppressed()) {
                    if (zalreZoApi != null && zalreZoApi.isCompleted()) {
                        updateSelectIndex(position + 1);
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            pagingScrollHelper.scrollToPage(curSelect, null);
                        } else {
                            pagingScrollHelper.smoothScrollToPage(curSelect, 300, null);
                        }
                        int delay = 800;
                        // After 800 ms the finish view is shown on the card that ended, and
                        // playback mode 2 starts on the newly selected card.
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoItemView.tvBigVideoView.showPlayFinishView();
                                launchPlay(2);
                            }
                        }, delay);
                        return;
                    }
                }
                videoItemView.tvBigVideoView.showPlayFinishView();
            } else {
                // On the last card in full screen, the finish view waits for
                // PlayFinishScreenListener to report a return to portrait.
                if (PlayerScreenStyleObserver.isFullScreen()) {
                    PlayerScreenStyleObserver.getInstance().addListener(new PlayFinishScreenListener(this, videoItemView));
                } else {
                    videoItemView.tvBigVideoView.showPlayFinishView();
                }


                if (zalreZoApi != null) {
                    zalreZoApi.setVisible(zalreZoApi.isCompleted());
                }
            }

        } else if (event.getType() == 2) {
            ZalreZoProgressBean progress = (ZalreZoProgressBean) event.getData();
            if (progress != null) {
                long totalTime = progress.totalTime;
                long currentTime = progress.currentTime;
                // The share tip appears once progress reaches half the duration, for example 30000
                // of 60000, and only in big style or with shapeType "1"; a zero duration never
                // shows it.
                if (totalTime > 0 && currentTime >= (totalTime / 2)) {
                    if (isBigStyleMode || (!TextUtils.isEmpty(shapeType) && "1".equals(shapeType))) {
                        videoItemView.tvBigVideoView.showShareTips();
                    }
                }
            }
        } else if (event.getType() == 6) {
            VideoSoundBean isMute = (VideoSoundBean) event.getData();
            // Type 6 with soundState 0 switches a small list to big style at once.
            if (isMute.soundState == 0) {
                if (!isBigStyleMode) {
                    showLargeAnimation(videoItemView);
                }
            }
        } else if (event.getType() == 7) {
            if (!isBigStyleMode) {
                showLargeAnimation(videoItemView);
            }
        } else if (event.getType() == 1) {
            // Type 1 clears the completed flag, hands the player up to three following cards, and
            // schedules the big-style switch. The detail fragment opens now in big style, or after
            // the animation otherwise.
            playViewItem.playComplete = false;
            List<PlayableCard> cards = findNextPlayItem(position);
            if (zalreZoApi != null) {
                zalreZoApi.setPlayList(cards);
            }

            checkDelayShowLargeAnimation(videoItemView);

            if (isBigStyleMode) {
                videoItemView.tvBigVideoView.handleExpandDetailFragment(null);
            } else {
                needWaitAnimEnd = true;
            }

        } else if (event.getType() == 102) {
            // Type 102 switches to big style only while this list owns the playing source.
            if (isCurItemPlaying()) {
                changeToBigStyle(videoItemView);
            }
        } else if (event.getType() == 10
                || event.getType() == 105) {
            // nothing to do for these events
        } else if (event.getType() == 104) {
            showPortraitDetailFragment();
        } else if (event.getType() == 112) {
            if (videoItemView.tvBigVideoView != null) {
                videoItemView.tvBigVideoView.handlePlayEvent(event);
            }
        } else if (event.getType() == 107) {
            if (videoItemView.tvBigVideoView != null) {
                videoItemView.tvBigVideoView.handlePlayEvent(event);
            }
        } else if (event.getType() == 113) {
            if (videoItemView.tvBigVideoView != null) {
                videoItemView.tvBigVideoView.handlePlayEvent(event);
            }
        }

    }

    /**
     * Schedules showLargeAnimation one second later on the main looper; scrolling, dragging or
     * detaching cancels it through largeAniDelayHandler.
     */
    private void checkDelayShowLargeAnimation(VideoItemView videoItemView) {
        if (!isBigStyleMode) {
            largeAniDelayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLargeAnimation(videoItemView);
                }
            }, 1000);
        }
    }

    /**
     * Same scheduling for the current selection; nothing is scheduled when that card has no view.
     */
    private void checkDelayShowLargeAnimation() {
        if (!isBigStyleMode) {
            VideoItemView selectItemView = getSelectItemView();
            if (selectItemView != null) {
                checkDelayShowLargeAnimation(selectItemView);
            }
        }
    }

    private void showKeyBoard(EditText editText) {
        // When DeviceUtils.isMi9Transparent() is true the keyboard is requested after 200 ms,
        // otherwise on the next post of the EditText.
        if (DeviceUtils.isMi9Transparent()) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.focusAndShowKeyboard(editText);
                }
            }, 200);
        } else {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.focusAndShowKeyboard(editText);
                }
            });
        }
    }

    /**
     * Starts playback on the selected card and hides the player only when that card's launchPlay
     * reports success.
     */
    public void launchPlay(int playMode) {
        BigVideoView curSelectView = getCurSelectView();
        if (curSelectView == null) {
            return;
        }
        if (curSelectView.launchPlay(playMode, false)) {
            if (zalreZoApi != null) {
                zalreZoApi.setVisible(false);
            }
        }
    }

    /**
     * Collects at most three cards after position. Position 0 of 7 gives cards 1 to 3; position 5
     * of 7 gives only card 6; the last position gives an empty list.
     */
    private List<PlayableCard> findNextPlayItem(int position) {
        List<PlayableCard> result = new ArrayList<>();
        final int total = playableItemList.size();
        int drop = 0;
        int i = position + 1;
        while (i < total && drop < 3) {
            result.add(playableItemList.get(i));
            drop++;
            i++;
        }
        return result;
    }

    /**
     * Adapter between one list item and the player: it carries the shared parent card, a
     * completion flag, and the view and position set at bind time, and it forwards player events
     * to handlePlayEvent.
     */
    public class PlayViewItem extends SimpleViewItem<ONATVBigVideoItem> implements PlayableCardInfo, FeedReportProvider {

        public ONATVBigVideoItem videoItem;

        public PlayableCard parentPlayItem;

        /**
         * Set by type 4 events and cleared by type 1; onPageChange reads it to show the finish
         * view again.
         */
        public boolean playComplete = false;

        public VideoItemView videoItemView;

        /**
         * Written in onBindViewHolder; onPlayEvent passes it to handlePlayEvent.
         */
        public int position;

        public PlayViewItem(ONATVBigVideoItem videoItem, PlayableCard parentPlayItem) {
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
        public DataReceiver onCreateView(ViewGroup parent) {
            return null;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public Object getImpression() {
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
        public String getPlayKey() {
            // The key combines the item's class with its vid, so two cards with the same vid
            // produce the same key.
            if (videoItem != null) {
                return videoItem.getClass() + "_vid_" + videoItem.bigVideoItem.info.vid;
            }
            return null;
        }

        @Override
        public int getPlayableCardType() {
            return 0;
        }

        @Override
        public String getTintColor() {
            if (parentPlayItem instanceof SimpleItem) {
                return ((SimpleItem) parentPlayItem).getTintColor();
            }
            return "";
        }

        @Override
        public ReportInfo getFeedReportInfo() {
            // Reads the impression of the list's current selection rather than of this item's own
            // position; any exception from the lookup results in null.
            try {
                if (dataList != null && dataList.get(getCurSelectPos()) != null
                        && dataList.get(getCurSelectPos()).bigVideoItem != null
                        && dataList.get(getCurSelectPos()).bigVideoItem.poster != null
                        && dataList.get(getCurSelectPos()).bigVideoItem.poster.poster != null
                        && dataList.get(getCurSelectPos()).bigVideoItem.poster.poster.impression != null) {

                    Impression impression = dataList.get(getCurSelectPos()).bigVideoItem.poster.poster.impression;
                    ReportInfo reportInfo = ImpressionHelper.createReportEvent(impression);
                    return reportInfo;
                }
            } catch (Exception e) {
                // report info is optional
            }
            return null;
        }

        @Override
        public String getBgImage() {
            if (parentPlayItem instanceof SimpleItem) {
                return ((SimpleItem) parentPlayItem).getBgImage();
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
        public int getPos() {
            // Assumes the parent card is a SimpleItem.
            return ((SimpleItem) parentPlayItem).getPos();
        }

        @Override
        public Object getVideoInfo(HashMap<String, Object> adsInfo) {

            // mutePlay is false for a user click; otherwise it follows
            // PlayerFlags.isAutoPlayEnabled(). play_act_source is copied only when present and is
            // cast to Integer.
            VideoInfoWrapper videoInfo = new VideoInfoWrapper(videoItem);
            final boolean isUserClickFlag = PlayerFlags.isPlayFromUser(adsInfo);
            if (adsInfo != null) {
                Object playActionSourceInfo = adsInfo.get("play_act_source");
                if (playActionSourceInfo != null) {
                    videoInfo.playActSource = (Integer) playActionSourceInfo;
                }
            }
            videoInfo.playFromUserClick = isUserClickFlag;
            if (isUserClickFlag) {
                videoInfo.mutePlay = false;
            } else {
                videoInfo.mutePlay = PlayerFlags.isAutoPlayEnabled();
            }
            videoInfo.playableCardType = 0;

            return videoInfo;
        }

        @Override
        public View getPlayView(ViewGroup rootView) {
            // Every child card plays inside the parent card's play view.
            return parentPlayItem.getPlayView(rootView);
        }

        @Override
        public void onPlayEvent(PlayerEvent event) {
            // Uses the position and view from the most recent bind; both are unset until the card
            // has been bound once.
            handlePlayEvent(position, event, videoItemView);
        }
    }

    public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoItemViewHolder> {

        public class VideoItemViewHolder extends RecyclerView.ViewHolder {

            public VideoItemView videoItemView;

            public VideoItemViewHolder(@NonNull View itemView) {
                super(itemView);
                videoItemView = (VideoItemView) itemView;
            }
        }


        @NonNull
        @Override
        public VideoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VideoItemView videoItemView = new VideoItemView(parent.getContext());
            return new VideoItemViewHolder(videoItemView);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoItemViewHolder holder, int position) {

            VideoItemView videoItemView = holder.videoItemView;
            int leftMargin = 0;
            int rightMargin = 0;
            if (!TextUtils.isEmpty(shapeType) && shapeType.equals("1")) {
                //轮播图间距是16
                if (position != getItemCount() - 1) {
                    rightMargin = AppUtils.dip2px(8);
                } else {
                    rightMargin = AppUtils.dip2px(16);
                }
                if (position == 0) {
                    leftMargin = AppUtils.dip2px(16);
                } else {
                    leftMargin = AppUtils.dip2px(0);
                }
            } else {
                // In the small style the last card has no right margin, while getItemSizeInfo
                // still gives it itemSpace; the two agree for every other card.
                if (!isBigStyleMode) {
                    if (position != getItemCount() - 1) {
                        rightMargin = itemSpace;
                        videoItemView.tvBigVideoView.setBottomViewPadding(AppUIUtils.dip2px(16), 0);
                    } else {
                        rightMargin = 0;
                        videoItemView.tvBigVideoView.setBottomViewPadding(AppUIUtils.dip2px(16), 0);
                    }
                } else {
                    videoItemView.tvBigVideoView.setBottomViewPadding(-1, AppUIUtils.dip2px(16));
                }
            }
            videoItemView.setMargin(leftMargin, rightMargin, position);
            if (zalreZoApi != null) {
                videoItemView.tvBigVideoView.setPlayerApi(zalreZoApi);
            }
            ONATVBigVideoItem onaTvBigVideoItem = dataList.get(position);
            PlayViewItem playViewItem = playableItemList.get(position);
            playViewItem.setPosition(position);
            playViewItem.setVideoItemView(videoItemView);
            videoItemView.tvBigVideoView.setPlayableItem(playViewItem);
            videoItemView.tvBigVideoView.setInstanceFlag(instanceFlag);
            videoItemView.tvBigVideoView.setIsBigMode(isBigStyleMode);
            videoItemView.tvBigVideoView.setData(onaTvBigVideoItem);
            videoItemView.tvBigVideoView.setShapeType(TVBigVideoListView.this.shapeType, false);
            videoItemView.tvBigVideoView.setOnPlayClickListener(new BigVideoView.OnPlayClickListener() {
                @Override
                public void onClick() {
                    checkDelayShowLargeAnimation(videoItemView);
                    if (zalreZoApi != null) {
                        zalreZoApi.setVisible(false);
                    }
                }

                @Override
                public boolean canClick() {
                    // Clicks go through only when the card is the selected page, so tapping a
                    // peeking neighbour does not start it.
                    return holder != null && holder.getAdapterPosition() == curSelect;
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    public class VideoItemView extends FrameLayout {
        public TVBigVideoView tvBigVideoView;

        public VideoItemView(Context context) {
            super(context);
            init(context);
        }

        /**
         * Width always comes from getItemSizeInfo for the position; the margins come from the
         * caller.
         */
        public void setMargin(int leftMargin, int rightMargin, int position) {
            LayoutParams params = (LayoutParams) tvBigVideoView.getLayoutParams();
            params.width = getItemSizeInfo(position).showWidth;
            params.rightMargin = rightMargin;
            params.leftMargin = leftMargin;
            tvBigVideoView.setLayoutParams(params);
        }

        public void setShowWidth(int showWidth) {
            LayoutParams params = (LayoutParams) tvBigVideoView.getLayoutParams();
            params.width = showWidth;
            tvBigVideoView.setLayoutParams(params);
        }

        /**
         * New cards start with position 0 sizing; onBindViewHolder corrects width and margins
         * through setMargin.
         */
        private void init(Context context) {
            tvBigVideoView = new TVBigVideoView(context);

            ItemSizeInfo itemSizeInfo = getItemSizeInfo(0);
            LogHelper.logInfo("TVBigVideoListViewbug", "itemSizeInfo.showWidth " + itemSizeInfo.showWidth + " leftMargin " + itemSizeInfo.leftMargin + " rightMargin " + itemSizeInfo.rightMargin);
            LayoutParams params = new LayoutParams(itemSizeInfo.showWidth, LayoutParams.WRAP_CONTENT);
            params.leftMargin = itemSizeInfo.leftMargin;
            params.rightMargin = itemSizeInfo.rightMargin;

            addView(tvBigVideoView, params);
            tvBigVideoView.setTVBigVideoViewType(1);
        }
    }

    public class ItemSizeInfo {
        public int showWidth;   // 展示宽度  itemWidth - 任何margin
        public int totalWidth;  // Item的原始宽度
        public int leftMargin;
        public int rightMargin;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetFooterHeight();
    }

    /**
     * Changes the footer height only on large-screen devices.
     */
    private void resetFooterHeight() {
        if (DeviceUtils.isLargeScreenDevice()) {
            float footHeight = ScreenSizeUtil.getVisibleHeight(((Activity) getContext())) / proportion;
            UIHelper.setLayoutSize(footer, -100, (int) footHeight);
        }
    }

    /**
     * Reports exposure for the selected card's cover when the item, its poster and impression, and
     * the card view all exist.
     */
    private void report() {
        BigVideoView selectView = getCurSelectView();
        // Reads videoListItem.bigVideoListItem directly, which holds the same entries as dataList.
        ONATVBigVideoItem item = videoListItem.bigVideoListItem.get(curSelect);
        if (item != null && item.bigVideoItem != null && item.bigVideoItem.poster != null && item.bigVideoItem.poster.poster != null
                && selectView != null) {
            View cover = selectView.getBigVideoViewCover();
            Impression impression = item.bigVideoItem.poster.poster.impression;
            if (impression != null && cover != null) {
                Map<String, String> params = ImpressionHelper.parseReportParams(impression.reportParams);
                report(impression.reportKey, cover, params);
            }
        }
    }

    /**
     * Shows the finish view once the player returns to portrait after a full-screen finish on the
     * last card; weak references let the list and item view be collected while the observer holds
     * this listener.
     */
    private class PlayFinishScreenListener extends PlayerScreenStyleObserver.PlayerScreenStyleListener {

        private WeakReference<View> weakItemView;
        private WeakReference<TVBigVideoListView> weakViewList;

        public PlayFinishScreenListener(TVBigVideoListView tvBigVideoListView, @NonNull View itemView) {
            this.weakViewList = new WeakReference<>(tvBigVideoListView);
            this.weakItemView = new WeakReference<>(itemView);
        }

        @Override
        public void enterPortraitSW(Context context) {
            onScreenStyleChanged(true);
        }

        @Override
        public void enterPortraitLW(Context context) {
            onScreenStyleChanged(false);
        }

        @Override
        public void enterLandscapeLW(Context context) {
            onScreenStyleChanged(false);
        }

        /**
         * Roof sliding is allowed only in the vertical small-width state, and the finish view is
         * shown only there.
         */
        private void onScreenStyleChanged(boolean vertical) {
            if (weakViewList != null && weakViewList.get() != null) {
                weakViewList.get().setRoofSlideEnable(vertical);
                if (vertical) {
                    if (weakItemView != null && weakItemView.get() != null) {
                        // The stored view is the VideoItemView passed from handlePlayEvent, which
                        // extends FrameLayout, so the cast matches what was stored.
                        if (weakItemView.get() instanceof FrameLayout) {
                            ((VideoItemView) weakItemView.get()).tvBigVideoView.showPlayFinishView();
                        }
                    }
                }
            }
        }
    }

}
