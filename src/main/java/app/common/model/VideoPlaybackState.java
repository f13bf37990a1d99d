/*
 * Pairs a play index with a VideoInfo in public fields for direct access; the constructor only
 * consults PatchRedirectCenter, leaving playIndex at 0 and videoInfo null.
 */
package app.common.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class VideoPlaybackState {

    public int playIndex;
    public VideoInfo videoInfo;

    public VideoPlaybackState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16456, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
