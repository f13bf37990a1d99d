/*
 * Carries a cache key, a label, completion and retry flags, a timestamp and an operation type for
 * a watch-record supplement. The constructor sets defaults, and the two factories both switch the
 * type to Load, differing only in cacheKey.
 */
package app.watchrecord;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordCacheImpl;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordSupplementOperationType;

public class WatchRecordSupplement {
    public WatchRecordSupplement() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9852, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            // Returning here skips the resets below, so label and operationType stay null unless
            // the redirector sets them.
            return;
        }
        cacheKey = 0;
        label = "";
        isCompleted = false;
        isRetry = false;
        timestamp = 0;
        operationType = WatchRecordSupplementOperationType.Default;
    }

    public static WatchRecordSupplement createLoad() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9852, (short) 2);
        if (redirector != null) {
            return (WatchRecordSupplement) redirector.redirect((short) 2);
        }
        // cacheKey stays 0 from the constructor.
        WatchRecordSupplement supplement = new WatchRecordSupplement();
        supplement.operationType = WatchRecordSupplementOperationType.Load;
        return supplement;
    }

    public static WatchRecordSupplement createLoadFromCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9852, (short) 3);
        if (redirector != null) {
            return (WatchRecordSupplement) redirector.redirect((short) 3);
        }
        WatchRecordSupplement supplement = new WatchRecordSupplement();
        // Snapshot of the cache's size at creation, e.g. 12 when twelve records are cached; it is
        // not updated afterwards.
        supplement.cacheKey = WatchRecordCacheImpl.getInstance().size();
        supplement.operationType = WatchRecordSupplementOperationType.Load;
        return supplement;
    }
    
    public long cacheKey;
    public String label;
    public boolean isCompleted;
    public boolean isRetry;
    public long timestamp;
    public WatchRecordSupplementOperationType operationType;
}
