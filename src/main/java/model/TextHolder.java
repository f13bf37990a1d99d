/*
 * Wraps one string in a public field: the constructor stores it and getText returns it, and each
 * of the two hands the call to a patch redirector instead when one is returned.
 */
package model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TextHolder {

	public TextHolder(String s) {
		IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11505, (short) 1);
		if (patchRedirector != null) {
			patchRedirector.redirect((short) 1, this, s);
			return;
		}
		this.text = s;
	}

	public String getText() {
		IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11505, (short) 2);
		if (patchRedirector != null) {
			Object result = patchRedirector.redirect((short) 2, this);
			return (String) result;
		}
		return text;
	}

	public String text;
}
