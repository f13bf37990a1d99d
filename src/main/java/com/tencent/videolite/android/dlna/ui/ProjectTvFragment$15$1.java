/*
 * Runnable posted by ProjectTvFragment$15.onError after a failed cloud device request. It updates
 * the fragment's cloud device views with false, then refreshes its recently used and often used
 * sections.
 */
package com.tencent.videolite.android.dlna.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ProjectTvFragment$15$1 implements Runnable {
    public final ProjectTvFragment$15 callback;

    public ProjectTvFragment$15$1(ProjectTvFragment$15 this$1) {
        this.callback = this$1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(872, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.callback);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(872, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        // false is passed for every error, because the posting callback forwards no error details.
        this.callback.fragment.updateCloudDeviceViews(false);
        this.callback.fragment.updateRecentlyAndOftenUsed();
    }
}
