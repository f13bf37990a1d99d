/*
 * Reacts to watch-record trigger callbacks by reloading records, clearing records and the cache,
 * or acting on a repeating timer, all through the inherited logic object reached by four static
 * accessors. Each method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, delegates to it and skips its own body. onReset registers a login callback that
 * reloads records shortly after login and empties the cache on logout or account switch.
 * onCountChanged and onProgressChanged start and stop one repeating tick per integer id, kept in
 * tickTimers, while onPositionChanged and onRecordRemoved add and remove one app-lifecycle
 * observer per id, kept in loginObservers. A shared instance is obtained through getInstance.
 */
package com.tencent.videolite.android.watchrecordimpl;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.constants.LoginType;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import n.z.h0.a.watchrecord.WatchRecordLogic;
import n.z.h0.a.watchrecord.TriggerCallback;
import com.tencent.videolite.android.component.login.LoginServer;
import app.watchrecord.WatchRecordSupplement;
import app.tick.TickTask;
import app.tick.TickScheduler;
import app.tick.TickFactory;
import login.callback.LoginCallback;
import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import app.eventbus.index.SingletonFactory;

public class HistoryTriggerImpl extends TriggerCallback {
    /**
     * Assigned in the static initializer only when no redirector is returned for that slot;
     * getInstance reads it whenever its own redirector is absent.
     */
    public static SingletonFactory<HistoryTriggerImpl> instanceFactory;
    /**
     * Period for the repeating tick set up in onCountChanged; the constructor sets 180000 ms,
     * which is three minutes.
     */
    public long refreshIntervalMs;
    /**
     * Maps each id passed to onPositionChanged to the lifecycle observer registered for it, so
     * onRecordRemoved can unregister that same object later.
     */
    public HashMap<Integer, AppLifecycleNotifier.AppLifecycleObserver> loginObservers;
    /**
     * Maps each id passed to onCountChanged to its running tick scheduler, so onProgressChanged
     * can find and stop it.
     */
    public HashMap<Integer, TickScheduler> tickTimers;

