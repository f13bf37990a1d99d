/*
 * Turns Java objects into JSON-ready values and text. toJsonValue offers the object to each
 * registered serializer in list order and returns the first non-null result. The order set in the
 * static block therefore decides precedence, and BeanAdapter, which accepts any class, acts as the
 * fallback. toJsonString then renders that value as JSON text.
 */
package com.alipay.a.converter;

import com.alipay.json.util.TypeUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonEncoder {

	/**
	 * Filled once by the static initializer; the adapters call back into toJsonValue for nested
	 * values.
	 */
	public static List<JsonSerializer> serializers;

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12856, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3);
		} else {
			serializers = new ArrayList();
			serializers.add(new PrimitiveAdapter());
			serializers.add(new EnumAdapter());
			serializers.add(new DateAdapter());
			serializers.add(new MapAdapter());
			serializers.add(new CollectionAdapter());
			serializers.add(new ArrayAdapter());
			serializers.add(new BeanAdapter());
		}
	}

	public static Object toJsonValue(Object src) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12856, (short) 2);
		if (redirector != null) {
			return redirector.redirect((short) 2, src);
		}
		if (src == null) {
			return null;
		}
		for (JsonSerializer adapter : serializers) {
			if (adapter.supports(src.getClass())) {
				Object value = adapter.serialize(src);
				// A null result lets the next matching serializer try; if none gives a value, the
				// class is rejected below.
				if (value != null) {
					return value;
				}
			}
		}
		throw new IllegalArgumentException("Unsupported Class : " + src.getClass());
	}

	public static String toJsonString(Object src) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12856, (short) 1);
		if (redirector != null) {
			return (String) redirector.redirect((short) 1, src);
		}
		if (src == null) {
			return null;
		}
		Object json = toJsonValue(src);
		// A simple-type value is rendered through JSONObject.c on its toString text; lists become
		// a JSONArray and maps a JSONObject, each printed by toString.
		if (TypeUtils.isSimpleType(json.getClass())) {
			return JSONObject.c(json.toString());
		}
		if (Collection.class.isAssignableFrom(json.getClass())) {
			return new JSONArray((List) json).toString();
		}
		if (Map.class.isAssignableFrom(json.getClass())) {
			return new JSONObject((Map) json).toString();
		}
		throw new IllegalArgumentException("Unsupported Class : " + json.getClass());
	}
}
