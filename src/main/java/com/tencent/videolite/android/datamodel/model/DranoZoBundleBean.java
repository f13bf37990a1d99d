/*
 * Serializable holder for the tab and program to preselect, passed under BUNDLE_KEY. The
 * constructor starts both IDs empty and toString prints them. Each of these first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call to it instead of
 * running its own body.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class DranoZoBundleBean implements Serializable {
    public static final String BUNDLE_KEY = "bundle_key";
    public static final String BUNDLE     = "DranoZoBundleBean";

    /**
     * 默认选中的tab ID
     */
    public String defaultTabID;
    /**
     * 默认选中的节目ID
     */
    public String locateProgramID;

    public DranoZoBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11413, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Starts both IDs as empty strings rather than null; a redirected constructor skips this,
        // so the fields then keep their default null.
        defaultTabID = "";
        locateProgramID = "";
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11413, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return "VideoLiveBundleBean{" + "defaultTabID='" + defaultTabID + ", locateProgramID='" + locateProgramID + '}';
    }
}
