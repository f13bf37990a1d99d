/*
 * Collects playback quality figures for a player and sends them as hit_tap reports through
 * StatTracker. It sends a start report (cmd 205) on the first event 10103 since the last open, a
 * stop report (cmd 263) every 60 seconds and on stop, and a closing report on end or error (cmd
 * 263, or 150 with an error code). onEvent filters raw player events, handles a few at once in
 * handleInternalEvent, and posts the rest through dispatchEvent to an executor. There, callbacks
 * keyed by event id plus 268435456 update the timing, stall, load and video fields of one shared
 * ReportData. buildProperties turns that ReportData into each report, and resetReportFields clears
 * the per-period counters after each periodic send. Fields here are read and written from the
 * thread that calls onEvent, from the executor that runs the callbacks, and from the scheduled
 * executor that runs the 60-second timer.
 */
package com.tencent.qqlive.tvkplayer.report.quality;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.PlayerEvents;
import com.tencent.qqlive.tvkplayer.plugin.PlayerPlugin;
import com.tencent.qqlive.tvkplayer.report.device.DeviceInfoHelper;
import com.tencent.qqlive.tvkplayer.report.device.DeviceInfoProperties;
import com.tencent.qqlive.tvkplayer.report.odk.StatTracker;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.StatsCollector;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoProviderFactory;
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
import com.tencent.aop.weaver.base.annotations.HookTypeTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * 定期质量
 */
public class PeriodQualityReport implements PlayerPlugin {

    /**
     * Listener per dispatch key. registerCallbacks fills it once in the constructor; after that,
     * dispatchEvent only reads it from executor tasks. A key is the player event id plus
     * 268435456, so key 268445461 belongs to event 10005.
     */
    public final Map<Integer, EventListener2> callbacks = new HashMap<>();

    /**
     * Side record of loading time, stall figures, test id, definition, codec type and errors.
     * resetState clears it on each open; setLiveVideoInfo and onError fill it.
     */
    public StatsCollector statsCollector;

    /**
     * Passed to StatTracker when sending, and used to look up the app version and network type.
     */
    public Context context;

    /**
     * Video info from the last open event. fillUserInfo reads it for "alverex", and
     * buildProperties merges its report properties into every report.
     */
    public TVKPlayerVideoInfo playerVideoInfo;
    /**
     * Set only when a parsed video info is a TVKLiveVideoInfo. setHlsFlag consults it, so an HLS
     * flag that arrives before it cannot set p2pPlay.
     */
    public TVKLiveVideoInfo liveVideoInfo;

    public final TVKLogger logger = new TagLogger(null, "TVKLivePeriodQualityReport");

    /**
     * Current report record. Each open replaces it with a fresh instance, which also restarts its
     * seq counter at 0; it is partly cleared after each periodic send.
     */
    public ReportData reportData = new ReportData();

    /**
     * False until the first event 10103 after an open; guards the one-time start report and timer
     * start.
     */
    public boolean started = false;

    // 周期上报间隔60s
    private final long REPORT_INTERVAL = 60 * 1000;

    // 定期上报定时器
    public ScheduledFuture<?> periodTimer = null;

    /**
     * Callbacks are registered here, so the map is complete before the first event can be
     * dispatched.
     */
    public PeriodQualityReport(Context context) {
        this.context = context;
        statsCollector = new StatsCollector();
        released = false;
        registerCallbacks();
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 playerContext) {
        // Only hands the player context to the logger; all reporting state is driven by onEvent.
        logger.setPlayerInfo(playerContext);
    }


    /**
     * 播放计时状态：1:计时中, 2:未计时
     */
    public int playState = 2;
    /**
     * elapsedRealtime at which the current timed stretch began, or 0 while not timing.
     */
    public long lastActionTime = 0L;

    /**
     * Idempotent. A second start while already timing keeps the earlier start time, so no stretch
     * is counted twice.
     */
    private void startPlayTiming() {
        if (playState == 1) {
            return;
        }
        lastActionTime = SystemClock.elapsedRealtime();
        setPlayState(1);
    }

    /**
     * Adds the elapsed stretch to prdLength in milliseconds. Example: started at 10000 and stopped
     * at 25000 adds 15000, which buildProperties reports as prdlength 15. The lastActionTime > 0
     * check skips the addition when no start time was recorded.
     */
    private void stopPlayTiming() {
        if (playState == 2) {
            return;
        }
        long timeDur = SystemClock.elapsedRealtime() - lastActionTime;
        if (timeDur > 0 && lastActionTime > 0) {
            ReportData.setPrdLength(reportData, ReportData.getPrdLength(reportData) + timeDur);
        }

        // Clearing the start time makes a repeated stop harmless. The playState check above
        // already returns early, and the guard in the addition adds nothing.
        lastActionTime = 0;
        setPlayState(2);
    }

    private void setPlayState(int newState) {
        playState = newState;
    }

    /**
     * Called on each open before the new user and video info are applied. It drops the old
     * ReportData (and with it the seq counter) and the play-long stall counters. loadTime,
     * playState, bufferState and the periodic timer are left as they were.
     */
    private void resetState() {
        reportData = new ReportData();
        started = false;
        statsCollector.reset();
        stallTime = 0;
        stallCount = 0;
    }

    /**
     * Builds the property set from the current ReportData and hands it to StatTracker on the
     * calling thread. Each call consumes one seq number.
     */
    private void sendReport(int evtId, String errorCode) {
        TVKProperties properties = buildProperties(evtId, errorCode);
        reportHitTap(properties, context);
    }

    /**
     * The 60-second timer is started only here and in onRestart, so periodic reports begin only
     * after a start report or a restart.
     */
    private void sendStartReport() {
        sendReport(205, "0");

        startPeriodTimer();
    }

    /**
     * The periodic timer and the stop path send this same cmd 263 with error code "0"; only the
     * ReportData contents differ.
     */
    private void sendStopReport() {
        sendReport(263, "0");
    }

    /**
     * 播放器重启
     */
    private void onRestart(EventMessage msg) {
        // Clears the per-period fields without sending a report first, so figures gathered since
        // the last send are not reported. Timing and the periodic timer then restart, and no new
        // start report is sent.
        resetReportFields();
        startPlayTiming();

        startPeriodTimer();
    }

    /**
     * 卡顿状态：1:进入卡顿、2:卡顿结束
     */
    public int bufferState = 2;

