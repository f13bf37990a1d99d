/*
 * Carries the settings that ImageScheduleConfig.init() reads, built through a fluent Builder whose
 * fields hold the defaults. Those defaults are: debug off, full images loaded directly, first
 * frame loaded on attach, the first-frame cache check at DISK level, and recorder and logger left
 * null. init() replaces a null recorder or logger with its own choice. The constructor copies each
 * Builder field once, so changing the Builder afterwards does not alter an instance already built.
 */
package com.tencent.qqlive.imagelib.inject.base;

import com.tencent.qqlive.imagelib.inject.base.log.IImgScheduleLogger;
import com.tencent.qqlive.imagelib.inject.base.report.IImageScheduleRecord;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public class ImageScheduleConfigParams {

	public enum ScheduleType {
		// 先加载图片首帧，再加载原图调度类型
		LOAD_FIRST_FRAME_FIRST,
		// 直接加载原图调度类型
		LOAD_FULL_IMG_DIRECTLY,
	}

	public boolean mIsDebug;
	public IImageScheduleRecord mRecorder;
	public ImageScheduleConfigParams.ScheduleType mScheduleType;
	public IImgScheduleLogger mLogger;
	// 是否在第一次attachWindow时加载第一帧
	public boolean mLoadFirstFrameOnAttach;
	// 检查图片第一帧时查询的缓存等级
    public RequestLevel mCheckFirstFrameCacheLevel;

	/**
	 * Takes a snapshot of the builder's current values.
	 */
	public ImageScheduleConfigParams(Builder builder) {
		mIsDebug = builder.isDebug;
		mRecorder = builder.recorder;
		mScheduleType = builder.scheduleType;
		mLogger = builder.logger;
		mLoadFirstFrameOnAttach = builder.loadFirstFrameOnAttach;
        mCheckFirstFrameCacheLevel = builder.checkFirstFrameCacheLevel;
	}

	public static class Builder {
		// 默认关闭DUBUG模式
		public boolean isDebug = false;
		/**
		 * Left null on purpose unless set; init() then picks a recorder based on the debug flag.
		 */
		public IImageScheduleRecord recorder;
		// 默认只加载原图
		public ScheduleType scheduleType = ScheduleType.LOAD_FULL_IMG_DIRECTLY;
		public IImgScheduleLogger logger;
		/**
		 * Defaults to true here, while ImageScheduleConfig's own static default before init() is
		 * false.
		 */
		public boolean loadFirstFrameOnAttach = true;
        public RequestLevel checkFirstFrameCacheLevel = RequestLevel.DISK;

		public Builder setDebug(boolean isDebug) {
			this.isDebug = isDebug;
			return this;
		}

		public Builder setRecorder(IImageScheduleRecord recorder) {
			this.recorder = recorder;
			return this;
		}

		public Builder setScheduleType(ScheduleType scheduleType) {
			this.scheduleType = scheduleType;
			return this;
		}

		public Builder setLogger(IImgScheduleLogger logger) {
			this.logger = logger;
			return this;
		}

		public Builder setLoadFirstFrameOnAttach(boolean loadFirstFrameOnAttach) {
			this.loadFirstFrameOnAttach = loadFirstFrameOnAttach;
			return this;
		}

        public Builder setCheckFirstFrameCacheLevel(RequestLevel checkFirstFrameCacheLevel) {
            this.checkFirstFrameCacheLevel = checkFirstFrameCacheLevel;
            return this;
        }

		/**
		 * Each call returns a new instance, so one Builder can produce several params objects.
		 */
		public ImageScheduleConfigParams build() {
			return new ImageScheduleConfigParams(this);
		}
	}
}
