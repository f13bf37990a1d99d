/*
 * Wraps a single user label item in a mutable public field; construction stores the reference as
 * given unless a patch redirector under id 2328 takes over.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;

public class UserLabelHolder {

	public UserLabelItem label;

	public UserLabelHolder(UserLabelItem label) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2328, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this, label);
			return;
		}
		this.label = label;
	}
}
