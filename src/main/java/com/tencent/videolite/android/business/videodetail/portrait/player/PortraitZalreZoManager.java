/*
 * Routes playback of a paged feed to two controllers. For each position it reads the model stored
 * under the "tag_wrapper" extra of the SimpleAdapter item, then sends video-feed models to the
 * VodPlayerController and live-feed models to the LivePlayerController; other models get no
 * playback calls. currentPosition is the shared state: onPageSelected sets it, onItemRemoved
 * shifts it, reset and release set it back to -1, and the delayed idle tasks compare against it to
 * drop stale work. Lifecycle and scroll calls fan out to both controllers, and onScrollIdle posts
 * a 32 ms settle task and an 80 ms preload task that a later scroll start, pause, reset or release
 * cancels. Every method except onPageRelease first hands the call to a PatchRedirectCenter
 * redirector when one exists.
 */
package com.tencent.videolite.android.business.videodetail.portrait.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.PortraitLiveFeedModel;
import com.tencent.videolite.android.business.framework.model.PortraitVideoFeedModel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.List;

import app.video.lite.base.business.detail.live.player.LivePlayer;
import core.shared.video.android.business.feed.portrait.player.VodPlayerController;
import core.shared.video.android.business.feed.portrait.trace.PreloadTracer;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.player.log.PlayerLogger;

/**
 * Portrait FEED 播放管理器。
 *
 * <p>持有两个子管理器：
 *
 * <ul>
 *   <li>{@link VodPlayerController}：负责 VOD item。</li>
 *   <li>{@link LivePlayerController}：负责 LIVE item。</li>
 * </ul>
 *
 * <p>本类承担"判断 modelAt(position) 是 VOD 还是 LIVE →
 * 转发到正确的子管理器"的分发职责。
 */
public class PortraitZalreZoManager {
    public static final String logTag = "Portrait_PortraitZalreZoManager";

    public RecyclerView recyclerView;
    public VodPlayerController vodController;
    public LivePlayerController liveController;

    /**
     * -1 means no page is current; it is set that way in the constructor, in reset and release,
     * and when the current item is removed.
     */
    public int currentPosition;

    /**
     * Keeps the posted preload runnable so cancelPendingTasks can remove it from the handler; each
     * task sets it back to null when it runs.
     */
    public Runnable pendingPreloadTask;

    // 延迟多少毫秒再触发 preload
    public static final int preloadDelayMs = 200;

    /**
     * collectVodModels scans this many positions from its start index, e.g. start 5 checks
     * positions 5, 6 and 7.
     */
    public static final int preloadWindowSize = 3;

    /**
     * Bound to the main looper, so the delayed tasks run on the UI thread, the same thread as
     * RecyclerView callbacks, and read currentPosition without locking.
     */
    public Handler mainHandler;
    public Fragment host;

