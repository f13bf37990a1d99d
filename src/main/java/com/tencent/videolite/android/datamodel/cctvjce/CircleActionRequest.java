/*
 * Follow or unfollow request naming a circle by circleID (tag 0, required) with an operation code
 * opt (tag 1, optional), serialized to and from JCE streams. Each member first consults
 * PatchRedirectCenter and returns early when a redirector takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

// 社区动作请求协议
public final class CircleActionRequest extends JceStruct {

	// 圈子id
	public String circleID;

	// 操作类型0-关注/1-取消关注
	public int opt;

	public void readFrom(JceInputStream _is) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11882, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, _is);
			return;
		}
		this.circleID = _is.readString(0, true);
		// Optional read with opt as its own default: a missing tag leaves opt unchanged, so a
		// freshly built object reads as 0, the follow case in the field comment.
		this.opt = _is.read(this.opt, 1, false);
	}

	public void writeTo(JceOutputStream _os) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11882, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, _os);
			return;
		}
		_os.write(this.circleID, 0);
		_os.write(this.opt, 1);
	}

	public CircleActionRequest() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11882, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}

		this.circleID = "";
		this.opt = 0;
	}

	/**
	 * No argument is checked, so a null circleID is stored exactly as given.
	 */
	public CircleActionRequest(String circleID, int opt) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11882, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, circleID, opt);
			return;
		}

		this.circleID = "";
		this.opt = 0;
		this.circleID = circleID;
		this.opt = opt;
	}

}
