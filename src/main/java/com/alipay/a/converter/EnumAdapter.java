/*
 * Maps enum constants to and from their declared names for JsonEncoder and JsonMapper.
 */
package com.alipay.a.converter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Type;

public final class EnumAdapter implements JsonDeserializer, JsonSerializer {
	public EnumAdapter() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12854, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}

	@Override
	public final Object serialize(Object src) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12854, (short) 3);
		if (redirector != null) {
			return redirector.redirect((short) 3, this, src);
		}
		// Uses name() rather than toString(), so an overridden toString does not change the
		// output.
		return ((Enum) src).name();
	}

	@Override
	public final Object deserialize(Object json, Type type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12854, (short) 2);
		if (redirector != null) {
			return redirector.redirect((short) 2, this, json, type);
		}
		// Looks up the constant by exact, case-sensitive name, so "RED" gives Color.RED, while
		// "red" or an unknown name throws IllegalArgumentException.
		return Enum.valueOf((Class) type, json.toString());
	}

	@Override
	public final boolean supports(Class<?> type) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12854, (short) 4);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 4, this, type);
		}
		// Constants with their own bodies are subclasses of their enum class and still match here.
		return Enum.class.isAssignableFrom(type);
	}
}
