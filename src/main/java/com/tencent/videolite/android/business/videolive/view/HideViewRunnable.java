/*
 * Runnable that sets the view returned by MultiCameraSelectView.access$000 for the adapter's
 * select view to visibility 8 (GONE), unless a PatchRedirectCenter redirector takes the call.
 */
package com.tencent.videolite.android.business.videolive.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class HideViewRunnable implements Runnable {
    /**
     * The adapter is read when run executes, so the view hidden is whatever access$000 returns at
     * that moment, not when the runnable was built.
     */
    public final MultiCameraSelectView.CameraListAdapter adapter;

    @Override
    // java.lang.Runnable
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6170, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else {
            UIHelper.setViewVisibility(MultiCameraSelectView.access$000(this.adapter.selectView), 8);
        }
    }

    public HideViewRunnable(MultiCameraSelectView.CameraListAdapter cameraListAdapter) {
        this.adapter = cameraListAdapter;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6170, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) cameraListAdapter);
        }
    }
}
