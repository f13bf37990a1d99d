/*
 * Catch-all adapter that maps plain objects to and from JSON objects by reflection over declared
 * fields, walking from the class up through its superclasses until Object. supports accepts every
 * class, so it must stay last in the JsonEncoder and JsonMapper lists. Field values go out through
 * JsonEncoder.toJsonValue and come in through JsonMapper.convert with the field's generic type, so
 * nested beans and collections recurse.
 */
package com.alipay.a.converter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.json.alipay.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class BeanAdapter implements JsonDeserializer, JsonSerializer
{
	public BeanAdapter()
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12857, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}

	@Override
	public final Object serialize(Object src)
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12857, (short) 2);
		if (redirector != null) {
			return redirector.redirect((short) 2, this, src);
		}
		// TreeMap keeps keys sorted by name; because the subclass is visited first and put
		// overwrites, a superclass field with the same name replaces the subclass value.
		Map values = new TreeMap();
		Class clazz = src.getClass();
		do
		{
			Field[] fields = clazz.getDeclaredFields();

			if (clazz.equals(Object.class))
				return values;
			if ((fields != null) && (fields.length > 0)) {
				Field[] fieldArray = fields;int count = fieldArray.length; for (int index = 0; index < count; index++) { Field field = fieldArray[index];
					Object value = null;
					if ((field != null) && (src != null))
					{
						// The synthetic reference an inner class holds to its enclosing instance
						// is skipped, so the outer object is not serialized along with it.
						if ("this$0".equals(field.getName()))
						{
							continue;
						}

						boolean accessable = field.isAccessible();
						field.setAccessible(true);
						try {
							Object val = field.get(src);
							if (val != null) {
								field.setAccessible(accessable);
								value = JsonEncoder.toJsonValue(val);
							}
						} catch (Exception e) {
							throw rethrow(e);
						}
					}
					// Null fields are left out of the map rather than written as null.
					if (value != null)
						values.put(field.getName(), value); 
				}
			}
		}
		while ((clazz = clazz.getSuperclass()) != null);
		return values;
	}

	@Override
	public final Object deserialize(Object json, Type type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12857, (short) 3);
		if (redirector != null) {
			return redirector.redirect((short) 3, this, json, type);
		}
		if (!json.getClass().equals(JSONObject.class)) {
			return null;
		}

		JSONObject jsonObject = (JSONObject) json;

		Class clazz = (Class) type;
		Object obj = null;
		try {

			// Needs an accessible no-argument constructor; otherwise the exception is rethrown as
			// is.
			obj = clazz.newInstance();
		}
		catch (Exception e)
		{
			throw rethrow(e);
		}
		while (!clazz.equals(Object.class))
		{
			Field[] fields = clazz.getDeclaredFields();
			if ((fields != null) && (fields.length > 0)) {
				Field[] fieldArray = fields;int count = fieldArray.length; for (int index = 0; index < count; index++) { Field field = fieldArray[index];
					String name = field.getName();
					Type ft = field.getGenericType();
					// Only fields for which jsonObject.b(name) is true are set; the rest keep the
					// values the constructor gave them.
					if (jsonObject.b(name)) {
						field.setAccessible(true);
						try {
							field.set(obj, JsonMapper.convert(jsonObject.a(name), ft));
						}
						catch (Exception e)
						{
							throw rethrow(e);
						}
					}
				}
			}
			clazz = clazz.getSuperclass();
		}

		return obj;
	}

	@Override
	public final boolean supports(Class<?> type)
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12857, (short) 4);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 4, this, type);
		}
		return true;
	}

	// Rethrows any throwable, checked or not, without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Declared to return RuntimeException so callers can write throw rethrow(e) and the
		// compiler treats that branch as ending.
		throw (T) thrown;
	}
}