    static {
        // When a redirector exists for this slot it takes over class setup, and instanceFactory is
        // then left unassigned by this block.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 12);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 12);
        } else {
            instanceFactory = new SingletonFactory<HistoryTriggerImpl>() {
                {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9828, (short) 1);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 1, this);
                    }
                }

                // Builds a new instance through the no-argument constructor; the args array is not
                // used when no redirector is present.
                public HistoryTriggerImpl newInstance(Object... args) {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9828, (short) 2);
                    return patchRedirector2 != null ? (HistoryTriggerImpl) patchRedirector2.redirect((short) 2, this, args) : new HistoryTriggerImpl();
                }

                @Override
                public HistoryTriggerImpl create(Object[] args) {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9828, (short) 3);
                    return patchRedirector2 != null ? (HistoryTriggerImpl) patchRedirector2.redirect((short) 3, this, args) : newInstance(args);
                }
            };
        }
    }

    /**
     * The four accessors getClearHelper, getHelper, getLoadHelper and getUploadHelper differ only
     * in their redirector slot; without a redirector each returns the same inherited logic field
     * of the given instance.
     */
    public static WatchRecordLogic getClearHelper(HistoryTriggerImpl historyTriggerImpl) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 10);
        return patchRedirector != null ? (WatchRecordLogic) patchRedirector.redirect((short) 10, historyTriggerImpl) : historyTriggerImpl.logic;
    }

    public static WatchRecordLogic getHelper(HistoryTriggerImpl historyTriggerImpl) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 8);
        return patchRedirector != null ? (WatchRecordLogic) patchRedirector.redirect((short) 8, historyTriggerImpl) : historyTriggerImpl.logic;
    }

    public static WatchRecordLogic getLoadHelper(HistoryTriggerImpl historyTriggerImpl) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 9);
        return patchRedirector != null ? (WatchRecordLogic) patchRedirector.redirect((short) 9, historyTriggerImpl) : historyTriggerImpl.logic;
    }

    public static WatchRecordLogic getUploadHelper(HistoryTriggerImpl historyTriggerImpl) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 11);
        return patchRedirector != null ? (WatchRecordLogic) patchRedirector.redirect((short) 11, historyTriggerImpl) : historyTriggerImpl.logic;
    }

    public static HistoryTriggerImpl getInstance() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 2);
        return patchRedirector != null ? (HistoryTriggerImpl) patchRedirector.redirect((short) 2) : instanceFactory.get();
    }

    @Override
    public void onPositionChanged(int id) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, Integer.valueOf(id));
            return;
        }
        // A new observer is created on every call; its onAppBackground only forwards to the
        // superclass behavior when no redirector is present.
        AppLifecycleNotifier.AppLifecycleObserver backgroundObserver = new AppLifecycleNotifier.AppLifecycleObserver() {
            {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9832, (short) 1);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 1, this, HistoryTriggerImpl.this);
                }
            }

            @Override
            public void onAppBackground(Activity activity) {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9832, (short) 2);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 2, this, activity);
                } else {
                    super.onAppBackground(activity);
                }
            }
        };
        // Storing the observer under id lets onRecordRemoved(id) find this exact object in order
        // to unregister it from the notifier.
        this.loginObservers.put(Integer.valueOf(id), backgroundObserver);
        AppLifecycleNotifier.getInstance().registerObserver(backgroundObserver);
    }

    @Override
    public void onReset() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this);
        } else {
            // Each call constructs and registers a new callback object with the login server.
            LoginServer.getInstance().registerObserver2(new LoginCallback() {
                {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9830, (short) 1);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 1, this, HistoryTriggerImpl.this);
                    }
                }

                @Override
                public void onLogin(LoginType loginType, int code, String info) {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9830, (short) 2);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 2, this, loginType, Integer.valueOf(code), info);
                        return;
                    }
                    super.onLogin(loginType, code, info);
                    LogTools.logInfo2("WatchRecordLogic", "loadWatchRecord when login");
                    final LoginCallback loginObserver = this;
                    // Record loading is deferred by 500 ms on the handler instead of running
                    // inside the login callback itself.
                    HandlerUtils.postDelayed(new Runnable() {
                        {
                            IPatchRedirector patchRedirector3 = PatchRedirectCenter.getRedirector(9829, (short) 1);
                            if (patchRedirector3 != null) {
                                patchRedirector3.redirect((short) 1, this, loginObserver);
                            }
                        }

                        @Override // java.lang.Runnable
                        public void run() {
                            IPatchRedirector patchRedirector3 = PatchRedirectCenter.getRedirector(9829, (short) 2);
                            if (patchRedirector3 != null) {
                                patchRedirector3.redirect((short) 2, this);
                            } else if (HistoryTriggerImpl.getHelper(HistoryTriggerImpl.this) != null) {
                                HistoryTriggerImpl.getLoadHelper(HistoryTriggerImpl.this).loadRecords(WatchRecordSupplement.createLoad());
                            }
                        }
                    }, 500L);
                }

                @Override
                public void onLogout(LoginType loginType, int code) {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9830, (short) 3);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 3, this, loginType, Integer.valueOf(code));
                    } else {
                        super.onLogout(loginType, code);
                        LogTools.logInfo2("WatchRecordLogic", "loadWatchRecord when login out");
                        // The cache is emptied before the reload, so cached records from the
                        // logged-in state are dropped first; the reload here runs at once, with no
                        // delay.
                        WatchRecordCacheImpl.getInstance().clear();
                        HistoryTriggerImpl.getClearHelper(HistoryTriggerImpl.this).loadRecords(WatchRecordSupplement.createLoad());
                    }
                }

                @Override
                public void onSwitchLogin(LoginType loginType, int code, String info) {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9830, (short) 4);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 4, this, loginType, Integer.valueOf(code), info);
                    } else {
                        super.onSwitchLogin(loginType, code, info);
                        // An account switch only empties the cache; unlike onLogin and onLogout,
                        // no reload of records is started here.
                        WatchRecordCacheImpl.getInstance().clear();
                    }
                }
            });
        }
    }

    @Override
    public void onCountChanged(int id) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, Integer.valueOf(id));
            return;
        }
        // Each call makes a new scheduler and stores it under id, replacing any earlier entry that
        // tickTimers held for the same id.
        TickScheduler newScheduledTick = TickFactory.newScheduledTick();
        this.tickTimers.put(Integer.valueOf(id), newScheduledTick);
        newScheduledTick.addListener(new TickTask() {
            {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9831, (short) 1);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 1, this, HistoryTriggerImpl.this);
                }
            }

            @Override
            public void onTick() {
                IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(9831, (short) 2);
                if (patchRedirector2 != null) {
                    patchRedirector2.redirect((short) 2, this);
                } else if (ActivityMonitor.getTopActivity().getClass().getSimpleName().equals("VideoDetailActivity")) {
                    LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video tick logic");
                    HistoryTriggerImpl.getUploadHelper(HistoryTriggerImpl.this).clearRecords();
                }
            }
        });
        // With the constructor's 180000 ms, the first tick fires three minutes after scheduling
        // and then every three minutes until stop is called.
        long interval = this.refreshIntervalMs;
        newScheduledTick.schedule(interval, interval, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onProgressChanged(int id) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, Integer.valueOf(id));
            return;
        }
        // The timer is stopped before removal so it no longer ticks; for an id with no timer, stop
        // is skipped and the remove changes nothing.
        TickScheduler tickTimer = this.tickTimers.get(Integer.valueOf(id));
        if (tickTimer != null) {
            tickTimer.stop();
        }
        this.tickTimers.remove(Integer.valueOf(id));
    }

    @Override
    public void onRecordRemoved(int id) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, this, Integer.valueOf(id));
            return;
        }
        // Unregisters the observer stored for id, if any, then drops the map entry; an unknown id
        // leaves both the notifier and the map unchanged.
        if (this.loginObservers.get(Integer.valueOf(id)) != null) {
            AppLifecycleNotifier.getInstance().unregisterObserver(this.loginObservers.get(Integer.valueOf(id)));
        }
        this.loginObservers.remove(Integer.valueOf(id));
    }

    public HistoryTriggerImpl() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9833, (short) 1);
        // With a redirector the constructor returns before the field setup, leaving
        // refreshIntervalMs at 0 and both maps null.
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.refreshIntervalMs = 180000L;
        this.loginObservers = new HashMap<>();
        this.tickTimers = new HashMap<>();
    }
}
