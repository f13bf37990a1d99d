/*
 * Bridges the DelayScheduler contract to the tick scheduling package. Only postDelayed has a local
 * body: it builds a one-off TickScheduler whose listener is a DelayedTask wrapping the action, so
 * the action runs when that tick fires after the given delay. Every method first asks
 * PatchRedirectCenter for a redirector. When one is returned, the call is forwarded to it with
 * this instance and the arguments, and the local body is skipped. No state is held between calls.
 */
package app.obmetec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.base.executor.DelayScheduler;
import app.tick.TickScheduler;
import app.tick.TickFactory;

/**
 * 延迟调度桥接器
 */
public final class DelayedExecutor implements DelayScheduler {

    public DelayedExecutor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16554, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 未实现，仅保留补丁入口。
     */
    @Override
    public void execute(Runnable action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16554, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, action);
        }
    }

    /**
     * 未实现，仅保留补丁入口。
     */
    @Override
    public void executeAtFront(Runnable action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16554, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, action);
        }
    }

    /**
     * 延迟执行任务
     */
    @Override
    public void postDelayed(Runnable action, long delayMills) {
        // A redirect returns straight away, so no tick is created here and the action is scheduled
        // only by whatever the redirector does.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16554, (short) 5);
        if (redirector != null) {
            // The delay is boxed with Long.valueOf because redirect receives its extra arguments
            // as objects.
            redirector.redirect((short) 5, this, action, Long.valueOf(delayMills));
            return;
        }
        // Each call builds its own scheduler, so two postDelayed calls never share a tick.
        // delayMills is read in milliseconds, so a value of 500 means half a second.
        TickScheduler scheduledTick = TickFactory.newScheduledTick();
        scheduledTick.addListener(new DelayedTask(this, action));
        scheduledTick.schedule(0, delayMills, TimeUnit.MILLISECONDS);
    }

    /**
     * 未提供执行器，返回 null。
     */
    @Override
    public Executor getExecutor(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16554, (short) 6);
        if (redirector != null) {
            return (Executor) redirector.redirect((short) 6, this, mode);
        }
        return null;
    }

    /**
     * 未实现，仅保留补丁入口。
     */
    @Override
    public void cancel(Runnable action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16554, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, action);
        }
    }



}
