/*
 * Plain holder of four public fields left at Java defaults (null, false, null, 0); the constructor
 * only defers to a patch redirector if present.
 */
package model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ItemInfo {
	public ItemInfo() {
		IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11503, (short) 1);
		if (patchRedirector != null) {
			patchRedirector.redirect((short) 1, this);
			return;
		}
	}

	public String name;

	public boolean flag;

	public String title;

	public int count;
}
