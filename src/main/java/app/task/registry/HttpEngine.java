/*
 * Keeps a static map from task classes to the factories that build them, and hands out
 * SupplierHttpRequest objects bound to a registered factory. It also holds one process-wide
 * RequestFilter that can take over a task before the task runs. A class must be registered before
 * createRequest is called for it, or createRequest throws. cancel and hasTask look tasks up by
 * request id in TaskRegistry, not in the factory map. Each method first defers to a patch
 * redirector under id 10478 when one is present.
 */
package app.task.registry;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;

import java.util.concurrent.ConcurrentHashMap;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.RequestFilter;
import app.http.task.TaskFactory;
import app.http.task.TaskRegistry;

/**
 * 基于 HTTP 请求任务的网络引擎
 * <p>
 * 特点：
 * 1、中间层支持拦截
 */
public class HttpEngine {

    /**
     * ConcurrentHashMap lets registration and lookup run on different threads; it refuses null
     * keys and values, so register throws NullPointerException for a null class or factory.
     */
    public static ConcurrentHashMap<Class<? extends AbsHttpTask>, TaskFactory<? extends AbsHttpTask>> suppliers;
    public static RequestFilter interceptor;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10478, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            suppliers = new ConcurrentHashMap<>();
            // Unless its own redirector answers, this default filter's accept returns false, so
            // SupplierHttpRequest executes every task itself until setInterceptor installs another
            // filter.
            interceptor = new RequestFilter() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10477, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public boolean accept(RequestData data, AbsHttpTask task) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10477, (short) 2);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 2, this, data, task);
                    }
                    return false;
                }
            };
        }
    }

    /**
     * 注册请求创建工厂
     */
    public static void register(Class<? extends AbsHttpTask> clazz, TaskFactory<? extends AbsHttpTask> supplier) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10478, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, clazz, supplier);
            return;
        }
        // Registering the same class again replaces the earlier factory; requests already created
        // keep the factory they captured in their own field.
        suppliers.put(clazz, supplier);
    }

    /**
     * 获取一个请求对象
     *
     * @param clazz 请求任务的类
     */
    public static BaseRequest createRequest(Class<? extends AbsHttpTask> clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10478, (short) 3);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 3, clazz);
        }
        // The explicit check gives this message instead of the NullPointerException that
        // ConcurrentHashMap.get would throw for a null key.
        if (clazz == null) {
            throw new IllegalStateException("clazz must not be null!");
        }
        TaskFactory<? extends AbsHttpTask> task = suppliers.get(clazz);
        if (task == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must register to HttpEngine first!");
        }
        // Each call builds a new request wrapping the same factory; no task exists until
        // getRequestType is called on that request.
        return new SupplierHttpRequest(task);
    }

    /**
     * 取消一个请求
     */
    public static void cancel(int requestType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10478, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{Integer.valueOf(requestType)});
            return;
        }
        // An id with no task in TaskRegistry is ignored rather than treated as an error.
        AbsHttpTask task = TaskRegistry.getTask(requestType);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * 判断请求任务是否存在
     */
    public static boolean hasTask(int requestType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10478, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, new Object[]{Integer.valueOf(requestType)});
        }
        return TaskRegistry.getTask(requestType) != null;
    }

    /* 拦截器 */
    public static void setInterceptor(RequestFilter interceptor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10478, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, interceptor);
            return;
        }
        // A null argument is ignored and the current filter stays, so getInterceptor, which
        // SupplierHttpRequest calls without a null check, keeps returning it.
        if (interceptor != null) {
            HttpEngine.interceptor = interceptor;
        }
    }

    public static RequestFilter getInterceptor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10478, (short) 7);
        if (redirector != null) {
            return (RequestFilter) redirector.redirect((short) 7);
        }
        return interceptor;
    }

    public HttpEngine() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10478, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
