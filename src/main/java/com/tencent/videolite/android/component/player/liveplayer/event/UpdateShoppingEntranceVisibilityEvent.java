/*
 * Event telling the shopping entrance whether to show, together with either the selling info or a
 * tab URL. The two constructors use redirector indexes 1 and 2 under id 7633.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSellingInfo;

public class UpdateShoppingEntranceVisibilityEvent {
    public boolean isShowing;
    public LiveSellingInfo sellingInfo;
    public String tabUrl;

    public UpdateShoppingEntranceVisibilityEvent(
            boolean isShowing,
            LiveSellingInfo sellingInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7633, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Boolean.valueOf(isShowing), sellingInfo});
            return;
        }
        // This overload never sets tabUrl, so tabUrl stays null whenever the event is built from
        // selling info.
        this.isShowing = isShowing;
        this.sellingInfo = sellingInfo;
    }

    public UpdateShoppingEntranceVisibilityEvent(
            boolean isShowing,
            String tabUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7633, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isShowing), tabUrl});
            return;
        }
        // This overload never sets sellingInfo, so sellingInfo stays null. Readers tell the two
        // forms apart by which of the two fields is non-null.
        this.isShowing = isShowing;
        this.tabUrl = tabUrl;
    }
}
