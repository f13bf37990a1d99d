/*
 * Converts between Java object arrays and JSON arrays for JsonEncoder and JsonMapper. serialize
 * turns each element into a JSON value through JsonEncoder.toJsonValue and collects the results in
 * a list. deserialize builds an array of the target component type and converts each element
 * through JsonMapper.convert, so nested types recurse through the adapter chains.
 */
package com.alipay.a.converter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.json.alipay.JSONArray;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayAdapter implements JsonDeserializer, JsonSerializer {
	public ArrayAdapter() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12851, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}

	@Override
	public final Object serialize(Object src) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12851, (short) 2);
		if (redirector != null) {
			return redirector.redirect((short) 2, this, src);
		}
		Object[] array = (Object[]) src;
		List jsonList = new ArrayList();
		for (Object value : array) {
			jsonList.add(JsonEncoder.toJsonValue(value));
		}
		return jsonList;
	}

	@Override
	public final Object deserialize(Object json, Type type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12851, (short) 3);
		if (redirector != null) {
			return redirector.redirect((short) 3, this, json, type);
		}
		// Only an exact JSONArray is accepted; returning null lets the mapper try its next
		// adapter.
		if (!json.getClass().equals(JSONArray.class)) {
			return null;
		}

		JSONArray jsonArray = (JSONArray) json;
		if ((type instanceof GenericArrayType)) {
			throw new IllegalArgumentException("Does not support generic array!");
		}
		// The type must be a Class here; its component type decides the element type, so for
		// String[] each entry is converted as String.
		Class componentType = ((Class) type).getComponentType();
		int length = jsonArray.a();
		Object obj = Array.newInstance(componentType, length);
		for (int i = 0; i < length; i++) {
			// Array.set unboxes into primitive arrays, so a null element there throws
			// IllegalArgumentException.
			Array.set(obj, i, JsonMapper.convert(jsonArray.a(i), componentType));
		}
		return obj;
	}

	@Override
	public final boolean supports(Class<?> type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12851, (short) 4);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 4, this, type);
		}
		return type.isArray();
	}
}
