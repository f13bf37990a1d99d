/*
 * Wraps a single mutable int count; the constructor stores it unless a patch redirector under id
 * 2329 takes the call instead.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CountHolder {

	public int count;

	public CountHolder(int count) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2329, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this, count);
			return;
		}
		this.count = count;
	}
}
