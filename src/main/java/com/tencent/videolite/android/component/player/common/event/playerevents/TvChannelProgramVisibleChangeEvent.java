/*
 * Tells listeners whether a TV program view should be shown and carries the related
 * TvProgramDataBean. The constructor (index 1) and isShow (index 2) check for a redirector under
 * id 7554 first. The bean has no getter and is read through its public field.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean;

public class TvChannelProgramVisibleChangeEvent {

    public TvProgramDataBean tvProgramDataBean;

    public boolean isShow;

    public TvChannelProgramVisibleChangeEvent(TvProgramDataBean tvProgramDataBean, boolean isShow) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7554, (short) 1);
        if (iPatchRedirector != null) {
            // isShow is boxed into the Object array along with this and the bean.
            iPatchRedirector.redirect((short) 1, new Object[]{this, tvProgramDataBean, Boolean.valueOf(isShow)});
            // The early return leaves the bean null and isShow false unless the redirector sets
            // them.
            return;
        }
        this.tvProgramDataBean = tvProgramDataBean;
        this.isShow = isShow;
    }

    public boolean isShow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7554, (short) 2);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 2, this)).booleanValue() : this.isShow;
    }
}
