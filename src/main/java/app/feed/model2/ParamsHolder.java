/*
 * Wraps a string-to-string parameter map, keeping the reference passed in, unless a patch
 * redirector under id 2318 intercepts construction.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

public class ParamsHolder {

	public Map<String, String> params;

	public ParamsHolder(Map<String, String> params) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2318, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this, params);
			return;
		}
		this.params = params;
	}
}
