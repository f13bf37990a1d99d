/*
 * Uncaught-exception handler that marks the engine as crashing, stores an error event for the
 * first crash only, and then passes the crash to the handler it replaced.
 */
package com.tencent.odk.client.service.core;

import android.content.Context;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.jobs.EventSender;
import com.tencent.odk.client.service.event.ErrorEvent;
import com.tencent.odk.client.service.event.ErrorType;
import com.tencent.odk.client.utils.OdkLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Context context;

    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set once by the first crash and never reset, so later crashes reach only the crashing flag.
     */
    public AtomicBoolean handling = new AtomicBoolean(false);

    public CrashHandler(Context ctx, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = ctx;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Set before the guard, so every crash marks the engine; EventFlushTask reads this flag
        // and stores events before sending them.
        StatEngine.getInstance(context).crashing = true;
        // compareAndSet lets exactly one thread handle a crash even when several threads fail at
        // once.
        if (handling.compareAndSet(false, true)) {
            if (StatConfig.isAutoExceptionCaught()) {
                try {
                    ErrorEvent event = new ErrorEvent(context, ErrorType.AUTO_EXCEPTION, ex.getMessage(), ex, thread);
                    String eventPackage = event.toJsonString();
                    // The event is inserted directly into EventSender storage rather than queued,
                    // so it is stored before the process dies.
                    EventSender.getInstance(context).insertEvent(eventPackage);
                } catch (Throwable exc) {
                    OdkLogger.logErrorWithThrowable(exc.getMessage(), exc);
                }
            } else {
                OdkLogger.logWarn("crash happened, but ODK AutoExceptionCaught is desable.");
            }

            // pass the crash on to the previous handler
            if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }
}
