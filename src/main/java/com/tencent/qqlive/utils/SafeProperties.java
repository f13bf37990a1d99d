/*
 * A Properties variant whose put ignores null keys and null values.
 */
package com.tencent.qqlive.utils;

import java.util.Properties;

/**
 * 避免putnull或putnullkey的空指针
 *
 */
public class SafeProperties extends Properties {
	public SafeProperties() {
		super();
	}
	
	public SafeProperties(Properties prop) {
		super(prop);
	}

	@Override
	public synchronized Object
	put(Object key, Object value) {
		// Returns null without touching the table, so putting a null value leaves any existing
		// entry in place.
		if (key == null || value == null) {
			return null;
		} else {
			return super.put(key, value);
		}
	}
}
