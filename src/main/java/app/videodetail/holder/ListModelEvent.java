/*
 * Event wrapper that carries a BaseVideoListModel over the default EventBus. postListModel builds
 * the event, sets listModel and posts it. Subscribers can call hasListModel to check that the
 * event and its model are both present before using them.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;

import org.greenrobot.eventbus.EventBus;

public class ListModelEvent {

    public BaseVideoListModel listModel;

    public ListModelEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5240, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void postListModel(BaseVideoListModel listModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5240, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, listModel);
            return;
        }
        ListModelEvent event = new ListModelEvent();
        event.listModel = listModel;
        // getDefault() is the process-wide bus, so only subscribers registered on that bus receive
        // this event.
        EventBus.getDefault().post(event);
    }

    public static boolean hasListModel(ListModelEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5240, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, event);
        }
        // Returns false both for a null event and for an event whose listModel is null.
        return event != null && event.listModel != null;
    }

}
