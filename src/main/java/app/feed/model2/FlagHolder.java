/*
 * Wraps one mutable boolean flag set at construction and read through getEnabled or the public
 * field. Both members defer to a patch redirector under id 2311 when one is present, skipping the
 * field access.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FlagHolder {

	public boolean enabled;

	public FlagHolder(boolean enabled) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2311, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this, enabled);
			return;
		}
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2311, (short) 2);
		if (_ipatch_redirector != null) {
			return ((Boolean) _ipatch_redirector.redirect((short) 2, this)).booleanValue();
		}
		return this.enabled;
	}
}
