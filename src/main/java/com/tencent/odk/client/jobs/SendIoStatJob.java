/*
 * Sends at most one stored io_stat row per run. doWork returns at once when the sender's counter
 * is zero. Otherwise it reads one row, deletes it, lowers the counter, and posts its content to
 * the report URL when event reporting is enabled. The cursor is closed in finally on every path.
 */
package com.tencent.odk.client.jobs;

import android.content.Context;
import android.database.Cursor;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.HttpSender;
import com.tencent.odk.client.utils.SystemUtils;

public class SendIoStatJob extends BaseJob {

	public final EventSender eventSender;
	public SendIoStatJob(EventSender eventSender, String tag) {
		super(eventSender, tag);
		this.eventSender = eventSender;
	}

	@Override
	public void doWork() {
		if (EventSender.getIoStatCount(eventSender) == 0)  {
			return;
		}
		
		Cursor cursor = null;
		try {
			// Ordering by event_id with limit "1" picks the row with the smallest id, which is the
			// oldest insert because event_id autoincrements.
			cursor = EventSender.getDatabase(eventSender).query("io_stat",
					null, null, null, null, null,
					"event_id", "1");
			if (SystemUtils.hasFirstRow(cursor)) {
				// The row is deleted before its content is sent, and content is read from the
				// cursor afterwards, which still holds the fetched values.
				EventSender.getDatabase(eventSender).delete(
						"io_stat",
						"event_id"
								+ " = "
								+ cursor.getInt(cursor
										.getColumnIndex("event_id")),
						null);
				String content = cursor.getString(cursor.getColumnIndex("content"));
				EventSender.decreaseIoStatCount(eventSender);
				StatEngine engine = StatEngine.getInstance((Context) null);
	            if (engine.isEventReportEnabled()) {
	            	HttpSender.send(StatConfig.getBossReportUrl(),
							content.getBytes(), EventSender.getIoStatCallback(eventSender));
	            }
				
			}
		} finally {
			SystemUtils.closeCursor(cursor);
		}
		
	}
}
