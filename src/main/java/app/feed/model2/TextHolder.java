/*
 * Wraps one mutable string; construction stores the given text, which may be null, unless a patch
 * redirector under id 2312 handles it.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TextHolder {

	public String text;

	public TextHolder(String text) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2312, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this, text);
			return;
		}
		this.text = text;
	}
}
