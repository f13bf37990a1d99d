/*
 * Serializable holder of three boolean flags and one string, each field paired with a String
 * constant whose value is exactly the field name. The constructor assigns nothing, so the flags
 * start false and the string starts null.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class BindCellphoneBundleBean implements Serializable {
    public static final String CLEAN_AUTHCODE_INPUT = "cleanAuthCodeInput";
    public static final String CUT_VIDEO_FORWARD_BEAN = "cutVideoForwardBean";
    public static final String EXITPAGE = "exitPage";
    public static final String SHOWJUMP = "showJump";
    public boolean cleanAuthCodeInput;
    public String cutVideoForwardBean;
    public boolean exitPage;
    public boolean showJump;

    public BindCellphoneBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11378, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
