/*
 * Wraps one mutable visibility boolean; construction stores the argument unless a patch redirector
 * under id 2322 takes over, which leaves it false.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VisibilityHolder {

	public boolean visible;

	public VisibilityHolder(boolean visible) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2322, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this, visible);
			return;
		}
		this.visible = visible;
	}
}
