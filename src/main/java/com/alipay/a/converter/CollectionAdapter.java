/*
 * Converts between Java collections and JSON arrays. serialize walks any Iterable and turns each
 * element into a JSON value through JsonEncoder. deserialize picks a concrete collection for the
 * declared type with createCollection, then converts each JSON element to the declared type
 * argument through JsonMapper. Elements are added in JSON order, though set types may reorder them
 * or drop duplicates.
 */
package com.alipay.a.converter;

import com.alipay.json.util.TypeUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.json.alipay.JSONArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionAdapter implements JsonDeserializer, JsonSerializer {

	public CollectionAdapter() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12852, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}

	@Override
	public final Object serialize(Object src) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12852, (short) 2);
		if (redirector != null) {
			return redirector.redirect((short) 2, this, src);
		}
		Iterable collection = (Iterable) src;
		List jsonList = new ArrayList();
		for (Object o : collection) {
			jsonList.add(JsonEncoder.toJsonValue(o));
		}
		return jsonList;
	}

	@Override
	public final Object deserialize(Object json, Type type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12852, (short) 3);
		if (redirector != null) {
			return redirector.redirect((short) 3, this, json, type);
		}
		// Anything but an exact JSONArray returns null, so the mapper moves on to its next
		// adapter.
		if (!json.getClass().equals(JSONArray.class)) {
			return null;
		}
		Class clazz = TypeUtils.getRawClass(type);
		JSONArray jsonArray = (JSONArray) json;
		Collection list = createCollection(clazz, type);
		// A raw type such as plain List is rejected because there is no element type to convert
		// to; the collection made above is discarded.
		if ((type instanceof ParameterizedType))
		{
			Type componentType = ((ParameterizedType) type).getActualTypeArguments()[0];
			for (int i = 0; i < jsonArray.a(); i++)
				list.add(JsonMapper.convert(jsonArray.a(i), componentType));
		} else {
			throw new IllegalArgumentException("Does not support the implement for generics.");
		}

		return list;
	}

	@Override
	public final boolean supports(Class<?> type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12852, (short) 5);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 5, this, type);
		}
		return Collection.class.isAssignableFrom(type);
	}

	public static Collection<Object> createCollection(Class<?> cls, Type genericType) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12852, (short) 4);
		if (redirector != null) {
			return (Collection) redirector.redirect((short) 4, cls, genericType);
		}
		Collection collection = null;
		// Checks run in order, and each isAssignableFrom test matches the named class and all of
		// its supertypes: Set or Collection yields a HashSet, SortedSet a TreeSet, List an
		// ArrayList. AbstractCollection is caught first because it would otherwise match HashSet.
		if (cls == AbstractCollection.class)
			collection = new ArrayList();
		else if (cls.isAssignableFrom(HashSet.class))
			collection = new HashSet();
		else if (cls.isAssignableFrom(LinkedHashSet.class))
			collection = new LinkedHashSet();
		else if (cls.isAssignableFrom(TreeSet.class))
			collection = new TreeSet();
		else if (cls.isAssignableFrom(ArrayList.class))
			collection = new ArrayList();
		else if (cls.isAssignableFrom(EnumSet.class))
		{
			Type itemType;
			// An EnumSet needs its enum class, which is taken from the first type argument.
			if (genericType instanceof ParameterizedType)
				itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			else {
				itemType = Object.class;
			}
			collection = EnumSet.noneOf((Class) itemType);
		} else
			try {

				// Any other type needs a public no-argument constructor; a failure becomes an
				// IllegalArgumentException naming the class.
				collection = (Collection) cls.newInstance();
			}
			catch (Exception e)
			{
				throw new IllegalArgumentException("create instane error, class " + cls.getName());
			}

		return collection;
	}
}
