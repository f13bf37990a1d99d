/*
 * Holds a global debug switch, stored inverted as release, and notifies listeners registered in a
 * ListenerMgr when setDebug actually flips it.
 */
package com.tencent.qqlive.utils;

import com.tencent.qqlive.modules.login.ListenerMgr;

/**
 * QQ视频Debug调试标识
 */
public class QQLiveDebug {
	public static boolean release = true;

	public static ListenerMgr<IDebugChangeListener> mDebugListenerMgr = new ListenerMgr<IDebugChangeListener>();

	public static boolean isDebug() {
		return !release;
	}
	
	public static void notifyListeners() {
		mDebugListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IDebugChangeListener>() {
			@Override
			public void onNotify(IDebugChangeListener t) {
				t.onDebugChange();
			}
			
		});
	}
	
	public static void setDebug(boolean debug) {
		boolean oldDebug = !release;
		// Listeners hear only real changes. Starting from release true, setDebug(true) sets
		// release to false and notifies, while a second setDebug(true) does nothing.
		if (oldDebug != debug) {
			release = !debug;
			notifyListeners();
		}
	}
	
	public static void registerListener(IDebugChangeListener listener) {
		mDebugListenerMgr.register(listener);
	}
	
	public static void unRegisterDownloadListener(IDebugChangeListener listener) {
		mDebugListenerMgr.unregister(listener);
	}
	
	public static interface IDebugChangeListener {
		public void onDebugChange();
	}
}
