/*
 * Event with no fields, so an instance conveys nothing beyond its type; the constructor only
 * offers the call to a PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 关闭页面的事件
 */
public class CloseHostEvent {

    public CloseHostEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6786, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
