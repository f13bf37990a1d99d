/*
 * Signals a TV channel visibility change, carrying a TvProgramDataBean, the SourcePlayerType that
 * raised it and the show flag. Under id 7555, index 1 is the constructor, 2 the bean getter, 3 the
 * source-type getter and 4 isShow. Each member hands the call to a redirector when one is returned
 * and otherwise works on the public fields.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;

public class TvChannelVisibleChangeEvent {

    public TvProgramDataBean tvProgramDataBean;

    public SourcePlayerType sourcePlayerType;

    public boolean isShow;

    public TvChannelVisibleChangeEvent(TvProgramDataBean tvProgramDataBean, SourcePlayerType sourcePlayerType, boolean isShow) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7555, (short) 1);
        if (iPatchRedirector != null) {
            // The Object array keeps the order this, bean, source type, boxed flag; the redirector
            // receives the arguments in that order.
            iPatchRedirector.redirect((short) 1, new Object[]{this, tvProgramDataBean, sourcePlayerType, Boolean.valueOf(isShow)});
            // After this return, all three fields keep their defaults (null, null, false) unless
            // the redirector fills them.
            return;
        }
        this.tvProgramDataBean = tvProgramDataBean;
        this.sourcePlayerType = sourcePlayerType;
        this.isShow = isShow;
    }

    public SourcePlayerType getSourcePlayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7555, (short) 3);
        return iPatchRedirector != null ? (SourcePlayerType) iPatchRedirector.redirect((short) 3, this) : this.sourcePlayerType;
    }

    public TvProgramDataBean getTvProgramDataBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7555, (short) 2);
        return iPatchRedirector != null ? (TvProgramDataBean) iPatchRedirector.redirect((short) 2, this) : this.tvProgramDataBean;
    }

    public boolean isShow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7555, (short) 4);
        // The Object returned by the redirector is cast to Boolean and unboxed to the primitive
        // result.
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 4, this)).booleanValue() : this.isShow;
    }
}
