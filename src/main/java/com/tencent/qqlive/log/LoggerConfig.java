/*
 * Holds the logging module's settings in static volatile fields: the log and cache folders, the
 * log file name prefix, whether output is echoed to logcat, and the application Context.
 * initLogger stores a Context and a log folder, and it notifies the single registered listener
 * only when no folder was set before. The folder getters call initLogFolders, which derives both
 * folders from the Context's files directories, but only while no log folder has been set yet. The
 * instance setters change the shared static state and return the instance, so calls can be chained
 * on getInstance().
 */
package com.tencent.qqlive.log;

import android.app.Application;
import android.content.Context;

import com.tencent.qqlive.utils.AndroidUtils;

/**
 * 日志模块的配置。
 */
public final class LoggerConfig {

	public static LoggerConfig getInstance() {
		return sInstance;
	}

	public LoggerConfig setWriteToLogcat(boolean debug) {
		try {
			sWriteToLogcat = debug;
		} catch (Throwable e) {
		}
		return this;
	}

	public LoggerConfig setDebug(boolean isDebug) {
		return this;
	}

	public static String getCacheLogFolder() {
		initLogFolders();
		return sCacheLogFolder;
	}

	public static String getLogFilePrefix() {
		return sLogFilePrefix;
	}

	public static String getLogFolder() {
		initLogFolders();
		return sLogFolder;
	}

	/**
	 * When no context was given through initLogger, this falls back to the current Application and
	 * keeps it for later calls.
	 */
	public static Context getContext() {
		if (sApplicationContext == null) {
			// in case, set context null
			sApplicationContext = AndroidUtils.getCurrentApplication();
		}
		return sApplicationContext;
	}

	public static boolean isWriteToLogcat() {
		return sWriteToLogcat;
	}

	/**
	 * context must not be null, because a non-Application context is asked for
	 * getApplicationContext(). The application context is preferred so that this static field does
	 * not keep an Activity or Service alive.
	 */
	public static LoggerConfig initLogger(Context context, String logFolder) {

		Context newContext;
		if (context instanceof Application) {
			newContext = context;
		} else if (context.getApplicationContext() != null) {
			newContext = context.getApplicationContext();
		} else {
			newContext = context;
			{
				String warn = "initLogger(context=" + context + ", logFolder=" + logFolder
						+ ") may cause context leak!!!";
			}
		}
		sApplicationContext = newContext;

		// This is true only on first setup, so the listener fires once. If a folder getter ran
		// earlier, initLogFolders has already set sLogFolder and no notification is sent.
		boolean folderChanged = sLogFolder == null ? true : false;

		// This does not set sCacheLogFolder. Once sLogFolder is non-null, initLogFolders no longer
		// fills the cache folder.
		sLogFolder = logFolder;

		if (folderChanged && sOnConfigChangeListener != null) {
			sOnConfigChangeListener.onChange();
		}
		return getInstance();
	}

	public void setILogger(ILogger l) {
		Logger.getInstance().setILogger(l);
	}

	/**
	 * A null prefix is ignored, so the default "QQLiveLog" or the prefix set last stays in place.
	 */
	public LoggerConfig setLogFilePrefix(String logFilePrefix) {
		if (logFilePrefix != null) {
			sLogFilePrefix = logFilePrefix;
		}
		return this;
	}

	public static void setOnConfigChangeListener(OnConfigChangeListener listener) {
		sOnConfigChangeListener = listener;
	}

	/**
	 * Both folders are filled only together, and only while sLogFolder is null and a Context is
	 * available. With no Context, both stay null and the getters return null.
	 */
	public static void initLogFolders() {
		if (sLogFolder == null) {
			Context context = getContext();
			if (context != null) {
				// Example: with a files dir of /data/x/files, the cache folder becomes
				// "/data/x/files/log/".
				sCacheLogFolder = context.getFilesDir() + "/log/";
				sLogFolder = context.getExternalFilesDir("") + "/log/";
			}
		}
	}

	public static LoggerConfig sInstance = new LoggerConfig();

	public static volatile boolean sWriteToLogcat;
	public static volatile String sCacheLogFolder;
	public static volatile String sLogFolder;
	public static volatile String sLogFilePrefix = "QQLiveLog";
	public static volatile Context sApplicationContext;

	public static interface OnConfigChangeListener {

		void onChange();

	}

	/**
	 * Only one listener is kept; each call to setOnConfigChangeListener replaces the previous one.
	 */
	public static OnConfigChangeListener sOnConfigChangeListener = null;

}
