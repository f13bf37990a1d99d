/*
 * Sends player trace calls to a single static TraceSink. The sink defaults to a TraceLogger named
 * "PlayerTracer" and can be replaced through init, which also sets the debug flag. Every method
 * first asks PatchRedirectCenter for a redirector under its own index; if one exists, it passes
 * the call on and returns without using the sink. The debug flag decides whether debug output is
 * written and whether throwOrTrace throws or only logs.
 */
package com.tencent.videolite.android.component.player.trace;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import trace.TraceLogger;
import trace.TraceSink;

public final class PlayerTracer {


    /**
     * Shared by every method. It is set in the static block and replaced by init, and because it
     * is public it can also be written directly.
     */
    public static TraceSink sTracer;
    /**
     * Stays false until init sets it, so before then debug output is dropped and throwOrTrace logs
     * instead of throwing.
     */
    public static boolean sIsDebug;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        } else {
            // The default sink is created only when no redirector is found; when one is found,
            // this block leaves sTracer unassigned.
            sTracer = new TraceLogger("PlayerTracer");
        }
    }

    public PlayerTracer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void init(TraceSink traceSink, boolean isDebug) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, traceSink, isDebug);
            return;
        }
        // The flag is stored even when traceSink is null. A null sink keeps the current sink
        // rather than clearing it.
        sIsDebug = isDebug;
        if (traceSink == null) {
            return;
        }
        sTracer = traceSink;
    }

    public static void begin(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, tag);
            return;
        }
        sTracer.beginSection(tag);
    }

    public static void end(String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, tag);
            return;
        }
        sTracer.endSection(tag);
    }

    public static void trace(String tag, String msg, String info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, tag, msg, info);
            return;
        }
        sTracer.logTrace(tag, msg, info);
    }

    public static void debug(String tag, String msg, String info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, tag, msg, info);
            return;
        }
        // Returns without logging unless init was last called with isDebug true.
        if (!sIsDebug) {
            return;
        }
        sTracer.logTraceInfo(tag, msg, info);
    }

    public static void begin(String tag, String msg, String info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, tag, msg, info);
            return;
        }
        sTracer.beginTagged(tag, msg, info);
    }

    public static void end(String tag, String msg, String info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, tag, msg, info);
            return;
        }
        sTracer.endTagged(tag, msg, info);
    }

    /**
     * 如果是线上环境，只做trace，线上环境无法感知此错误
     * <p>
     * 如果是开发版，会直接抛异常
     */
    public static void throwOrTrace(String tag, String msg, String info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, tag, msg, info);
            return;
        }
        // The message puts msg before tag: tag "Init", msg "fail" and info "x" give
        // "[fail_Init]x".
        if (sIsDebug) {
            throw new IllegalStateException("[" + msg + "_" + tag + "]" + info);
        } else {
            sTracer.logIllegalTrace(tag, msg, info);
        }
    }

    /**
     * 如果是线上环境，只做trace，线上环境无法感知此错误
     * 如果是开发版，会直接抛异常
     */
    public static void throwOrTrace(String tag, String msg, String info, Exception e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8106, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, tag, msg, info, e);
            return;
        }
        // In debug mode e becomes the cause of the thrown exception. Otherwise only tag, msg and
        // info reach the sink, and e is not passed on.
        if (sIsDebug) {
            throw new IllegalStateException("[" + msg + "_" + tag + "]" + info, e);
        } else {
            sTracer.logIllegalTrace(tag, msg, info);
        }
    }
}
