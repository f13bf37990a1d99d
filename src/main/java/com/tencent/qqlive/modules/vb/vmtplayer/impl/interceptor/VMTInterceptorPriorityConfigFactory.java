/*
 * Maps each event class to an ordered list of plugin classes whose interceptors may handle that
 * event, highest priority first, and the interceptor manager runs interceptors in exactly this
 * order.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.interceptor;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTInterceptorPriorityConfigFactory;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 拦截器优先级配置工厂类。
 * 用来给IVMTIntentInterceptor配置优先级。优先级从高到低排序。
 *
 * @see IVMTIntentInterceptorManager
 */
public class VMTInterceptorPriorityConfigFactory implements IVMTInterceptorPriorityConfigFactory {
    /**
     * [key=事件Class,value=持有拦截器的插件列表]
     */
    public final HashMap<Class<? extends IVMTIntentEvent>, List<Class<? extends VMTBasePlugin>>>
            mEventInterceptorConfigMapper = new HashMap<>();

    @Override
    public List<Class<? extends VMTBasePlugin>>
    getPriorityConfigOfIntentEvent(Class<? extends IVMTIntentEvent> eventClazz) {
        // Returns null for an event that was never configured; the manager then skips interception
        // and continues.
        return mEventInterceptorConfigMapper.get(eventClazz);
    }

    /**
     * 注册拦截器配置。
     * 插件注册了某个事件之后，如果需要对该事件进行拦截(且有多个插件进行了拦截时)，通过本工厂配置其优先级。
     * 此处配置时，配置的拦截器顺序就是执行优先级，从高到低。
     *
     * @param eventClazz      拦截事件
     * @param interceptPlugin 持有拦截器的插件
     */
    @SafeVarargs
    public final void makeConfig(@NonNull Class<? extends IVMTIntentEvent> eventClazz,
                                 @NonNull Class<? extends VMTBasePlugin>... interceptPlugin) {
        makeConfig(eventClazz, Arrays.asList(interceptPlugin));
    }

    /**
     * 注册拦截器配置。
     * 插件注册了某个事件之后，如果需要对该事件进行拦截(且有多个插件进行了拦截时)，通过本工厂配置其优先级。
     * 此处配置时，配置的拦截器顺序就是执行优先级，从高到低。
     *
     * @param eventClazz      拦截事件
     * @param interceptPlugin 持有拦截器的插件
     */
    public void makeConfig(@NonNull Class<? extends IVMTIntentEvent> eventClazz,
                           @NonNull Collection<Class<? extends VMTBasePlugin>> interceptPlugin) {
        // The list is copied, so later changes to the caller's collection have no effect; a second
        // call for the same event replaces the earlier order, and duplicate plugin classes are
        // kept, so that plugin's interceptor would run twice.
        mEventInterceptorConfigMapper.put(eventClazz, new ArrayList<>(interceptPlugin));
    }
}
