/*
 * Converts between Java Maps with String keys and JSON objects. serialize copies the entries into
 * a sorted TreeMap and encodes each value with JsonEncoder. deserialize builds a map of the
 * requested class and converts each JSON value to the map's declared value type through
 * JsonMapper.
 */
package com.alipay.a.converter;

import com.alipay.json.util.TypeUtils;

import org.json.alipay.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class MapAdapter implements JsonDeserializer, JsonSerializer {
	@Override
	public final Object serialize(Object src) {
		// Because a TreeMap sorts by key, the output order does not follow the source map's order.
		Map jsonMap = new TreeMap();
		for (Object o : ((Map) src).entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			// Any non-String key, including null, aborts the whole call.
			if (!(entry.getKey() instanceof String)) {
				throw new IllegalArgumentException("Map key must be String!");
			}
			jsonMap.put(entry.getKey(), JsonEncoder.toJsonValue(entry.getValue()));
		}
		return jsonMap;
	}

	@Override
	public final Object deserialize(Object json, Type type) {
		// Only an exact JSONObject is handled. Any other input, including a subclass, yields null,
		// and a null json throws NullPointerException at getClass().
		if (!json.getClass().equals(JSONObject.class)) {
			return null;
		}
		JSONObject jsonObject = (JSONObject) json;
		Map map = createMap(TypeUtils.getRawClass(type));
		// A raw Map type with no type arguments is rejected here, after the map has already been
		// created.
		if (!(type instanceof ParameterizedType)) {
			throw new IllegalArgumentException("Does not support the implement for generics.");
		}
		Type[] args = ((ParameterizedType) type).getActualTypeArguments();
		if (args[0] != String.class) {
			throw new IllegalArgumentException("Deserialize Map Key must be String.class");
		}
		Iterator<String> keys = jsonObject.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// args[1], the declared value type, steers JsonMapper.convert for each key; for
			// example, Map<String, Integer> asks for Integer values.
			map.put(key, JsonMapper.convert(jsonObject.a(key), args[1]));
		}
		return map;
	}

	@Override
	public final boolean supports(Class<?> type) {
		return Map.class.isAssignableFrom(type);
	}

	/**
	 * Returns the first of HashMap, LinkedHashMap and TreeMap that the requested class can hold,
	 * so Map gets a HashMap and SortedMap a TreeMap. Any other class is instantiated reflectively,
	 * and a failure there becomes IllegalArgumentException.
	 */
	private static Map<Object, Object> createMap(Class<?> cls) {
		if (cls.isAssignableFrom(HashMap.class)) {
			return new HashMap();
		}
		if (cls.isAssignableFrom(LinkedHashMap.class)) {
			return new LinkedHashMap();
		}
		if (cls.isAssignableFrom(TreeMap.class)) {
			return new TreeMap();
		}
		try {
			return (Map) cls.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("create map error, class " + cls.getName());
		}
	}
}
