/*
 * Wrapper around a single DecorPoster stored at tag 0 and required in both directions. readFrom
 * decodes it using the static cache_poster as the type template, and writeTo writes it with no
 * null check. PatchRedirectCenter can divert each method and the static initializer.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CircleHomeLoopBoardItem extends JceStruct {

	/** 自动轮播台 */
	public DecorPoster poster;

	public void readFrom(JceInputStream _is) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11886, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, _is);
			return;
		}
		// Required read: a stream without tag 0 fails instead of leaving poster null.
		this.poster = (DecorPoster) _is.read(cache_poster, 0, true);
	}

	public void writeTo(JceOutputStream _os) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11886, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, _os);
			return;
		}
		// Written unguarded because tag 0 is required; the no-argument constructor leaves poster
		// null, so set it before calling writeTo.
		_os.write(this.poster, 0);
	}

	public CircleHomeLoopBoardItem() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11886, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}

		this.poster = null;
	}

	public CircleHomeLoopBoardItem(DecorPoster poster) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11886, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, poster);
			return;
		}

		this.poster = null;
		this.poster = poster;
	}

	public static DecorPoster cache_poster;

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11886, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		}
		else{
			cache_poster = new DecorPoster();
		}
	}
}
