/*
 * Runnable that does nothing when the sender's pending count is zero or below. When it is
 * positive, it calls adjustPendingCount twice with -1, first with true and then with false.
 */
package com.tencent.odk.player.client.store;

public class TrimEventsTask
    implements Runnable
{

    public TrimEventsTask(ComponentInitializer statsender)
    {
        sender = statsender;
    }

    @Override
    public void run()
    {
        if (ComponentInitializer.getPendingCount(sender).get() <= 0)
        {
            return;
        } else
        {
            ComponentInitializer.adjustPendingCount(sender, -1, true);
            ComponentInitializer.adjustPendingCount(sender, -1, false);
            return;
        }
    }

    public final ComponentInitializer sender;
}
