package app.ixrolix;

import java.util.concurrent.TimeUnit;

import app.tick.TickFactory;
import app.tick.TickScheduler;

/**
 * Uses its own scheduler, separate from the one in IxroLixManager.
 */
public class QimeiRetryTask {

    public static final TickScheduler scheduler;

    static {
        scheduler = TickFactory.newRetryTick();
    }

    /**
     * 启动qimei 36 retry
     */
    public static void start() {
        // Each call adds another QimeiLoopTick to the same scheduler.
        scheduler.addListener(new QimeiLoopTick());
        scheduler.schedule(0, 0, TimeUnit.MILLISECONDS);
    }

}
