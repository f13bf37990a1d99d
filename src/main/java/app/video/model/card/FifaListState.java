/*
 * Groups list state in public fields that callers set directly: a cursor, a tag, a loaded flag, a
 * request object and two helper objects.
 */
package app.video.model.card;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.FifaVideoListRequest;

import n.z.h0.a.u.x.impression.VideoImpressionReporter;
import org.greenrobot.eventbus.EventBus;

public class FifaListState {
    public String cursor;
    public String tag;
    public boolean loaded;
    public FifaVideoListRequest request;
    public EventBus header;
    public VideoImpressionReporter footer;

    /**
     * Only consults the redirector, so every field keeps its Java default (null or false) until a
     * caller assigns it.
     */
    public FifaListState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5873, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
