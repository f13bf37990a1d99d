/*
 * Event with no fields, so an instance carries nothing beyond its type; the constructor only
 * offers the call to a PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 点击投屏按钮事件
 */
public class CastNKClickEvent {

    public CastNKClickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6784, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
