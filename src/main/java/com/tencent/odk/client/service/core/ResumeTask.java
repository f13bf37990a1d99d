/*
 * Queued task that passes a page resume to the engine's periodic reporter, using the page name and
 * time captured when it was queued.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.client.service.core.session.PeriodicReporter;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.exception.ErrorReporter;

public class ResumeTask implements Runnable {

	private final StatEngine service;
	private final String name;
	private final long time;

	public ResumeTask(StatEngine service, String name, long time) {
		this.service = service;
		this.name = name;
		this.time = time;
	}

	@Override
	public void run() {
		// Skipped until the engine is ready; Exceptions are logged and reported with code 8001,
		// while Errors still propagate.
		if (!service.isReady()) {
			return;
		}

		try {
			PeriodicReporter periodicReporter = service.periodicReporter;
			periodicReporter.onResume(name, time);
		} catch (Exception e) {
			OdkLogger.logErrorWithThrowable("onResume", e);
			ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "onResume " + e.toString());
		}
	}

}
