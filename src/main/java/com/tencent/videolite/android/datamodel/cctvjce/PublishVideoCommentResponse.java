/*
 * Holds an error code and message, both required at tags 0 and 1, plus an optional VideoComment at
 * tag 2, as a JCE struct. readFrom decodes tag 2 through a shared template that the static block
 * builds once. Every member, including that static block, first looks for a PatchRedirectCenter
 * redirector and gives it the whole call when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressWarnings("all")
public final class PublishVideoCommentResponse extends JceStruct {
	/**
	 * Shared template that tells the reader to decode tag 2 as a VideoComment. It stays null when
	 * the static setup is redirected.
	 */
	public static VideoComment cache_comment;
	public int errCode;
	public String errMsg;
	public VideoComment comment;

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12457, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, jceInputStream);
			return;
		}
		this.errCode = jceInputStream.read(this.errCode, 0, true);
		this.errMsg = jceInputStream.readString(1, true);
		// comment is optional. The no-arg constructor leaves it null, and writeTo then leaves tag
		// 2 out.
		this.comment = (VideoComment) jceInputStream.read(cache_comment, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12457, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, jceOutputStream);
			return;
		}
		jceOutputStream.write(this.errCode, 0);
		jceOutputStream.write(this.errMsg, 1);
		if (this.comment != null) {
			jceOutputStream.write(this.comment, 2);
		}
	}

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12457, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		} else {
			cache_comment = new VideoComment();
		}
	}

	public PublishVideoCommentResponse() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12457, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}
		this.errCode = 0;
		this.errMsg = "";
		this.comment = null;
	}

	public PublishVideoCommentResponse(int errCode, String errMsg, VideoComment comment) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12457, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, comment});
			return;
		}
		this.errCode = 0;
		this.errMsg = "";
		this.comment = null;
		// The arguments overwrite the defaults, so the fields hold exactly the values passed, null
		// included.
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.comment = comment;
	}
}
