/*
 * Plain holder of a size, label and enabled flag, left at defaults (0, null, false); the
 * constructor only defers to a patch redirector if present.
 */
package model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class StateInfo {
	public StateInfo() {
		IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11494, (short) 1);
		if (patchRedirector != null) {
			patchRedirector.redirect((short) 1, this);
			return;
		}
	}

	public int size;

	public String label;

	public boolean enabled;
}
