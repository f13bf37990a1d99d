/*
 * Event holding two long bounds, left and right, in public fields, with no check that left does
 * not exceed right; a present redirector receives them boxed in an Object array and the
 * assignments are skipped.
 */
package com.tencent.videolite.android.component.player.simpleplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class OnWelsaRenAlignmentWindowEvent {
    public long left;
    public long right;

    public OnWelsaRenAlignmentWindowEvent(long left, long right) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8030, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Long.valueOf(left), Long.valueOf(right)});
            return;
        }
        this.left = left;
        this.right = right;
    }
}
