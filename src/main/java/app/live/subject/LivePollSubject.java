/*
 * An observable holder for the latest live poll response, with ObservableValue's rules: the value
 * is replayed on subscribe and null updates are skipped.
 */
package app.live.subject;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;

/** 直播轮询数据订阅 */
public final class LivePollSubject extends ObservableValue<LivePollResponse> {

    public LivePollSubject() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6277, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
