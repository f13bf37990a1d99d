/*
 * Adapts a Runnable to a TickTask. DelayedExecutor.postDelayed registers one of these per delayed
 * action, and each onTick call runs that action on the thread delivering the tick, unless a
 * redirector takes the call instead.
 */
package app.obmetec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.tick.TickTask;

/**
 * 延迟任务驱动器
 * <p>
 * Tick 回调时执行传入的 {@link Runnable}。
 */
public class DelayedTask extends TickTask {

    public final DelayedExecutor owner;
    public final Runnable runnable;

    public DelayedTask(DelayedExecutor owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16553, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner, runnable);
        }
    }

    @Override
    public void onTick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16553, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            // A null runnable would fail here with a NullPointerException, since the constructor
            // does not check it.
            runnable.run();
        }
    }

}
