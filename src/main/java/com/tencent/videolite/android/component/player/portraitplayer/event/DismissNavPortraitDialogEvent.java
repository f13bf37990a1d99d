/*
 * Carries no data; subscribers react only to the arrival of this type. Its constructor just hands
 * itself to a PatchRedirectCenter redirector under id 7726 when one exists.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * @desc 所属业务模块:  删除竖版播放页所有dialog事件告知
 **/
public class DismissNavPortraitDialogEvent {
    public DismissNavPortraitDialogEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7726, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
