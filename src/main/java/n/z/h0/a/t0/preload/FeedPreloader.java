/*
 * Runs feed video preloads on a background HandlerThread and carries them over between lists.
 * requestPreload and requestStopPreload only queue messages; PreloadHandler handles them in order
 * on that thread, calling preloadItems or stopAllPreloads, so the shown code changes preloadIds
 * only there. For each new list, preloads whose keys are still present are kept, the rest are
 * started through preloadCallback, and those no longer listed are stopped. release ends the thread
 * and discards queued requests.
 */
package n.z.h0.a.t0.preload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import app.feed.player.detail.ZalreZoRegistry;
import app.player.core.VideoDataConverter;
import app.player.playable.PlayableCard;

/**
 * 在后台线程上执行feed预加载，并复用仍在列表中的预加载任务
 */
public class FeedPreloader {
    public static final int MSG_PRELOAD = 1;
    public static final int MSG_STOP_PRELOAD = 2;
    public PreloadCallback preloadCallback;
    /**
     * Maps a video key to the id from startPreload2, which is needed later for stopPreload; it
     * holds the keys of the last list handled.
     */
    public ConcurrentHashMap<String, Integer> preloadIds;
    /**
     * Kept as given even when negative; zero or less makes preloadItems return at once, while stop
     * requests still work.
     */
    public int preloadNum;
    public Handler handler;
    public HandlerThread preloadThread;

    public FeedPreloader(int preloadNum) {
        if (preloadNum < 0) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_Preload", "",
                    "preloadNum is illegal : " + preloadNum);
        }
        this.preloadNum = preloadNum;
        // 负数容量会抛异常，非法值按0处理
        this.preloadIds = new ConcurrentHashMap<>(Math.max(preloadNum, 0));
        this.preloadCallback = ZalreZoRegistry.getPortraitLayerHolder();
        preloadThread = new HandlerThread("preLoad");
        // The thread is started before getLooper, which returns null for a thread that is not
        // alive and otherwise waits until its looper exists.
        startHandlerThread(preloadThread);
        handler = new PreloadHandler(this, preloadThread.getLooper());
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startHandlerThread(HandlerThread thread) {
        // Starts the thread directly only when ThreadHooker returns false.
        if (ThreadHooker.startHandlerThread(thread)) return;
        startThread(thread);
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(HandlerThread thread) {
        if (ThreadHooker.startThread(thread)) return;
        thread.start();
    }

    /**
     * Every non-null item with video info is processed, not just the first preloadNum; preloadNum
     * only gates the call and sizes the new map.
     */
    private void preloadItems(List<PlayableCard> playableItems) {
        if (preloadNum <= 0) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_Preload", "",
                    "preloadNum=" + preloadNum + ", ignore");
            return;
        }
        if (playableItems == null || playableItems.size() == 0) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_Preload", "",
                    "playableItems is invalid : " + playableItems);
            return;
        }
        // preload
        LinkedHashMap<String, Integer> newPreloadIds = new LinkedHashMap<>(preloadNum);
        for (int i = 0; i < playableItems.size(); i++) {
            final PlayableCard item = playableItems.get(i);
            if (item == null) {
                continue;
            }

            if (item.getVideoInfo(null) != null) {
                String vid = VideoDataConverter.getVideoKey(item.getVideoInfo(null));
                // A kept key is moved with its id into the new map; removing it here is what
                // spares it from the stop loop below.
                if (preloadIds.containsKey(vid)) {
                    newPreloadIds.put(vid, preloadIds.remove(vid));
                } else {
                    // True only while nothing has been added this round, reused keys included.
                    // Example: with old map {A:5, B:7} and list [B, C], B moves with id 7, C
                    // starts with false, A is stopped, and the map ends as {B:7, C:new id}.
                    boolean firstPreload = newPreloadIds.size() == 0;
                    int preloadInfoKey = preloadCallback.startPreload2(item.getVideoInfo(null), firstPreload);
                    newPreloadIds.put(vid, preloadInfoKey);
                }
            }
        }

        // 如果还存在,就是未能复用的
        Iterator<Map.Entry<String, Integer>> iterator = preloadIds.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            int id = entry.getValue();
            preloadCallback.stopPreload(id);
            iterator.remove();
        }

        // 为下一次preload复用做准备
        preloadIds.putAll(newPreloadIds);
    }

    // 停止所有当前预加载
    private void stopAllPreloads() {
        // Leaves preloadIds empty, so the next preloadItems starts a new preload for every item.
        Iterator<Map.Entry<String, Integer>> iterator = preloadIds.entrySet().iterator();
        while (iterator.hasNext()) {
            int id = iterator.next().getValue();
            preloadCallback.stopPreload(id);
            iterator.remove();
        }
    }

    public void requestPreload(List<PlayableCard> playableItems) {
        Message msg = Message.obtain();
        msg.what = MSG_PRELOAD;
        // The list is passed by reference and read later on the preload thread, so changes made to
        // it before then are seen.
        msg.obj = playableItems;
        handler.sendMessage(msg);
    }

    public void requestStopPreload() {
        handler.sendEmptyMessage(MSG_STOP_PRELOAD);
    }

    public void release() {
        // Queued requests are dropped, but preloads already started are not stopped here.
        preloadThread.quit();
        handler.removeCallbacksAndMessages(null);
    }

    public static class PreloadHandler extends Handler {
        /**
         * Weak so queued messages do not keep the preloader alive; once it is collected, the next
         * message clears the queue.
         */
        public WeakReference<FeedPreloader> owner;

        public PreloadHandler(FeedPreloader preloader, Looper looper) {
            super(looper);
            owner = new WeakReference<>(preloader);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PRELOAD: {
                    // 如果FeedPreloader已被回收, 清空handler
                    if (owner.get() == null) {
                        removeCallbacksAndMessages(null);
                        return;
                    }
                    List<PlayableCard> items = (List<PlayableCard>) msg.obj;
                    if (items != null) {
                        owner.get().preloadItems(items);
                    }
                    break;
                }
                case MSG_STOP_PRELOAD: {
                    // 如果FeedPreloader已被回收, 清空handler
                    if (owner.get() == null) {
                        removeCallbacksAndMessages(null);
                        return;
                    }

                    owner.get().stopAllPreloads();
                    break;
                }
                default: {
                }
            }
        }
    }
}
