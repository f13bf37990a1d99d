/*
 * Header data for a circle's home page: identity and display strings, follow and mute state, and
 * three nested structs for joined users, sharing and impression, carried at tags 0 through 12.
 * readFrom decodes each tag in order with only circleId required. writeTo mirrors it, always
 * writing the integers but skipping any null string or nested struct. The static cache_ instances,
 * built once in the static block, are handed to the stream so it knows which struct type to decode
 * for tags 7 to 9. Every member first gives PatchRedirectCenter a chance to take the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

// 频道头部item
public final class CircleHomeInfoItem extends JceStruct {

	public String circleId;

	public String name;

	public String subtitle;

	public String iconUrl;

	public String circleBgImg;

	/** 0正常 1已关注 */
	public int circleState;

	public int joinDay;

	/** tool bar展示的数据 */
	public CommunityToolBarLikeUsersItem joinUserItem;

	/** 分享信息 */
	public ShareItem shareItem;

	/** 印象 */
	public Impression impression;

	/** 0 不禁言 1禁言 */
	public int isForbidden;

	/** 0 我没有被禁言， 1我被禁言 */
	public int status;

	/** 禁言文案 */
	public String forbiddenToast;

	public void readFrom(JceInputStream _is) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11884, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, _is);
			return;
		}
		// circleId is the only required tag; a stream without it fails to decode, while the
		// remaining twelve tags may be absent.
		this.circleId = _is.readString(0, true);
		this.name = _is.readString(1, false);
		this.subtitle = _is.readString(2, false);
		this.iconUrl = _is.readString(3, false);
		this.circleBgImg = _is.readString(4, false);
		this.circleState = _is.read(this.circleState, 5, false);
		this.joinDay = _is.read(this.joinDay, 6, false);
		// The cached instance only tells the stream which struct type tag 7 holds; the field is
		// set to whatever the stream returns.
		this.joinUserItem = (CommunityToolBarLikeUsersItem) _is.read(cache_joinUserItem, 7, false);
		this.shareItem = (ShareItem) _is.read(cache_shareItem, 8, false);
		this.impression = (Impression) _is.read(cache_impression, 9, false);
		this.isForbidden = _is.read(this.isForbidden, 10, false);
		this.status = _is.read(this.status, 11, false);
		this.forbiddenToast = _is.readString(12, false);
	}

	public void writeTo(JceOutputStream _os) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11884, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, _os);
			return;
		}
		// circleId is written unconditionally, matching its required read.
		_os.write(this.circleId, 0);
		if (null != this.name) {
			_os.write(this.name, 1);
		}
		if (null != this.subtitle) {
			_os.write(this.subtitle, 2);
		}
		if (null != this.iconUrl) {
			_os.write(this.iconUrl, 3);
		}
		if (null != this.circleBgImg) {
			_os.write(this.circleBgImg, 4);
		}
		_os.write(this.circleState, 5);
		_os.write(this.joinDay, 6);
		if (null != this.joinUserItem) {
			_os.write(this.joinUserItem, 7);
		}
		if (null != this.shareItem) {
			_os.write(this.shareItem, 8);
		}
		if (null != this.impression) {
			_os.write(this.impression, 9);
		}
		// isForbidden and status are written every time, so a reader sees an explicit 0 rather
		// than a missing tag when neither mute flag is set.
		_os.write(this.isForbidden, 10);
		_os.write(this.status, 11);
		if (null != this.forbiddenToast) {
			_os.write(this.forbiddenToast, 12);
		}
	}

	public CircleHomeInfoItem() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11884, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}

		this.circleId = "";
		this.name = "";
		this.subtitle = "";
		this.iconUrl = "";
		this.circleBgImg = "";
		this.circleState = 0;
		this.joinDay = 0;
		this.joinUserItem = null;
		this.shareItem = null;
		this.impression = null;
		this.isForbidden = 0;
		this.status = 0;
		this.forbiddenToast = "";
	}

	/**
	 * All thirteen values are stored as passed, including null nested structs, which writeTo then
	 * leaves out of the stream.
	 */
	public CircleHomeInfoItem(String circleId, String name, String subtitle, String iconUrl, String circleBgImg, int circleState, int joinDay, CommunityToolBarLikeUsersItem joinUserItem, ShareItem shareItem, Impression impression, int isForbidden, int status, String forbiddenToast) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11884, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, circleId, name, subtitle, iconUrl, circleBgImg, Integer.valueOf(circleState), Integer.valueOf(joinDay), joinUserItem, shareItem, impression, Integer.valueOf(isForbidden), Integer.valueOf(status), forbiddenToast);
			return;
		}

		this.circleId = "";
		this.name = "";
		this.subtitle = "";
		this.iconUrl = "";
		this.circleBgImg = "";
		this.circleState = 0;
		this.joinDay = 0;
		this.joinUserItem = null;
		this.shareItem = null;
		this.impression = null;
		this.isForbidden = 0;
		this.status = 0;
		this.forbiddenToast = "";
		this.circleId = circleId;
		this.name = name;
		this.subtitle = subtitle;
		this.iconUrl = iconUrl;
		this.circleBgImg = circleBgImg;
		this.circleState = circleState;
		this.joinDay = joinDay;
		this.joinUserItem = joinUserItem;
		this.shareItem = shareItem;
		this.impression = impression;
		this.isForbidden = isForbidden;
		this.status = status;
		this.forbiddenToast = forbiddenToast;
	}

	/**
	 * These are shared by all instances and are assigned only in the static block below.
	 */
	public static CommunityToolBarLikeUsersItem cache_joinUserItem;

	public static ShareItem cache_shareItem;

	public static Impression cache_impression;

	static {
		// When a redirector claims index 5, the three caches are not created in this block.
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11884, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		}
		else{
			cache_joinUserItem = new CommunityToolBarLikeUsersItem();
			cache_shareItem = new ShareItem();
			cache_impression = new Impression();
		}
	}
}
