/*
 * Turns a registered factory into a running HTTP task. getRequestType draws a fresh id and wraps
 * it with this request in a RequestData. It then asks the factory for a task and either lets
 * HttpEngine's interceptor take the task or executes it directly.
 */
package app.task.registry;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.TaskFactory;

public class SupplierHttpRequest extends BaseRequest {

    public TaskFactory<? extends AbsHttpTask> taskSupplier;

    public SupplierHttpRequest(TaskFactory<? extends AbsHttpTask> taskSupplier) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10476, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, taskSupplier);
            return;
        }
        if (taskSupplier == null) {
            throw new IllegalArgumentException("http supplier must not be null");
        }
        this.taskSupplier = taskSupplier;
    }

    @Override
    public int getRequestType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10476, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // Every call draws a new id and creates a new task, so calling this twice starts two tasks
        // with different ids.
        int requestType = nextId();
        RequestData data = new RequestData(this, requestType);
        AbsHttpTask task = taskSupplier.create(data);
        // A factory that returns null yields -1; nothing is run or offered to the interceptor.
        if (task == null) {
            return -1;
        }
        // 拦截器接管时不再自行执行任务
        if (HttpEngine.getInterceptor().accept(data, task)) {
            return requestType;
        }
        task.execute();
        return requestType;
    }
}
