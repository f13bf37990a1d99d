/*
 * Carries no state; construction only hands the new instance to a patch redirector under id 2316
 * when one is registered.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ActionModel {

	public ActionModel() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2316, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this);
		}
	}
}
