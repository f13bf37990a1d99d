/*
 * Holds an error code and message, a list of event categories and a map from int keys to lists of
 * event items, as a JCE struct with tags 0 to 3. The static block builds sample containers, each
 * holding one element, that readFrom passes to the stream reader as type prototypes. Each
 * constructor and both stream methods first consult PatchRedirectCenter with key 14060 and defer
 * to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class VideoAIEventsResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public ArrayList<EventCategory> eventCategories;
    public Map<Integer, ArrayList<EventItem>> events;

    public VideoAIEventsResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14060, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // With these defaults, writeTo emits tags 0 and 1 only, because the two null containers
        // are skipped.
        this.errCode = 0;
        this.errMsg = "";
        this.eventCategories = null;
        this.events = null;
    }

    public VideoAIEventsResponse(int errCode, String errMsg, ArrayList<EventCategory> eventCategories, Map<Integer, ArrayList<EventItem>> events) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14060, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, eventCategories, events);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.eventCategories = eventCategories;
        this.events = events;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14060, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is optional, so when it is absent errCode keeps its current value, which is passed
        // as the default.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        // The reader learns the list's element type from the single EventCategory in the shared
        // sample, and the cast to ArrayList is unchecked.
        this.eventCategories = (ArrayList) _is.read(cache_eventCategories, 2, false);
        // For the map, the sample's one Integer key and its one-item EventItem list give the
        // reader the key type and the value type.
        this.events = (Map) _is.read(cache_events, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14060, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // The error code is written every time, while the message and both containers are written
        // only when non-null.
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }

        if (this.eventCategories != null) {
            _os.write(this.eventCategories, 2);
        }

        if (this.events != null) {
            _os.write(this.events, 3);
        }

    }

    public static ArrayList<EventCategory> cache_eventCategories;
    public static Map<Integer, ArrayList<EventItem>> cache_events;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14060, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_eventCategories = new ArrayList<>();
            EventCategory category = new EventCategory();
            cache_eventCategories.add(category);
            cache_events = new HashMap<>();
            // Key 0 and its one-item list exist only as the sample that readFrom hands over for
            // tag 3.
            Integer key = 0;
            ArrayList<EventItem> items = new ArrayList<>();
            EventItem item = new EventItem();
            items.add(item);
            cache_events.put(key, items);
        }
    }
}
