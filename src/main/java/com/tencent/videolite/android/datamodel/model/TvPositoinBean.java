/*
 * Serializable wrapper around one string-to-string HashMap. The constructor creates the map empty,
 * unless a redirector for class id 11438, index 1, takes over and leaves it null.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.HashMap;

public class TvPositoinBean implements Serializable {
    public HashMap<String, String> map;

    public TvPositoinBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11438, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        map = new HashMap<>();
    }
}
