/*
 * Removes events the server has accepted from the events table and keeps the sender's counters in
 * step. doWork builds an "event_id in (...)" clause, deletes the matching rows, and subtracts the
 * number deleted from both the total and the sending counters. It also records the timing. A full
 * match triggers onEventsDeleted; a partial one is only logged and reported.
 */
package com.tencent.odk.client.jobs;

import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.client.repository.RepositoryConfig;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.SystemUtils;

import java.util.List;

public class DeleteSentEventJob extends BaseJob {

	public final EventSender eventSender;
	public final List<StatEvent> events;

	public DeleteSentEventJob(EventSender eventSender, String tag, List<StatEvent> events) {
		super(eventSender, tag);
		this.eventSender = eventSender;
		this.events = events;
	}

	@Override
	public void doWork() {
		StringBuilder builder = new StringBuilder(100);
		builder.append("event_id in (");
		for (StatEvent event : events) {
			// An id of -1 is the StatEvent default, meaning the event carries no row id. Its index
			// is then looked up in the sender's index map, and an event with no entry is reported
			// and left out of the clause.
			long eventId = event.getEventId();
			if (eventId == -1L) {
				int index = event.getIndex();
				Long id = EventSender.getIndexMap(eventSender).get(index);
				if (id == null) {
						String logstring = "delete event no this index : "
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
		// Drops the trailing comma, so ids 5 and 9 give "event_id in (5,9)".
		builder.deleteCharAt(builder.length() - 1);
		builder.append(")");
		String where = builder.toString();
		long current = System.nanoTime();
		int num = EventSender.getDatabase(eventSender).delete("events", where, null);
		long end = System.nanoTime();
		// Both counters drop by the rows actually deleted, not by the list size. For example, 10
		// events with 8 rows deleted lower each counter by 8.
		EventSender.getTotalCount(eventSender).getAndAdd(-num);
		EventSender.getSendingCount(eventSender).getAndAdd(-num);
		// scaleDownMillion turns the nanosecond difference into the milliseconds that are compared
		// with the configured limit.
		long cost = SystemUtils.scaleDownMillion(end - current);
		ClearScreenModel.recordDeleteStat(EventSender.getContext(eventSender), events.size(), num, cost);
		if (cost > RepositoryConfig.getMaxExecuteMillis()) {
			ErrorReporter.getInstance(StatEngine.appContext)
			.report(null,
					7004,
					"deleteSentEvent excute too long  " + cost
							+ " ms",
					EventSender.getTotalCount(eventSender).get());
		}
		// onEventsDeleted runs only when every listed event was deleted; otherwise the where
		// clause is logged for inspection.
		if (num != events.size()) {
			String logstring = "delete events failed , need delte count is  "
					+ events.size() + " real delete count is " + num
					+ " ,where " + where;
			OdkLogger.logDebug(logstring);
			ErrorReporter.getInstance(StatEngine.appContext)
					.report(null,
							7006,
							logstring,
							EventSender.getTotalCount(eventSender).get());
		} else {
			eventSender.onEventsDeleted();
			OdkLogger.logDebug("delete events successful , where " + where);
		}
	}
}
