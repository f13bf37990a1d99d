/*
 * Holds the process-wide static settings for image task scheduling. init() copies an
 * ImageScheduleConfigParams into static fields, substituting a default recorder and logger chosen
 * by the debug flag when none are given. It then turns scheduling on and calls
 * ScheduleGroupMgr.init(). Until init() runs, getLogger() and getRecorder() throw
 * IllegalStateException, while the other getters return field defaults, such as a null schedule
 * type and level.
 */
package com.tencent.qqlive.imagelib.inject.base;

import com.tencent.qqlive.imagelib.inject.base.log.DefaultImgScheduleLogger;
import com.tencent.qqlive.imagelib.inject.base.log.IImgScheduleLogger;
import com.tencent.qqlive.imagelib.inject.base.log.NoopImgScheduleLogger;
import com.tencent.qqlive.imagelib.inject.base.report.DefaultImageScheduleRecorder;
import com.tencent.qqlive.imagelib.inject.base.report.IImageScheduleRecord;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;
import com.tencent.qqlive.imagelib.inject.base.schedule.ScheduleGroupMgr;

import com.facebook.common.internal.DebugSwitch;

public class ImageScheduleConfig {

	public static ImageScheduleConfigParams.ScheduleType sScheduleType;
	// 调用init()后才开启任务调度
	public static boolean IS_OPEN_SCHEDULE = false;

	public static boolean sNeedLoadFirstFrameOnAttach = false;
	public static RequestLevel sCheckFirstFrameCacheLevel;

	public static IImgScheduleLogger sLogger;
	public static IImageScheduleRecord sRecorder;

	// 默认开启DEBUG模式
	public static boolean IS_DEBUG = true;

	public static void init(ImageScheduleConfigParams params) {
		// IS_DEBUG is assigned first because the default recorder and logger below are chosen from
		// it. The static default here is true but the Builder's is false, so init() with a default
		// builder turns debug off.
		IS_DEBUG = params.mIsDebug;

		sRecorder = params.mRecorder;
		if (sRecorder == null) {
			// With debug on, a missing recorder becomes a DefaultImageScheduleRecorder; with debug
			// off it becomes the no-op recorder.
			sRecorder = IS_DEBUG ? new DefaultImageScheduleRecorder() : new DefaultImageScheduleRecorder.NoopImageScheduleRecorder();
		}

		sLogger = params.mLogger;
		if (sLogger == null) {
			sLogger = IS_DEBUG ? DefaultImgScheduleLogger.getInstance() : new NoopImgScheduleLogger();
		}

		sScheduleType = params.mScheduleType;
		sNeedLoadFirstFrameOnAttach = params.mLoadFirstFrameOnAttach;
		sCheckFirstFrameCacheLevel = params.mCheckFirstFrameCacheLevel;
		// Scheduling is switched on before ScheduleGroupMgr.init() runs.
		IS_OPEN_SCHEDULE = true;
		ScheduleGroupMgr.init();
	}

	public static boolean isDebug() {
		return IS_DEBUG;
	}

	/**
	 * Throws until init() has stored a logger; init() never leaves it null when it gets non-null
	 * params.
	 */
	public static IImgScheduleLogger getLogger() {
		if (sLogger == null) {
			throw new IllegalStateException("must call ImageScheduleConfig.init() first");
		}
		return sLogger;
	}

	public static IImageScheduleRecord getRecorder() {
		if (sRecorder == null) {
			throw new IllegalStateException("must call ImageScheduleConfig.init() first");
		}
		return sRecorder;
	}

	public static boolean isOpenSchedule() {
		return IS_OPEN_SCHEDULE;
	}

	@DebugSwitch
	public static void switchScheduleStatus() {
		IS_OPEN_SCHEDULE = !IS_OPEN_SCHEDULE;
	}

	public static ImageScheduleConfigParams.ScheduleType getScheduleType() {
		return sScheduleType;
	}

	public static boolean needLoadFirstFrameOnAttach() {
		return sNeedLoadFirstFrameOnAttach;
	}

	public static RequestLevel getCheckFirstFrameCacheLevel() {
		return sCheckFirstFrameCacheLevel;
	}
}
