/*
 * Event that carries the list of live decorations, built through the same redirector check under
 * id 7621 as the other events.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;

import java.util.ArrayList;

public class ShowLiveDecorEvent {
    public ArrayList<Decor> decorList;

    public ShowLiveDecorEvent(ArrayList<Decor> decorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7621, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, decorList);
            return;
        }
        // The caller's list is kept by reference, not copied.
        this.decorList = decorList;
    }
}
