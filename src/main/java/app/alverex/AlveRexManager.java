/*
 * Obtains a device identifier (the alverex), keeps it in the shared OmgIdCache.instance and
 * reports it to a registered AlveRexCallback. One instance is built by createInstance or
 * createInstanceFull, and the constructor queues a GetLocalOmgidRunnable on the single-thread
 * executor. initAlveRexWithEnv either queues listener behind an in-flight load or fetch, or calls
 * doGetAlveRex. doGetAlveRex may start an AlveRexFetcher, whose outcome comes back through
 * ManagerCallbackAdapter into notifyAlveRexResult, and notifyCallBackLocal delivers it.
 * Configuration strings are static fields set by the factories and read through getters that turn
 * null into an empty string.
 */
package app.alverex;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.omgid.GetLocalOmgidRunnable;
import com.tencent.omgid.ResetRunnable;
import com.tencent.omgid.StateUpdateRunnable;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.network.ErrorReport;
import com.tencent.omgid.network.AlveRexFetcher;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import telemetry.env.OmgId;
import telemetry.env.OmgIdCache;
import app.alverex.listener.Reporter;
import alverex.storage.AlveRexStore;
import telemetry.task.SlotCallback;
import telemetry.task.TaskRunner;
import alverex.sdk.core.util.CommonUtils;
import com.tencent.qqlive.offlinedownloader.utils.TDUtils;
import alverex.sdk.core.util.Log2;
import com.tencent.qqlive.utils.AppNetworkUtils;

/**
 * Singleton driving the alverex lifecycle through state, whose values 0 to 6 are named in
 * stateToString.
 */
public class AlveRexManager {

