/*
 * Turns a RequestData into a task of the type chosen by T.
 */
package app.http.task;

import com.tencent.videolite.android.component.network.api.AbsHttpTask;

public interface TaskFactory<T extends AbsHttpTask> {
    T create(RequestData requestData);
}
