/*
 * Collects the result of a video list load: a key, the video list, a SimpleModel, a next cursor,
 * Paging and a total. The constructor leaves all of these for callers to fill.
 */
package app.videodetail.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;

public class VideoListResult {
    public String key;
    public ArrayList<VideoData> videos;
    public SimpleModel model;
    public String nextCursor;
    public Paging paging;
    public int total;

    public VideoListResult() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5211, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public boolean hasMultipleVideos() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5211, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // A null list, an empty list and a one-video list all give false; three videos, for
        // example, give true.
        return videos != null && videos.size() > 1;
    }
}
