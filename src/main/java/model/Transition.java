/*
 * Holds no state; the constructor only hands the new object to a patch redirector when one is
 * returned.
 */
package model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class Transition {
	public Transition() {
		IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11492, (short) 1);
		if (patchRedirector != null) {
			patchRedirector.redirect((short) 1, this);
			return;
		}
	}
}
