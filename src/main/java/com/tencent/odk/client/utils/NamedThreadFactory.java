/*
 * Creates threads named prefix#n, where n comes from a per-instance atomic counter starting at 1,
 * so two factories given the same prefix produce duplicate names.
 */
package com.tencent.odk.client.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

	public final AtomicInteger count;
	public final String namePrefix;

	public NamedThreadFactory(String namePrefix) {
		this.namePrefix = namePrefix;
		count = new AtomicInteger(1);
	}

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, namePrefix + "#"
				+ count.getAndIncrement());
	}

}
