/*
 * Request message with two string fields, query and dataKey, that JceStruct serializes by tag.
 * writeTo emits query as tag 0 and dataKey as tag 1, and readFrom reads the same tags back, so the
 * two methods must keep their tag numbers in step. Each method first checks PatchRedirectCenter
 * and, when it returns a redirector, lets it handle the call instead.
 */
package com.tencent.videolite.android.datamodel.webInterfaceManage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WebGetCodeRequest extends JceStruct {

    public String query;
    public String dataKey;
    /**
     * Fields start as empty strings rather than null, so a request built with this constructor
     * writes both tags.
     */
    public WebGetCodeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12694, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.query = "";
        this.dataKey = "";
    }

    public WebGetCodeRequest(String query, String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12694, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, query, dataKey);
            return;
        }
        this.query = "";
        this.dataKey = "";
        this.query = query;
        this.dataKey = dataKey;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12694, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are read as optional, so a stream that lacks either one does not fail here.
        this.query = jceInputStream.readString(0, false);
        this.dataKey = jceInputStream.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12694, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null field is skipped, which leaves its tag out of the stream rather than writing an
        // empty value.
        String query = this.query;
        if (query != null) {
            jceOutputStream.write(query, 0);
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 1);
        }
    }
}
