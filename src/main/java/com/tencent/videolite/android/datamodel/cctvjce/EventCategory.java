/*
 * Describes an event category as a JCE struct: an int type at tag 0, and a name and a colour
 * string at tags 1 and 2. readFrom and writeTo share those tags, and strings are omitted from
 * output when null. Every method first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class EventCategory extends JceStruct {

    /**
     * Set to 0 in the static initializer. readFrom does not use it; eventType is read against the
     * field's own current value.
     */
    public static int cache_eventType;
    public int eventType;
    public String eventName;
    public String eventcolor;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13317, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // A missing tag 0 keeps the current eventType. The two strings have no fallback argument
        // and take whatever readString returns.
        this.eventType = _is.read(this.eventType, 0, false);
        this.eventName = _is.readString(1, false);
        this.eventcolor = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13317, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.eventType, 0);
        // A default-constructed category writes all three tags, with empty strings. Nulls passed
        // to the full constructor cause tags 1 and 2 to be skipped.
        if (this.eventName != null) {
            _os.write(this.eventName, 1);
        }
        if (this.eventcolor != null) {
            _os.write(this.eventcolor, 2);
        }
    }

    public EventCategory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13317, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.eventType = 0;
        this.eventName = "";
        this.eventcolor = "";
    }

    public EventCategory(int eventType, String eventName, String eventcolor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13317, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(eventType), eventName, eventcolor});
            return;
        }

        // Defaults are replaced at once by the arguments, so every field ends up equal to what was
        // passed, nulls included.
        this.eventType = 0;
        this.eventName = "";
        this.eventcolor = "";
        this.eventType = eventType;
        this.eventName = eventName;
        this.eventcolor = eventcolor;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13317, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_eventType = 0;
        }
    }
}
