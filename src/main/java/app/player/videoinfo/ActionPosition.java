/*
 * Holds an Action together with an int position as a plain pair. Before the constructor or either
 * getter body runs, PatchRedirectCenter is asked for a redirector under class key 5080 and that
 * member's own index. If one exists, the call is handed to it and the body is skipped.
 */
package app.player.videoinfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

public class ActionPosition {
    public Action action;

    public int position;

    /**
     * When index 1 is redirected, the fields are not assigned here and stay null and 0.
     */
    public ActionPosition(Action action, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5080, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, action, position);
            return;
        }

        this.action = action;
        this.position = position;
    }

    public Action getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5080, (short) 2);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 2, this);
        }
        return this.action;
    }

    public int getPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5080, (short) 3);
        if (redirector != null) {
            // The redirector's result is cast to Integer and unboxed, so it must return a non-null
            // Integer.
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.position;
    }
}
