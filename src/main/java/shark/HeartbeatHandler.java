/*
 * Runs the heartbeat state machine on the given looper, where each message code maps to one step
 * on the shared HeartbeatScheduler, so these steps run in order on that looper's thread. Code 4
 * registers the broadcast receiver once and starts scheduling with code 3. Code 3 picks the
 * current time slot and sets alarms, whose broadcasts come back as codes 3 and 2. Code 1 raises
 * the pending counter and signals start. Codes 2, 5 and 10 release it: code 5 also removes the
 * alarms and the receiver, and code 10 ends a keep-alive window opened by ScheduleTask.
 */
package shark;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HeartbeatHandler extends Handler {
    public final HeartbeatScheduler scheduler;

    public HeartbeatHandler(HeartbeatScheduler scheduler, Looper looper) {
        super(looper);
        this.scheduler = scheduler;
        // A redirector, when present, receives the new handler and its arguments; the fields are
        // already set either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14289, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, scheduler, looper);
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // A present redirector takes the whole message, and none of the cases below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14289, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, message);
            return;
        }
        switch (message.what) {
            case 1:
                // The count goes up before onStart so that a later code 2 or 5 release balances
                // it; onStop fires only when releaseCounter brings the count to zero or below.
                HeartbeatScheduler.bumpCounter(this.scheduler);
                this.scheduler.callback.onStart();
                return;
            case 2:
                this.scheduler.releaseCounter();
                return;
            case 3:
                HeartbeatScheduler.trySchedule(this.scheduler);
                return;
            case 4:
                HeartbeatScheduler current = this.scheduler;
                // When already registered, only the listener's onRefresh runs, and the alarms and
                // receiver are left as they are.
                if (current.registered) {
                    current.callback.onRefresh();
                    return;
                }
                if (current.actionReceiver == null) {
                    // The receiver is created once and reused; a registerReceiver failure is
                    // ignored and the flow continues.
                    current.actionReceiver = current.new ActionReceiver((byte) 0);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(current.lifecycleAction);
                    intentFilter.addAction(current.cycleAction);
                    try {
                        current.context.registerReceiver(current.actionReceiver, intentFilter, AppContext.getReceiverPermission(), null);
                    } catch (Throwable th) {
                    }
                }
                // Code 3 goes through the queue, so it runs after this message has finished and
                // registered is already true.
                current.handler.sendEmptyMessage(3);
                current.registered = true;
                return;
            case 5:
                HeartbeatScheduler stopping = this.scheduler;
                // Stopping an unregistered scheduler has no effect, so repeated code 5 messages do
                // nothing more.
                if (stopping.registered) {
                    stopping.cancelAlarms();
                    if (stopping.actionReceiver != null) {
                        try {
                            stopping.context.unregisterReceiver(stopping.actionReceiver);
                            // The reference is cleared only after a successful unregister.
                            stopping.actionReceiver = null;
                        } catch (Throwable th2) {
                        }
                    }
                    // Releases the count taken on start; with nothing outstanding, releaseCounter
                    // clamps to zero and still calls onStop.
                    stopping.releaseCounter();
                    stopping.registered = false;
                    return;
                }
                return;
            case 10:
                HeartbeatScheduler timedOut = this.scheduler;
                // Only ends a window that ScheduleTask opened; a late or repeated code 10 finds
                // scheduled false and is ignored.
                if (timedOut.scheduled) {
                    timedOut.releaseCounter();
                    timedOut.scheduled = false;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
