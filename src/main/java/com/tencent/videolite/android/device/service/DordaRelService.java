/*
 * A foreground service that, once started, asks the server for a hover card built from recent
 * watch records and publishes the returned poster as a shortcut. A START action takes a partial
 * wake lock, loads records from cache on an IO thread, sends one request at once and begins a
 * one-second polling loop. Each tick sends a request only when at least two seconds have passed
 * and BracketTimeService reports its window open. A valid response's image is downloaded, saved as
 * a PNG and registered through DordaRelHelper with a view intent and a title/summary bundle. The
 * remote switch, read once in onCreate, turns all of this off, and STOP releases everything.
 */
package com.tencent.videolite.android.device.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.FoldingScreenHoverCardRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FoldingScreenHoverCardResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import java.util.Objects;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.image.loader.ImageLoader;
import app.route.BracketCardGate;
import app.dordarel.DordaRelHelper;
import app.dordarel.BracketTimeService;
import app.dordarel.util.BracketServiceState;
import app.dordarel.util.EndlessServiceNotifier;
import app.keepalive.KeepAliveManager;
import app.config.flags.RemoteConfig;
import app.task.registry.HttpEngine;
import app.threading.ThreadDispatcher;
import app.ui.WatchRecordPageManager;
import app.watchrecord.WatchRecordSupplement;
import com.facebook.drawee.backends.pipeline.Fresco;
import n.z.h0.a.watchrecord.WatchRecordManager;
import n.z.h0.a.watchrecord.WatchRecordObserver;

public class DordaRelService extends Service {

