/*
 * Holds no data; its constructor only forwards the instance to a patch redirector under id 2325
 * when one is found.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FooterModel2 {

	public FooterModel2() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2325, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this);
		}
	}
}
