/*
 * Supplies PortraitDetailFragment as the detail fragment for the portrait detail screen, so the
 * inherited onCreate installs this subclass instead of the base PortraitDetailCommonFragment.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitDetailActivity extends PortraitDetailCommonActivity {
    @Override
    public PortraitDetailCommonFragment createDetailFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5607, (short) 2);
        // Builds a new fragment on each call unless a redirector returns one; the shown onCreate
        // calls it once, after the launch data passes its check.
        return iPatchRedirector != null ? (PortraitDetailCommonFragment) iPatchRedirector.redirect((short) 2, PortraitDetailActivity.this) : new PortraitDetailFragment();
    }

    public PortraitDetailActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5607, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
