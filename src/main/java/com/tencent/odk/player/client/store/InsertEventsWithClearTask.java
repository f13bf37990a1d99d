/*
 * Runnable that calls the four-argument ComponentInitializer.insertEvents with the list, the int
 * stored as type (taken from event_num) and the force flag. It then clears that same list object,
 * but only when clearEvents is true. If the insert throws, the list is left unchanged.
 */
package com.tencent.odk.player.client.store;

import java.util.List;

public class InsertEventsWithClearTask
    implements Runnable
{

    public InsertEventsWithClearTask(ComponentInitializer statsender, List events, int event_num, boolean force, boolean isClearEvents)
    {
        sender = statsender;
        this.events = events;
        clearEvents = isClearEvents;
        type = event_num;
        this.force = force;
    }

    @Override
    public void run()
    {
        ComponentInitializer.insertEvents(sender, events, type, force);
        if (clearEvents)
            events.clear();
    }

    public final ComponentInitializer sender;
    public final List events;
    public final boolean clearEvents;
    public final int type;
    public final boolean force;
}
