/*
 * Carries a booking-status map from HomeFeedFragment$5 to a later handler run, where it is handed
 * to the fragment's dispatchBookStatus2LiveCard.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

public class HomeFeedFragment$5$1 implements Runnable {
    public final HomeFeedFragment$5 outer;
    public final Map result;

    @Override
    public void run() {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15809, (short) 2);
        if (manager != null) {
            manager.redirect((short) 2, this);
        } else {
            // The map is passed on as received; nothing here checks again whether the fragment is
            // still attached.
            this.outer.fragment.dispatchBookStatus2LiveCard(this.result);
        }
    }

    public HomeFeedFragment$5$1(HomeFeedFragment$5 this$1, Map map) {
        this.outer = this$1;
        this.result = map;
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15809, (short) 1);
        if (manager != null) {
            manager.redirect((short) 1, this, this$1, map);
        }
    }

}
