/*
 * Sends waiting stored events in batches. doWork first works out how many events may be in flight.
 * For each batch it queries up to the batch size of waiting events and marks them sending through
 * the sender. It then joins their content into one array string, encodes it, and hands it with a
 * report URL to a SendBatchRunnable on the send-data pool. It stops early when the network is
 * down, when no events are returned, or when none could be marked.
 */
package com.tencent.odk.client.jobs;

import android.content.Context;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.client.repository.RepositoryConfig;
import com.tencent.odk.client.service.core.NetworkMonitor;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.SystemUtils;
import com.tencent.odk.client.utils.ThreadPools;

import java.util.List;

public class SendStoredEventJob extends BaseJob {

	public final EventSender eventSender;

	public SendStoredEventJob(EventSender eventSender, String tag) {
		super(eventSender, tag);
		this.eventSender = eventSender;

	}

	@Override
	public void doWork() {
		// There is nothing to do when the store is empty or when every stored event is already
		// being sent.
		if (EventSender.getTotalCount(eventSender).get() == 0
				|| EventSender.getTotalCount(eventSender).get() == EventSender.getSendingCount(eventSender).get()) {
			return;
		}
		if (EventSender.getSendingCount(eventSender).get() >= RepositoryConfig.getMaxSendingCount()) {
			return;
		}
		// Example: total 500, sending 100 and a limit of 300 give resiCount 400 and max 200, the
		// smaller of the room left and the events not yet in flight. The ternary yields 0 when
		// sending is 0, the same as subtracting it.
		int resiCount = (int) (EventSender.getTotalCount(eventSender).get() - EventSender
				.getSendingCount(eventSender).get());
		int max = RepositoryConfig.getMaxSendingCount()
				- (EventSender.getSendingCount(eventSender).get() == 0 ? 0 : EventSender
						.getSendingCount(eventSender).get());
		max = (max < resiCount) ? max : resiCount;

		// times is max divided by the batch size, rounded up. Max 200 with a batch size of 30
		// gives 6 with remainder 20, so there are 7 passes.
		int times = max / StatConfig.getMaxBatchReportCount();
		int remainder = 0;
		remainder = max % StatConfig.getMaxBatchReportCount();
		if (remainder != 0) {
			times += 1;
		}
		
		OdkLogger.logDebug("sendStoredEvent , totalCount : "
				+ EventSender.getTotalCount(eventSender).get() + " , isSendingCount :  "
				+ EventSender.getSendingCount(eventSender) + " maxCanSendEvent : " + max);
		StringBuilder builder = new StringBuilder();
		for (int j = 0; j < times; j++) {
			// Connectivity is checked before each batch, so if the connection drops mid-loop the
			// remaining events stay waiting.
			if (!NetworkMonitor.getInstance((Context) null).isConnected()) {
				return;
			}
			List<StatEvent> list = EventSender.queryWaitingEvents(eventSender,
					StatConfig.getMaxBatchReportCount());
			if (list == null || list.size() == 0) {
				return;
			}
			// markSending returns how many rows changed. Zero ends the job after a report, while a
			// partial count is reported but the whole list is still sent.
			final int count = EventSender.markSending(eventSender, list);
			if (count == 0) {
				String logstring = "sendingEvent failed, this time not send store, need update count is  "
						+ list.size();
				ErrorReporter
						.getInstance(StatEngine.appContext)
						.report(null,
								7006,
								logstring,
								EventSender.getTotalCount(eventSender).get());
				return;
			} else {
				// size is taken before the content is cleared and is passed to buildReportUrl as
				// the batch size.
				int size = list.size();
				if (count != list.size()) {
					String logstring = "sendingEvent excute error , need update count is  "
							+ list.size() + " real update size = " + count;
					ErrorReporter
							.getInstance(StatEngine.appContext)
							.report(null,
									7006,
									logstring,
									EventSender.getTotalCount(eventSender).get());
				}
				builder.append("[");
				for (StatEvent event : list) {
					// Each event's content is passed through appendRstField with its type and then
					// set to null on the event, so only the joined string still holds it.
					String content = SystemUtils.appendRstField(
							event.getContent(), event.getType());
					event.setContent(null);
					builder.append(content);
					builder.append(',');
				}
				// Replaces the last comma before the closing bracket, so two events give "[a,b]".
				// After encoding, the builder is emptied and reused for the next batch.
				builder.deleteCharAt(builder.length() - 1);
				builder.append("]");
				final byte[] senddata = SystemUtils.gzipRc4EncodeKeyA(builder.toString());
				builder.delete(0, builder.length());
				final String reportUrl = SystemUtils.buildReportUrl(
						EventSender.getContext(eventSender), size);
				ThreadPools.executeSendDataTask(new SendBatchRunnable(this, list, reportUrl, senddata));
			}
		}
	}
}
