/*
 * Passes simple values through unchanged when serializing. When deserializing, it converts a JSON
 * scalar's text to the requested String, boolean, char or numeric type, primitive or wrapper.
 */
package com.alipay.a.converter;

import com.alipay.json.util.TypeUtils;

import org.json.alipay.JSONObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public final class PrimitiveAdapter implements JsonDeserializer, JsonSerializer {
	@Override
	public final Object serialize(Object src) {
		return src;
	}

	@Override
	public final Object deserialize(Object json, Type type) {
		// JSON null maps to null, even for a primitive target.
		if (json == null || JSONObject.NULL.equals(json)) {
			return null;
		}
		Class clazz = TypeUtils.getRawClass(type);
		String text = json.toString();
		if (clazz == String.class) {
			return text;
		}
		if (clazz == Boolean.class || clazz == boolean.class) {
			return Boolean.valueOf(text);
		}
		if (clazz == Character.class || clazz == char.class) {
			// Empty text gives null for a char target; longer text keeps only its first character,
			// so "abc" gives 'a'.
			return text.length() > 0 ? Character.valueOf(text.charAt(0)) : null;
		}
		// Numbers are parsed through BigDecimal, so "3.9" becomes 3 for an int, and out-of-range
		// values wrap, so 300 becomes 44 as a byte. Non-numeric text throws NumberFormatException.
		BigDecimal number = new BigDecimal(text);
		if (clazz == Integer.class || clazz == int.class) {
			return Integer.valueOf(number.intValue());
		}
		if (clazz == Long.class || clazz == long.class) {
			return Long.valueOf(number.longValue());
		}
		if (clazz == Short.class || clazz == short.class) {
			return Short.valueOf(number.shortValue());
		}
		if (clazz == Byte.class || clazz == byte.class) {
			return Byte.valueOf(number.byteValue());
		}
		if (clazz == Float.class || clazz == float.class) {
			return Float.valueOf(number.floatValue());
		}
		if (clazz == Double.class || clazz == double.class) {
			return Double.valueOf(number.doubleValue());
		}
		// Another simple type reaches this line only when its text parses as a number; the
		// original json is then returned unchanged.
		return json;
	}

	@Override
	public final boolean supports(Class<?> type) {
		// Enum types are refused here even when TypeUtils.isSimpleType accepts them.
		return TypeUtils.isSimpleType(type) && !type.isEnum();
	}
}
