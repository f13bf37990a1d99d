/*
 * Serializable feed descriptor made of a title, a type and a string-to-string dataKeyMap. Nothing
 * is initialised, so the map is null until assigned.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.HashMap;

public class SecondaryFeedBean implements Serializable {
    public String title;
    public String type;
    public HashMap<String, String> dataKeyMap;

    public SecondaryFeedBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11434, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
