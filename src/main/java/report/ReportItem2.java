/*
 * Holds an event name, type and data string set by the constructor. Each getter returns its field
 * unless the patch redirector for class id 9424 supplies the value instead.
 */
package report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ReportItem2 {
    public String eventName;
    public String eventType;
    public String eventData;

    /**
     * When a redirector is returned, the assignments below are skipped and all three fields stay
     * null unless the redirector sets them.
     */
    public ReportItem2(String eventName, String eventType, String eventData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9424, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, eventName, eventType, eventData);
            return;
        }
        this.eventName = eventName;
        this.eventType = eventType;
        this.eventData = eventData;
    }

    public String getEventType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9424, (short) 3);
        if (redirector != null) {
            // The redirector's result is cast to String, so a non-String value fails here with
            // ClassCastException. The other getters behave the same way.
            return (String) redirector.redirect((short) 3, this);
        }
        return eventType;
    }

    public String getEventName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9424, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return eventName;
    }

    public String getEventData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9424, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return eventData;
    }
}
