/*
 * Declares the speed values 0.5f through 3.0f as public static final floats. The only instance
 * behaviour is a constructor that defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/** 放置全局常量 */
public class Constants {
    /**
     * Each name spells out its value digit by digit; for example, SPEED_1_2_5 is 1.25f.
     */
    public static final float SPEED_0_5_0 = 0.5f;
    public static final float SPEED_0_7_5 = 0.75f;
    public static final float SPEED_1_0_0 = 1.0f;
    public static final float SPEED_1_2_5 = 1.25f;
    public static final float SPEED_1_5_0 = 1.5f;
    public static final float SPEED_2_0_0 = 2.0f;
    public static final float SPEED_3_0_0 = 3.0f;

    public Constants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2401, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