    /**
     * 卡顿起始及结束时间
     */
    public long bufferStartTime = 0L;
    /**
     * onEvent stamps both times on the caller thread, in elapsedRealtime milliseconds, when events
     * 10111 and 10112 arrive. This happens before the matching callbacks run on the executor.
     */
    public long bufferEndTime = 0L;

    /**
     * 加载状态：1:加载中、2:加载结束
     */
    public int loadState = 2;

    /**
     * 加载起始时间
     */
    public long loadStartTime = 0L;

    /**
     * stallCount, stallTime and loadTime survive resetReportFields, so they cover the whole play
     * since the last open. They are what onError hands to statsCollector, while the ReportData
     * copies cover only the current period.
     */
    public int stallCount = 0;
    public int stallTime = 0;
    public int loadTime = 0;

    /**
     * 加载开始
     */
    private void onLoadStart(EventMessage msg) {
        // A second load start before the load end keeps the first start time.
        if (loadState == 1) {
            return;
        }
        // msg.timestamp is System.currentTimeMillis taken in dispatchEvent. Load time is therefore
        // wall-clock based, unlike the play and stall timings, which use elapsedRealtime.
        loadStartTime = msg.timestamp;
        loadState = 1;
    }

    /**
     * 加载结束
     */
    private void onLoadEnd(EventMessage msg) {
        if (loadState == 2) {
            return;
        }
        long loadEndTime = msg.timestamp;
        loadState = 2;
        // Example: a start stamped at 1000 and an end at 1800 give a loadingTime of 800 ms. A
        // later load replaces this value rather than adding to it.
        ReportData.setLoadingTime(reportData, loadEndTime - loadStartTime);
        loadTime = (int) ReportData.getLoadingTime(reportData);
    }

    /**
     * 广告倍速
     */
    private void onPlayAd(EventMessage msg) {
        // The payload is cast to PlayAdEvent without a type check. The speed is stored as a float
        // and reported multiplied by 1000 as an int, so 1.5 becomes playad 1500.
        double speed = ((PlayerEvents.PlayAdEvent) msg.payload).speed;
        ReportData.setPlayAdSpeed(reportData, (float) speed);
    }

    /**
     * 根据播放地址更新直播延时
     */
    private void onUrl(EventMessage msg) {
        String url;
        // Payloads that are not Strings are ignored. The delay is derived by DeviceInfoHelper from
        // the play URL and the provider's server and local times, and resetReportFields does not
        // clear it.
        Object payload = msg.payload;
        if (payload instanceof String) {
            url = (String) payload;
        } else {
            return;
        }

        ReportData.setLiveDelay(reportData, DeviceInfoHelper.getLiveDelay(url,
                VideoInfoProviderFactory.getInstance().getServerTime(),
                VideoInfoProviderFactory.getInstance().getLocalTime()));
    }

