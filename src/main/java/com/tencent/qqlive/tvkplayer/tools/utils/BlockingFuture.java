/*
 * Passes one value or error from a producer thread to a waiting consumer through this object's
 * monitor. setResult and setError store the outcome, set done and wake waiters, while getResult
 * waits up to a timeout in milliseconds and then throws a stored error or returns result.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public class BlockingFuture
        implements ResultFuture, ResultCallback
{
    public Object result = null;
    public boolean done = false;
    public Throwable error = null;

    /**
     * Needs the monitor held, as getResult does. A non-positive timeout skips waiting. After an
     * interrupt the elapsed time is subtracted and it waits again, so an interrupt at 300 ms of
     * 1000 leaves 700. Any other wakeup, by notifyAll or by the timeout, ends the loop, so done
     * may still be false.
     */
    private void awaitResult(long paramLong)
    {
        long l1 = SystemClock.elapsedRealtime();
        boolean bool = false;
        while (paramLong > 0L)
        {
            try
            {
                wait(paramLong);
            }
            catch (InterruptedException localInterruptedException)
            {
                bool = true;
                paramLong -= SystemClock.elapsedRealtime() - l1;
                LogUtil.info("TVKFuture", "getResult wait has InterruptedException, remainTimeMs:" + paramLong);
                continue;
            }
            break;
        }
        // restore the interrupt status swallowed while waiting
        if (bool) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public synchronized Object getResult(long paramLong)
            throws Throwable
    {
        if (!done) {
            awaitResult(paramLong);
        }
        // A stored error takes precedence over any result.
        if (error != null) {
            throw error;
        }
        return result;
    }

    @Override
    public synchronized void setError(@NonNull Throwable paramThrowable)
    {
        // Unlike setResult, this does not check done, so it replaces an earlier outcome.
        error = paramThrowable;
        done = true;
        notifyAll();
    }

    @Override
    public synchronized void setResult(Object paramObject)
    {
        if (done) {
            return;
        }
        result = paramObject;
        done = true;
        notifyAll();
    }
}
