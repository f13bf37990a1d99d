/*
 * Runs one store job for an EventSender. run skips the work while the sender is not marked ready,
 * which DelayedLoadJob sets, and otherwise calls doWork. Any Throwable is logged and reported, so
 * nothing escapes the runnable.
 */
package com.tencent.odk.client.jobs;

import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.OdkLogger;

public abstract class BaseJob implements Runnable {
	public String tag = "";
	public final EventSender eventSender;
	public BaseJob(EventSender sender, String tag) {
		this.eventSender = sender;
		// The trailing space keeps the tag apart from the text joined after it, as in tag +
		// e.toString().
		this.tag = tag + " ";
	}
	@Override
	public void run() {
		try {
			if (!EventSender.isReady(eventSender)) {
				return;
			}
			doWork();
		} catch (Throwable e) {
			OdkLogger.logErrorWithThrowable(tag, e);
			ErrorReporter.getInstance(StatEngine.appContext).report(e,
					7003, tag + e.toString(),
					EventSender.getTotalCount(eventSender).get());
		}
	}

	public abstract void doWork();

}
