/*
 * Installs the process-wide default EventBus with two generated subscriber indexes, so subscriber
 * lookup goes through the index classes. When tracing is on, a metric record and an event record
 * are logged before and after the install. If a redirector is registered for the class id, it
 * takes over both init and the constructor and the local body is skipped.
 */
package app.base2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.eventbus.index.EventSubscriberIndex;
import app.eventbus.index.SearchSubscriberIndex;
import app.config.flags.AppContextHolder;
import org.greenrobot.eventbus.EventBus;

public final class EventBusInitHelper {

    public static final String TAG = "DefaultEventBusInitHelp";

    public static void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15323, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            if (AppContextHolder.isTraceEnabled()) {
                LogTools.dispatchMetric("PlayerTracer", "launch_application", "DefaultEventBusInitHelp.initUploadLog()", "initUploadLog()");
            }

            // Must run before anything calls EventBus.getDefault(), because greenrobot EventBus
            // throws when a default instance already exists; for the same reason a second init
            // call fails here.
            EventBus.builder().addIndex(new EventSubscriberIndex()).addIndex(new SearchSubscriberIndex()).installDefaultEventBus();
            if (AppContextHolder.isTraceEnabled()) {
                LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "DefaultEventBusInitHelp.initUploadLog()", "initUploadLog()");
            }

        }
    }

    public EventBusInitHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15323, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
