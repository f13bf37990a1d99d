/*
 * Singleton core of the statistics SDK. Public API methods check their arguments on the caller's
 * thread, read the current time there and queue a task on threadPool, which wraps a single-thread
 * scheduler; the static accessors give other classes in the package access to private state.
 * Tracked events either leave at once through an EventFlushTask on the send-data pool or wait in
 * eventCache for a scheduled or batch send, depending on network state and report strategy.
 * connectionCount limits sends in flight to StatConfig.getSendThreadPoolSize(), and
 * releaseConnection frees each slot. SharedPreferences must be set before the methods that read
 * them run, traffic baselines change only under the instance lock, and a commit callback fires
 * once the cache empties.
 */
package com.tencent.odk.client.service.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.odk.OdkCommitEventCallback;
import com.tencent.odk.OdkStatReportStrategy;
import com.tencent.odk.StatAccount;
import com.tencent.odk.StatAppMonitor;
import com.tencent.odk.StatConfig;
import com.tencent.odk.StatGameUser;
import com.tencent.odk.client.jobs.EventSender;
import com.tencent.odk.client.jobs.StatEvent;
import com.tencent.odk.client.repository.ConfigRepository;
import com.tencent.odk.client.repository.vo.EventHandleType;
import com.tencent.odk.client.repository.vo.EventRecord;
import com.tencent.odk.client.repository.vo.SamplingConfig;
import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.client.service.core.session.PeriodicReporter;
import com.tencent.odk.client.service.event.CustomEvent;
import com.tencent.odk.client.service.event.ErrorEvent;
import com.tencent.odk.client.service.event.ErrorType;
import com.tencent.odk.client.statistics.EventStatistics;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.SystemUtils;
import com.tencent.odk.client.utils.ThreadPoolWrapper;
import com.tencent.odk.client.utils.ThreadPools;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ODK 的核心逻辑,包括 初始化 上报 发送数据等
 * 
 */
public class StatEngine {

	/** user info */
	private static final String PREFS_KEY_USER = "user";

	/** resend cache record num time key */
	private static final String PREFS_KEY_RESEND_RECORD_NUM_TIME = "resend_num";

	/** cfg content key */
	private static final String PREFS_KEY_CFG_CONTENT = "cfg_content";

	/** statistics sampling day key */
	private static final String PREFS_KEY_STAT_DAY = "stat_day";

	/** single instance */
	private static volatile StatEngine instance;

	/**
	 * Set by the constructor to the application context, or to the given context when that returns
	 * null; it is static so that tasks and error reports can reach it without an engine.
	 */
	public static Context appContext;

	/**
	 * Double-checked locking on the volatile instance: only the first call builds the engine and
	 * later contexts are ignored. A null context on that first call makes the constructor throw
	 * IllegalArgumentException.
	 */
	public static StatEngine getInstance(Context context) {
		if (instance == null) {
			synchronized (StatEngine.class) {
				if (instance == null) {
					instance = new StatEngine(context);
				}
			}
		}
		return instance;
	}

