/*
 * Wraps one TvProgramDataBean in a public field for the receiver. When PatchRedirectCenter returns
 * a redirector, the constructor returns early and the field stays null.
 */
package com.tencent.videolite.android.component.player.common.event.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean;

public class UpdateTvProgramDataEvent {
    /**
     * The field is public and not final, so a receiver can read it and may also reassign it.
     */
    public TvProgramDataBean tvProgramDataBean;

    public UpdateTvProgramDataEvent(TvProgramDataBean tvProgramDataBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6627, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tvProgramDataBean);
            return;
        }
        this.tvProgramDataBean = tvProgramDataBean;
    }
}
