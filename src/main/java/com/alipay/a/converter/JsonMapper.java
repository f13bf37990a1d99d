/*
 * Turns JSON text or parsed JSON values into Java objects of a requested type. parse trims the
 * text and, going by its outer brackets, builds a JSONArray or a JSONObject or keeps the raw
 * string. convert then offers the value to each registered deserializer whose supports accepts the
 * type's raw class, returning the first non-null result, or null if none gives one.
 */
package com.alipay.a.converter;

import com.alipay.json.util.TypeUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonMapper {
	/**
	 * Order matters: the first adapter that yields a value wins, and BeanAdapter, which accepts
	 * any class, sits last.
	 */
	public static List<JsonDeserializer> deserializers;

	// 初始化和添加所有的deserializers
	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12855, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3);
		} else {
			deserializers = new ArrayList();
			deserializers.add(new PrimitiveAdapter());
			deserializers.add(new EnumAdapter());
			deserializers.add(new DateAdapter());
			deserializers.add(new MapAdapter());
			deserializers.add(new StringAdapter());
			deserializers.add(new CollectionAdapter());
			deserializers.add(new ArrayAdapter());
			deserializers.add(new BeanAdapter());
		}
	}

	public static final <T> T convert(Object json, Type type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12855, (short) 2);
		if (redirector != null) {
			return (T) redirector.redirect((short) 2, json, type);
		}
		for (JsonDeserializer adapter : deserializers) {
			if (adapter.supports(TypeUtils.getRawClass(type))) {
				Object value = adapter.deserialize(json, type);
				if (value != null) {
					return (T) value;
				}
			}
		}
		return null;
	}

	public static final Object parse(String text, Type type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12855, (short) 1);
		if (redirector != null) {
			return redirector.redirect((short) 1, text, type);
		}
		// Null or empty text gives null; text of only spaces trims to an empty string and goes on
		// to convert.
		if ((text == null) || (text.length() == 0)) {
			return null;
		}
		text = text.trim();
		// Both ends must match: "[1,2]" becomes a JSONArray, while "[1,2" is passed on as a plain
		// string.
		if ((text.startsWith("[")) && (text.endsWith("]"))) {
			return convert(new JSONArray(text), type);
		}
		if ((text.startsWith("{")) && (text.endsWith("}"))) {
			return convert(new JSONObject(text), type);
		}
		return convert(text, type);
	}
}
