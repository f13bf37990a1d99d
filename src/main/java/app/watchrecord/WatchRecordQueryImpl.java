/*
 * Answers WatchRecordProvider lookups from the record cache: buildWatchRecord builds the cid-first
 * key from the four ids and returns what WatchRecordManager has cached under it, after the same
 * PatchRedirectCenter check (class id 9851).
 */
package app.watchrecord;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import n.z.h0.a.watchrecord.WatchRecordManager;
import app.dlna.WatchRecordProvider;

public class WatchRecordQueryImpl implements WatchRecordProvider {

    @Override
    public WatchRecord buildWatchRecord(String vid, String cid, String lid, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9851, (short) 2);
        if (redirector != null) {
            return (WatchRecord) redirector.redirect((short) 2, this, vid, cid, lid, pid);
        }
        // the key builder takes lid first, callers pass vid first
        String key = WatchRecordFactory.buildCidFirstKey(lid, cid, vid, pid);
        // Example: vid "V", cid "", lid "L", pid null gives key "lid_L", since lid outranks vid in
        // this key.
        return (WatchRecord) WatchRecordManager.getManager().getCachedRecord(key);
    }

    public WatchRecordQueryImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9851, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
