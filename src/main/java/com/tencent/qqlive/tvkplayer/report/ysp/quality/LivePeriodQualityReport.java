/*
 * Collects live-stream playback quality figures and reports them through StatTracker as property
 * maps, both at fixed points of a play and once a minute while it runs. Player events arrive in
 * onEvent. A few are handled at once on the caller's thread: timing stamps and local counters. The
 * rest are posted to a shared executor, where a handler picked from eventListeners updates the
 * shared ReportInfo and the timing state fields. reportCommand turns that state into one report,
 * and the period timer calls the same close-report-reset-restart cycle on a scheduled thread. An
 * open event (raw code 10005) must come first for each play, because it sets playType and rebuilds
 * ReportInfo.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.quality;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.PlayerEvents;
import com.tencent.qqlive.tvkplayer.event.EventListener2;
import com.tencent.qqlive.tvkplayer.report.device.DeviceInfoProperties;
import com.tencent.qqlive.tvkplayer.report.device.DeviceReportUtil;
import com.tencent.qqlive.tvkplayer.report.odk.StatTracker;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.PlayStats;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfoManager;
import com.tencent.qqlive.tvkplayer.vinfo.api.VInfoResult;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.thumbplayer.api.manager.TPMgr;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播播放质量上报，播放期间按周期上报
 */

public class  LivePeriodQualityReport implements EventListener2 {
    /**
     * Tag shared by LogUtil calls and the TagLogger below.
     */
    private static final String TAG = "TVKLivePeriodQualityReport";
    /**
     * First periodic report fires 60 000 ms after startPeriodTimer, then every
     * RepeatReportInterval (also 60 000 ms).
     */
    private static final long FirstReportInterval = 1 * 60 * 1000;
    private static final long RepeatReportInterval = 1 * 60 * 1000;
    /**
     * Upper bound for the reported "blocktime"; a summed block time of 75 000 ms is sent as 60
     * 000.
     */
    private static final int MaxQOSBlockTime = 60 * 1000;

    /**
     * Created without player info; onAttach adds it, so log lines written before attach lack it.
     */
    public final TVKLogger logger = new TagLogger(null, TAG);
    /**
     * Handlers keyed by 0x10000000 plus the raw event code. The map is filled once in the
     * constructor and only read afterwards, from executor threads inside dispatchEvent.
     */
    public final Map<Integer, EventHandler> eventListeners =
            new HashMap<Integer, EventHandler>();
    /**
     * Per-open statistics handed to PlayStats.report on errors; cleared by resetReport, not by the
     * per-period resets.
     */
    public PlayStats playStats;
    /**
     * Once set by the raw-11000 handler it stays true for this instance; dispatchEvent then drops
     * every event. onEvent's synchronous handling still runs.
     */
    public boolean disabled;
    // 状态: 1 进行中, 2 已结束
    public int loadingState = 2;
    public long loadingStartTime = 0;
    /**
     * Same 1/2 encoding as loadingState; guards handleBufferEvent and handleEndOfBuffer so each
     * stall is counted once.
     */
    public int bufferState = 2;
    /**
     * Stamped with elapsedRealtime in onEvent for raw event 10111, before the buffer handler runs
     * on the executor.
     */
    public long bufferStartTime = 0;
    /**
     * Stamped in onEvent for raw 10112; handleEndOfBuffer falls back to the current time only
     * while it is still 0.
     */
    public long bufferEndTime = 0;
    /**
     * 1 while a play interval is open and 2 when it is closed; playStartTime is meaningful only in
     * state 1.
     */
    public int playState = 2;
    public long playStartTime = 0;
    /**
     * Taken from the open event's video info; only a value of 1 lets other events past the filter
     * in onEvent.
     */
    public int playType = 0;
    /**
     * Per-open buffer totals for playStats; unlike reportInfo's blockCount and blockTime, they
     * survive the per-period resets.
     */
    public int bufferCount = 0;
    public int bufferCostTotal = 0;
    /**
     * Last loading duration in ms, copied into playStats when an end or error report is built.
     */
    public int liveLoadingTime = 0;
    /**
     * elapsedRealtime at raw event 10200; raw 10201 subtracts it to get urlTime.
     */
    public long requestStartTime = 0;
    /**
     * Replaced wholesale on each open by resetReport, so handlers must always read the field and
     * not keep an older instance.
     */
    public ReportInfo reportInfo = new ReportInfo();
    /**
     * Set by the first raw-10103 event after an open, so the start report (cmd 205) is sent at
     * most once per open; resetReport clears it.
     */
    public boolean switching = false;
    /**
     * Handle of the fixed-rate periodic report task; null when no task is scheduled.
     */
    public ScheduledFuture<?> periodTimer = null;
    public Context context;
    /**
     * Set only in onAttach; buildReportProperties dereferences it, so attach must happen before
     * any report is built.
     */
    public PlayerContext2 playerContext;
    public TVKLiveVideoInfo liveVideoInfo;
    public TVKPlayerVideoInfo playerVideoInfo;

    /**
     * Registers all handlers up front; playerContext stays null until onAttach is called.
     */
    public LivePeriodQualityReport(Context context) {
        this.context = context;
        this.playStats = new PlayStats();
        this.disabled = false;
        registerEventListeners();
    }

    /**
     * Runs the task through ThreadHooker when it accepts it, otherwise directly on the given
     * executor; every asynchronous dispatch in this class goes through here.
     */
    @HookPoint("execute")
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeWithHook(ExecutorService service, Runnable runnable) {
        // ThreadHooker.execute returning false means it did not take the task, so the plain
        // execute below must run it.
        if (!ThreadHooker.execute(service, runnable)) {
            service.execute(runnable);
        }
    }