    /**
     * 定期上报数据
     */
    private void startPeriodTimer() {
        // Cancelling first keeps at most one periodic task, since both the start report and
        // onRestart call this.
        stopPeriodTimer();

        logger.debug("startPeriodTimer");
        // The first tick runs after 60 s, then one every 60 s. Each tick closes the current timing
        // stretch so prdLength includes it, sends cmd 263, clears the per-period fields and starts
        // a new stretch. The send must come before resetReportFields, or the report would carry
        // zeroed counters.
        periodTimer = ThreadManager.getInstance().getScheduledExecutor().scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        // 结束打点
                        stopPlayTiming();
                        sendStopReport();
                        resetReportFields();

                        startPlayTiming();
                    }

                }, REPORT_INTERVAL, REPORT_INTERVAL, TimeUnit.MILLISECONDS);
    }

    /**
     * 取消定期上报定时器
     */
    private void stopPeriodTimer() {
        logger.debug("stopPeriodTimer");
        if (periodTimer != null) {
            // cancel(true) may interrupt a tick that is already running.
            periodTimer.cancel(true);
            periodTimer = null;
        }
    }

    /**
     * 卡顿结束，累计卡顿时长
     */
    private void endStall() {
        // Returns unless onPrepare entered a stall. Example: bufferStartTime 5000 and
        // bufferEndTime 6500 add 1500 ms to both the period's blockTime and the play-long
        // stallTime. If no end time was stamped, the current time is used.
        if (bufferState == 2) {
            return;
        }
        bufferState = 2;
        if (bufferEndTime == 0L) {
            bufferEndTime = SystemClock.elapsedRealtime();
        }
        ReportData.setBlockTime(reportData,
                (int) (ReportData.getBlockTime(reportData) + (bufferEndTime - bufferStartTime)));
        stallTime = (int) (stallTime + (bufferEndTime - bufferStartTime));
    }

    /**
     * 记录播放器类型
     */
    private void onErrorEvent(PlayerEvents.ErrorEvent error) {
        // Types other than 1 or 2 leave playerType unchanged, which for a fresh ReportData is its
        // default -1.
        if (error.type == 1) {
            ReportData.setPlayerType(reportData, 0);
        } else if (error.type == 2) {
            ReportData.setPlayerType(reportData, 1);
        }
    }

    /**
     * 进入卡顿
     */
    private void onPrepare(PlayerEvents.PrepareEvent event) {
        // Counts a stall once per entry. Further 10111 events inside the same stall add nothing
        // until endStall sets bufferState back to 2.
        if (bufferState == 1) {
            return;
        }
        ReportData.incrementBufferCount(reportData);
        stallCount++;

        bufferState = 1;
    }

    private void onOpen(PlayerEvents.OpenEvent event) {
        if (event == null) {
            return;
        }

        // Order matters. resetState must run first because it replaces reportData, which the
        // following calls write into. setVideoInfo must precede fillUserInfo, which reads
        // playerVideoInfo for alverex.
        resetState();
        setUserInfo(event.userInfo);
        setVideoInfo(event.videoInfo);
        fillUserInfo();
        fillSystemInfo();

        // playNo stays in every report for this open, including the periodic ones.
        ReportData.setPlayNo(reportData, event.playNo);
    }

    /**
     * 停止上报并取消定期上报
     */
    private void onStop(EventMessage msg) {
        // Closes timing before sending, so prdLength includes the last stretch. It then cancels
        // the timer so no periodic report follows.
        stopPlayTiming();
        sendStopReport();
        stopPeriodTimer();
    }

    /**
     * 结束上报，带错误码时按错误上报
     */
    private void onError(Object event) {
        // Defaults to a plain end report: cmd 263 with code "0". Only an ErrorEvent2 with a
        // non-empty errorCode switches to cmd 150. Any other payload, including an ErrorEvent2
        // with an empty code, still produces a normal end report.
        int evtId = 263;
        String errCode = "0";
        if (event instanceof PlayerEvents.ErrorEvent2) {
            final String errorMessage = ((PlayerEvents.ErrorEvent2) event).errorCode;
            if (!TextUtils.isEmpty(errorMessage)) {
                errCode = errorMessage;
                evtId = 150;
            }
        }

        // A non-zero code is stored raw in ReportData, where it is sent as "errorcode". The local
        // errCode gets the "10" prefix before it goes to statsCollector and sendReport.
        if (!"0".equalsIgnoreCase(errCode)) {
            ReportData.setErrorCode(reportData, errCode);
            errCode = formatFullEcode(errCode);
        }

        // 记录上报时状态信息
        statsCollector.setLoadingTime((long) loadTime);
        statsCollector.setStallTime((long) stallTime);
        statsCollector.setStallCount(stallCount);
        if (150 == evtId) {
            statsCollector.recordError(errCode, "hd");
        }
        sendReport(evtId, errCode);
        // The timer is cancelled only after the send, so no periodic tick follows the closing
        // report.
        stopPeriodTimer();
    }

    /**
     * 设置视频信息
     */
    private void setVideoInfo(TVKPlayerVideoInfo videoInfo) {
        playerVideoInfo = videoInfo;
        // progId starts as the vid. setLiveVideoInfo may later replace it with the number parsed
        // from the play URL.
        ReportData.setProgId(reportData, videoInfo.getVid());

        // The extra parameter map may be absent, in which case livepid, viewid and lookBack keep
        // their fresh defaults.
        if (videoInfo.getExtraRequestParamsMap() != null) {
            Map<String, String> extraMap = videoInfo.getExtraRequestParamsMap();
            if (extraMap.containsKey("livepid")) {
                ReportData.setLivePid(reportData, extraMap.get("livepid"));
            }
            if (extraMap.containsKey("viewid")) {
                ReportData.setViewId(reportData, extraMap.get("viewid"));
            }
            // Only the presence of this key matters; its value is not read. setLiveVideoInfo
            // overwrites lookBack later if live info arrives.
            if (extraMap.containsKey(KEY_PLAYBACK_TIME)) {
                ReportData.setLookBack(reportData, true);
            }
        }
    }

    private void setUserInfo(TVKUserInfo userInfo) {
        // Only QQ and WeChat logins set an id; other login types leave qqId and openId empty.
        // freeType is set for every login type.
        if (TVKUserInfo.LoginType.LOGIN_QQ == userInfo.getLoginType()) {
            ReportData.setQqId(reportData, userInfo.getUin());
        } else if (TVKUserInfo.LoginType.LOGIN_WX == userInfo.getLoginType()) {
            ReportData.setOpenId(reportData, userInfo.getWxOpenID());
        }
        ReportData.setFreeType(reportData, DeviceInfoHelper.getFreeType());
    }

    /**
     * 播放类型，仅为1时处理事件
     */
    public int playType = 0;
    /**
     * elapsedRealtime of the latest event 10200; geturltime is measured from it when event 10201
     * arrives.
     */
    public long lastEventTime = 0L;

    @Override
    public void onEvent(int eventId, int arg1, int arg2, String info, Object obj) {
        // Event 10005 is read before the filter, so a new open's play type decides whether that
        // open's events, including 10005 itself, are processed. If the open carries no video info,
        // the previous playType stays.
        if (eventId == 10005) {
            PlayerEvents.OpenEvent event = (PlayerEvents.OpenEvent) obj;
            TVKPlayerVideoInfo openEventInfo = event.videoInfo;
            if (openEventInfo != null) {
                playType = openEventInfo.getPlayType();
            }
        }

        // Only play type 1 is reported. Event 11000 passes regardless, so the release callback
        // runs for any play type.
        if (playType != 1 && eventId != 11000) {
            return;
        }

        // These times are taken on the caller thread when the event arrives, so executor delay
        // does not enter them. Events 10201, 10111 and 10112 then continue on to their callbacks
        // as well.
        if (eventId == 10201) {
            ReportData.setGetUrlTime(reportData, (SystemClock.elapsedRealtime() - lastEventTime));
        } else if (eventId == 10111) {
            bufferStartTime = SystemClock.elapsedRealtime();
        } else if (eventId == 10112) {
            bufferEndTime = SystemClock.elapsedRealtime();
        }

        // Events handled here are consumed at once and never reach the callbacks.
        if (!handleInternalEvent(eventId, info, obj)) {
            dispatchEvent(eventId, arg1, arg2, info, obj);
        }
    }

    /**
     * Snapshot of one event, carried to an executor callback. The private constructor means only
     * dispatchEvent creates it.
     */
    public static class EventMessage {

        /**
         * System.currentTimeMillis at dispatch time, not at the time the callback runs.
         */
        public long timestamp;
        public int arg1;
        public int arg2;
        public String message;
        public Object payload;

        private EventMessage() {
        }
    }

    /**
     * Set by the event-11000 callback. After that, dispatchEvent drops new events, though
     * handleInternalEvent and the arrival timestamps in onEvent still run.
     */
    public boolean released;

    private void markReleased() {
        released = true;
    }

    /**
     * Callback for one dispatch key. It runs on ThreadManager's executor, not on the thread that
     * called onEvent.
     */
    public interface EventListener2 {

        void onEvent(EventMessage msg);
    }

    @HookPoint("execute")
    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    public static void execute(ExecutorService executorService, Runnable command) {
        // Offers the task to ThreadHooker.execute first; the task goes directly to
        // executorService.execute only when that returns false.
        if (!ThreadHooker.execute(executorService, command)) {
            executorService.execute(command);
        }
    }

    private void dispatchEvent(final int eventId, final int arg1, final int arg2, final String info, final Object obj) {
        // Once released, no event is queued at all.
        if (released) {
            return;
        }
        // Example: event 10103 becomes key 10103 + 268435456 = 268445559, whose callback starts
        // play timing. Events with no registered key are still queued, then ignored.
        final int eventKey = eventId + 268435456;
        final EventMessage message = new EventMessage();
        message.timestamp = System.currentTimeMillis();
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.message = info;
        message.payload = obj;

        // The lookup runs inside the task, so callbacks run asynchronously. Their order relative
        // to the fields set on the caller thread in onEvent and handleInternalEvent is not tied to
        // arrival order.
        execute(ThreadManager.getInstance().getExecutor(), new Runnable() {
            @Override
            public void run() {
                EventListener2 callback = callbacks.get(eventKey);
                if (callback != null) {
                    callback.onEvent(message);
                }
            }
        });
    }

    /**
     * Returns true when the event was consumed here; false sends it on to dispatchEvent. All of
     * these cases run on the caller thread.
     */
    private boolean handleInternalEvent(int eventId, String info, Object obj) {
        switch (eventId) {
            case 10101:
                if (obj instanceof PlayerEvents.ErrorEvent) {
                    onErrorEvent((PlayerEvents.ErrorEvent) obj);
                }
                break;
            case 10200:
                // Start mark for geturltime, read in onEvent when event 10201 arrives.
                lastEventTime = SystemClock.elapsedRealtime();
                break;
            case 15600: {
                // Keeps the first connect time of each period. resetReportFields sets it back to
                // 0, so the next period can take a new value.
                if (ReportData.getCnnTime(reportData) <= 0) {
                    ReportData.setCnnTime(reportData, (int) obj);
                }
                break;
            }
            case 15601: {
                // Later values replace earlier ones within a period, as does the stream data
                // duration below.
                ReportData.setSyncFrameDuration(reportData, (int) obj);
                break;
            }
            case 15602: {
                ReportData.setStreamDataDuration(reportData, (int) obj);
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Each key below is a player event id plus 268435456; the comments name the event for each
     * key.
     */
    private void registerCallbacks() {
        // 播放时长开始计数
        callbacks.put(268445559, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                startPlayTiming();
                // 首次时发送start数据
                if (!started) {
                    started = true;
                    sendStartReport();
                    resetAllFields();
                }
            }
        });

        // 解析视频信息
        callbacks.put(268445657, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                TVKNetVideoInfo info = ((PlayerEvents.VideoInfoEvent) msg.payload).videoInfo;
                if (info instanceof TVKLiveVideoInfo) {
                    setLiveVideoInfo((TVKLiveVideoInfo) info);
                }
            }
        });

        // 结束计时并上报
        callbacks.put(268445563, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                if (msg.payload != null) {
                    stopPlayTiming();
                    onError(msg.payload);
                }
            }
        });
        callbacks.put(268445564, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                if (msg.payload != null) {
                    stopPlayTiming();
                    onError(msg.payload);
                }
            }
        });
        callbacks.put(268445569, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                if (msg.payload != null) {
                    stopPlayTiming();
                    onError(msg.payload);
                }
            }
        });

        // 进入卡顿
        callbacks.put(268445567, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                if (msg.payload != null) {
                    onPrepare((PlayerEvents.PrepareEvent) msg.payload);
                }
            }
        });

        // 卡顿结束
        callbacks.put(268445568, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                endStall();
            }
        });

        // 结束计时
        callbacks.put(268445560, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                stopPlayTiming();
            }
        });
        callbacks.put(268446356, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                stopPlayTiming();
            }
        });
        // 开始计时
        callbacks.put(268446357, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                startPlayTiming();
            }
        });
        callbacks.put(268450759, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                stopPlayTiming();
            }
        });
        callbacks.put(268450857, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                stopPlayTiming();
            }
        });
        callbacks.put(268450760, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                startPlayTiming();
            }
        });
        callbacks.put(268450858, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                startPlayTiming();
            }
        });
        callbacks.put(268450764, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                stopPlayTiming();
            }
        });

        // Key 268445958 (event 10502) has an empty body, so the event is dispatched and then has
        // no effect.
        callbacks.put(268445958, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
            }
        });
        // 广告倍速
        callbacks.put(268445959, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                onPlayAd(msg);
            }
        });

        // 开始加载
        callbacks.put(268445556, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                onLoadStart(msg);
            }
        });
        // 加载结束
        callbacks.put(268445558, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                onLoadEnd(msg);
            }
        });

        // 切换码率，记录切换前的节目id并结束上报
        callbacks.put(268446256, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                ReportData.setSwitchValue(reportData, ReportData.getProgId(reportData));
                onStop(msg);
            }
        });

        // 播放器重启
        callbacks.put(268446258, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                onRestart(msg);
            }
        });

        // 打开播放
        callbacks.put(268445461, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                if (msg.payload != null) {
                    onOpen((PlayerEvents.OpenEvent) msg.payload);
                }
            }
        });


        // Key 268446456 (event 11000), which onEvent lets through for any play type.
        callbacks.put(268446456, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                markReleased();
            }
        });
        // 设置是否播放hls
        callbacks.put(268448460, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                setHlsFlag((int) msg.payload);
            }
        });
        // 下载速度
        callbacks.put(268450961, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                onSpeed(msg);
            }
        });
        // 播放地址
        callbacks.put(268451556, new EventListener2() {
            @Override
            public void onEvent(EventMessage msg) {
                onUrl(msg);
            }
        });
    }

    private void setLiveVideoInfo(TVKLiveVideoInfo vInfo) {
        // Copies the pay, DRM, live type, IPv6 and look-back fields, then parses the original play
        // URL. lookBack is overwritten here from playBackTime > 0, replacing what setVideoInfo
        // derived from the extra parameters.
        liveVideoInfo = vInfo;
        ReportData.setPlayTime(reportData, vInfo.getPlayTime());
        ReportData.setDUrl(reportData, vInfo.getOriginalPlayUrl());
        ReportData.setIsPay(reportData, vInfo.getNeedPay());
        ReportData.setIsUserPay(reportData, vInfo.getIsPay());

        if (vInfo.getCurDefinition() != null) {
            ReportData.setDrmType(reportData, vInfo.getCurDefinition().getDrm());
        }
        ReportData.setLiveType(reportData, DeviceInfoHelper.getLiveType(vInfo));

        ReportData.setIpv6Failure(reportData, vInfo.getIpv6FailureReason());
        ReportData.setLookBack(reportData, vInfo.getPlayBackTime() > 0);
        if (!TextUtils.isEmpty(ReportData.getDUrl(reportData))) {
            // cdn and sdtfrom are read from the whole URL string through getQueryParam.
            ReportData.setCdn(reportData, getQueryParam(ReportData.getDUrl(reportData), "cdn"));
            ReportData.setSdtFrom(reportData, getQueryParam(ReportData.getDUrl(reportData), "sdtfrom"));

            try {
                // set progId
                Pattern pm = Pattern.compile("/([0-9]+).m3u8\\?");
                Matcher mm = pm.matcher(ReportData.getDUrl(reportData));
                if (mm.find()) {
                    ReportData.setProgId(reportData, mm.group(1));
                }

                // set dsip
                Pattern pi = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
                Matcher mi = pi.matcher(ReportData.getDUrl(reportData));
                if (mi.find()) {
                    ReportData.setDsip(reportData, mi.group());
                }
            } catch (Exception e) {
                LogUtil.e("TVKLivePeriodQualityReport", "setLiveProgInfo" + e.toString());
            }
        }

        // 记录测试id和清晰度id
        statsCollector.setTestId(liveVideoInfo.getTestId());
        if (liveVideoInfo.getCurDefinition() != null) {
            statsCollector.setDefinitionId(liveVideoInfo.getCurDefinition().getDefnId());
        }
        statsCollector.setCodecType(liveVideoInfo.isHevc() ? 2 : 1);
    }

    /**
     * hit_tap上报接口
     */
    private void reportHitTap(TVKProperties properties, Context context) {
        // Every report uses the one command "boss_cmd_player_hit_tap_process"; the "cmd" property
        // inside tells them apart.
        reportCommand(context, "boss_cmd_player_hit_tap_process", properties);
    }

    /**
     * hit_tap上报接口
     */
    private void reportCommand(Context context, String command, TVKProperties properties) {
        // Send failures are logged and do not reach the caller. The debug log runs in its own try,
        // so a logging problem cannot affect the send.
        try {
            StatTracker.trackEvent(context, command, properties.getProperties(), true);
        } catch (Exception e) {
            logger.logException(e);
        }

        try {
            logger.debug("Cmd:" + command + ", Msg Content =>" + properties.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setHlsFlag(int isHls) {
        // Any positive flag counts as HLS. p2pPlay is only ever set to 1 here and is never
        // cleared, not even by resetReportFields.
        if (isHls > 0) {
            ReportData.setUseP2p(reportData, 1);
            if (liveVideoInfo != null) {
                if (liveVideoInfo.getHlsp2p() == 1) {
                    ReportData.setP2pPlay(reportData, 1);
                }
            }
        } else {
            ReportData.setUseP2p(reportData, 0);
        }
    }

    private void onSpeed(EventMessage msg) {
        // downSpeed is the latest sample and maxSpeed a running maximum: samples 300, 500, 200
        // leave downSpeed 200 and maxSpeed 500. Neither is cleared per period.
        if (msg.payload instanceof PlayerEvents.SpeedEvent) {
            PlayerEvents.SpeedEvent speedEvent = (PlayerEvents.SpeedEvent) msg.payload;
            ReportData.setDownSpeed(reportData, speedEvent.speed);
            if (ReportData.getDownSpeed(reportData) > ReportData.getMaxSpeed(reportData)) {
                ReportData.setMaxSpeed(reportData, ReportData.getDownSpeed(reportData));
            }
        }
    }

    /**
     * 重置打点的字段，用于定期上报
     */
    private void resetReportFields() {
        // Clears only the per-period counters. Identity, URL, speed, live delay and P2P fields
        // persist into the following reports.
        ReportData.setPrdLength(reportData, 0);
        ReportData.setBlockTime(reportData, 0);
        ReportData.setBufferCount(reportData, 0);
        ReportData.setErrorCode(reportData, DEF_ERROR_CODE);
        ReportData.setLoadingTime(reportData, 0);
        ReportData.setGetUrlTime(reportData, 0);
        ReportData.setCnnTime(reportData, 0);
        ReportData.setStreamDataDuration(reportData, 0);
        ReportData.setSyncFrameDuration(reportData, 0);
    }

    /**
     * 重置全部打点的字段
     */
    private void resetAllFields() {
        // Adds playAd to the per-period reset; the blockTime, bufferCount and errorCode lines
        // repeat what resetReportFields has already done.
        resetReportFields();
        ReportData.setPlayAdSpeed(reportData, 0.0f);
        ReportData.setBlockTime(reportData, 0);
        ReportData.setBufferCount(reportData, 0);
        ReportData.setErrorCode(reportData, DEF_ERROR_CODE);
    }

    /**
     * 对guid, alverex, qimei36和abuserId为空的处理
     */
    private void fillUserInfo() {
        // guid为空用staguid填充
        if (TextUtils.isEmpty(ReportData.getGuid(reportData))) {
            // On the open path this runs right after resetState, so every field checked here is
            // still empty and gets filled.
            ReportData.setGuid(reportData, TVKCommParams.getStaGuid());
        }

        // omgid为空用上报属性中的omgid填充
        if (TextUtils.isEmpty(ReportData.getAlveRex(reportData))) {
            // alverex is taken from the video's report properties only when both exist; otherwise
            // it stays empty.
            if (playerVideoInfo != null && playerVideoInfo.getReportInfoProperties() != null) {
                String alveRex = (String) playerVideoInfo.getReportInfoProperties().getProperties().get("alverex");
                ReportData.setAlveRex(reportData, alveRex);
            }
        }

        // qimei36为空用DeviceInfoHelper.getQimei36()填充
        if (TextUtils.isEmpty(ReportData.getQimei36(reportData))) {
            ReportData.setQimei36(reportData, DeviceInfoHelper.getQimei36());
        }

        // abuserid为空用TVKCommParams.getAbUserId()填充
        if (TextUtils.isEmpty(ReportData.getAbuserId(reportData))) {
            ReportData.setAbuserId(reportData, TVKCommParams.getAbUserId());
        }
    }

    /**
     * 对playerver、appver， app_package和p2pver为空的处理
     */
    private void fillSystemInfo() {
        // 播放器版本号为空用PlayerBaseInfo.getPlayerVersion()填充
        if (TextUtils.isEmpty(ReportData.getPlayerVersion(reportData))) {
            // Like fillUserInfo, this only fills empty fields; on the open path they are all
            // empty.
            ReportData.setPlayerVersion(reportData, PlayerBaseInfo.getPlayerVersion());
        }

        // 对appver为空用DeviceInfoUtils.getAppVersionName()填充
        if (TextUtils.isEmpty(ReportData.getAppVersion(reportData))) {
            ReportData.setAppVersion(reportData, DeviceInfoUtils.getAppVersionName(context));
        }

        // 对app_package为空用DeviceInfoUtils.getAppPackageName()填充
        if (TextUtils.isEmpty(ReportData.getAppPackage(reportData))) {
            ReportData.setAppPackage(reportData, DeviceInfoUtils.getAppPackageName());
        }

        // p2pver用TPMgr.getLibVersion("DownloadProxy")填充
        try {
            // If the version lookup throws, p2pver falls back to an empty string, so the report
            // still carries the key.
            ReportData.setP2pVer(reportData, TPMgr.getLibVersion("DownloadProxy"));
        } catch (Exception e) {
            ReportData.setP2pVer(reportData, "");
            logger.logException(e);
        }
    }

    /**
     * 错误码前补10
     */
    private String formatFullEcode(String errCode) {
        // Example: "1234" becomes "101234".
        return String.format("%s%s", 10, errCode);
    }

    /**
     * 打点数据填充
     */
    private TVKProperties buildProperties(int evtId, String errCode) {
        // 固定公共参数
        TVKProperties properties = new TVKProperties(DeviceInfoProperties.buildDeviceProperties().getProperties());
        properties.put("cmd", evtId);
        // Consumes a sequence number: the first report after an open has seq 0, the next 1, and so
        // on across periodic reports.
        properties.put("seq", ReportData.nextSeq(reportData));
        properties.put("switch", ReportData.getSwitchValue(reportData));

        properties.put("livepid", ReportData.getLivePid(reportData));
        properties.put("viewid", ReportData.getViewId(reportData));
        properties.put("playtime", ReportData.getPlayTime(reportData));
        properties.put("isuserpay", ReportData.getIsUserPay(reportData));
        properties.put("ispay", ReportData.getIsPay(reportData));

        properties.put("openid", ReportData.getOpenId(reportData));
        properties.put("devtype", 2);
        properties.put("nettype", getNetworkType(context));
        properties.put("freetype", ReportData.getFreeType(reportData));
        properties.put("fplayerver", ReportData.getPlayerVersion(reportData));
        properties.put("guid", ReportData.getGuid(reportData));
        properties.put("playno", ReportData.getPlayNo(reportData));
        properties.put("progid", ReportData.getProgId(reportData));
        properties.put("iqq", ReportData.getQqId(reportData));
        // openId is sent under both "openid" and "wx_openid".
        properties.put("wx_openid", ReportData.getOpenId(reportData));
        properties.put("sdtfrom", ReportData.getSdtFrom(reportData));
        properties.put("cdn", ReportData.getCdn(reportData));
        properties.put("dsip", ReportData.getDsip(reportData));
        properties.put("durl", ReportData.getDUrl(reportData));
        properties.put("appver", ReportData.getAppVersion(reportData));
        properties.put("biz", PlayerBaseInfo.getBizId());
        properties.put("use_p2p", ReportData.getUseP2p(reportData));
        properties.put("blockcount", ReportData.getBufferCount(reportData));
        // Caps blocktime at 60000 ms, so a period with 75000 ms of stalls reports 60000.
        properties.put("blocktime",
                ReportData.getBlockTime(reportData) <= 60000 ? ReportData.getBlockTime(reportData) : 60000);
        // 设置错误码
        properties.put("errorcode", ReportData.getErrorCode(reportData));
        properties.put("recnncount", 0);
        // 播放总时长
        properties.put("prdlength", ReportData.getPrdLength(reportData) / 1000);
        // 加载总时长
        properties.put("loadingtime", ReportData.getLoadingTime(reportData));
        // 广告播放速度
        properties.put("playad", (int) (ReportData.getPlayAd(reportData) * 1000));
        // 获取url消耗的时间
        properties.put("geturltime", ReportData.getGetUrlTime(reportData));
        // drm类型
        properties.put("drmtype", ReportData.getDrmType(reportData));
        // 是否回看
        properties.put("lookback", ReportData.isLookBack(reportData) ? 1 : 0);

        properties.put("app_package", ReportData.getAppPackage(reportData));
        properties.put("retry_type", ReportData.getRetryType(reportData));

        //加入P2P标志
        properties.put("p2p_play", ReportData.getP2pPlay(reportData));
        properties.put("p2pver", ReportData.getP2pVer(reportData));
        properties.put("playertype", ReportData.getPlayerType(reportData));

        // The video's report properties are merged after the fields above and before the speed,
        // duration and identity fields that follow.
        TVKProperties businessProperty = playerVideoInfo == null
                ? null
                : playerVideoInfo.getReportInfoProperties();
        if (businessProperty != null) {
            properties.putAll(businessProperty);
        }

        properties.put("downspeed", ReportData.getDownSpeed(reportData));
        properties.put("maxspeed", ReportData.getMaxSpeed(reportData));

        properties.put("get_stream_data_duration", ReportData.getStreamDataDuration(reportData));
        properties.put("get_sync_frame_duration", ReportData.getSyncFrameDuration(reportData));

        properties.put("cnntime", ReportData.getCnnTime(reportData));
        // An empty code or "0" reports fullecode "0"; any other code gets the "10" prefix.
        if (TextUtils.isEmpty(errCode) || errCode.equalsIgnoreCase("0")) {
            properties.put("fullecode", "0");
        } else {
            properties.put("fullecode", formatFullEcode(errCode));
        }
        // xserverip and clientip are always sent empty, just as recnncount is always 0.
        properties.put("xserverip", "");
        properties.put("clientip", "");
        properties.put("live_type", String.valueOf(ReportData.getLiveType(reportData)));
        properties.put("live_delay", ReportData.getLiveDelay(reportData));
        properties.put("ipv6failure", ReportData.getIpv6Failure(reportData));
        properties.put("alverex", ReportData.getAlveRex(reportData));
        properties.put("qimei36", ReportData.getQimei36(reportData));
        // abuserid
        properties.put("abuserid", ReportData.getAbuserId(reportData));

        return properties;
    }

    /**
     * 获取网络类型
     */
    private int getNetworkType(Context context) {
        // Values 1 to 5 pass through unchanged; anything else is reported as 0.
        int netType = DeviceInfoUtils.getNetworkType(context);
        int hitapNetType = 0;
        if (5 == netType) {
            hitapNetType = 5;
        } else if (4 == netType) {
            hitapNetType = 4;
        } else if (3 == netType) {
            hitapNetType = 3;
        } else if (2 == netType) {
            hitapNetType = 2;
        } else if (1 == netType) {
            hitapNetType = 1;
        }

        return hitapNetType;
    }

    /**
     * 从"key=value&key=value"形式的串中取出指定参数解码后的值，找不到时返回空串
     */
    public static String getQueryParam(String query, String param) {
        // Returns the decoded value of the first segment whose key equals param. It returns ""
        // when the input is null or empty or nothing matches. Example: "a=1&b=x%20y" with param
        // "b" skips "a=1" and returns "x y".
        String value = "";
        try {
            if (query != null && query.length() > 0) {
                int start = 0;
                int end;
                do {
                    String next;
                    // end is one past the next separator, or 0 when none remains. In that case the
                    // rest of the string is the last segment and the loop stops after it.
                    if ((end = query.indexOf(38, start) + 1) > 0) {
                        next = query.substring(start, end - 1);
                        start = end;
                    } else {
                        next = query.substring(start);
                    }

                    // Only the text between the first and second "=" is the value, so "k=a=b"
                    // yields "a". A segment without "=" gives an empty value.
                    String[] keyValue = next.split("=");
                    String key = keyValue[0];
                    String rawValue = keyValue.length == 1 ? "" : keyValue[1];
                    String decodeValue = "";

                    try {
                        // A malformed escape makes URLDecoder throw IllegalArgumentException. The
                        // outer catch logs it, which ends the scan and returns "". Because
                        // decoding happens before the key check, a bad value in an earlier segment
                        // also stops the search.
                        decodeValue = URLDecoder.decode(rawValue, "utf-8");
                    } catch (UnsupportedEncodingException ignored) {
                    }

                    // Empty keys never match.
                    if (!TextUtils.isEmpty(key) && key.equals(param)) {
                        return decodeValue;
                    }
                } while (end > 0);
            }
        } catch (Exception e) {
            LogUtil.printException("TVKLivePeriodQualityReport", e, "ChangeDomain");
        }

        return value;
    }

    /**
     * Extra request parameter whose presence marks a look-back play in setVideoInfo.
     */
    private static final String KEY_PLAYBACK_TIME = "playbacktime";

    /**
     * Value the resets write back into errorCode; buildProperties sends it as "errorcode".
     */
    private static final String DEF_ERROR_CODE = "0";

    /**
     * Plain holder for one open's report fields, created only by the outer class. Access goes
     * through static get/set pairs, and every setter returns the value it stored.
     */
    public static class ReportData {

        public String qqId = "";
        public String progId = "";
        public String switchValue = "";
        public String livePid = "";
        public String viewId = "";
        public String playNo = "";
        public String playerVersion = "";
        public String appVersion = "";
        public String appPackage = "";
        public String guid = "";
        public String alveRex = "";
        public String qimei36 = "";
        public String abuserId = "";
        public String openId = "";
        public int useP2p = 0;
        public int seq = 0;
        public String dsip = "";
        public long getUrlTime = 0L;
        public int liveFlag = 0;
        /**
         * Starts at "0"; onError replaces it with the raw error code.
         */
        public String errorCode = DEF_ERROR_CODE;
        // 播放地址
        public String dUrl = "";
        public long playTime = 0L;
        public int isPay = 0;
        public int isUserPay = 0;
        public int cnnTime = 0;
        public String cdn = "";
        public String sdtFrom = "";
        public int freeType = 0;
        public int streamDataDuration = 0;
        public int syncFrameDuration = 0;
        public int retryType = 0;
        public int drmType = 0;
        // 时移
        public boolean lookBack = false;
        public int bufferCount = 0;
        // 卡顿时间
        public int blockTime = 0;
        // 播放总时长
        public long prdLength = 0L;
        // 下载速度
        public int downSpeed = 0;
        // 最大下载速度
        public int maxSpeed = 0;
        /**
         * Ad speed; reported multiplied by 1000 and truncated to int.
         */
        public float playAd = 0.0F;
        public long loadingTime = 0L;
        // P2P 播放
        public int p2pPlay = 0;
        public String p2pVer = "";
        // 播放器类型
        public int playerType = -1;
        public long liveDelay = 0L;
        // 直播类型
        public int liveType = 0;
        // ipv6失败原因
        public int ipv6Failure = 0;

        public static String getErrorCode(ReportData data) {
            return data.errorCode;
        }

        public static long getPrdLength(ReportData data) {
            return data.prdLength;
        }

        public static long getLoadingTime(ReportData data) {
            return data.loadingTime;
        }

        public static float getPlayAd(ReportData data) {
            return data.playAd;
        }

        public static long getGetUrlTime(ReportData data) {
            return data.getUrlTime;
        }

        public static int getDrmType(ReportData data) {
            return data.drmType;
        }

        public static boolean isLookBack(ReportData data) {
            return data.lookBack;
        }

        public static int getRetryType(ReportData data) {
            return data.retryType;
        }

        public static int getP2pPlay(ReportData data) {
            return data.p2pPlay;
        }

        public static String getP2pVer(ReportData data) {
            return data.p2pVer;
        }

        public static int getPlayerType(ReportData data) {
            return data.playerType;
        }

        public static int getDownSpeed(ReportData data) {
            return data.downSpeed;
        }

        public static int getMaxSpeed(ReportData data) {
            return data.maxSpeed;
        }

        public static int getStreamDataDuration(ReportData data) {
            return data.streamDataDuration;
        }

        public static int getSyncFrameDuration(ReportData data) {
            return data.syncFrameDuration;
        }

        public static int getCnnTime(ReportData data) {
            return data.cnnTime;
        }

        public static int getLiveType(ReportData data) {
            return data.liveType;
        }

        public static long getLiveDelay(ReportData data) {
            return data.liveDelay;
        }

        public static int getIpv6Failure(ReportData data) {
            return data.ipv6Failure;
        }

        /**
         * Post-increment: returns the count before adding one, and the caller ignores the result.
         */
        public static int incrementBufferCount(ReportData data) {
            return data.bufferCount++;
        }

        public static float setPlayAdSpeed(ReportData data, float value) {
            data.playAd = value;
            return value;
        }

        public static int setBufferCount(ReportData data, int value) {
            data.bufferCount = value;
            return value;
        }

        public static int setCnnTime(ReportData data, int value) {
            data.cnnTime = value;
            return value;
        }

        public static int setStreamDataDuration(ReportData data, int value) {
            data.streamDataDuration = value;
            return value;
        }

        public static int setSyncFrameDuration(ReportData data, int value) {
            data.syncFrameDuration = value;
            return value;
        }

        public static int setFreeType(ReportData data, int value) {
            data.freeType = value;
            return value;
        }

        public static int setIsPay(ReportData data, int value) {
            data.isPay = value;
            return value;
        }

        public static int setIsUserPay(ReportData data, int value) {
            data.isUserPay = value;
            return value;
        }

        /**
         * Post-increment: returns the current sequence number, then advances it for the next
         * report.
         */
        public static int nextSeq(ReportData data) {
            return data.seq++;
        }

        public static int setLiveType(ReportData data, int value) {
            data.liveType = value;
            return value;
        }

        public static int setIpv6Failure(ReportData data, int value) {
            data.ipv6Failure = value;
            return value;
        }

        public static int setDownSpeed(ReportData data, int value) {
            data.downSpeed = value;
            return value;
        }

        public static int setMaxSpeed(ReportData data, int value) {
            data.maxSpeed = value;
            return value;
        }

        public static int getIsUserPay(ReportData data) {
            return data.isUserPay;
        }

        public static int getIsPay(ReportData data) {
            return data.isPay;
        }

        public static int setP2pPlay(ReportData data, int value) {
            data.p2pPlay = value;
            return value;
        }

        public static int setPlayerType(ReportData data, int value) {
            data.playerType = value;
            return value;
        }

        public static int getFreeType(ReportData data) {
            return data.freeType;
        }

        public static String getPlayNo(ReportData data) {
            return data.playNo;
        }

        public static String getProgId(ReportData data) {
            return data.progId;
        }

        public static String getQqId(ReportData data) {
            return data.qqId;
        }

        public static String getSdtFrom(ReportData data) {
            return data.sdtFrom;
        }

        public static String getCdn(ReportData data) {
            return data.cdn;
        }

        public static String getDsip(ReportData data) {
            return data.dsip;
        }

        public static int getUseP2p(ReportData data) {
            return data.useP2p;
        }

        public static int getBufferCount(ReportData data) {
            return data.bufferCount;
        }

        public static int getBlockTime(ReportData data) {
            return data.blockTime;
        }

        public static int setBlockTime(ReportData data, int value) {
            data.blockTime = value;
            return value;
        }

        public static long setLoadingTime(ReportData data, long value) {
            data.loadingTime = value;
            return value;
        }

        public static long setGetUrlTime(ReportData data, long value) {
            data.getUrlTime = value;
            return value;
        }

        public static long setPlayTime(ReportData data, long value) {
            data.playTime = value;
            return value;
        }

        public static long setLiveDelay(ReportData data, long value) {
            data.liveDelay = value;
            return value;
        }

        public static String getAppVersion(ReportData data) {
            return data.appVersion;
        }

        public static String getAppPackage(ReportData data) {
            return data.appPackage;
        }

        public static String getDUrl(ReportData data) {
            return data.dUrl;
        }

        public static int setDrmType(ReportData data, int value) {
            data.drmType = value;
            return value;
        }

        public static String getSwitchValue(ReportData data) {
            return data.switchValue;
        }

        public static String getLivePid(ReportData data) {
            return data.livePid;
        }

        public static String getViewId(ReportData data) {
            return data.viewId;
        }

        public static long getPlayTime(ReportData data) {
            return data.playTime;
        }

        public static int setUseP2p(ReportData data, int value) {
            data.useP2p = value;
            return value;
        }

        public static String getOpenId(ReportData data) {
            return data.openId;
        }

        public static String setSdtFrom(ReportData data, String value) {
            data.sdtFrom = value;
            return value;
        }

        public static String setDsip(ReportData data, String value) {
            data.dsip = value;
            return value;
        }

        public static String setPlayNo(ReportData data, String value) {
            data.playNo = value;
            return value;
        }

        public static String setSwitchValue(ReportData data, String value) {
            data.switchValue = value;
            return value;
        }

        public static long setPrdLength(ReportData data, long value) {
            data.prdLength = value;
            return value;
        }

        public static String getAlveRex(ReportData data) {
            return data.alveRex;
        }

        public static String getQimei36(ReportData data) {
            return data.qimei36;
        }

        public static String getAbuserId(ReportData data) {
            return data.abuserId;
        }

        public static String getPlayerVersion(ReportData data) {
            return data.playerVersion;
        }

        public static String setPlayerVersion(ReportData data, String value) {
            data.playerVersion = value;
            return value;
        }

        public static String setAppVersion(ReportData data, String value) {
            data.appVersion = value;
            return value;
        }

        public static String setAppPackage(ReportData data, String value) {
            data.appPackage = value;
            return value;
        }

        public static String setP2pVer(ReportData data, String value) {
            data.p2pVer = value;
            return value;
        }

        public static String setProgId(ReportData data, String value) {
            data.progId = value;
            return value;
        }

        public static String setLivePid(ReportData data, String value) {
            data.livePid = value;
            return value;
        }

        public static String setViewId(ReportData data, String value) {
            data.viewId = value;
            return value;
        }

        public static String setQqId(ReportData data, String value) {
            data.qqId = value;
            return value;
        }

        public static String setOpenId(ReportData data, String value) {
            data.openId = value;
            return value;
        }

        public static String setDUrl(ReportData data, String value) {
            data.dUrl = value;
            return value;
        }

        public static String setCdn(ReportData data, String value) {
            data.cdn = value;
            return value;
        }

        public static String getGuid(ReportData data) {
            return data.guid;
        }

        public static String setGuid(ReportData data, String value) {
            data.guid = value;
            return value;
        }

        public static String setAlveRex(ReportData data, String value) {
            data.alveRex = value;
            return value;
        }

        public static String setQimei36(ReportData data, String value) {
            data.qimei36 = value;
            return value;
        }

        public static String setAbuserId(ReportData data, String value) {
            data.abuserId = value;
            return value;
        }

        public static String setErrorCode(ReportData data, String value) {
            data.errorCode = value;
            return value;
        }

        public static boolean setLookBack(ReportData data, boolean value) {
            data.lookBack = value;
            return value;
        }

        private ReportData() {
        }
    }
}
