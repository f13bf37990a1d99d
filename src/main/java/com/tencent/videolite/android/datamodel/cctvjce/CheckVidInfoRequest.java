/*
 * Request message holding two string ids, cid at tag 0 and vid at tag 1, that readFrom and writeTo
 * convert to and from the JCE binary form. Every method and constructor first asks
 * PatchRedirectCenter for a redirector under this class's number and its own index; when one
 * exists, the call is handed over and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckVidInfoRequest extends JceStruct {

	/**
	 * 所属专辑id或者老频道id
	 */
	public String cid;

	public String vid;

	public void readFrom(JceInputStream _is) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11880, (short) 4);
		if (redirector != null) { redirector.redirect((short) 4, this, _is); return;}
		// Both tags are read as required, so a stream lacking either one fails to decode instead
		// of leaving the empty default in place.
		this.cid = _is.readString(0, true);
		this.vid = _is.readString(1, true);
	}

	public void writeTo(JceOutputStream _os) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11880, (short) 3);
		if (redirector != null) { redirector.redirect((short) 3, this, _os); return;}
		// The tags here mirror readFrom, so changing a tag on one side alone breaks round trips.
		_os.write(this.cid, 0);
		_os.write(this.vid, 1);
	}

	public CheckVidInfoRequest() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11880, (short) 1);
		if (redirector != null) { redirector.redirect((short) 1, this); return;}

		this.cid = "";
		this.vid = "";
	}

	public CheckVidInfoRequest(String cid, String vid) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11880, (short) 2);
		if (redirector != null) { redirector.redirect((short) 2, this, cid, vid); return;}

		this.cid = "";
		this.vid = "";
		this.cid = cid;
		this.vid = vid;
	}

}
