/*
 * Inserts one io_stat row holding the given content. The sender's io_stat counter goes up only
 * when insert returns a row id other than -1, and once the counter passes 100 the sender trims the
 * table.
 */
package com.tencent.odk.client.jobs;

import android.content.ContentValues;

public class SaveIoStatJob extends BaseJob {

	public final String content;
	public final EventSender eventSender;

	public SaveIoStatJob(EventSender eventSender, String tag, String content) {
		super(eventSender, tag);
		this.eventSender = eventSender;
		this.content = content;
	}

	@Override
	public void doWork() {
		final ContentValues values = new ContentValues();
		values.put("content", content);
		long rid = EventSender.getDatabase(eventSender).insert("io_stat",
					null, values);
		if (rid != -1) {
				EventSender.increaseIoStatCount(eventSender);
				if (EventSender.getIoStatCount(eventSender) > 100) {
					EventSender.trimIoStats(eventSender);
				}
		}
	}
}
