/*
 * Deserializes any JSON value to a String via toString(); a null value throws
 * NullPointerException.
 */
package com.alipay.a.converter;

import java.lang.reflect.Type;

public final class StringAdapter implements JsonDeserializer {
	@Override
	public final Object deserialize(Object json, Type type) {
		return json.toString();
	}

	@Override
	public final boolean supports(Class<?> type) {
		return String.class.isAssignableFrom(type);
	}
}
