/*
 * Event that carries a video, its list model and two int positions over the default EventBus.
 * postVideoEvent fills a fresh event and posts it. hasVideoEvent lets subscribers confirm that the
 * event, its list model and its video are all non-null before reading them.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import org.greenrobot.eventbus.EventBus;

public class VideoListEvent {

    public BaseVideoListModel listModel;
    public VideoData video;
    public int index;
    public int position;

    public VideoListEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5251, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void postVideoEvent(VideoData video, BaseVideoListModel listModel, int index, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5251, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{video, listModel, Integer.valueOf(index), Integer.valueOf(position)});
            return;
        }
        VideoListEvent event = new VideoListEvent();
        event.listModel = listModel;
        event.video = video;
        event.index = index;
        // index and position are copied exactly as passed, with no range check, so subscribers
        // must validate them themselves.
        event.position = position;
        // Posting happens only after every field is set, so subscribers never see a partly filled
        // event.
        EventBus.getDefault().post(event);
    }

    public static boolean hasVideoEvent(VideoListEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5251, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, event);
        }
        // Only the references are checked; an event with both ints at 0 still passes. A missing
        // video fails the check even when listModel is set.
        return event != null && event.listModel != null && event.video != null;
    }
}
