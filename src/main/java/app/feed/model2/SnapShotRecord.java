/*
 * Plain record of a snapshot id, a boxed timestamp and a display status; the constructor sets
 * nothing, so all three fields start null until callers assign them.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

public class SnapShotRecord {

	public SnapShotDisplayStatus displayStatus;
	public Long timestamp;
	public String snapshotId;

	public SnapShotRecord() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2321, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this);
		}
	}
}
