/*
 * Schedules live-stream players for a vertically paged RecyclerView feed, keyed by adapter
 * position. At most one player is tracked as active and one as warming, where warming means loaded
 * but paused for the next page; other tracked players wait in pendingStopPlayers to be stopped.
 * Page events (onPageSelected, onCurrentPositionChanged, onResume) call rescheduleByDistance. It
 * keeps the current position and current + 1 and queues every other tracked position: queued
 * players are paused while scrolling and recycled through PlayerPool by flushPendingStop once
 * scrolling stops. A player's view is attached to its item's container either at creation or
 * later, through onViewBound or the attach listener. Each method first asks PatchRedirectCenter
 * for a redirector; when one is returned, the call is forwarded to it and the method's own body is
 * skipped.
 */
package com.tencent.videolite.android.business.videodetail.portrait.player;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.PortraitLiveFeedModel;
import com.tencent.videolite.android.business.framework.model.view.PortraitLiveFeedView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.video.lite.base.component.log.LiveLog;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.video.lite.base.business.detail.live.player.PlayerPageListener;
import app.video.lite.base.business.detail.live.player.PlayerPool;
import app.video.lite.base.business.detail.live.player.LivePlayer;

/**
 * 直播 Player 调度。
 *
 * <p>维护 {@code <position, LivePlayer>} 映射，管理播放中的直播、预热中的直播（不播放，等待挂到列表容器）
 * 以及待停止的远处直播（滑动中暂停，停止滑动后统一回收）。
 *
 * <p>该类仅做状态调度，player 的创建、切换与回收由 {@link PlayerPool} 执行。
 */
public class LivePlayerController implements PlayerPageListener {

    public static final String TAG = "LivePlayerController";

    // ==================== 内部状态 ====================

    /** 当前正在交互观看的直播实例。-1 表示无。 */
    public int activePosition;

    /** 当前预热中的直播实例。-1 表示无。 */
    public int warmingPosition;

    /** 所有活跃播放器实例（activePosition + warmingPosition + 已 demote 待释放） */
    public SparseArray<LivePlayer> playerMap;

    /** 预热 player 是否已挂到列表中的容器 */
    public boolean warmingLoaded;

    /** 待停止并回收的直播位置集合（滑动中仅暂停，停止滑动后统一回收） */
    public Set<Integer> pendingStopPlayers;

    /** 是否正在滑动 */
    public boolean scrolling;

    /** 预热 item 挂到窗口时，把预热 player 挂到其容器 */
    public RecyclerView.OnChildAttachStateChangeListener attachStateListener;

    // ==================== 注入 ====================

    /** PlayerPool，负责 player 的创建、切换与回收 */
    public PlayerPool playerPool;

    /**
     * The list this controller queries for adapter items, view holders and child adapter
     * positions, and the one the attach listener is registered on.
     */
    public RecyclerView recyclerView;

    // ==================== 初始化 ====================

    public LivePlayerController(
            @NonNull Fragment fragment,
            @NonNull ViewGroup scrollContainer,
            @NonNull RecyclerView recyclerView) {
        // When a redirector exists the whole constructor body is skipped, so every field keeps its
        // Java default (positions 0, collections and pool null) instead of the -1 and empty values
        // set below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment, scrollContainer, recyclerView);
            return;
        }

