/*
 * Turns player events into one analytics report per playback and sends it through StatTracker.
 * onEvent looks up a handler by event type in the map filled by the constructor, and the handlers
 * update the flags, timers and the shared ReportInfo record. A report can be saved to a
 * PersistentCache shared by all instances under the key flowId_eventName. When playback stops,
 * completes or hits 10108, the saved copy is removed and the report is sent directly, once per
 * open. Whatever is still in the cache is sent by the first instance built in the process, and
 * network fields and the sending itself run on the ThreadManager2 pool.
 */
package com.tencent.qqlive.tvkplayer.report.boss;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.eventinfo.PlayerEvents;
import com.tencent.qqlive.tvkplayer.event.EventListener2;
import com.tencent.qqlive.tvkplayer.report.odk.StatTracker;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.PersistentCache;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTypeTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public abstract class BossCmdReportBase implements EventListener2 {

    /**
     * Gets the player context in onAttach, so later log lines carry player info.
     */
    public final TVKLogger         logger               = new TagLogger(null, "TVKBossCmdReportBase");

    /**
     * Set from each OpenEvent. Its play type decides how playback time is counted, and its report
     * properties are merged into every base parameter set.
     */
    public TVKPlayerVideoInfo      videoInfo;                                                                // 播放视频信息
    /**
     * Filled once in the constructor and keyed by the event type given to onEvent. A second put
     * with the same key would replace the first handler.
     */
    public Map<Integer, EventHandler> eventHandlers = new HashMap<>();       // HashMap:事件ID-处理接口映射
    /**
     * Last position seen in a 16000 event. For play types other than 1 and 8, progress is counted
     * only when a new position differs from this one.
     */
    public long                    playPosition         = 0;                 // 当前进度

    /**
     * Set true by 10103 and false by 10104, 10107, 10108 and 10113. Together with isPaused it
     * gates time counting for play types 1 and 8.
     */
    public boolean                isPlaying;//当前是否处于播放中的状态
    /**
     * Set by 10111, cleared by 10112, and reset to false on each open.
     */
    public boolean                isPaused;//当前是否处于暂停的状态
    /**
     * Cleared in the constructor. reportIfReady saves nothing while this stays false.
     */
    public boolean                isReady              = false;      // 设置数据在发送前是否准备完毕
    /**
     * Makes reportIfReady save at most once. Only clearSavedReport sets it back to false, and
     * resetState leaves it alone.
     */
    public boolean                isReported;
    public Context                context              = null;
    public String                 eventName;
    /**
     * Reset on every open by resetState, so each playback sends its direct report once.
     */
    public boolean                isPropertiesSent     = false;//initial信息只上报一次，初始化为false


    /**
     * Replaced with a fresh instance on every open. Only flowId is carried over from the old one.
     */
    public ReportInfo             reportInfo = new ReportInfo();
    /**
     * Built as flowId + "_" + eventName, e.g. flowId "f1" with eventName "e" gives "f1_e". It
     * stays null until the first open, and saving or removing with an empty key does nothing.
     */
    public String                 savedKey;
    /**
     * Value of elapsedRealtime in ms, set by 10502. Zero means no timer is running.
     */
    public long                   playStartTime        = 0;
    public long                   loadStartTime        = 0;

    /**
     * Static, so shared by every instance in the process. It is read and written only under the
     * class lock.
     */
    public static boolean         initialized;                              // 是否已上报缓存的消息
    public static PersistentCache reportCache;

    /**
     * Holds the data for one playback. Its constructor is private, so only the outer class can
     * create or reset it.
     */
    public static class ReportInfo {

        public String  openId;
        public String  qqOpenId;
        public String  wxOpenId;
        public String  sinaOpenId;
        public String  qq;
        public int     payType;
        public long    playTime;
        public long    adPlayTime;
        public long    adTime;
        public String  vid;
        public String  flowId;
        public String  album;
        public String  vUserId;
        public boolean vip;
        public boolean adCall;
        public int     playStatus;
        public int     adPlayStep;
        public int     mainLogin;
        public int     hotPlayFlag;
        public String  reportData;

        private ReportInfo() {
            // Starting step value. Event 10503 raises it to 60.
            adPlayStep = 50;
        }
    }

    public BossCmdReportBase(Context context , String eventName) {
        this.context = context;
        // The class lock makes sure only one shared cache is created, even if several instances
        // are built at once.
        synchronized (BossCmdReportBase.class) {
            if (reportCache == null) {
                reportCache = new PersistentCache(context, "TVKBossCmdReportBase");
            }
        }

        // Handlers are registered before any event can reach onEvent. eventName is assigned after
        // this, but the handlers only read it later.
        registerEventHandlers();

        this.eventName = eventName;
        isReady = false;
        // Replays cached reports on the pool thread. Because the check and the set of initialized
        // happen under the class lock, only the first instance in the process replays them.
        executeOnPool(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            @Override
            public void run() {
                synchronized (BossCmdReportBase.class) {
                    if (!initialized) {
                        reportSavedMessages(context);
                        initialized = true;
                    }
                }
            }
        });

    }

    /**
     * Gives ThreadHooker.execute the first chance to run the task. When it returns false, the task
     * goes straight to the executor.
     */
    @HookPoint("execute")
    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeOnPool(ExecutorService runner, Runnable runnable) {
        if (!ThreadHooker.execute(runner, runnable)) {
            runner.execute(runnable);
        }
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 playerContext) {
        logger.setPlayerInfo(playerContext);
    }

    @Override
    public void onEvent(int type, int subType, int userParam, String message, Object object) {
        // 根据事件ID找到对应的处理接口，并调用处理接口
        EventHandler handler = eventHandlers.get(type);
        if (handler != null) {
            handler.handle(type, subType, userParam, message, object);
        }
    }

    /**
     * 普通视频付费状态
     */
    public int getVodPayState(TVKVodVideoInfo vodVideoInfo) {

        // Worked cases: st 8 gives 1 whatever payCh is; st 2 with payCh 3 gives 2; st 2 with payCh
        // 0 gives 0; st 2 with a negative payCh gives 9; any other st gives 9.
        boolean isVipFree = vodVideoInfo.getPayCh() > 0;
        boolean isFree = vodVideoInfo.getPayCh() == 0;

        int st = vodVideoInfo.getSt();

        if (8 == st) {
            return 1;
        } else {
            if (isVipFree && 2 == st) {
                return 2;
            }

            if (isFree && 2 == st) {
                return 0;
            }

            return 9;
        }

    }

    /**
     * 直播视频付费状态
     */
    public int getLivePayState(TVKLiveVideoInfo liveVideoInfo) {

        // Worked cases: isPay 0 and needPay 1 give 1; both 1 give 2; any other pair, such as
        // needPay 0, gives 0.
        int isPay = liveVideoInfo.getIsPay();
        int needPay = liveVideoInfo.getNeedPay();

        if (0 == isPay && 1 == needPay) {
            return 1;
        } else if (1 == isPay && 1 == needPay) {
            return 2;
        } else {
            return 0;
        }

    }

    /**
     * Runs on the caller's thread and copies the current ReportInfo values into properties. The
     * timestamp keys are read at call time, not at send time.
     */
    public void fillBaseParams(TVKProperties properties) {    // 基础参数

        properties.put("qq", reportInfo.qq);
        properties.put("guid", TVKCommParams.getStaGuid());
        properties.put("sta_guid", TVKCommParams.getStaGuid());
        // biz_type is added only for non-internal apps, and only when it is non-empty.
        if (!PlayerBaseInfo.isInternalApp() && !TextUtils.isEmpty(PlayerBaseInfo.getBizType())) {
            properties.put("biz_type", PlayerBaseInfo.getBizType());

        }
        if (PlayerBaseInfo.isInternalApp()) {
            properties.put("app_ver", DeviceInfoUtils.getAppVersion(TVKCommParams.getApplicationContext()));
        } else {
            properties.put("app_ver", DeviceInfoUtils.getAppVersion(TVKCommParams.getApplicationContext()));
            properties.put("th3_app", DeviceInfoUtils.getAppVersion(TVKCommParams.getApplicationContext()));
        }
        properties.put("player_ver", PlayerBaseInfo.getPlayerVersion());
        properties.put("play_ver", PlayerBaseInfo.getPlayerVersion());
        if (!TextUtils.isEmpty(String.valueOf(DeviceInfoUtils.getMarketId(TVKCommParams.getApplicationContext())))) {
            properties.put("market_id", String.valueOf(DeviceInfoUtils.getMarketId(TVKCommParams.getApplicationContext())));
        }
        // 0, 1 or 2, taken from the play_window config in applyStartParams.
        properties.put("hot_play_flag",reportInfo.hotPlayFlag);

        putAlbumInfo(properties);

        properties.put("openid", reportInfo.openId);

        putPlayInfo(properties);
        properties.put("play_status", reportInfo.playStatus);            // 开播状态

        properties.put("adcall", reportInfo.adCall ? 1 : 0);                    // 是否去广告
        properties.put("ad_time", reportInfo.adTime);                        // 广告时长
        properties.put("ad_play_time", reportInfo.adPlayTime);                    // 播放广告时长
        properties.put("ad_play_step", reportInfo.adPlayStep);                    // 广告播放步骤


        properties.put("vuserid", reportInfo.vUserId);
        properties.put("is_vip", reportInfo.vip ? 1 : 0);                // 是否vip
        properties.put("pay_type", reportInfo.payType);                  // 视频付费状态

        // The clock is read separately for realEventTime, ctime and current_time, so the three
        // values can differ slightly.
        properties.put("realEventTime", System.currentTimeMillis());
        properties.put("ctime", String.valueOf(System.currentTimeMillis()));

        properties.put("main_login", reportInfo.mainLogin);

        properties.put("qq_openid", reportInfo.qqOpenId);
        properties.put("wx_openid", reportInfo.wxOpenId);
        properties.put("sina_openid", reportInfo.sinaOpenId);
        properties.put("current_time", System.currentTimeMillis());

        properties.put("devtype", Integer.toString(2));

        properties.put("flow_id", reportInfo.flowId);

        properties.put("report", reportInfo.reportData);

        // vid is added only when it is non-empty. It comes from videoInfo when the player opens.
        if(!TextUtils.isEmpty(reportInfo.vid)){
            properties.put("vid", reportInfo.vid);
        }

        // The video's own report properties are added last, after all the built-in keys.
        if (hasReportInfoProperties()) {
            properties.putAll(videoInfo.getReportInfoProperties());
        }
    }

    /**
     * True only when a video is set and it has report properties.
     */
    private boolean hasReportInfoProperties() {
        if (videoInfo == null || videoInfo.getReportInfoProperties() == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs on the pool thread in both reportInBackground and saveReportMessage. net_type holds the
     * remapped code from getNetworkType, while network_type holds the raw value.
     */
    public void fillNetworkParams(TVKProperties properties) {
        properties.put("net_type", getNetworkType(TVKCommParams.getApplicationContext()));

        properties.put("network_type", DeviceInfoUtils.getNetworkType(TVKCommParams.getApplicationContext()));    // 网络类型
        properties.put("os_ver", DeviceInfoUtils.getOsVersion());

        properties.put("dev_model", DeviceInfoUtils.getDeviceModel());

        if (!TextUtils.isEmpty(String.valueOf(DeviceInfoUtils.getMcc(TVKCommParams.getApplicationContext())))) {
            properties.put("mcc", String.valueOf(DeviceInfoUtils.getMcc(TVKCommParams.getApplicationContext())));
        }
        if (!TextUtils.isEmpty(String.valueOf(DeviceInfoUtils.getMnc(TVKCommParams.getApplicationContext())))) {
            properties.put("mnc", String.valueOf(DeviceInfoUtils.getMnc(TVKCommParams.getApplicationContext())));
        }
    }

    /**
     * Only saves the report to the cache, it does not send it. Event 10016 calls this.
     */
    public void reportIfReady() {
        if (!isReported && isReady) {
            isReported = true;
            saveReportMessage();
        }
    }

    /**
     * Sets payType and reportData from VOD info and leaves them unchanged for any other info type.
     */
    private void handleVodVideoInfo(PlayerEvents.VideoInfoEvent videoInfoEvent) {
        TVKVodVideoInfo vodVideoInfo = null;
        if (videoInfoEvent.netVideoInfo instanceof TVKVodVideoInfo) {
            vodVideoInfo = (TVKVodVideoInfo) videoInfoEvent.netVideoInfo;
        } else {
            return;
        }

        reportInfo.payType = getVodPayState(vodVideoInfo);
        reportInfo.reportData = vodVideoInfo.getReport();
    }

    /**
     * Same as the VOD case, but uses the live pay rules.
     */
    private void handleLiveVideoInfo(PlayerEvents.VideoInfoEvent videoInfoEvent) {
        TVKLiveVideoInfo liveVideoInfo = null;
        if (videoInfoEvent.netVideoInfo instanceof TVKLiveVideoInfo) {
            liveVideoInfo = (TVKLiveVideoInfo) videoInfoEvent.netVideoInfo;
        } else {
            return;
        }

        reportInfo.payType = getLivePayState(liveVideoInfo);
        reportInfo.reportData = liveVideoInfo.getReport();
    }

    /**
     * A null event changes nothing. resetState must run first because it replaces reportInfo, so
     * any field set before it would be lost. savedKey is then rebuilt from the new flowId.
     */
    private void applyStartParams(PlayerEvents.OpenEvent openEvent) {
        if (openEvent != null) {
            resetState();
            videoInfo = openEvent.videoInfo;
            reportInfo.flowId = openEvent.flowId;
            playPosition = openEvent.position;
            savedKey = openEvent.flowId + "_" + eventName;
            // Case-insensitive match on play_window: "HOT_VIDEO" gives 1, "mini_video" gives 2,
            // and anything else, including the "" default, gives 0.
            int hotPlayFlag = 0;
            if(videoInfo != null){
                String value = videoInfo.getConfigMapValue("play_window","");
                if ("hot_video".equalsIgnoreCase(value)) {
                    hotPlayFlag = 1;
                } else if("mini_video".equalsIgnoreCase(value)){
                    hotPlayFlag = 2;
                }

                // The cid becomes album only when it is non-empty and not equal to the vid.
                // Otherwise album stays null after the reset, unless a 10302 event sets it.
                if (!TextUtils.isEmpty(videoInfo.getCid()) && !videoInfo.getCid().equals(videoInfo.getVid())) {
                    reportInfo.album = videoInfo.getCid();
                }

                reportInfo.vid = videoInfo.getVid();
            }
            reportInfo.hotPlayFlag = hotPlayFlag;
            TVKUserInfo tvkUserInfo = openEvent.userInfo;
            if (tvkUserInfo != null) {
                reportInfo.qq = tvkUserInfo.getUin();
                reportInfo.vUserId = tvkUserInfo.getVUserId();
                reportInfo.openId = tvkUserInfo.getWxOpenID();
                reportInfo.vip = tvkUserInfo.isVip();
                reportInfo.qqOpenId = tvkUserInfo.getOpenId();
                reportInfo.wxOpenId = tvkUserInfo.getWxOpenID();
                // Stores the ordinal of the login type enum. Null gives 0, which is also the
                // ordinal of the enum's first constant.
                reportInfo.mainLogin = tvkUserInfo.getLoginType() != null ? tvkUserInfo.getLoginType().ordinal() : 0;
            }
        }
    }

    private void putPlayInfo(TVKProperties properties) {
        // play is added only when some time has been counted.
        if (reportInfo.playTime > 0) {
            properties.put("play", reportInfo.playTime);
        }
    }

    private void putAlbumInfo(TVKProperties properties) {
        // Added only when an album is known.
        if (!TextUtils.isEmpty(reportInfo.album)) {
            properties.put("ablum", reportInfo.album);

        }
    }

    /**
     * Callback stored in eventHandlers. It receives the raw onEvent arguments, and each handler
     * casts object to the payload type it expects.
     */
    public interface EventHandler {

        void handle(int eventID, int subEventID, int userParam, String message, Object object);
    }

    /**
     * Maps the raw type 1 to 1, 2 to 3 and 3 to 2. Every other value gives 0.
     */
    public int getNetworkType(Context context) {
        int type = DeviceInfoUtils.getNetworkType(context);
        if (type == 1) {
            return 1;
        } else if (type == 2) {
            return 3;
        } else if (type == 3) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Payload casts are unchecked: a wrong object type throws ClassCastException, and a null
     * payload for 10302 or 16000 fails when it is used.
     */
    private void registerEventHandlers() {

        eventHandlers.put(10005, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // A null payload casts without error, and applyStartParams then ignores it.
                PlayerEvents.OpenEvent openEvent = (PlayerEvents.OpenEvent) object;
                applyStartParams(openEvent);
            }

        });

        eventHandlers.put(10103, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {

                // Marks the start status as 2 and starts the load clock when playback begins.
                reportInfo.playStatus = 2;

                loadStartTime = SystemClock.elapsedRealtime();
                isPlaying = true;
            }

        });
        eventHandlers.put(10300, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {

                // Once set, adCall stays true until the next open resets reportInfo.
                reportInfo.adCall = true;

            }

        });
        eventHandlers.put(10302, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // The payload must be a non-null AlbumInfoEvent. Its album overrides the one taken
                // from the cid.
                PlayerEvents.AlbumInfoEvent event = (PlayerEvents.AlbumInfoEvent) object;

                reportInfo.album = event.album;
            }

        });
        eventHandlers.put(10502, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Starts the timer that accumulatePlayTime later closes.
                playStartTime = SystemClock.elapsedRealtime();

            }

        });
        eventHandlers.put(10107, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Stop path: close the timer, drop the saved copy and send the report directly.
                // reportInitialInfo sends only once per open, so later end events do not send
                // again.
                logger.debug("get mmessage: PLAYER_STATE_STOP");
                isPlaying = false;
                accumulatePlayTime();
                removeSavedMessage(savedKey);
                reportInitialInfo();
            }

        });
        eventHandlers.put(10108, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                isPlaying = false;
                // Same steps as the stop handler above.
                accumulatePlayTime();            // 默认状态和停止状态一样
                removeSavedMessage(savedKey);
                reportInitialInfo();
            }

        });
        eventHandlers.put(10113, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Same steps as the stop handler, for playback completion.
                logger.debug("get mmessage: PLAYER_STATE_PLAY_COMPLETE");
                isPlaying = false;
                accumulatePlayTime();
                removeSavedMessage(savedKey);
                reportInitialInfo();
            }

        });
        eventHandlers.put(10503, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {

                // Closes the timer started by 10502, then moves the step from 50 to 60.
                accumulatePlayTime();

                reportInfo.adPlayStep = 60;
            }

        });
        eventHandlers.put(10104, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Clears only the playing flag; the saved report is kept.
                isPlaying = false;
            }

        });
        eventHandlers.put(10900, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Closes the open timer without changing any flag.
                accumulatePlayTime();
            }

        });
        eventHandlers.put(10901, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Allows reportIfReady to save again and queues removal of the current cache
                // entry.
                clearSavedReport();
            }

        });
        eventHandlers.put(10016, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Saves the report, but only once and only while isReady is true.
                reportIfReady();
            }

        });
        eventHandlers.put(10201, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Handles VOD and live info; any other non-null type is ignored.
                PlayerEvents.VideoInfoEvent videoInfoEvent = (PlayerEvents.VideoInfoEvent) object;
                if (videoInfoEvent.netVideoInfo != null) {
                    if (videoInfoEvent.netVideoInfo instanceof TVKVodVideoInfo) {
                        handleVodVideoInfo(videoInfoEvent);
                    } else if (videoInfoEvent.netVideoInfo instanceof TVKLiveVideoInfo) {
                        handleLiveVideoInfo(videoInfoEvent);
                    }
                }

            }

        });
        eventHandlers.put(16000, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Unboxes a Long payload. The subEventID value is used as the time step added to
                // playTime.
                long position = (Long) object;
                updatePlayPosition(subEventID, position);
            }

        });

        eventHandlers.put(10111, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Only affects time counting for play types 1 and 8.
                isPaused = true;
            }

        });

        eventHandlers.put(10112, new EventHandler() {
            @Override
            public void handle(int eventID, int subEventID, int userParam, String message, Object object) {
                // Resumes time counting for play types 1 and 8 while playing.
                isPaused = false;
            }

        });

    }

    /**
     * Sends at most once per open. Base params are built on this thread, and network params are
     * added on the pool before sending.
     */
    private void reportInitialInfo(){

        if(!isPropertiesSent) {
            isPropertiesSent = true;
            TVKProperties properties = new TVKProperties();
            fillBaseParams(properties);

            reportInBackground(context, properties, eventName);

        }
    }

    // 播放类型1和8仅在播放且未暂停时累计时长，其余类型在播放位置变化时累计
    private void updatePlayPosition(int timeStep, long position) {
        // Example for play type 2: a position change from 5000 to 6000 with step 1000 adds 1000,
        // while 5000 to 5000 adds nothing. Without a videoInfo nothing is added.
        if (videoInfo != null) {
            if (videoInfo.getPlayType() == 1
                    || videoInfo.getPlayType() == 8) {
                if (isPlaying && !isPaused) {
                    addPlayTime(timeStep);
                }
            } else if (position != playPosition) {
                addPlayTime(timeStep);
            }
        }
        // The position is stored even when no time was added, so the next event compares against
        // it.
        playPosition = position;
    }

    /**
     * Example: a start of 10000 and now 25000 add 15000 to adPlayTime. The timer is then set back
     * to 0, so a second call adds nothing.
     */
    private void accumulatePlayTime() {
        if (playStartTime <= 0) {
            return;
        }
        reportInfo.adPlayTime += SystemClock.elapsedRealtime() - playStartTime;
        playStartTime = 0;
    }

    public void sendReport(Context context, String msg, TVKProperties properties) {
        // Tracker exceptions are logged and not rethrown, so the debug line below runs in both
        // cases.
        try {
            StatTracker.trackEvent(context, msg, properties.getProperties(), false);
        } catch (Exception e) {
            logger.logException(e);
        }

        logger.debug("Cmd:" + msg + ", Msg Content =>" + properties.toString());

    }

    /**
     * Runs once per process on the pool thread. An exception while reading the cache, or a null
     * list, ends the replay without sending anything.
     */
    private void reportSavedMessages(Context context) {
        ArrayList<Properties> reportes = null;
        try {
            reportes = (ArrayList<Properties>) reportCache.getAllAsList();
        } catch (Exception e) {
            logger.logException(e);
            return;
        }
        if (reportes == null) {
            return;
        }
        for (int i = 0; i < reportes.size(); i++) {
            Properties properties = reportes.get(i);
            if (properties == null) {
                continue;
            }

            String eventId = properties.getProperty("report_event_id");
            // Each entry stores its event name under report_event_id. The key is taken out before
            // sending, so it is not sent as a parameter.
            properties.remove("report_event_id");
            if (TextUtils.isEmpty(eventId)) {
                logger.warn("report saved report message, event name is empty, return");
                return;
            }
            TVKProperties property = new TVKProperties(properties);
            logger.debug("report saved report message, eventId:" + eventId + ", params:" + property);
            sendReport(context, eventId, property);
        }

    }

    /**
     * The properties are filled with network data on the pool thread and then sent under the given
     * event name.
     */
    private void reportInBackground(final Context context, final TVKProperties properties, final String eventName) {
        executeOnPool(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            @Override
            public void run() {
                fillNetworkParams(properties);
                sendReport(context, eventName, properties);
            }
        });
    }

    /**
     * Base params are captured now. Network params and the event id are added on the pool thread
     * before the entry is stored under savedKey.
     */
    public void saveReportMessage() {

        final TVKProperties properties = new TVKProperties();
        fillBaseParams(properties);

        executeOnPool(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            @Override
            public void run() {
                fillNetworkParams(properties);
                // Lets reportSavedMessages recover which event this entry belongs to.
                properties.put("report_event_id", eventName);
                logger.debug("save report message, key:" + savedKey + ", event id:" + eventName + ", params:"
                        + properties);
                if (TextUtils.isEmpty(savedKey)) {
                    logger.debug("savedkey is empty, return");
                    return;
                }
                reportCache.put(savedKey, properties.getProperties());
            }
        });

    }

    /**
     * The key is captured when this is called, so a later open that changes savedKey does not
     * affect this removal.
     */
    public void removeSavedMessage(final String key) {
        executeOnPool(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            @Override
            public void run() {
                logger.debug("remove saved report message, key:" + key);
                if (TextUtils.isEmpty(key)) {
                    logger.debug("savedkey is empty, return");
                    return;
                }
                reportCache.remove(key);
            }
        });
    }

    /**
     * Clears per-playback state for a new open but keeps the previous flowId. savedKey, isReported
     * and videoInfo are left as they are; the caller sets them afterwards.
     */
    private void resetState() {

        String flowId = reportInfo.flowId;

        reportInfo = new ReportInfo();

        reportInfo.flowId = flowId;
        reportInfo.playTime = 0;

        isPaused = false;
        isPlaying = false;
        isPropertiesSent = false;
        playStartTime = 0;
        loadStartTime = 0;
        playPosition = 0;
    }

    /**
     * time is the step value from a 16000 event.
     */
    private void addPlayTime(long time) {
        reportInfo.playTime += time;
    }

    /**
     * Queues removal of the entry under the current savedKey.
     */
    public void clearSavedReport() {
        isReported = false;
        removeSavedMessage(savedKey);
    }

    /**
     * Total counted so far for the current open; it resets to 0 on each open.
     */
    public long getPlayTime() {
        return reportInfo.playTime;
    }
}
