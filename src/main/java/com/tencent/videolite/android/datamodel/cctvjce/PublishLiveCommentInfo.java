/*
 * Holds a live comment's id, flags, nickname and content lists and titles as a JCE struct of nine
 * tagged fields, none of which readFrom requires. Each int read passes the current field as its
 * fallback, so absent int tags keep whatever the object already held. writeTo skips null strings
 * and null lists but emits the four int fields unconditionally. Every constructor and method, and
 * the static block, first defer to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class PublishLiveCommentInfo extends JceStruct {
	/**
	 * Shared templates for tags 2 and 4. Their single empty string tells the reader to build lists
	 * of strings. Both stay null if the static setup is redirected.
	 */
	public static ArrayList<String> cache_commentNickName;
	public static ArrayList<String> cache_commentContent;
	public String commentId;
	public int commentFlag;
	public ArrayList<String> commentNickName;
	public int commentNickStatus;
	public ArrayList<String> commentContent;
	public int commentContentStatus;
	public int commentStatus;
	public String contentTitle;
	public String nickTitle;

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12453, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, jceInputStream);
			return;
		}
		this.commentId = jceInputStream.readString(0, false);
		this.commentFlag = jceInputStream.read(this.commentFlag, 1, false);
		// The nickname and content lists are read through separate templates, and nothing here
		// ties their lengths together.
		this.commentNickName = (ArrayList) jceInputStream.read(cache_commentNickName, 2, false);
		this.commentNickStatus = jceInputStream.read(this.commentNickStatus, 3, false);
		this.commentContent = (ArrayList) jceInputStream.read(cache_commentContent, 4, false);
		this.commentContentStatus = jceInputStream.read(this.commentContentStatus, 5, false);
		this.commentStatus = jceInputStream.read(this.commentStatus, 6, false);
		this.contentTitle = jceInputStream.readString(7, false);
		this.nickTitle = jceInputStream.readString(8, false);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12453, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, jceOutputStream);
			return;
		}
		if (this.commentId != null) {
			jceOutputStream.write(this.commentId, 0);
		}
		// The int fields have no null case, so they are always written, even when 0.
		jceOutputStream.write(this.commentFlag, 1);
		if (this.commentNickName != null) {
			jceOutputStream.write(this.commentNickName, 2);
		}
		jceOutputStream.write(this.commentNickStatus, 3);
		if (this.commentContent != null) {
			jceOutputStream.write(this.commentContent, 4);
		}
		jceOutputStream.write(this.commentContentStatus, 5);
		jceOutputStream.write(this.commentStatus, 6);
		if (this.contentTitle != null) {
			jceOutputStream.write(this.contentTitle, 7);
		}
		if (this.nickTitle != null) {
			jceOutputStream.write(this.nickTitle, 8);
		}
	}

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12453, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		} else {
			// Each template holds one element so the reader has an entry to take the list's
			// element type from.
			cache_commentNickName = new ArrayList<>();
			cache_commentNickName.add("");
			cache_commentContent = new ArrayList<>();
			cache_commentContent.add("");
		}
	}

	public PublishLiveCommentInfo() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12453, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}
		this.commentId = "";
		this.commentFlag = 0;
		// Lists start as null rather than empty, so a fresh instance writes neither tag 2 nor tag
		// 4 until one is assigned.
		this.commentNickName = null;
		this.commentNickStatus = 0;
		this.commentContent = null;
		this.commentContentStatus = 0;
		this.commentStatus = 0;
		this.contentTitle = "";
		this.nickTitle = "";
	}

	public PublishLiveCommentInfo(String commentId, int commentFlag, ArrayList<String> commentNickName, int commentNickStatus, ArrayList<String> commentContent, int commentContentStatus, int commentStatus, String contentTitle, String nickTitle) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12453, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, commentId, Integer.valueOf(commentFlag), commentNickName, Integer.valueOf(commentNickStatus), commentContent, Integer.valueOf(commentContentStatus), Integer.valueOf(commentStatus), contentTitle, nickTitle);
			return;
		}
		this.commentId = "";
		this.commentFlag = 0;
		this.commentNickName = null;
		this.commentNickStatus = 0;
		this.commentContent = null;
		this.commentContentStatus = 0;
		this.commentStatus = 0;
		this.contentTitle = "";
		this.nickTitle = "";
		// The arguments replace the defaults directly. A null string or list passed here drops
		// that tag from writeTo's output.
		this.commentId = commentId;
		this.commentFlag = commentFlag;
		this.commentNickName = commentNickName;
		this.commentNickStatus = commentNickStatus;
		this.commentContent = commentContent;
		this.commentContentStatus = commentContentStatus;
		this.commentStatus = commentStatus;
		this.contentTitle = contentTitle;
		this.nickTitle = nickTitle;
	}
}
