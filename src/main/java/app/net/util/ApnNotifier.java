/*
 * Broadcasts access-point connectivity events to registered listeners. Callers get the shared
 * notifier from getInstance and add or remove ApnListener objects. Each notify method hands
 * ListenerMgr a callback, and that callback forwards the event to whatever listener ListenerMgr
 * passes to onNotify. Every method and constructor first asks PatchRedirectCenter for a redirector
 * under its own pair of numbers; when one is returned, the call goes to it and the method's own
 * body is skipped. ApnListenerAdapter lets a listener override only the events it needs.
 */
package app.net.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.ListenerMgr;
import com.tencent.videolite.android.basicapi.net.APN;

public class ApnNotifier {
    /**
     * Filled lazily by getInstance. Being public and non-final, it can also be set or cleared from
     * outside; if it is null, getInstance builds a new notifier on the next call.
     */
    public static ApnNotifier instance;
    /**
     * Created only on the constructor's non-redirected path. Every registration and notification
     * goes through this one manager.
     */
    public ListenerMgr<ApnListener> listeners;

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and create
     * separate notifiers. A redirector's result is returned as is, without touching instance.
     */
    public synchronized static ApnNotifier getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11582, (short) 1);
        if (redirector != null) {
            return (ApnNotifier) redirector.redirect((short) 1);
        }

        if (instance == null) {
            instance = new ApnNotifier();
        }

        return instance;
    }

    /**
     * Receivers of connectivity events. onConnectivityChanged gets both the old and the new APN,
     * so a listener can compare them.
     */
    public interface ApnListener {
        void onConnected(APN apn);

        void onDisconnected(APN apn);

        void onConnectivityChanged(APN previous, APN current);
    }

    /**
     * Gives empty implementations of all three callbacks, so a subclass overrides only the ones it
     * cares about. Without a redirector, each method here does nothing.
     */
    public static abstract class ApnListenerAdapter implements ApnListener {
        public ApnListenerAdapter() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11580, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        @Override
        public void onConnected(APN apn) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11580, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, apn);
            }
        }

        @Override
        public void onDisconnected(APN apn) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11580, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, apn);
            }
        }

        @Override
        public void onConnectivityChanged(APN previous, APN current) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11580, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, previous, current);
            }
        }
    }

    /**
     * When redirected, the constructor returns before listeners is created, so the field stays
     * null on that path.
     */
    public ApnNotifier() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11582, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        listeners = new ListenerMgr<ApnListener>();
    }

    /**
     * apn is final because the anonymous callback below captures it and reads it later, when
     * ListenerMgr calls back.
     */
    public void notifyConnected(final APN apn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11582, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, apn);
            return;
        }
        // A new callback object is built for each notification and carries that event's data;
        // ListenerMgr decides which listeners it is invoked for.
        listeners.startNotify(new ListenerMgr.INotifyCallback<ApnListener>() {
            {
                // An instance initializer cannot return early, so the callback is always fully
                // constructed even when a redirector takes the call.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11577, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ApnNotifier.this, apn);
                }
            }

            @Override
            public void onNotify(ApnListener callback) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(11577, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this, callback);
                    return;
                }
                // onNotify only delegates, so notifyListener is the single place that picks which
                // ApnListener method runs.
                notifyListener(callback);
            }

            public void notifyListener(ApnListener listener) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(11577, (short) 2);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 2, this, listener);
                    return;
                }
                listener.onConnected(apn);
            }
        });
    }

    /**
     * Both APN values are captured, so every listener receives the same previous and current pair,
     * in that order.
     */
    public void notifyConnectivityChanged(final APN previous, final APN current) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11582, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, previous, current);
            return;
        }
        listeners.startNotify(new ListenerMgr.INotifyCallback<ApnListener>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11579, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ApnNotifier.this, previous, current);
                }
            }

            @Override
            public void onNotify(ApnListener callback) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(11579, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this, callback);
                    return;
                }
                notifyListener(callback);
            }

            public void notifyListener(ApnListener listener) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(11579, (short) 2);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 2, this, listener);
                    return;
                }
                listener.onConnectivityChanged(previous, current);
            }
        });
    }

    /**
     * Same pattern as notifyConnected; the only difference is that listeners receive
     * onDisconnected.
     */
    public void notifyDisconnected(final APN apn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11582, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, apn);
            return;
        }
        listeners.startNotify(new ListenerMgr.INotifyCallback<ApnListener>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11578, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ApnNotifier.this, apn);
                }
            }

            @Override
            public void onNotify(ApnListener callback) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(11578, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this, callback);
                    return;
                }
                notifyListener(callback);
            }

            public void notifyListener(ApnListener listener) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(11578, (short) 2);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 2, this, listener);
                    return;
                }
                listener.onDisconnected(apn);
            }
        });
    }

    /**
     * Registration is delegated to ListenerMgr, so how a duplicate or null listener is handled is
     * decided there.
     */
    public void addListener(ApnListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11582, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }
        listeners.register(listener);
    }

    /**
     * Uses if-else instead of an early return, with the same effect: the redirector replaces the
     * unregister call.
     */
    public void removeListener(ApnListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11582, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener);
        } else {
            listeners.unregister(listener);
        }
    }
}