    /**
     * Each key is 0x10000000 + raw event code, matching the eventId computed in dispatchEvent; for
     * example, raw 10103 gives 268445559.
     */
    private void registerEventListeners() {
        // Runs the same close, report, reset and restart cycle as one periodic timer tick.
        eventListeners.put(3, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                updatePlayDuration();
                reportStopEvent();
                resetPlayState();
                startPlayTimer();
            }
        });

        // Raw event 10103: opens a play interval and, once per open, sends cmd 205 and starts the
        // period timer.
        eventListeners.put(268445559, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                startPlayTimer();
                if (!switching) {
                    switching = true;
                    reportStartPlay();
                    // Clears the counters gathered before the start report, so the first period
                    // begins from zero.
                    resetState();
                }
            }
        });

        // Raw event 10201. onEvent has already used it for urlTime, and it is still dispatched
        // here because handleLocalEvent does not consume it.
        eventListeners.put(268445657, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                // The payload is cast without a check, so this event must always carry a
                // VideoInfoEvent.
                TVKNetVideoInfo info = ((PlayerEvents.VideoInfoEvent) event.payload).videoInfo;
                // Only live video info is kept; other TVKNetVideoInfo types are ignored.
                if (info instanceof TVKLiveVideoInfo) {
                    setLiveVideoInfo((TVKLiveVideoInfo) info);
                }
            }
        });

        // Raw events 10107, 10108 and 10113 share one path: close the play interval, then send the
        // end or error report, which also stops the period timer.
        eventListeners.put(268445563, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                if (event.payload != null) {
                    updatePlayDuration();
                    handleReportData(event.payload);
                }
            }
        });

        eventListeners.put(268445564, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                if (event.payload != null) {
                    updatePlayDuration();
                    handleReportData(event.payload);
                }
            }
        });

        eventListeners.put(268445569, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                if (event.payload != null) {
                    updatePlayDuration();
                    handleReportData(event.payload);
                }
            }
        });

        // Raw event 10111: the start of a stall; its timestamp was stamped synchronously in
        // onEvent.
        eventListeners.put(268445567, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                Object payload = event.payload;
                if (payload != null) {
                    handleBufferEvent((PlayerEvents.BufferEvent) payload);
                }
            }
        });

        // Raw event 10112: the end of a stall; bufferEndTime was stamped in onEvent before this
        // runs.
        eventListeners.put(268445568, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleEndOfBuffer();
            }
        });

        // Raw event 10104: closes the play interval and counts one pause.
        eventListeners.put(268445560, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                updatePlayDuration();
                onPlayInfoUpdate();
            }
        });

        // Raw events 10900, 15303, 15401 and 15308 only close the play interval; raw 10901, 15304
        // and 15402 reopen it.
        eventListeners.put(268446356, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                updatePlayDuration();
            }
        });

        eventListeners.put(268446357, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                startPlayTimer();
            }
        });

        eventListeners.put(268450759, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                updatePlayDuration();
            }
        });

        eventListeners.put(268450857, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                updatePlayDuration();
            }
        });

        eventListeners.put(268450760, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                startPlayTimer();
            }
        });

        eventListeners.put(268450858, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                startPlayTimer();
            }
        });

        eventListeners.put(268450764, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                updatePlayDuration();
            }
        });

        // Raw event 10502 is registered with an empty handler, so dispatching it has no effect.
        eventListeners.put(268445958, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
            }
        });

        // Raw event 10503; handlePlayAd casts the payload without a check.
        eventListeners.put(268445959, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handlePlayAd(event);
            }
        });

        // Raw events 10100 and 10102 bracket loading; both use the event timestamp set in
        // dispatchEvent.
        eventListeners.put(268445556, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleLoadingStart(event);
            }
        });

        eventListeners.put(268445558, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleLoadingEnd(event);
            }
        });

        // Raw event 10800: copies the current progId into the "switch" field before the stop
        // report that carries it.
        eventListeners.put(268446256, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                reportInfo.setSwitchValue(reportInfo.getProgId());
                handlePlayStop(event);
            }
        });

        // Raw event 10802: clears per-period counters and restarts both the play interval and the
        // period timer.
        eventListeners.put(268446258, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleRestart(event);
            }
        });

        // Raw event 10005: begins a new report by rebuilding ReportInfo; a null payload leaves the
        // previous state untouched.
        eventListeners.put(268445461, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                PlayerEvents.OpenEvent openEvent = (PlayerEvents.OpenEvent) event.payload;
                if (openEvent != null) {
                    handleOpenEvent(openEvent);
                }
            }
        });

        // Raw event 11000 is the one event that passes onEvent's live-only filter for every
        // playType.
        eventListeners.put(268446456, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                disableReport();
            }
        });

        // Raw event 13004; the payload must be an Integer, since it is unboxed without a null
        // check.
        eventListeners.put(268448460, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                Integer p2p = (Integer) event.payload;
                setUseP2p(p2p.intValue());
            }
        });

        // Raw event 13005 passes param1 and param2 straight through as the two HDR values.
        eventListeners.put(268448461, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                setLoginStatus(event.param1, event.param2);
            }
        });

        eventListeners.put(268450961, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleSpeedEvent(event);
            }
        });

        eventListeners.put(268450958, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleLiveInfoEvent(event);
            }
        });

        // Raw event 15300; the payload is unboxed as an Integer error code.
        eventListeners.put(268450756, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleErrorCode(((Integer) event.payload).intValue());
            }
        });

        eventListeners.put(268450960, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleProtocolEvent(event);
            }
        });

        eventListeners.put(268450957, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleUrlEvent(event);
            }
        });

        // Raw event 155010 (0x10000000 + 155010 = 268590466).
        eventListeners.put(268590466, new EventHandler() {
            @Override
            public void handleEvent(PlayerEvent event) {
                handleServerInfoEvent(event);
            }
        });
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 playerContext) {
        this.playerContext = playerContext;
        logger.setPlayerInfo(playerContext);
    }


    /**
     * Adds the time since playStartTime to prdLength and closes the interval. For example, a start
     * at 10 000 and now at 25 000 adds 15 000 ms, reported later as prdlength 15. The call does
     * nothing when no interval is open.
     */
    private void updatePlayDuration() {
        if (playState == 2) {
            return;
        }
        long curTime = SystemClock.elapsedRealtime();
        long duration = curTime - playStartTime;
        // Skips the addition when playStartTime was never set or the clock did not advance, but
        // still closes the interval.
        if (duration > 0 && playStartTime > 0) {
            reportInfo.setPrdLength(reportInfo.getPrdLength() + duration);
        }
        playStartTime = 0L;
        setPlayStateValue(2);
    }

    /**
     * Opens a play interval at the current elapsedRealtime; a second call while one is open keeps
     * the original start time.
     */
    private void startPlayTimer() {
        if (playState == 1) {
            return;
        }
        playStartTime = SystemClock.elapsedRealtime();
        setPlayStateValue(1);
    }

    /**
     * Called from the raw-10104 handler; each call counts one pause, and the count is cleared per
     * period by resetPlayState.
     */
    private void onPlayInfoUpdate() {
        reportInfo.incrementPauseTimes();
    }

    private void disableReport() {
        disabled = true;
    }

    /**
     * Sends cmd 263 with no error code; the periodic tick and the key-3 handler both use it to
     * close a period.
     */
    private void reportStopEvent() {
        reportCommand(263, "");
    }

    /**
     * Adds the length of the stall that just ended to both the per-period blockTime and the
     * per-open bufferCostTotal. For example, a start of 5 000 and an end of 7 500 add 2 500 ms.
     * The int cast truncates the sum.
     */
    private void handleEndOfBuffer() {
        // Returns early on an end with no matching start, so a stall is never added twice.
        if (bufferState == 2) {
            return;
        }
        bufferState = 2;
        if (bufferEndTime == 0) {
            bufferEndTime = SystemClock.elapsedRealtime();
        }
        long buffTime = bufferEndTime - bufferStartTime;
        reportInfo.setBlockTime((int) (reportInfo.getBlockTime() + buffTime));
        bufferCostTotal += buffTime;
        LogUtil.info(TAG, "handleEndOfBuffer. this time cost:" + buffTime + ", times:" + reportInfo.getBlockCount() + ", sum cost:" + reportInfo.getBlockTime());
    }

    /**
     * Used right after the start report: clears per-period fields and also the play-ad value,
     * which resetPlayState leaves alone.
     */
    private void resetState() {
        resetPlayState();
        reportInfo.setPlayAd(0f);
        reportInfo.setBlockTime(0);
        reportInfo.setBlockCount(0);
        reportInfo.setErrorCode("");
        reportInfo.setPauseTimes(0);
    }

    /**
     * Fills the guid only when empty; after resetReport it always is, so each open reads it again.
     */
    private void fillPlayerInfo() {
        if (TextUtils.isEmpty(reportInfo.getGuid())) {
            reportInfo.setGuid(TVKCommParams.getStaGuid());
        }
    }

    /**
     * Each value is read only when its field is empty, which after resetReport means once per
     * open.
     */
    private void fillVersionInfo() {
        if (TextUtils.isEmpty(reportInfo.getPlayerVersion())) {
            reportInfo.setPlayerVersion(PlayerBaseInfo.getPlayerVersion());
        }

        if (TextUtils.isEmpty(reportInfo.getAppVer())) {
            reportInfo.setAppVer(DeviceInfoUtils.getAppVersion(context));
        }

        if (TextUtils.isEmpty(reportInfo.getAppPackage())) {
            reportInfo.setAppPackage(DeviceInfoUtils.getPackageName());
        }

        // The library version lookup may throw; the field falls back to an empty string so the
        // report still goes out.
        try {
            reportInfo.setExtraN(TPMgr.getLibVersion("DownloadProxy"));
        } catch (Exception e) {
            reportInfo.setExtraN("");
            logger.logException(e);
        }
    }

    /**
     * Adds the DRM type to the shared extra JSON and returns it serialised as the "extraInfo"
     * property.
     */
    private String buildExtraInfo() {
        try {
            reportInfo.getExtraJson().put("", reportInfo.getDrmType());
        } catch (JSONException e) {
            LogUtil.logException(TAG, e);
        }

        return reportInfo.getExtraJson().toString();
    }

    /**
     * Attaches a failed CGI lookup's message for the current playNo to the extra JSON, then
     * removes the entry so the same message is not attached to later reports.
     */
    private void fillLiveStreamInfo() {
        try {
            VInfoResult result = CgiErrorInfoManager.getInstance().getCgiErrorInfo(reportInfo.getPlayNo());
            if (result != null && !result.isSuccess()) {
                String errorMsg = result.getErrorMessage();
                reportInfo.getExtraJson().put("", errorMsg);
                CgiErrorInfoManager.getInstance().removeCgiErrorInfo(reportInfo.getPlayNo());
            }
        } catch (JSONException e) {
            LogUtil.logException(TAG, e);
        }
    }

    /**
     * Cancels any earlier task first, so at most one periodic report task is scheduled at a time.
     */
    private void startPeriodTimer() {
        stopPeriodTimer();

        logger.debug("startPeriodTimer");
        periodTimer = ThreadManager2.getInstance().getScheduledExecutorService().
                scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        updatePlayDuration();
                        reportStopEvent();
                        resetPlayState();
                        startPlayTimer();
                    }
                }, FirstReportInterval, RepeatReportInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(true) also interrupts a tick that is already running.
     */
    private void stopPeriodTimer() {
        logger.debug("stopPeriodTimer");
        if (periodTimer != null) {
            periodTimer.cancel(true);
            periodTimer = null;
        }
    }

    /**
     * Sends the start report (cmd 205) and then begins the once-a-minute reports.
     */
    private void reportStartPlay() {
        reportCommand(205, "");
        startPeriodTimer();
    }

    /**
     * Clears the counters that belong to one report period. Speeds, identities and video info stay
     * as they are and carry into the next period.
     */
    private void resetPlayState() {
        reportInfo.setPrdLength(0);
        reportInfo.setBlockTime(0);
        reportInfo.setBlockCount(0);
        reportInfo.setErrorCode("");
        reportInfo.setLoadingTime(0);
        reportInfo.setUrlTime(0);
        reportInfo.setCnnTime(0);
        reportInfo.setPauseTimes(0);
        reportInfo.setStreamDataDuration(0);
        reportInfo.setSyncFrameDuration(0);
    }

    /**
     * Closes the play interval before sending cmd 263 so the final prdLength is included, then
     * ends the periodic reports.
     */
    private void handlePlayStop(PlayerEvent event) {
        updatePlayDuration();
        reportCommand(263, "");
        stopPeriodTimer();
    }

    private void handleServerInfoEvent(PlayerEvent event) {
        Object payload = event.payload;
        // Only a non-empty string payload replaces serverInfo; anything else keeps the earlier
        // value.
        if (payload instanceof String) {
            String msg = (String) payload;
            if (!TextUtils.isEmpty(msg)) {
                reportInfo.setServerInfo(msg);
            }
        }
    }

    /**
     * Counts a stall only on the change from not buffering to buffering; repeated start events
     * during one stall are ignored.
     */
    private void handleBufferEvent(PlayerEvents.BufferEvent payload) {
        if (bufferState == 1) {
            return;
        }
        reportInfo.incrementBlockCount();
        bufferCount++;
        bufferState = 1;
    }

    /**
     * Keeps the latest speed and a running maximum. Speeds of 300, 800 and 500 leave downSpeed 500
     * and maxSpeed 800. Both survive per-period resets until the next open.
     */
    private void handleSpeedEvent(PlayerEvent event) {
        Object payload = event.payload;
        if (payload instanceof PlayerEvents.SpeedEvent) {
            PlayerEvents.SpeedEvent speedEvent = (PlayerEvents.SpeedEvent) payload;
            reportInfo.setDownSpeed(speedEvent.speed);
            if (reportInfo.getDownSpeed() > reportInfo.getMaxSpeed()) {
                reportInfo.setMaxSpeed(reportInfo.getDownSpeed());
            }
        }
    }

    /**
     * A URL from raw event 15501 replaces durl when it is a non-empty string.
     */
    private void handleUrlEvent(PlayerEvent event) {
        Object payload = event.payload;
        if (payload instanceof String) {
            String url = (String) payload;
            handleUrl(url);
        }
    }

    /**
     * Loading time is the difference of two currentTimeMillis values taken in dispatchEvent. A
     * start at 1 000 and an end at 1 850 give 850 ms. A second end without a new start is ignored.
     */
    private void handleLoadingEnd(PlayerEvent event) {
        if (loadingState == 2) {
            return;
        }
        long curTime = event.timestamp;
        loadingState = 2;
        reportInfo.setLoadingTime(curTime - loadingStartTime);
        // Kept outside reportInfo because resetPlayState clears loadingTime each period, while
        // playStats needs the per-open value.
        liveLoadingTime = (int) reportInfo.getLoadingTime();
        LogUtil.info(TAG, "videoLoadingEnd  liveLoadingTime:" + liveLoadingTime);
    }

    /**
     * Starts a fresh report for a new open. It does not touch disabled, the play/buffer timing
     * fields or the period timer.
     */
    private void resetReport() {
        reportInfo = new ReportInfo();
        switching = false;
        playStats.reset();
        bufferCostTotal = 0;
        bufferCount = 0;
        liveLoadingTime = 0;
        // Seeds the loading start with the open time on the same clock that handleLoadingEnd uses.
        loadingStartTime = System.currentTimeMillis();
        loadingState = 2;
        liveVideoInfo = null;
    }

    /**
     * Play time is counted again from now; the restarted timer's first tick comes a full interval
     * later.
     */
    private void handleRestart(PlayerEvent event) {
        resetPlayState();
        startPlayTimer();
        startPeriodTimer();
    }

    /**
     * Builds the full property map from the current state and sends it; every report type goes
     * through here.
     */
    private void reportCommand(int commandId, String errorCode) {
        TVKProperties properties =
                buildReportProperties(commandId, errorCode);
        reportHitTap(properties, context);
    }

    /**
     * Ignores a repeated start while loading is in progress, so the earliest start time is kept.
     */
    private void handleLoadingStart(PlayerEvent event) {
        if (loadingState == 1) {
            return;
        }
        loadingStartTime = event.timestamp;
        loadingState = 1;
    }

    private void handleProtocolEvent(PlayerEvent event) {
        Object payload = event.payload;
        if (payload instanceof PlayerEvents.ProtocolEvent) {
            reportInfo.setProto(((PlayerEvents.ProtocolEvent) payload).protocol);
            reportInfo.setProtoVer(((PlayerEvents.ProtocolEvent) event.payload).protoVersion);
        }
    }

    /**
     * Error codes 101 and 2 both set playStats status to 2; any other code leaves the status
     * unchanged.
     */
    private void handleErrorCode(int errorCode) {
        if (errorCode == 101) {
            playStats.setStatus(2);
        } else if (errorCode == 2) {
            playStats.setStatus(2);
        }
    }

    /**
     * Sets progId from the vid, which setLiveVideoInfo may replace later. livepid and viewid come
     * from the extra request params. lookBack turns on whenever a "playbacktime" key exists,
     * whatever its value.
     */
    private void setPlayerVideoInfo(TVKPlayerVideoInfo info) {
        playerVideoInfo = info;
        reportInfo.setProgId(info.getVid());
        if (info.getExtraRequestParamsMap() != null) {
            Map<String, String> map = info.getExtraRequestParamsMap();
            if (map.containsKey("livepid")) {
                reportInfo.setLivePid(map.get("livepid"));
            }

            if (map.containsKey("viewid")) {
                reportInfo.setViewId(map.get("viewid"));
            }

            if (map.containsKey("playbacktime")) {
                reportInfo.setLookBack(true);
            }
        }

        playStats.setPlayType(info.getPlayType());
    }

    /**
     * An empty URL is ignored, so durl keeps the value set from the live video info.
     */
    private void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        reportInfo.setDurl(url);
        reportInfo.setExtraY(LivePeriodQualityReport.parseUrlParam(url, ""));
    }

    /**
     * Drops everything while disabled. Otherwise it stamps the event with wall-clock time on the
     * caller's thread and runs the matching handler on the shared executor. Events with no
     * registered handler are dropped silently.
     */
    private void dispatchEvent(final int event, final int param1, final int param2,
                               final String message, final Object payload) {
        if (disabled) {
            return;
        }

        // Builds the map key, matching the keys used in registerEventListeners.
        final int eventId = 0x10000000 + event;

        final PlayerEvent playerEvent = new PlayerEvent();
        playerEvent.timestamp = System.currentTimeMillis();
        playerEvent.param1 = param1;
        playerEvent.param2 = param2;
        playerEvent.message = message;
        playerEvent.payload = payload;

        // The handler runs later on a pool thread, so the timestamp above, not the time the
        // handler runs, marks when the event happened.
        executeWithHook(ThreadManager2.getInstance().getExecutorService(), new Runnable() {
            @Override
            public void run() {
                EventHandler listener = eventListeners.get(eventId);
                if (listener != null) {
                    listener.handleEvent(playerEvent);
                }
            }
        });
    }

    /**
     * Sets loginType and openId by login kind: QQ gives 1 with the uin, WeChat 3 with the WeChat
     * open id, phone 5 with the vuser id, Sina 6. Any other kind leaves the earlier values. The
     * free-flow type is then refined from the request map.
     */
    private void setLoginUserInfo(TVKUserInfo userinfo) {
        reportInfo.setFreeType(DeviceReportUtil.getFreeType());
        // 登录类型
        if (TVKUserInfo.LoginType.LOGIN_QQ == userinfo.getLoginType()) {
            reportInfo.setUin(userinfo.getUin());
            reportInfo.setLoginType(1);
            reportInfo.setOpenId(userinfo.getUin());
        } else if (TVKUserInfo.LoginType.LOGIN_WX == userinfo.getLoginType()) {
            reportInfo.setWxOpenId(userinfo.getWxOpenID());
            reportInfo.setLoginType(3);
            reportInfo.setOpenId(userinfo.getWxOpenID());
        } else if (TVKUserInfo.LoginType.LOGIN_TEL == userinfo.getLoginType()) {
            reportInfo.setLoginType(5);
            reportInfo.setOpenId(userinfo.getVUserId());
        } else if (TVKUserInfo.LoginType.LOGIN_SINA == userinfo.getLoginType()) {
            reportInfo.setLoginType(6);
            reportInfo.setOpenId(userinfo.getSinaOpenID());

        }

        // 免流相关
        if (TVKCommParams.getFreeNetFlowRequestMap() == null) {
            return;
        }

        // unicomtype "0", "1" or "2" maps to freeType 10, 11 or 12. Any other or unparsable value
        // (parseInt gives -1) maps to 0. If unicomtype is missing but telcom is set, freeType is
        // 20. If both are missing, the DeviceReportUtil value stays.
        String tunicomtypeStr = (String) TVKCommParams.getFreeNetFlowRequestMap().get("unicomtype");
        if (tunicomtypeStr == null || TextUtils.isEmpty(tunicomtypeStr)) {
            tunicomtypeStr = (String) TVKCommParams.getFreeNetFlowRequestMap().get("telcom");
            if (tunicomtypeStr == null || TextUtils.isEmpty(tunicomtypeStr)) {
                return;
            }

            reportInfo.setFreeType(20);
            return;
        }

        int unicomtype = CommonUtils.parseInt(tunicomtypeStr, -1);
        int freeType = 0;

        switch (unicomtype) {
            case 0:
                freeType = 10;
                break;
            case 1:
                freeType = 11;
                break;
            case 2:
                freeType = 12;
                break;
        }
        reportInfo.setFreeType(freeType);
    }

    /**
     * Splits the string at each '&', splits each piece at '=', and returns the UTF-8-decoded value
     * of the first piece whose key equals paramName. It returns "" when there is no match or the
     * URL is null. For "a=1&b=x%20y" with "b": the first piece "a=1" does not match, pos moves to
     * 4, then the last piece "b=x%20y" decodes to "x y".
     */
    public static String parseUrlParam(String url, String paramName) {
        String value = "";
        if (null != url) {
            try {
                if (url.length() > 0) {
                    String key = null;
                    String parValue = null;
                    int pos = 0;
                    int j;
                    do {
                        // j is one past the next '&', or 0 when none is left, which makes this the
                        // last piece and ends the loop.
                        j = url.indexOf('&', pos) + 1;
                        String str = null;
                        if (j > 0) {
                            str = url.substring(pos, j - 1);
                            pos = j;
                        } else {
                            str = url.substring(pos);
                        }
                        String[] strArray = str.split("=");
                        key = strArray[0];
                        // Text after a second '=' in the same piece is dropped, because only
                        // strArray[1] is used.
                        parValue = (strArray.length == 1) ? "" : strArray[1];
                        String encodeValue = "";
                        try {
                            encodeValue = URLDecoder.decode(parValue, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                        }

                        if (!TextUtils.isEmpty(key)) {
                            if (key.equals(paramName)) {
                                value = encodeValue;
                                break;
                            }
                        }
                    } while (j > 0);
                }

            } catch (Exception e) {
                LogUtil.logException(TAG, e, "ChangeDomain");
            }
        }

        return value;
    }

    /**
     * Copies pay flags, live type, DRM, definition and the play URL from the live info. It then
     * derives extra fields from that URL and passes test id, definition id, codec (2 for HEVC,
     * else 1) and stream to playStats.
     */
    private void setLiveVideoInfo(TVKLiveVideoInfo info) {
        liveVideoInfo = info;
        reportInfo.setPlayTime(info.getPlayTime());
        reportInfo.setDurl(info.getOriginalPlayUrl());
        reportInfo.setIsPay(info.getNeedPay());
        reportInfo.setIsUserPay(info.getIsPay());
        reportInfo.setLiveType(DeviceReportUtil.getLiveType(info));
        reportInfo.setExtraR(info.getIpv6FailureReason());
        if (info.getCurDefinition() != null) {
            reportInfo.setDrmType(info.getCurDefinition().getDrm());
        }
        if (null != info.getCurDefinition()) {
            reportInfo.setDefn(info.getCurDefinition().getDefn());
        }
        if (!TextUtils.isEmpty(reportInfo.getDurl())) {
            reportInfo.setExtraY(LivePeriodQualityReport.parseUrlParam(reportInfo.getDurl(), ""));
            reportInfo.setExtraZ(LivePeriodQualityReport.parseUrlParam(reportInfo.getDurl(), ""));

            try {
                // progid
                Pattern p = Pattern.compile("");
                // find() searches anywhere in durl; progId changes only when a match is found, so
                // otherwise the vid from setPlayerVideoInfo stays.
                Matcher m = p.matcher(reportInfo.getDurl());
                if (m.find()) {
                    String progid = m.group(1);
                    reportInfo.setProgId(progid);
                }

                // dsip
                p = Pattern.compile("");
                m = p.matcher(reportInfo.getDurl());
                if (m.find()) {
                    String dsip = m.group();
                    reportInfo.setDsip(dsip);
                }

            } catch (Exception e) {
                LogUtil.error(TAG, "setLiveProgInfo" + e.toString());
            }
        }

        playStats.setTestId(info.getTestId());
        if (info.getCurDefinition() != null) {
            playStats.setDefnId(info.getCurDefinition().getDefnId());
        }
        playStats.setCodecType(info.isHevc() ? 2 : 1);
        playStats.setStream(info.getStream());
    }

    /**
     * Tracking and debug logging are in separate try blocks, so a StatTracker failure still leaves
     * the debug log line.
     */
    private void trackEvent(Context context, String eventId, TVKProperties properties) {
        try {
            StatTracker.trackEvent(context, eventId, properties.getProperties());
        } catch (Exception e) {
            logger.logException(e);
        }

        try {
            logger.debug("Cmd:" + eventId + ", Msg Content =>"
                    + properties.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportHitTap(TVKProperties properties, Context context) {
        trackEvent(context, "boss_cmd_player_hit_tap_process", properties);
    }

    /**
     * Network types 1 to 5 are sent as themselves and any other type as 0. For example, type 7
     * gives nettype 0.
     */
    private int getNetworkCode(Context context) {
        int networkType = DeviceInfoUtils.getNetworkType(context);
        int networkCode = 1;
        if (5 == networkType) {
            networkCode = 5;
        } else if (4 == networkType) {
            networkCode = 4;
        } else if (3 == networkType) {
            networkCode = 3;
        } else if (2 == networkType) {
            networkCode = 2;
        } else if (1 != networkType) {
            networkCode = 0;
        }

        return networkCode;
    }

    private String formatFullEcode(String errorCode) {
        return String.format("", 10,
                errorCode);
    }

    /**
     * Starts from the device properties and adds the report fields. Values from the video info's
     * report properties are merged partway through, so they can override earlier keys, and keys
     * written after the merge override them. nextSeq advances on every report, whether the report
     * is sent or not.
     */
    private TVKProperties buildReportProperties(int commandId, String errorCode) {
        TVKProperties properties =
                new TVKProperties(DeviceInfoProperties.buildDeviceProperties()
                        .getProperties());
        properties.put("cmd", commandId);
        properties.put("seq", reportInfo.nextSeq());
        properties.put("switch", reportInfo.getSwitchValue());
        properties.put("livepid", reportInfo.getLivePid());
        properties.put("viewid", reportInfo.getViewId());
        properties.put("playtime", reportInfo.getPlayTime());
        properties.put("isuserpay", reportInfo.getIsUserPay());
        properties.put("ispay", reportInfo.getIsPay());
        properties.put("logintype", reportInfo.getLoginType());
        properties.put("openid", reportInfo.getOpenId());
        properties.put("devtype", 2);
        properties.put("nettype", getNetworkCode(context));
        properties.put("freetype", reportInfo.getFreeType());
        properties.put("fplayerver", reportInfo.getPlayerVersion());
        properties.put("guid", reportInfo.getGuid());
        properties.put("playno", reportInfo.getPlayNo());
        properties.put("progid", reportInfo.getProgId());
        properties.put("", reportInfo.getUin());
        properties.put("wx_openid", reportInfo.getWxOpenId());
        properties.put("", reportInfo.getExtraZ());
        properties.put("platform", PlayerBaseInfo.getPlatform());
        properties.put("", reportInfo.getExtraY());
        properties.put("dsip", reportInfo.getDsip());
        properties.put("durl", reportInfo.getDurl());
        properties.put("appver", reportInfo.getAppVer());
        properties.put("", PlayerBaseInfo.getSdkInfo());
        properties.put("use_p2p", reportInfo.getUseP2p());
        properties.put("blockcount", reportInfo.getBlockCount());
        properties.put(
                "blocktime",
                (reportInfo.getBlockTime() <= MaxQOSBlockTime) ? reportInfo
                        .getBlockTime() : MaxQOSBlockTime);
        properties.put("errorcode", reportInfo.getErrorCode());
        properties.put("recnncount", 0);
        // prdLength is kept in ms and sent in whole seconds; 15 999 becomes 15.
        properties.put("prdlength", reportInfo.getPrdLength() / 1000);
        properties.put("loadingtime", reportInfo.getLoadingTime());
        // Scaled by 1000 and truncated, so 2.5 becomes 2500.
        properties.put("playad", (int) (reportInfo.getPlayAd() * 1000));
        properties.put("geturltime", reportInfo.getUrlTime());
        properties.put("lookback", reportInfo.getLookBack() ? 1 : 0);
        properties.put("drmtype", reportInfo.getDrmType());
        properties.put("app_package", reportInfo.getAppPackage());
        properties.put("retry_type", reportInfo.getRetryType());
        properties.put("p2p_play", reportInfo.getP2pPlay());
        properties.put("", reportInfo.getExtraN());
        properties.put("playertype", reportInfo.getPlayerType());
        TVKProperties videoReportProperties = playerVideoInfo == null ? null : playerVideoInfo.getReportInfoProperties();
        if (videoReportProperties != null) {
            properties.putAll(videoReportProperties);
        }
        properties.put("downspeed", reportInfo.getDownSpeed());
        properties.put("maxspeed", reportInfo.getMaxSpeed());
        properties.put("get_stream_data_duration", reportInfo.getStreamDataDuration());
        properties.put("get_sync_frame_duration", reportInfo.getSyncFrameDuration());
        properties.put("cnntime", reportInfo.getCnnTime());

        // An empty error code or "0" sends fullecode "0"; anything else is formatted first.
        if (!TextUtils.isEmpty(errorCode) && !"0".equalsIgnoreCase(errorCode)) {
            properties.put("fullecode", formatFullEcode(errorCode));
        } else {
            properties.put("fullecode", "0");
        }

        properties.put("live_type", String.valueOf(reportInfo.getLiveType()));
        properties.put("live_delay", reportInfo.getLiveDelay());
        properties.put("", reportInfo.getExtraR());
        properties.put("", DeviceReportUtil.getDeviceExtra());
        properties.put("xserverip", reportInfo.getXServerIp());
        properties.put("clientip", reportInfo.getClientIp());
        properties.put("proto", reportInfo.getProto());
        properties.put("protover", reportInfo.getProtoVer());
        properties.put("pause_times", reportInfo.getPauseTimes());
        properties.put("defn", reportInfo.getDefn());

        // The bitrate key is left out when no player is available yet.
        ITVKMediaPlayer player = playerContext.getPlayer();
        if (player != null) {
            properties.put("bitrate", player.getCurrentBitrate());
        }
        properties.put("serverInfo", reportInfo.getServerInfo());
        properties.put("hdrtype", reportInfo.getHdrType());
        properties.put("hdrmappingtype", reportInfo.getHdrMappingType());

        properties.put("extraInfo", buildExtraInfo());
        return properties;
    }

    /**
     * Null IPs from the server info are stored as empty strings, and its error code goes through
     * handleErrorCode.
     */
    private void handleLiveInfoEvent(PlayerEvent event) {
        Object obj = event.payload;
        if (obj instanceof PlayerEvents.ServerInfoEvent) {
            PlayerEvents.ServerInfoEvent info = (PlayerEvents.ServerInfoEvent) obj;
            LogUtil.info(TAG, info + "");
            handleErrorCode(info.errorCode);
            reportInfo.setXServerIp(info.serverIp == null ? "" : info.serverIp);
            reportInfo.setClientIp(info.clientIp != null ? info.clientIp : "");
        }
    }

    /**
     * Sends cmd 263 by default, or cmd 150 when the payload is an ErrorEvent2 with a non-empty
     * code. Only the error case calls playStats.report. Either way the periodic reports stop
     * afterwards.
     */
    private void handleReportData(Object payload) {
        int cmd = 263;
        String errorCode = "";
        if (payload instanceof PlayerEvents.ErrorEvent2
                && !TextUtils.isEmpty(((PlayerEvents.ErrorEvent2) payload).code)) {
            errorCode = ((PlayerEvents.ErrorEvent2) payload).code;
            cmd = 150;
        }

        // "0" is left unrecorded; any other code, including the empty default, is stored raw in
        // reportInfo and replaced by its formatted form for reporting.
        if (!"0".equalsIgnoreCase(errorCode)) {
            reportInfo.setErrorCode(errorCode);
            errorCode = formatFullEcode(errorCode);
        }

        // Per-open totals are copied in before the report, since resetReport is what clears them.
        playStats.setLiveLoadingTime(liveLoadingTime);
        playStats.setBufferCostTotal(bufferCostTotal);
        playStats.setBufferCount(bufferCount);
        playStats.setGuid(TVKCommParams.getStaGuid());
        if (150 == cmd) {
            playStats.report(errorCode, "");
        }
        fillLiveStreamInfo();
        reportCommand(cmd, errorCode);
        stopPeriodTimer();
    }

    /**
     * The payload is cast without a null check; playAd is stored as a float and scaled by 1000
     * when reported.
     */
    private void handlePlayAd(PlayerEvent event) {
        PlayerEvents.PlayAdEvent playAdEvent = (PlayerEvents.PlayAdEvent) event.payload;
        reportInfo.setPlayAd((float) playAdEvent.playAd);
    }

    /**
     * The order matters: resetReport replaces ReportInfo, then guid, versions, video info, playNo
     * and login details are filled into the new instance.
     */
    private void handleOpenEvent(PlayerEvents.OpenEvent openEvent) {
        if (null == openEvent) {
            return;
        }

        resetReport();
        fillPlayerInfo();
        fillVersionInfo();
        setPlayerVideoInfo(openEvent.playerVideoInfo);
        reportInfo.setPlayNo(openEvent.playNo);
        setLoginUserInfo(openEvent.userInfo);
    }

    /**
     * p2pPlay is set to 1 only when live info has already arrived with hlsp2p equal to 1. A later
     * p2p value of 0 clears useP2p but leaves p2pPlay unchanged.
     */
    private void setUseP2p(int p2p) {
        if (p2p > 0) {
            this.reportInfo.setUseP2p(1);

            if (this.liveVideoInfo != null && this.liveVideoInfo.getHlsp2p() == 1) {
                this.reportInfo.setP2pPlay(1);
            }
        } else {
            this.reportInfo.setUseP2p(0);
        }
    }

    private void setPlayStateValue(int state) {
        this.playState = state;
    }

    /**
     * param1 is stored directly as hdrType; param2 is converted by DeviceReportUtil before it is
     * stored.
     */
    private void setLoginStatus(int hdrType, int hdrMappingType) {
        reportInfo.setHdrType(hdrType);
        reportInfo.setHdrMappingType(DeviceReportUtil.getHdrMappingType(hdrMappingType));
    }

    /**
     * Entry point for every player event. It records playType from open events, drops non-live
     * events except 11000, and stamps the URL and buffer timings synchronously. Events that
     * handleLocalEvent consumes stop there; the rest go to dispatchEvent.
     */
    @Override
    public void onEvent(int event, int param1, int param2, String message, Object payload) {
        // Must run before the live-only filter, so the open event that sets playType can itself
        // pass.
        if (event == 10005) {
            PlayerEvents.OpenEvent openEvent = (PlayerEvents.OpenEvent) payload;
            TVKPlayerVideoInfo info = openEvent.playerVideoInfo;
            if (info != null) {
                playType = info.getPlayType();
            }
        }

        // 只处理直播
        if (playType != 1 && event != 11000) {
            return;
        }

        // Raw 10201 measures the time since raw 10200 and then still goes on to dispatch; 10111
        // and 10112 stamp stall start and end before their handlers run.
        if (event == 10201) {
            reportInfo.setUrlTime(SystemClock.elapsedRealtime() - requestStartTime);
        } else if (event == 10111) {
            bufferStartTime = SystemClock.elapsedRealtime();
        } else if (event == 10112) {
            bufferEndTime = SystemClock.elapsedRealtime();
        }

        if (handleLocalEvent(event, message, payload)) {
            return;
        }

        dispatchEvent(event, param1, param2, message, payload);
    }

    /**
     * Returns true for events it fully handles on the caller's thread; those are not dispatched.
     * The payloads of 15600 to 15602 must be Integers.
     */
    private boolean handleLocalEvent(int event, String message, Object payload) {
        switch (event) {
            case 15600:
                // Keeps the first positive connect time, so later connections in the same period
                // do not overwrite it.
                if (reportInfo.getCnnTime() <= 0) {
                    reportInfo.setCnnTime((Integer) payload);
                }
                return true;
            case 15601:
                reportInfo.setSyncFrameDuration((Integer) payload);
                return true;
            case 15602:
                reportInfo.setStreamDataDuration((Integer) payload);
                return true;
            case 10101:
                if (payload instanceof PlayerEvents.ErrorEvent) {
                    handleErrorEvent((PlayerEvents.ErrorEvent) payload);
                }
                return true;
            case 10200:
                requestStartTime = SystemClock.elapsedRealtime();
                return true;
            case 16100:
                // The live delay is parsed from the message text; unparsable text gives 0.
                reportInfo.setLiveDelay(CommonUtils.parseLong(message, 0L));
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * errorType 1 sets playerType 0 and playStats status 1; errorType 2 sets playerType 1. Other
     * types leave playerType as is, -1 after a reset.
     */
    private void handleErrorEvent(PlayerEvents.ErrorEvent errorEvent) {
        int errorType = errorEvent.errorType;
        if (errorType == 1) {
            reportInfo.setPlayerType(0);
            playStats.setStatus(1);
        } else if (errorType == 2) {
            reportInfo.setPlayerType(1);
        }
    }

    /**
     * Mutable state for one open. Its private constructor means only the enclosing class creates
     * it, in the field initialiser and in resetReport. proto, protoVer, defn, serverInfo and
     * hdrMappingType start as null rather than "".
     */
    public static class ReportInfo {
        public String uin;
        public String progId;
        public String dsip;
        public String switchValue;
        public String livePid;
        public String viewId;
        public String playNo;
        public String playerVersion;
        public String appVer;
        public String guid;
        public String openId;
        public String wxOpenId;
        public int loginType;
        public String errorCode;
        public String durl;
        public String extraY;
        public String extraZ;
        public String extraN;
        public int freeType;
        public int useP2p;
        public int reserved;
        public int blockCount;
        public int blockTime;
        public int streamDataDuration;
        public int syncFrameDuration;
        public int cnnTime;
        public int retryType;
        public long prdLength;
        public long loadingTime;
        public float playAd;
        public long urlTime;
        public long playTime;
        public int isPay;
        public int isUserPay;
        public boolean lookBack;
        public int drmType;
        public String appPackage;
        public int downSpeed;
        public int maxSpeed;
        public int p2pPlay;
        public int playerType;
        public int seq;
        public long liveDelay;
        public int liveType;
        public int extraR;
        public String xServerIp;
        public String clientIp;
        public String proto;
        public String protoVer;
        public int pauseTimes;
        public String defn;
        public String serverInfo;
        public int hdrType;
        public String hdrMappingType;
        /**
         * Shared JSON that both fillLiveStreamInfo and buildExtraInfo write into; it lives as long
         * as this ReportInfo.
         */
        public JSONObject extraJson;

        private ReportInfo() {
            uin = "";
            progId = "";
            switchValue = "";
            livePid = "";
            viewId = "";
            playNo = "";
            playerVersion = "";
            appVer = "";
            appPackage = "";
            guid = "";
            loginType = 0;
            openId = "";
            wxOpenId = "";
            useP2p = 0;
            seq = 0;
            dsip = "";
            urlTime = 0;
            reserved = 0;
            errorCode = "";
            durl = "";
            playTime = 0;
            isPay = 0;
            isUserPay = 0;
            cnnTime = 0;
            extraY = "";
            extraZ = "";
            freeType = 0;
            streamDataDuration = 0;
            syncFrameDuration = 0;
            retryType = 0;
            lookBack = false;
            blockCount = 0;
            blockTime = 0;
            prdLength = 0;
            downSpeed = 0;
            maxSpeed = 0;
            playAd = 0;
            loadingTime = 0;
            p2pPlay = 0;
            extraN = "";
            playerType = -1;
            liveDelay = 0;
            liveType = 0;
            extraR = 0;
            xServerIp = "";
            clientIp = "";
            pauseTimes = 0;
            hdrType = -1;
            drmType = 0;
            extraJson = new JSONObject();
        }

        String getUin() {
            return uin;
        }

        void setUin(String value) {
            uin = value;
        }

        String getSwitchValue() {
            return switchValue;
        }

        void setSwitchValue(String value) {
            switchValue = value;
        }

        String getProgId() {
            return progId;
        }

        void setProgId(String value) {
            progId = value;
        }

        String getLivePid() {
            return livePid;
        }

        void setLivePid(String v) {
            livePid = v;
        }

        String getViewId() {
            return viewId;
        }

        void setViewId(String v) {
            viewId = v;
        }

        String getPlayNo() {
            return playNo;
        }

        void setPlayNo(String v) {
            playNo = v;
        }

        String getPlayerVersion() {
            return playerVersion;
        }

        void setPlayerVersion(String v) {
            playerVersion = v;
        }

        String getAppVer() {
            return appVer;
        }

        void setAppVer(String value) {
            appVer = value;
        }

        String getAppPackage() {
            return appPackage;
        }

        void setAppPackage(String v) {
            appPackage = v;
        }

        String getGuid() {
            return guid;
        }

        void setGuid(String v) {
            guid = v;
        }

        int getLoginType() {
            return loginType;
        }

        void setLoginType(int v) {
            loginType = v;
        }

        String getOpenId() {
            return openId;
        }

        void setOpenId(String v) {
            openId = v;
        }

        String getWxOpenId() {
            return wxOpenId;
        }

        void setWxOpenId(String v) {
            wxOpenId = v;
        }

        int getUseP2p() {
            return useP2p;
        }

        void setUseP2p(int v) {
            useP2p = v;
        }

        /**
         * Post-increment, so the first report of an open gets seq 0 and the next gets 1.
         */
        int nextSeq() {
            return seq++;
        }

        String getDsip() {
            return dsip;
        }

        void setDsip(String v) {
            dsip = v;
        }

        long getUrlTime() {
            return urlTime;
        }

        void setUrlTime(long v) {
            urlTime = v;
        }

        String getErrorCode() {
            return errorCode;
        }

        void setErrorCode(String v) {
            errorCode = v;
        }

        String getDurl() {
            return durl;
        }

        void setDurl(String value) {
            durl = value;
        }

        long getPlayTime() {
            return playTime;
        }

        void setPlayTime(long v) {
            playTime = v;
        }

        int getIsPay() {
            return isPay;
        }

        void setIsPay(int v) {
            isPay = v;
        }

        int getIsUserPay() {
            return isUserPay;
        }

        void setIsUserPay(int v) {
            isUserPay = v;
        }

        int getCnnTime() {
            return cnnTime;
        }

        void setCnnTime(int v) {
            cnnTime = v;
        }

        String getExtraY() {
            return extraY;
        }

        void setExtraY(String v) {
            extraY = v;
        }

        String getExtraZ() {
            return extraZ;
        }

        void setExtraZ(String v) {
            extraZ = v;
        }

        String getExtraN() {
            return extraN;
        }

        void setExtraN(String value) {
            extraN = value;
        }

        int getFreeType() {
            return freeType;
        }

        void setFreeType(int v) {
            freeType = v;
        }

        int getStreamDataDuration() {
            return streamDataDuration;
        }

        void setStreamDataDuration(int v) {
            streamDataDuration = v;
        }

        int getSyncFrameDuration() {
            return syncFrameDuration;
        }

        void setSyncFrameDuration(int v) {
            syncFrameDuration = v;
        }

        int getRetryType() {
            return retryType;
        }

        boolean getLookBack() {
            return lookBack;
        }

        void setLookBack(boolean v) {
            lookBack = v;
        }

        int getBlockCount() {
            return blockCount;
        }

        void setBlockCount(int v) {
            blockCount = v;
        }

        /**
         * Per-period count; resetPlayState and resetState set it back to 0.
         */
        void incrementBlockCount() {
            blockCount++;
        }

        int getBlockTime() {
            return blockTime;
        }

        void setBlockTime(int v) {
            blockTime = v;
        }

        long getPrdLength() {
            return prdLength;
        }

        void setPrdLength(long v) {
            prdLength = v;
        }

        int getDownSpeed() {
            return downSpeed;
        }

        void setDownSpeed(int v) {
            downSpeed = v;
        }

        int getMaxSpeed() {
            return maxSpeed;
        }

        void setMaxSpeed(int v) {
            maxSpeed = v;
        }

        float getPlayAd() {
            return playAd;
        }

        void setPlayAd(float v) {
            playAd = v;
        }

        long getLoadingTime() {
            return loadingTime;
        }

        void setLoadingTime(long v) {
            loadingTime = v;
        }

        int getP2pPlay() {
            return p2pPlay;
        }

        void setP2pPlay(int v) {
            p2pPlay = v;
        }

        int getPlayerType() {
            return playerType;
        }

        void setPlayerType(int v) {
            playerType = v;
        }

        long getLiveDelay() {
            return liveDelay;
        }

        void setLiveDelay(long v) {
            liveDelay = v;
        }

        int getLiveType() {
            return liveType;
        }

        void setLiveType(int v) {
            liveType = v;
        }

        int getExtraR() {
            return extraR;
        }

        void setExtraR(int v) {
            extraR = v;
        }

        String getXServerIp() {
            return xServerIp;
        }

        void setXServerIp(String v) {
            xServerIp = v;
        }

        String getClientIp() {
            return clientIp;
        }

        void setClientIp(String v) {
            clientIp = v;
        }

        String getProto() {
            return proto;
        }

        void setProto(String v) {
            proto = v;
        }

        String getProtoVer() {
            return protoVer;
        }

        void setProtoVer(String v) {
            protoVer = v;
        }

        int getPauseTimes() {
            return pauseTimes;
        }

        void setPauseTimes(int v) {
            pauseTimes = v;
        }

        void incrementPauseTimes() {
            pauseTimes++;
        }

        String getDefn() {
            return defn;
        }

        void setDefn(String v) {
            defn = v;
        }

        String getServerInfo() {
            return serverInfo;
        }

        void setServerInfo(String v) {
            serverInfo = v;
        }

        int getHdrType() {
            return hdrType;
        }

        void setHdrType(int v) {
            hdrType = v;
        }

        String getHdrMappingType() {
            return hdrMappingType;
        }

        void setHdrMappingType(String v) {
            hdrMappingType = v;
        }

        int getDrmType() {
            return drmType;
        }

        void setDrmType(int v) {
            drmType = v;
        }

        JSONObject getExtraJson() {
            return extraJson;
        }
    }

    /**
     * Event snapshot passed to handlers. The private constructor limits creation to dispatchEvent,
     * which sets every field before posting it.
     */
    public static class PlayerEvent {
        public long timestamp;
        public int param1;
        public int param2;
        public String message;
        public Object payload;

        private PlayerEvent() {
        }
    }

    /**
     * Implemented by the anonymous handlers in registerEventListeners; runs on a dispatch executor
     * thread.
     */
    public interface EventHandler {
        void handleEvent(PlayerEvent event);
    }
}
