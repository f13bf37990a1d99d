/*
 * Acts as the per-instance core that routes requests, push registrations and callback work to
 * helper managers, steered by the SharkFactory.Builder it is built from. dispatchRequest is the
 * hub: the public send methods fill in defaults and call it, and it either queues the request on
 * the process proxy's pending list or hands it to requestManager. Lazily created handler threads
 * back the two callback queues and the looper, each created under a lock on this instance. The
 * list getters read from the environment's data source, keyed by config.listId.
 */
package shark;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * SharkImpl 是Shark的内部实现类。
 */
public final class SharkImpl {
    /**
     * Static, so each constructed instance appends its own suffix to the value left by earlier
     * ones, e.g. two instances "a" then "b" give "SharkImpl-a-b".
     */
    public static String TAG = "SharkImpl";


    /**
     * Built in the constructor with this instance passed in; it handles the direct send path and
     * the push registrations made when the process proxy is off.
     */
    public RequestManager requestManager;
    /**
     * Used instead of requestManager when config.useProcessProxy is set, both for queued sends and
     * for push registration.
     */
    public SharkProcessProxy pushManager;
    public StatsManager statsManager;

    public Looper looper;
    /**
     * Created on the first postToCallbackQueue call and not reset afterwards in this class.
     */
    public Handler callbackHandler;
    public Handler outerCallbackHandler;



    /**
     * 配置信息
     */
    public SharkFactory.Builder config;
    public boolean enabled = true;
    public boolean running = true;


    public SharkCipher cipher2;

    /**
     * Sets the global policy on SocketRegistry before anything else, so that
     * SocketRegistry.getInstance can later build its DirProxy from it.
     */
    public SharkImpl(SharkFactory.Builder builder) {

        // 标签附加实例名
        TAG = TAG + "-" + builder.instanceName;

        // 全局设置SocketRegistry监听器
        SocketRegistry.setListener(builder.policy);

        // 配置项
        this.config = builder;
        // Hands the builder's reporter to the statistics object inside the shared environment, so
        // it is in place before the managers are created.
        builder.environment.core.statistics.reporter = builder.reporter;
        cipher2 = builder.policy.createCipher();

        // 各个支撑类的初始化
        this.requestManager = new RequestManager(builder.context, builder.environment, this);
        this.pushManager = new SharkProcessProxy(builder.environment, this);
        this.statsManager = new StatsManager(builder.environment, this);

    }

    /**
     * Joins package and instance name with a dash, e.g. sharkPkg "app" and instanceName "main"
     * give "app-main".
     */
    public final String getIdentifier() {
        return this.config.sharkPkg + "-" + this.config.instanceName;
    }

    /**
     * 发起异步任务
     */
    public final WeakReference<RequestTask> dispatchRequest(
            int pid, int ipcSeqNo,int pushHandlerVer, long pushHandlerId, long callerIdent,
            int cmdId, BaseMessage connInfo, byte[] rawData,
            BaseMessage request, int options, ReportCallback listener,
            TaskExtra msg, long timeout, long pushHandleTimeout, int byapi
    ) {

        String apiName = null;
        // apiName is read only for ProtoPayload connection info; any exception while reading it
        // leaves apiName null.
        if (connInfo != null && connInfo instanceof ProtoPayload) {
            try {
                apiName = ((ProtoPayload) connInfo).extra.apiName;
            } catch (Exception ignored) {
            }
        }

        new StringBuilder()
                .append(" cmdId: ").append(cmdId)
                .append(" apiName: ").append(apiName)
                .append(" callerIdent: ").append(callerIdent)
                .append(" myPid: ").append(android.os.Process.myPid())
                .append(", call from pid: ").append(pid)
                .append(" ipcSeqNo: ").append(ipcSeqNo)
                .append(" flag: ").append(options)
                .append(" callBackTimeout: ").append(timeout);

        WeakReference<RequestTask> ret = null;
        int optionsFinal;

        // 经由进程代理排队发送
        if (config.useProcessProxy) {
            optionsFinal = options;
            // Only requests without bit 0x1000 take the proxy path; requests with it fall through
            // to the direct send below.
            if ((optionsFinal & 0x1000) == 0) {

                SharkProcessProxy pm4 = pushManager;
                // Each queued request takes the next number from the proxy's sequence generator.
                SharkProcessProxy.PushRequest tmpp4
                        = pm4.new PushRequest(pm4.seqGenerator.next(), pushHandlerVer, pushHandlerId, callerIdent, cmdId,  connInfo, rawData, request, optionsFinal, listener, timeout, pushHandleTimeout);
                // The byapi argument is stored as the request's retry count.
                tmpp4.retryCount = byapi;
                // The pending list is shared with the proxy's worker, so it is modified only under
                // the proxy's lock.
                synchronized (pm4.lock) {
                    pm4.pendingRequests.add(tmpp4);
                }
                // Message 1 is sent after the add, so the worker sees the new entry; the caller
                // gets null, as no task reference exists on this path.
                pm4.workHandler.sendEmptyMessage(1);
                return null;
            }
        }

        // Without bidi, a request carrying none of bits 0x800, 0xa00 or 0x200 gets 0x200 added;
        // e.g. options 0x4 become 0x204, while 0x804 stay unchanged.
        if (!config.bidiEnabled
                && (options & 0x800) == 0
                && (options & 0xa00) == 0
                && (options & 0x200) == 0) {
            options = options | 0x200;
        }
        optionsFinal = options;
        ret = requestManager.sendRequest(
                pid, ipcSeqNo,pushHandlerVer, pushHandlerId, callerIdent,
                cmdId, connInfo, rawData,
                request, optionsFinal, listener, msg,
                timeout, pushHandleTimeout, byapi
        );
        return ret;

    }

