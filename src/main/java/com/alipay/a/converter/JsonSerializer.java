/*
 * Turns an object into a JSON-ready value; supports() filters classes.
 */
package com.alipay.a.converter;

public interface JsonSerializer {
	Object serialize(Object src);

	boolean supports(Class<?> type);
}
