/*
 * Swaps the two switch views once the switch animation has ended: the outgoing view becomes GONE
 * (8) and the incoming one becomes VISIBLE (0).
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class BottomOperationsView$18$1
implements Runnable {
    public final BottomOperationsView$18 this$1;

    public BottomOperationsView$18$1(BottomOperationsView$18 bottomOperationsView$18) {
        this.this$1 = bottomOperationsView$18;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4300, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4300, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Neither getter result is null-checked, so both views must exist when this runs.
        BottomOperationsView.getSwitchOutView(this.this$1.this$0).setVisibility(8);
        BottomOperationsView.getSwitchInView(this.this$1.this$0).setVisibility(0);
    }
}
