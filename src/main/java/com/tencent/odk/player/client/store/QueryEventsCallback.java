/*
 * Callback from the sender's query. It passes the owning QueryEventsTask's events and force flag
 * to sender.sendEvents. The failure path calls the overload with an extra argument of 1.
 */
package com.tencent.odk.player.client.store;

public class QueryEventsCallback
    implements EventCallback
{

    public QueryEventsCallback(QueryEventsTask task)
    {
        this.task = task;
    }

    @Override
    public void onFailure()
    {
        task.sender.sendEvents(task.events, 1, task.force, true);
    }

    @Override
    public void onSuccess()
    {
        task.sender.sendEvents(task.events, task.force, true);
    }

    public final QueryEventsTask task;
}
