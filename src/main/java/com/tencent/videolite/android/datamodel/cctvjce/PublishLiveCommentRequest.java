/*
 * Holds a request to post a live comment as a JCE struct. Tags 0 to 4 (targetId, content,
 * nickname, pid, needcheck) are required on read and written unconditionally. tabId and
 * isAIComment at tags 5 and 6 are optional. Every member first checks PatchRedirectCenter and
 * hands its whole body to the redirector when one is returned. There is no static setup, since no
 * field needs a type template.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressWarnings("all")
public final class PublishLiveCommentRequest extends JceStruct {
	public String targetId;
	public String content;
	public String nickname;
	public String pid;
	public boolean needcheck;
	public String tabId;
	public boolean isAIComment;

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12454, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, jceInputStream);
			return;
		}
		this.targetId = jceInputStream.readString(0, true);
		this.content = jceInputStream.readString(1, true);
		this.nickname = jceInputStream.readString(2, true);
		this.pid = jceInputStream.readString(3, true);
		this.needcheck = jceInputStream.read(this.needcheck, 4, true);
		this.tabId = jceInputStream.readString(5, false);
		// isAIComment is optional. When tag 6 is absent it keeps the value already held, which is
		// false on a freshly built object.
		this.isAIComment = jceInputStream.read(this.isAIComment, 6, false);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12454, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, jceOutputStream);
			return;
		}
		jceOutputStream.write(this.targetId, 0);
		jceOutputStream.write(this.content, 1);
		jceOutputStream.write(this.nickname, 2);
		jceOutputStream.write(this.pid, 3);
		jceOutputStream.write(this.needcheck, 4);
		// Only tabId is null-checked. The boolean at tag 6 is written every time, even when false.
		if (this.tabId != null) {
			jceOutputStream.write(this.tabId, 5);
		}
		jceOutputStream.write(this.isAIComment, 6);
	}

	public PublishLiveCommentRequest() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12454, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}
		this.targetId = "";
		this.content = "";
		this.nickname = "";
		this.pid = "";
		// needcheck starts as true, unlike isAIComment. A request built with this constructor
		// therefore sends true at tag 4 unless it is changed.
		this.needcheck = true;
		this.tabId = "";
		this.isAIComment = false;
	}

	public PublishLiveCommentRequest(String targetId, String content, String nickname, String pid, boolean needcheck, String tabId, boolean isAIComment) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12454, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, targetId, content, nickname, pid, Boolean.valueOf(needcheck), tabId, Boolean.valueOf(isAIComment));
			return;
		}
		this.targetId = "";
		this.content = "";
		this.nickname = "";
		this.pid = "";
		this.needcheck = true;
		this.tabId = "";
		this.isAIComment = false;
		// The arguments overwrite the defaults just set, so each field holds exactly what was
		// passed.
		this.targetId = targetId;
		this.content = content;
		this.nickname = nickname;
		this.pid = pid;
		this.needcheck = needcheck;
		this.tabId = tabId;
		this.isAIComment = isAIComment;
	}
}
