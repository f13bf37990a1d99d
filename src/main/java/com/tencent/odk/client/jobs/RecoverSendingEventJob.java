/*
 * Writes status 1 back onto events that were marked as sending, in the events table. doWork
 * resolves each event's row id the same way the delete job does and runs one update using the
 * sender's status values. It compares the rows updated with the expected count and lowers the
 * sending counter by the rows actually changed. Timing goes to ClearScreenModel, and a slow update
 * is reported.
 */
package com.tencent.odk.client.jobs;

import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.client.repository.RepositoryConfig;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.SystemUtils;

import java.util.List;

public class RecoverSendingEventJob extends BaseJob {

	public final EventSender eventSender;
	public final List<StatEvent> events;
	/**
	 * count is the number of rows the caller expects to change. It is compared with the update
	 * result in place of events.size() and is recorded as the requested number.
	 */
	public final int count;

	public RecoverSendingEventJob(EventSender eventSender, String tag,
			List<StatEvent> events, int count) {
		super(eventSender, tag);
		this.eventSender = eventSender;
		this.events = events;
		this.count = count;
	}

	@Override
	public void doWork() {
		StringBuilder builder = new StringBuilder();
		builder.append("event_id in (");
		for (StatEvent event : events) {
			long eventId = event.getEventId();
			if (eventId == -1L) {
				int index = event.getIndex();
				// Events still carrying the -1 default id are resolved through the sender's index
				// map. An unknown index is reported and the event is left out of the clause.
				Long id = EventSender.getIndexMap(eventSender).get(index);
				if (id == null) {
						String logstring = "recovery event no this index : "
								+ event.getIndex();
						OdkLogger.logWarn(logstring);
						ErrorReporter.getInstance(StatEngine.appContext)
								.report(null,
										7006,
										logstring,
										EventSender.getTotalCount(eventSender).get());
					continue;
				} else {
					eventId = id;
				}
			}
			builder.append(eventId);
			builder.append(",");
		}
		builder.deleteCharAt(builder.length() - 1);
		builder.append(")");
		String where = builder.toString();
		// status is put into the sender's status values just before the update that reads them.
		EventSender.getStatusValues(eventSender).put("status",
				1);
		long current = System.nanoTime();
		int num = EventSender.getDatabase(eventSender).update("events", EventSender.getStatusValues(eventSender),
				where, null);
		long end = System.nanoTime();
		// A mismatch is only logged and reported; the sending counter is still reduced by num. For
		// example, count 10 with 8 rows updated lowers the sending count by 8.
		if (num != count) {
			String logstring = "recoverySendingEvent failed， need update count is "
					+ count + " real update size = " + num + " where : "
					+ where;
			OdkLogger.logWarn(logstring);
			ErrorReporter.getInstance(StatEngine.appContext).report(null,
					7006, logstring,
					EventSender.getTotalCount(eventSender).get());
		} else {
			OdkLogger.logDebug("set " + where + " no send successful ");
		}
		EventSender.getSendingCount(eventSender).getAndAdd(-num);
		// Elapsed nanoseconds are scaled to milliseconds and compared with
		// RepositoryConfig.getMaxExecuteMillis().
		long cost = SystemUtils.scaleDownMillion(end - current);
		ClearScreenModel.recordRecoveryStat(EventSender.getContext(eventSender), count, num, cost);
		if (cost > RepositoryConfig.getMaxExecuteMillis()) {
			ErrorReporter.getInstance(StatEngine.appContext)
			.report(null,
					7004,
					"recoverySendingEvent list excute too long  " + cost
							+ " ms",
					EventSender.getTotalCount(eventSender).get());
		}
	}

}
