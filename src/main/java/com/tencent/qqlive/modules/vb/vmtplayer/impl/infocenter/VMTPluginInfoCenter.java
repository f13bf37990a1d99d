/*
 * Keeps one PluginObservable per plugin-info class in mObservables, so plugin data objects can be
 * injected, looked up and observed by type. savePluginInfo walks the injected object's class chain
 * up to, but not including, VMTBasePluginInfo, and hands the object to each observable already
 * registered for one of those classes. It creates a new observable keyed by the concrete class
 * only when none of them had one; removePluginInfo walks the same chain to clear them. Because
 * observe and observable create an empty observable on demand, observers can register before the
 * data arrives, and each result is recorded per holder in mPluginObservers so removeObservers can
 * cancel them together. Change notifications from every observable pass through post, which queues
 * them per thread.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTGetPluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTObservableData;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 播放器内部插件的数据中心，可以获取各种插件注入的数据对象，并观察其变化。
 *
 * @see IVMTGetPluginInfo
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class VMTPluginInfoCenter implements IVMTGetPluginInfo {
    public static final String TAG = "VMTPluginInfoCenter";
    //<editor-fold desc="观察者模式">
    /**
     * 所有注册了的插件观察者对象
     */
    public final Map<Class<? extends VMTBasePluginInfo>, PluginObservable<? extends VMTBasePluginInfo>>
            mObservables = new HashMap<>();
    /**
     * 观察者与观察到的数据对象二者之间的关系
     */
    public final Map<Object, List<ObservePluginResult<?>>> mPluginObservers = new HashMap<>();
    //</editor-fold>

    /**
     * 数据变更通知的代理，通知任务交给 post 方法按当前线程的任务队列依次执行。
     */
    public final VMTObservableData.INotifyProxy mObservableDataAdapter;

    /**
     * 每个线程各自的通知任务队列及派发状态。
     *
     * @see PostingThreadState
     */
    public final ThreadLocal<PostingThreadState> currentPostingThreadState;

    public VMTPluginInfoCenter() {
        // Every notify task from an observable built here is routed into post, so all observables
        // of this center share the same per-thread queue.
        mObservableDataAdapter = task -> post(task);
        // initialValue gives each thread its own empty queue and a false posting flag on its first
        // get.
        currentPostingThreadState = new ThreadLocal<PostingThreadState>() {
            @Override
            public PostingThreadState initialValue() {
                return new PostingThreadState();
            }
        };
    }

    /**
     * Visits the concrete class first and then each superclass, stopping before VMTBasePluginInfo,
     * which mirrors the chain savePluginInfo fills; for C extends B extends VMTBasePluginInfo it
     * clears the observables for C and then B, skipping levels that have none.
     */
    private void clearDataListeners(@NonNull VMTBasePluginInfo pluginInfo) {
        Class type = pluginInfo.getClass();
        // 沿父类链清除每一层类型对应Observable中的数据对象
        while (type != null && type != VMTBasePluginInfo.class) {
            PluginObservable observable = getPluginObservable(type);
            if (null != observable) {
                observable.deletePluginInfo();
            }
            type = type.getSuperclass();
        }
    }

    private void clearObservers(@NonNull Object holder) {
        // The holder's list is removed before its results are cancelled, so an unknown holder or a
        // second call does nothing.
        List<ObservePluginResult<?>> observers = mPluginObservers.remove(holder);
        if (null != observers) {
            for (ObservePluginResult<?> observer : observers) {
                observer.cancelObserve();
            }
        }
    }

    /**
     * Registers a new observable with put, replacing any observable already stored under key; the
     * callers reach this only when no observable exists for key (getOrCreatePluginObservable) or
     * for any class in the chain (savePluginInfo).
     */
    @NonNull
    private synchronized <T extends VMTBasePluginInfo> PluginObservable<T> createPluginObservable(
            @NonNull Class<T> key,
            @Nullable T pluginInfo) {
        if (null == pluginInfo) {
            // With no object given, the observable is seeded by getPluginInfo, whose isInstance
            // scan can return a subclass instance stored under another key.
            pluginInfo = getPluginInfo(key);
        }

        // Built with the shared notify proxy so its change notifications go through post.
        PluginObservable<T> result = new PluginObservable<>(mObservableDataAdapter);
        mObservables.put(key, result);
        result.setPluginInfo(pluginInfo);

        VMTPlayerLogger.d(TAG, "创建Observable完成，key=" + key + ", pluginInfo=" + result.getPluginInfo());

        return result;
    }

    /**
     * Synchronized so the lookup and the creation happen as one step and two callers cannot each
     * create an observable for the same key.
     */
    @NonNull
    private synchronized <T extends VMTBasePluginInfo> PluginObservable<T> getOrCreatePluginObservable(
            @NonNull Class<T> key) {
        PluginObservable<T> result = (PluginObservable<T>) mObservables.get(key);
        if (null == result) {
            result = createPluginObservable(key, null);
        }
        return result;
    }

    @Override
    public <T extends VMTBasePluginInfo, R> R getPluginData(@NonNull Class<T> clz,
            @NonNull Function<T, R> function) {
        // When no info is found, function is not applied and null is returned.
        T pluginInfo = getPluginInfo(clz);
        if (null != pluginInfo) {
            return function.apply(pluginInfo);
        }
        return null;
    }

    @Override
    @Nullable
    public synchronized <T> T getPluginInfo(@NonNull Class<T> clz) {
        // An observable found under the exact key wins even if it holds null; in that case null is
        // returned and the isInstance scan below is not tried.
        try {
            PluginObservable<?> observable = mObservables.get(clz);
            if (null != observable) {
                return ((T) observable.getPluginInfo());
            }
            // 如果用class寻找不到pluginInfo对象，则用instance of再查找一遍，找到第一个合适的即可
            for (PluginObservable<? extends VMTBasePluginInfo> ob : mObservables.values()) {
                VMTBasePluginInfo info = ob.getPluginInfo();
                if (clz.isInstance(info)) {
                    return ((T) info);
                }
            }
        } catch (Exception e) {
            // 忽略
        }

        return null;
    }

    @Override
    @NonNull
    public <T extends VMTBasePluginInfo> PluginObservableWrapper<T> observable(@NonNull Object holder,
            @NonNull Class<T> key) {
        PluginObservable<T> observable = getOrCreatePluginObservable(key);
        // The wrapper gets saveObserveResult, so results created through it are recorded under
        // holder and cancelled by removeObservers.
        return new PluginObservableWrapper<>(holder, observable, this::saveObserveResult);
    }

    @Override
    @NonNull
    public <T extends VMTBasePluginInfo, R extends AbsObservableData<D>, D> ObservePluginResult<T> observe(
            @NonNull Object holder, @NonNull Class<T> key, boolean currentNotify,
            @NonNull Function<T, R> toObservable, @NonNull OnDataChangedObserver<D> listener) {
        PluginObservable<T> observable = getOrCreatePluginObservable(key);
        ObservePluginResult<T> observeResult =
                (ObservePluginResult<T>) observable.addObserver(holder, currentNotify, toObservable, listener);
        // addObserver can return null; then nothing is recorded and the shared NONE placeholder is
        // returned.
        if (null != observeResult) {
            saveObserveResult(holder, observeResult);
            return observeResult;
        }

        // 没有得到观察结果时返回一个空对象，防止调用方NPE
        return ObservePluginResult.NONE;
    }

    @Override
    @NonNull
    public <T extends VMTBasePluginInfo, R> ObservePluginResult<T> observe(
            @NonNull Object holder, @NonNull Class<T> key,
            @NonNull Function<T, R> toObservable) {
        PluginObservable<T> observable = getOrCreatePluginObservable(key);
        ObservePluginResult<T> observeResult = observable.addObserver(toObservable);
        // saveObserveResult ignores NONE, so a placeholder result is never stored under the
        // holder.
        saveObserveResult(holder, observeResult);
        return observeResult;
    }

    public synchronized void release() {
        // Only the observables are dropped; holder lists in mPluginObservers remain, so
        // removeObservers can still cancel them afterwards.
        mObservables.clear();
    }

    @Override
    public synchronized void removeObservers(@NonNull Object holder) {
        clearObservers(holder);
    }

    public synchronized void removePluginInfo(VMTBasePluginInfo pluginInfo) {
        if (null == pluginInfo) {
            return;
        }

        clearDataListeners(pluginInfo);
    }

    public synchronized <T extends VMTBasePluginInfo> void savePluginInfo(T pluginInfo) {
        if (null == pluginInfo) {
            return;
        }

        VMTPlayerLogger.d(TAG, "往数据中心注入PluginInfo = " + pluginInfo);

        // 沿pluginInfo的父类链，给每一层已有的Observable都注入数据对象
        Class type = pluginInfo.getClass();
        // Example: for C extends B, if only B has an observable, the object is injected there,
        // hasInject becomes true, and no observable is created for C.
        boolean hasInject = false;
        while (null != type && type != VMTBasePluginInfo.class) {
            PluginObservable<T> observable = getPluginObservable(type);
            if (null != observable) {
                hasInject = true;
                VMTPlayerLogger.d(TAG, "查找到PluginObservable，给它注入PluginInfo对象, type=" + type);
                observable.setPluginInfo(pluginInfo);
            }
            type = type.getSuperclass();
        }

        if (!hasInject) {
            VMTPlayerLogger.d(TAG, "数据中心注入PluginInfo时，没有缓存好的Observable，立即创建一个。");
            // Reached only when no class in the chain had an observable; the new one is keyed by
            // the concrete class alone, not by its superclasses.
            createPluginObservable((Class<T>) pluginInfo.getClass(), pluginInfo);
        }
    }

    /**
     * Results are inserted at the head, so clearObservers cancels a holder's results in reverse
     * order of registration.
     */
    private synchronized <T extends VMTBasePluginInfo> void saveObserveResult(Object holder, ObservePluginResult<T> observeResult) {
        if (observeResult == ObservePluginResult.NONE) {
            return;
        }

        // 存入监听对象关系列表
        List<ObservePluginResult<?>> observers = mPluginObservers.get(holder);
        if (null == observers) {
            observers = new LinkedList<>();
            mPluginObservers.put(holder, observers);
        }
        observers.add(0, observeResult);
    }

    private synchronized <T extends VMTBasePluginInfo> PluginObservable<T>
    getPluginObservable(@NonNull Class<T> key) {
        // A plain lookup that never creates an observable, used by the chain walks so that merely
        // saving or removing data adds no empty entries.
        return (PluginObservable<T>) mObservables.get(key);
    }

    /**
     * 将通知任务放入当前线程的队列；若当前线程未在派发，则依次执行队列中的任务。
     *
     * @see VMTObservableData.INotifyProxy
     */
    private void post(VMTObservableData.INotifyTask task) {
        final PostingThreadState postingState = currentPostingThreadState.get();
        if (postingState == null) {
            return;
        }
        List<VMTObservableData.INotifyTask> taskQueue = postingState.taskQueue;
        taskQueue.add(task);
        // If a task's startNotify posts another task on the same thread, isPosting is already
        // true, so the new task is only queued and runs after the current one in this loop, in
        // FIFO order, rather than recursively.
        if (!postingState.isPosting) {
            postingState.isPosting = true;
            try {
                while (!taskQueue.isEmpty()) {
                    taskQueue.remove(0).startNotify();
                }
            } finally {
                // Resetting in finally means an exception from a task does not leave the thread
                // stuck in queue-only mode; tasks still queued then run on the next post from this
                // thread.
                postingState.isPosting = false;
            }
        }
    }

    /**
     * 单个线程的通知任务队列及是否正在派发的状态
     */
    public static final class PostingThreadState {
        public final List<VMTObservableData.INotifyTask> taskQueue = new LinkedList<>();
        /**
         * Touched only by the owning thread through the ThreadLocal, so it needs no locking.
         */
        public boolean isPosting;
    }
}
