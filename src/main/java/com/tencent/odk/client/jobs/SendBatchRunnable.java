/*
 * Carries one prepared batch from SendStoredEventJob to a send thread. run posts the bytes to the
 * report URL through HttpSender, with a BatchSendTask over the same events as the callback.
 */
package com.tencent.odk.client.jobs;

import com.tencent.odk.client.service.core.BatchSendTask;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.HttpSender;

import java.util.List;

public class SendBatchRunnable implements Runnable {
	public final List<StatEvent> events;
	public final String content;
	public final byte[] bytes;
	public final SendStoredEventJob job;
	public SendBatchRunnable(SendStoredEventJob job, List<StatEvent> events,
			String reportUrl, byte[] senddata) {
		this.job = job;
		this.events = events;
		// content holds the report URL, not event text. bytes is the payload the job built with
		// gzipRc4EncodeKeyA.
		this.content = reportUrl;
		this.bytes = senddata;
	}
	
	@Override
	public void run() {
		BatchSendTask batchSendTask = new BatchSendTask(StatEngine.appContext, events);
		HttpSender.send(content, bytes, batchSendTask);
	}
}
