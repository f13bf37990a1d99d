/*
 * Database job whose execute step returns whatever EventStore.countEvents reports, so
 * DatabaseTask.run can record that value under this task's id.
 */
package com.tencent.odk.player.client.store;

public class CountEventsTask extends DatabaseTask
{

    public CountEventsTask(EventStore store, int id, boolean needsResult)
    {
        super(store, id, needsResult);
        this.store = store;
    }

    @Override
    public long execute()
    {
        return EventStore.countEvents(store);
    }

    public final EventStore store;
}
