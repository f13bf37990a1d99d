package com.tencent.qqlive.modules.vb.vmtplayer.impl.interceptor;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptor;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;

/**
 * 拦截器管理器。插件可以利用拦截器机制在事件继续分发之前先处理事件，或中断事件的分发。
 *
 * @see VMTInterceptorPriorityConfigFactory#makeConfig(Class, java.util.Collection)
 */
public interface IVMTIntentInterceptorManager {

    /**
     * 添加拦截器。
     * 只拦截T的本类，不会拦截其子类的事件。
     * 同一个插件对同一个事件只保留最后添加的拦截器。
     *
     * @param holder      拦截器持有者
     * @param eventClazz  事件Class
     * @param interceptor 对应的拦截器
     * @param <T>         事件类型，建议用接口类型来标识
     */
    <T extends IVMTIntentEvent> void addInterceptor(@NonNull VMTBasePlugin holder,
                                                    @NonNull Class<T> eventClazz,
                                                    @NonNull IVMTIntentInterceptor<T> interceptor);

    /**
     * 移除拦截器。
     *
     * @param eventClazz  事件Class
     * @param interceptor 对应的拦截器
     */
    <T extends IVMTIntentEvent> void removeInterceptor(@NonNull Class<T> eventClazz,
                                                       @NonNull IVMTIntentInterceptor<T> interceptor);

    /**
     * 添加拦截器。
     * 事件类型通过反射查找拦截器 process 方法的参数类型得到。
     *
     * @param holder      拦截器的持有者Plugin
     * @param interceptor 拦截器
     * @param <T>         事件类型，建议用接口类型来标识
     */
    @Deprecated
    <T extends IVMTIntentEvent> void addInterceptor(@NonNull VMTBasePlugin holder,
                                                    @NonNull IVMTIntentInterceptor<T> interceptor);

    /**
     * 移除拦截器，事件类型通过反射查找拦截器 process 方法的参数类型得到。
     *
     * @param interceptor 拦截器
     */
    @Deprecated
    void removeInterceptor(IVMTIntentInterceptor interceptor);

}
