package app.ui.template.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Posted on the event bus after an expandable text view has been re-laid out.
 */
public class EventBase {

    /**
     * Carries no fields; the event type alone carries the meaning, so every instance is
     * interchangeable.
     */
    public EventBase() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
