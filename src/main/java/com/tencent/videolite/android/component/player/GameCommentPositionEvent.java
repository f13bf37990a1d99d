/*
 * Carries one tab id as an event payload. The constructor stores the id unless a patch redirector
 * takes the call.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class GameCommentPositionEvent {
    public int tabId;

    public GameCommentPositionEvent(int tabId) {
        // A hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7323, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tabId);
            return;
        }
        // This is skipped when the call is redirected, which leaves tabId at 0.
        this.tabId = tabId;
    }
}
