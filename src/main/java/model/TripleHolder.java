/*
 * Holds three strings in public fields, set in argument order by the constructor unless a patch
 * redirector takes the call, in which case all three stay null.
 */
package model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TripleHolder {

	public TripleHolder(String x, String y, String z) {
		IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11504, (short) 1);
		if (patchRedirector != null) {
			patchRedirector.redirect((short) 1, this, x, y, z);
			return;
		}
		this.first = x;
		this.second = y;
		this.third = z;
	}

	public String first;

	public String second;

	public String third;
}
