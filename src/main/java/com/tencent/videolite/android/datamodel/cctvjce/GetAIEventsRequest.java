/*
 * Holds a request as a JCE struct with five tagged fields, 0 through 4, and converts it to and
 * from the JCE wire format. writeTo emits each field under its tag and readFrom reads it back by
 * the same tag, so the tag numbers in the two methods must stay paired. Every method, constructor
 * and the static initializer first asks PatchRedirectCenter for a redirector; when one is
 * returned, the call is handed to it and the rest of the body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetAIEventsRequest extends JceStruct {

    public static int cache_eventType;
    public String epgID;
    public int eventType;
    public boolean initRequest;
    public String lastEventID;
    public String pid;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13372, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // All five tags are read as optional. An optional string tag missing from the stream reads
        // as null, replacing the empty default. eventType and initRequest are passed their current
        // values, and those values come back unchanged when their tags are missing.
        this.epgID = _is.readString(0, false);
        this.eventType = _is.read(this.eventType, 1, false);
        this.initRequest = _is.read(this.initRequest, 2, false);
        this.lastEventID = _is.readString(3, false);
        this.pid = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13372, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null string is skipped, so its tag is left out of the output; eventType and
        // initRequest are primitives and are always written.
        String epgID = this.epgID;
        if (epgID != null) {
            _os.write(epgID, 0);
        }
        _os.write(this.eventType, 1);
        _os.write(this.initRequest, 2);
        String lastEventID = this.lastEventID;
        if (lastEventID != null) {
            _os.write(lastEventID, 3);
        }
        String pid = this.pid;
        if (pid != null) {
            _os.write(pid, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13372, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_eventType = 0;
        }
    }

    public GetAIEventsRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13372, (short) 1);
        // When a redirector is returned, none of the defaults below are assigned by this
        // constructor.
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance starts with empty strings, eventType 0 and initRequest true.
        this.epgID = "";
        this.eventType = 0;
        this.initRequest = true;
        this.lastEventID = "";
        this.pid = "";
    }

    public GetAIEventsRequest(String epgID, int eventType, boolean initRequest, String lastEventID, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13372, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, epgID, Integer.valueOf(eventType), Boolean.valueOf(initRequest), lastEventID, pid);
            return;
        }
        // The defaults are assigned and then replaced by the arguments, so a null argument is
        // stored as null and writeTo later omits its tag.
        this.epgID = "";
        this.eventType = 0;
        this.initRequest = true;
        this.lastEventID = "";
        this.pid = "";
        this.epgID = epgID;
        this.eventType = eventType;
        this.initRequest = initRequest;
        this.lastEventID = lastEventID;
        this.pid = pid;
    }
}
