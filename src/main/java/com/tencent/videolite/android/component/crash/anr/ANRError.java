/*
 * Builds a Throwable that reports where the main thread currently is, to be printed when that
 * thread looks stuck. getANRError samples the main looper thread's name, state and stack into an
 * ErrorInfo. It wraps them in an ANRThread cause, and wraps that in an ANRError whose own stack is
 * empty. A printed trace therefore shows only the main thread's frames, under a "Caused by" line.
 * Every method first asks PatchRedirectCenter for a redirector and, when one is returned, lets it
 * act instead.
 */
package com.tencent.videolite.android.component.crash.anr;

import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ANRError extends Error {
    public static ANRError getANRError() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12762, (short) 3);
        if (redirector != null) {
            return (ANRError) redirector.redirect((short) 3);
        }
        final Thread mainThread = Looper.getMainLooper().getThread();
        final String threadTitle = getThreadTitle(mainThread);
        final StackTraceElement[] stackTraceElements = mainThread.getStackTrace();
        // ANRThread is an inner class, so it needs an ErrorInfo instance; the null child makes it
        // the last link of the cause chain.
        final ErrorInfo.ANRThread anrThread = new ErrorInfo(threadTitle, stackTraceElements).new ANRThread(null);
        return new ANRError(anrThread);
    }


    public static String getThreadTitle(final Thread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12762, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, thread);
        }
        // For example "main (state = BLOCKED)".
        return thread.getName() + " (state = " + thread.getState() + ")";
    }

    @Override
    public Throwable fillInStackTrace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12762, (short) 2);
        if (redirector != null) {
            return (Throwable) redirector.redirect((short) 2, this);
        }
        // Throwable's constructor calls this, so the watchdog thread's own frames never appear;
        // only the cause carries frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public ANRError(final ErrorInfo.ANRThread thread) {
        super("ANR Message", thread);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12762, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, thread);
        }
    }

    public static class ErrorInfo {
        public String title;
        public StackTraceElement[] stackTrace;

        public ErrorInfo(final String title, final StackTraceElement[] stackTrace) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12761, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, title, stackTrace);
                return;
            }
            this.title = title;
            this.stackTrace = stackTrace;
        }

        public class ANRThread extends Throwable {
            public ANRThread(final ANRThread childThread) {
                // Throwable's constructor calls the fillInStackTrace override below, so this cause
                // carries the frames captured from the main thread rather than those of the thread
                // that made it.
                super(title, childThread);
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12760, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ErrorInfo.this, childThread);
                }
            }

            @Override
            public Throwable fillInStackTrace() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12760, (short) 2);
                if (redirector != null) {
                    return (Throwable) redirector.redirect((short) 2, this);
                }
                setStackTrace(ErrorInfo.this.stackTrace);
                return this;
            }
        }
    }
}
