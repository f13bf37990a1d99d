/*
 * Serializable filter option made of three strings, id, title and param. It has no defaults, so
 * all three start null.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class SearchFilterOptionBean implements Serializable {
    public String id;
    public String title;
    public String param;

    public SearchFilterOptionBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11431, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11431, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return "SearchFilterOptionBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", param='" + param + '\'' +
                '}';
    }
}
