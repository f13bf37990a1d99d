/*
 * Installs the app's global context listeners at startup: an action handler and an impression
 * reporter are registered together with ListenerRegistry. In debug builds, trace metrics are
 * logged before and after the registration.
 */
package app.startup;

import android.content.Context;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.feed.listener.ContextEventHandler;
import app.global.ListenerRegistry;
import app.impression.report.ImpressionImpl;
import app.route2.ActionUtils;
import app.config.flags.AppContextHolder;

public class SimpleAdapterHelper {

    public static final String TAG = "SimpleAdapterHelper";

    public static class ActionHandler implements ContextEventHandler {

        @Override
        public void dispatch(Context context, Object event) {
            // Only Action events are routed to ActionUtils; any other event is ignored.
            if (event instanceof Action) {
                ActionUtils.dispatchAction(context, (Action) event);
            }
        }
    }

    public static void initUploadLog() {
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "SimpleAdapterHelper.initUploadLog()", "initUploadLog()");
        }

        ListenerRegistry.setListeners(
                new ActionHandler(),
                new ImpressionImpl()
        );

        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "SimpleAdapterHelper.initUploadLog()", "initUploadLog()");
        }

    }

}
