/*
 * Drains live messages one per tick: a TickTask polls the head of queue 0 of the data center and
 * passes it to the current listener. The constructor builds the task, stores the fields and
 * creates a scheduler with the task registered, but ticking begins only when start schedules it.
 * stop stops and discards the scheduler, and a later start builds a fresh one, so start and stop
 * may alternate. The data center and listener are read through static accessors on every tick, so
 * a setListener call takes effect on the next tick.
 */
package app.livemsg;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsg;
import com.tencent.videolite.android.livemsgtips.LiveMessageDataCenter;

import java.util.Deque;
import java.util.concurrent.TimeUnit;

import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class LiveMessagePump {

    /**
     * Period between ticks; for example, 500 gives a first tick at once and then one every 500 ms,
     * so at most two messages a second are delivered.
     */
    public long intervalMillis;
    /**
     * Null before startTimer and after stop; start rebuilds it when needed.
     */
    public TickScheduler timer;
    public MessageListener listener;
    public LiveMessageDataCenter dataCenter;
    /**
     * Created in the constructor before startTimer registers it with the scheduler.
     */
    public TickTask tickListener;

    // Read by the tick task so that it always sees the current data center.
    public static LiveMessageDataCenter getDataCenter(LiveMessagePump pump) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9115, (short) 7);
        if (redirector != null) {
            return (LiveMessageDataCenter) redirector.redirect((short) 7, pump);
        }
        return pump.dataCenter;
    }

    // Read by the tick task so that it always sees the current listener.
    public static MessageListener getListener(LiveMessagePump pump) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9115, (short) 8);
        if (redirector != null) {
            return (MessageListener) redirector.redirect((short) 8, pump);
        }
        return pump.listener;
    }

    /**
     * Builds a pump with no listener; any message polled while no listener is set is lost.
     */
    public LiveMessagePump(LiveMessageDataCenter dataCenter, long tickMillis) {
        this(dataCenter, tickMillis, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9115, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, dataCenter, Long.valueOf(tickMillis)});
        }
    }

    public LiveMessagePump(LiveMessageDataCenter dataCenter, long tickMillis, MessageListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9115, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, dataCenter, Long.valueOf(tickMillis), listener});
            return;
        }
        // startTimer below registers this instance with the new scheduler, so the task has to be
        // built before that call.
        tickListener = new TickTask(){
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9113, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LiveMessagePump.this);
                }
            }

            @Override
            public void onTick() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9113, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if(LiveMessagePump.getDataCenter(LiveMessagePump.this) == null){
                    return;
                }
                // Only queue 0 is read; the data center's other queues are not touched here.
                Deque<LiveMsg> queue = LiveMessagePump.getDataCenter(LiveMessagePump.this).getQueue(0);
                if (queue == null || queue.isEmpty()) {
                    return;
                }

                // poll removes the head, so each tick consumes at most one message; if no listener
                // is set, that message is lost.
                LiveMsg msg = queue.poll();
                if (msg == null) {
                    return;
                }

                if (LiveMessagePump.getListener(LiveMessagePump.this) != null) {
                    LiveMessagePump.getListener(LiveMessagePump.this).onMessage(msg);
                }
            }
        };
        this.intervalMillis = tickMillis;
        this.dataCenter = dataCenter;
        this.listener = listener;
        // Creates the scheduler and registers the task but schedules nothing; start must be called
        // to begin ticking.
        startTimer();
    }

    private void startTimer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9115, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        timer = TickFactory.newFallbackTick();
        timer.addListener(tickListener);
    }

    public void setListener(MessageListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9115, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, listener);
            return;
        }
        this.listener = listener;
    }

    public void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9115, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // After stop the scheduler is null, so a restart builds a new one and registers the task
        // on it.
        if (timer == null) {
            startTimer();
        }

        // Keeps repeated start calls from scheduling the task twice.
        if (timer.isRunning()) {
            return;
        }

        // A zero initial delay means the first message is polled right away, then one per
        // intervalMillis.
        timer.schedule(0, intervalMillis, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9115, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (this.timer == null) {
            return;
        }

        timer.stop();
        // Set to null so that the next start knows to create a new scheduler.
        this.timer = null;
    }

    public interface MessageListener {
        void onMessage(LiveMsg msg);
    }
}
