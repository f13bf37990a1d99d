/*
 * Reports videos by reading the Impression nested at poster.poster.impression on each VideoData;
 * queueing, activation and sending are inherited from ImpressionReporter.
 */
package n.z.h0.a.u.x.impression;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

public class VideoImpressionReporter extends ImpressionReporter<VideoData> {

    public VideoImpressionReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5981, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public Impression toImpression(VideoData reportData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5981, (short) 3);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 3, this, reportData);
        }
        return getImpression(reportData);
    }

    /**
     * Walks the nested fields one at a time and returns null as soon as any link is missing, which
     * makes report skip that video. For example, a VideoData whose poster is set but whose
     * poster.poster is null yields null.
     */
    public Impression getImpression(VideoData videoData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5981, (short) 2);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 2, this, videoData);
        }
        if (videoData == null) return null;
        if (videoData.poster == null) return null;
        if (videoData.poster.poster == null) return null;
        return videoData.poster.poster.impression;
    }
}
