package com.tencent.videolite.android.download.meta;

/**
 * 传输策略
 *
 *
 */
public enum TransportType {

	/**
	 * P2P下载
	 */
	P2P,
	/**
	 * 系统HTTP下载
	 */
	System,
	/**
	 * 自定义的HTTP下载
	 */
	HTTP
}
