/*
 * Holds debug key/value settings in one static in-memory Properties, loaded from the patch debug
 * prop file and written back on request. initRFixDebug must run first, because it sets
 * debugPropFile, which savePropToFile uses. Booleans are stored as the strings "1" and "0".
 */
package com.tencent.rfix.loader.debug;

import android.content.Context;

import com.tencent.rfix.loader.log.RFixLog;
import com.tencent.rfix.loader.utils.PatchFileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;

public class RFixDebug {
	public static final String TAG = "RFix.RFixDebug";

	public static final String BOOLEAN_FALSE = "0";
	public static final String BOOLEAN_TRUE = "1";

	public static final Properties properties = new Properties();
	public static File debugPropFile;

	/**
	 * Loads the debug properties from the patch debug prop file, if it exists.
	 */
	public static void initRFixDebug(Context context) {
		BufferedReader reader = null;
		try {
			debugPropFile = PatchFileUtils.getPatchDebugPropFile(context);
			// With no file, properties stay empty; read errors are only logged, not thrown.
			if (!debugPropFile.exists()) {
				return;
			}
			reader = new BufferedReader(new FileReader(debugPropFile));
			properties.load(reader);
		} catch (Exception e) {
			RFixLog.e(TAG, "initRFixDebug fail!", e);
		} finally {
			PatchFileUtils.closeQuietly(reader);
		}
	}

	public static void savePropToFile() {
		BufferedWriter writer = null;
		try {
			if (!debugPropFile.exists()) {
				debugPropFile.createNewFile();
			}
			writer = new BufferedWriter(new FileWriter(debugPropFile));
			// Rewrites the whole file from memory, so keys set since loading are saved; failures
			// are only logged.
			properties.store(writer, "");
		} catch (Exception e) {
			RFixLog.e(TAG, "readPropertiesFromFile fail!", e);
		} finally {
			PatchFileUtils.closeQuietly(writer);
		}
	}

	public static void setBooleanProp(String key, boolean value) {
		setProp(key, (value ? BOOLEAN_TRUE : BOOLEAN_FALSE));
	}

	public static boolean getBooleanProp(String key) {
		String value = getProp(key);
		// A missing key gives null, which reads as false, as does any value other than "1".
		return BOOLEAN_TRUE.equals(value);
	}

	public static void setProp(String key, String value) {
		properties.setProperty(key, value);
	}

	public static String getProp(String key) {
		return properties.getProperty(key);
	}

}
