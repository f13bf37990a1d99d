/*
 * Two-level holder for a notification. NotificationData wraps one NotificationBean, which carries
 * an icon string and a url string fixed at construction. The outer and nested classes consult
 * redirectors under different class keys, 11420 and 11419, before each member runs its own body.
 * The outer data field starts null and changes only through setData or a direct field write.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class NotificationData {
    public NotificationBean data;

    /**
     * Static nested, so a NotificationBean can be built without any NotificationData. It has
     * getters but no setters, so its strings change only through writes to the public fields.
     */
    public static class NotificationBean {
        public String icon;
        public String url;

        public String getIcon() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11419, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, this);
            }
            return icon;
        }

        public String getUrl() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11419, (short) 3);
            if (redirector != null) {
                return (String) redirector.redirect((short) 3, this);
            }
            return url;
        }

        public NotificationBean(String icon, String url) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11419, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, icon, url);
                return;
            }
            this.icon = icon;
            this.url = url;
        }
    }

    public NotificationBean getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11420, (short) 2);
        if (redirector != null) {
            return (NotificationBean) redirector.redirect((short) 2, this);
        }
        return data;
    }

    public void setData(NotificationBean data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11420, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, data);
            return;
        }
        this.data = data;
    }

    /**
     * Leaves data null; a getData call before setData returns null.
     */
    public NotificationData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11420, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
