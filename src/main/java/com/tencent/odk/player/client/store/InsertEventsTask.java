/*
 * Runnable that passes a list of events and the force flag to ComponentInitializer.insertEvents.
 * Only when clearEvents is true does it empty that same list object after the call. If
 * insertEvents throws, the clear is skipped.
 */
package com.tencent.odk.player.client.store;

import java.util.List;

public class InsertEventsTask
    implements Runnable
{

    public InsertEventsTask(ComponentInitializer statsender, List events, boolean force, boolean isClearEvents)
    {
        sender = statsender;
        this.events = events;
        clearEvents = isClearEvents;
        this.force = force;
    }

    @Override
    public void run()
    {
        ComponentInitializer.insertEvents(sender, events, force);
        if (clearEvents)
            events.clear();
    }

    public final ComponentInitializer sender;
    public final List events;
    public final boolean clearEvents;
    public final boolean force;
}
