/*
 * Serializable wrapper around one string-to-string HashMap. The constructor creates the map empty,
 * but if the constructor call is redirected, map stays null.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.HashMap;

public class LottieDownloadVersionBean implements Serializable {
    public HashMap<String, String> map;

    public LottieDownloadVersionBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11412, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        map = new HashMap<>();
    }
}
