/*
 * Carries the identifiers of one video, which VideoPlayer.play passes on and PlaybackListener
 * callbacks receive.
 */
package app.videoplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

public class VideoInfoBean {
    public boolean live;
    public String pid;
    public String reportId;
    public String sessionId;
    public long timestamp;
    public String vid;
    public Impression impression;

    @Override
    public String toString() {
        // Hotfix hook: an installed patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9479, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect(
                    (short) 2, (Object) this);
        }
        // Shows only vid and pid, with no separator between them; for vid "a1" and pid "p2" it
        // yields VideoInfoBean{vid='a1'pid='p2'}.
        return "VideoInfoBean{vid='" + this.vid + "'pid='" + this.pid + "'}";
    }

    public VideoInfoBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9479, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Skipped when a redirector handles construction, because that branch returns first.
        this.live = false;
    }
}
