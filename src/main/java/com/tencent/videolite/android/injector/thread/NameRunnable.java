/*
 * Runs a task under a chosen thread name and puts the thread's old name back afterwards. The name
 * is built once, in the constructor, from a format string and its arguments. run then renames the
 * current thread, calls the subclass's execute, and restores the name.
 */
package com.tencent.videolite.android.injector.thread;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Locale;

/**
 * Runnable that sets the current thread's name during execution.
 */
public abstract class NameRunnable implements Runnable {

    public static String format(String format, Object... args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12818, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, (Object) format, (Object) args);
        } else {
            // Locale.US keeps numbers and other locale-sensitive parts of the name the same
            // whatever the device locale is.
            return String.format(Locale.US, format, args);
        }
    }

    /**
     * The name to use for this runnable.
     */
    public String name;

    public NameRunnable(String format, Object... args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12818, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) format, (Object) args);
        } else {
            this.name = format(format, args);
        }
    }

    public abstract void execute();

    @Override
    public final void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12818, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
        } else {
            String oldName = Thread.currentThread().getName();
            Thread.currentThread().setName(name);
            try {
                execute();
            } finally {
                Thread.currentThread().setName(oldName);
            }
        }
    }
}
