/*
 * Holds two string keys that name the create-view and bind-view events; the constructor does
 * nothing except hand itself to a redirector when PatchRedirectCenter returns one.
 */
package app.feed.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ViewEventNames {

    public final static String EVENT_CREATE_VIEW = "event_create_view";
    public final static String EVENT_BIND_VIEW = "event_bind_view";

    public ViewEventNames() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10958, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
