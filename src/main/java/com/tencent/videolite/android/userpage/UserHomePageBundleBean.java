/*
 * Serializable carrier for the key of the user whose home page is opened, passed from the launch
 * intent to the page fragment; isValid accepts it only when that key is non-empty.
 */
package com.tencent.videolite.android.userpage;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class UserHomePageBundleBean implements Serializable {

    public static final String BUNDLE = "UserPageBundle";
    /**
     * Key under which the activity puts this bean into the fragment's argument Bundle.
     */
    public static final String BUNDLE_KEY = "UserPageBundleBean";

    public String dataKey;

    public UserHomePageBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9765, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Starts empty rather than null, so a bean parsed without a key reports isValid false.
        dataKey = "";
    }

    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9765, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return !TextUtils.isEmpty(dataKey);
    }


}
