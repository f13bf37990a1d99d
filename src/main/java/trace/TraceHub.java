/*
 * Static front that forwards every trace call to one shared TraceSink held in the static sink
 * field. That field starts as a TraceLogger. setSink can swap the sink and always sets the enabled
 * flag. Only logTraceInfo checks the flag; begin, end, trace and illegal-trace calls reach the
 * sink whatever enabled holds. Each method checks the patch redirector for class id 12821 first
 * and skips its body when one is returned.
 */
package trace;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TraceHub {

    /**
     * Starts false, so logTraceInfo output is suppressed until setSink is called with open set to
     * true.
     */
    public static boolean enabled = false;
    public static TraceSink sink;

    static {
        // When this static block is redirected, sink is not assigned here. It stays null until
        // setSink passes a non-null sink, which every forwarding method below needs first.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        } else {
            sink = new TraceLogger();
        }
    }

    public TraceHub() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * enabled is updated even when traceSink is null, and a null sink keeps the current one. For
     * example, setSink(null, true) only turns on trace-info output.
     */
    public static void setSink(TraceSink traceSink, boolean open) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, traceSink, open);
            return;
        }
        enabled = open;
        if (traceSink == null) {
            return;
        }
        sink = traceSink;
    }

    public static void beginSection(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, name);
            return;
        }
        sink.beginSection(name);
    }

    public static void beginTagged(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, event, eventType, message);
            return;
        }
        sink.beginTagged(event, eventType, message);
    }

    public static void logTraceInfo(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, event, eventType, message);
            return;
        }
        // The one gated call: with enabled false, the message never reaches the sink.
        if (!enabled) {
            return;
        }
        sink.logTraceInfo(event, eventType, message);
    }

    public static void endSection(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, name);
            return;
        }
        sink.endSection(name);
    }

    public static void endTagged(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, event, eventType, message);
            return;
        }
        sink.endTagged(event, eventType, message);
    }

    public static void logIllegalTrace(String event, String eventType, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, event, eventType, message);
            return;
        }
        sink.logIllegalTrace(event, eventType, message);
    }

    /**
     * 追踪埋点上报
     *
     * @param name 上报key名字
     * @param type 上报type名字
     * @param msg  上报msg信息
     */
    public static void logIllegalTraceError(String name, String type, String msg, Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, name, type, msg, throwable);
            return;
        }
        // The throwable is not passed on. Only name, type and msg reach logIllegalTrace, so this
        // produces the same output as logIllegalTrace.
        sink.logIllegalTrace(name, type, msg);
    }

    /**
     * 追踪埋点上报
     *
     * @param name 上报key名字
     * @param type 上报type名字
     * @param msg  上报msg信息
     */
    public static void logTrace(String name, String type, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12821, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, name, type, msg);
            return;
        }
        sink.logTrace(name, type, msg);
    }

}
