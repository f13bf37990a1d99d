/*
 * Wraps executor creation, task submission and thread starting so that, when a remote flag turns
 * the hook on, pools are registered through weak references and thread-creation out-of-memory
 * failures are retried after idle threads are freed. Most factory methods register the pool in
 * sThreadPools, and those given no factory name threads after the calling class. The submit,
 * execute and start wrappers first use reflection to check that the target's class does not
 * declare its own version of the wrapped method. They then make the call, and on an OOM whose
 * message begins with pthread_create they run System.gc and trimThreadPools before one retry.
 * Trimming briefly shrinks each pool's keep-alive so idle threads exit, then restores the saved
 * settings. A main-looper handler repeats the memory check every CHECK_INTERVAL milliseconds while
 * the hook is on.
 */
package com.tencent.videolite.android.aop;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import app.config.flags.AppContextHolder;
import app.gesture.ProcessMemoryReader;
import app.config.flags.RemoteConfig;

public class ThreadHooker {
    public static final String TAG = "ThreadHooker";
    /**
     * Upper bound, in milliseconds, that tryReleaseStubThread waits for the stub thread to clear
     * sStubThread.
     */
    public static final long MAX_STUB_THREAD_EXIT_TIME = 100;
    /**
     * Upper bound, in milliseconds, that trimThreadPools waits on each pool for idle threads to
     * exit.
     */
    public static final long MAX_THREAD_POOL_TRIM_TIME = 100;
    /**
     * Keep-alive in milliseconds applied during a trim; it must stay above zero because
     * allowCoreThreadTimeOut(true) rejects a zero keep-alive.
     */
    public static final long MIN_KEEP_ALIVE_TIME = 1;
    /**
     * Stack size requested for the stub thread: 200 * 1024 = 204800 bytes.
     */
    public static final long STUB_THREAD_STACK_SIZE = 200 * 1024;
    /**
     * With MAX_VSS at 4294967296, isVssCelling reports a ceiling once the value exceeds about
     * 3.65e9, i.e. 85% of it.
     */
    public static final float VSS_CELLING_THRESHOLD = 0.85f;
    public static final long MAX_VSS = 4L * 1024 * 1024 * 1024;
    /**
     * Delay in milliseconds between memory checks, i.e. 15 seconds.
     */
    public static final long CHECK_INTERVAL = 15_000;

    /**
     * Registered pools keyed by their hashCode; the values are weak, so a pool can be collected,
     * after which trimming skips it.
     */
    public static Map<Integer, MyWeakReference<ThreadPoolExecutor>> sThreadPools = new ConcurrentHashMap<>();
    /**
     * Saved settings per pool, restored after each trim; the key's hash is fixed, so a fresh
     * MyWeakReference to the same pool finds the entry.
     */
    public static Map<MyWeakReference<ThreadPoolExecutor>, ThreadPoolConfig> sThreadPoolConfigMap = new ConcurrentHashMap<>();

    /**
     * Per-method caches, keyed by pool hashCode, of whether the wrapped call may be made on that
     * pool; trySaveThreadPool fills each entry once, so reflection runs only on first use.
     */
    public static Map<Integer, Boolean> sExecuteRunnableHookableMap = new ConcurrentHashMap<>();
    public static Map<Integer, Boolean> sSubmitRunnableHookableMap = new ConcurrentHashMap<>();
    public static Map<Integer, Boolean> sSubmitCallableHookableMap = new ConcurrentHashMap<>();
    public static Map<Integer, Boolean> sSubmitRunableWithResultHookableMap = new ConcurrentHashMap<>();

    /**
     * Matches the default names given to unnamed threads, such as Thread-12; startThread replaces
     * such names with the caller's class name.
     */
    public static final Pattern sAnonymousThreadNamePattern = Pattern.compile("Thread-[0-9]+");

    /**
     * Blocks the stub thread until tryReleaseStubThread counts it down; volatile because it is
     * replaced and cleared from different threads.
     */
    public static volatile CountDownLatch stubThreadReleaseLatch = new CountDownLatch(1);

    public static Thread sStubThread = null;

    /**
     * Read once at class load; with the default of 1 the hook is on, and any other value makes the
     * wrappers fall back to plain Executors calls or report that nothing was done.
     */
    public static boolean sNeedHook = RemoteConfig.getInt("white_crash_fix_config", "pthread_create_fix", 1) == 1;

