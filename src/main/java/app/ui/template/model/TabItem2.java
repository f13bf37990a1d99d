/*
 * Holds a tab's index and label as public fields. The constructor assigns both unless a patch
 * redirector takes the call, in which case neither is set.
 */
package app.ui.template.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TabItem2 {
    public int index;
    public String label;

    public TabItem2(int index, String label) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4950, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, index, label);
            return;
        }
        this.index = index;
        this.label = label;
    }
}
