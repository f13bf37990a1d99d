/*
 * Process-wide singleton that schedules follow-state sync. start replaces any earlier run and adds
 * SyncTask to the scheduler, ticking at once and then every 10 minutes. Each tick posts a
 * MyAllFollowRequest, and a good response is turned into a dataKey-to-state map that goes to
 * FollowDataCenter before login-update observers are notified. Separately, enqueue buffers
 * FollowStateBean items that startLoop drains, one per minute, into the CacheHolder cache on a
 * scheduler of its own. pause, resume and stop act only on the sync scheduler.
 */
package app.follow3;

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.MyAllFollowRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyAllFollowResponse;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.followimpl.FollowDataCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.follow.CacheHolder;

/**
 * @Description 管理队列缓存刷新时机
 */
public class FollowLoopServer {
    public static final String TAG = "FollowLoopServer";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile FollowLoopServer instance;
    /**
     * Filled by enqueue and drained one item per tick by the startLoop task.
     */
    public Queue<FollowStateBean> queue;
    public TickScheduler scheduler; // ticker
    public TickTask syncTask;

    public FollowLoopServer() {
        queue = new LinkedList<>();
        scheduler = TickFactory.newScheduledTick();
        syncTask = new SyncTask();
    }

    public static FollowLoopServer getInstance() {
        if (instance == null) {
            synchronized (FollowLoopServer.class) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new FollowLoopServer();
                }
            }
        }
        return instance;
    }

    public void enqueue(FollowStateBean fs) {
        queue.offer(fs);
    }

    public void pause() {
        if (scheduler != null){
            scheduler.pause();
        }
    }
    public void resume() {
        if (scheduler != null){
            scheduler.resume();
        }
    }

    /**
     * 开启定时同步，10min
     */
    public void start() {
        // Calling stop first removes syncTask, so repeated starts never register it twice.
        stop();
        if (scheduler != null){
            scheduler.addListener(syncTask);
            // An initial delay of 0, then a period of 10 * 60 * 1000 = 600000 ms, which is 10
            // minutes.
            scheduler.schedule(0, 10 * 60 * 1000, TimeUnit.MILLISECONDS);
        }
    }

    public void startLoop() {
        // The local scheduler is never stored, so pause, resume and stop do not reach this loop.
        TickScheduler scheduler = TickFactory.newScheduledTick();
        scheduler.addListener(new TickTask() {
            @Override
            public void onTick() {
                if (!queue.isEmpty()) {
                    // Only one bean is applied per one-minute tick, so a queue of 5 takes 5 ticks
                    // to empty.
                    FollowStateBean poll = queue.poll();
                    CacheHolder.getCache().updateState(poll);
                }
            }
        });
        scheduler.schedule(0, 1 * 60 * 1000, TimeUnit.MILLISECONDS);
    }
    public void stop() {
        if (scheduler != null){
            scheduler.removeListener(syncTask);
            scheduler.stop();
        }
    }

    public class SyncTask extends TickTask {

        @Override
        public void onTick() {
            MyAllFollowRequest request = new MyAllFollowRequest();
            // The request is sent with an empty data key.
            request.dataKey = "";
            // 发起请求流程
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setStatePending()
                    .setTag(request).setCallback(new SyncCallback())
                    .send();
        }

        public class SyncCallback extends BaseRequest.RequestCallback {

            @Override
            public void onSuccess(int statusCode, RequestData info, ResponseData resp) {
                // A non-zero status, a missing list or a non-zero errCode all end without touching
                // the data center; only errCode is logged.
                if (statusCode != 0) {
                    return;
                }
                MyAllFollowResponse rsp = (MyAllFollowResponse) resp.getResult();
                if (rsp == null || rsp.allFollowActorList == null) {
                    return;
                }
                if (rsp.errCode != 0) {
                    LogTools.logInfo2(TAG,
                            "MyAllFollowRequest errCode:" + rsp.errCode);
                    return;
                }
                // Despite the local-cache comment, the map holds the server's states, keyed by
                // data key.
                Map<String, Integer> localCache = new HashMap<>(); // 本地
                ArrayList<FollowActorItem> allFollowActorList = rsp.allFollowActorList; // 服务器
                for (int i = 0; i < allFollowActorList.size(); i++) {
                    FollowActorItem actorItem = allFollowActorList.get(i);
                    if (actorItem != null && actorItem.followInfo != null) {
                        // If the server lists the same data key twice, the later item's state
                        // overwrites the earlier one.
                        localCache.put(actorItem.followInfo.dataKey, actorItem.followInfo.state);
                    }
                }
                FollowDataCenter.getInstance().updateAllFollows(localCache);
                // Observers are notified only after updateAllFollows returns, so they run after
                // the new states are stored.
                FollowObserver.getInstance().notifyLoginUpdateSuccess();
            }

            @Override
            public void onFailure(int statusCode, RequestData info, ResponseData resp, Throwable error) {
                error.printStackTrace();
            }
        }
    }
}