        // -1 is the "none" value that every position check in this class compares against.
        activePosition = -1;
        warmingPosition = -1;
        playerMap = new SparseArray<>();
        warmingLoaded = false;
        pendingStopPlayers = new HashSet<>();
        scrolling = false;
        // Covers a warm player created before its item view existed. warmPlayer leaves
        // warmingLoaded false when findLiveContainer finds no holder, and this listener finishes
        // the attach once that item reaches the window.
        attachStateListener =
                new RecyclerView.OnChildAttachStateChangeListener() {
                    {
                        // Instance initializer of the anonymous listener: it consults its own
                        // redirector but does not return, so the listener is still built and its
                        // methods still run as written.
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6254, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, LivePlayerController.this);
                        }
                    }

                    @Override
                    public void onChildViewAttachedToWindow(@NonNull View view) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6254, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, view);
                            return;
                        }

                        // Nothing to do when no position is warming or its player is already in a
                        // container; only PortraitLiveFeedView items carry a player container.
                        if (warmingPosition == -1 || warmingLoaded) {
                            return;
                        }
                        if (!(view instanceof PortraitLiveFeedView)) {
                            return;
                        }
                        // getChildAdapterPosition yields -1 for views without an adapter position,
                        // and that can never match warmingPosition here because -1 was rejected
                        // above.
                        int pos = LivePlayerController.this.recyclerView.getChildAdapterPosition(view);
                        if (pos != warmingPosition) {
                            return;
                        }
                        LivePlayer player = playerMap.get(pos);
                        if (player == null) {
                            return;
                        }
                        ViewGroup playerContainer = ((PortraitLiveFeedView) view).getPlayerContainer();
                        if (playerContainer == null) {
                            return;
                        }
                        // Setting warmingLoaded keeps later attach events and onViewBound from
                        // attaching the same warm player again.
                        player.attachContainer(playerContainer);
                        warmingLoaded = true;
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(@NonNull View view) {
                        // Detach only forwards to a redirector; the normal path does nothing, so
                        // detaching the warming item leaves warmingLoaded true.
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6254, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, view);
                        }
                    }
                };
        // The pool is built from the fragment and scroll container; the controller itself keeps
        // neither.
        this.playerPool = new PlayerPool(fragment, scrollContainer);
        this.recyclerView = recyclerView;

        // Registered here and removed only in release(); clearAll() leaves it registered.
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    // ==================== 公共方法：滑动状态 ====================

    /** 滑动开始时调用。 */
    public void onScrollStart() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }

        // This flag decides in rescheduleByDistance whether far players are only paused
        // (scrolling) or recycled at once.
        scrolling = true;
        playerPool.onScrollStart();
    }

    /** 滚动停止后调用，批量停止并回收 pendingStopPlayers。 */
    public void onScrollStop() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }

        // The flag is cleared before flushing, so the players queued during the scroll are
        // recycled now and later reschedules flush immediately.
        scrolling = false;
        playerPool.onScrollStop();
        flushPendingStop();
    }

    /** item 绑定后调用：把该位置的预热或播放中 player 挂到其容器。 */
    public void onViewBound(int position) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, position);
            return;
        }

        LiveLog.info(TAG, "onViewBound: position=" + position
                + " warmingPosition=" + warmingPosition
                + " warmingLoaded=" + warmingLoaded
                + " activePosition=" + activePosition
                + " hasPlayerInMap=" + (playerMap.get(position) != null));

        // Bound items whose position has no tracked player are ignored.
        LivePlayer player = playerMap.get(position);
        if (player == null) {
            return;
        }
        // A warming player that never found a container is attached here once; the method returns
        // whether or not a container was found.
        if (position == warmingPosition && !warmingLoaded) {
            ViewGroup container = findLiveContainer(position);
            if (container != null) {
                player.attachContainer(container);
                warmingLoaded = true;
            }
            return;
        }
        // The active player is re-attached only when its PlayerContext and container view exist
        // and that view's parent is not this item's container, so binding the same container again
        // is a no-op.
        if (position == activePosition) {
            ViewGroup container = findLiveContainer(position);
            if (container != null
                    && player.getPlayerContext() != null
                    && player.getPlayerContext().getPlayerContainerView() != null
                    && player.getPlayerContext().getPlayerContainerView().getParent() != container) {
                player.attachContainer(container);
            }
        }
    }

    // ==================== 公共方法：数据加载 ====================

    public void showError(int position, String message) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this, position, message);
            return;
        }

        // The tip is dropped when the item at that position isn't currently laid out, isn't a live
        // view, or the message is null or empty.
        PortraitLiveFeedView liveView = findLiveView(position);
        if (liveView != null && !TextUtils.isEmpty(message)) {
            liveView.showErrorTips(message);
        }
    }

    /** 为 pendingData 中的直播数据在 noDataPosition 处预热。 */
    @Override
    public void preload(int noDataPosition, List<SimpleModel> pendingData) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, noDataPosition, pendingData);
            return;
        }

        // Every live model in pendingData is warmed at the same noDataPosition. warmPlayer returns
        // early once a player exists there, so only the first live model that passes the Wi-Fi and
        // id checks gets a player. For [plain, liveB, liveC], liveB is warmed and liveC is
        // skipped.
        for (SimpleModel model : pendingData) {
            if (!(model instanceof PortraitLiveFeedModel)) {
                continue;
            }

            warmPlayer(noDataPosition, (PortraitLiveFeedModel) model);
        }
    }

    // ==================== 公共方法：页面可见性 ====================

    @Override
    public void onPageSelected(int position) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, position);
            return;
        }

        // 首先检测position是否是LIVE
        SimpleModel model = getModelAt(position);
        // Non-live pages, or a null model, return before any scheduling; landing on them neither
        // promotes a player nor reschedules the players around them.
        if (!(model instanceof PortraitLiveFeedModel)) {
            return;
        }

        // Builds a "{pos:player@hash}" dump of playerMap for the log line only.
        StringBuilder map = new StringBuilder("{");
        for (int i = 0; i < playerMap.size(); i++) {
            if (i > 0) map.append(", ");
            int pos = playerMap.keyAt(i);
            LivePlayer p = playerMap.valueAt(i);
            map.append(pos)
                    .append(":")
                    .append(p != null ? "player@" + Integer.toHexString(System.identityHashCode(p)) : "null");
        }
        map.append("}");
        LiveLog.info(
                TAG,
                "onPageSelected: position=" + position
                        + " positionPlayerMap=" + map
                        + " pendingStopPlayers=" + pendingStopPlayers
                        + " isScrolling=" + scrolling);


        LiveLog.info(TAG, "onPageSelected: position=" + position
                + " warmingPosition=" + warmingPosition
                + " warmingLoaded=" + warmingLoaded
                + " activePosition=" + activePosition);

        // Three cases: landing on the warming page, landing on any other page that isn't active,
        // or re-selecting the active page, which only reaches the onSelected and reschedule steps
        // below.
        if (position == warmingPosition) {
            // 滑到预热页：把预热 player 挂到容器并转为 active
            LivePlayer player = playerMap.get(position);

            if (player != null) {
                // The warm player is attached to the current holder's container before promotion,
                // covering a warm load that never found a container.
                ensureAttachedToContainer(position, player);
                playerPool.setWarming(player, false);
                playerPool.promoteToActive(player);
                // The previous active position's entry leaves playerMap, so only the newly
                // selected position is tracked as active.
                if (activePosition != -1 && activePosition != position) {
                    playerMap.remove(activePosition);
                }
                activePosition = position;
                // The promoted player must not still count as warming; the next warm slot is
                // filled later by preload or by rescheduleByDistance.
                resetWarming();
            } else {
                // 预热丢失：从头创建
                LogTools.logWarn(TAG, "onPageSelected: warming player lost, start from scratch"
                        + ", position=" + position);
                // startFromScratch also recycles players at the old active and warming positions
                // when they differ from this one.
                startFromScratch(position, model);
            }

        } else if (position != activePosition) {
            // 滑到非预热非当前位置（快滑跳过预热）
            LivePlayer player = playerMap.get(position);
            // A player can still be mapped here, for example one queued in pendingStopPlayers
            // during a scroll and not yet flushed; it is promoted instead of being created again.
            if (player != null) {
                // 有 player（可能是复用的），直接转 active
                playerPool.setWarming(player, false);
                playerPool.promoteToActive(player);
                if (activePosition != -1 && activePosition != position) {
                    playerMap.remove(activePosition);
                }
                activePosition = position;
                if (warmingPosition == position) {
                    resetWarming();
                }
            } else {
                startFromScratch(position, model);
            }
        }

        // Reads the map again because the branches above may have created the player. It can still
        // be null when startFromScratch returned for an empty pid or streamId, and then no select
        // callbacks are made.
        LivePlayer active = playerMap.get(position);
        if (active != null) {
            active.onSelected();
            PortraitLiveFeedView liveView = findLiveView(position);
            if (liveView != null) {
                liveView.onPageSelected(active.getPlayerContext());
            }
        }

        // Example: selecting 5 with players at {3, 5, 6}: 6 stays or becomes warming, 3 is queued
        // and is recycled now unless a scroll is in progress.
        rescheduleByDistance(position);
    }

    @Override
    public void onPageStop(int currentPosition) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, currentPosition);
            return;
        }

        // Pauses the active and warming players through onHostPause without changing any positions
        // or recycling; currentPosition is not used.
        pauseActivePlayer();
        pauseWarmingPlayer();
    }

    public void onCurrentPositionChanged(int currentPosition) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, currentPosition);
            return;
        }

        LiveLog.info(
                TAG,
                "onCurrentPositionChanged: currentPosition="
                        + currentPosition
                        + " activePosition="
                        + activePosition
                        + " warmingPosition="
                        + warmingPosition
                        + " isScrolling="
                        + scrolling
                        + " pendingStopPlayers="
                        + pendingStopPlayers);

        // Only reschedules around the new position; creating or promoting a player is left to
        // onPageSelected.
        rescheduleByDistance(currentPosition);
    }

    /**
     * Example: current 4, players at {2, 4, 5, 7}, warmingPosition -1, not scrolling. 4 is
     * skipped; 5 is current + 1, so it is demoted to warming (warmingPosition = 5, warmingLoaded =
     * true); 2 and 7 are queued and recycled by the flush at the end. While scrolling, 2 and 7 are
     * only paused and stay mapped until onScrollStop.
     */
    private void rescheduleByDistance(int currentPosition){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, currentPosition);
            return;
        }
        // A negative position, such as an unknown one of -1, leaves every player as it is.
        if (currentPosition < 0) {
            return;
        }

        // The loop runs over a copy of the keys taken before any state changes in this pass.
        List<Integer> keys = new ArrayList<>(playerMap.size());
        for (int index = 0; index < playerMap.size(); index++) {
            keys.add(playerMap.keyAt(index));
        }

        for (Integer position : keys) {
            if (position == null || position == currentPosition) {
                continue;
            }
            LivePlayer player = this.playerMap.get(position);
            if (player == null) {
                continue;
            }

            // current + 1 是预热位置，不 demote，保持预热状态供后续 commit
            if (position == currentPosition + 1) {
                // A player that is already the warming one is left untouched; any other player at
                // current + 1, including the active one after a backward swipe, is demoted to
                // warming.
                if (position != warmingPosition) {
                    playerPool.setWarming(player, true);
                    playerPool.demoteToWarming(player);
                    // When the demoted player was the active one, the active slot becomes empty.
                    if (activePosition == position) {
                        activePosition = -1;
                    }
                    warmingPosition = position;
                    // The player was already in a container, so it is marked loaded, which keeps
                    // the attach listener and onViewBound from attaching it again.
                    warmingLoaded = true;
                    // Removed from the queue so a flush does not recycle the new warming player.
                    pendingStopPlayers.remove(position);
                    LiveLog.info(TAG, "rescheduleByDistance: demote to warming (forward), position="
                            + position + " currentPosition=" + currentPosition);
                }
                continue;
            }

            // 远离当前的 player：滚动中 pause，停下统一 stop + 回收
            pendingStopPlayers.add(position);
            if (scrolling) {
                player.pause();
                LiveLog.info(TAG, "rescheduleByDistance: scrolling, pause player, position=" + position
                        + " currentPosition=" + currentPosition);
            }
        }

        // When not scrolling, queued players are recycled at once rather than waiting for
        // onScrollStop.
        if (!scrolling) {
            flushPendingStop();
        }

    }

    @Override
    public void onPageRelease(int position) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, position);
            return;
        }

        // Only notifies the player and its view; the entry stays in playerMap and keeps its active
        // or warming role, and recycling is left to rescheduleByDistance and flushPendingStop.
        LivePlayer player = this.playerMap.get(position);
        if (player == null) {
            return;
        }
        player.onReleased();
        PortraitLiveFeedView liveView = findLiveView(position);
        if (liveView != null) {
            liveView.onPageRelease(player.getPlayerContext());
        }
    }

    @Override
    public void onPause() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }

        // Same effect as onPageStop: both tracked players get onHostPause and no state changes.
        pauseActivePlayer();
        pauseWarmingPlayer();
    }

    @Override
    public void onResume(int currentPosition) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, currentPosition);
            return;
        }

        LiveLog.info(
                TAG,
                "onResume: incomingPosition="
                        + currentPosition
                        + " activePosition="
                        + activePosition
                        + " warmingPosition="
                        + warmingPosition);

        // 1. 先按 currentPosition 重新调度 playerMap 中已有的 player
        rescheduleByDistance(currentPosition);

        // 2. currentPosition 是直播：没有 player 则从头创建，否则刷新 VideoInfo 并取消暂停
        SimpleModel currentModel = getModelAt(currentPosition);
        // Only a live model at currentPosition gets a player created or resumed; for other models
        // only the warming player below is refreshed.
        if (currentModel instanceof PortraitLiveFeedModel) {
            LivePlayer currentPlayer = this.playerMap.get(currentPosition);
            if (currentPlayer == null) {
                LiveLog.info(
                        TAG,
                        "onResume: no player for currentPosition, start from scratch"
                                + ", position="
                                + currentPosition);
                startFromScratch(currentPosition, currentModel);
            } else if (!isVipContext(currentPlayer.getPlayerContext())) {
                // The VideoInfo is read again from the adapter model. When it is null the player
                // stays as it is and activePosition is not claimed; players in a VIP context are
                // not reloaded at all.
                VideoInfo videoInfo = getVideoInfoAt(currentPosition);
                if (videoInfo != null) {
                    currentPlayer.loadVideo(videoInfo);
                    currentPlayer.setPaused(false);
                    this.activePosition = currentPosition;
                }
            }
        }

        // 3. warming 位置若不等于 currentPosition，刷新其 VideoInfo 并保持暂停
        if (this.warmingPosition != -1 && this.warmingPosition != currentPosition) {
            VideoInfo warmingInfo = getVideoInfoAt(this.warmingPosition);
            LivePlayer warmingPlayer = this.playerMap.get(this.warmingPosition);
            // The warming player is reloaded but kept paused; it is skipped when missing, when its
            // model yields no VideoInfo, or when its context is VIP.
            if (warmingPlayer != null && warmingInfo != null && !isVipContext(warmingPlayer.getPlayerContext())) {
                warmingPlayer.loadVideo(warmingInfo);
                warmingPlayer.setPaused(true);
            }
        }
    }

    /**
     * Example: map {3:A, 5:B, 6:C}, active 5, warming 6, remove 5. The map becomes {3:A, 5:C},
     * active becomes -1, warming becomes 5, and B is no longer tracked.
     */
    public void onItemRemoved(int removedPosition) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, removedPosition);
            return;
        }

        // 在 removal 前构建 position → player 映射
        SparseArray<LivePlayer> posToPlayer = new SparseArray<>();
        for (int i = 0; i < playerMap.size(); i++) {
            posToPlayer.put(playerMap.keyAt(i), playerMap.valueAt(i));
        }

        // 重建映射：removedPosition 的 player 不放入新 map，
        // removedPosition 之后的 position 都 -1
        playerMap.clear();
        for (int i = 0; i < posToPlayer.size(); i++) {
            int pos = posToPlayer.keyAt(i);
            if (pos == removedPosition) {
                continue;
            }
            // Positions after the removed one move up by one; positions before it keep their keys.
            int newPos = pos > removedPosition ? pos - 1 : pos;
            playerMap.put(newPos, posToPlayer.valueAt(i));
        }

        // 修正 position 字段
        if (activePosition == removedPosition) {
            activePosition = -1;
        } else if (activePosition > removedPosition) {
            activePosition--;
        }
        if (warmingPosition == removedPosition) {
            resetWarming();
        } else if (warmingPosition > removedPosition) {
            warmingPosition--;
        }

        // 修正 pendingStopPlayers：removedPosition 的不加入新 set，其他减 1
        if (!pendingStopPlayers.isEmpty()) {
            Set<Integer> newPending = new HashSet<>();
            for (Integer pos : pendingStopPlayers) {
                if (pos == null || pos == removedPosition) {
                    continue;
                }
                newPending.add(pos > removedPosition ? pos - 1 : pos);
            }
            pendingStopPlayers.clear();
            pendingStopPlayers.addAll(newPending);
        }

        LiveLog.info(
                TAG,
                "onItemRemoved: removedPosition="
                        + removedPosition
                        + " activePosition="
                        + activePosition
                        + " warmingPosition="
                        + warmingPosition);
    }

    // ==================== 公共方法：队列变化 ====================

    public void clearAll() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }

        // Recycles every pooled player but keeps the attach listener and the pool, so the
        // controller can keep scheduling afterwards.
        playerPool.recycleAll();
        playerMap.clear();
        pendingStopPlayers.clear();
        activePosition = -1;
        resetWarming();
    }

    @Nullable
    public LivePlayer getActivePlayer() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 14);
        if (redirector != null) {
            return (LivePlayer) redirector.redirect((short) 14, this);
        }

        // Null when nothing is active; playerMap.get can also return null if the active entry was
        // removed from the map.
        if (activePosition == -1) {
            return null;
        }
        return playerMap.get(activePosition);
    }

    public boolean isVipContext(PlayerContext playerContext) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, playerContext);
        }

        // Null-safe: a null context counts as not VIP. onResume uses this check to leave VIP
        // players unreloaded.
        return playerContext != null && playerContext.isVipLayer();
    }

    @Override
    public void release() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }

        // Unlike clearAll, this also unregisters the attach listener and calls release rather than
        // recycleAll on the pool.
        recyclerView.removeOnChildAttachStateChangeListener(attachStateListener);
        playerPool.release();
        playerMap.clear();
        pendingStopPlayers.clear();
        activePosition = -1;
        resetWarming();
    }

    // ==================== 私有方法 ====================

    /** 确保 player 的 view 已挂到当前 position 对应的 ViewHolder。 */
    private void ensureAttachedToContainer(int position, @NonNull LivePlayer player) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, position, player);
            return;
        }

        // Does nothing when the position has no laid-out live holder.
        ViewGroup targetContainer = findLiveContainer(position);
        if (targetContainer == null) {
            return;
        }
        // 已挂在目标容器上则跳过
        if (player.getPlayerContext() != null
                && player.getPlayerContext().getPlayerContainerView() != null
                && player.getPlayerContext().getPlayerContainerView().getParent() != targetContainer) {
            // Attaching requires a non-null PlayerContext and container view; when either is null
            // the player is not attached, just as when it is already in the target container.
            player.attachContainer(targetContainer);
        }
    }



    /** 冷启动处理：无预热时直接创建并播放指定位置的 player。 */
    private void startFromScratch(int position, @NonNull SimpleModel currentModel) {

        // Creates an active player when none exists at the position. It returns without any state
        // change unless the model is live and has both a pid and a streamId.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, position, currentModel);
            return;
        }

        if (!(currentModel instanceof PortraitLiveFeedModel)) {
            return;
        }

        PortraitLiveFeedModel liveFeedModel = (PortraitLiveFeedModel) currentModel;
        VideoInfo videoInfo = (VideoInfo) liveFeedModel.mOriginData;
        String pid = extractPid(liveFeedModel);
        String streamId = extractStreamId(liveFeedModel);
        if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(streamId)) {
            return;
        }

        // Nothing is recycled when the active position is this same position.
        if (activePosition != -1 && activePosition != position) {
            LivePlayer prev = playerMap.get(activePosition);
            if (prev != null) {
                playerPool.recycle(prev);
                playerMap.remove(activePosition);
            }
            activePosition = -1;
        }
        if (warmingPosition != -1 && warmingPosition != position) {
            LivePlayer prev = playerMap.get(warmingPosition);
            if (prev != null) {
                playerPool.recycle(prev);
                playerMap.remove(warmingPosition);
            }
            resetWarming();
        }

        // Order: acquire, map it, prepare it as active, record activePosition, then attach and
        // load. The position is tracked even when no container exists yet, so onViewBound can
        // attach it later through the activePosition branch.
        LivePlayer player = playerPool.acquire();
        playerMap.put(position, player);
        playerPool.prepareActive(player);
        activePosition = position;

        ViewGroup container = findLiveContainer(position);
        if (container != null) {
            player.attachContainer(container);
        }

        playerPool.setWarming(player, false);

        // The video is loaded only after the player is marked as not warming and, where possible,
        // attached.
        player.loadVideo(videoInfo);

    }

    /** 创建预热 player，加载数据并挂到容器。 */
    private void warmPlayer(int position, @NonNull PortraitLiveFeedModel liveFeedModel) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, position, liveFeedModel);
            return;
        }

        // A position that already has a player is not warmed again, and warming happens only on
        // Wi-Fi.
        if (playerMap.get(position) != null) {
            return;
        }
        if (!NetworkUtils.isWifi()) {
            return;
        }

        VideoInfo videoInfo = (VideoInfo) liveFeedModel.mOriginData;
        String pid = extractPid(liveFeedModel);
        String streamId = extractStreamId(liveFeedModel);
        // An empty pid or streamId means no usable stream, so no player is created.
        if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(streamId)) {
            return;
        }

        // 已有其他位置的预热 → 释放后新建
        if (warmingPosition != -1 && warmingPosition != position) {

            LivePlayer oldPlayer = playerMap.get(warmingPosition);
            if (oldPlayer != null) {
                playerPool.recycle(oldPlayer);
                playerMap.remove(warmingPosition);
            }

            resetWarming();
        }

        LivePlayer player = playerPool.acquire();
        playerMap.put(position, player);
        playerPool.prepareWarming(player);
        warmingPosition = position;
        warmingLoaded = false;

        // The player is set paused before loadVideo is issued, so the warm load does not unpause
        // it.
        player.setPaused(true);
        player.loadVideo(videoInfo);


        // Without a laid-out holder, warmingLoaded stays false and the attach listener or
        // onViewBound attaches the player when the item appears.
        ViewGroup container = findLiveContainer(position);
        if (container != null) {
            player.attachContainer(container);
            warmingLoaded = true;
        } else {
            warmingLoaded = false;
        }
    }

    /** 暂停当前活跃播放器 */
    private void pauseActivePlayer() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }

        // Only calls onHostPause; the player stays mapped and keeps its active role.
        if (activePosition != -1) {
            LivePlayer player = this.playerMap.get(activePosition);
            if (player != null) {
                player.onHostPause();
            }
        }
    }

    /** 暂停预热中播放器 */
    private void pauseWarmingPlayer() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }

        // Same as pauseActivePlayer, but for the warming player.
        if (warmingPosition != -1) {
            LivePlayer player = this.playerMap.get(warmingPosition);
            if (player != null) {
                player.onHostPause();
            }
        }
    }

    /** 停止并释放所有 pendingStopPlayers 中的播放器 */
    private void flushPendingStop() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }

        // An empty queue returns before logging.
        if (pendingStopPlayers.isEmpty()) {
            return;
        }

        LiveLog.info(
                TAG,
                "flushPendingStop: START, pendingStopPlayers="
                        + pendingStopPlayers
                        + " activePosition="
                        + activePosition
                        + " warmingPosition="
                        + warmingPosition);

        // The queue is copied and cleared first, so every queued position is handled exactly once;
        // positions whose player is no longer mapped are skipped.
        List<Integer> positionList = new ArrayList<>(pendingStopPlayers);
        pendingStopPlayers.clear();

        for (Integer position : positionList) {
            if (position == null) continue;
            LivePlayer player = this.playerMap.get(position);
            if (player == null) continue;

            // Controller 内部统一 stop + release（不返回给外部）
            playerPool.recycle(player);
            playerMap.remove(position);

            // A recycled player must not stay referenced by the active or warming slot.
            if (activePosition == position) activePosition = -1;
            if (warmingPosition == position) resetWarming();

            LiveLog.info(
                    TAG,
                    "flushPendingStop: stop+recycle far player, position="
                            + position
                            + " → activePosition="
                            + activePosition
                            + " warmingPosition="
                            + warmingPosition);
        }

    }

    /**
     * Position and loaded flag are always cleared together, so a later warm player never inherits
     * a stale loaded flag.
     */
    private void resetWarming() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
            return;
        }

        warmingPosition = -1;
        warmingLoaded = false;
    }

    @NonNull
    private String extractPid(@NonNull PortraitLiveFeedModel model) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 28);
        if (redirector != null) {
            return (String) redirector.redirect((short) 28, this, model);
        }

        // Never returns null: "" is returned when the model carries no VideoInfo or no pid, and
        // callers treat an empty result as not playable.
        VideoInfo vi = (VideoInfo) model.mOriginData;
        if (vi != null && vi.getPid() != null) {
            return vi.getPid();
        }
        return "";
    }

    @NonNull
    private String extractStreamId(@NonNull PortraitLiveFeedModel model) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 29);
        if (redirector != null) {
            return (String) redirector.redirect((short) 29, this, model);
        }

        // Same contract as extractPid, for the stream id.
        VideoInfo vi = (VideoInfo) model.mOriginData;
        if (vi != null && vi.getStreamId() != null) {
            return vi.getStreamId();
        }
        return "";
    }

    @Nullable
    private SimpleModel getModelAt(int position) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 27);
        if (redirector != null) {
            return (SimpleModel) redirector.redirect((short) 27, this, position);
        }


        // The model is the adapter item's "tag_wrapper" extra. The result is null when the adapter
        // isn't a SimpleAdapter, there is no item, or the extra isn't a SimpleModel.
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();

        if (!(adapter instanceof SimpleAdapter)) {
            return null;
        }
        SimpleItem item = ((SimpleAdapter) adapter).getItem(position);
        if (item == null) {
            return null;
        }
        Object wrapper = item.getExtra("tag_wrapper");

        if (wrapper instanceof SimpleModel) {
            return (SimpleModel) wrapper;
        }
        return null;
    }

    private VideoInfo getVideoInfoAt(int position) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 12);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 12, this, position);
        }

        // Null for non-live positions; for live ones it is the model's mOriginData cast to
        // VideoInfo, which can itself be null.
        SimpleModel model = getModelAt(position);
        if (model instanceof PortraitLiveFeedModel) {
            return (VideoInfo) ((PortraitLiveFeedModel) model).mOriginData;
        }
        return null;
    }

    @Nullable
    private ViewGroup findLiveContainer(int position) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 26);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 26, this, position);
        }


        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int adapterCount = adapter != null ? adapter.getItemCount() : -1;
        int childCount = recyclerView.getChildCount();
        // Looks up the holder by adapter position, so only items currently laid out are found. It
        // returns null when there is no holder, the view isn't a live view, or it has no player
        // container, and each failure is logged.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // 构建 childCount 范围内每个 child 的 adapter position
            StringBuilder childPositions = new StringBuilder();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                childPositions.append(recyclerView.getChildAdapterPosition(child));
                if (i < childCount - 1) {
                    childPositions.append(",");
                }
            }
            LiveLog.error(
                    TAG,
                    "findLiveContainer: holder is NULL"
                            + " targetPos=" + position
                            + " adapterCount=" + adapterCount
                            + " childCount=" + childCount
                            + " childPositions=[" + childPositions + "]");
            return null;
        }
        if (!(holder.itemView instanceof PortraitLiveFeedView)) {

            LiveLog.error(
                    TAG,
                    "findLiveContainer: holder.itemView is NOT PortraitLiveFeedView"
                            + " targetPos=" + position
                            + " actualType="
                            + holder.itemView.getClass().getSimpleName());
            return null;
        }

        ViewGroup container = ((PortraitLiveFeedView) holder.itemView).getPlayerContainer();
        if (container == null) {
            LiveLog.error(
                    TAG,
                    "findLiveContainer: playerContainer is NULL in PortraitLiveFeedView"
                            + " targetPos=" + position);
        }
        return container;
    }

    @Nullable
    private PortraitLiveFeedView findLiveView(int position) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6255, (short) 30);
        if (redirector != null) {
            return (PortraitLiveFeedView) redirector.redirect((short) 30, this, position);
        }

        // Uses the layout manager's view lookup instead of a holder lookup; it returns null
        // without a layout manager or when the view at that position isn't a PortraitLiveFeedView.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return null;
        }
        View view = lm.findViewByPosition(position);
        if (view instanceof PortraitLiveFeedView) {
            return (PortraitLiveFeedView) view;
        }
        return null;
    }
}