    /**
     * Volatile so that the double-checked locking in both factories never hands out a partly
     * constructed instance.
     */
    public volatile static AlveRexManager instance;
    public static Context appContext;
    public static String sdkToken;
    public static String qua;
    public static String extraToken;
    public static String sdkChannel;
    public static String appId;
    public static String guid;
    /**
     * One worker thread with a queue capped at 512, so the local load, listener runs and fetches
     * run one at a time in submission order. A direct submit beyond that cap throws
     * RejectedExecutionException under the pool's default AbortPolicy.
     */
    public static final ThreadPoolExecutor executor  = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(512));
    public volatile AlveRexCallback callback;
    /**
     * The most recently queued listener task. It is read and replaced only inside
     * synchronized(this) in initAlveRexWithEnv.
     */
    public RunnableFuture future;
    /**
     * Set by loadLocalAlveRex when no previous alverex was loaded. It lets one successful 5-to-6
     * refresh report to the callback, and is then cleared.
     */
    public boolean needNotify = false;
    // 状态值含义见stateToString
    public AtomicInteger state =  new AtomicInteger(0);
    /**
     * Time in milliseconds of the last successful fetch, also written to storage. doGetAlveRex and
     * isExpired test it with CommonUtils.isToday.
     */
    public AtomicLong lastCheckTime = new AtomicLong(0);
    public ResetRunnable listener = new ResetRunnable(this, null);

    /**
     * Counts failures of the first fetch (state 3) and sets the retry delay in
     * notifyAlveRexResult.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    public AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * Starts empty and is replaced by the TDUtils device id after a successful fetch whenever the
     * two differ.
     */
    public String devicesId = "";
    public AlveRexStore storage;
    public SlotCallback alveRexCallback = new ManagerCallbackAdapter(this);
    /**
     * Volatile so that a value set on one thread is seen by readers on others. setCustomAlveRex
     * accepts only non-empty values.
     */
    public volatile String customAlveRex = "";

    public static AlveRexManager getInstance() {
        return instance;
    }

    /**
     * Later calls return the existing instance and ignore every argument, including new tokens.
     * The static setters run inside the lock, after the constructor has already queued the local
     * load.
     */
    public static AlveRexManager createInstance(Context context, String appId, String sdkToken, String guid, String qua, String sdkChannel) {
        if (null == instance) {
            synchronized (AlveRexManager.class) {
                if (null == instance) {
                    instance = new AlveRexManager(context, appId,guid);
                    setQua(qua);
                    setSdkChannel(sdkChannel);
                    setSdkToken(sdkToken);
                }
            }
        }
        return instance;
    }

    /**
     * Same as createInstance but also sets extraToken. Whichever factory runs first decides the
     * values used.
     */
    public static AlveRexManager createInstanceFull(Context context, String appId, String sdkToken, String guid, String qua, String sdkChannel, String extraToken) {
        if (null == instance) {
            synchronized (AlveRexManager.class) {
                if (null == instance) {
                    instance = new AlveRexManager(context, appId,guid);
                    setQua(qua);
                    setExtraToken(extraToken);
                    setSdkChannel(sdkChannel);
                    setSdkToken(sdkToken);
                }
            }
        }
        return instance;
    }

    /**
     * appId and guid are static fields, shared by every instance. Keeps the application context,
     * so a caller's Activity is not retained. State 1 is set before the local load is queued, so
     * initAlveRex calls made meanwhile go through listener instead of doGetAlveRex.
     */
    public AlveRexManager(Context context, String appId, String guid) {
        appContext = context.getApplicationContext();
        this.appId = appId;
        this.guid = guid;
        storage = AlveRexStore.getInstance(appContext);
        state.set(1);
        submitTask(executor, new GetLocalOmgidRunnable(this, null));
        Log2.info("init complete, sdk version = " + AlveRexConfig.getVersion() + " appid = " + appId  + " guid = " + guid);
    }

    /**
     * On success, records the device id and check time, then moves state 3 or 5 to 6. On failure,
     * moves 3 to 2 with a delayed retry, or moves 5 to 4.
     */
    private void notifyAlveRexResult(boolean result) {

        new StringBuilder().append("get alverex ").append((result == true ? "successful" : "failed")).toString();
        Log2.debug("onResult " + result + " state = " + stateToString(state.get()));
        if (result) {
            String currentDevicesId = TDUtils.getDeviceId(appContext);
            if (!devicesId.equals(currentDevicesId)) {
                Log2.debug("devices id not equals last  :" + devicesId + " , now : " + currentDevicesId);
                devicesId = currentDevicesId;
                // Written to preferences only when the id changed, under the key that
                // loadDevicesId reads.
                saveDevicesId();
            }
            long currentTime = System.currentTimeMillis();
            // Set before the state moves to 6, so a later doGetAlveRex that sees state 6 also sees
            // today's time and makes no new request.
            lastCheckTime.set(currentTime);
            storage.setLastCheckTime(currentTime);
            // A first fetch always reports, because the caller has had no id yet.
            if (state.get() == 3) {
                state.compareAndSet(3, 6);
                notifyCallBackLocal();
            } else {
                // A refresh reports only when needNotify is set, because doGetAlveRex already
                // reported the local id when it moved to 5.
                if (state.compareAndSet(5, 6)) {
                     if (needNotify) {
                         notifyCallBackLocal();
                         needNotify = false;
                     }
                }
            }
        } else {
            if (state.compareAndSet(3, 2)) {
                // getAndIncrement returns the count from before this failure. Failures one to
                // three schedule retries after 5, 10 and 15 seconds (incremented count times 5000
                // ms), and the fourth gives up, leaving state 2.
                if (retryCount.getAndIncrement() == 3) {
                    return;
                }
                // Offline, no retry is scheduled and state stays 2, so a later initAlveRex call
                // takes the 2-to-3 path in doGetAlveRex and fetches again.
                if (!AppNetworkUtils.isNetworkConnected(appContext)) {
                    return;
                }
                // The retry runs StateUpdateRunnable on the main looper after the delay.
                Handler mainThreadHandler = new Handler(appContext.getMainLooper());
                mainThreadHandler.postDelayed(new StateUpdateRunnable(this), retryCount.get() * 5 * 1000);
            }else if (!state.compareAndSet(5, 4)){

            }

        }
    }

    @HookWhitelist({"com.tencent.rfix.loader+","com.tencent.tinker.loader+","com.tencent.mobileqq.qfix+","com.tencent.mobileqq.commonutils+","com.tencent.videolite.android.aop.ThreadHooker"})
    @HookTarget(value = "java.util.concurrent.ExecutorService", scope = Scope.ALL)
    @HookPoint("submit")
    public static Future submitTask(ThreadPoolExecutor threadPoolExecutor, Runnable runnable) {
        Future future = ThreadHooker.submit(threadPoolExecutor, runnable);
        return future != null ? future : threadPoolExecutor.submit(runnable);
    }


    /**
     * planKey goes to the fetcher unchanged, and its boolean outcome reaches notifyAlveRexResult
     * through alveRexCallback.
     */
    private void startRequest(String planKey) {
        AlveRexFetcher fetcher = new AlveRexFetcher(appContext, planKey, alveRexCallback);
        submitTask(executor, fetcher);
    }

    private boolean isExpired() {
        return !CommonUtils.isToday(lastCheckTime.get());
    }

    /**
     * These getters map null to an empty string, so callers can concatenate or compare the values
     * without null checks.
     */
    public static String getSdkToken() {
        return sdkToken == null ? "" : sdkToken;
    }

    public static String getQua() {
        return qua == null ? "" : qua;
    }

    public static String getExtraToken() {
        return extraToken == null ? "" : extraToken;
    }

    public static String getSdkChannel() {
        return sdkChannel == null ? "" : sdkChannel;
    }

    public static String getAppId() {
        return appId == null ? "" : appId;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getGuid() {
        return guid == null ? "" : guid;
    }

    public static void setSdkToken(String sdkToken) {
        AlveRexManager.sdkToken = sdkToken;
    }

    public static void setQua(String qua) {
        AlveRexManager.qua = qua;
    }

    public static void setExtraToken(String extraToken) {
        AlveRexManager.extraToken = extraToken;
    }

    public static void setSdkChannel(String sdkChannel) {
        AlveRexManager.sdkChannel = sdkChannel;
    }

    /**
     * Any value outside 0 to 6 gives "unknown state " followed by the number instead of throwing.
     */
    public static String stateToString(int state) {
        String result = "";
        switch (state) {
            case 0:
                result = "STATE_NONE";
                break;
            case 1:
                result = "STATE_GETTING_LOCAL_ALVEREX";
                break;
            case 2:
                result = "STATE_NO_LOCAL_ALVEREX";
                break;
            case 3:
                result = "STATE_FIRST_GET_OMGIDING";
                break;
            case 4:
                result = "STATE_LOCAL_ALVEREX_NEED_CHECK_TODAY";
                break;
            case 5:
                result = "STATE_LOCAL_ALVEREX_CHECKING";
                break;
            case 6:
                result = "STATE_LOCAL_ALVEREX_NO_NEED_CHECK_TODAY";
                break;
            default:
                result = "unknown state " + state;
                break;
        }
        return result;
    }


    /**
     * State 6 reports the cached alverex at once and ends if checked today, otherwise moves 6 to 5
     * and refreshes. State 2 moves to 3 and fetches. State 4 reports the local id, then moves 4 to
     * 5 and refreshes. Any other state, or a lost compareAndSet race, is reported as error 818.
     */
    public void doGetAlveRex(String planKey) {
        if (state.get() == 6) {
            notifyCallBackLocal();
            if (CommonUtils.isToday(lastCheckTime.get())) {
                return;
            } else {
                if (state.compareAndSet(6, 5)) {
                    startRequest(planKey);
                    return;
                } else {
                    Log2.debug("initAlveRex mSate from  NO_NEED_CHECK to CHECKING failed, current state =  " + state);
                }
            }
        }

        if (state.compareAndSet(2, 3)) {
            startRequest(planKey);
            return;
        }
        // Reporting before the CAS gives the caller the stored id at once, even if the refresh
        // that follows fails.
        if (state.get() == 4) {
            //立即回调本地OmgId
            notifyCallBackLocal();
        }
        if (state.compareAndSet(4, 5)) {
            startRequest(planKey);
            return;
        }
        // When called from initAlveRexWithEnv, this is reached only for state 0 or after a lost
        // race, since that method routes states 1, 3 and 5 to listener.
        IllegalParamException exception = new IllegalParamException(818, "doGetAlveRex error state = " + state.get());
        TaskRunner.post(new ErrorReport(appContext, exception, OmgIdCache.instance));
    }

    /**
     * Returns at once, ignoring isForce, when OmgIdCache.instance is already set. After
     * storage.loadAlveRex, a missing cache or missing previous id sets needNotify, so the next
     * successful refresh reports to the callback.
     */
    public void loadLocalAlveRex(boolean isForce) {
        if (OmgIdCache.instance != null) {
            return;
        }
        storage.loadAlveRex(appContext, isForce);

        if (null == OmgIdCache.instance || null == OmgIdCache.instance.previous) {
            needNotify = true;
        }
    }


    /**
     * Reads from preferences rather than the in-memory devicesId, and returns null when nothing
     * has been saved yet.
     */
    String getStoredDevicesId() {
        return loadDevicesId();
    }

    private void saveDevicesId() {
        storage.getPreferences().putString("devices_ids", devicesId);
    }

    private String loadDevicesId() {
        String devicesIds = storage.getPreferences().getString("devices_ids", null);
        return devicesIds;
    }

    /**
     * Reads callback and the cache once into locals, so a concurrent clearCallback or cache swap
     * cannot change them mid-call. Nothing is delivered without a cache, a callback and a
     * non-empty current alverex; the previous alverex may be passed empty.
     */
    private void notifyCallBackLocal() {
        AlveRexCallback callbackLocal = callback;
        OmgIdCache cache = OmgIdCache.instance;
        if (null == cache) {
            Log2.error("notifyCallBackLocal mAlverexHolder is null, mState = " + stateToString(state.get()));
            return;
        }
        if (callbackLocal != null) {
            OmgId alverexItem = cache.current;
            if (null == alverexItem) {
                Log2.debug("notifyCallBackLocal alverexItem is null");
                return;
            }
            String alverex = alverexItem.alveRex;
            OmgId otheridItem = cache.previous;
            String otherid = "";
            if (otheridItem != null) {
                otherid = otheridItem.alveRex;
            } else {
                Log2.debug("notifyCallBackLocal otheridItem is null");
            }
            if (TextUtils.isEmpty(alverex)) {
                Log2.debug("notifyCallBackLocal alverex is null");
                return;
            }
            if (TextUtils.isEmpty(otherid)) {
                Log2.debug("notifyCallBackLocal otherid is null");
            }
            callbackLocal.onResult(0, alverex, otherid);
        } else {
            Log2.debug("notifyCallBackLocal OnOmgEntityDispatchCallback is null");
        }
    }

    /**
     * @return 设备id
     */
    public String getDevicesId() {
        return devicesId;
    }

    /**
     * @return 自定义omgid
     */
    public String getCustomAlveRex() {
        return customAlveRex;
    }

    /**
     * 初始化omgid，可多次调用
     * @param callback omgid回调
     */
    public void initAlveRex(AlveRexCallback callback) {
        initAlveRexWithEnv(callback, null);
    }
    /**
     * 初始化omgid，并设置上报host，可多次调用
     * @param callback omgid回调
     * @param host 上报host，为空时不修改
     */
    public void initAlveRexWithEnv(AlveRexCallback callback, String host) {
        try {
            // A null callback keeps the one already registered, so repeated calls may pass null.
            if (null != callback) {
                this.callback = callback;
            }
            // An empty host leaves the report host unchanged. The same value is also passed to
            // doGetAlveRex as planKey.
            AlveRexConfig.setBossReportUrl(host);
            Log2.debug("initAlveRex mSate = " + stateToString(state.get()));
            // States 1, 3 and 5 mean a load or fetch is in flight. Instead of starting another,
            // listener is queued behind it on the single-thread executor.
            if (state.get() == 1 || state.get() == 3 || state.get() == 5) {
                synchronized (this) {
                    // Removing the previously queued listener before resubmitting keeps repeated
                    // calls from piling up listener runs; remove has no effect on a task that has
                    // already started.
                    if (future != null) {
                        executor.remove(future);
                    }
                    future = (RunnableFuture) submitTask(executor, listener);
                }
            } else {
                doGetAlveRex(host);
            }
        } catch (Throwable e) {
            Log2.exception("initAlveRex", e);
            IllegalParamException exception = new IllegalParamException(816, "initAlveRex " + e.toString());
            exception.setSourceThrowable(e);
            TaskRunner.post(new ErrorReport(appContext, exception, OmgIdCache.instance));
        }
    }

    /**
     * 上报异常
     */
    public void reportError(IllegalParamException exception) {
        // Posts the ErrorReport and also passes the exception to a configured Reporter. The error
        // paths in initAlveRexWithEnv and doGetAlveRex post ErrorReport directly and skip the
        // Reporter.
        TaskRunner.post(new ErrorReport(appContext, exception, OmgIdCache.instance));
        Reporter reporter = AlveRexConfig.getReporter();
        if (null != reporter) {
            reporter.onError(exception);
        }
    }

    /**
     * 设置自定义omgid
     */
    public void setCustomAlveRex(String customAlveRex) {
        // Empty input is ignored, so a custom id that has been set cannot be cleared here.
        if (TextUtils.isEmpty(customAlveRex)) {
            return;
        }
        this.customAlveRex = customAlveRex;
        if (pending.get()) {

        }
    }

    /**
     * 清理回调引用
     */
    public void clearCallback() {
        // After this, notifyCallBackLocal delivers nothing until initAlveRex sets a new callback.
        this.callback = null;
    }


    /**
     * Forwards fetch results from AlveRexFetcher to notifyAlveRexResult.
     */
    private class ManagerCallbackAdapter implements SlotCallback {

        private final AlveRexManager manager;


        private ManagerCallbackAdapter(AlveRexManager manager) {
            this.manager = manager;
        }

        @Override
        public void onResult(boolean result) {
            manager.notifyAlveRexResult(result);
        }
    }
}
