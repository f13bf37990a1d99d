/*
 * Sets PortraitCenterSeriesFragment as the centre fragment class of the common portrait detail
 * fragment. When its view is destroyed, this fragment releases itself from the shared
 * PortraitPlayerManager instance before the inherited teardown runs.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import videodetail.portrait.player.PortraitPlayerManager;

public class PortraitDetailSeriesFragment extends PortraitDetailCommonFragment {
    @Override
    public Class<? extends Fragment> createCenterFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5617, (short) 2);
        if (iPatchRedirector != null) {
            return (Class) iPatchRedirector.redirect((short) 2, PortraitDetailSeriesFragment.this);
        }
        // Only the class is given here, so the base fragment decides when and how the instance is
        // created.
        return PortraitCenterSeriesFragment.class;
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5617, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        // The release runs before super.onDestroyView, so the manager drops this fragment before
        // the inherited view teardown. Moving the call after super would reverse that order.
        PortraitPlayerManager.getInstance().releaseFragment(this);
        super.onDestroyView();
    }

    public PortraitDetailSeriesFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5617, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
