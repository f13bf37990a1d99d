/*
 * Holds a response as a JCE struct with six tagged fields: two ints, two strings, a list of
 * EventItem structs and a list of strings. readFrom and writeTo use the same tags 0 through 5. The
 * static initializer builds the two cache lists that readFrom passes to the stream to decode the
 * list tags. Each method first checks for a patch redirector and returns early when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetAIEventsResponse extends JceStruct {

    /**
     * Each cache list holds one sample element, and the stream takes the element type for a
     * decoded list from that first entry. The static initializer fills both caches before readFrom
     * can run.
     */
    public static ArrayList<EventItem> cache_eventItems;
    public static ArrayList<String> cache_posterIDs;
    public int errCode;
    public String errMsg;
    public ArrayList<EventItem> eventItems;
    public String lastEventID;
    public int interval;
    public ArrayList<String> posterIDs;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13373, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Every tag here is optional: a missing int keeps its current value, and a missing string
        // reads as null.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        // The cast is unchecked; the element type comes from the EventItem sample held in
        // cache_eventItems.
        this.eventItems = (ArrayList) _is.read(cache_eventItems, 2, false);
        this.lastEventID = _is.readString(3, false);
        this.interval = _is.read(this.interval, 4, false);
        this.posterIDs = (ArrayList) _is.read(cache_posterIDs, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13373, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode and interval are always written, while a null errMsg, lastEventID or list is
        // skipped and its tag is absent from the output.
        _os.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        ArrayList<EventItem> eventItems = this.eventItems;
        if (eventItems != null) {
            _os.write(eventItems, 2);
        }
        String lastEventID = this.lastEventID;
        if (lastEventID != null) {
            _os.write(lastEventID, 3);
        }
        _os.write(this.interval, 4);
        ArrayList<String> posterIDs = this.posterIDs;
        if (posterIDs != null) {
            _os.write(posterIDs, 5);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13373, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each cache gets exactly one element, a default EventItem or an empty string, to
            // serve as the template for decoding.
            cache_eventItems = new ArrayList<>();
            cache_eventItems.add(new EventItem());
            cache_posterIDs = new ArrayList<>();
            cache_posterIDs.add("");
        }
    }

    public GetAIEventsResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13373, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // eventItems and posterIDs start as null rather than empty, so a default instance writes
        // neither tag 2 nor tag 5.
        this.errCode = 0;
        this.errMsg = "";
        this.eventItems = null;
        this.lastEventID = "";
        this.interval = 0;
        this.posterIDs = null;
    }

    public GetAIEventsResponse(int errCode, String errMsg, ArrayList<EventItem> eventItems, String lastEventID, int interval, ArrayList<String> posterIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13373, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, eventItems, lastEventID, Integer.valueOf(interval), posterIDs);
            return;
        }
        // The defaults are overwritten by the arguments, and the lists are stored by reference, so
        // later changes made through the caller's lists show up in this object.
        this.errCode = 0;
        this.errMsg = "";
        this.eventItems = null;
        this.lastEventID = "";
        this.interval = 0;
        this.posterIDs = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.eventItems = eventItems;
        this.lastEventID = lastEventID;
        this.interval = interval;
        this.posterIDs = posterIDs;
    }
}
