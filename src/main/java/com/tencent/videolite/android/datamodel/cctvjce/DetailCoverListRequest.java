/*
 * Describes a request for a page of cover data: a required key string at tag 0 plus two optional
 * context strings at tags 1 and 2. Constructors fill the fields, writeTo encodes them in tag
 * order, and readFrom decodes the same tags back. Each member first checks the redirect center for
 * this class id and its own short index, and returns early if a redirector is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DetailCoverListRequest extends JceStruct {
    public String dataKey;
    public String pageContext;
    public String refreshContext;

    public DetailCoverListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11933, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
    }

    /**
     * Arguments come in tag order (dataKey 0, refreshContext 1, pageContext 2), which differs from
     * the field declaration order above.
     */
    public DetailCoverListRequest(String dataKey, String refreshContext, String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11933, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, refreshContext, pageContext);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.dataKey = dataKey;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11933, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.dataKey = stream.readString(0, true);
        this.refreshContext = stream.readString(1, false);
        this.pageContext = stream.readString(2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11933, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // dataKey is written unconditionally because tag 0 is required, so it must not be null.
        // The two context strings below are skipped when null, so a reader then finds no tag 1 or
        // 2.
        stream.write(this.dataKey, 0);
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            stream.write(refreshContext, 1);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            stream.write(pageContext, 2);
        }
    }
}
