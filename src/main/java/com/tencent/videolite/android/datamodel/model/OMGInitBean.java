/*
 * Plain holder of five public identifier strings, all null after construction; the constructor
 * only consults the redirector under key 11421 and assigns nothing.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class OMGInitBean {

	public String wx;
	public String qq;
	public String mid;
	public String guid;
	public String appId;

	public OMGInitBean() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11421, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}
}
