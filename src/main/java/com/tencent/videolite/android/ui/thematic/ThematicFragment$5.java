/*
 * Callback for the program-id book-status request sent by
 * ThematicFragment.requestProgramIdBookStatus. A result is ignored once the fragment is detached
 * or removing, or its activity is gone or finishing; otherwise a ThematicFragment$5$1 is posted
 * through HandlerUtils to apply it. Each method first defers to a PatchRedirectCenter redirector
 * when one is registered.
 */
package com.tencent.videolite.android.ui.thematic;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;

import java.util.Map;

public class ThematicFragment$5 implements HomeLiveCardBookRequestUtil.BookStatusCallback {
    public final ThematicFragment fragment;

    @Override
    public void onResult(Map<String, Integer> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16082, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) map);
            return;
        }
        // Keeps late responses from touching a fragment that is leaving its activity.
        if (this.fragment.isDetached() || this.fragment.isRemoving() || this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        HandlerUtils.post(new ThematicFragment$5$1(this, map));
    }

    @Override
    public void onFail() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16082, (short) 3);
        // Failure does nothing beyond the redirector check, so cards keep their previous book
        // state.
        if (iPatchRedirector == null || iPatchRedirector.redirect((short) 3, (Object) this) == null) {
        }
    }

    public ThematicFragment$5(ThematicFragment thematicFragment) {
        this.fragment = thematicFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16082, (short) 1);
        if (iPatchRedirector != null) {
            Object[] param = {this, thematicFragment};
            iPatchRedirector.redirect((short) 1, param);
        }
    }
}
