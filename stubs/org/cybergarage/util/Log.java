// Stand-in for the CyberGarage UPnP library's log (the code's obfuscated x.c.f.c_2): hands messages to the listener the app sets.
package org.cybergarage.util;

public class Log {
    /** Receives the library's log lines. */
    public interface a_2 {
        void warning(String msg);

        void message(String msg);
    }

    public static final Log d = new Log();
    private static boolean on;
    private a_2 listener;

    /** Turns logging on. */
    public static void f() {
        on = true;
    }

    /** Sets the listener the log lines go to. */
    public synchronized void g(a_2 listener) {
        this.listener = listener;
    }

    public void warning(String msg) {
        a_2 l;
        synchronized (this) {
            l = listener;
        }
        if (on && l != null) {
            l.warning(msg);
        }
    }

    public void message(String msg) {
        a_2 l;
        synchronized (this) {
            l = listener;
        }
        if (on && l != null) {
            l.message(msg);
        }
    }
}
