package com.tencent.videolite.android.download.meta;

public enum DownloadState {

	/**
	 * 排队中 (刚创建的任务也是等待中)
	 */
	WAITING(),
	/**
	 * 下载中
	 */
	DOWNLOADING,
	/**
	 * 暂停
	 */
	PAUSE(),
	/**
	 * 完成
	 */
	FINISH();

	/**
	 * One field per constant, so every task in the same state shares this value.
	 */
	public int reason; // 失败原因
}
