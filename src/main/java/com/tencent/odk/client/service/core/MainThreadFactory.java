/*
 * Creates threads for the engine's scheduler and names each one ODK_MAIN_HANDLER# plus a counter
 * that starts at 1 and rises by one per thread.
 */
package com.tencent.odk.client.service.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class MainThreadFactory implements ThreadFactory {

	private final AtomicInteger counter;
	private final StatEngine engine;

	public MainThreadFactory(StatEngine engine) {
		this.engine = engine;
		this.counter = new AtomicInteger(1);
	}

	@Override
	public Thread newThread(Runnable runnable) {
		return new Thread(runnable, "ODK_MAIN_HANDLER#" + counter.getAndIncrement());
	}

}
