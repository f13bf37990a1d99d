/*
 * Runnable that carries a book-status map from the ThematicFragment$4 callback and, when run,
 * hands it to the fragment's dispatchBookStatus2LiveCard. The constructor and run each ask
 * PatchRedirectCenter first; a registered redirector receives the call, and in run it replaces the
 * dispatch.
 */
package com.tencent.videolite.android.ui.thematic;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

public class ThematicFragment$4$1 implements Runnable {
    public final ThematicFragment$4 this$1;
    public final Map val$result;

    public ThematicFragment$4$1(ThematicFragment$4 thematicFragment, Map map) {
        this.this$1 = thematicFragment;
        this.val$result = map;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16086, (short) 1);
        if (iPatchRedirector != null) {
            Object[] param = {this, thematicFragment, map};
            iPatchRedirector.redirect((short) 1, param);
        }
    }

    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16086, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        // Reaches the fragment through the callback's field and passes the map captured at
        // construction.
        this.this$1.fragment.dispatchBookStatus2LiveCard(this.val$result);
    }
}
