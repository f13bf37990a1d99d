/*
 * Event object carrying a state code and a video ID. The state is set only by the constructor,
 * while vid is left null there and filled in later through setVid.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LongPlayerZoomEvent {

	/**
	 * Not final, so these are not compile-time constants: callers read them at run time after the
	 * static block has assigned show 0 and hide 1.
	 */
	public static int STATE_SHOW;
	public static int STATE_HIDE;

	public String vid;
	public int state;

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11411, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4);
		} else {
			STATE_SHOW = 0;
			STATE_HIDE = 1;
		}
	}

	public String getVid() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11411, (short) 2);
		if (redirector != null) {
			return (String) redirector.redirect((short) 2, this);
		}
		return vid;
	}

	public void setVid(String vid) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11411, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, vid);
			return;
		}
		this.vid = vid;
	}

	/**
	 * Any int is accepted for state; nothing compares it with STATE_SHOW or STATE_HIDE.
	 */
	public LongPlayerZoomEvent(int state) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11411, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this, state);
			return;
		}
		this.state = state;
	}
}
