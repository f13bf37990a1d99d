/*
 * Event that hands a fragment, the live detail response and a pid to whatever updates the tabs.
 * The constructor checks redirector index 1 under id 7630. The getters use index 3 for the
 * fragment, 2 for the response and 4 for the pid, so the indexes do not follow declaration order.
 * Any redirected call skips the field access, and a redirected constructor leaves all three fields
 * null.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

public class UpdateMulTabEvent {
    public Fragment fragment;
    public LiveDetailResponse liveDetailResponse;
    public String pid;

    public UpdateMulTabEvent(Fragment fragment, LiveDetailResponse liveDetailResponse, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7630, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment, liveDetailResponse, pid);
            return;
        }
        // The assignment order differs from the parameter order, but each field still receives its
        // matching argument.
        this.liveDetailResponse = liveDetailResponse;
        this.fragment = fragment;
        this.pid = pid;
    }

    public Fragment getFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7630, (short) 3);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 3, this);
        }
        return fragment;
    }

    public LiveDetailResponse getLiveDetailResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7630, (short) 2);
        if (redirector != null) {
            return (LiveDetailResponse) redirector.redirect((short) 2, this);
        }
        return liveDetailResponse;
    }

    public String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7630, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return pid;
    }
}