    public static final int MSG_CHECK_MEMORY_CELLING = 1;
    /**
     * Bound to the main looper, so check messages are handled there; the handler moves the
     * trimming work off that thread.
     */
    public static final Handler sHandler = new MemoryCheckHandler(Looper.getMainLooper());
    static {
        // The loop is started only when hooking is on; MemoryCheckHandler queues each later check
        // itself.
        if (sNeedHook) {
            sHandler.sendEmptyMessageDelayed(MSG_CHECK_MEMORY_CELLING, CHECK_INTERVAL);
        }
    }

    /**
     * With no factory given, threads are named like CallerClass-1, taken from stack depth 4, and
     * the pool is registered for trimming.
     */
    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize) {
        if (!sNeedHook) {
            return Executors.newScheduledThreadPool(corePoolSize);
        }
        String className = getCallerClass(4);
        ScheduledExecutorService service = Executors.newScheduledThreadPool(corePoolSize , new MyThreadFactory(className));
        cacheThreadPool(service);
        AppContextHolder.isDebug();
        return service;
    }

    /**
     * The caller's factory is kept, so thread names stay as that factory sets them; only
     * registration is added.
     */
    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        if (!sNeedHook) {
            return Executors.newScheduledThreadPool(corePoolSize, threadFactory);
        }
        ScheduledExecutorService service = Executors.newScheduledThreadPool(corePoolSize, threadFactory);
        cacheThreadPool(service);
        if (AppContextHolder.isDebug()) {
            String message = "new scheduled thread pool with threadFactory ,corePoolSize :" + corePoolSize + ", caller: " + getCallerClass(4);
        }
        return service;
    }

    public static ExecutorService newCachedThreadPool() {
        if (!sNeedHook) {
            return Executors.newCachedThreadPool();
        }
        String className = getCallerClass(4);
        ExecutorService service = Executors.newCachedThreadPool(new MyThreadFactory(className));
        cacheThreadPool(service);
        AppContextHolder.isDebug();
        return service;
    }

    public static ExecutorService newCachedThreadPool(ThreadFactory threadFactory) {
        if (!sNeedHook) {
            return Executors.newCachedThreadPool(threadFactory);
        }
        ExecutorService service = Executors.newCachedThreadPool(threadFactory);
        cacheThreadPool(service);
        AppContextHolder.isDebug();
        return service;
    }

    /**
     * The result is not passed to cacheThreadPool here, so the pool only becomes trimmable if a
     * later submit or execute wrapper registers it through trySaveThreadPool.
     */
    public static ExecutorService newFixedThreadPool(int nThreads) {
        if (!sNeedHook) {
            return Executors
                    .newFixedThreadPool(nThreads);
        }
        String className = getCallerClass(4);
        ExecutorService service = Executors.newFixedThreadPool(nThreads, new MyThreadFactory(className));
            /* 此处的线程池未缓存回收 */
        AppContextHolder.isDebug();
        return service;
    }

    public static ExecutorService newFixedThreadPool(int nThreads, ThreadFactory threadFactory) {
        if (!sNeedHook) {
            return Executors.newFixedThreadPool(nThreads, threadFactory);
        }
        ExecutorService service = Executors.newFixedThreadPool(nThreads, threadFactory);
        cacheThreadPool(service);
        AppContextHolder.isDebug();
        return service;
    }

    /**
     * Returns null without submitting when the hook is off, the service is not a
     * ThreadPoolExecutor, or its class declares submit(Runnable); a non-null Future means the task
     * was queued here.
     */
    public static Future<?> submit(ExecutorService service, Runnable runnable) {
        if (!sNeedHook) {
            return null;
        }
        if (!(service instanceof ThreadPoolExecutor)) {
            return null;
        }

        ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) service;
        if (trySaveThreadPool(poolExecutor, sSubmitRunnableHookableMap, "submit", Runnable.class)) {
            try {
                return poolExecutor.submit(runnable);
            } catch (OutOfMemoryError e) {
                // Only thread-creation failures are retried, and only once, after freeing memory
                // and idle threads; an OOM thrown by the retry reaches the caller.
                if (isRetryableOOM(e)) {
                    // 释放内存和空闲线程后重试
                    System.gc();
                    trimThreadPools();
                    return poolExecutor.submit(runnable);
                } else {
                    throw e;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Same flow as the Runnable overload, with its own hookable cache because a subclass may
     * override submit(Callable) alone.
     */
    public static Future<?> submit(ExecutorService service, Callable<?> callable) {
        if (!sNeedHook) {
            return null;
        }
        if (!(service instanceof ThreadPoolExecutor)) {
            return null;
        }

        ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) service;
        if (trySaveThreadPool(poolExecutor, sSubmitCallableHookableMap,"submit", Callable.class)) {
            try {
                return poolExecutor.submit(callable);
            } catch (OutOfMemoryError e) {
                if (isRetryableOOM(e)) {
                    // 释放内存和空闲线程后重试
                    System.gc();
                    trimThreadPools();
                    return poolExecutor.submit(callable);
                } else {
                    throw e;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Hookability is checked against submit(Runnable, Object), the erased signature of
     * submit(Runnable, T).
     */
    public static <T> Future<T> submit(ExecutorService executorService, Runnable task, T result) {
        if (!sNeedHook) {
            return null;
        }
        if (!(executorService instanceof ThreadPoolExecutor)) {
            return null;
        }

        ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) executorService;
        if (trySaveThreadPool(poolExecutor, sSubmitRunableWithResultHookableMap, "submit", Runnable.class, Object.class)) {
            try {
                return poolExecutor.submit(task, result);
            } catch (OutOfMemoryError e) {
                if (isRetryableOOM(e)) {
                    // 释放内存和空闲线程后重试
                    System.gc();
                    trimThreadPools();
                    return poolExecutor.submit(task, result);
                } else {
                    throw e;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Returns true only once the task has been handed to execute; false means nothing was run, for
     * example when the pool's class declares its own execute(Runnable).
     */
    public static boolean execute(ExecutorService service, Runnable runnable) {
        if (!sNeedHook) {
            return false;
        }
        if (!(service instanceof ThreadPoolExecutor)) {
            return false;
        }

        ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) service;
        if (trySaveThreadPool(poolExecutor, sExecuteRunnableHookableMap, "execute", Runnable.class)) {
            try {
                poolExecutor.execute(runnable);
                return true;
            } catch (OutOfMemoryError e) {
                if (isRetryableOOM(e)) {
                    // 释放内存和空闲线程后重试
                    System.gc();
                    trimThreadPools();
                    poolExecutor.execute(runnable);
                    return true;
                } else {
                    throw e;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * A default-named thread is renamed after the caller before hookability is checked, so the
     * rename happens even when false is then returned and the thread is not started.
     */
    public static boolean startThread(Thread thread) {
        if (!sNeedHook) {
            return false;
        }
        if (sAnonymousThreadNamePattern.matcher(thread.getName()).matches())  {
            String caller = getCallerClass(4);
            if (!TextUtils.isEmpty(caller)) {
                thread.getName();
                AppContextHolder.isDebug();
                thread.setName(caller);
            }
        }
        if (!isThreadStartHookable(thread)) {
            return false;
        }
        try {
            thread.start();
            return true;
        } catch (OutOfMemoryError e) {
            if (isRetryableOOM(e)) {
                // 释放内存和空闲线程后重试
                System.gc();
                trimThreadPools();
                thread.start();
                return true;
            } else {
                throw e;
            }
        }
    }

    /**
     * Unlike startThread, the thread's name is left as is; a subclass that declares its own
     * start() makes this return false without starting the thread.
     */
    public static boolean startHandlerThread(HandlerThread thread) {
        if (!sNeedHook) {
            return false;
        }
        if (!isHandlerThreadHookable(thread)) {
            return false;
        }
        try {
            AppContextHolder.isDebug();
            thread.start();
            return true;
        } catch (OutOfMemoryError e) {
            if (isRetryableOOM(e)) {
                // 释放内存和空闲线程后重试
                System.gc();
                trimThreadPools();
                thread.start();
                return true;
            } else {
                throw e;
            }
        }
    }

    /**
     * Registers only ThreadPoolExecutor instances, once per hashCode; true means the pool was
     * newly added, which tryCacheIsolateExecutor relies on.
     */
    public static boolean cacheThreadPool(ExecutorService executorService) {
        if (!(executorService instanceof ThreadPoolExecutor)) {
            return false;
        }
        if (!sThreadPools.containsKey(executorService.hashCode())) {
            sThreadPools.put(executorService.hashCode(), new MyWeakReference<>((ThreadPoolExecutor) executorService));
            return true;
        }
        return false;
    }

    /**
     * The Throwable's type and message are not examined: any non-null value triggers a GC and a
     * trim, and nothing is rethrown.
     */
    public static void ignoreStartThreadOOMInThreadPool(Throwable e) {
        if (e == null) {
            return;
        }
        System.gc();
        trimThreadPools();
    }

    /**
     * force skips the first ceiling check; after trimming, the ceiling is measured again and the
     * stub thread is set up only if usage is still high.
     */
    public static void tryTrimThreadPools(boolean force) {
        if (force || isVssCelling()) {
            trimThreadPools();
            if (isVssCelling()) {
                tryStartStubThreadIfNeeded();
            }
        }
    }

    /**
     * The stub thread is released before any pool is touched; the result is true only when at
     * least one pool thread exited during the waits.
     */
    public static boolean trimThreadPools() {
        tryReleaseStubThread();
        boolean hasReleased = false;
        int totalReleaseCount = 0;
        int totalPoolThreadCount = 0;
        Collection<MyWeakReference<ThreadPoolExecutor>> threadPoolExecutors = sThreadPools.values();
        for (MyWeakReference<ThreadPoolExecutor> executorReference : threadPoolExecutors) {
            ThreadPoolExecutor executor = executorReference.get();
            if (executor == null) {
                continue;
            }
            // 核心线程数和最大线程数都为1且核心线程不超时的线程池不回收
            if (executor.getCorePoolSize() == 1 && executor.getMaximumPoolSize() == 1 && !executor.allowsCoreThreadTimeOut()) {
                continue;
            }
            totalPoolThreadCount += executor.getPoolSize();
            AppContextHolder.isDebug();
            // Current settings are saved before being changed so restoreThreadPoolConfig can put
            // them back.
            ThreadPoolConfig poolConfig = findOrUpdateThreadPoolConfigForExecutor(executor);
            int originPoolSize = executor.getPoolSize();
            long startTime = System.currentTimeMillis();
            // Keep-alive is set before core time-out is allowed, because
            // allowCoreThreadTimeOut(true) throws while keep-alive is zero, as it is for a fixed
            // pool.
            executor.setKeepAliveTime(MIN_KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS);
            executor.allowCoreThreadTimeOut(true);
            // Polls every 5 ms for up to 100 ms until only busy threads remain; threads still
            // running tasks are not forced out.
            while (System.currentTimeMillis() - startTime < MAX_THREAD_POOL_TRIM_TIME && executor.getPoolSize() > executor.getActiveCount()) {
                SystemClock.sleep(5);
            }
            // For example, a pool of 8 threads with 3 busy that shrinks to 3 adds 5 to the
            // released count.
            totalReleaseCount += (originPoolSize - executor.getPoolSize());
            if (AppContextHolder.isDebug()) {
                String message = "trim thread pool success: " + executor + ", time cost: " + (System.currentTimeMillis() - startTime);
            }
            restoreThreadPoolConfig(executor, poolConfig);
        }
        String summary = "Total release thread count: " + totalReleaseCount + ", total pool thread count: " + totalPoolThreadCount;
        if (totalReleaseCount > 0) {
            hasReleased = true;
        }
        return hasReleased;
    }

    /**
     * A new MyWeakReference serves as the lookup key; it matches the stored one because its hash
     * is the pool's hash and equals compares the live referents. The saved fields are refreshed on
     * every call.
     */
    public static ThreadPoolConfig findOrUpdateThreadPoolConfigForExecutor(ThreadPoolExecutor executor) {
        MyWeakReference<ThreadPoolExecutor> weakExecutor = new MyWeakReference<>(executor);
        ThreadPoolConfig poolConfig = sThreadPoolConfigMap.get(weakExecutor);
        if (poolConfig == null) {
            poolConfig = new ThreadPoolConfig();
            sThreadPoolConfigMap.put(weakExecutor, poolConfig);
        }
        poolConfig.coreThreadCount = executor.getCorePoolSize();
        poolConfig.maxThreadCount = executor.getMaximumPoolSize();
        poolConfig.allowCoreThreadTimeout = executor.allowsCoreThreadTimeOut();
        poolConfig.timeoutInMillis = executor.getKeepAliveTime(TimeUnit.MILLISECONDS);
        return poolConfig;
    }

    /**
     * A saved keep-alive of 0 is not written back, since ThreadPoolExecutor rejects zero while
     * core time-out is allowed; such a pool keeps the 1 ms from the trim.
     */
    public static void restoreThreadPoolConfig(ThreadPoolExecutor executor, ThreadPoolConfig poolConfig) {
        executor.setCorePoolSize(poolConfig.coreThreadCount);
        executor.setMaximumPoolSize(poolConfig.maxThreadCount);
        if (poolConfig.timeoutInMillis > 0) {
            executor.setKeepAliveTime(poolConfig.timeoutInMillis, TimeUnit.MILLISECONDS);
        }
        // Core time-out is restored only when keep-alive is positive, which it is after a trim.
        if (executor.getKeepAliveTime(TimeUnit.MILLISECONDS) > 0) {
            executor.allowCoreThreadTimeOut(poolConfig.allowCoreThreadTimeout);
        }
    }

    /**
     * True for a plain Thread or a subclass that does not itself declare start();
     * getDeclaredMethod looks only at the runtime class, not at classes between it and Thread.
     */
    public static boolean isThreadStartHookable(Thread thread) {
        if (thread.getClass() == Thread.class) {
            return true;
        } else {
            try {
                Method startMethod = thread.getClass().getDeclaredMethod("start");
                if (startMethod != null) {
                    return false;
                }
            } catch (NoSuchMethodException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for HandlerThread: a subclass declaring its own start() is reported as not
     * hookable.
     */
    public static boolean isHandlerThreadStartHookable(HandlerThread handlerThread) {
        if (handlerThread.getClass() == HandlerThread.class) {
            return true;
        } else {
            try {
                Method startMethod = handlerThread.getClass().getDeclaredMethod("start");
                if (startMethod != null) {
                    return false;
                }
            } catch (NoSuchMethodException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by startHandlerThread; like the method above, it tests only for a start() declared on
     * the runtime class.
     */
    public static boolean isHandlerThreadHookable(HandlerThread handlerThread) {
        if (handlerThread.getClass() == HandlerThread.class) {
            return true;
        } else {
            try {
                Method runMethod = handlerThread.getClass().getDeclaredMethod("start");
                if (runMethod != null) {
                    return false;
                }
            } catch (NoSuchMethodException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * The two stock executor classes pass directly; for any other class, the exact name and
     * parameter types must not be declared on it, so a subclass overriding execute(Runnable) makes
     * the execute wrapper return false.
     */
    public static boolean isThreadPoolExecutorHookable(ThreadPoolExecutor poolExecutor, String methodName, Class<?>... parameterType) {
        if (poolExecutor.getClass() == ThreadPoolExecutor.class || poolExecutor.getClass() == ScheduledThreadPoolExecutor.class) {
            return true;
        } else {
            try {
                Method executeMethod = poolExecutor.getClass().getDeclaredMethod(methodName, parameterType);
                if (executeMethod != null) {
                    return false;
                }
            } catch (NoSuchMethodException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null message is never retryable; only messages beginning with pthread_create, the native
     * thread-creation failure, qualify.
     */
    public static boolean isRetryableOOM(OutOfMemoryError error) {
        return ((error.getMessage() != null && error.getMessage().startsWith("pthread_create")));
    }

    /**
     * Returns the class name at that depth of the current thread's stack trace, or null when the
     * trace has fewer entries than index.
     */
    public static String getCallerClass(int index) {
        StackTraceElement[] stackTraceArray = Thread.currentThread().getStackTrace();
        if (stackTraceArray.length < index) {
            return null;
        } else {
            return stackTraceArray[index].getClassName();
        }
    }

    /**
     * Runs only for a pool not yet registered; depth 6 is used because this sits two calls deeper
     * than the factory methods, which use 4.
     */
    public static void tryCacheIsolateExecutor(ThreadPoolExecutor poolExecutor) {
        if (cacheThreadPool(poolExecutor)) {
            // Classes are compared, not instances, since defaultThreadFactory() builds a new
            // object on each call.
            if (poolExecutor.getThreadFactory().getClass() == Executors.defaultThreadFactory().getClass()) {
                String callerClass = getCallerClass(6);
                poolExecutor.setThreadFactory(new MyThreadFactory(callerClass));
                AppContextHolder.isDebug();
            } else {
                AppContextHolder.isDebug();
            }
        }
    }

    /**
     * Decides once per pool and wrapped method whether the call may go through: on first sight the
     * pool is registered and checked by reflection, and the answer is stored so later calls are a
     * map lookup.
     */
    public static boolean trySaveThreadPool(ThreadPoolExecutor executorService, Map<Integer, Boolean> threadPoolHookableMap, String methodName, Class<?>... parameterTypes) {
        int poolHashCode = executorService.hashCode();
        Boolean flag = threadPoolHookableMap.get(poolHashCode);
        if (flag == null) {
            tryCacheIsolateExecutor(executorService);
            flag = isThreadPoolExecutorHookable(executorService, methodName, parameterTypes);
            threadPoolHookableMap.put(poolHashCode, flag);
        }
        return flag;
    }

    /**
     * Does nothing if a stub thread object already exists; its body, in the caller's thread group,
     * replaces the latch with a fresh one, waits on it, and clears sStubThread when released.
     */
    public static void tryStartStubThreadIfNeeded() {
        if (sStubThread != null) {
            return;
        }
        sStubThread = new Thread(Thread.currentThread().getThreadGroup(), new Runnable() {
            @Override
            public void run() {
                try {
                    stubThreadReleaseLatch = new CountDownLatch(1);
                    stubThreadReleaseLatch.await();
                    sStubThread = null;
                } catch (Exception e) {
                    // ignore.
                }
            }
        }, "TrimThreadPoolStub", STUB_THREAD_STACK_SIZE);
    }

    /**
     * Returns false when there is no stub thread or its latch is already cleared; otherwise it
     * counts the latch down, clears it, waits up to 100 ms for sStubThread to clear, then pauses a
     * final 5 ms.
     */
    public static boolean tryReleaseStubThread() {
        if (sStubThread == null || stubThreadReleaseLatch == null) {
            return false;
        }
        stubThreadReleaseLatch.countDown();
        stubThreadReleaseLatch = null;
        long startTime = System.currentTimeMillis();
        while (sStubThread != null && System.currentTimeMillis() - startTime < MAX_STUB_THREAD_EXIT_TIME) {
            SystemClock.sleep(5);
        }
        SystemClock.sleep(5);
        return true;
    }

    /**
     * vmStats[1] is taken as the virtual size; values above MAX_VSS return false, so the ceiling
     * is reported only between 85% and 100% of it.
     */
    public static boolean isVssCelling() {
        long[] vmStats = ProcessMemoryReader.readVmStats(android.os.Process.myPid());
        long vss = vmStats[1];
        if (vss > MAX_VSS) {
            return false;
        } else {
            boolean isCelling = (vss > (MAX_VSS * VSS_CELLING_THRESHOLD));
            return isCelling;
        }
    }

    /**
     * Two references are equal only while both still hold referents that are equal, so a cleared
     * key no longer matches any lookup.
     */
    public static class MyWeakReference<T> extends WeakReference<T> {

        // 引用对象被回收后哈希值保持不变，保证作为Map键时可被查到
        private final int referentHash;

        public MyWeakReference(T referent) {
            super(referent);
            referentHash = referent == null ? 0 : referent.hashCode();
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof MyWeakReference)) {
                return false;
            }
            MyWeakReference<T> objReference = (MyWeakReference) obj;
            T thisReferent = get();
            Object objReferent = objReference.get();
            if (thisReferent == null || objReferent == null) {
                return false;
            }
            return thisReferent.equals(objReferent);
        }

        @Override
        public int hashCode() {
            return referentHash;
        }
    }

    /**
     * Snapshot of the pool settings that trimThreadPools changes.
     */
    public static class ThreadPoolConfig {
        public int coreThreadCount;
        public int maxThreadCount;
        public boolean allowCoreThreadTimeout;
        public long timeoutInMillis;
    }

    /**
     * Names threads prefix-N, with N starting at 1 and counted per factory; a null prefix,
     * possible when getCallerClass returns null, yields names like null-1.
     */
    public static class MyThreadFactory implements ThreadFactory {

        public AtomicInteger sThreadIndex = new AtomicInteger();
        public String threadPrefix;

        public MyThreadFactory(String threadPrefix) {
            this.threadPrefix = threadPrefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(threadPrefix + "-" + sThreadIndex.incrementAndGet());
            return thread;
        }

    }
}
