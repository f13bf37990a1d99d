/*
 * Carries a video id and a collection id as one Serializable value that can be stored under
 * BUNDLE_KEY; both start as empty strings, and the bean counts as valid only when cid is
 * non-empty, whatever vid holds.
 */
package com.tencent.videolite.android.downloadvideo;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class ChooseVideoBundleBean implements Serializable {
    public static final String BUNDLE_KEY = "ChooseVideoBundleBean";

    public String vid;

    public String cid;

    public ChooseVideoBundleBean() {
        // Every method here first asks PatchRedirectCenter for a redirector; when one is returned,
        // the call is forwarded to it and the local body is skipped, so in that case the fields
        // keep their default null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8583, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        vid = "";
        cid = "";
    }

    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8583, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, (Object) this);
        }
        return !TextUtils.isEmpty(this.cid);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8583, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, (Object) this);
        }
        final StringBuilder sb = new StringBuilder("ChooseOfflineVideoBundleBean{");
        sb.append("vid='").append(this.vid).append('\'');
        sb.append(", cid='").append(this.cid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
