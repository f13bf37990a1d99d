/*
 * Opens or extends a keep-alive window. It takes one count only when no window is open (tracked by
 * scheduled), cancels any pending code 10, and re-arms the activeAction wakeup after
 * keepAliveSeconds, but no sooner than minDelay ms. The wakeup's receiver is given timeoutTask,
 * which posts code 10 to release the count.
 */
package shark;

import android.content.IntentFilter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ScheduleTask implements Runnable {
    public final HeartbeatScheduler scheduler;
    public final int minDelay;

    public ScheduleTask(HeartbeatScheduler scheduler, int minDelay) {
        this.scheduler = scheduler;
        this.minDelay = minDelay;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14290, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, scheduler, minDelay);
        }
    }

    @Override
    public final void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14290, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        long time = this.scheduler.getState().keepAliveSeconds * 1000L;
        // Example: keepAliveSeconds of 60 with a minDelay of 120000 gives 120000 ms, and
        // keepAliveSeconds of 300 gives 300000 ms.
        long delay = time < ((long) this.minDelay) ? (long) this.minDelay : time;
        if (!this.scheduler.scheduled) {
            HeartbeatScheduler.bumpCounter(this.scheduler);
            this.scheduler.scheduled = true;
        }
        this.scheduler.handler.removeMessages(10);
        // The earlier receiver for this action is unregistered first, so repeated runs replace the
        // wakeup instead of adding another.
        this.scheduler.wakeupRegistrar.unregister(this.scheduler.activeAction);
        WakeupRegistrar registrar = this.scheduler.wakeupRegistrar;
        String action = this.scheduler.activeAction;
        Runnable task = this.scheduler.timeoutTask;
        try {
            WakeupRegistrar.WakeupReceiver receiver = registrar.new WakeupReceiver(action, task, (byte) 0);
            registrar.context.registerReceiver(receiver, new IntentFilter(action), AppContext.getReceiverPermission(), null);
            registrar.alarmScheduler.schedule(registrar.context, action, delay);
            // The map entry is added only after registration and scheduling succeed; a failure
            // skips it and is ignored.
            registrar.receivers.put(action, receiver);
        } catch (Throwable e) {
        }
    }
}
