/*
 * Event holding one isNeedCheck flag, set once by the constructor and read through isNeedCheck(),
 * each routed through PatchRedirectCenter first.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 详情赛况弹框是否关闭弹框事件
 */
public class DetailMatchScorePopShowEvent {

    public boolean isNeedCheck;

    public boolean isNeedCheck() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6788, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return isNeedCheck;
    }

    public DetailMatchScorePopShowEvent(boolean isNeedCheck) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6788, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isNeedCheck);
            return;
        }
        // The field is set to true and then overwritten, so without a redirector isNeedCheck
        // equals the constructor argument, including false.
        this.isNeedCheck = true;
        this.isNeedCheck = isNeedCheck;
    }
}
