/*
 * Runnable that asks its ComponentInitializer to query the event list. It passes a
 * QueryEventsCallback built from this task, which later reads the sender, events and force fields
 * back in order to send.
 */
package com.tencent.odk.player.client.store;

import java.util.List;

public class QueryEventsTask
    implements Runnable
{

    public QueryEventsTask(ComponentInitializer statsender, List events, boolean force)
    {
        sender = statsender;
        this.events = events;
        this.force = force;
    }

    @Override
    public void run()
    {
        sender.queryEvents(events, new QueryEventsCallback(this));
    }

    public final ComponentInitializer sender;
    public final List events;
    public final boolean force;
}
