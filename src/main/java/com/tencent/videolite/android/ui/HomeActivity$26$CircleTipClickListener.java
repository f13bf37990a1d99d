/*
 * Click listener for the circle tip. It marks the click on outer.this$0, switches to
 * TAB_CIRCLE_INDEX, stores that index in KvConfig.feedTabIndex and reports the click to
 * EventCollector, in that order.
 */
package com.tencent.videolite.android.ui;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;

import app.config.flags.KvConfig;

public class HomeActivity$26$CircleTipClickListener implements View.OnClickListener {
    public final HomeActivity$26 outer;

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15375, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // isClick is set before the switch, so any code that reads it during
        // switchTabWithChangeIcon already sees true.
        this.outer.this$0.isClick = true;
        this.outer.this$0.switchTabWithChangeIcon(HomeActivityConstants.TAB_CIRCLE_INDEX);
        // The stored feed tab index is written after the switch, and it always gets the same
        // circle index that was just selected.
        KvConfig.feedTabIndex.put(HomeActivityConstants.TAB_CIRCLE_INDEX);
        // The click is reported last, after both the tab change and the stored index are in place.
        EventCollector.getInstance().onViewClicked(view);
    }

    public HomeActivity$26$CircleTipClickListener(HomeActivity$26 homeActivity$26) {
        this.outer = homeActivity$26;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15375, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, homeActivity$26);
        }
    }
}
