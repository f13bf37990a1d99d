/*
 * Introduction block for a circle home page: required title and content strings at tags 0 and 1,
 * and an optional rich text struct at tag 2. readFrom and writeTo share that tag layout. The rich
 * text is left out of the stream when null and is decoded using the static cache_richInfo as a
 * type template. PatchRedirectCenter may take over any method, including the static initializer.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CircleHomeIntroduceItem extends JceStruct {

	/** 简介标题 */
	public String title;

	/** 简介文案 content_key */
	public String content;

	/** 更多简介富文本信息 */
	public RichTextInfo richInfo;

	public void readFrom(JceInputStream _is) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11885, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, _is);
			return;
		}
		// Title and content are both required, so a stream missing either fails rather than
		// keeping the empty defaults.
		this.title = _is.readString(0, true);
		this.content = _is.readString(1, true);
		// cache_richInfo only indicates the struct type for tag 2; the field takes whatever the
		// stream returns for this optional tag.
		this.richInfo = (RichTextInfo) _is.read(cache_richInfo, 2, false);
	}

	public void writeTo(JceOutputStream _os) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11885, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, _os);
			return;
		}
		_os.write(this.title, 0);
		_os.write(this.content, 1);
		if (null != this.richInfo) {
			_os.write(this.richInfo, 2);
		}
	}

	public CircleHomeIntroduceItem() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11885, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}

		this.title = "";
		this.content = "";
		this.richInfo = null;
	}

	public CircleHomeIntroduceItem(String title, String content, RichTextInfo richInfo) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11885, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, title, content, richInfo);
			return;
		}

		this.title = "";
		this.content = "";
		this.richInfo = null;
		this.title = title;
		this.content = content;
		this.richInfo = richInfo;
	}

	public static RichTextInfo cache_richInfo;

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11885, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		}
		else{
			cache_richInfo = new RichTextInfo();
		}
	}
}
