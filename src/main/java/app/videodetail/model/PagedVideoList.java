/*
 * Groups a named list of VideoData with its total count and a Paging object. The constructor
 * stores the list reference it is given, so later changes through the caller's list show up here
 * too.
 */
package app.videodetail.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.List;

public class PagedVideoList {

    public String name;
    public int total;
    public Paging paging;
    public List<VideoData> videos;

    public PagedVideoList(String name, int total, Paging paging, List<VideoData> videos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5214, (short) 1);
        if (redirector != null) {
            // Here the arguments are passed individually rather than as one array, with total
            // boxed by Integer.valueOf.
            redirector.redirect((short) 1, this, name, Integer.valueOf(total), paging, videos);
            return;
        }
        this.name = name;
        this.total = total;
        this.paging = paging;
        this.videos = videos;
    }

}
