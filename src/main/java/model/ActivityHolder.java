/*
 * Wraps one Activity in a public field, which the constructor sets unless a non-null patch
 * redirector takes the call and leaves it null.
 */
package model;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ActivityHolder {

	public ActivityHolder(Activity activity) {
		IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11495, (short) 1);
		if (patchRedirector != null) {
			patchRedirector.redirect((short) 1, this, activity);
			return;
		}
		this.activity = activity;
	}

	public Activity activity;
}
