package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.TVLiveListItem;
import com.tencent.videolite.android.component.log.LogTools;

/**
 * Posted 200 ms after new arguments reach a TvFeedFragment. It applies the pending layout change
 * once.
 */
public class TVTabFragment$15$1
implements Runnable {
    public final TVTabFragment$15 this$1;

    public TVTabFragment$15$1(TVTabFragment$15 var2) {
        this.this$1 = var2;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15745, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)var2);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15745, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // The cast relies on the instanceof check made before posting. The child must still be a
        // TvFeedFragment when this runs.
        TVLiveListItem tVLiveListItem = ((TvFeedFragment)this.this$1.this$0.lastFragment).getTVLiveListItem();
        if (tVLiveListItem != null) {
            // A value of 2 selects updatePosition, and any other value resizes the player
            // container. It is reset to 0 afterwards so it is applied once. If the item is null,
            // the value stays set.
            if (this.this$1.this$0.isNeedUpdatePosition == 2) {
                tVLiveListItem.updatePosition();
                LogTools.logInfo2("TVTabFragment", "updatePosition");
            } else {
                tVLiveListItem.updatePlayerContainerSize();
                LogTools.logInfo2("TVTabFragment", "updatePlayerContainerSize");
            }
            this.this$1.this$0.isNeedUpdatePosition = 0;
        }
    }
}
