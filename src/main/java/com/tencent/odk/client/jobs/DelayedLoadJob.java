/*
 * Opens the local event database once, decides whether the sender may use it, and then loads the
 * stored-event count and starts sending. doWork creates the helper and, on systems below 5.0,
 * refuses to run with under 32768 free bytes. It then opens the database and, if that fails,
 * deletes and rebuilds it once. Each failing branch reports an error and sets the sender not
 * ready, which makes BaseJob skip later jobs; success sets it ready and publishes the count.
 */
package com.tencent.odk.client.jobs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.OdkLogger;

public class DelayedLoadJob extends BaseJob {

	public final EventSender eventSender;

	public DelayedLoadJob(EventSender eventSender) {
		super(eventSender, "DelayedLoadJob");
		this.eventSender = eventSender;
	}

	@SuppressLint("NewApi")
	private boolean hasLowStorage() {
		// Free space is available blocks times block size, using the long getters on API 18 and up
		// and the int getters below. For example, 7 free blocks of 4096 bytes give 28672 bytes,
		// which is below 32768, so storage counts as low.
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize;
		long availableBlocks;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			availableBlocks = stat.getAvailableBlocksLong();
		} else {
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
		}
		long availableSize = availableBlocks * blockSize;
		if (availableSize < 32768L) {
			return true;
		}

		return false;
	}

	@Override
	public void doWork() {
		eventSender.createHelper(EventSender.getContext(eventSender));
		// 低于5.0的系统先检查数据分区剩余空间
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			if (hasLowStorage()) {
				ErrorReporter
				.getInstance(EventSender.getContext(eventSender))
				.report(null,
						1002,
						"there is no space in data partition, this will lost all local cache! ");
				EventSender.setReady(eventSender, false);
				return;
			}
		}
		
		// dbRebuild records that the old file was deleted, so the count stays 0 and the flush and
		// load callbacks are skipped for the new empty store.
		boolean dbRebuild = false;
		// The first open passes false. After a delete and a fresh helper it retries once with
		// true, and if that also fails the file is deleted again and the store is disabled.
		if (!EventSender.openDatabase(eventSender, false)) {
			dbRebuild = true;
			EventSender.deleteDatabase(eventSender, EventSender.getContext(eventSender));
			eventSender.createHelper(EventSender.getContext(eventSender));
			if (!EventSender.openDatabase(eventSender, true)) {
				EventSender.deleteDatabase(eventSender, EventSender.getContext(eventSender));
				ErrorReporter
						.getInstance(EventSender.getContext(eventSender))
						.report(null,
								1002,
								"sqlite db can not use , this will lost all local cache! ");
				EventSender.setReady(eventSender, false);
				return;
			}
		}
		// Even after an open that reports success, a null handle disables the store, since the
		// other jobs call getDatabase and use the result directly.
		if (EventSender.getDatabase(eventSender) == null) {
			OdkLogger.logError("sqlitedao init mdatabase is null");
			ErrorReporter
					.getInstance(EventSender.getContext(eventSender))
					.report(null,
							1001,
							"sqlite dao init database is null");
			EventSender.setReady(eventSender, false);
			return;
		}

		EventSender.setReady(eventSender, true);
		long count = 0;
		if (!dbRebuild) {
			count = EventSender.countEvents(eventSender);
		}
		OdkLogger.logInfo("init local store has " + count
				+ " records, dbRebuild : " + dbRebuild);
		// The same count seeds both the sender's total counter, which the send and delete jobs
		// adjust, and the engine's stored-event count.
		EventSender.getTotalCount(eventSender).set(count);
		StatEngine.getInstance((Context) null).setStoredEventCount(count);
		if (!dbRebuild) {
			EventSender.flushEvents(eventSender);
			EventSender.onStoreLoaded(eventSender);
		}
		StatEngine engine = StatEngine.getInstance(EventSender.getContext(eventSender));
		// Stored events go out only when event reporting is enabled in the engine.
		if (engine.isEventReportEnabled()) {
			EventSender.sendStoredEvents(eventSender);
		}
	}
}
