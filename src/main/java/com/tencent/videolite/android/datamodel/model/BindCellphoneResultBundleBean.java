/*
 * Serializable result holder with public string and int fields plus String key constants; eight
 * constants match field names, while the four prefixed BIND_CONFLICT_PAGE_ have no field here. The
 * is-methods turn raw values into booleans: the two display strings are parsed as integers, and
 * bindType is compared with 1.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class BindCellphoneResultBundleBean implements Serializable {
    public static final String AUTH_CODE = "authCode";
    public static final String BIND_BUTTON_DISPLAY = "bindButtonDisplay";
    public static final String BIND_CONFLICT_PAGE_ICON = "bind_conflict_page_icon";
    public static final String BIND_CONFLICT_PAGE_LOGIN_ORIGIN_BUTTON_DISPLAY = "bind_conflict_page_login_origin_button_display";
    public static final String BIND_CONFLICT_PAGE_STILL_BIND_BUTTON_DISPLAY = "bind_conflict_page_still_bind_button_display";
    public static final String BIND_CONFLICT_PAGE_TIP = "bind_conflict_page_tip";
    public static final String BIND_TYPE = "bindType";
    public static final String OLD_VUID = "oldVuid";
    public static final String ORIGIN_BUTTON_DISPLAY = "originButtonDisplay";
    public static final String PAGE_ICON = "pageIcon";
    public static final String PAGE_TIP = "pageTip";
    public static final String PHONE_NUM = "phoneNum";
    public String authCode;
    /**
     * Holds a decimal number as text; isBindButtonDisplay parses it, so non-numeric content makes
     * that method throw.
     */
    public String bindButtonDisplay;
    public int bindType;
    public String oldVuid;
    public String originButtonDisplay;
    public String pageIcon;
    public String pageTip;
    public String phoneNum;

    public BindCellphoneResultBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11379, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Null or "" gives false; otherwise any nonzero integer gives true, so "1" and "-2" are true
     * and "0" is false. Text such as "yes" or " 1" throws NumberFormatException.
     */
    public boolean isBindButtonDisplay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11379, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        if (TextUtils.isEmpty(this.bindButtonDisplay)) {
            return false;
        }
        return Integer.parseInt(this.bindButtonDisplay) != 0;
    }

    /**
     * Only bindType 1 counts; 0 (the default) and every other value return false.
     */
    public boolean isOneKeyBind() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11379, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return this.bindType == 1;
    }

    /**
     * Same parsing rules as isBindButtonDisplay, applied to originButtonDisplay.
     */
    public boolean isOriginButtonDisplay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11379, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        if (TextUtils.isEmpty(this.originButtonDisplay)) {
            return false;
        }
        return Integer.parseInt(this.originButtonDisplay) != 0;
    }
}
