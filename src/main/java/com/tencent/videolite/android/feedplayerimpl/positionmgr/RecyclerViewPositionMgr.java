/*
 * Tracks scroll, page and pull-to-refresh movement of a feed RecyclerView and answers the player's
 * questions about which list items are playable cards, all by reading the list's
 * LinearLayoutManager and SimpleAdapter. The movement listeners forward direction, offset and
 * scroll state to a single PlayStateListener, and the lookup methods walk adapter positions
 * looking for PlayableCard items. Several lookups call setPos on the items they scan, and
 * getNextCard, getPlayableCardsAround, getPlayInfo, playCard and isCurrentCard later read that
 * stored position back through getPos. Most lookups throw a RuntimeException unless the layout
 * manager is a LinearLayoutManager, and every cast to SimpleAdapter needs the list's adapter to be
 * one.
 */
package com.tencent.videolite.android.feedplayerimpl.positionmgr;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.business.framework.adapter.BaseItemAnimator;
import com.tencent.videolite.android.business.framework.adapter.FadeInDownAnimator;
import com.tencent.videolite.android.business.framework.model.item.HaHaSpaceItem;
import com.tencent.videolite.android.business.framework.model.item.LineItem;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardHappeningItem;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.business.framework.model.item.NewRichTitleItem;
import com.tencent.videolite.android.business.framework.model.item.RichTitleItem;
import com.tencent.videolite.android.business.framework.model.item.SpaceItem;
import com.tencent.videolite.android.business.framework.model.item.TVBigLiveItem;
import com.tencent.videolite.android.business.framework.model.item.TVBigVideoItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigLiveItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import model.AnimationEndListener;
import app.ui.util.ViewVisibilityUtil;
import app.player.playable.PlayStateListener;
import app.player.playable.PlayViewCallback;
import app.player.playable.PlayableCard;
import app.player.playable.PlayableCardManager;

public class RecyclerViewPositionMgr implements PlayableCardManager {

    /**
     * Single listener slot shared by the page, swipe and scroll callbacks; each of them checks it
     * for null before forwarding, so events arriving after removePlayStateListener are dropped.
     */
    public PlayStateListener positionListener;
    public PlayViewCallback playerCallback;
    public RecyclerView recyclerView;
    public ViewGroup swipeLayout;
    public ViewPager viewPager;
    /**
     * Forwards page drags as direction 1 with the float offset cast to int; the cast truncates
     * toward zero, so an offset of 0.6 is sent as 0.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffSetPix) {
            if (positionListener != null) {
                positionListener.onPlayStateChanged(1, (int) positionOffset, true);
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * 列表是否正被用户拖动
     */
    public boolean userScrolling;

    /**
     * Read from the RecyclerView once, in the constructor; the lookup methods fetch the adapter
     * from the RecyclerView again on each call.
     */
    public RecyclerView.Adapter adapter;
    
    /**
     * The swipe layout is only hooked when it is a SwipeToLoadLayout; any other ViewGroup is
     * stored but sends no progress events.
     */
    public RecyclerViewPositionMgr(RecyclerView recyclerView, ViewGroup swipeLayout, ViewPager viewPager) {
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.viewPager = viewPager;
        if (this.swipeLayout instanceof SwipeToLoadLayout) {
            ((SwipeToLoadLayout) this.swipeLayout).addProgressListener(new SwipeToLoadLayout.ProgressListener() {
                @Override
                public void onProgress(float progress) {
                    if (positionListener != null) {
                        // Pull progress is sent as direction 2 with the float cast to int, so a
                        // progress of 0.7 is reported as 0.
                        positionListener.onPlayStateChanged(2, (int) progress, true);
                    }
                }
            });
        }
        adapter = this.recyclerView.getAdapter();
    }

