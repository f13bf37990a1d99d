/*
 * Runs EventSender.flushEvents as a job, so it gets BaseJob's readiness check and error reporting.
 */
package com.tencent.odk.client.jobs;

public class FlushEventsJob extends BaseJob {
	
	public final EventSender eventSender;

	public FlushEventsJob(EventSender eventsSender, String tag){
		super(eventsSender, tag);
		this.eventSender = eventsSender;
	}

	@Override
	public void doWork() {
		EventSender.flushEvents(eventSender);
		
	}
}
