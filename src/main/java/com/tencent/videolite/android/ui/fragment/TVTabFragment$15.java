package com.tencent.videolite.android.ui.fragment;

import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;

/**
 * Switches to the tab matching val$channelId and hands that child val$args.
 */
public class TVTabFragment$15
implements Runnable {
    public final Bundle val$args;
    public final String val$channelId;
    public final TVTabFragment this$0;

    public TVTabFragment$15(TVTabFragment tVTabFragment, String string2, Bundle bundle) {
        this.this$0 = tVTabFragment;
        this.val$channelId = string2;
        this.val$args = bundle;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15782, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)tVTabFragment, (Object)string2, (Object)bundle);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15782, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        int n2 = this.this$0.indexOfIndicatorList(this.val$channelId);
        // A negative index means no tab matched the channel id. Nothing is switched and the
        // arguments are dropped.
        if (n2 >= 0) {
            this.this$0.switchIndicator(n2, false);
            // Only CommonFragment children receive onNewArguments. Other children are switched to
            // but get no arguments.
            if (this.this$0.lastFragment instanceof CommonFragment) {
                ((CommonFragment)this.this$0.lastFragment).onNewArguments(this.val$args);
                // The 200 ms follow-up is scheduled only for a TvFeedFragment with a non-zero
                // pending value. The follow-up resets that value to 0.
                if (this.this$0.lastFragment instanceof TvFeedFragment && this.this$0.isNeedUpdatePosition != 0) {
                    HandlerUtils.postDelayed(new TVTabFragment$15$1(this), 200L);
                }
            }
        }
    }
}
