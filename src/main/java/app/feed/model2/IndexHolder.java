/*
 * Boxes a single int index in a mutable object; construction stores it unless a patch redirector
 * registered under id 2320 intercepts.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IndexHolder {

	public int index;

	public IndexHolder(int index) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2320, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this, index);
			return;
		}
		this.index = index;
	}
}
