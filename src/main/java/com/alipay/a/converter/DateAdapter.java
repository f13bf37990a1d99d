/*
 * Maps Date and its subclasses to and from JSON numbers holding milliseconds since the epoch, for
 * JsonEncoder and JsonMapper.
 */
package com.alipay.a.converter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateAdapter implements JsonDeserializer, JsonSerializer {
	public DateAdapter() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12853, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}

	@Override
	public final Object serialize(Object src) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12853, (short) 3);
		if (redirector != null) {
			return redirector.redirect((short) 3, this, src);
		}
		// For example, a Date one second after the epoch becomes 1000L.
		return Long.valueOf(((Date) src).getTime());
	}

	@Override
	public final Object deserialize(Object json, Type type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12853, (short) 2);
		if (redirector != null) {
			return redirector.redirect((short) 2, this, json, type);
		}
		// The JSON value must already be a Long; any other type, such as an Integer or a string,
		// throws ClassCastException, and a null throws NullPointerException.
		return new Date(((Long) json).longValue());
	}

	@Override
	public final boolean supports(Class<?> type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12853, (short) 4);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 4, this, type);
		}
		return Date.class.isAssignableFrom(type);
	}
}
