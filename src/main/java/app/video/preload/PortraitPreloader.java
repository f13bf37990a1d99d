/*
 * Keeps one shared preloader that runs portrait video preloading on its own background thread.
 * requestPreload posts a list of videos to PreloadHandler on that thread, which calls
 * preloadVideos through dispatchPreload; handling MSG_STOP goes through dispatchStop to
 * stopAllPreloads. Because both paths run on that one looper, the token map is changed serially
 * there. preloadTokens maps each video key to the token returned by VideoPreloadMgr. Each new list
 * keeps the tokens of keys it still contains, starts preloads for new keys and stops all others.
 */
package app.video.preload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.preload.VideoPreloadMgr;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import app.player.core.VideoDataConverter;

// 竖视频预加载
public class PortraitPreloader {

    /**
     * Initial capacity for both token maps, not a limit; the maps grow past 20 entries if a longer
     * list arrives.
     */
    public static final int DEFAULT_CAPACITY = 20;

    /**
     * Message codes read by PreloadHandler; any other code is ignored.
     */
    public static final int MSG_PRELOAD = 1001;
    public static final int MSG_STOP = 1002;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public volatile static PortraitPreloader instance;

    public static PortraitPreloader getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 1);
        if (redirector != null) {
            return (PortraitPreloader) redirector.redirect((short) 1);
        }
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two racing threads from each building one, which would start a second handler
        // thread.
        if (instance == null) {
            synchronized (PortraitPreloader.class) {
                if (instance == null) {
                    instance = new PortraitPreloader();
                }
            }
        }
        return instance;
    }

    public HandlerThread thread;
    /**
     * Bound to thread's looper in the constructor, so every message is handled one at a time on
     * that thread.
     */
    public Handler handler;

    // 视频key 和 预加载Token
    public ConcurrentHashMap<String, Integer> preloadTokens;

    public class PreloadHandler extends Handler {

        private final PortraitPreloader owner;

        public PreloadHandler(PortraitPreloader owner, Looper looper) {
            super(looper);
            this.owner = owner;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5699, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, owner, looper);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5699, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, msg);
                return;
            }
            switch (msg.what) {
                case MSG_PRELOAD: {
                    // The list is read here on the preload thread; a null list is dropped, while
                    // an empty one reaches preloadVideos and is only logged there.
                    List<VideoInfo> playableItems = (List<VideoInfo>) msg.obj;
                    if (playableItems != null) {
                        dispatchPreload(owner, playableItems);
                    }
                }
                break;
                case MSG_STOP: {
                    dispatchStop(owner);
                }
                break;
                default:
                    break;
            }
        }

    }

    public PortraitPreloader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The thread has to be started before getLooper is called: HandlerThread.getLooper returns
        // null for a thread that is not alive and otherwise waits until the looper exists.
        thread = new HandlerThread("portraitPreLoad");
        preloadTokens = new ConcurrentHashMap<>(DEFAULT_CAPACITY);
        startHandlerThreadSafely(thread);
        handler = new PreloadHandler(this, thread.getLooper());
    }

    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookTarget(value = "android.os.HandlerThread", scope = Scope.ALL_SELF)
    @HookPoint(value = "start")
    public static void startHandlerThreadSafely(HandlerThread handlerThread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, handlerThread);
            return;
        }
        if (!ThreadHooker.startHandlerThread(handlerThread)) {
            startThreadSafely(handlerThread);
        }
    }

    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    @HookPoint(value = "start")
    public static void startThreadSafely(HandlerThread handlerThread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, handlerThread);
            return;
        }
        // Falls back to a plain start() only when ThreadHooker.startThread returns false.
        if (!ThreadHooker.startThread(handlerThread)) {
            handlerThread.start();
        }
    }

    /**
     * Can be called from any thread; the list object itself travels in the message and is read
     * later on the preload thread.
     */
    public void requestPreload(final List<VideoInfo> playableItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playableItems);
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_PRELOAD;
        message.obj = playableItems;
        handler.sendMessage(message);
    }

    public static void dispatchPreload(PortraitPreloader owner, List playableItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, owner, playableItems);
            return;
        }
        // 分发一下
        owner.preloadVideos(playableItems);
    }

    public static void dispatchStop(PortraitPreloader owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, owner);
            return;
        }
        owner.stopAllPreloads();
    }

    private void stopAllPreloads() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // 注销tokens
        for (Iterator<Map.Entry<String, Integer>> iterator = preloadTokens.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Integer> entry = iterator.next();
            int token = entry.getValue().intValue();
            VideoPreloadMgr.getInstance().stopPreload(token);
            iterator.remove();
        }

    }


    private void preloadVideos(List<VideoInfo> playableItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5700, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, playableItems);
            return;
        }
        // A null or empty list only logs; tokens already held keep running and are not stopped.
        if (playableItems == null || playableItems.size() == 0) {
            LogTools.dispatchAction("SimpleTracer", "ZalreZo_Preload", "", "playableItems is invalid : " + playableItems);
        } else {
            LinkedHashMap<String, Integer> newTokens = new LinkedHashMap<>(DEFAULT_CAPACITY);
            // 排重+加载+删除+记录
            for (VideoInfo videoItem : playableItems) {
                if (videoItem == null) {
                    continue;
                }
                // 记录当前预加载的token
                String url = VideoDataConverter.getVideoKey(videoItem);
                // A key already held keeps its old token: it moves into newTokens and leaves
                // preloadTokens, so the cleanup loop below does not stop it.
                if (preloadTokens.containsKey(url)) {
                    newTokens.put(url, preloadTokens.remove(url));
                } else {
                    // Only a new first non-null item gets true, because newTokens is empty only
                    // then. Example: held {A:1, B:2}, list [B, C, D]: B keeps token 2; C and D
                    // start with false since newTokens is already non-empty.
                    boolean preload = newTokens.size() == 0;
                    int token = VideoPreloadMgr.getInstance().startPreload(videoItem, preload);
                    newTokens.put(url, token);
                }
            }
            // 注销tokens
            for (Iterator<Map.Entry<String, Integer>> iterator = preloadTokens.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, Integer> entry = iterator.next();
                int token = entry.getValue().intValue();
                VideoPreloadMgr.getInstance().stopPreload(token);
                iterator.remove();
            }
            // 推入tokens
            preloadTokens.putAll(newTokens);

        }
    }
}
