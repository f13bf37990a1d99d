/*
 * Implements HippyExceptionHandlerAdapter by writing each reported native exception, JS exception
 * or background-tracing tag to a verbose log line under a fixed tag prefix, and by rethrowing
 * nothing; each handler first defers to a patch redirector if one is returned.
 */
package app.evvivo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.mtt.hippy.adapter.exception.HippyExceptionHandlerAdapter;
import com.tencent.mtt.hippy.common.HippyJsException;
import com.tencent.videolite.android.component.log.LogTools;

public class EvvivoExceptionLogger implements HippyExceptionHandlerAdapter {

    public EvvivoExceptionLogger() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(925, (short) 1);
        if (redirector != null) {
            // No return is needed after redirecting, since the constructor has nothing else to
            // run.
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void handleNativeException(Exception e, boolean handleCaughtException) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(925, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, e, Boolean.valueOf(handleCaughtException)});
            return;
        }
        // Logs only the message; the handleCaughtException flag is ignored, and a null exception
        // would throw NullPointerException here.
        LogTools.v("BaseEvvivoExceptionHandlerAdapter:handleNativeException", e.getMessage());
    }

    @Override
    public void handleJsException(HippyJsException e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(925, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, e);
            return;
        }
        // The message may be null; it is passed to LogTools.v as is.
        LogTools.v("BaseEvvivoExceptionHandlerAdapter:handleJsException", e.getMessage());
    }

    @Override
    public void handleBackgroundTracing(String segTag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(925, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, segTag);
            return;
        }
        // Logs the segment tag itself as the message, with no exception involved.
        LogTools.v("BaseEvvivoExceptionHandlerAdapter:handleBackgroundTracing", segTag);
    }
}
