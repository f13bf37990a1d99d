/*
 * Carries a FragmentActivity, a CommonFragment and a ViewGroup together as one event value, set
 * once in the constructor and read back through getters. Every constructor and getter first asks
 * PatchRedirectCenter for a redirector under this class's key and its own method index; when one
 * is returned, the call is handed to it and the normal body is skipped.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;

public class PortraitChangeCastDeviceEvent {
    public FragmentActivity activity;
    public CommonFragment commonFragment;
    public ViewGroup container;

    public PortraitChangeCastDeviceEvent(FragmentActivity activity, CommonFragment commonFragment,
            ViewGroup container) {
        // When a redirector is returned, none of the three fields is assigned, so all of them stay
        // null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6745, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, commonFragment, container);
            return;
        }
        this.activity = activity;
        this.commonFragment = commonFragment;
        this.container = container;
    }

    /**
     * The getters return the public fields directly, so a value written to a field after
     * construction is what they report.
     */
    public FragmentActivity getActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6745, (short) 2);
        if (redirector != null) {
            return (FragmentActivity) redirector.redirect((short) 2, this);
        }
        return activity;
    }

    public CommonFragment getCommonFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6745, (short) 3);
        if (redirector != null) {
            return (CommonFragment) redirector.redirect((short) 3, this);
        }
        return commonFragment;
    }

    public ViewGroup getContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6745, (short) 4);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 4, this);
        }
        return container;
    }
}
