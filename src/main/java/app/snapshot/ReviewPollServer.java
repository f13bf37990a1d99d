/*
 * Polls a server for the review state of submitted posts and copies the results into the draft
 * cache. addPendingPost adds post ids and starts a one-second tick. On each tick, pollIfDue sends
 * the whole pending list once the poll interval has passed. A valid response resets the interval,
 * updates the cached status of posts still pending, and drops posts whose state is no longer 1; an
 * empty list stops the tick. While polling, the instance is also registered on the default
 * EventBus so it can remove drafts on delete events.
 */
package app.snapshot;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.PostInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotPostInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotPostInfoResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.snapshot.holder.StringHolder;
import app.task.registry.HttpEngine;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class ReviewPollServer {

    public static final String TAG = "SnapShotReviewServer";

    public TickScheduler timer;
    public TickTask tickListener;
    /**
     * True while polling is active, because startPolling sets it and stopPolling clears it.
     * startIfNeeded reads it to avoid rescheduling the tick and registering on EventBus a second
     * time.
     */
    public volatile boolean stopped;
    /**
     * Starts at 0, so the first tick after the first start sends at once. stopPolling does not
     * reset it, so after a restart the wait is measured from the last poll.
     */
    public volatile long lastPollMillis; //上次检查时间

    public static volatile ReviewPollServer instance;

    public static ReviewPollServer getInstance() {
        if (instance == null) {
            synchronized (ReviewPollServer.class) {
                if (instance == null) {
                    instance = new ReviewPollServer();
                }
            }
        }
        return instance;
    }

    // 时间间隔
    public volatile int pollIntervalSeconds;
    public static final int DEFAULT_INTERVAL_SECONDS = 30;
    public static final int RESULT_OK = 0;

    public static final int RESULT_FAILED = 1;
    /**
     * Copy-on-write list: sendPollRequest reads it from the tick callback while addPendingPost and
     * removePendingPost, synchronized on this instance, change it.
     */
    public CopyOnWriteArrayList<String> pendingPostIds;
    public BaseRequest.RequestCallback netCallback;

    public ReviewPollServer() {
        pendingPostIds = new CopyOnWriteArrayList<>();
        timer = TickFactory.newScheduledTick();
        tickListener = new TickTask() {
            @Override
            public void onTick() {
                pollIfDue();
            }
        };
        // Failure only logs. lastPollMillis was already set before sending, so the next try waits
        // a full interval.
        netCallback = new BaseRequest.RequestCallback() {
            @Override
            public void onFailure(int requestType, RequestData originalRequest, ResponseData errResponse, Throwable e) {
                super.onFailure(requestType, originalRequest, errResponse, e);
                LogTools.logVerbose2(TAG, requestType + "\t" + pendingPostIds);
            }

            @Override
            public void onSuccess(int requestType, RequestData originalRequest, ResponseData response) {
                handleResponse(response);
            }
        };
    }

    private void handleResponse(ResponseData response) {
        if (!isResponseValid(response)) {
            LogTools.logVerbose2(TAG, "response is invalid");
            return;
        }
        SnapshotPostInfoResponse r = (SnapshotPostInfoResponse) response.getResult();
        assert r != null;
        // The interval is applied before the post map, so it takes effect even if the map is null.
        setPollInterval(r.interval);
        applyPostMap(r);
    }

    private void setPollInterval(int interval) {
        // Zero or negative values fall back to the default: -5 gives 30 seconds, 45 stays 45.
        pollIntervalSeconds = interval <= 0 ? DEFAULT_INTERVAL_SECONDS : interval;
    }

    private void applyPostMap(SnapshotPostInfoResponse r) {
        Map<String, PostInfo> postMap = r.postMap;
        if (postMap == null) {
            return;
        }
        for (Map.Entry<String, PostInfo> entry : postMap.entrySet()) {
            PostInfo postInfo = entry.getValue();
            if (postInfo == null) {
                continue;
            }
            // The cache update must come before removal, because onPostStateChanged only writes
            // the status for ids still in the pending list; the other order would lose the final
            // state.
            onPostStateChanged(postInfo);
            // state 不为 1 的帖子不再轮询
            if (postInfo.state != 1) {
                // Removing the last pending id also stops polling.
                removePendingPost(postInfo.postId);
            }
        }
    }

    private void onPostStateChanged(@NonNull PostInfo info) {
        if (pendingPostIds.contains(info.postId)) {
            GoShootDraftCache.updateStatus(info.postId, info.state);
        }
    }

    private boolean isResponseValid(ResponseData response) {
        if (response == null) {
            return false;
        }
        if (!(response.getResult() instanceof SnapshotPostInfoResponse)) {
            return false;
        }
        SnapshotPostInfoResponse r = (SnapshotPostInfoResponse) response.getResult();
        // A non-zero errCode counts as invalid, so the interval and post states stay unchanged.
        return r.errCode == RESULT_OK;
    }

    private void startIfNeeded() {
        if (stopped) {
            return;
        }
        // Resets the interval to 30 seconds before ticking starts; later responses may replace it.
        setPollInterval(30);
        startPolling();
    }

    public synchronized void addPendingPost(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        // Duplicates are ignored, so each id appears once per request.
        if (pendingPostIds.contains(postId)) {
            return;
        }
        pendingPostIds.add(postId);
        startIfNeeded();
    }

    public synchronized void removePendingPost(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        if (!pendingPostIds.contains(postId)) {
            return;
        }
        pendingPostIds.remove(postId);
        // Stopping here also unregisters from EventBus, so delete events go unhandled until
        // another post is added.
        if (pendingPostIds.isEmpty()) {
            stopPolling();
        }
    }

    private void startPolling() {
        stopped = true;
        // The timer is stopped before it is rescheduled with no delay and a one-second period; the
        // real request rate is set by pollIfDue.
        timer.stop();
        timer.schedule(0L, 1L, TimeUnit.SECONDS);
        timer.addListener(tickListener);
        EventBus.getDefault().register(this);
    }

    public void stopPolling() {
        stopped = false;
        timer.stop();
        EventBus.getDefault().unregister(this);
    }

    private void pollIfDue() {
        long now = System.currentTimeMillis();
        // Example: with a 30-second interval and the last poll at 10,000 ms, a tick at 35,000 is
        // skipped (25,000 < 30,000) and a tick at 40,000 sends.
        if (now - lastPollMillis < TimeUnit.SECONDS.toMillis(pollIntervalSeconds)) {
            return;
        }
        lastPollMillis = now;
        sendPollRequest();
    }

    private void sendPollRequest() {
        // The request gets its own copy, so ids added or removed after this point don't change it.
        ArrayList<String> pendingPosts = new ArrayList<>(pendingPostIds);
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(buildRequest(pendingPosts))
                .setCallback(netCallback)
                .getRequestType();
    }

    private SnapshotPostInfoRequest buildRequest(ArrayList<String> pendingPosts) {
        SnapshotPostInfoRequest request = new SnapshotPostInfoRequest();
        request.postIds = pendingPosts;
        return request;
    }

    /**
     * 删除
     */
    @Subscribe
    public void onDeleteSnapShotPostEvent(StringHolder key) {
        // Only delivered between startPolling and stopPolling, while registered; the holder's text
        // is the draft key.
        GoShootDraftCache.removeDraft(key.getText());
    }
}