    public static final String TAG = "DordaRelService";
    public static final String CHANNEL_QUERY_SUFFIX = "&channel_origin=third_oppo_dordarel&from=third_oppo_dordarel";
    public static final String OPPO_REQUEST_KEY = "oppo_bs_request";
    public static final String POLLING_INTERVAL_KEY = "polling_interval_control";
    public static final int NOTIFICATION_ID = 10086;
    public static final int MAX_ATTEMPTS = 2;
    /**
     * Refreshed and read on each request build to fill the request's record list.
     */
    public WatchRecordPageManager recordManager = new WatchRecordPageManager();
    /**
     * Action URL and image URL of the last saved shortcut, compared by isSameAsLast so an
     * unchanged poster is not written again.
     */
    public String lastActionUrl;
    public String lastImageUrl;
    public PowerManager.WakeLock wakeLock;
    public boolean running;
    /**
     * Elapsed-realtime timestamp of the last check that was let through by isThrottled; it starts
     * at 0.
     */
    public long lastCheckTime;
    /**
     * Read only once in onCreate, so a change to the remote switch takes effect only after the
     * service is created again.
     */
    public boolean hoverCardEnabled;
    /**
     * Handles the hover card reply: responses failing isInvalidResponse are dropped, others have
     * their poster shown on the handler.
     */
    public BaseRequest.RequestCallback uploadCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int type, RequestData request, ResponseData response) {
            if (BracketTimeService.isInWindow()) {
                LogTools.logInfo2(TAG, "has http response");
            }
            if (isInvalidResponse(type, response)) {
                LogTools.logInfo2(TAG, "response is valid");
                return;
            }

            FoldingScreenHoverCardResponse hoverCardResponse = (FoldingScreenHoverCardResponse) response.getResult();
            assert hoverCardResponse != null;
            final PosterInfo poster = hoverCardResponse.poster;
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    showPoster(poster, hoverCardResponse.type);
                }
            });
        }

        @Override
        public void onFailure(int type, RequestData request, ResponseData response, Throwable error) {
            LogTools.logInfo2(TAG, String.valueOf(type));
        }
    };
    /**
     * Re-uploads records whenever the watch record store reports it was cleared; registered in
     * initialize and removed in onDestroy.
     */
    public WatchRecordObserver<WatchRecord, WatchRecordSupplement> uploadListener = new WatchRecordObserver<WatchRecord, WatchRecordSupplement>() {
        @Override
        public void onCleared() {
            LogTools.logInfo2(TAG, "onUpload: ");
            uploadRecords();
        }
    };

    private Notification buildNotification() {
        return EndlessServiceNotifier.buildNotification(this);
    }

    /**
     * Run on an IO thread by startEndless to load watch records from cache.
     */
    public Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            WatchRecordManager.getManager().loadRecords(WatchRecordSupplement.createLoadFromCache());
        }
    };

    /**
     * Stores the card type both in persisted config and in BracketTimeService before starting the
     * image download.
     */
    private void showPoster(PosterInfo poster, int type) {
        BracketCardGate.cardTypeConfig.writeInteger(type);
        BracketTimeService.newsCardState = type;
        loadPosterImage(poster.imageUrl, poster.firstLine.text, poster.secondLine.text, poster.action.url);
    }

    /**
     * Returns without doing anything if Fresco is not ready; initialize normally sets it up in
     * onCreate.
     */
    private void loadPosterImage(String url, String title, String summary, String actionUrl) {
        if (!Fresco.hasBeenInitialized()) {
            return;
        }
        ImageLoader.loadUrlDirect(url, new ImageLoader.ResultCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap, final String url) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // the same picture and link were already saved last time
                        if (isSameAsLast(url, actionUrl)) {
                            return;
                        }
                        // The new pair is recorded before the file and shortcut are written, so a
                        // repeat of the same pair is skipped even if saving fails.
                        storeLastRequest(url, actionUrl);
                        BitmapUtil.savePng(bitmap, DordaRelHelper.getInstance().getPictureFilePath());
                        // The channel suffix begins with "&", so it is appended as extra query
                        // parameters to the action URL.
                        DordaRelHelper.getInstance().saveShortcut(buildViewIntent(actionUrl + CHANNEL_QUERY_SUFFIX), createBundle(title, summary));
                    }
                });

            }

            @Override
            public void onFail(String url) {
            }

            @Override
            public void onCancel(String url) {
            }
        });
    }

    private Bundle createBundle(String title, String summary) {
        Bundle msgBundle = new Bundle();
        msgBundle.putString("title", title);
        msgBundle.putString("summary", summary);
        return msgBundle;
    }

    /**
     * Refreshes the page manager first, so the request carries the current records from
     * getRecordPage(0, 100).
     */
    private FoldingScreenHoverCardRequest buildRequest() {
        recordManager.refresh();
        FoldingScreenHoverCardRequest request = new FoldingScreenHoverCardRequest();
        request.recordList = recordManager.getRecordPage(0, 100);
        return request;
    }

    private Intent buildViewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private boolean isSameAsLast(String url, String actionUrl) {
        return Objects.equals(url, lastImageUrl) && Objects.equals(actionUrl, lastActionUrl);
    }

    /**
     * Order matters: Fresco must be ready before any poster load, and the record manager is
     * registered before the observer is added.
     */
    private void initialize() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getApplicationContext());
        }

        if (!WatchRecordManagerImpl.getInstance().isInitialized()) {
            WatchRecordManagerImpl.getInstance().register();
        }

        WatchRecordManager.getManager().addObserver(uploadListener);
        hoverCardEnabled = readHoverCardSwitch();
    }

    /**
     * The hover card counts as on only when the remote value equals exactly 1.
     */
    private boolean readHoverCardSwitch() {
        return RemoteConfig.getInt("oppo_hover_card", "switch", 0) == 1;
    }

    /**
     * Returns true for a non-zero request type, a result of another class, a non-zero errCode, or
     * a poster missing its first line, second line or action; showPoster relies on these fields
     * being non-null.
     */
    private boolean isInvalidResponse(int type, ResponseData response) {
        if (type != 0) {
            return true;
        }
        if (!(response.getResult() instanceof FoldingScreenHoverCardResponse)) {
            return true;
        }
        FoldingScreenHoverCardResponse hoverCardResponse = (FoldingScreenHoverCardResponse) response.getResult();
        if (hoverCardResponse.errCode != 0) {
            return true;
        }

        PosterInfo poster = hoverCardResponse.poster;

        if (poster == null) {
            return true;
        }
        if (poster.firstLine == null) {
            return true;
        }
        if (poster.secondLine == null) {
            return true;
        }
        if (poster.action == null) {
            return true;
        }
        return false;
    }

    /**
     * Keep-alive is used only when the remote value equals exactly 1.
     */
    private boolean isKeepAliveEnabled() {
        return RemoteConfig.getInt("oppo_bracket_space_keep_alive", "enable", 1) == 1;
    }

    private void storeLastRequest(String url, String actionUrl) {
        lastImageUrl = url;
        lastActionUrl = actionUrl;
    }

    /**
     * The running flag makes repeat START commands no-ops, so no second wake lock or second
     * polling loop is created.
     */
    private void startEndless() {
        if (running) {
            return;
        }
        running = true;
        BracketServiceState.setState(ServiceState.STARTED);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The partial wake lock has no timeout and stays held until shutdown releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EndlessService::lock");
        wakeLock.acquire();
        ThreadDispatcher.getInstance().runOnIoThread(heartbeatTask);
        HandlerUtils.post(startupTask);
        HandlerUtils.post(pollingTask);
    }

    /**
     * running is cleared and the state set to STOPPED even if releasing the lock or stopping the
     * service throws.
     */
    private void shutdown() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        running = false;
        BracketServiceState.setState(ServiceState.STOPPED);
    }

    // true when the previous check was less than two seconds ago
    private boolean isThrottled() {
        long currentTime = SystemClock.elapsedRealtime();
        // Example: last allowed check at 10000 ms, now 11500 ms gives 1500 < 2000, so throttled,
        // and lastCheckTime stays 10000; at 12000 ms the gap is 2000, not less, so it passes and
        // 12000 is stored.
        if (currentTime - lastCheckTime < 2000) {
            return true;
        }
        lastCheckTime = currentTime;
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
        // startForeground runs in onCreate, so the service is in the foreground even before any
        // START command arrives.
        startForeground(NOTIFICATION_ID, buildNotification());
        if (isKeepAliveEnabled()) {
            KeepAliveManager.getInstance().start(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogTools.logInfo2("DordaRelService", "onDestroy");
        WatchRecordManager.getManager().removeObserver(uploadListener);

        if (isKeepAliveEnabled()) {
            KeepAliveManager.getInstance().stop();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (Objects.equals(action, Actions.START.name())) {
                startEndless();
            } else if (Objects.equals(action, Actions.STOP.name())) {
                shutdown();
            }
        }
        return START_STICKY;
    }

    /**
     * Hands HttpEngine a JceHttpPostTask request whose tag is a freshly built hover card request
     * and whose callback is uploadCallback.
     */
    public void uploadRecords() {
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(buildRequest())
                .setStatePending()
                .setCallback(uploadCallback).getRequestType();
    }

    public Runnable pollingTask = new Runnable() {
        @Override
        public void run() {
            // hover card switched off: remove the card and stop the service
            if (!hoverCardEnabled) {
                DordaRelHelper.getInstance().deleteOwnRecord();
                shutdown();
                return;
            }
            // isThrottled runs first, so a tick outside the time window still resets the
            // two-second timer when it is not throttled.
            if (!isThrottled() && BracketTimeService.isInWindow()) {
                uploadRecords();
            }
            BracketTimeService.logWindowStatus();
            // Reschedules itself every second; with the two-second throttle, at most every other
            // tick sends a request.
            HandlerUtils.postDelayed(this, 1000L);
        }
    };

    /**
     * Posted once by startEndless to send the first request right away, without waiting for the
     * throttle or the time window.
     */
    public Runnable startupTask = new Runnable() {
        @Override
        public void run() {
            if (!hoverCardEnabled) {
                DordaRelHelper.getInstance().deleteOwnRecord();
                return;
            }
            uploadRecords();
        }
    };
}
