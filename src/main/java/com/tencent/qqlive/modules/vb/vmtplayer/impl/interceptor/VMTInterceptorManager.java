/*
 * Stores the intent-event interceptors that plugins register, keyed first by event class and then
 * by the plugin's class, so a plugin class holds at most one interceptor per event. intercept
 * looks up interceptors for the event's exact runtime class, orders them by the player's priority
 * config, drops the sender's own one, and runs them one at a time through doIntercept. Each
 * interceptor must call onContinue or onInterrupt on the callback it receives to advance or stop
 * the chain, and the final outcome reaches the caller's callback exactly as continue or interrupt.
 * Plugins missing from the priority config for an event are never run, even if registered.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptor;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptorCallback;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTInterceptorPriorityConfigFactory;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTPlayerShadow;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.thread.VMTThreadSchedulers;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTInterceptorManager implements IVMTIntentInterceptorManager {
    public static final String TAG = "VMTInterceptorManager";

    /**
     * Used for logging and to read the priority config factory and the main-thread assert switch.
     */
    public final VMTPlayerShadow mPlayer;

    /**
     * 结构示例：
     * <p>
     * J_IntentObj1=
     * P_Clazz1:IntentInterceptor1
     * P_Clazz3:IntentInterceptor9
     * <p>
     * J_intentObj2=
     * P_Clazz3:IntentInterceptor1
     */
    public final Map<Class<?>, Map<Class<?>, IVMTIntentInterceptor>> mInterceptors = new HashMap<>();

    public VMTInterceptorManager(VMTPlayerShadow player) {
        mPlayer = player;
    }


    @Override
    @Deprecated
    public <T extends IVMTIntentEvent> void addInterceptor(@NonNull VMTBasePlugin plugin,
                                                           @NonNull IVMTIntentInterceptor<T> interceptor) {
        // The event type comes from the parameter of the interceptor's process method; if none is
        // found the interceptor is logged and not registered.
        Class<?> eventClass = findInterceptEventClass(interceptor);
        if (eventClass == null) {
            VMTPlayerLogger.e(TAG, "The interceptor definition error: " + interceptor, null,
                    mPlayer);
            return;
        }

        addInterceptor(plugin, (Class) eventClass, interceptor);
    }

    @Override
    public <T extends IVMTIntentEvent> void addInterceptor(@NonNull VMTBasePlugin plugin,
                                                           @NonNull Class<T> eventClazz,
                                                           @NonNull IVMTIntentInterceptor<T> interceptor) {
        VMTPlayerLogger.d(TAG, "VMTInterceptorManager.addInterceptor: plugin=" + plugin.getClass().getSimpleName()
                + " interceptor=" + interceptor, mPlayer);
        // The second-level key is plugin.getClass(), so two instances of the same plugin class
        // share one slot and the later registration replaces the earlier one.
        synchronized (this) {
            Map<Class<?>, IVMTIntentInterceptor> map = mInterceptors.get(eventClazz);
            if (null == map) {
                // 同一个IntentEvent的拦截器以插件Class为索引key放到二级map
                map = new HashMap<>();
                mInterceptors.put(eventClazz, map);
            }
            // 同一个插件只保存最后添加的一个拦截器
            map.put(plugin.getClass(), interceptor);
        }
    }

    /**
     * Removes every interceptor of every event; intercept then continues immediately for all
     * events.
     */
    public synchronized void clear() {
        VMTPlayerLogger.d(TAG, "VMTInterceptorManager.clear", mPlayer);
        mInterceptors.clear();
    }

    /**
     * Returns null, not an empty list, when the event has no interceptors, the player has no
     * config factory, or the event has no priority config; intercept treats null as continue. The
     * lookup uses the exact event class, so interceptors registered for a superinterface are not
     * consulted.
     */
    public List<IVMTIntentInterceptor<?>> getInterceptors(Class<? extends IVMTIntentEvent> eventClazz,
                                                          VMTBasePlugin<?, ?, ?> excludePlugin) {
        Map<Class<?>, IVMTIntentInterceptor> map =
                mInterceptors.get(eventClazz);
        if (null == map || map.size() == 0) {
            return null;
        }

        // 获取配置好的优先级数据
        IVMTInterceptorPriorityConfigFactory configFactory = mPlayer.getPriorityConfigFactory();
        if (null == configFactory) {
            return null;
        }
        List<Class<? extends VMTBasePlugin>> configOfIntentEvent =
                configFactory.getPriorityConfigOfIntentEvent(eventClazz);
        if (null == configOfIntentEvent || configOfIntentEvent.size() == 0) {
            return null;
        }

        // 拷贝出拦截器列表
        return cloneInterceptors(excludePlugin, map, configOfIntentEvent);
    }

    /**
     * 找出interceptor中第一个名为process的非桥接方法，返回其参数列表中第一个参数的Class
     */
    private Class<?> findInterceptEventClass(@NonNull IVMTIntentInterceptor interceptor) {
        //将 interceptor 的所有方法列举出来
        for (Method method : interceptor.getClass().getMethods()) {
            //匹配 名称与 IVMTIntentInterceptor.process 定义的保持一致
            if ("process".equals(method.getName())
                    && !method.isBridge() //过滤掉 .bridge 修饰的方法（详细见：JVM 的类型擦除）
            ) {
                return method.getParameterTypes()[0];
            }
        }
        return null;
    }

    /**
     * Walks the config list, not the registered map, so the result is in priority order and
     * registered plugins absent from the config are left out. Example: config [A, B, C],
     * interceptors for A and C, excluded plugin A, giving [C]. The exclusion compares exact
     * classes.
     */
    @NonNull
    private List<IVMTIntentInterceptor<?>> cloneInterceptors(@Nullable VMTBasePlugin<?, ?, ?> excludePlugin,
                                                             @NonNull Map<Class<?>, IVMTIntentInterceptor> map,
                                                             @NonNull List<Class<? extends VMTBasePlugin>> configOfIntentEvent) {

        // 创建排序后的拦截器列表
        List<IVMTIntentInterceptor<?>> result = new ArrayList<>(map.size());

        // 同步块，防止拦截器数据在拷贝过程中被修改
        synchronized (this) {
            // 遍历配置的优先级数据
            for (Class<? extends VMTBasePlugin> pluginClass : configOfIntentEvent) {
                // 跳过被排除的插件
                if (null != excludePlugin && excludePlugin.getClass() == pluginClass) {
                    continue;
                }
                // 根据优先级拿出来拦截器
                IVMTIntentInterceptor invoker = map.get(pluginClass);
                // 放入拦截器列表
                if (invoker != null) {
                    result.add(invoker);
                }
            }
        }

        return result;
    }

    /**
     * 根据拦截器优先级顺序依次执行拦截器。
     * <p>
     * 拦截器调用 onContinue() 后，在主线程异步执行下一个拦截器；全部执行完毕后回调 postEventCallback.onContinue()。
     * <p>
     * 拦截器调用 onInterrupt() 则结束后续拦截，直接回调 postEventCallback.onInterrupt()。
     */
    private <T extends IVMTIntentEvent> void doIntercept(List<IVMTIntentInterceptor<?>> interceptors,
                                                         int currentIndex,
                                                         @NonNull T interceptEvent,
                                                         IVMTIntentInterceptorCallback postEventCallback) {
        // 取出下一个拦截器，如果没有了就结束
        if (currentIndex >= interceptors.size()) {
            // Reached after the last interceptor continues, or at once for an empty list, so the
            // caller's onContinue fires once per completed chain.
            postEventCallback.onContinue();
            // 整个拦截流程完毕，直接返回
            return;
        }

        IVMTIntentInterceptor interceptor = interceptors.get(currentIndex);
        // 下一个拦截器的下标
        final int nextIndex = currentIndex + 1;

        // The trace section opened here is closed only inside the callback, so an interceptor that
        // never calls back leaves it open and stalls the chain with neither caller callback fired.
        VMTPlayerTraceUtils.beginSection("run_interceptor_", interceptor.getClass().getName());
        interceptor.process(interceptEvent,
                new IVMTIntentInterceptorCallback() {
                    @Override
                    public void onContinue() {
                        // The next interceptor is scheduled on the main thread instead of being
                        // called directly, so it runs after the current callback returns and the
                        // chain does not deepen the call stack.
                        VMTPlayerTraceUtils.endSection();
                        // 当前拦截器拦截事件处理完成后，递归调用下一个拦截器拦截事件
                        VMTThreadSchedulers.runInMainThreadASync(
                                () -> doIntercept(interceptors, nextIndex, interceptEvent, postEventCallback));
                    }

                    @Override
                    public void onInterrupt(Throwable throwable) {
                        VMTPlayerTraceUtils.endSection();
                        // 结束后续拦截流程，直接回调发送方
                        if (throwable == null) {
                            // Ensures the caller's onInterrupt always gets a non-null throwable.
                            throwable = new RuntimeException("No Message.");
                        }
                        postEventCallback.onInterrupt(throwable);
                    }
                });
    }

    public <T extends IVMTIntentEvent> void intercept(@Nullable VMTBasePlugin<?, ?, ?> sender,
                                                      @NonNull T interceptEvent,
                                                      IVMTIntentInterceptorCallback postEventCallback) {
        // Passing sender as the excluded plugin keeps a plugin from intercepting the events it
        // sends itself.
        List<IVMTIntentInterceptor<?>> interceptors = getInterceptors(interceptEvent.getClass(), sender);

        if (interceptors == null) {
            postEventCallback.onContinue();
        } else if (interceptors.size() > 0) {
            VMTPlayerLogger.d(TAG, "VMTInterceptorManager.doIntercept: event=" + interceptEvent, mPlayer);
            VMTPlayerTraceUtils.beginSection("intercept_intentEvent_", interceptEvent.getClass().getSimpleName());
            // 根据优先级顺序拦截事件
            if(mPlayer.isMainThreadAssertDisable()){
                // 直接在当前线程同步执行
                doIntercept(interceptors, 0, interceptEvent, postEventCallback);
            } else {
                VMTThreadSchedulers.runInMainThreadASync(
                        () -> doIntercept(interceptors, 0, interceptEvent, postEventCallback));
            }
            VMTPlayerTraceUtils.endSection();
        } else {
            // 事件没有被任何插件注册后续处理
            postEventCallback.onContinue();
        }
    }


    @Override
    @Deprecated
    public void removeInterceptor(IVMTIntentInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        // In a debug build a failed lookup throws; otherwise it is only logged and nothing is
        // removed.
        Class<?> eventClass = findInterceptEventClass(interceptor);
        if (eventClass == null) {
            String msg = "cannot define interceptors using Lambda expressions: " + interceptor;
            if (VMTInitConfig.getIsDebug()) {
                throw new RuntimeException(msg);
            } else {
                VMTPlayerLogger.e(TAG, msg);
            }
            return;
        }
        removeInterceptor((Class) eventClass, interceptor);
    }

    @Override
    public <T extends IVMTIntentEvent> void removeInterceptor(@NonNull Class<T> eventClazz, @NonNull IVMTIntentInterceptor<T> interceptor) {
        VMTPlayerLogger.d(TAG, "VMTInterceptorManager.removeInterceptor: interceptor=" + interceptor, mPlayer);
        synchronized (this) {
            Map<Class<?>, IVMTIntentInterceptor> integerListMap = mInterceptors.get(eventClazz);
            if (null == integerListMap) {
                return;
            }

            // Matches by identity; only the first matching entry is removed and the loop returns
            // right away, so the map is never iterated again after being modified.
            for (Map.Entry<Class<?>, IVMTIntentInterceptor> holderPlugin : integerListMap.entrySet()) {
                if (holderPlugin.getValue() == interceptor) {
                    // 同一个插件对同一个IntentEvent，以插件为索引key的二级map，保证一个插件一个IntentEvent只能有一个拦截器
                    integerListMap.remove(holderPlugin.getKey());
                    return;
                }
            }
        }
    }

    /**
     * Removes by plugin class across every event; per-event maps left empty stay in mInterceptors,
     * which getInterceptors treats the same as no interceptors.
     */
    public synchronized void removePluginInterceptors(@NonNull VMTBasePlugin plugin) {
        VMTPlayerLogger.d(TAG, "VMTInterceptorManager.removePluginInterceptors: plugin=" + plugin, mPlayer);
        // 遍历所有事件对应的插件拦截器Map
        for (Map.Entry<Class<?>, Map<Class<?>, IVMTIntentInterceptor>> entry :
                mInterceptors.entrySet()) {
            // 删除该插件的拦截器
            entry.getValue().remove(plugin.getClass());
        }
    }
}