    /**
     * 以默认超时（60秒）发送请求
     */
    public final WeakReference<RequestTask> sendRequest(
            int cmdId, BaseMessage connInfo,
            BaseMessage request, int options,
            ReportCallback listener
    ) {
        // Fills in the current pid, ipcSeqNo 0, callerIdent 1, no raw data and a timeout of 60000
        // ms.
        return dispatchRequest(
                Process.myPid(), 0,0, 0, 1,
                cmdId, connInfo, null,
                request, options, listener, null,
                60000, 0,0
        );
    }

    /**
     * 以指定超时发送请求
     */
    public final WeakReference<RequestTask> sendRequestWithTimeout(
            int cmdId, BaseMessage connInfo,
            BaseMessage request, int options,
            ReportCallback listener, long timeout
    ) {
        return dispatchRequest(
                Process.myPid(), 0,0,0, 1,
                cmdId, connInfo, null,
                request, options, listener, null,
                timeout, 0,0
        );
    }

    public final WeakReference<RequestTask> sendRawRequest(
            int cmdId, byte[] rawData, int options,
            RawDataCallback listener, long timeout
    ) {

        // Sends raw bytes with no connection info or message, so in the direct path no apiName is
        // read.
        return dispatchRequest(
                Process.myPid(), 0,0,0, 1,
                cmdId, null, rawData,
                null, options, listener, null,
                timeout, 0,0
        );
    }

    /**
     * Delegates to unregisterPush, keyed by pid alone on requestManager, or by pid and cmdId on
     * the proxy.
     */
    public final PushHandler getConnection(int pid, int cmdId) {
        if (!config.useProcessProxy) {
            return requestManager.unregisterPush(pid);
        } else {
            return pushManager.unregisterPush(pid, cmdId);
        }
    }

    // 仅在bidiEnabled时直接向requestManager注册
    public final void completeRequest(
            int pid, BaseMessage connInfo,
            PushHandler pushHandler
    ) {
        if (!config.bidiEnabled) {
            return;
        }
        long callerIdent = 0;
        // Registers with callerIdent 0 and keep-alive off.
        requestManager.registerPush(callerIdent, pid, connInfo, pushHandler, false);
    }

