/*
 * Serializable holder for one home tab's configuration: a name, image URLs and text colours for
 * the normal and selected states, a tag and an integer type. Every field is public and starts at
 * its Java default (null or 0).
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class HomeTabConfigBean implements Serializable {
    public String name;
    public String normalImageURL;
    public String selectedImageURL;
    public String selectedTextColor;
    public String normalTextColor;
    public String tag;
    public int type;

    public HomeTabConfigBean() {
        // The constructor sets no field; a redirector, if present, only receives the instance.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16455, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
