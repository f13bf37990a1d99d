/*
 * Keeps a connection alive on a daily timetable: getState loads or builds a SessionState whose
 * time slots say, for each part of the day, how long to stay active and how long to idle.
 * requestSync posts code 4 to HeartbeatHandler, which registers ActionReceiver and triggers
 * trySchedule. trySchedule picks the slot covering the current second of the day, signals start
 * when shouldKeepAlive allows, and sets two alarms. Their broadcasts return through ActionReceiver
 * as handler code 2 (end of the active phase) and code 3 (next cycle). pendingCount tracks
 * outstanding starts, and onStop fires when releaseCounter drops it to zero.
 */
package shark;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class HeartbeatScheduler {
    /**
     * Created by handler code 4 and cleared by code 5 after a successful unregister; it stays null
     * until code 4 first runs.
     */
    public ActionReceiver actionReceiver;
    public HeartbeatListener callback;
    /**
     * Its alarm fires after active plus idle time and becomes code 3, which reschedules.
     */
    public String cycleAction;
    public Context context;
    public Handler handler;
    /**
     * Its alarm fires at the end of the active phase and becomes code 2, which releases the count
     * taken on start.
     */
    public String lifecycleAction;
    public PowerManager powerManager;
    /**
     * Action for the keep-alive wakeup that ScheduleTask arms through wakeupRegistrar.
     */
    public String activeAction;
    public AlarmScheduler alarmScheduler;
    public WakeupRegistrar wakeupRegistrar;

    public ClientInfo settings;
    public SessionState state;
    /**
     * Raised by bumpCounter and lowered by releaseCounter; the clamps in both keep it from staying
     * negative.
     */
    public AtomicInteger pendingCount;

    /**
     * True while a ScheduleTask window holds one count; code 10 clears it and releases that count.
     */
    public boolean scheduled;
    /**
     * Set by code 4 and cleared by code 5; it decides whether code 4 only refreshes and whether
     * code 5 tears things down.
     */
    public boolean registered;

    public HeartbeatScheduler(ClientInfo clientInfo, HeartbeatListener cb) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, clientInfo, cb);
            return;
        }
        this.pendingCount = new AtomicInteger(0);
        this.scheduled = false;
        this.registered = false;
        // When run, posts code 10 after 5000 ms to close the keep-alive window; ScheduleTask hands
        // it to a WakeupReceiver for activeAction and removes any pending code 10 before
        // re-arming.
        this.timeoutTask = new NamedRunnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14288, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, HeartbeatScheduler.this);
                }
            }

            @Override
            public final void execute() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14288, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                HeartbeatScheduler.this.handler.sendEmptyMessageDelayed(10, 5000);
            }
        };
        this.context = AppContext.context;
        this.settings = clientInfo;
        this.callback = cb;
        SharkImpl config = cb.getConfig();
        // One AlarmScheduler, built from the config's alarm type, is shared with wakeupRegistrar,
        // so both schedule through the same object.
        this.alarmScheduler = new AlarmScheduler(config.config.alarmType);
        this.wakeupRegistrar = new WakeupRegistrar(this.alarmScheduler);
        try {
            // powerManager stays null if the lookup throws, and shouldKeepAlive then treats the
            // screen as on.
            this.powerManager = (PowerManager) this.context.getSystemService("power");
        } catch (Throwable e) {
        }
        String iden = config.getIdentifier();
        // The config identifier prefixes each action string, and the same strings serve the
        // alarms, the receiver filter and cancellation.
        this.cycleAction = iden + "_action.ka.cy";
        this.lifecycleAction = iden + "_action.ka.cl";
        this.activeAction = iden + "_action.ka.ase";
        // The handler is created last, once every field that its messages read has been set.
        this.handler = new HeartbeatHandler(this, config.getLooper());
    }


    /**
     * Decides whether a slot should start an active phase. Missing state means yes. Otherwise the
     * network must qualify: anyNetwork accepts any network, and without it only network type 2
     * counts. If it qualifies and allowScreenOff is false, a screen that is off vetoes the start;
     * a missing PowerManager or a throwing isScreenOn counts as screen on. Example: with
     * anyNetwork false and a type other than 2, the result is false whatever the screen state.
     */
    private boolean shouldKeepAlive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        SessionState st = getState();
        if (st == null) {
            return true;
        }
        boolean connected = st.anyNetwork || 2 == DeviceUtil.getNetworkType();
        if (connected && !st.allowScreenOff) {
            boolean screenOff;
            if (this.powerManager != null) {
                try {
                    screenOff = !this.powerManager.isScreenOn();
                } catch (Throwable e) {
                    screenOff = false;
                }
            } else {
                screenOff = false;
            }
            if (screenOff) {
                return false;
            }
        }
        return connected;
    }

    /**
     * Example: a count of 2 becomes 1 with no callback; 1 becomes 0 and onStop runs; 0 becomes -1,
     * is reset to 0, and onStop runs again.
     */
    public final void releaseCounter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (this.pendingCount.decrementAndGet() <= 0) {
            this.pendingCount.set(0);
            this.callback.onStop();
        }
    }

    /**
     * Repairs a decoded state in place. A missing or empty slot list becomes the three default
     * slots; otherwise the list is normalized. heartbeatInterval is raised to at least 30 (10
     * becomes 30). Non-positive keepAliveSeconds, extraInterval and extraTimeout take their config
     * defaults.
     */
    public final void fillDefaults(SessionState st) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, st);
            return;
        }
        if (st == null) {
            return;
        }
        if (st.timeSlots == null || st.timeSlots.size() <= 0) {
            st.timeSlots = defaultSlots();
        } else {
            normalizeSlots(st.timeSlots);
        }
        if (st.heartbeatInterval <= 30) {
            st.heartbeatInterval = 30;
        }
        if (st.keepAliveSeconds <= 0) {
            st.keepAliveSeconds = this.callback.getConfig().config.defaultKeepAliveSeconds;
        }
        if (st.extraInterval <= 0) {
            st.extraInterval = this.callback.getConfig().config.defaultExtraInterval;
        }
        if (st.extraTimeout <= 0) {
            st.extraTimeout = this.callback.getConfig().config.defaultExtraTimeout;
        }
    }

    /**
     * Loads the state once and caches it in the field; being synchronized, concurrent first calls
     * decode only once. The string stored under key_s_c is decoded to bytes and parsed. If
     * decoding gives no bytes or parsing yields null, a fresh state is built from config defaults
     * with anyNetwork and allowScreenOff set to true; otherwise fillDefaults patches the parsed
     * state.
     */
    public final synchronized SessionState getState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 3);
        if (redirector != null) {
            return (SessionState) redirector.redirect((short) 3, this);
        }
        if (this.state != null) {
            return this.state;
        }
        LocalStorage storage = this.settings.storage;
        byte[] data = storage.codec.decodeString(storage.preferences.getString("key_s_c", ""));
        this.state = (data == null || data.length <= 0) ? null : JceCodec.parse(data, new SessionState());
        if (this.state == null) {
            this.state = new SessionState();
            this.state.heartbeatInterval = this.callback.getConfig().config.defaultHeartbeatInterval;
            this.state.keepAliveSeconds = this.callback.getConfig().config.defaultKeepAliveSeconds;
            this.state.items = new ArrayList<>();
            this.state.timeSlots = defaultSlots();
            this.state.anyNetwork = true;
            this.state.allowScreenOff = true;
            this.state.extraInterval = this.callback.getConfig().config.defaultExtraInterval;
            this.state.extraTimeout = this.callback.getConfig().config.defaultExtraTimeout;
        } else {
            fillDefaults(this.state);
        }
        return this.state;
    }

    /**
     * Drops any pending code 4 and posts a new one after 100 ms, so a burst of calls collapses
     * into one sync.
     */
    public final void requestSync() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.handler.removeMessages(4);
        this.handler.sendEmptyMessageDelayed(4, 100);
    }

    /**
     * Three slots, counted in seconds since midnight: from 0 (00:00), active 600 s then idle 3600
     * s; from 28800 (08:00), 900/900; from 54000 (15:00), 600/1200. A cycle in the 08:00 slot
     * therefore repeats every 1800 s.
     */
    public static ArrayList<TimeSlot> defaultSlots() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 7);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 7);
        }
        ArrayList<TimeSlot> slots = new ArrayList<>();
        TimeSlot s1 = new TimeSlot();
        s1.startSecond = 0;
        s1.activeSeconds = 600;
        s1.idleSeconds = 3600;
        slots.add(s1);
        TimeSlot s2 = new TimeSlot();
        s2.startSecond = 28800;
        s2.activeSeconds = 900;
        s2.idleSeconds = 900;
        slots.add(s2);
        TimeSlot s3 = new TimeSlot();
        s3.startSecond = 54000;
        s3.activeSeconds = 600;
        s3.idleSeconds = 1200;
        slots.add(s3);
        return slots;
    }

    /**
     * Makes the list start at midnight and sorts it in ascending order. If the first slot, in the
     * order given, starts after 0, a slot at 0 is inserted that copies the timings of the slot
     * currently last in the list. Example: slots at 28800 and 54000 gain one at 0 with the 54000
     * slot's timings. The list is then sorted by startSecond, and sorting errors are ignored.
     */
    public static void normalizeSlots(List<TimeSlot> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, list);
            return;
        }
        if (list != null && list.size() != 0) {
            if (list.get(0).startSecond > 0) {
                TimeSlot last = list.get(list.size() - 1);
                TimeSlot sentinel = new TimeSlot();
                sentinel.startSecond = 0;
                sentinel.activeSeconds = last.activeSeconds;
                sentinel.idleSeconds = last.idleSeconds;
                list.add(0, sentinel);
            }
            try {
                Collections.sort(list, new Comparator() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14291, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this);
                        }
                    }

                    @Override
                    public final int compare(Object obj, Object obj2) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14291, (short) 2);
                        if (redirector != null) {
                            return (Integer) redirector.redirect((short) 2, this, obj, obj2);
                        }
                        return ((TimeSlot) obj).startSecond - ((TimeSlot) obj2).startSecond;
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * A negative count is reset to 0 before the increment, so this start is never absorbed by a
     * stray negative value.
     */
    public static void bumpCounter(HeartbeatScheduler scheduler) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, scheduler);
            return;
        }
        if (scheduler.pendingCount.get() < 0) {
            scheduler.pendingCount.set(0);
        }
        scheduler.pendingCount.incrementAndGet();
    }

    /**
     * Cancels both cycle alarms and drops queued codes 1, 2 and 3, so no stale start, end or
     * reschedule runs afterwards; codes 4, 5 and 10 and the activeAction wakeup are untouched.
     */
    public final void cancelAlarms() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        AlarmScheduler.cancel(this.context, this.lifecycleAction);
        AlarmScheduler.cancel(this.context, this.cycleAction);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.handler.removeMessages(1);
    }

    public Runnable timeoutTask;

    public final class ActionReceiver extends ReceiverBase {
        @Override
        public final void handleIntent(Context context, Intent intent) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14293, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, context, intent);
                return;
            }
            // Acts only on broadcasts addressed explicitly to this app's package; a null action or
            // package is ignored. Cycle alarms become code 3 and lifecycle alarms code 2, both
            // handled on the scheduler's looper.
            String action = intent.getAction();
            String pkg = intent.getPackage();
            if (action == null || pkg == null || !pkg.equals(AppContext.context.getPackageName())) {
                return;
            }
            if (action.equals(HeartbeatScheduler.this.cycleAction)) {
                HeartbeatScheduler.this.handler.sendEmptyMessage(3);
            } else if (action.equals(HeartbeatScheduler.this.lifecycleAction)) {
                HeartbeatScheduler.this.handler.sendEmptyMessage(2);
            }
        }

        /**
         * The byte only selects this constructor; it chains to the no-argument one and passes the
         * marker to a present redirector.
         */
        public ActionReceiver(byte marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14293, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, new Object[]{this, HeartbeatScheduler.this, Byte.valueOf(marker)});
            }
        }

        public ActionReceiver() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14293, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, HeartbeatScheduler.this);
            }
        }
    }

    /**
     * Finds the latest slot that starts at or before the current second of the day (hour*3600 +
     * minute*60 + second, from Calendar fields 11, 12 and 13), which relies on the slots being
     * sorted ascending. Example with the default slots at 10:00 (36000 s): scanning from the end,
     * 54000 is too late and 28800 matches. If no slot matches, nothing is scheduled.
     */
    public static void trySchedule(HeartbeatScheduler scheduler) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14294, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, scheduler);
            return;
        }
        SessionState state = scheduler.getState();
        TimeSlot nextSlot = null;
        if (state != null && state.timeSlots != null && state.timeSlots.size() > 0) {
            Calendar instance = Calendar.getInstance();
            int i = instance == null ? 0 : (instance.get(11) * 3600) + (instance.get(12) * 60) + instance.get(13);
            // latest slot that starts at or before the current second of the day
            for (int size = state.timeSlots.size() - 1; size >= 0; size--) {
                TimeSlot slot = state.timeSlots.get(size);
                if (slot.startSecond <= i) {
                    nextSlot = slot;
                    break;
                }
            }
        }
        if (nextSlot != null) {
            // Old alarms and queued codes are cleared before new ones are set.
            scheduler.cancelAlarms();
            if (scheduler.shouldKeepAlive()) {
                // Code 1 takes a count, and the lifecycle alarm after activeSeconds releases it;
                // 900 s gives a 900000 ms alarm.
                scheduler.handler.sendEmptyMessage(1);
                scheduler.alarmScheduler.schedule(scheduler.context, scheduler.lifecycleAction, nextSlot.activeSeconds * 1000);
            }
            // The cycle alarm is set even when keep-alive is refused, so the check repeats next
            // cycle; in the 08:00 default slot it fires after (900+900)*1000 = 1800000 ms.
            scheduler.alarmScheduler.schedule(scheduler.context, scheduler.cycleAction, (nextSlot.activeSeconds + nextSlot.idleSeconds) * 1000);
        }
    }

    /**
     * onStart follows a count being taken, onStop follows the count reaching zero, and onRefresh
     * follows a sync that arrives while already registered; getConfig supplies defaults, the
     * identifier and the looper.
     */
    public interface HeartbeatListener {
        SharkImpl getConfig();

        void onRefresh();

        void onStart();

        void onStop();
    }


}