    public PortraitZalreZoManager(
            @NonNull Fragment host,
            @NonNull RecyclerView recyclerView,
            @NonNull ViewGroup offscreenContainer
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, host, recyclerView, offscreenContainer);
            return;
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.currentPosition = -1;
        this.host = host;
        this.recyclerView = recyclerView;
        // The two controllers take the same three objects in different orders: VodPlayerController
        // gets the RecyclerView second, LivePlayerController gets it last.
        this.vodController = new VodPlayerController(host, recyclerView, offscreenContainer);
        this.liveController = new LivePlayerController(host, offscreenContainer, recyclerView);
    }

    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Pending tasks are cancelled before the controllers are cleared, so no delayed settle or
        // preload runs against emptied controllers.
        cancelPendingTasks();
        vodController.clearAll();
        liveController.clearAll();
        currentPosition = -1;
    }

    @Nullable
    public PlayerContext getPlayerContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 5);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 5, this);
        }
        // The current model's type picks which controller to ask; with no current page, no model,
        // or a missing manager or player, the result is null.
        SimpleModel model = findModelAt(currentPosition);
        if (model instanceof PortraitVideoFeedModel) {
            PortraitFeedVodPlayerMgr mgr = vodController.getCurrentMgr();
            return mgr == null ? null : mgr.getPlayerContext();
        } else if (model instanceof PortraitLiveFeedModel) {
            LivePlayer p = liveController.getActivePlayer();
            return p == null ? null : p.getPlayerContext();
        }
        return null;
    }

    @NonNull
    public LivePlayerController getLiveController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 14);
        if (redirector != null) {
            return (LivePlayerController) redirector.redirect((short) 14, this);
        }
        return liveController;
    }

    @NonNull
    public VodPlayerController getVodController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 13);
        if (redirector != null) {
            return (VodPlayerController) redirector.redirect((short) 13, this);
        }
        return vodController;
    }

    public void onItemRemoved(int removedPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, removedPosition);
            return;
        }
        // The live controller gets the raw removed index first. The current index then shifts:
        // current 5 with 2 removed becomes 4, 5 removed becomes -1, and 7 removed leaves 5.
        liveController.onItemRemoved(removedPosition);
        // 位置映射平移
        if (currentPosition > removedPosition) {
            currentPosition--;
        } else if (currentPosition == removedPosition) {
            currentPosition = -1;
        }
        PlayerLogger.info(logTag, "onItemRemoved: removedPosition=" + removedPosition
                + " currentPosition=" + currentPosition);
    }

    public void prepareItem(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, position);
            return;
        }
        long preStart = SystemClock.elapsedRealtime();
        // VOD items are prepared directly, live items are preloaded with a one-element list, and
        // other models are left alone.
        SimpleModel model = findModelAt(position);
        if (model instanceof PortraitVideoFeedModel) {
            vodController.prepareAt(position);
        } else if (model instanceof PortraitLiveFeedModel) {
            liveController.preload(position, collectLiveModelAt(position));
        }
        long preCost = SystemClock.elapsedRealtime() - preStart;
    }

    public void onPageSelected(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, position);
            return;
        }
        long psStart = SystemClock.elapsedRealtime();
        // The old value is kept so the previous VOD page can be deselected after currentPosition
        // moves on.
        int prevPosition = currentPosition;
        currentPosition = position;

        SimpleModel model = findModelAt(position);
        // currentPosition is already updated here, so a page of another type still becomes current
        // and makes pending idle tasks stale. The early return skips deselecting the previous page
        // and every controller call.
        if (isOtherModel(model)) {
            return;
        }

        PlayerLogger.info(logTag, "onPageSelected: position=" + position
                + " cardType=" + (model instanceof PortraitVideoFeedModel ? "VOD" : "LIVE")
                + " prevPosition=" + prevPosition);

        // 离开前一项：若前一项是 VOD 则通知其取消选中
        if (prevPosition != -1 && prevPosition != position) {
            // Skipped when nothing was selected before or the same position is selected again.
            if (findModelAt(prevPosition) instanceof PortraitVideoFeedModel) {
                vodController.onPageDeselected(prevPosition);
            }
        }

        if (model instanceof PortraitVideoFeedModel) {
            vodController.onPageSelected(position);
        } else if (model instanceof PortraitLiveFeedModel) {
            liveController.onPageSelected(position);
        }
        // current 变到了一个非 LIVE item 时通知 liveController
        if (!(model instanceof PortraitLiveFeedModel)) {
            // This also runs for VOD pages, so the live controller learns that the current page is
            // no longer a live item.
            liveController.onCurrentPositionChanged(position);
        }
    }

    public void onPageRelease(int position) {
        // Unlike the other entry points, this one has no redirector lookup; VOD pages get the same
        // deselect used in onPageSelected.
        SimpleModel model = findModelAt(position);
        if (model instanceof PortraitVideoFeedModel) {
            vodController.onPageDeselected(position);
        } else if (model instanceof PortraitLiveFeedModel) {
            liveController.onPageRelease(position);
        }
    }

    public void pauseAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Cancelling first stops a queued idle task from settling or preloading after the pause.
        cancelPendingTasks();
        vodController.onPause();
        liveController.onPause();
    }

    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Both controllers receive currentPosition as is, including -1 when no page is selected.
        vodController.startAt(currentPosition);
        liveController.onResume(currentPosition);
    }

    public void onScrollStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        long t0 = SystemClock.elapsedRealtime();
        // Pending idle tasks are cancelled before anything is paused, so a settle or preload from
        // the last idle cannot fire mid-scroll; t0 to t2 are the stage start times logged below.
        cancelPendingTasks();
        long t1 = SystemClock.elapsedRealtime();
        vodController.pauseCurrent();
        long t2 = SystemClock.elapsedRealtime();
        liveController.onScrollStart();
        long t3 = SystemClock.elapsedRealtime();
        vodController.onScrollStart();
        // 记录各阶段的起始时刻
        PreloadTracer.record("cancelPreload", t0);
        PreloadTracer.record("vodPauseCurrent", t1);
        PreloadTracer.record("liveOnScrollStart", t2);
    }


    public void onScrollIdle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The idle tasks are keyed on currentPosition as it is now; a selection change before they
        // fire makes them stale.
        vodController.onScrollIdle();
        liveController.onScrollStop();
        schedulePreloadAfterIdle(currentPosition);
    }


    // 延迟 preloadDelayMs 后为 basePosition 的下一项准备预加载窗口
    private void schedulePreload(int basePosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, basePosition);
            return;
        }
        cancelPendingTasks();
        // The runnable is stored before posting so cancelPendingTasks can remove it. After 200 ms
        // (the value of preloadDelayMs) it preloads from one past basePosition, e.g. base 4 gives
        // window 5 to 7.
        Runnable runnable = pendingPreloadTask = () -> {
            IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(6260, (short) 24);
            if (lambdaRedirector != null) {
                lambdaRedirector.redirect((short) 24, this, basePosition);
                return;
            }
            preloadAround(basePosition + 1);
        };
        mainHandler.postDelayed(runnable, 200L);
    }


    private void schedulePreloadAfterIdle(final int basePosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, basePosition);
            return;
        }
        // Cancelling first leaves at most one pause task and one preload task pending. A negative
        // base (nothing selected) then returns with nothing queued.
        cancelPendingTasks();

        if (basePosition < 0) {
            return;
        }

        // idle 后先延迟 32ms 暂停当前项，位置已变化则放弃
        final Runnable pendingPause = new Runnable() {
            {
                // The anonymous class's initializer hands its construction to a redirector under
                // class number 6258; the preload task below uses 6259.
                IPatchRedirector taskRedirector = PatchRedirectCenter.getRedirector(6258, (short) 1);
                if (taskRedirector != null) {
                    taskRedirector.redirect((short) 1, this, PortraitZalreZoManager.this, basePosition);
                }
            }

            @Override
            public void run() {
                IPatchRedirector taskRedirector = PatchRedirectCenter.getRedirector(6258, (short) 2);
                if (taskRedirector != null) {
                    taskRedirector.redirect((short) 2, this);
                    return;
                }
                // If another page became current within the 32 ms, the settle pause is dropped.
                if (currentPosition != basePosition) {
                    pendingPauseTask = null;
                    return;
                }
                vodController.pauseSettled();
                pendingPauseTask = null;
            }
        };
        // The field is set before posting, so a cancel right after this line still finds and
        // removes the task.
        pendingPauseTask = pendingPause;
        mainHandler.postDelayed(pendingPause, 32L);

        final Runnable pendingPreload = new Runnable() {
            {
                IPatchRedirector taskRedirector = PatchRedirectCenter.getRedirector(6259, (short) 1);
                if (taskRedirector != null) {
                    taskRedirector.redirect((short) 1, this, PortraitZalreZoManager.this, basePosition);
                }
            }

            @Override
            public void run() {
                IPatchRedirector taskRedirector = PatchRedirectCenter.getRedirector(6259, (short) 2);
                if (taskRedirector != null) {
                    taskRedirector.redirect((short) 2, this);
                    return;
                }
                // A selection change within the 80 ms makes this task stale: it logs and does
                // nothing.
                if (currentPosition != basePosition) {
                    PlayerLogger.info(logTag, "schedulePreloadAfterIdle run: stale, expect=" + basePosition + " current=" + currentPosition);
                    pendingPreloadTask = null;
                    return;
                }
                // First the window one past the current page is handed out, e.g. base 4 gives VOD
                // window 5 to 7 and a live check at 5. Only when position 5 is VOD does the real
                // preload start, with a trace mark.
                preloadAround(basePosition + 1);

                SimpleModel next = findModelAt(basePosition + 1);
                if (next instanceof PortraitVideoFeedModel) {
                    PreloadTracer.markPreloadStart(basePosition + 1);
                    vodController.preloadAt(basePosition + 1);
                } else {
                    // 下一项不是 VOD 时跳过真正的预加载
                    PlayerLogger.info(logTag, "schedulePreloadAfterIdle: next not VOD, skip real preload, nextPos=" + (basePosition + 1));
                }
                // Clearing the field marks nothing pending, so the next cancel does not try to
                // remove a task that has already run.
                pendingPreloadTask = null;
            }
        };
        pendingPreloadTask = pendingPreload;
        mainHandler.postDelayed(pendingPreload, 80L);
    }

    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Both controllers get currentPosition unchecked, as in onStart.
        vodController.stopAt(currentPosition);
        liveController.onPageStop(currentPosition);
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // The same order as reset: cancel delayed tasks, release both controllers, then mark no
        // current page.
        cancelPendingTasks();
        vodController.release();
        liveController.release();
        currentPosition = -1;
    }

    private void cancelPendingTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        // removeCallbacks matches by the runnable instance, which is why both posted tasks are
        // kept in fields.
        if (pendingPreloadTask != null) {
            mainHandler.removeCallbacks(pendingPreloadTask);
            pendingPreloadTask = null;
        }
        if (pendingPauseTask != null) {
            mainHandler.removeCallbacks(pendingPauseTask);
            pendingPauseTask = null;
        }
    }

    public Runnable pendingPauseTask = null;

    @SuppressWarnings("unused")
    private void flushPendingPreload() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        // The task is taken off the queue and the field cleared before it runs, so it runs exactly
        // once even if it schedules new work.
        if (pendingPreloadTask != null) {
            mainHandler.removeCallbacks(pendingPreloadTask);
            Runnable r = pendingPreloadTask;
            pendingPreloadTask = null;
            r.run();
        }
    }

    // ======================== 内部工具 ========================

    private boolean isOtherModel(SimpleModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, model);
        }
        // A null model counts as other, since instanceof is false for null.
        return !(model instanceof PortraitVideoFeedModel
                || model instanceof PortraitLiveFeedModel);
    }

    /**
     * 收集从 {@code currentIndex} 起窗口内的 VOD item 与 {@code currentIndex} 处的 LIVE item，
     * 分别交给两个子管理器。
     */
    private void preloadAround(int currentIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, currentIndex);
            return;
        }
        // The VOD window starts at currentIndex; the live controller only ever gets the single
        // item at currentIndex, or an empty list.
        List<SimpleModel> modelList = collectVodModels(currentIndex);
        vodController.setPreloadWindow(currentIndex, modelList);
        List<SimpleModel> liveModelList = collectLiveModelAt(currentIndex);
        liveController.preload(currentIndex, liveModelList);
    }

    private List<SimpleModel> collectVodModels(int currentIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 21);
        if (redirector != null) {
            return (List) redirector.redirect((short) 21, this, currentIndex);
        }
        List<SimpleModel> modelList = new ArrayList<>();
        // A null model ends the scan, so the window stops at the end of the list; non-VOD models
        // are skipped without stopping. For start 5 with VOD, LIVE, VOD, the result is positions 5
        // and 7.
        for (int i = currentIndex; i < currentIndex + preloadWindowSize; i++) {
            SimpleModel model = findModelAt(i);
            if (model == null) {
                break;
            }
            if (model instanceof PortraitVideoFeedModel) {
                modelList.add(model);
                continue;
            }
        }
        return modelList;
    }

    private List<SimpleModel> collectLiveModelAt(int currentIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 22);
        if (redirector != null) {
            return (List) redirector.redirect((short) 22, this, currentIndex);
        }
        // Returns an empty list for no model or a non-live model, otherwise a list of one.
        List<SimpleModel> modelList = new ArrayList<>();
        SimpleModel model = findModelAt(currentIndex);
        if (model == null) {
            return modelList;
        }
        if (model instanceof PortraitLiveFeedModel) {
            modelList.add(model);
        }
        return modelList;
    }

    @Nullable
    private SimpleModel findModelAt(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6260, (short) 23);
        if (redirector != null) {
            return (SimpleModel) redirector.redirect((short) 23, this, position);
        }
        // The model is not the adapter item itself but the object stored in the item's
        // "tag_wrapper" extra. Any other adapter, a missing item, or an extra that is not a
        // SimpleModel gives null.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof SimpleAdapter)) {
            return null;
        }
        SimpleAdapter simpleAdapter = (SimpleAdapter) adapter;
        SimpleItem item = simpleAdapter.getItem(position);
        if (item == null) {
            return null;
        }
        Object wrapper = item.getExtra("tag_wrapper");
        if (wrapper instanceof SimpleModel) {
            return (SimpleModel) wrapper;
        }
        return null;
    }
}
