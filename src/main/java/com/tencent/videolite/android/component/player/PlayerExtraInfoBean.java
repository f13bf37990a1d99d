/*
 * Serializable holder for three values: an int adjust_result and two strings, pay_type and
 * vip_info, each with a getter and setter pair. Every accessor first asks PatchRedirectCenter for
 * a redirector and hands the call to it when one is returned; otherwise it reads or writes the
 * field directly.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * 播放时的额外信息
 */
public class PlayerExtraInfoBean implements Serializable {

    /**
     * The fields are public, so they can be read and written without the accessors. adjust_result
     * is 0 and the strings are null until set.
     */
    public int adjust_result;
    public String pay_type;
    public String vip_info;

    public PlayerExtraInfoBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6586, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Returns the redirector's result unboxed when one is present, so that result must be a
     * non-null Integer.
     */
    public int getAdjust_result() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6586, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : this.adjust_result;
    }

    /**
     * When a redirector is returned, the field is not written here; the same holds for the other
     * two setters.
     */
    public void setAdjust_result(int adjustResult) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6586, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, adjustResult);
        } else {
            this.adjust_result = adjustResult;
        }
    }

    public String getPay_type() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6586, (short) 4);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 4, (Object) this) : this.pay_type;
    }

    public void setPay_type(String payType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6586, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) payType);
        } else {
            this.pay_type = payType;
        }
    }

    public String getVip_info() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6586, (short) 6);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 6, (Object) this) : this.vip_info;
    }

    public void setVip_info(String vipInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6586, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) vipInfo);
        } else {
            this.vip_info = vipInfo;
        }
    }
}
