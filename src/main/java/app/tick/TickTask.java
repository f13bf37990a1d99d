/*
 * Base for work a ticker runs on each tick; onShutDown defaults to doing nothing.
 */
package app.tick;

public abstract class TickTask {

    /**
     * 是否已经执行过，无需再次执行
     */
    public boolean alreadyDoneNoNeedRunAgain = false;

    public abstract void onTick();

    public void onShutDown() {

    }
}
