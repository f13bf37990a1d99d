/*
 * Converts a parsed JSON value to a given Type; supports() filters classes.
 */
package com.alipay.a.converter;

import java.lang.reflect.Type;

public interface JsonDeserializer {
	Object deserialize(Object json, Type type);

	boolean supports(Class<?> type);
}
