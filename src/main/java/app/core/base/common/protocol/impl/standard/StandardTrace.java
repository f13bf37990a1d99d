/*
 * Passes the task name and request tag straight to RequestTracer and adds no behaviour of its own.
 */
package app.core.base.common.protocol.impl.standard;

import androidx.annotation.NonNull;

import app.net.trace.RequestTracer;

/**
 * 普通HTTP请求的跟踪对象
 */
public class StandardTrace extends RequestTracer {

    public StandardTrace(@NonNull String task, @NonNull String requestTag) {
        super(task, requestTag);
    }
}
