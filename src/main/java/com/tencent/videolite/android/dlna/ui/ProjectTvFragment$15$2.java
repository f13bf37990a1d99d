/*
 * Runnable posted by ProjectTvFragment$15 once cloud devices are loaded. It passes the captured
 * list to the fragment's updateCloudDeviceListView.
 */
package com.tencent.videolite.android.dlna.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class ProjectTvFragment$15$2 implements Runnable {
    public final ProjectTvFragment$15 callback;
    /**
     * This is the same list reference that onDevicesLoaded received, held until run executes.
     */
    public final List val$result;

    public ProjectTvFragment$15$2(ProjectTvFragment$15 this$1, List list) {
        this.callback = this$1;
        this.val$result = list;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(873, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.callback, this.val$result);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(873, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        this.callback.fragment.updateCloudDeviceListView(this.val$result);
    }
}
