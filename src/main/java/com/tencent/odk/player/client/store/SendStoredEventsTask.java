/*
 * Reads stored events in batches and starts uploading them. It runs only when the store is ready,
 * holds events, not all of them are already sending, and the sending count is below the configured
 * maximum. It works out how many more events may go out, splits that into batches of the
 * configured batch size, and for each batch queries rows, marks them as sending and encodes each
 * record's content into one bracketed, comma-separated string. That string is converted to bytes
 * and handed to an UploadEventsTask on the thread pool. The loop stops early when the dispatcher
 * is unavailable, the query returns nothing, or no row could be marked.
 */
package com.tencent.odk.player.client.store;

import com.tencent.odk.player.StatConfig;
import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.service.task.EventDispatcher2;
import com.tencent.odk.player.client.service.task.PlayerService;
import com.tencent.odk.player.client.service.task.UploadRequest;
import com.tencent.odk.player.client.util.IoUtils;
import com.tencent.odk.player.client.util.PlayerLog;
import com.tencent.odk.player.client.util.ThreadPools;

import java.util.Iterator;
import java.util.List;

public class SendStoredEventsTask
    implements Runnable
{

    public SendStoredEventsTask(EventStore store)
    {
        this.store = store;
    }

    @Override
    public void run()
    {
        if (!EventStore.isReady(store))
        {
            return;
        }
        // The three tests are that there are events, that some are not already sending, and that
        // the sending count is below the maximum. If any one fails, the method does nothing.
        if (EventStore.getTotalCount(store).get() != 0L && EventStore.getTotalCount(store).get() != (long)EventStore.getSendingCount(store).get() && EventStore.getSendingCount(store).get() < ConfigRepository.getMaxStoreCount())
        {
            try
            {
                int isSendingCount = 0;
                int isSendingCount2 = EventStore.getSendingCount(store).get();
                int maxStoreCount = ConfigRepository.getMaxStoreCount();
                // maxCanSendEvent starts as the events not yet sending and is then limited by the
                // room left under the maximum store count.
                int maxCanSendEvent = (int)(EventStore.getTotalCount(store).get() - isSendingCount2);
                if (EventStore.getSendingCount(store).get() != 0)
                {
                    maxStoreCount -= isSendingCount2;
                }
                // Example: total 120, sending 20 and maximum 100 give maxCanSendEvent 100 and room
                // 80, so 80 events may be sent.
                if (maxStoreCount < maxCanSendEvent)
                {
                    maxCanSendEvent = maxStoreCount;
                }
                StringBuilder builder = new StringBuilder();
                int reportBatchCount = StatConfig.getMaxBatchReportCount();
                // The batch count is rounded up. With 80 events and a batch size of 30 this gives
                // 2 batches with 20 left over, so 3 batches.
                int batchCount = maxCanSendEvent / reportBatchCount;
                if (maxCanSendEvent % reportBatchCount != 0)
                {
                    batchCount++;
                }
                PlayerLog.debug((new StringBuilder("sendStoredEvent , totalCount : ")).append(EventStore.getTotalCount(store).get()).append(" , isSendingCount :  ").append(EventStore.getSendingCount(store)).append(" maxCanSendEvent : ").append(maxCanSendEvent).toString());
                // Despite its name, isSendingCount counts the batches started in this run.
                while (isSendingCount < batchCount)
                {
                    // While the dispatcher is unavailable, the rest of the batches in this run are
                    // dropped rather than retried.
                    if (!EventDispatcher2.getInstance(null).isAvailable())
                    {
                        return;
                    }
                    List eventList = store.queryEvents(StatConfig.getMaxBatchReportCount());
                    if (eventList == null || eventList.size() == 0)
                    {
                        return;
                    }
                    // Rows are marked as sending before the upload is queued. When no row could be
                    // marked the run stops, and this batch is not uploaded.
                    int updateStatus = store.updateSendingStatus(eventList);
                    if (updateStatus == 0)
                    {
                        ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7006, (new StringBuilder("sendingEvent failed, this time not send store, need update count is  ")).append(eventList.size()).toString(), EventStore.getTotalCount(store).get());
                        return;
                    }
                    // A partial mark is reported as code 7006, but the whole batch is still
                    // uploaded.
                    if (updateStatus != eventList.size())
                    {
                        String reportStr = (new StringBuilder("sendingEvent excute error , need update count is  ")).append(eventList.size()).append(" real update size = ").append(updateStatus).toString();
                        ClearScreenModel.getInstance(PlayerService.getContext()).report(null, 7006, reportStr, EventStore.getTotalCount(store).get());
                    }
                    UploadRequest request = new UploadRequest(PlayerService.getContext(), eventList);
                    builder.append("[");
                    String content;
                    EventRecord e;
                    // A comma is appended after every element by the loop's update step.
                    for (Iterator iterator = eventList.iterator(); iterator.hasNext(); builder.append(','))
                    {
                        e = (EventRecord)iterator.next();
                        content = IoUtils.encodeContent(e.getContent(), e.getSendCount());
                        // Each record's content is cleared once encoded, so the records held by
                        // the UploadRequest carry null content.
                        e.setContent(null);
                        builder.append(content);
                    }

                    // This removes the trailing comma. At least one comma exists because empty
                    // lists returned earlier.
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append("]");
                    content = builder.toString();
                    byte bytes[] = IoUtils.toBytes(content);
                    // The builder is emptied so the next batch starts from an empty buffer.
                    builder.delete(0, builder.length());
                    // The upload runs on the thread pool, so the loop moves on to the next batch
                    // without waiting for this one to finish.
                    ThreadPools.execute(new UploadEventsTask(this, bytes, request));
                    isSendingCount++;
                }
            }
            catch (Throwable throwable)
            {
                // A Throwable ends the remaining batches and is reported as code 7003 with the
                // total count. Batches already queued still run.
                PlayerLog.error("sendStoredEvent", throwable);
                ClearScreenModel.getInstance(PlayerService.getContext()).report(throwable, 7003, (new StringBuilder("sendStoredEvent ")).append(throwable.toString()).toString(), EventStore.getTotalCount(store).get());
            }
        }
    }

    public final EventStore store;
}