    @Override
    public void addPlayStateListener(PlayStateListener positionListener) {
        // A later call replaces the stored listener, and each call also registers another scroll
        // listener on the RecyclerView; every one of them reads the same positionListener field.
        this.positionListener = positionListener;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        // Scroll offsets are forwarded together with userScrolling so the listener can tell user
        // drags apart from programmatic scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (RecyclerViewPositionMgr.this.positionListener != null) {
                    // 1 表示横向滑动，2 表示纵向滑动
                    int dir = dx == 0 ? 2 : 1;
                    int offset = dir == 1 ? dx : dy;
                    RecyclerViewPositionMgr.this.positionListener.onPlayStateChanged(dir, offset, userScrolling);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // SCROLL_STATE_SETTLING matches neither branch and leaves userScrolling as it was.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false;
                }
                if (RecyclerViewPositionMgr.this.positionListener != null) {
                    // The raw RecyclerView scroll state is passed on for every state change,
                    // whatever userScrolling became.
                    RecyclerViewPositionMgr.this.positionListener.onPlayIndexChanged(newState);
                }
            }
        });
    }

    @Override
    public void removePlayStateListener(PlayStateListener listener) {
        // Clears the listener regardless of which one is passed in.
        positionListener = null;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            // Dropping the ViewPager reference means a later addPlayStateListener call attaches
            // only the scroll listener and no longer hears page drags.
            viewPager = null;
        }
    }

    @Nullable
    @Override
    public PlayableCard getCurrentCard() {
        LogTools.dispatchAction("PlayerTracer", "ZalreZo_PositionMgr_FindFirst", "", "寻找第一个可播放Item");
        // Unlike the other lookups, a non-linear layout manager gives null here instead of an
        // exception.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == -1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "第一个可播放Item没找到，因为firstVisibleItem为-1");
            return null;
        }
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        // Walks only the visible range and returns the first playable item whose play view is at
        // least 99 percent visible. Example: visible range 3 to 6, item 3 is a title, item 4 is
        // playable but 80 percent visible, item 5 is playable and fully visible, so item 5 is
        // returned.
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            // A position inside the visible range can still lack a laid-out view; such positions
            // are skipped rather than ending the search.
            if (itemView == null) {
                continue;
            }
            SimpleItem item = adapter.getItem(i);
            // A loop-board item met in the visible range before any qualifying card stops the
            // search with null, even if a playable card lies further down.
            if (item instanceof LoopBoardItem || item instanceof LoopBoardHappeningItem) {
                return null;
            }
            int percent = 0;
            boolean isPlayable = item instanceof PlayableCard;
            if (isPlayable) {
                View playerView = ((PlayableCard) item).getPlayView(recyclerView);
                Rect rect = new Rect();
                itemView.getGlobalVisibleRect(rect);
                // The item view's on-screen rectangle and the card's play view are handed to
                // ViewVisibilityUtil, and the percentage it returns decides the 99 threshold
                // below.
                percent = ViewVisibilityUtil.visiblePercent(rect, playerView);
            }
            if (isPlayable && percent >= 99) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "找到了第一个可播放Item :" + item);
                if (item instanceof TVBigVideoItem) {
                    ONATVBigVideoItem bigVideoItem = (ONATVBigVideoItem) ((TVBigVideoItem) item).tVBigVideoItemModel.mOriginData;
                    String text = "findFirstFullPlayableItem: --->" + bigVideoItem.bigVideoItem.poster.poster.firstLine.text + "----position---->" + i;

                }
                if (item instanceof CommunityCircleVideoCardItem) {
                    ONACommunityCircleVideoCardItem cardItem = (ONACommunityCircleVideoCardItem) ((CommunityCircleVideoCardItemModel) ((CommunityCircleVideoCardItem) item).getModel()).mOriginData;
                    // A community video card whose content state is non-zero ends the search with
                    // null instead of moving on to later visible cards.
                    if (cardItem.content.state != 0) {
                        return null;
                    }
                }
                return (PlayableCard) item;
            }
        }
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "第一个可播放Item没找到");
        return null;
    }

    @Nullable
    @Override
    public PlayableCard getPreviousCard() {
        LogTools.dispatchAction("PlayerTracer", "ZalreZo_PositionMgr_FindFirst", "", "寻找第一个可播放Item");
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            // Throws rather than returning null when the layout manager is not linear.
            throw new RuntimeException("feed player's recyclerview must has linearlayoutmanager");
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == -1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "第一个可播放Item没找到，因为firstVisibleItem为-1");
            return null;
        }
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        // Scans from the first visible position to the end of the whole adapter, not just the
        // visible range, and returns the first PlayableCard found.
        for (; firstVisibleItem < adapter.getItemCount(); firstVisibleItem++) {
            SimpleItem item = adapter.getItem(firstVisibleItem);
            if (!(item instanceof PlayableCard)) {
                continue;
            }
            // Only the returned item gets its position stamped; skipped items keep whatever
            // position they had.
            item.setPos(firstVisibleItem);
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "找到了第一个可播放Item :" + item);
            return (PlayableCard) item;
        }
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "第一个可播放Item没找到");
        return null;
    }

    @Nullable
    @Override
    public PlayableCard getNextCard(PlayableCard card) {
        LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "寻找下一个可播放的Item : " + card);
        // A null card is reported and yields null before any adapter access.
        if (card == null) {
            LogTools.dispatchReport("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "下一个可播放的Item没找到, 传入的Item是null");
            return null;
        }

        LogTools.dispatchAction("PlayerTracer", "ZalreZo_PositionMgr_FindNext", "", "寻找下一个可播放的Item");
        // Starts from the position last stored on the card, so the card must have been stamped
        // with setPos by one of these lookups first.
        int currentPos = ((SimpleItem) card).getPos();
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        // A card at or past the last adapter position has no successor; with 10 items, a card at
        // position 9 returns null here.
        if (currentPos >= adapter.getItemCount() - 1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "下一个可播放的Item没找到, 由于Position越界, currentPos : " + currentPos + ", count : " + adapter.getItemCount());
            return null;
        }
        SimpleItem tmp;
        // Line, space and title items are skipped as fillers; the first other item decides the
        // result. Example: card at 4, items 5 and 6 are a LineItem and a SpaceItem, item 7 is a
        // PlayableCard, so item 7 is returned with position 7 stamped.
        for (int pos = currentPos + 1; pos <= adapter.getItemCount() - 1; pos++) {
            tmp = adapter.getItem(pos);
            // Every scanned item is stamped with its position, including skipped fillers, so later
            // calls that start from the returned card begin at the right index.
            tmp.setPos(pos);
            if (tmp instanceof LineItem) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "lineItem or SpaceItem or RichTitleItem: or NewRichTitleItem: " + tmp);
                continue;
            }
            if (tmp instanceof SpaceItem) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "lineItem or SpaceItem or RichTitleItem: or NewRichTitleItem: " + tmp);
                continue;
            }
            if (tmp instanceof RichTitleItem) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "lineItem or SpaceItem or RichTitleItem: or NewRichTitleItem: " + tmp);
                continue;
            }
            if (tmp instanceof NewRichTitleItem) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "lineItem or SpaceItem or RichTitleItem: or NewRichTitleItem: " + tmp);
                continue;
            }
            // A non-filler item that is not playable ends the search with null rather than being
            // skipped.
            if (!(tmp instanceof PlayableCard)) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "is not lineItem or SpaceItem or RichTitleItem or PlayableItem : " + tmp);
                return null;
            }
            if (tmp instanceof TVBigLiveItem) {
                //大图直播没有流id,，不能播
                ONATVBigLiveItem liveItem = ((TVBigLiveItem) tmp).getModel();
                // A big live card is playable only if every link down to a non-empty stream id is
                // present; otherwise the search stops with null instead of trying later items.
                if (liveItem != null
                        && liveItem.liveStreamInfo != null
                        && liveItem.liveStreamInfo.liveStreamInfo != null
                        && liveItem.liveStreamInfo.liveStreamInfo.streamInfo != null
                        && !TextUtils.isEmpty(liveItem.liveStreamInfo.liveStreamInfo.streamInfo.streamId)) {
                    return (PlayableCard) tmp;
                } else {
                    LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "当前大图直播没有流id: " + tmp);
                    return null;
                }
            }
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "找到了下一个可播放的Item: " + tmp);
            return (PlayableCard) tmp;
        }
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "下一个可播放的Item没找到");
        return null;
    }

    @Override
    public PlayableCard getLastCard() {
        LogTools.dispatchAction("PlayerTracer", "ZalreZo_PositionMgr_FindFirst", "", "寻找第一个可播放Item");
        // Throws when the layout manager is not linear.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new RuntimeException("feed player's recyclerview must has linearlayoutmanager");
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == -1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "第一个可播放Item没找到，因为firstVisibleItem为-1");
            return null;
        }
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        // Returns the first PlayableCard anywhere in the visible range, with no visibility-percent
        // check and no position stamping.
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            SimpleItem item = adapter.getItem(i);
            if (item instanceof PlayableCard) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "找到了第一个可播放Item :" + item);
                return (PlayableCard) item;
            }
        }
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "第一个可播放Item没找到");
        return null;
    }

    @Override
    public void addPlayViewCallback(PlayViewCallback callback) {
        // Single slot: a new callback replaces the old one.
        playerCallback = callback;
    }

    @Override
    public void playCard(PlayableCard card, Runnable callback) {
        // The card must also be a SimpleItem, because its stored position drives the scroll; other
        // cards are reported and the callback never runs.
        if (!(card instanceof SimpleItem)) {
            LogTools.dispatchReport("SimpleTracer", "ZalreZo_PositionMgr_FindNext", "", "移动Item到屏幕中间Error : " + card);
            return;
        }

        LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_PositionMgr", "", "移动Item到屏幕中间 : " + card);

        // Scrolls the card's stored position toward the middle of the list through RecyclerHelper,
        // and the callback runs only from that helper's scroll-complete notification.
        RecyclerHelper.scrollToCenterIfLinear(recyclerView, ((SimpleItem) card).getPos(), 100,
                new RecyclerHelper.ScrollFinishListener() {
                    @Override
                    public void onScrollComplete(View view) {
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
    }

    @Override
    public void removePlayViewCallback(PlayViewCallback listener) {
        // Clears the callback regardless of which one is passed in.
        playerCallback = null;
    }

    @Override
    public void moveToPosition(int pos) {
        SimpleAdapter simpleAdapter = (SimpleAdapter) recyclerView.getAdapter();
        // Out-of-range positions and a missing adapter are ignored; valid ones jump straight there
        // with scrollToPosition, without a smooth scroll.
        if (pos >= 0 && simpleAdapter != null && pos < simpleAdapter.getItemCount()) {
            recyclerView.scrollToPosition(pos);
        }
    }

    @Override
    public int getCurrentPosition() {
        LogTools.dispatchAction("PlayerTracer", "ZalreZo_PositionMgr_FindFirst", "", "寻找第一个可播放Item");
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new RuntimeException("feed player's recyclerview must has linearlayoutmanager");
        }
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (firstVisibleItem == -1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "第一个可播放Item没找到，因为firstVisibleItem为-1");
            return -1;
        }
        SimpleAdapter simpleAdapter = (SimpleAdapter) recyclerView.getAdapter();
        // Like getPreviousCard, searches from the first visible position to the end of the
        // adapter, but returns the index instead of the item and stamps no position; -1 means
        // nothing was found.
        for (; firstVisibleItem < simpleAdapter.getItemCount(); firstVisibleItem++) {
            SimpleItem item = simpleAdapter.getItem(firstVisibleItem);
            if (item instanceof PlayableCard) {
                LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "找到了第一个可播放Item :" + item);
                return firstVisibleItem;
            }
        }
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindFirst", "", "第一个可播放Item没找到");
        return -1;
    }

    @Override
    public void loadCardInfo(SimpleItem item, Runnable callback) {
        // Same centring scroll as playCard, but takes a SimpleItem directly with no type check, so
        // the item's stored position must already be set.
        RecyclerHelper.scrollToCenterIfLinear(
                recyclerView,
                item.getPos(),
                100,
                new RecyclerHelper.ScrollFinishListener() {
                    @Override
                    public void onScrollComplete(View view) {
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
    }

    @Override
    public void refresh() {
    }

    @Override
    public List<PlayableCard> getPlayableCardsAround(PlayableCard card, int total) {
        LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_PositionMgr_FindPreload", "", "寻找预加载的Items : " + card+", num="+total);
        if (card == null) {
            LogTools.dispatchReport("SimpleTracer", "ZalreZo_PositionMgr_FindPreload", "",
                    "预加载Items没找到, 传入的Item是null");
            return null;
        }
        // A zero or negative count returns null rather than an empty list.
        if(total<=0){
            LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_PositionMgr_FindPreload", "",
                    "预加载数量非正数，返回null : "+total);
            return null;
        }
        LogTools.dispatchAction("PlayerTracer", "ZalreZo_PositionMgr_FindPreload", "", "寻找预加载的Items");
        int currentPos = ((SimpleItem) card).getPos();
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        // A card at or past the last position yields null; when later items exist but none is
        // playable, the result is an empty list instead.
        if (currentPos >= adapter.getItemCount() - 1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindPreload", "",
                    "下一个可播放的Item没找到, 由于Position越界, currentPos : " + currentPos + ", count : " + adapter.getItemCount());
            return null;
        }
        SimpleItem tmp;
        List<PlayableCard> list = new ArrayList<>(total);
        // Collects up to total playable cards after the given one, in list order; the loop keeps
        // running to the end of the adapter after the list is full, so every later item is still
        // stamped with its position. Example: total 2 and playable items at 5, 8 and 9 give [5,
        // 8].
        for (int pos = currentPos + 1; pos <= adapter.getItemCount() - 1; pos++) {
            tmp = adapter.getItem(pos);
            tmp.setPos(pos);
            if(tmp instanceof PlayableCard){
                if(list.size()<total) {
                    LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_PositionMgr_FindPreload", "", "找到Item : " + tmp);
                    list.add((PlayableCard)tmp);
                }
            }
        }

        LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_FindPreload", "", "寻找预加载的Items完毕:" + list.size());
        return list;
    }

    @Override
    public boolean isCurrentCard(PlayableCard playableItem) {
        LogTools.dispatchAction("PlayerTracer", "ZalreZo_PositionMgr_inExposureArea", "", "playableItem 是否可见");
        if (playableItem == null) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_inExposureArea", "", "playableItem == null return false");
            return false;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new RuntimeException("feed player's recyclerview must has linearlayoutmanager");
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == -1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_inExposureArea", "", "firstVisibleItemPos为-1 return false");
            return false;
        }
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (lastVisibleItem == -1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_inExposureArea", "", "llastVisibleItemPos为-1 return false");
            return false;
        }
        // Relies on the card's stored position; an unset position of -1 gives false.
        int pos = playableItem.getPos();
        if (pos == -1) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_inExposureArea", "", "playableItem.getPos()为-1 return false");
            return false;
        }
        // Both ends are inclusive, so a card at the first or last visible position counts as
        // current even if only partly on screen.
        boolean inExposureArea = pos >= firstVisibleItem && pos <= lastVisibleItem;
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_PositionMgr_inExposureArea", "", "inExposureArea return " + inExposureArea);
        return inExposureArea;
    }

    public boolean isUserScrolling() {
        return userScrolling;
    }

    @Override
    public boolean hasPlayableCards() {
        // Scans the whole adapter through getCardAt and stops at the first playable item; it
        // returns false when the adapter is missing or not a SimpleAdapter.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                if (getCardAt(i) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public SimpleItem getPlayInfo(PlayableCard card) {
        if (card == null) {
            return null;
        }
        int currentPos = ((SimpleItem) card).getPos();
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        // With no item after the card, null is returned; with 10 items, a card at position 9
        // yields null.
        if (currentPos >= adapter.getItemCount() - 1) {
            return null;
        }
        SimpleItem tmp;
        // Returns the first following item of any type except SpaceItem, stamped with its
        // position; filler types other than SpaceItem are returned as they are.
        for (int pos = currentPos + 1; pos <= adapter.getItemCount() - 1; pos++) {
            tmp = adapter.getItem(pos);
            tmp.setPos(pos);
            if (tmp instanceof SpaceItem) {
                continue;
            }
            return tmp;
        }
        return null;
    }

    @Nullable
    @Override
    public PlayableCard getCardAt(int pos) {
        // Requires a SimpleAdapter; any other adapter gives null rather than a ClassCastException.
        if(recyclerView!=null&&recyclerView.getAdapter() instanceof SimpleAdapter) {
            SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
            if (adapter == null) return null;
            SimpleItem tmp = adapter.getItem(pos);
            if (tmp instanceof PlayableCard) {
                return (PlayableCard) tmp;
            }
        }
        return null;
    }
    
    @Override
    public void onListChanged(int position, final AnimationEndListener listener) {
        // Throws when the layout manager is not linear; an empty visible range returns before any
        // animator or cache change.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new RuntimeException("feed player's recyclerview must has linearlayoutmanager");
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == -1) {
            return;
        }
        // Turning off the view cache and swapping in a fade-in-down animator makes the removal
        // below animate; once that animation ends, the default animator is restored after the
        // caller's listener runs.
        recyclerView.setItemViewCacheSize(0);
        BaseItemAnimator customItenAnimator = new FadeInDownAnimator();
        customItenAnimator.setOnUninsterestedListenr(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        });
        recyclerView.setItemAnimator(customItenAnimator);
        // The add, move and remove animations each last 300 ms.
        recyclerView.getItemAnimator().setAddDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.getItemAnimator().setRemoveDuration(300);
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();

        // The adapter position is used as an index into this section list as well, so removals
        // here assume the two are aligned.
        SectionedItemList sectionedItemList = adapter.getDataBuilder();

        // Acts only when the given position is in the visible range; for other positions the
        // animator has still been swapped but nothing is removed.
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (position == i) {
                SimpleItem simpleItem = adapter.getItem(i);
                // Only big video cards and community image, video and mock video cards are
                // removed; for any other type at that position the loop ends with nothing removed.
                if (simpleItem instanceof TVBigVideoItem || simpleItem instanceof CommunityCircleVideoCardItem
                        || simpleItem instanceof CommunityCircleImageCardItem || simpleItem instanceof CommunityCircleMockVideoCardItem) {
                    // A spacer directly after the card goes with it. Example: card at 5 followed
                    // by a SpaceItem removes both and notifies range (5, 2); with no spacer, only
                    // (5, 1) is notified.
                    SimpleItem nextItem = sectionedItemList.getItem(position + 1);
                    if (nextItem instanceof SpaceItem) {
                        SpaceItem nextSpaceItem = (SpaceItem) nextItem;
                        sectionedItemList.removeContentItem(simpleItem);
                        sectionedItemList.removeContentItem(nextSpaceItem);
                        adapter.notifyItemRangeRemoved(position, 2);
                    } else if (nextItem instanceof HaHaSpaceItem) {
                        HaHaSpaceItem haHaSpaceItem = (HaHaSpaceItem) nextItem;
                        sectionedItemList.removeContentItem(simpleItem);
                        sectionedItemList.removeContentItem(haHaSpaceItem);
                        adapter.notifyItemRangeRemoved(position, 2);
                    } else {
                        sectionedItemList.removeContentItem(simpleItem);
                        adapter.notifyItemRangeRemoved(position, 1);
                    }
                }
                break;
            }
        }
    }
}