	private volatile String qqNum = "";
	private volatile String accountId = "";
	private SharedPreferences prefs;
	// 线程池
	private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1, new MainThreadFactory(this));

	/**
	 * The public API methods queue their tasks here; the delayed send tasks are scheduled directly
	 * on the same scheduler.
	 */
	private ThreadPoolWrapper threadPool = new ThreadPoolWrapper(scheduler);

	// 初始化是否完成
	private AtomicBoolean ready = new AtomicBoolean(false);

	/**
	 * Baselines hold byte-counter readings from the last reset or set call, and the used values
	 * accumulate deltas; every write to these four fields happens under the instance lock.
	 */
	private long mobileFlowBaseline = 0L;
	private long mobileFlowUsed = 0L;

	private long totalFlowBaseline = 0L;
	private long totalFlowUsed = 0L;

	private Runnable alveRexTask = new AlveRexTask(this);

	/**
	 * Created in the constructor after InitTask has been queued; stays null if construction fails
	 * before that point.
	 */
	PeriodicReporter periodicReporter;
	/** crash flag */
	public volatile boolean crashing = false;

	/**
	 * The tasks shown here check this first and return when it is false, so work queued before
	 * initialization completes is dropped, not deferred.
	 */
	public boolean isReady() {
		return ready.get();
	}

	private volatile String alveRex = "";
	private volatile String omgBizId = "";
	private long storedEventCount = 0L;
	private Runnable networkListener = new FlushCacheTask(this);

	/**
	 * The static accessors from here on let other classes in the package read and change private
	 * engine state; this one returns the live flag, so a caller can set it.
	 */
	public static AtomicBoolean getInitialized(StatEngine engine) {
		return engine.ready;
	}

	public static SharedPreferences getPrivatePreferences(StatEngine engine) {
		return engine.prefs;
	}

	public static void setPrivatePreferences(StatEngine engine, SharedPreferences prefs) {
		engine.prefs = prefs;
	}

	/**
	 * When SystemUtils.isSameDay rejects the stored stamp (0 if none was stored), it writes the
	 * current time and returns true, so a second call right after returns false. prefs must
	 * already be set.
	 */
	public static boolean isNewDay(StatEngine engine) {
		if (SystemUtils.isSameDay(engine.prefs.getLong(PREFS_KEY_STAT_DAY, 0))) {
			return false;
		}
		engine.prefs.edit().putLong(PREFS_KEY_STAT_DAY, System.currentTimeMillis()).commit();
		return true;
	}

	public static void setStatisticsEnabled(StatEngine engine, boolean enabled) {
		engine.statisticsEnabled = enabled;
	}

	public static Runnable getNetworkListener(StatEngine engine) {
		return engine.networkListener;
	}

	/**
	 * Moves only the baseline; the accumulated used value is left unchanged.
	 */
	public static void setMobileFlow(StatEngine engine, long flow) {
		synchronized (engine) {
			engine.mobileFlowBaseline = flow;
		}
	}

	public static void setWifiFlow(StatEngine engine, long flow) {
		synchronized (engine) {
			engine.totalFlowBaseline = flow;
		}
	}

	public static long getMobileFlow(StatEngine engine) {
		return engine.mobileFlowBaseline;
	}

	public static long getWifiFlow(StatEngine engine) {
		return engine.totalFlowBaseline;
	}

	public static Runnable getStartupTask(StatEngine engine) {
		return engine.alveRexTask;
	}

	public static PeriodicReporter getEventManager(StatEngine engine) {
		return engine.periodicReporter;
	}

	public static EventCache getEventCache(StatEngine engine) {
		return engine.eventCache;
	}

	public static void finishCommit(StatEngine engine) {
		engine.notifyCommitFinished();
	}

	public static void sendCachedEvents(StatEngine engine) {
		engine.drainSendQueue();
	}

	/**
	 * Moves the cache into EventSender's storage one batch at a time; takeBatch returning null
	 * means the cache is drained and ends the loop.
	 */
	public static void saveCachedEvents(StatEngine engine) {
		while (true) {
			List<StatEvent> events = engine.eventCache.takeBatch();
			if (events == null) {
				break;
			}
			EventSender.getInstance(appContext).insertEvents(events, false);
		}
	}

	public static boolean canReportEvent(StatEngine engine, String eventId, CustomEvent event) {
		return engine.canReportThisEvent(eventId, event);
	}

	/**
	 * Returns the flag that getQqNum sets, so other code can clear it and let alveRexTask be
	 * queued again.
	 */
	public static AtomicBoolean getAlveRexLoading(StatEngine engine) {
		return engine.alveRexRequested;
	}

	public static void setAlveRex(StatEngine engine, String value) {
		engine.alveRex = value;
	}

	public static void setOmgBizId(StatEngine engine, String value) {
		engine.omgBizId = value;
	}

	public String getAlveRex() {
		return alveRex;
	}

	public String getOmgBizId() {
		return omgBizId;
	}

	public void setStoredEventCount(long count) {
		storedEventCount = count;
	}

	/**
	 * Frees one send slot, then runs the commit-finished check, which can fire the commit callback
	 * if the cache is now empty.
	 */
	public void onHandleFinished() {
		releaseConnection();
		notifyCommitFinished();
	}

	/**
	 * Set by getQqNum when it queues alveRexTask; this class never clears it.
	 */
	private AtomicBoolean alveRexRequested = new AtomicBoolean(false);

	/**
	 * 注入事件缓冲区
	 */
	private EventCache eventCache = new EventCache();

	/**
	 * 当前事件发送的个数
	 */
	private int connectionCount = 0;

	/**
	 * 是否有发送任务.
	 */
	private AtomicBoolean sendScheduled = new AtomicBoolean(false);


	/**
	 * The CAS lets only the first caller schedule a ScheduledSendTask; while the flag stays true,
	 * later calls skip scheduling. Separately, a cache above the max batch count makes EventSender
	 * send with a null list.
	 */
	private void ensureSendScheduled() {

		if (sendScheduled.compareAndSet(false, true)) {
			scheduleSendTask();
		}
		//当数据量大于最大批量上报条数时，触发一次发送
		if (eventCache.size() > StatConfig.getMaxBatchReportCount()) {
			EventSender.getInstance(appContext).send(null, false);
		}
	}

	private void scheduleSendTask() {
		scheduler.schedule(new ScheduledSendTask(this), ConfigRepository.getSendDelay(), TimeUnit.MILLISECONDS);
	}

	/**
	 * Fills free send slots up to StatConfig.getSendThreadPoolSize(). Each pass takes a slot and a
	 * batch, and a null batch returns the slot inside sendEvents and stops the loop. Example:
	 * limit 3, no slots taken, two batches cached: passes 1 and 2 send them (count 2), pass 3 gets
	 * null and the count goes to 3 and back to 2. When there are more batches than free slots, the
	 * rest stay cached.
	 */
	private void drainSendQueue() {
		while (connectionCount < StatConfig.getSendThreadPoolSize()) {
			connectionCount++;
			List<StatEvent> events = eventCache.takeBatch();

			sendEvents(events);

			if (events == null) {
				return;
			}
		}
	}

	/**
	 * Passes every batch to EventSender.send; the final null from takeBatch is also passed to send
	 * before the loop stops.
	 */
	private void flushAllEvents() {
		while (true) {
			List<StatEvent> events = eventCache.takeBatch();
			EventSender.getInstance(appContext).send(events, false);
			if (events == null) {
				break;
			}
		}
	}

	/**
	 * The caller has already taken a slot. A null or empty batch releases it at once; a real batch
	 * keeps it while an EventFlushTask sends on the send-data pool, until releaseConnection runs,
	 * for instance through onHandleFinished.
	 */
	private void sendEvents(List<StatEvent> events) {
		if (events == null || events.size() == 0) {
			releaseConnection();
		} else {
			EventFlushTask flushTask = new EventFlushTask(appContext, events, threadPool);
			ThreadPools.executeSendDataTask(flushTask);
		}
	}

	/**
	 * Counterpart of sendScheduled for the BATCH strategy; set by batchSendIfNeeded.
	 */
	private AtomicBoolean batchSendScheduled = new AtomicBoolean(false);

	/**
	 * Schedules a BatchSendTask2 after StatConfig.getBatchSendCycle() ms only if none is pending,
	 * and sends one batch right away once the cache holds more than the max batch count.
	 */
	private void batchSendIfNeeded() {

		// 是否有延时任务发送
		if (batchSendScheduled.compareAndSet(false, true)) {
			scheduleBatchSendTask();
		}
		if (eventCache.size() > StatConfig.getMaxBatchReportCount()) {
			List<StatEvent> events = eventCache.takeBatch();
			sendEvents(events);
		}
	}

	private void scheduleBatchSendTask() {
		scheduler.schedule(new BatchSendTask2(this), StatConfig.getBatchSendCycle(), TimeUnit.MILLISECONDS);
	}

	/**
	 * Single-event form of EventFlushTask; its caller sendEvent has already taken a send slot.
	 */
	private void sendSingleEvent(StatEvent event) {
		EventFlushTask flushTask = new EventFlushTask(appContext, event, threadPool);
		ThreadPools.executeSendDataTask(flushTask);
	}

	/**
	 * connectionCount never drops below 0. A release with no slot taken is logged as an error only
	 * under the INSTANT strategy. Example: count 2 with a non-empty cache becomes 1 and writes a
	 * debug line.
	 */
	private void releaseConnection() {
		if (connectionCount > 0) {
			connectionCount--;
			if (connectionCount != 0 && eventCache.size() != 0) {
				OdkLogger.logDebug("release one connection , still " + connectionCount + " connection not release  , still " + eventCache.size() + " events in cache");
			}
		} else {
			if (StatConfig.getReportStrategy(appContext) == OdkStatReportStrategy.INSTANT) {
				OdkLogger.logError("error  connection num , currentConnectionNum : " + connectionCount);
			}
		}
	}

	/**
	 * Until recordResendTime writes a stamp for today, every call queues another ResendTask with
	 * the given delay.
	 */
	public void sendDelayed(long delayTime) {
		ResendTask runnable = null;
		if (!isResendNeeded()) {
			return;
		}

		runnable = new ResendTask(appContext, delayTime);
		ThreadPools.executeSendDataTask(runnable);
	}

	private boolean isResendNeeded() {
		// 判断当前天数
		return !SystemUtils.isSameDay(prefs.getLong(PREFS_KEY_RESEND_RECORD_NUM_TIME, 0));
	}

	public void recordResendTime() {
		OdkLogger.logDebug("send record num ok");
		prefs.edit().putLong(PREFS_KEY_RESEND_RECORD_NUM_TIME, System.currentTimeMillis()).commit();
	}

	public void reportCrash(Context context, Throwable throwable, Thread thread) {

		// 如果不需要上报异常，return
		if (StatConfig.isAutoExceptionCaught()) {
			return;

		} else {
			// Set before the event is built, so other code can see a crash report in progress; any
			// failure afterwards is only logged, so this path does not throw again.
			crashing = true;
			try {
				ErrorEvent errorEvent = new ErrorEvent(context, ErrorType.AUTO_EXCEPTION, throwable.getMessage(), throwable, thread);
				String event_content = errorEvent.toJsonString();

				// Sent synchronously on the calling thread, which is the crashing thread when
				// called from a handler.
				EventSender.getInstance(context).sendContent(event_content);

			} catch (Throwable err) {
				OdkLogger.logErrorWithThrowable("reportCrash", err);
			}
		}
	}

	/**
	 * Overwrites the text stored under cfg_content; getConfigContent returns it, or empty text if
	 * nothing was saved.
	 */
	public void saveConfigContent(String content, String pkgName) {
		prefs.edit().putString(PREFS_KEY_CFG_CONTENT, content).commit();
	}

	public String getConfigContent() {
		return prefs.getString(PREFS_KEY_CFG_CONTENT, "");
	}

	public void updateUser(EventRecord user) {
		saveUser(user);
	}

	/**
	 * Stores the record as one JSON string under the user key, with short keys uid, ut, av, ts and
	 * usi. queryUser reads the same keys, so the two must change together. A failure before commit
	 * leaves the stored value unchanged and is reported with code 8001.
	 */
	public void saveUser(EventRecord user) {

		SharedPreferences.Editor edit = prefs.edit();
		try {
			JSONObject json = new JSONObject();
			json.put("uid", user.getName());
			json.put("ut", user.getPriority());
			json.put("av", user.getContent());
			json.put("ts", user.getTime());
			json.put("usi", user.isRealtime());
			edit.putString(PREFS_KEY_USER, json.toString());
			edit.commit();

		} catch (Throwable err) {
			OdkLogger.logErrorWithThrowable("insertUser", err);
			ErrorReporter.getInstance(appContext).report(err, 8001, "insertUser error : " + err.toString());
		}
	}

	/**
	 * 读取上次存储的用户信息
	 */
	public EventRecord queryUser() {
		String jsonstr = prefs.getString(PREFS_KEY_USER, "");
		// Nothing saved yet means no user, so the result is null.
		if (TextUtils.isEmpty(jsonstr)) {
			return null;
		}
		try {
			// Missing keys fall back to the optString/optInt/optLong defaults (empty text or 0).
			// Malformed JSON is reported with code 8001 and gives null.
			JSONObject json = new JSONObject(jsonstr);
			String name = json.optString("uid");
			int priority = json.optInt("ut");
			String content = json.optString("av");
			long time = json.optLong("ts");
			boolean isRealtime = false;

			// usi is optional and defaults to false; a value that is neither a boolean nor the
			// text true/false throws and ends in the catch, which returns null.
			if (json.has("usi")) {
				isRealtime = json.getBoolean("usi");
			}

			return new EventRecord(name, priority, content, time, isRealtime);
		} catch (Throwable err) {
			OdkLogger.logErrorWithThrowable("queryUser", err);
			ErrorReporter.getInstance(appContext).report(err, 8001, "queryUser error : " + err.toString());
			return null;
		}
	}

	/**
	 * Only on a mobile connection is the gap between the current mobile byte counter and
	 * mobileFlowBaseline added to mobileFlowUsed; otherwise the total comes back unchanged.
	 * Example: baseline 1000, counter 1500, used 0 gives used 500.
	 */
	public long getMobileFlow() {

		NetworkMonitor monitor = NetworkMonitor.getInstance(appContext);
		boolean isMobile = monitor.isMobile();

		if (isMobile) {
			long current = SystemUtils.getMobileTotalFlow(appContext);
			synchronized (this) {
				mobileFlowUsed += current - mobileFlowBaseline;
			}
		}

		return mobileFlowUsed;
	}

	/**
	 * Same scheme as getMobileFlow but for Wi-Fi: on Wi-Fi, the total byte counter minus
	 * totalFlowBaseline is added to totalFlowUsed.
	 */
	public long getTotalFlow() {
		NetworkMonitor monitor = NetworkMonitor.getInstance(appContext);
		boolean isWifi = monitor.isWifi();
		if (isWifi) {
			long current = SystemUtils.getTotalFlow(appContext);
			synchronized (this) {
				totalFlowUsed += current - totalFlowBaseline;
			}
		}
		return totalFlowUsed;
	}

	/**
	 * Reads both device counters before taking the lock, then sets both baselines and zeroes both
	 * used totals in one synchronized block.
	 */
	public void resetFlowCounters() {
		long mobile = SystemUtils.getMobileTotalFlow(appContext);
		long total = SystemUtils.getTotalFlow(appContext);
		synchronized (this) {
			mobileFlowBaseline = mobile;
			totalFlowBaseline = total;
			mobileFlowUsed = 0L;
			totalFlowUsed = 0L;
		}
	}

	/**
	 * Requires both the global StatConfig switch and statisticsEnabled, which starts false and
	 * changes only through setStatisticsEnabled.
	 */
	public boolean isEventReportEnabled() {

		if (!StatConfig.isEnableStatisticsEventReport()) {
			return false;
		}

		return statisticsEnabled;
	}


	/**
	 * Fires only when the cache is empty and a commit is pending. The CAS clears the pending flag,
	 * so two concurrent callers cannot both fire. The callback runs on whichever thread calls
	 * this.
	 */
	private void notifyCommitFinished() {
		if (eventCache.size() == 0 && commitPending.compareAndSet(true, false)) {
			WeakReference<OdkCommitEventCallback> localReference = commitCallbackRef;
			if (localReference != null) {
				OdkCommitEventCallback callback = localReference.get();
				if (callback != null) {
					callback.onEventCommitFinished();
				}
			}
		}
	}

	// event statistics enabled flag
	private boolean statisticsEnabled = false;

	private SendStrategy sendStrategy = new DefaultSendStrategy(this);

	/**
	 * Held weakly so the engine does not keep the callback reachable; if it has been collected, no
	 * notification is delivered.
	 */
	private WeakReference<OdkCommitEventCallback> commitCallbackRef = null;

	/**
	 * True from commitEvents until notifyCommitFinished clears it, so the callback fires at most
	 * once until commitEvents sets it again.
	 */
	private AtomicBoolean commitPending = new AtomicBoolean(false);

	/**
	 * Every field initializer, including those declared further down, runs before this body, so
	 * the scheduler, cache and tasks already exist when InitTask is queued.
	 */
	public StatEngine(Context context) {

		if (context == null) {
			OdkLogger.logError("ODK init The Context can not be null!");
			throw new IllegalArgumentException("init context is null");
		}

		try {
			Context app = context.getApplicationContext();
			if (app == null) {
				OdkLogger.logWarn("ODK init The application is null, use customer context");
				appContext = context;
			} else {
				appContext = app;
			}
			// InitTask is queued before periodicReporter is created and started.
			threadPool.execute(new InitTask(this));

			periodicReporter = new PeriodicReporter(appContext, threadPool);
			periodicReporter.start();

			// 注入异常回调函数
			if (StatConfig.isAutoExceptionCaught()) {
				// The existing default handler is passed to CrashHandler before CrashHandler
				// replaces it as the default.
				Thread.UncaughtExceptionHandler uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
				CrashHandler ck = new CrashHandler(appContext, uncaughtHandler);
				Thread.setDefaultUncaughtExceptionHandler(ck);
			}
		} catch (Throwable err) {
			// Any failure is reported with code 1001 and swallowed, so the constructor still
			// returns an engine.
			ErrorReporter.getInstance(context).report(err, 1001, "init " + err.toString());
			OdkLogger.logErrorWithThrowable("odk init", err);
			OdkLogger.logError("init failed, odk will be disabled");
		}
	}

	// ---------------------------------------------------------
	// ------------本模块接口----------------------------

	public String getAccountId() {
		return accountId;
	}

	public void reportQQ(final Context context, final String qq) {
		if (TextUtils.isEmpty(qq)) {
			OdkLogger.logWarn("qq num is null or empty.");
			return;
		}

		threadPool.execute(new ReportQQTask(this, qq));
	}

	public long getPeriodicValue(Context ctx) {
		return periodicReporter.getPeriodicValue();
	}

	public String getQqNum() {
		// Returns the current value at once, possibly empty. When it is empty, the CAS queues
		// alveRexTask only if no earlier request still holds the flag.
		if (TextUtils.isEmpty(qqNum)) {
			if (alveRexRequested.compareAndSet(false, true)) {
				threadPool.execute(alveRexTask);
			}
		}
		return qqNum;
	}

	public void reportError(Context context, String error) {
		if (TextUtils.isEmpty(error)) {
			OdkLogger.logError("reportError err can not be null!");
			return;
		}

		threadPool.execute(new ReportErrorTask(this, error));
	}



	public void onPause(Context context) {
		if (context == null) {
			OdkLogger.logError("onPause context can not be null");
			return;
		}
		// The context's class name serves as the page name, and the time is read on the caller's
		// thread, so PauseTask records when onPause was called rather than when it runs.
		final String name = context.getClass().getName();
		final long time = System.currentTimeMillis();
		threadPool.execute(new PauseTask(this, name, time));
	}

	public void onResume(Context context) {
		if (context == null) {
			OdkLogger.logError("onResume context can not be null!");
			return;
		}
		// Same capture as onPause, here for ResumeTask.
		final String name = context.getClass().getName();
		final long time = System.currentTimeMillis();
		threadPool.execute(new ResumeTask(this, name, time));
	}

	// 强制发送缓存中数据
	public void flushCache() {
		threadPool.execute(new FlushCacheTask(this));
	}

	public void startNewSession(Context context) {
		threadPool.execute(new NewSessionTask(this));
	}

	public void trackBeginPage(Context context, String pageName) {
		trackBeginPage(context, pageName, null);
	}

	public void trackBeginPage(Context context, String pageName, Map<String, Object> attrs) {
		if (TextUtils.isEmpty(pageName)) {
			OdkLogger.logError("trackBeginPage page name can not be null!");
			return;
		}

		// Manual page calls are dropped while automatic activity statistics are on.
		if (StatConfig.isEnableAutoStatActivity()) {
			OdkLogger.logWarn("trackBeginPage this page " + pageName + " begin will be ignored，" + " because Enable Auto Statistics Activity");
			return;
		}

		final String name = pageName;
		final long time = System.currentTimeMillis();
		// attrs is passed on as the same map reference, not a copy, so later changes by the caller
		// can reach the task.
		final Map<String, Object> attrCopy = attrs;
		threadPool.execute(new TrackBeginPageTask(this, name, time, attrCopy));
	}

	public void trackEndPage(Context context, String pageName) {
		trackEndPage(context, pageName, null);
	}

	public void trackEndPage(Context context, String pageName, Map<String, Object> attrs) {
		if (TextUtils.isEmpty(pageName)) {
			OdkLogger.logError("trackBeginPage page name can not be null!");
			return;
		}

		if (StatConfig.isEnableAutoStatActivity()) {
			OdkLogger.logWarn("trackEndPage this page " + pageName + " end will be ignored，" + " because Enable Auto Statistics Activity");
			return;
		}

		final String name = pageName;
		final long time = System.currentTimeMillis();
		final Map<String, Object> attrCopy = attrs;
		// Mirrors trackBeginPage, but queues TrackEventTask for the end of the page.
		threadPool.execute(new TrackEventTask(this, name, time, attrCopy));
	}

	public void reportException(Context context, Throwable exception) {
		if (exception == null) {
			OdkLogger.logError("reportException exception can not be null!");
			return;
		}

		threadPool.execute(new ReportExceptionTask(this, exception));
	}

	public void trackCustomKVTimeIntervalEvent(Context context, int time_interval, String event_id, Properties value) {
		if (TextUtils.isEmpty(event_id)) {
			OdkLogger.logError("trackCustomKVTimeIntervalEvent event_id can not be null!");
			return;
		}

		threadPool.execute(new TrackKVTimeIntervalEventTask(this, event_id, value, time_interval));
	}

	public void trackCustomBeginEvent(Context context, String event_id, String[] labels, Properties value) {
		if (TextUtils.isEmpty(event_id)) {
			OdkLogger.logError("trackCustomBeginEvent event_id can not be null!");
			return;

		}

		final String event_name = event_id;
		final String[] event_labels = labels;
		final Properties dm = value;

		threadPool.execute(new TrackBeginEventTask(this, event_name, event_labels, dm));
	}

	public void trackCustomEndEvent(Context context, String event_id, String[] labels, Properties value) {
		if (TextUtils.isEmpty(event_id)) {
			OdkLogger.logError("trackCustomEndEvent event_id can not be null!");
			return;
		}

		final String event_name = event_id;
		final String[] event_labels = labels;
		final Properties dm = value;

		threadPool.execute(new TrackEndEventTask(this, event_name, event_labels, dm));

	}

	public void reportAccount(Context context, StatAccount accountInfo) {
		// Rejected when the account object or its account string is null, or the string is empty.
		if (accountInfo == null || accountInfo.getAccount() == null || accountInfo.getAccount().length() <= 0) {
			OdkLogger.logWarn("account is null or empty.");
			return;
		}
		threadPool.execute(new ReportAccountTask(this, accountInfo));
	}

	public void reportAppMonitorStat(Context context, StatAppMonitor appMonitor) {
		if (appMonitor == null) {
			OdkLogger.logError("The StatAppMonitor of StatService.reportAppMonitorStat() can not be null!");
			return;
		}

		// Only the monitor and its interface name are checked here; other fields pass through as
		// given.
		if (appMonitor.getInterfaceName() == null) {
			OdkLogger.logError("The interfaceName of StatAppMonitor on StatService.reportAppMonitorStat() can not be null!");
			return;
		}

		threadPool.execute(new ReportAppMonitorTask(this, appMonitor));
	}


	public void reportGameUser(Context context, StatGameUser gameUser) {
		if (gameUser == null) {
			OdkLogger.logError("The gameUser of StatService.reportGameUser() can not be null!");
			return;
		}

		threadPool.execute(new ReportGameUserTask(this, gameUser));
	}


	public void recordEventWithDuration(long duration, String eventId) {

		StatEvent event = new StatEvent(-1, eventId, 1, 0, System.currentTimeMillis());
		event.setDuration(duration);

		// Unlike trackEvent, this ignores the report strategy: the event always enters the cache.
		eventCache.add(event);

		NetworkMonitor monitor = NetworkMonitor.getInstance(appContext);
		// Online, cached batches go out through free send slots; offline, every batch is handed to
		// EventSender.send.
		if (monitor.isNetworkAvailable()) {
			drainSendQueue();
		} else {
			flushAllEvents();
		}

	}


	public void trackEvent(String key, long duration) {
		if (TextUtils.isEmpty(key)) {
			return;
		}

		StatEvent event = new StatEvent(-1, key, 1, 0, System.currentTimeMillis());
		event.setDuration(duration);

		NetworkMonitor monitor = NetworkMonitor.getInstance(appContext);
		// Offline, every strategy caches the event and schedules a delayed send.
		if (!monitor.isNetworkAvailable()) {
			eventCache.add(event);
			ensureSendScheduled();
			return;
		}

		// EventStatistics counts only events that arrive while a network is available.
		EventStatistics.recordEventCount(appContext, 1);

		OdkStatReportStrategy strategy = StatConfig.getReportStrategy(appContext);

		if (strategy == OdkStatReportStrategy.INSTANT) {
			// sendEvent uses a free send slot, or falls back to the cache when none is free.
			sendEvent(event);
			return;
		}


		switch (strategy) {
			case BATCH:

				eventCache.add(event);
				batchSendIfNeeded();

				break;
			case ONLY_WIFI:
				// Off Wi-Fi, the event waits in the cache for the scheduled send.
				if (monitor.isWifi()) {
					sendEvent(event);
				} else {
					eventCache.add(event);
					ensureSendScheduled();
				}
				break;

			case APP_LAUNCH:
				eventCache.add(event);
				ensureSendScheduled();
				break;

			// Any other strategy neither sends nor caches the event, so it is dropped.
			default:
				break;
		}
	}

	/**
	 * 真正发送数据的方法
	 *
	 * @param event
	 */
	private void sendEvent(StatEvent event) {
		// With a free slot and an empty cache the event goes alone; otherwise it joins the cache
		// and one batch is taken, so cached events go out along with it.
		if (connectionCount < StatConfig.getSendThreadPoolSize()) {
			connectionCount++;
			//如果事件缓存为null,直接发送
			if (eventCache.size() == 0) {
				OdkLogger.logDebug("try send : " + event.getContent());
				//直接发送
				sendSingleEvent(event);
			} else {
				//先将event存到event_cache中
				eventCache.add(event);
				List<StatEvent> events = eventCache.takeBatch();
				sendEvents(events);
			}
		} else {
			// With every slot busy, the event is cached, and a batch goes out only once the cache
			// exceeds the max batch count.
			eventCache.add(event);
			if (eventCache.size() > StatConfig.getMaxBatchReportCount()) {
				List<StatEvent> events = eventCache.takeBatch();
				sendEvents(events);
			}
		}
	}

	// 根据采样配置判断该事件是否需要上报，出错时默认上报
	private boolean canReportThisEvent(String eventId, CustomEvent event) {
		try {
			// Configs are looked up by event id; a config whose value is not a SamplingConfig
			// throws ClassCastException, which the catch turns into reporting the event.
			SamplingConfig config = (SamplingConfig) ConfigRepository.getEventConfigs(appContext).get(eventId);
			if (config == null) {
				return true;
			}
			if (config.getHandleType() == EventHandleType.PERCENT) {
				return isSampledByPercent(eventId, config);
			}
			return isSampledByField(eventId, event, config);
		} catch (Exception err) {
			OdkLogger.logErrorWithThrowable("canReportThisEvent", err);
			ErrorReporter.getInstance(appContext).report(err, 8001, "canReportThisEvent e error : " + err.toString());
			return true;
		}
	}

	/**
	 * A top-level field decides on its own, and the kv object is consulted only when that field is
	 * absent. Example: field uid with suffix 7: value 10007 passes, 10005 is dropped. If neither
	 * holds the field, the event passes.
	 */
	public boolean isSampledByField(String eventId, CustomEvent event, SamplingConfig config) throws JSONException {
		JSONObject json = event.toJsonObject();
		String suffix = config.getSuffix();
		String field = config.getSamplingField();
		if (json.has(field)) {
			String content = json.getString(field);
			if (content.endsWith(suffix)) {
				return true;
			}
			OdkLogger.logDebug("event : " + eventId + " has been irgoed , sampling field is " + field
					+ " , need endsWith is " + suffix + "  , current content is " + content);
			return false;
		}
		// getJSONObject throws JSONException when kv is missing; canReportThisEvent catches it and
		// reports the event.
		JSONObject kv = json.getJSONObject("kv");
		if (kv != null && kv.has(field)) {
			String content = kv.getString(field);
			if (content.endsWith(suffix)) {
				return true;
			}
			OdkLogger.logDebug("event : " + eventId + " has been irgoed , sampling field is " + field
					+ " , need endsWith is " + suffix + "  , current content is " + content);
			return false;
		}
		return true;
	}

	/**
	 * Percent 0 always drops and 100 or more always keeps; otherwise a fresh draw from 0 to 99
	 * keeps the event when the draw is not above percent. Example: percent 30: draw 12 keeps, draw
	 * 45 drops. A negative percent always drops, because draws are never negative.
	 */
	public boolean isSampledByPercent(String eventId, SamplingConfig config) {
		int percent = config.getPercent();
		if (percent == 0) {
			return false;
		}
		if (percent >= 100) {
			return true;
		}
		int random = new Random().nextInt(100);
		if (random <= percent) {
			return true;
		}
		OdkLogger.logDebug("event : " + eventId + " has been irgoed , currentRandom is " + random
				+ " precent is : " + percent);
		return false;
	}

	/**
	 * A non-null callback replaces any stored one and marks a commit pending; CommitEventsTask is
	 * queued in both cases, and notifyCommitFinished fires the callback once the cache is empty.
	 */
	public void commitEvents(OdkCommitEventCallback callback) {
		if (callback != null) {
			commitCallbackRef = new WeakReference<>(callback);
			commitPending.compareAndSet(false, true);
		}
		threadPool.execute(new CommitEventsTask(this));
	}

}
