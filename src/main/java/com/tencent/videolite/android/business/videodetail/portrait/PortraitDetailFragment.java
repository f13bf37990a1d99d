/*
 * Names PortraitCenterFragment as the centre fragment class for the common portrait detail
 * fragment; this is the detail fragment PortraitDetailActivity creates.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitDetailFragment extends PortraitDetailCommonFragment {
    /**
     * Returns a class, not an instance, and gives the same class on each call unless a redirector
     * supplies another.
     */
    @Override
    public Class<? extends Fragment> createCenterFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5616, (short) 2);
        if (iPatchRedirector != null) {
            return (Class) iPatchRedirector.redirect((short) 2, PortraitDetailFragment.this);
        }
        return PortraitCenterFragment.class;
    }

    public PortraitDetailFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5616, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
