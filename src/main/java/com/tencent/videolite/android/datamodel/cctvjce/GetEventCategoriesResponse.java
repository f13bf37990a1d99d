/*
 * Holds a response as a JCE struct: an int tagged 0, a string tagged 1 and a list of EventCategory
 * structs tagged 2. The static initializer fills cache_eventCategories with one sample element,
 * and readFrom passes that list to the stream so it knows which element type to build. writeTo
 * mirrors readFrom tag for tag. Every method defers to a patch redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetEventCategoriesResponse extends JceStruct {

    /**
     * Must hold at least one element, because the reader takes the element type from its first
     * entry.
     */
    public static ArrayList<EventCategory> cache_eventCategories;
    public int errCode;
    public String errMsg;
    public ArrayList<EventCategory> eventCategories;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13391, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // errCode keeps its current value if tag 0 is missing, and errMsg becomes null if tag 1 is
        // missing.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        this.eventCategories = (ArrayList) _is.read(cache_eventCategories, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13391, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode is always written; a null errMsg or list leaves its tag out.
        _os.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        ArrayList<EventCategory> eventCategories = this.eventCategories;
        if (eventCategories != null) {
            _os.write(eventCategories, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13391, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_eventCategories = new ArrayList<>();
            cache_eventCategories.add(new EventCategory());
        }
    }

    public GetEventCategoriesResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13391, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // eventCategories starts as null, so a default instance encodes only tags 0 and 1.
        this.errCode = 0;
        this.errMsg = "";
        this.eventCategories = null;
    }

    public GetEventCategoriesResponse(int errCode, String errMsg, ArrayList<EventCategory> eventCategories) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13391, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, eventCategories});
            return;
        }
        // The defaults are immediately overwritten by the arguments, and the list is kept by
        // reference.
        this.errCode = 0;
        this.errMsg = "";
        this.eventCategories = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.eventCategories = eventCategories;
    }
}
