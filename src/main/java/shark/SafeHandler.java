/*
 * A Handler whose dispatchMessage catches anything thrown while a message is handled, so the
 * looper thread keeps running, and logs and reports the failure instead.
 */
package shark;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SafeHandler extends Handler {
    public SafeHandler(Looper looper) {
        super(looper);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13809, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, looper);
        }
    }

    @Override // android.os.Handler
    public final void dispatchMessage(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13809, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, msg);
            return;
        }
        try {
            super.dispatchMessage(msg);
        } catch (Throwable cause) {
            try {
                StackTraceElement[] stackTraceElements = cause.getStackTrace();
                // The location is the top stack frame, written as "Class-method-line". An empty
                // stack trace throws here, and the inner catch absorbs it so the error log below
                // still runs.
                String loc = stackTraceElements[0].getClassName() + "-" + stackTraceElements[0].getMethodName() + "-" + stackTraceElements[0].getLineNumber();
                ErrorLogger.logTrace("SafeHandler", loc);
                // Event 410009 carries the message and the location, with '$' in inner-class names
                // replaced by '#'.
                ServiceLocator.get(EventReporter.class).report(410009, cause.getMessage() + "[" + loc.replace("$", "#") + "]");
            } catch (Throwable th) {
            }
            ErrorLogger.logError("SafeHandler", cause);
        }
    }
}
