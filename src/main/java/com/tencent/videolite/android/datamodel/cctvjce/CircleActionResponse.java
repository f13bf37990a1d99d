/*
 * Result of a circle follow action: an error code and message, plus an echo of circleID and opt.
 * All four tags are optional on read. writeTo always emits the two integers but skips either
 * string when it is null, so that tag is absent from the stream. Calls are diverted to a
 * PatchRedirectCenter redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

// 社区动作响应协议
public final class CircleActionResponse extends JceStruct {

	public int errCode;

	public String errMsg;

	// 圈子id
	public String circleID;

	// 操作类型0-关注/1-取消关注
	public int opt;

	public void readFrom(JceInputStream _is) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11883, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, _is);
			return;
		}
		// Each integer falls back to its current value, so a stream that carries only some of the
		// four tags still decodes.
		this.errCode = _is.read(this.errCode, 0, false);
		this.errMsg = _is.readString(1, false);
		this.circleID = _is.readString(2, false);
		this.opt = _is.read(this.opt, 3, false);
	}

	public void writeTo(JceOutputStream _os) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11883, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, _os);
			return;
		}
		_os.write(this.errCode, 0);
		// A null string is skipped, leaving its optional tag absent for readers rather than
		// writing an empty value.
		if (null != this.errMsg) {
			_os.write(this.errMsg, 1);
		}
		if (null != this.circleID) {
			_os.write(this.circleID, 2);
		}
		_os.write(this.opt, 3);
	}

	public CircleActionResponse() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11883, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}

		this.errCode = 0;
		this.errMsg = "";
		this.circleID = "";
		this.opt = 0;
	}

	public CircleActionResponse(int errCode, String errMsg, String circleID, int opt) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11883, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, circleID, Integer.valueOf(opt));
			return;
		}

		this.errCode = 0;
		this.errMsg = "";
		this.circleID = "";
		this.opt = 0;
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.circleID = circleID;
		this.opt = opt;
	}

}
