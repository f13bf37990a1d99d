/*
 * Holds a serializable list of title and scheme pairs, each a DataBean, behind plain getters and
 * setters. Every method and constructor first asks PatchRedirectCenter for a redirector keyed by a
 * class number (175 for the outer class, 174 for DataBean) and a method index. When a redirector
 * comes back, the call is handed to it and the local body is skipped; otherwise the field is read
 * or written directly.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;

public class ProtocolFiles implements java.io.Serializable {
    /**
     * Stays null until setData or a direct assignment. getData hands back this same list
     * reference, so changes made through it alter this object.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(175, (short) 2);
        if (redirector != null) {
            // The redirector's result replaces the field value entirely and is cast unchecked to
            // List.
            return (List) redirector.redirect((short) 2, (Object) this);
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(175, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, data);
        } else {
            this.data = data;
        }
    }

    /**
     * One entry with a display title and a scheme string. It implements Serializable so the outer
     * object can pass through Java serialization, as long as the List implementation used for data
     * can too.
     */
    public static class DataBean implements Serializable {
        public String title;
        public String scheme;

        public DataBean(String title, String scheme) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(174, (short) 1);
            if (redirector != null) {
                // Returning here means this constructor never sets title and scheme, so they stay
                // null unless the redirector sets them.
                redirector.redirect((short) 1, this, title, scheme);
                return;
            }
            this.title = title;
            this.scheme = scheme;
        }

        public String getScheme() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(174, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, (Object) this);
            }
            return scheme;
        }

        public String getTitle() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(174, (short) 4);
            if (redirector != null) {
                return (String) redirector.redirect((short) 4, (Object) this);
            }
            return title;
        }

        public void setScheme(String scheme) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(174, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, scheme);
            } else {
                this.scheme = scheme;
            }
        }

        public void setTitle(String title) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(174, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, title);
            } else {
                this.title = title;
            }
        }
    }

    /**
     * Without a redirector this constructor does nothing, so data is null on a new instance.
     */
    public ProtocolFiles() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(175, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

}
