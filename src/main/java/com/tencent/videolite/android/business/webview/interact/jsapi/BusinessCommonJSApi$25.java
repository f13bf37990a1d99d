/*
 * Builds a lookup table from LoginType ordinals to case numbers, with 1 to 4 for QQ, WX, WEIBO and
 * MOBILE. The table is filled once in the static initializer.
 */
package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

public class BusinessCommonJSApi$25 {
    // Maps LoginType ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$tencent$videolite$android$component$login$constants$LoginType;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6336, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1);
            // When a redirector is present the table is null, so any indexing into it would throw
            // NullPointerException.
            $SwitchMap$com$tencent$videolite$android$component$login$constants$LoginType = null;
        } else {
            // The table is sized to hold every LoginType constant. Slots not assigned below stay
            // 0, so any other login type maps to 0. For example, if WX had ordinal 1, slot 1 would
            // hold 2.
            $SwitchMap$com$tencent$videolite$android$component$login$constants$LoginType = new int[LoginType.values().length];
            try {
                // Each assignment has its own NoSuchFieldError catch. A constant missing from
                // LoginType at run time only leaves its slot at 0, and the remaining entries are
                // still filled.
                BusinessCommonJSApi$25.$SwitchMap$com$tencent$videolite$android$component$login$constants$LoginType[LoginType.QQ.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                BusinessCommonJSApi$25.$SwitchMap$com$tencent$videolite$android$component$login$constants$LoginType[LoginType.WX.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                BusinessCommonJSApi$25.$SwitchMap$com$tencent$videolite$android$component$login$constants$LoginType[LoginType.WEIBO.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                BusinessCommonJSApi$25.$SwitchMap$com$tencent$videolite$android$component$login$constants$LoginType[LoginType.MOBILE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
        }
    }
}
