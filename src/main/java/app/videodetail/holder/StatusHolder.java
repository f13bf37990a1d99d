/*
 * Holds a visibility flag, a count and a label. Its three constructors set none, one or all of
 * them, and unset fields keep the defaults false, 0 and null.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class StatusHolder {
    public boolean visible;
    public int count;
    public String label;

    /**
     * Leaves visible false, count 0 and label null.
     */
    public StatusHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5252, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public StatusHolder(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5252, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, visible);
            return;
        }
        // Only visible is set here; count stays 0 and label stays null.
        this.visible = visible;
    }

    public StatusHolder(boolean visible, int count, String label) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5252, (short) 3);
        if (redirector != null) {
            // The primitives are boxed and sent with the label as one Object array, ordered this,
            // visible, count, label.
            redirector.redirect((short) 3, new Object[]{this, Boolean.valueOf(visible), Integer.valueOf(count), label});
            return;
        }
        this.visible = visible;
        this.count = count;
        this.label = label;
    }
}
