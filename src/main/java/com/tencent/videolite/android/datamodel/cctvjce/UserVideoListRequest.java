/*
 * Request body for a user's video list, made of a dataKey string and a Paging struct, written and
 * read as JCE tags 0 and 1, both optional. The static cache_paging is built at class load and
 * passed to readFrom as the Paging template. writeTo leaves out either field while it is null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UserVideoListRequest extends JceStruct {
    public String dataKey;
    public Paging paging;
    /**
     * Shared across all instances. It is used only as a decode template, never as the request's
     * own paging.
     */
    public static Paging cache_paging;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12622, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }

    public UserVideoListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12622, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        // paging starts null, so a default-built request omits tag 1 when written.
        this.paging = null;
    }

    public UserVideoListRequest(String dataKey, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12622, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, paging);
            return;
        }
        this.dataKey = "";
        this.paging = null;
        // paging is stored by reference, so the caller's Paging object is the one later
        // serialized.
        this.dataKey = dataKey;
        this.paging = paging;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12622, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.dataKey = jceInputStream.readString(0, false);
        // The template tells the stream which struct type to build for tag 1, and the cast result
        // becomes this request's paging.
        this.paging = (Paging) jceInputStream.read(cache_paging, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12622, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null fields are left out, so a request with only a dataKey sends tag 0 alone.
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 0);
        }
        if (this.paging != null) {
            jceOutputStream.write(this.paging, 1);
        }
    }
}
