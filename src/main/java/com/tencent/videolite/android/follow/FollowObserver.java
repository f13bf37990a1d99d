/*
 * Broadcasts follow results and login or logout changes to registered FollowListenerAdapter
 * listeners through one shared instance that the FACTORY from the static initializer provides.
 * Each notify method captures its arguments and posts a Runnable with HandlerUtils.post. Only
 * inside run() does it read the current listeners from getObservers() and call each one, from the
 * last index down to the first. Because delivery happens in the posted Runnable, the caller
 * returns before any listener runs. Each method and initializer first asks PatchRedirectCenter for
 * a redirector, and when one is returned it passes its arguments there instead of running its own
 * body.
 */
package com.tencent.videolite.android.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

import app.follow2.FollowListenerAdapter;
import app.follow2.FollowStateGuard;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class FollowObserver extends ObservableBase<FollowListenerAdapter> {
    /**
     * Assigned only in the static initializer, and only when no redirector is returned there; in
     * the redirected case it stays null unless the redirector sets it.
     */
    public static SingletonFactory<FollowObserver> FACTORY;

    /**
     * Hands back whatever FACTORY.get() supplies, so how often a new FollowObserver is built is
     * decided by SingletonFactory and not here.
     */
    public static FollowObserver getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8952, (short) 2);
        if (redirector != null) {
            return (FollowObserver) redirector.redirect((short) 2);
        }
        return FACTORY.get();
    }

    /**
     * Reports a failed follow for dataKey; errCode and errMsg reach each listener's followFail
     * unchanged. The parameters are final so the anonymous Runnable can capture them.
     */
    public void notifyFollowFail(final int errCode, final String errMsg, final String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8952, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(errCode), errMsg, dataKey});
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                // This instance initializer runs on the caller's thread when the Runnable is
                // constructed, before it is posted, and only forwards the captured values if a
                // redirector exists.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8949, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowObserver.this, Integer.valueOf(errCode), errMsg,
                            dataKey);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8949, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // The list is fetched when the Runnable runs, not when notify is called, so
                // listeners registered or removed in between are taken into account.
                List<FollowListenerAdapter> observers = getObservers();

                // Visits listeners from the highest index down; with listeners A, B, C registered
                // at indexes 0, 1, 2 the calls go C, B, A. If getObservers returns the live list,
                // a listener that removes itself at index i does not shift the lower indexes still
                // to be visited.
                for (int i = observers.size() - 1; i >= 0; --i) {
                    FollowListenerAdapter listener = observers.get(i);
                    listener.followFail(errCode, errMsg, dataKey);
                }
            }
        });
    }

    /**
     * Reports a successful follow change for dataKey; state and userType are forwarded to the
     * three-argument followSuccess as given.
     */
    public void notifyFollowSuccess(final String dataKey, final int state, final int userType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8952, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, dataKey, Integer.valueOf(state), Integer.valueOf(userType)});
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8947, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowObserver.this, dataKey, Integer.valueOf(state),
                            Integer.valueOf(userType));
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8947, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                List<FollowListenerAdapter> observers = getObservers();

                for (int i = observers.size() - 1; i >= 0; --i) {
                    FollowListenerAdapter listener = observers.get(i);
                    listener.followSuccess(dataKey, state, userType);
                }
            }
        });
    }

    /**
     * Same flow as notifyFollowSuccess, but it calls the four-argument followSuccess overload so
     * listeners also receive extraInfo.
     */
    public void notifyFollowSuccessWithInfo(final String dataKey, final int state, final int userType, final FollowStateGuard extraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8952, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, dataKey, Integer.valueOf(state), Integer.valueOf(userType), extraInfo);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8948, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowObserver.this, dataKey, Integer.valueOf(state),
                            Integer.valueOf(userType), extraInfo);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8948, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                List<FollowListenerAdapter> observers = getObservers();

                for (int i = observers.size() - 1; i >= 0; --i) {
                    FollowListenerAdapter listener = observers.get(i);
                    listener.followSuccess(dataKey, state, userType, extraInfo);
                }
            }
        });
    }

    /**
     * Tells listeners that a login update succeeded; no arguments are passed, so any data a
     * listener needs must come from elsewhere.
     */
    public void notifyLoginUpdateSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8952, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8950, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowObserver.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8950, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                List<FollowListenerAdapter> observers = getObservers();

                for (int i = observers.size() - 1; i >= 0; --i) {
                    FollowListenerAdapter listener = observers.get(i);
                    listener.loginUpdateSuccess();
                }
            }
        });
    }

    /**
     * Tells listeners about a logout update; like the login variant it posts first and calls
     * logoutUpdate on each listener, last index first.
     */
    public void notifyLogoutUpdate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8952, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8951, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowObserver.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8951, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                List<FollowListenerAdapter> observers = getObservers();

                for (int i = observers.size() - 1; i >= 0; --i) {
                    FollowListenerAdapter listener = observers.get(i);
                    listener.logoutUpdate();
                }
            }
        });
    }

    static {
        // Runs once when the class loads. If no redirector is returned, it installs an anonymous
        // SingletonFactory whose create delegates to createInstance, and createInstance builds a
        // plain FollowObserver. The objArr arguments are accepted but are not used to build the
        // instance.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8952, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            FACTORY = new SingletonFactory() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8946, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public Object create(Object[] objArr) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8946, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, objArr);
                    }
                    return createInstance(objArr);
                }

                public FollowObserver createInstance(Object... objArr) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8946, (short) 2);
                    if (redirector != null) {
                        return (FollowObserver) redirector.redirect((short) 2, this, objArr);
                    }
                    return new FollowObserver();
                }
            };
        }
    }

    /**
     * Adds no state of its own; listener storage comes from ObservableBase.
     */
    public FollowObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8952, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
