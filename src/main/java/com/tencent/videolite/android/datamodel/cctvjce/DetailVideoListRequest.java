/*
 * Requests a page of video list data with a required key string at tag 0 and three optional
 * strings at tags 1 to 3: refreshContext, pageContext and serverFrom. It has the same layout as
 * the cover list request, plus serverFrom at tag 3. writeTo sends null optional strings as absent
 * tags and readFrom decodes the same tags. Every member first asks the redirect center for a
 * redirector under this class id and its member index, and stops there if one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DetailVideoListRequest extends JceStruct {
    public String dataKey;
    public String pageContext;
    public String refreshContext;
    public String serverFrom;

    public DetailVideoListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11939, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.serverFrom = "";
    }

    /**
     * Arguments follow tag order 0 to 3, not the field declaration order. Each field is set to its
     * empty default first and then to the argument, so a null argument stays null.
     */
    public DetailVideoListRequest(String dataKey, String refreshContext, String pageContext, String serverFrom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11939, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, refreshContext, pageContext, serverFrom);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.serverFrom = "";
        this.dataKey = dataKey;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.serverFrom = serverFrom;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11939, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.dataKey = stream.readString(0, true);
        this.refreshContext = stream.readString(1, false);
        this.pageContext = stream.readString(2, false);
        this.serverFrom = stream.readString(3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11939, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // dataKey has no null check because tag 0 is required, so it must be set before writing.
        stream.write(this.dataKey, 0);
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            stream.write(refreshContext, 1);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            stream.write(pageContext, 2);
        }
        String serverFrom = this.serverFrom;
        if (serverFrom != null) {
            stream.write(serverFrom, 3);
        }
    }
}
