/*
 * Click handler for the retry action on the no-device layout. It restarts the device search
 * through the fragment's mIDlna, shows the searching view and hides the no-device layout. It then
 * reports the click and schedules ProjectTvFragment$9$1 to re-check the network after five
 * seconds.
 */
package com.tencent.videolite.android.dlna.ui;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

public class ProjectTvFragment$9 implements View.OnClickListener {
    public final ProjectTvFragment fragment;

    public ProjectTvFragment$9(ProjectTvFragment fragment) {
        this.fragment = fragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(885, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(885, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        LogTools.logVerbose2("ProjectTvFragment", "\u53ef\u6295\u653e\u8bbe\u5907\u4e3a\u7a7a\uff0c\u70b9\u51fb\u91cd\u8bd5");
        // The search is given the application context rather than the fragment's own context.
        this.fragment.mIDlna.startDeviceSearch(this.fragment.getContext().getApplicationContext());
        // The searching state is set here, and the delayed check may switch it back if the network
        // turns out to be mobile or not ready.
        this.fragment.mLayoutSearchDeviceView.setVisibility(0);
        this.fragment.mLayoutNoDeviceDetected.setVisibility(8);
        // This is the fragment's own report, with element "retry" and action "clck", separate from
        // the EventCollector call at the end.
        this.fragment.reportBtn("retry", "clck");
        // Re-check the network once the retry animation has run for 5 seconds
        HandlerUtils.postDelayed(new ProjectTvFragment$9$1(this), 5000L);
        EventCollector.getInstance().onViewClicked(view);
    }
}