    // 按配置交给requestManager或进程代理注册，代理的异常被忽略
    public final void cancelRequest(
            long pushHandlerId, int pid,
            BaseMessage connInfo, int cmdId,
            PushHandler pushHandler, boolean isKeepAlive
    ) {
        if (!config.useProcessProxy) {
            requestManager.registerPush(pushHandlerId, pid, connInfo, pushHandler, isKeepAlive);
        } else {
            try {
                pushManager.registerPush(pushHandlerId, pid, connInfo, cmdId, pushHandler);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Post to callback queue
     *
     * @param runnable
     */
    public final void postToCallbackQueue(Runnable runnable) {

        synchronized (this) {
            // HandlerThread.getLooper returns null for a thread that is not alive, so the thread
            // is started before its looper is read.
            if (this.callbackHandler == null) {
                HandlerThread thread = SharkThreads.obtainHandlerThread("Shark-Callback-Queue-" + this.config.instanceName, -1);
                startHandlerThreadHooked(thread);
                this.callbackHandler = new Handler(thread.getLooper());
            }
        }
        // Posting happens outside the lock; once set, the handler field is not replaced in this
        // class.
        this.callbackHandler.post(runnable);

    }

    @HookPoint("start")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    public static void startThreadHooked(HandlerThread thread) {
        // Starts the thread directly when the hooker reports it did not start it.
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }


    @HookPoint("start")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookTarget(value = "android.os.HandlerThread", scope = Scope.ALL_SELF)
    public static void startHandlerThreadHooked(HandlerThread thread) {
        // Falls back to startThreadHooked, which in turn falls back to Thread.start.
        if (!ThreadHooker.startHandlerThread(thread)) {
            startThreadHooked(thread);
        }
    }


    /**
     * Post to outer callback queue
     *
     * @param runnable
     */
    public final void postToOuterCallbackQueue(Runnable runnable) {

        synchronized (this) {
            // Uses its own thread, separate from the inner callback queue, so work posted here
            // runs apart from work posted through postToCallbackQueue.
            if (this.outerCallbackHandler == null) {
                HandlerThread thread = SharkThreads.obtainHandlerThread("Shark-Callback-Queue-Outer-" + this.config.instanceName, -1);
                startHandlerThreadHooked(thread);
                this.outerCallbackHandler = new Handler(thread.getLooper());
            }
        }
        this.outerCallbackHandler.post(runnable);

    }

    /**
     * 获取一级列表。
     *
     * @return 一级列表的字符数组。
     */
    public final List<String> getPrimaryList() {
        AbstractDataSource dataSource = config.environment.getDataSource();
        IpAddressManager.getDefaultIpStack();
        return dataSource.fetchItems(config.listId);
    }
    public final List<String> getSecondaryList() {
        AbstractDataSource dataSource = config.environment.getDataSource();
        // Unlike most of the getters, this one passes the default IP stack to the data source
        // query.
        return dataSource.fetchItemsRange(config.listId, IpAddressManager.getDefaultIpStack());
    }
    public final List<String> getTertiaryList() {
        AbstractDataSource dataSource = config.environment.getDataSource();
        IpAddressManager.getDefaultIpStack();
        return dataSource.fetchExtras(config.listId);
    }
    public final List<String> getQuaternaryList() {
        AbstractDataSource dataSource = config.environment.getDataSource();
        IpAddressManager.getDefaultIpStack();
        return dataSource.fetchNames(config.listId);
    }
    public final List<String> getQuinaryList() {
        AbstractDataSource dataSource = config.environment.getDataSource();
        IpAddressManager.getDefaultIpStack();
        return dataSource.fetchDescriptions(config.listId);
    }
    public final List<String> getSenaryList() {
        AbstractDataSource dataSource = config.environment.getDataSource();
        // Like getSecondaryList, the key range query is filtered by the default IP stack.
        return dataSource.fetchKeysRange(config.listId, IpAddressManager.getDefaultIpStack());
    }
    public final List<String> getFallbackList() {
        AbstractDataSource dataSource = config.environment.getDataSource();
        IpAddressManager.getDefaultIpStack();
        return dataSource.fetchKeys(config.listId);
    }
    public final List<String> getDefaultList() {
        IpAddressManager.getDefaultIpStack();
        ArrayList<String> list = new ArrayList<>();
        return list.size() == 0 ? getFallbackList() : list;
    }
    public final List<String> getDefaultListOrFallback() {
        IpAddressManager.getDefaultIpStack();
        ArrayList<String> list = new ArrayList<>();
        return list.size() == 0 ? getTertiaryList() : list;
    }

    /**
     * Reports the data source's version as the status value.
     */
    public final int getStatus() {
        AbstractDataSource dataSource = config.environment.getDataSource();
        return dataSource.getVersion();
    }

    /**
     * Flush
     */
    public final void flush() {
        // Flushing is skipped entirely when the config disables it.
        if (config.flushEnabled) {
            requestManager.flush();
        }
    }


    public final Looper getLooper() {
        // Holds the lock while creating and returning, so concurrent first callers share one
        // looper thread.
        synchronized (this) {
            if (this.looper == null) {
                HandlerThread thread = SharkThreads.obtainHandlerThread("Shark-Looper-" + this.config.instanceName, -1);
                startHandlerThreadHooked(thread);
                this.looper = thread.getLooper();
            }
            return this.looper;
        }
    }



}
