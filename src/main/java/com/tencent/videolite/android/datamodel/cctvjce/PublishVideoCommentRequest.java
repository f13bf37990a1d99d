/*
 * Holds a request to post a video comment as a JCE struct. targetId, content and vid at tags 0 to
 * 2 are required on read and written unconditionally. tabId, imageStr, objectId and objectType at
 * tags 3 to 6 are optional. Each member defers wholly to a PatchRedirectCenter redirector when one
 * is returned. No type templates are needed, since every field is a string or an int.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressWarnings("all")
public final class PublishVideoCommentRequest extends JceStruct {
	public String targetId;
	public String content;
	public String vid;
	public String tabId;
	public String imageStr;
	public String objectId;
	public int objectType;

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12456, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, jceInputStream);
			return;
		}
		this.targetId = jceInputStream.readString(0, true);
		this.content = jceInputStream.readString(1, true);
		this.vid = jceInputStream.readString(2, true);
		this.tabId = jceInputStream.readString(3, false);
		this.imageStr = jceInputStream.readString(4, false);
		this.objectId = jceInputStream.readString(5, false);
		// objectType passes its current value as the fallback. A missing tag 6 leaves it at what
		// the object held, which is 0 unless a constructor argument set it.
		this.objectType = jceInputStream.read(this.objectType, 6, false);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12456, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, jceOutputStream);
			return;
		}
		jceOutputStream.write(this.targetId, 0);
		jceOutputStream.write(this.content, 1);
		jceOutputStream.write(this.vid, 2);
		// Optional strings that are null are omitted. objectType, being an int, is written every
		// time, so tag 6 is always present in this writer's output.
		if (this.tabId != null) {
			jceOutputStream.write(this.tabId, 3);
		}
		if (this.imageStr != null) {
			jceOutputStream.write(this.imageStr, 4);
		}
		if (this.objectId != null) {
			jceOutputStream.write(this.objectId, 5);
		}
		jceOutputStream.write(this.objectType, 6);
	}

	public PublishVideoCommentRequest() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12456, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}
		// Every string starts empty rather than null, so an instance built with this constructor
		// writes all seven tags.
		this.targetId = "";
		this.content = "";
		this.vid = "";
		this.tabId = "";
		this.imageStr = "";
		this.objectId = "";
		this.objectType = 0;
	}

	public PublishVideoCommentRequest(String targetId, String content, String vid, String tabId, String imageStr, String objectId, int objectType) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12456, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, targetId, content, vid, tabId, imageStr, objectId, Integer.valueOf(objectType));
			return;
		}
		this.targetId = "";
		this.content = "";
		this.vid = "";
		this.tabId = "";
		this.imageStr = "";
		this.objectId = "";
		this.objectType = 0;
		// The arguments overwrite the defaults. A null passed for tabId, imageStr or objectId
		// drops that tag when writing.
		this.targetId = targetId;
		this.content = content;
		this.vid = vid;
		this.tabId = tabId;
		this.imageStr = imageStr;
		this.objectId = objectId;
		this.objectType = objectType;
	}
}
