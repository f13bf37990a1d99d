/*
 * Response message carrying a productID string at tag 0 and an integer paymentSubType at tag 1,
 * decoded by readFrom and encoded by writeTo through JCE streams. As in the request type, each
 * method first checks PatchRedirectCenter and defers entirely to any redirector it returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckVidInfoResponse extends JceStruct {

	/**
	 * 对接平台productID
	 */
	public String productID;

	public int paymentSubType;

	public void readFrom(JceInputStream _is) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11881, (short) 4);
		if (redirector != null) { redirector.redirect((short) 4, this, _is); return;}
		this.productID = _is.readString(0, true);
		// The current field value is passed as the default, so when tag 1 is missing
		// paymentSubType keeps what it held, which is 0 after the no-argument constructor.
		this.paymentSubType = _is.read(this.paymentSubType, 1, false);
	}

	public void writeTo(JceOutputStream _os) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11881, (short) 3);
		if (redirector != null) { redirector.redirect((short) 3, this, _os); return;}
		_os.write(this.productID, 0);
		// Unlike the optional read, tag 1 is always written, even when it is 0.
		_os.write(this.paymentSubType, 1);
	}

	public CheckVidInfoResponse() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11881, (short) 1);
		if (redirector != null) { redirector.redirect((short) 1, this); return;}

		this.productID = "";
		this.paymentSubType = 0;
	}

	public CheckVidInfoResponse(String productID, int paymentSubType) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11881, (short) 2);
		if (redirector != null) { redirector.redirect((short) 2, this, productID, paymentSubType); return;}

		this.productID = "";
		this.paymentSubType = 0;
		this.productID = productID;
		this.paymentSubType = paymentSubType;
	}

}
