/*
 * Queued task that starts a new session on the engine's periodic reporter, stamped with the time
 * the task runs rather than the time it was queued.
 */
package com.tencent.odk.client.service.core;

import com.tencent.odk.client.service.core.session.PeriodicReporter;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.exception.ErrorReporter;

public class NewSessionTask implements Runnable {

	private final StatEngine service;

	public NewSessionTask(StatEngine service) {
		this.service = service;
	}

	@Override
	public void run() {
		// Skipped until the engine is ready; any Throwable is logged and reported with code 8001.
		if (!service.isReady()) {
			return;
		}

		try {
			long currentTime = System.currentTimeMillis();
			PeriodicReporter reporter = service.periodicReporter;
			reporter.startNewSession(true, currentTime);
		} catch (Throwable e) {
			OdkLogger.logErrorWithThrowable(e.getMessage(), e);
			ErrorReporter.getInstance(StatEngine.appContext).report(e, 8001, "startNewSession " + e.toString());
		}

	}

}
