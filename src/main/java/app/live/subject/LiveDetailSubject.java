/*
 * An observable holder for the latest live-detail response. Subscribers get the stored response
 * when they subscribe and each later non-null update, as ObservableValue provides.
 */
package app.live.subject;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

/**
 * 直播详情数据订阅
 */
public final class LiveDetailSubject extends ObservableValue<LiveDetailResponse> {

    public LiveDetailSubject() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6276, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
